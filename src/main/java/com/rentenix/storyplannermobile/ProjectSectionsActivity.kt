/*
 * Shows a project's hub screen: it reads a project id from the launching intent, loads the project
 * document on a background thread through ApiClient, and fills each section card with a summary
 * such as a note preview, an entry count or a chapter count. The load runs in onCreate and again
 * in every onResume, so coming back from a child screen refreshes the summaries. Each card and its
 * matching button open the same child activity, and each child intent carries the project id.
 * While a load runs, setLoading disables all of these controls; a failed load shows the error and
 * closes the screen.
 */
package com.rentenix.storyplannermobile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.rentenix.storyplannermobile.databinding.ActivityProjectSectionsBinding
import kotlin.concurrent.thread

class ProjectSectionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProjectSectionsBinding
    private lateinit var projectId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectSectionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or blank extra falls back to "default", so projectId is never empty and every
        // outgoing intent carries an id.
        projectId = intent.getStringExtra(EXTRA_PROJECT_ID).orEmpty().ifBlank { "default" }

        binding.topAppBar.setNavigationOnClickListener { finish() }
        // Tapping the title opens the editor; the reload in onResume picks up a changed title on
        // return.
        binding.projectTitle.setOnClickListener { startActivity(Intent(this, ProjectEditorActivity::class.java).putExtra(EXTRA_PROJECT_ID, projectId)) }
        binding.notesCard.setOnClickListener { openNotes() }
        binding.charactersCard.setOnClickListener { openSection(EntrySection.CHARACTERS) }
        binding.settingsCard.setOnClickListener { openSection(EntrySection.SETTINGS) }
        binding.locationsCard.setOnClickListener { openSection(EntrySection.LOCATIONS) }
        binding.plotCard.setOnClickListener { openSection(EntrySection.PLOT) }
        binding.writingCard.setOnClickListener { openWriting() }

        binding.notesButton.setOnClickListener { openNotes() }
        binding.charactersButton.setOnClickListener { openSection(EntrySection.CHARACTERS) }
        binding.settingsButton.setOnClickListener { openSection(EntrySection.SETTINGS) }
        binding.locationsButton.setOnClickListener { openSection(EntrySection.LOCATIONS) }
        binding.plotButton.setOnClickListener { openSection(EntrySection.PLOT) }
        binding.writingButton.setOnClickListener { openWriting() }

        // Android calls onResume right after onCreate, so a fresh start issues this load and then
        // a second one; both write the same views.
        loadProject()
    }

    override fun onResume() {
        super.onResume()
        loadProject()
    }

    private fun loadProject() {
        setLoading(true)
        // The load runs off the main thread, and every view change is posted back through
        // runOnUiThread because views may only be touched on the UI thread.
        thread {
            try {
                val document = ApiClient.loadProjectDocument(this, projectId)
                runOnUiThread {
                    binding.topAppBar.title = document.title.ifBlank { getString(R.string.untitled_project) }
                    binding.projectTitle.text = document.title.ifBlank { getString(R.string.untitled_project) }
                    // Only the first line of the notes is shown, so "Intro\nMore" shows "Intro";
                    // blank or whitespace-only notes show the empty-summary text instead.
                    binding.notesSummary.text = document.notes
                        .takeIf { it.isNotBlank() }
                        ?.lineSequence()
                        ?.firstOrNull()
                        ?: getString(R.string.notes_empty_summary)

                    // A section id missing from the map counts as zero entries; getQuantityString
                    // picks the plural form for the count and also formats the number into it.
                    val charactersCount = document.entriesBySection[EntrySection.CHARACTERS.id].orEmpty().size
                    binding.charactersSummary.text = resources.getQuantityString(R.plurals.character_count, charactersCount, charactersCount)

                    val settingsCount = document.entriesBySection[EntrySection.SETTINGS.id].orEmpty().size
                    binding.settingsSummary.text = resources.getQuantityString(R.plurals.setting_count, settingsCount, settingsCount)

                    val locationsCount = document.entriesBySection[EntrySection.LOCATIONS.id].orEmpty().size
                    binding.locationsSummary.text = resources.getQuantityString(R.plurals.location_count, locationsCount, locationsCount)

                    val plotCount = document.entriesBySection[EntrySection.PLOT.id].orEmpty().size
                    binding.plotSummary.text = resources.getQuantityString(R.plurals.plot_count, plotCount, plotCount)

                    // Chapters are summed across all volumes, so volumes with 2 and 3 chapters
                    // give 5; a total of zero uses the empty-writing text rather than a plural.
                    val chapterCount = document.writing.volumes.sumOf { it.chapters.size }
                    binding.writingSummary.text = if (chapterCount > 0) {
                        resources.getQuantityString(R.plurals.chapter_count, chapterCount, chapterCount)
                    } else {
                        getString(R.string.writing_section_summary_empty)
                    }
                    setLoading(false)
                }
            } catch (error: Exception) {
                // Any exception from the load lands here; its message, or the generic text when
                // the message is null, is shown and the activity finishes rather than staying open
                // without data.
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, error.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    private fun openNotes() {
        startActivity(Intent(this, NoteListActivity::class.java).putExtra(EXTRA_PROJECT_ID, projectId))
    }

    /**
     * The child list learns which section to show from the "section_id" extra, which holds the
     * EntrySection id.
     */
    private fun openSection(section: EntrySection) {
        startActivity(
            Intent(this, SectionEntryListActivity::class.java)
                .putExtra(EXTRA_PROJECT_ID, projectId)
                .putExtra("section_id", section.id)
        )
    }

    private fun openWriting() {
        startActivity(Intent(this, WritingActivity::class.java).putExtra(EXTRA_PROJECT_ID, projectId))
    }

    /**
     * Switches the spinner and the twelve controls together, covering both cards and buttons
     * because each pair opens the same screen.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.notesButton.isEnabled = !isLoading
        binding.charactersButton.isEnabled = !isLoading
        binding.settingsButton.isEnabled = !isLoading
        binding.locationsButton.isEnabled = !isLoading
        binding.plotButton.isEnabled = !isLoading
        binding.writingButton.isEnabled = !isLoading
        binding.notesCard.isEnabled = !isLoading
        binding.charactersCard.isEnabled = !isLoading
        binding.settingsCard.isEnabled = !isLoading
        binding.locationsCard.isEnabled = !isLoading
        binding.plotCard.isEnabled = !isLoading
        binding.writingCard.isEnabled = !isLoading
    }

    companion object {
        /**
         * Key under which the project id is read in onCreate and put on every outgoing intent.
         */
        const val EXTRA_PROJECT_ID = "project_id"
    }
}
