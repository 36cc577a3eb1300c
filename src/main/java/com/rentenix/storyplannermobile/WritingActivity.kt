/*
 * Shows one project's writing as volumes and their chapters, and lets the user add volumes and
 * chapters, reorder chapters, rename the active volume's label and open a chapter. Each change
 * builds a new immutable copy of the loaded ProjectDocument, and persistWriting saves it through
 * ApiClient on a worker thread, then re-renders it on the UI thread. loadedDocument is the shared
 * in-memory copy that every action starts from. setLoading disables the controls during each load
 * or save, and isRenderingVolumeUi marks when renderDocument is filling views so they are not read
 * as user edits.
 */
package com.rentenix.storyplannermobile

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenix.storyplannermobile.databinding.ActivityWritingBinding
import java.time.Instant
import kotlin.concurrent.thread

class WritingActivity : AppCompatActivity() {
    companion object {
        /**
         * The same key is read from the incoming intent and forwarded to ChapterEditorActivity, so
         * both screens address the same project.
         */
        const val EXTRA_PROJECT_ID = "project_id"
    }

    private lateinit var binding: ActivityWritingBinding
    /**
     * The method references are bound when the activity is constructed, before onCreate; the
     * adapter calls them for a chapter tap and for the up and down move buttons.
     */
    private val adapter = ChapterAdapter(::openChapter, ::moveChapterUp, ::moveChapterDown)
    /**
     * Holds the last document loaded or successfully saved; it is assigned from worker threads in
     * loadWriting and persistWriting and read on the UI thread.
     */
    private var loadedDocument: ProjectDocument? = null
    private lateinit var projectId: String
    /**
     * True only while renderDocument runs, so buildDocumentWithActiveVolumeMeta ignores the label
     * field during that time.
     */
    private var isRenderingVolumeUi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWritingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or blank extra falls back to the project id "default".
        projectId = intent.getStringExtra(EXTRA_PROJECT_ID).orEmpty().ifBlank { "default" }

        binding.topAppBar.setNavigationOnClickListener {
            // Commits any pending label edit before closing. onPause calls this again, but by then
            // loadedDocument already holds the new label, so no second save is made.
            saveActiveVolumeMeta(showToast = false)
            finish()
        }
        binding.chapterRecycler.layoutManager = LinearLayoutManager(this)
        binding.chapterRecycler.adapter = adapter
        binding.addVolumeButton.setOnClickListener { addVolume() }
        binding.addChapterButton.setOnClickListener { addChapter() }
        binding.emptyAddVolumeButton.setOnClickListener { addVolume() }
        binding.emptyAddChapterButton.setOnClickListener { addChapter() }
        binding.volumeSelect.setOnClickListener { binding.volumeSelect.showDropDown() }
        // The picker opens on focus as well as on click, so it opens on the first tap even if the
        // field was not focused.
        binding.volumeSelect.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.volumeSelect.showDropDown()
            }
        }
        binding.volumeSelect.setOnItemClickListener { _, _, position, _ -> switchVolume(position) }
        // Leaving the label field commits the edit.
        binding.volumeLabelInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                saveActiveVolumeMeta()
            }
        }
        // Done, Go or a hardware Enter key-down commit the label. Returning true consumes the
        // event; any other action is left to the default handling.
        binding.volumeLabelInput.setOnEditorActionListener { _, actionId, event ->
            val handled = actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_GO ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (handled) {
                saveActiveVolumeMeta()
            }
            handled
        }

        loadWriting()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the activity returns to the foreground. On first start this follows
        // the call in onCreate, so the document is fetched twice.
        loadWriting()
    }

    override fun onPause() {
        // Saves before super.onPause, while the views and binding are still in use.
        saveActiveVolumeMeta(showToast = false)
        super.onPause()
    }

    /**
     * A failed load shows the error and closes the screen, since there is no document to edit.
     */
    private fun loadWriting() {
        setLoading(true)
        thread {
            try {
                val doc = ApiClient.loadProjectDocument(this, projectId)
                loadedDocument = doc
                runOnUiThread {
                    renderDocument(doc)
                    setLoading(false)
                }
            } catch (err: Exception) {
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    /**
     * Rebuilds every view from the given document. Callers must set loadedDocument to the same
     * document, or later edits will start from a different state than the one shown.
     */
    private fun renderDocument(document: ProjectDocument) {
        isRenderingVolumeUi = true
        try {
            val writing = document.writing
            val activeVolume = writing.activeVolume
            val activeChapter = writing.activeChapter

            binding.topAppBar.title = document.title.ifBlank { getString(R.string.untitled_project) }
            binding.projectMeta.text = getString(
                R.string.writing_meta_summary,
                writing.volumes.size,
                writing.volumes.sumOf { it.chapters.size },
            )

            binding.volumeSelect.setAdapter(
                ArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    writing.volumes.map { it.displayTitle() },
                ),
            )
            // Passing false for the filter stops the dropdown from filtering or popping up while
            // the text is set from code.
            binding.volumeSelect.setText(activeVolume?.displayTitle().orEmpty(), false)

            binding.volumeLabelInput.setText(activeVolume?.label.orEmpty())
            val chapterCount = activeVolume?.chapters?.size ?: 0
            // Sums computedWordCount over the active volume's chapters; with no active volume both
            // counts are 0.
            val wordCount = activeVolume?.chapters.orEmpty().sumOf { it.computedWordCount() }
            binding.chapterCount.text = getString(
                R.string.writing_volume_stats,
                resources.getQuantityString(R.plurals.chapter_count, chapterCount, chapterCount),
                getString(R.string.chapter_word_count, wordCount),
            )

            adapter.submitList(activeVolume?.chapters.orEmpty(), activeChapter?.id)

            val isEmpty = writing.volumes.isEmpty()
            binding.emptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.chapterRecycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.volumePickerLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.volumeLabelLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.volumeTitleLayout.visibility = View.GONE
            binding.volumeActionsRow.visibility = View.GONE
            binding.emptyAddChapterButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.emptyTitle.text = getString(if (isEmpty) R.string.no_volumes_title else R.string.no_chapters_title)
            binding.emptyMessage.text = getString(if (isEmpty) R.string.no_volumes_message else R.string.no_chapters_message)
            if (!isEmpty && activeVolume?.chapters.isNullOrEmpty()) {
                binding.emptyState.visibility = View.VISIBLE
                binding.chapterRecycler.visibility = View.GONE
            }
        } finally {
            // Reset in finally so that a failed render does not leave label edits ignored from
            // then on.
            isRenderingVolumeUi = false
        }
    }

    private fun switchVolume(index: Int) {
        // Folds an unsaved label edit into the document first, so switching volumes does not drop
        // it.
        val doc = buildDocumentWithActiveVolumeMeta() ?: loadedDocument ?: return
        val newVolume = doc.writing.volumes.getOrNull(index) ?: return
        val updated = doc.copy(
            writing = doc.writing.copy(
                activeVolumeId = newVolume.id,
                activeChapterId = newVolume.chapters.firstOrNull()?.id,
            ),
        )
        loadedDocument = updated
        renderDocument(updated)
        // The switch is already rendered above, so the save does not render it again.
        persistWriting(updated, showToast = false, reRenderAfterSave = false)
    }

    private fun addVolume() {
        val doc = loadedDocument ?: return
        val now = Instant.now().toString()
        // Numbering follows the current count: with 2 volumes the new one is "Vol. 3" and "Volume
        // 3". The id is the current millisecond time in base 36.
        val volumeIndex = doc.writing.volumes.size + 1
        val newVolume = WritingVolume(
            id = "vol-${System.currentTimeMillis().toString(36)}",
            label = "Vol. $volumeIndex",
            title = "Volume $volumeIndex",
            chapters = emptyList(),
            createdAt = now,
            updatedAt = now,
        )
        val updated = doc.copy(
            writing = doc.writing.copy(
                volumes = doc.writing.volumes + newVolume,
                activeVolumeId = newVolume.id,
                activeChapterId = null,
            ),
        )
        // loadedDocument changes only after the save succeeds; on failure the new volume is
        // neither kept nor shown.
        persistWriting(updated, true)
    }

    private fun addChapter() {
        val doc = loadedDocument ?: return
        // With no volumes, a first volume is created so that the chapter has somewhere to go.
        val baseDoc = if (doc.writing.volumes.isEmpty()) {
            val now = Instant.now().toString()
            val firstVolume = WritingVolume(
                id = "vol-${System.currentTimeMillis().toString(36)}",
                label = "Vol. 1",
                title = "Volume 1",
                chapters = emptyList(),
                createdAt = now,
                updatedAt = now,
            )
            doc.copy(
                writing = doc.writing.copy(
                    volumes = listOf(firstVolume),
                    activeVolumeId = firstVolume.id,
                    activeChapterId = null,
                ),
            )
        } else {
            doc
        }

        // Stops if the document does not resolve an active volume.
        val activeVolume = baseDoc.writing.activeVolume ?: return
        val now = Instant.now().toString()
        val chapterIndex = activeVolume.chapters.size + 1
        val newChapter = WritingChapter(
            id = "ch-${System.currentTimeMillis().toString(36)}",
            title = "Ch. ${chapterIndex.toString().padStart(2, '0')}",
            label = "",
            text = "",
            wordCount = 0,
            styles = emptyMap(),
            createdAt = now,
            updatedAt = now,
        )
        // Only the active volume gets the new chapter and a new updatedAt; other volumes are
        // passed through unchanged.
        val updatedVolumes = baseDoc.writing.volumes.map { volume ->
            if (volume.id == activeVolume.id) {
                volume.copy(
                    chapters = volume.chapters + newChapter,
                    updatedAt = now,
                )
            } else {
                volume
            }
        }
        val updated = baseDoc.copy(
            writing = baseDoc.writing.copy(
                volumes = updatedVolumes,
                activeVolumeId = activeVolume.id,
                activeChapterId = newChapter.id,
            ),
        )
        persistWriting(updated, true)
    }

    private fun buildDocumentWithActiveVolumeMeta(): ProjectDocument? {
        // During a render the label field may hold text from code, so the stored document is
        // returned as it is.
        if (isRenderingVolumeUi) {
            return loadedDocument
        }

        val doc = loadedDocument ?: return null
        val activeVolume = doc.writing.activeVolume ?: return doc
        val updatedLabel = binding.volumeLabelInput.text?.toString().orEmpty().trim()
        // The trimmed field text is compared with the stored label. A field holding " Vol. 1 "
        // matches "Vol. 1", and then the same document instance is returned.
        if (activeVolume.label == updatedLabel) {
            return doc
        }

        val now = Instant.now().toString()
        val updatedVolumes = doc.writing.volumes.map { volume ->
            if (volume.id == activeVolume.id) {
                volume.copy(
                    label = updatedLabel,
                    updatedAt = now,
                )
            } else {
                volume
            }
        }
        return doc.copy(
            writing = doc.writing.copy(volumes = updatedVolumes),
        )
    }

    private fun saveActiveVolumeMeta(showToast: Boolean = true): ProjectDocument? {
        val updatedDoc = buildDocumentWithActiveVolumeMeta() ?: return null
        // An unchanged document (including the same instance returned above) means there is
        // nothing to save.
        if (updatedDoc == loadedDocument) {
            return updatedDoc
        }
        // Set before the save starts, so a following call (onPause after back navigation) sees no
        // change and does not save again.
        loadedDocument = updatedDoc
        persistWriting(updatedDoc, showToast, R.string.volume_saved)
        return updatedDoc
    }

    private fun moveChapterUp(chapter: WritingChapter) {
        // Direction -1 moves the chapter one place toward the start of the list; 1 moves it toward
        // the end.
        reorderChapter(chapter, -1)
    }

    private fun moveChapterDown(chapter: WritingChapter) {
        reorderChapter(chapter, 1)
    }

    private fun reorderChapter(chapter: WritingChapter, direction: Int) {
        // setLoading does not reach the move buttons, so a move tapped during a load or save is
        // ignored here; it would otherwise build on a stale document and save over that change.
        if (binding.progress.visibility == View.VISIBLE) return
        val doc = loadedDocument ?: return
        val activeVolume = doc.writing.activeVolume ?: return
        val reordered = activeVolume.chapters.toMutableList()
        val currentIndex = reordered.indexOfFirst { it.id == chapter.id }
        // A chapter not found in the active volume is ignored.
        if (currentIndex == -1) {
            return
        }
        val nextIndex = currentIndex + direction
        // Moving the first chapter up or the last down is a no-op. With 3 chapters, moving index 2
        // down gives 3, which is outside 0..2.
        if (nextIndex !in reordered.indices) {
            return
        }

        // Remove then insert swaps neighbours: for [A,B,C], moving B up removes index 1 to give
        // [A,C], then inserting at 0 gives [B,A,C].
        val moved = reordered.removeAt(currentIndex)
        reordered.add(nextIndex, moved)

        val now = Instant.now().toString()
        val updatedVolumes = doc.writing.volumes.map { volume ->
            if (volume.id == activeVolume.id) {
                volume.copy(
                    chapters = reordered,
                    updatedAt = now,
                )
            } else {
                volume
            }
        }

        val updated = doc.copy(
            writing = doc.writing.copy(
                volumes = updatedVolumes,
                activeVolumeId = activeVolume.id,
                activeChapterId = chapter.id,
            ),
        )
        persistWriting(updated, true, R.string.chapter_reordered)
    }

    private fun openChapter(chapter: WritingChapter) {
        // The chapter id goes under the literal key "chapter_id", alongside the shared project id
        // key.
        startActivity(
            Intent(this, ChapterEditorActivity::class.java)
                .putExtra(EXTRA_PROJECT_ID, projectId)
                .putExtra("chapter_id", chapter.id),
        )
    }

    /**
     * Saves the document under the "writing" argument on a worker thread. loadedDocument is
     * replaced only after success; on failure it keeps its previous value and the error is shown,
     * but the screen stays open.
     */
    private fun persistWriting(document: ProjectDocument, showToast: Boolean, successMessage: Int = R.string.writing_saved, reRenderAfterSave: Boolean = true) {
        setLoading(true)
        thread {
            try {
                ApiClient.saveProjectDocument(this, document, "writing")
                loadedDocument = document
                runOnUiThread {
                    if (reRenderAfterSave) {
                        renderDocument(document)
                    }
                    setLoading(false)
                    if (showToast) {
                        Toast.makeText(this, successMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (err: Exception) {
                runOnUiThread {
                    setLoading(false)
                    Toast.makeText(this, err.message ?: getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Progress visibility also serves reorderChapter as its busy flag, since the adapter's
        // move buttons are not disabled here.
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.addVolumeButton.isEnabled = !isLoading
        binding.addChapterButton.isEnabled = !isLoading
        binding.emptyAddVolumeButton.isEnabled = !isLoading
        binding.emptyAddChapterButton.isEnabled = !isLoading
        binding.volumeSelect.isEnabled = !isLoading
        binding.volumeLabelInput.isEnabled = !isLoading
    }
}
