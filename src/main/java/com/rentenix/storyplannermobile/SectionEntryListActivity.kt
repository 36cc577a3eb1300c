/*
 * Lists the entries of one section of one project. The project document is loaded on a background
 * thread and the views are updated on the UI thread. Tapping an entry or an add button opens the
 * editor with the project id, the section id and an entry id, which is null for a new entry. The
 * add buttons are disabled while a load runs. A failed load shows a toast and closes the screen.
 */
package com.rentenix.storyplannermobile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenix.storyplannermobile.databinding.ActivityCharacterListBinding
import kotlin.concurrent.thread

class SectionEntryListActivity : AppCompatActivity() {
    companion object {
        /**
         * These same keys are reused as extras when this screen launches the editor.
         */
        const val EXTRA_PROJECT_ID = "project_id"
        const val EXTRA_SECTION_ID = "section_id"
    }

    private lateinit var binding: ActivityCharacterListBinding
    private lateinit var adapter: SectionEntryAdapter
    private lateinit var projectId: String
    private lateinit var section: EntrySection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCharacterListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or blank project id becomes "default".
        projectId = intent.getStringExtra(EXTRA_PROJECT_ID).orEmpty().ifBlank { "default" }
        section = EntrySection.fromId(intent.getStringExtra(EXTRA_SECTION_ID))
        adapter = SectionEntryAdapter(section) { openEntry(it) }

        binding.topAppBar.setNavigationOnClickListener { finish() }
        // The title starts as the section label only. After a load it becomes "project title ·
        // section label".
        binding.topAppBar.title = section.label
        binding.characterRecycler.layoutManager = LinearLayoutManager(this)
        binding.characterRecycler.adapter = adapter
        binding.addCharacterButton.setText(section.addLabelRes)
        binding.emptyAddButton.setText(section.addLabelRes)
        binding.addCharacterButton.setOnClickListener { openEditor(null) }
        binding.emptyAddButton.setOnClickListener { openEditor(null) }

        loadEntries()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means changes made in the editor show up when the user returns to this
        // screen.
        loadEntries()
    }

    private fun loadEntries() {
        setLoading(true)
        // The load runs off the main thread. Views may only be touched on the UI thread, so the
        // results are posted with runOnUiThread.
        thread {
            try {
                val document = ApiClient.loadProjectDocument(this, projectId)
                // If the section id has no entry in the map, the list is empty and the empty state
                // is shown.
                val entries = document.entriesBySection[section.id].orEmpty()
                runOnUiThread {
                    binding.topAppBar.title = "${document.title.ifBlank { getString(R.string.untitled_project) }} · ${section.label}"
                    // The count is passed both to choose the plural form and as the format
                    // argument, for example 1 entry or 3 entries.
                    binding.characterCount.text = resources.getQuantityString(section.countPluralRes, entries.size, entries.size)
                    adapter.submitList(entries)
                    // The empty state and the recycler are always shown in opposite states.
                    binding.emptyState.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
                    binding.characterRecycler.visibility = if (entries.isEmpty()) View.GONE else View.VISIBLE
                    binding.emptyTitle.setText(section.emptyTitleRes)
                    binding.emptyMessage.setText(section.emptyMessageRes)
                    setLoading(false)
                }
            } catch (err: Exception) {
                runOnUiThread {
                    setLoading(false)
                    // The exception's message is shown, or a generic error if it has none. The
                    // screen then closes instead of showing stale data.
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    private fun openEntry(entry: PlannerEntry) {
        openEditor(entry.id)
    }

    private fun openEditor(entryId: String?) {
        startActivity(
            Intent(this, SectionEntryEditorActivity::class.java)
                .putExtra(EXTRA_PROJECT_ID, projectId)
                .putExtra(EXTRA_SECTION_ID, section.id)
                .putExtra("entry_id", entryId)
        )
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.addCharacterButton.isEnabled = !isLoading
        binding.emptyAddButton.isEnabled = !isLoading
    }
}
