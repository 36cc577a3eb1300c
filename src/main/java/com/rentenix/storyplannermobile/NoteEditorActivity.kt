/*
 * Lets the user add or edit one note inside a project document. onCreate reads the project and
 * note ids from the intent and calls loadNote, which fetches the whole document on a worker thread
 * and keeps it and the matching note in fields. Save and delete each build a changed copy of that
 * cached document and pass it to persist, which stores the whole document on another worker thread
 * and closes the screen once it succeeds. setLoading locks the inputs while either thread runs,
 * and both save and delete do nothing until a load has filled loadedDocument.
 */
package com.rentenix.storyplannermobile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.rentenix.storyplannermobile.databinding.ActivityNoteEditorBinding
import java.time.Instant
import kotlin.concurrent.thread

class NoteEditorActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_NOTE_ID = "note_id"
    }

    private lateinit var binding: ActivityNoteEditorBinding
    private lateinit var projectId: String
    private var noteId: String? = null
    private var loadedDocument: ProjectDocument? = null
    private var existingNote: NoteItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing project id and a blank one both fall back to "default".
        projectId = intent.getStringExtra("project_id")?.ifBlank { "default" } ?: "default"
        noteId = intent.getStringExtra(EXTRA_NOTE_ID)

        binding.topAppBar.setNavigationOnClickListener { finish() }
        binding.saveButton.setOnClickListener { saveNote() }
        binding.deleteButton.setOnClickListener { deleteNote() }
        loadNote()
    }

    private fun loadNote() {
        setLoading(true)
        thread {
            try {
                val document = ApiClient.loadProjectDocument(this, projectId)
                // When noteId is null or matches nothing, note stays null and the screen below
                // switches to add mode with the delete button hidden.
                val note = document.notesList.firstOrNull { it.id == noteId }
                // These fields are written on the worker thread and read later by the button
                // handlers on the UI thread.
                loadedDocument = document
                existingNote = note
                runOnUiThread {
                    binding.projectMeta.text = document.title.ifBlank { getString(R.string.untitled_project) }
                    binding.noteTitleInput.setText(note?.title ?: "")
                    binding.noteBodyInput.setText(note?.body ?: "")
                    binding.topAppBar.setTitle(getString(if (note == null) R.string.add_note else R.string.edit_note))
                    binding.deleteButton.visibility = if (note == null) View.GONE else View.VISIBLE
                    setLoading(false)
                }
            } catch (err: Exception) {
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                    // A failed load closes the editor because saving depends on loadedDocument.
                    finish()
                }
            }
        }
    }

    private fun saveNote() {
        // Returns without feedback if the load has not finished or has failed.
        val document = loadedDocument ?: return
        val now = Instant.now().toString()
        // An edited note keeps its id, collapsed flag, creation time and imageRef, while a new
        // note gets an id built from the current milliseconds in base 36.
        val note = NoteItem(
            id = existingNote?.id ?: "note-${System.currentTimeMillis().toString(36)}",
            title = binding.noteTitleInput.text?.toString().orEmpty().trim(),
            body = binding.noteBodyInput.text?.toString().orEmpty(),
            collapsed = existingNote?.collapsed ?: false,
            createdAt = existingNote?.createdAt ?: now,
            updatedAt = now,
            imageRef = existingNote?.imageRef
        )
        // Any note with the same id is removed before appending, so an edit replaces the old entry
        // instead of duplicating it; the list is then sorted by the updatedAt text in descending
        // order, with null treated as empty so it sorts last.
        val updated = (document.notesList.filterNot { it.id == note.id } + note).sortedByDescending { it.updatedAt.orEmpty() }
        persist(document.copy(notesList = updated, notesUpdatedAt = now))
    }

    private fun deleteNote() {
        val document = loadedDocument ?: return
        val note = existingNote ?: return
        val now = Instant.now().toString()
        persist(document.copy(notesList = document.notesList.filterNot { it.id == note.id }, notesUpdatedAt = now))
    }

    private fun persist(document: ProjectDocument) {
        setLoading(true)
        thread {
            try {
                // Keep the document's plain notes field in sync with the general note's body
                val generalNote = document.notesList.firstOrNull { it.id == "note-native-general" }
                // Without a general note the existing notes text is kept unchanged.
                val normalized = document.copy(notes = generalNote?.body ?: document.notes)
                ApiClient.saveProjectDocument(this, normalized, "notes")
                loadedDocument = normalized
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, R.string.note_saved, Toast.LENGTH_SHORT).show()
                    finish()
                }
            } catch (err: Exception) {
                runOnUiThread {
                    setLoading(false)
                    // The screen stays open with the input intact, so the user can try saving
                    // again.
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
        binding.saveButton.isEnabled = !isLoading
        binding.deleteButton.isEnabled = !isLoading
        binding.noteTitleInput.isEnabled = !isLoading
        binding.noteBodyInput.isEnabled = !isLoading
    }
}
