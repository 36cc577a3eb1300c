/*
 * Shows the notes of one project as a list and opens the note editor when a note or either add
 * button is tapped. loadNotes fetches the project document from ApiClient on a background thread,
 * then posts the title, note count, list and empty-state visibility back to the UI thread. It runs
 * from onCreate and again on every onResume, so returning from the editor shows a freshly loaded
 * list. While a load runs, setLoading disables both add buttons, and a failed load shows a toast
 * and closes the screen.
 */
package com.rentenix.storyplannermobile

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenix.storyplannermobile.databinding.ActivityNoteListBinding
import kotlin.concurrent.thread

class NoteListActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_PROJECT_ID = "project_id"
    }

    private lateinit var binding: ActivityNoteListBinding
    private lateinit var projectId: String
    /**
     * Built as a field before onCreate runs; each row tap is forwarded to openNote.
     */
    private val adapter = NoteAdapter { note ->
        openNote(note)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or blank extra falls back to "default", so projectId is never empty.
        projectId = intent.getStringExtra(EXTRA_PROJECT_ID).orEmpty().ifBlank { "default" }

        binding.topAppBar.setNavigationOnClickListener { finish() }
        binding.noteRecycler.layoutManager = LinearLayoutManager(this)
        binding.noteRecycler.adapter = adapter
        binding.addNoteButton.setOnClickListener {
            openEditor(noteId = null)
        }
        binding.emptyAddButton.setOnClickListener {
            openEditor(noteId = null)
        }

        loadNotes()
    }

    override fun onResume() {
        super.onResume()
        loadNotes()
    }

    private fun loadNotes() {
        setLoading(true)
        // The network call runs off the main thread, so every view change below is wrapped in
        // runOnUiThread.
        thread {
            try {
                val document = ApiClient.loadProjectDocument(this, projectId)
                runOnUiThread {
                    binding.topAppBar.title = document.title.ifBlank { getString(R.string.untitled_project) }
                    // The size is passed twice: once to choose the plural form and once as the
                    // format argument, e.g. 1 gives the singular text.
                    binding.projectMeta.text = resources.getQuantityString(
                        R.plurals.note_count,
                        document.notesList.size,
                        document.notesList.size
                    )
                    adapter.submitList(document.notesList)
                    // Exactly one of the empty state and the list is visible for any result.
                    binding.emptyState.isVisible = document.notesList.isEmpty()
                    binding.noteRecycler.isVisible = document.notesList.isNotEmpty()
                    setLoading(false)
                }
            } catch (err: Exception) {
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                    // The screen is closed on any load failure instead of showing a stale or empty
                    // list.
                    finish()
                }
            }
        }
    }

    internal fun openNote(note: NoteItem) {
        openEditor(note.id)
    }

    private fun openEditor(noteId: String?) {
        // The keys are literal strings, and "project_id" matches EXTRA_PROJECT_ID; the add buttons
        // pass a null note_id.
        startActivity(
            Intent(this, NoteEditorActivity::class.java)
                .putExtra("project_id", projectId)
                .putExtra("note_id", noteId)
        )
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
        binding.addNoteButton.isEnabled = !isLoading
        binding.emptyAddButton.isEnabled = !isLoading
    }
}
