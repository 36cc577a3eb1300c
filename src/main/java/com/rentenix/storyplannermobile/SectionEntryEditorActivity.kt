/*
 * Edits or creates one entry in one section of a project document. onCreate reads the project,
 * section and entry ids from the intent, then loadEntry fetches the whole document on a worker
 * thread and fills a fixed five-slot form on the UI thread. Save and delete each rebuild that
 * section's entry list in a copy of the loaded document and pass it to persistDocument, which
 * writes it off the main thread and closes the screen on success. The load thread writes
 * loadedDocument and existingEntry, and the button handlers read them.
 */
package com.rentenix.storyplannermobile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.rentenix.storyplannermobile.databinding.ActivityCharacterEditorBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.time.Instant
import kotlin.concurrent.thread

class SectionEntryEditorActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_ENTRY_ID = "entry_id"
    }

    private lateinit var binding: ActivityCharacterEditorBinding
    private lateinit var projectId: String
    private lateinit var section: EntrySection
    private var entryId: String? = null
    private var loadedDocument: ProjectDocument? = null
    private var existingEntry: PlannerEntry? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCharacterEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or blank project id falls back to "default".
        projectId = intent.getStringExtra("project_id").orEmpty().ifBlank { "default" }
        section = EntrySection.fromId(intent.getStringExtra("section_id"))
        // A missing extra leaves entryId null; loadEntry then treats the screen as adding a new
        // entry when no entry's id matches.
        entryId = intent.getStringExtra(EXTRA_ENTRY_ID)

        binding.topAppBar.setNavigationOnClickListener { finish() }
        binding.saveButton.setOnClickListener { saveEntry() }
        binding.deleteButton.setOnClickListener { deleteEntry() }

        loadEntry()
    }

    private fun loadEntry() {
        setLoading(true)
        thread {
            try {
                val document = ApiClient.loadProjectDocument(this, projectId)
                val entry = document.entriesBySection[section.id].orEmpty().find { it.id == entryId }

                // These are stored before the UI update so saveEntry and deleteEntry work on the
                // document as loaded. Both handlers return early while loadedDocument is still
                // null.
                loadedDocument = document
                existingEntry = entry

                runOnUiThread {
                    binding.projectMeta.text = document.title.ifBlank { getString(R.string.untitled_project) }
                    binding.nameLayout.hint = sectionTitleHint()
                    binding.characterNameInput.hint = sectionTitleHint()
                    binding.characterNameInput.setText(entry?.title.orEmpty())

                    // The five fixed inputs map to section.fields by position, and getOrNull
                    // leaves a slot with an empty label and text when the section has fewer
                    // fields. For example, with 3 fields, slots 4 and 5 get "" and
                    // setFieldVisibility(3) then hides them.
                    val fields = section.fields
                    applyFieldLabel(binding.field1Layout, binding.roleInput, fields.getOrNull(0)?.labelRes)
                    applyFieldLabel(binding.field2Layout, binding.summaryInput, fields.getOrNull(1)?.labelRes)
                    applyFieldLabel(binding.field3Layout, binding.physicalInput, fields.getOrNull(2)?.labelRes)
                    applyFieldLabel(binding.field4Layout, binding.motivationInput, fields.getOrNull(3)?.labelRes)
                    applyFieldLabel(binding.field5Layout, binding.conflictInput, fields.getOrNull(4)?.labelRes)

                    binding.roleInput.setText(fields.getOrNull(0)?.let { entry?.fields?.get(it.key) }.orEmpty())
                    binding.summaryInput.setText(fields.getOrNull(1)?.let { entry?.fields?.get(it.key) }.orEmpty())
                    binding.physicalInput.setText(fields.getOrNull(2)?.let { entry?.fields?.get(it.key) }.orEmpty())
                    binding.motivationInput.setText(fields.getOrNull(3)?.let { entry?.fields?.get(it.key) }.orEmpty())
                    binding.conflictInput.setText(fields.getOrNull(4)?.let { entry?.fields?.get(it.key) }.orEmpty())

                    // The same screen serves add and edit, chosen by whether an entry with the
                    // given id was found.
                    binding.topAppBar.title = getString(if (entry == null) section.addLabelRes else section.editLabelRes)
                    binding.saveButton.text = getString(section.saveLabelRes)
                    binding.deleteButton.text = getString(section.deleteLabelRes)
                    // New entries have nothing to delete; deleteEntry also returns early when
                    // existingEntry is null.
                    binding.deleteButton.visibility = if (entry == null) View.GONE else View.VISIBLE

                    setFieldVisibility(fields.size)
                    setLoading(false)
                }
            } catch (err: Exception) {
                // A failed load leaves no document to edit, so the screen shows the message and
                // closes.
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    private fun saveEntry() {
        val document = loadedDocument ?: return
        val now = Instant.now().toString()
        // The values are read in the same slot order that loadEntry used to fill the inputs.
        val values = listOf(
            binding.roleInput.text?.toString().orEmpty().trim(),
            binding.summaryInput.text?.toString().orEmpty().trim(),
            binding.physicalInput.text?.toString().orEmpty().trim(),
            binding.motivationInput.text?.toString().orEmpty().trim(),
            binding.conflictInput.text?.toString().orEmpty().trim()
        )

        // Field keys come only from the section. A section with six fields would map its sixth key
        // to "", and slots past the section's field count are dropped.
        val fieldMap = section.fields.mapIndexed { index, field ->
            field.key to values.getOrElse(index) { "" }
        }.toMap()

        // Editing keeps the existing id and createdAt. A new entry gets a generated id and
        // createdAt equal to updatedAt.
        val updatedEntry = PlannerEntry(
            id = existingEntry?.id ?: buildEntryId(),
            title = binding.characterNameInput.text?.toString().orEmpty().trim(),
            fields = fieldMap,
            createdAt = existingEntry?.createdAt ?: now,
            updatedAt = now
        )

        // Removing any entry with the same id before adding it replaces the entry instead of
        // duplicating it. The list is then ordered by updatedAt descending, and a null updatedAt
        // compares as "" so it sorts last.
        val entries = document.entriesBySection[section.id].orEmpty()
            .filterNot { it.id == updatedEntry.id }
            .plus(updatedEntry)
            .sortedByDescending { it.updatedAt ?: "" }

        // Map.plus replaces only this section's list; other sections are kept as they were.
        val updatedDocument = document.copy(
            entriesBySection = document.entriesBySection.plus(section.id to entries)
        )
        persistDocument(updatedDocument)
    }

    private fun deleteEntry() {
        val document = loadedDocument ?: return
        val targetId = existingEntry?.id ?: return
        val entries = document.entriesBySection[section.id].orEmpty().filterNot { it.id == targetId }
        val updatedDocument = document.copy(
            entriesBySection = document.entriesBySection.plus(section.id to entries)
        )
        persistDocument(updatedDocument)
    }

    /**
     * The document is saved before the project metadata. On failure the screen stays open with the
     * inputs re-enabled, so the user can retry.
     */
    private fun persistDocument(document: ProjectDocument) {
        setLoading(true)
        thread {
            try {
                val now = Instant.now().toString()
                ApiClient.saveProjectDocument(this, document, section.id)
                ApiClient.upsertProjectMeta(this, document.id, document.title, now)
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, R.string.entry_saved, Toast.LENGTH_SHORT).show()
                    finish()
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
     * The first two slots stay visible even when fieldCount is below 2.
     */
    private fun setFieldVisibility(fieldCount: Int) {
        binding.field1Layout.visibility = View.VISIBLE
        binding.field2Layout.visibility = View.VISIBLE
        binding.field3Layout.visibility = if (fieldCount >= 3) View.VISIBLE else View.GONE
        binding.field4Layout.visibility = if (fieldCount >= 4) View.VISIBLE else View.GONE
        binding.field5Layout.visibility = if (fieldCount >= 5) View.VISIBLE else View.GONE
    }

    /**
     * The label goes on the layout and the input's own hint is cleared. A null labelRes gives an
     * empty label.
     */
    private fun applyFieldLabel(layout: TextInputLayout, input: TextInputEditText, labelRes: Int?) {
        val label = labelRes?.let { getString(it) }.orEmpty()
        layout.hint = label
        input.hint = null
    }

    /**
     * The when must cover every section, so adding a section constant needs a branch here.
     */
    private fun sectionTitleHint(): String {
        return when (section) {
            EntrySection.CHARACTERS -> getString(R.string.character_name_hint)
            EntrySection.SETTINGS -> getString(R.string.setting_name_hint)
            EntrySection.LOCATIONS -> getString(R.string.location_name_hint)
            EntrySection.PLOT -> getString(R.string.plot_name_hint)
        }
    }

    /**
     * The id uses the current time in base 36. For example, 1000 ms gives "entry-rs".
     */
    private fun buildEntryId(): String {
        return "entry-${System.currentTimeMillis().toString(36)}"
    }

    /**
     * Disabling the buttons while loading stops a second save or delete from starting during a
     * pending request.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.saveButton.isEnabled = !isLoading
        binding.deleteButton.isEnabled = !isLoading
        binding.characterNameInput.isEnabled = !isLoading
        binding.roleInput.isEnabled = !isLoading
        binding.summaryInput.isEnabled = !isLoading
        binding.physicalInput.isEnabled = !isLoading
        binding.motivationInput.isEnabled = !isLoading
        binding.conflictInput.isEnabled = !isLoading
    }
}
