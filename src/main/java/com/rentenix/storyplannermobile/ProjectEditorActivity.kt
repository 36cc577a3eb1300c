/*
 * Shows an editor for one project's title and notes, loading its document on a background thread
 * and writing edits back the same way. loadProject fills the fields and keeps the document in
 * loadedDocument. saveProject builds an updated copy from that document and sends both a document
 * save and a meta upsert. setLoading locks the inputs and Save button while either call runs.
 */
package com.rentenix.storyplannermobile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.rentenix.storyplannermobile.databinding.ActivityProjectEditorBinding
import java.time.Instant
import kotlin.concurrent.thread

class ProjectEditorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProjectEditorBinding
    private lateinit var projectId: String
    private var loadedDocument: ProjectDocument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProjectEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra and a blank one both fall back to the default project id, so there is
        // always an id to load.
        projectId = intent.getStringExtra(EXTRA_PROJECT_ID).orEmpty().ifBlank {
            ProjectKeys.DEFAULT_PROJECT_ID
        }

        binding.topAppBar.setNavigationOnClickListener { finish() }
        binding.saveButton.setOnClickListener { saveProject() }

        loadProject()
    }

    private fun loadProject() {
        setLoading(true)
        thread {
            try {
                val document = ApiClient.loadProjectDocument(this, projectId)
                // This is written on the worker thread, and saveProject reads it, so Save has no
                // effect until a load has succeeded.
                loadedDocument = document
                runOnUiThread {
                    binding.projectTitleInput.setText(document.title)
                    binding.notesInput.setText(document.notes)
                    binding.topAppBar.title = document.title.ifBlank { getString(R.string.untitled_project) }
                    binding.projectMeta.text = document.storageKey
                    setLoading(false)
                }
            } catch (err: Exception) {
                // A failed load closes the screen, because there is no document to edit.
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    private fun saveProject() {
        val current = loadedDocument ?: return
        // The title is trimmed but the notes are kept exactly as typed, and the timestamp comes
        // from Instant.toString in ISO-8601 form.
        val updated = current.copy(
            title = binding.projectTitleInput.text?.toString().orEmpty().trim(),
            notes = binding.notesInput.text?.toString().orEmpty(),
            notesUpdatedAt = Instant.now().toString()
        )

        setLoading(true)
        thread {
            try {
                // The document is saved before the meta. If the upsert throws, the document is
                // already stored, but loadedDocument stays unchanged and a toast is shown.
                ApiClient.saveProjectDocument(this, updated, "notes")
                ApiClient.upsertProjectMeta(
                    this,
                    updated.id,
                    updated.title,
                    updated.notesUpdatedAt.orEmpty()
                )
                // This is set only after both calls succeed, so the next save starts from the last
                // fully saved copy.
                loadedDocument = updated
                runOnUiThread {
                    binding.topAppBar.title = updated.title.ifBlank { getString(R.string.untitled_project) }
                    binding.saveStatus.text = getString(R.string.project_saved_status, updated.notesUpdatedAt)
                    setLoading(false)
                }
            } catch (err: Exception) {
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * This touches views, so every caller runs it on the main thread, either directly or inside
     * runOnUiThread.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.saveButton.isEnabled = !isLoading
        binding.projectTitleInput.isEnabled = !isLoading
        binding.notesInput.isEnabled = !isLoading
    }

    companion object {
        const val EXTRA_PROJECT_ID = "project_id"
    }
}
