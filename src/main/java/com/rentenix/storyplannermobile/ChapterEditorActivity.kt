/*
 * Edits one chapter of a project's writing document. The whole project document is loaded on a
 * worker thread, a volume and chapter are picked from it, and the form is filled. Save, move and
 * delete each build a new copy of the loaded document that changes only the affected volumes, then
 * pass it to persist, which saves it on a worker thread. loadedDocument, activeVolume and
 * activeChapter are set by the load and read by every action, so actions return silently until the
 * load succeeds.
 */
package com.rentenix.storyplannermobile

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.rentenix.storyplannermobile.databinding.ActivityChapterEditorBinding
import java.time.Instant
import kotlin.concurrent.thread

class ChapterEditorActivity : AppCompatActivity() {
  companion object {
    const val EXTRA_CHAPTER_ID = "chapter_id"
  }

  private lateinit var binding: ActivityChapterEditorBinding
  private lateinit var projectId: String
  private var chapterId: String? = null
  private var loadedDocument: ProjectDocument? = null
  private var activeVolume: WritingVolume? = null
  private var activeChapter: WritingChapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityChapterEditorBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // A missing or blank project_id extra falls back to "default".
    projectId = intent.getStringExtra("project_id").orEmpty().ifBlank { "default" }
    chapterId = intent.getStringExtra(EXTRA_CHAPTER_ID)

    binding.topAppBar.setNavigationOnClickListener { finish() }
    binding.saveButton.setOnClickListener { saveChapter() }
    binding.deleteButton.setOnClickListener { deleteChapter() }
    // The position indexes the list of volumes other than the current one, so moveChapterToVolume
    // must filter in the same order as configureVolumeMoveOptions.
    binding.moveVolumeSelect.setOnItemClickListener { _, _, position, _ ->
      moveChapterToVolume(position)
    }

    loadChapter()
  }

  private fun loadChapter() {
    setLoading(true)
    // The document is fetched off the main thread, and every view change is posted back with
    // runOnUiThread.
    thread {
      try {
        val document = ApiClient.loadProjectDocument(this, projectId)
        // Prefer the volume holding the requested chapter, otherwise the active volume
        val volume = document.writing.volumes.firstOrNull { volume ->
          volume.chapters.any { it.id == chapterId }
        } ?: document.writing.activeVolume
        // If chapterId is null or not found, the volume's first chapter is used. An empty volume
        // yields null, which leaves the form blank and hides delete.
        val chapter = volume?.chapters?.firstOrNull { it.id == chapterId } ?: volume?.chapters?.firstOrNull()

        loadedDocument = document
        activeVolume = volume
        activeChapter = chapter

        runOnUiThread {
          binding.topAppBar.title = chapter?.displayTitle() ?: getString(R.string.edit_chapter)
          binding.projectMeta.text = document.title.ifBlank { getString(R.string.untitled_project) }
          binding.chapterLabelInput.setText(chapter?.label.orEmpty())
          binding.chapterTitleInput.setText(chapter?.title.orEmpty())
          binding.chapterBodyInput.setText(chapter?.plainText().orEmpty())
          binding.wordCount.text = getString(R.string.chapter_word_count, chapter?.computedWordCount() ?: 0)
          binding.deleteButton.visibility = if (chapter == null) View.GONE else View.VISIBLE
          configureVolumeMoveOptions(document, volume)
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

  private fun saveChapter() {
    val document = loadedDocument ?: return
    val volume = activeVolume ?: return
    val current = activeChapter ?: return
    val now = Instant.now().toString()
    val body = binding.chapterBodyInput.text?.toString().orEmpty()
    // The word count splits the raw typed body on whitespace: "  one two\nthree " gives 3, and an
    // empty body gives 0 because the single blank piece is dropped. Escaping before converting to
    // HTML keeps a typed "<" as literal text.
    val updated = current.copy(
      label = binding.chapterLabelInput.text?.toString().orEmpty().trim(),
      title = binding.chapterTitleInput.text?.toString().orEmpty().trim(),
      // Stored as HTML, with the typed text escaped and line breaks kept as <br>
      text = Html.toHtml(
        Html.fromHtml(TextUtils.htmlEncode(body).replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY),
        Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE,
      ),
      wordCount = body.trim().split(Regex("\\s+")).count { it.isNotBlank() },
      updatedAt = now,
    )

    // Only the volume holding the chapter is replaced, with its updatedAt bumped, and the active
    // ids are pointed at this chapter.
    val nextDocument = document.copy(
      writing = document.writing.copy(
        volumes = document.writing.volumes.map { existingVolume ->
          if (existingVolume.id != volume.id) {
            existingVolume
          } else {
            existingVolume.copy(
              chapters = existingVolume.chapters.map { if (it.id == updated.id) updated else it },
              updatedAt = now,
            )
          }
        },
        activeVolumeId = volume.id,
        activeChapterId = updated.id,
      ),
    )
    persist(nextDocument)
  }

  private fun configureVolumeMoveOptions(document: ProjectDocument, currentVolume: WritingVolume?) {
    // The current volume is excluded; when currentVolume is null, every volume is a target.
    val targets = document.writing.volumes.filter { it.id != currentVolume?.id }
    if (targets.isEmpty()) {
      binding.moveVolumeLayout.visibility = View.GONE
      // Passing false sets the text without filtering the dropdown.
      binding.moveVolumeSelect.setText(getString(R.string.move_chapter_disabled), false)
      return
    }

    binding.moveVolumeLayout.visibility = View.VISIBLE
    binding.moveVolumeSelect.setAdapter(
      ArrayAdapter(this, android.R.layout.simple_list_item_1, targets.map { it.displayTitle() }),
    )
    // Clears the field so that no target appears selected.
    binding.moveVolumeSelect.setText("", false)
  }

  private fun moveChapterToVolume(position: Int) {
    val document = loadedDocument ?: return
    val sourceVolume = activeVolume ?: return
    val chapter = activeChapter ?: return
    val targets = document.writing.volumes.filter { it.id != sourceVolume.id }
    // An out-of-range position leaves the document unchanged.
    val targetVolume = targets.getOrNull(position) ?: return
    val now = Instant.now().toString()
    val movedChapter = chapter.copy(updatedAt = now)

    val nextDocument = document.copy(
      writing = document.writing.copy(
        activeVolumeId = targetVolume.id,
        activeChapterId = movedChapter.id,
        volumes = document.writing.volumes.map { volume ->
          when (volume.id) {
            // For source A and target B, the chapter is removed from A and appended to the end of
            // B, and both volumes get the same updatedAt.
            sourceVolume.id -> volume.copy(chapters = volume.chapters.filterNot { it.id == chapter.id }, updatedAt = now)
            targetVolume.id -> volume.copy(chapters = volume.chapters + movedChapter, updatedAt = now)
            else -> volume
          }
        },
      ),
    )
    persist(nextDocument)
  }

  private fun deleteChapter() {
    val document = loadedDocument ?: return
    val volume = activeVolume ?: return
    val chapter = activeChapter ?: return
    val now = Instant.now().toString()
    val nextVolumes = document.writing.volumes.map { existingVolume ->
      if (existingVolume.id != volume.id) {
        existingVolume
      } else {
        existingVolume.copy(
          chapters = existingVolume.chapters.filterNot { it.id == chapter.id },
          updatedAt = now,
        )
      }
    }
    // After removal, the active chapter becomes the first chapter left in the same volume, or null
    // when that volume is now empty.
    val nextVolume = nextVolumes.firstOrNull { it.id == volume.id }
    val nextDocument = document.copy(
      writing = document.writing.copy(
        volumes = nextVolumes,
        activeVolumeId = volume.id,
        activeChapterId = nextVolume?.chapters?.firstOrNull()?.id,
      ),
    )
    persist(nextDocument, finishAfterSave = true)
  }

  /**
   * finishAfterSave defaults to true, so saves from save and move also close the screen after
   * success.
   */
  private fun persist(nextDocument: ProjectDocument, finishAfterSave: Boolean = true) {
    setLoading(true)
    thread {
      try {
        ApiClient.saveProjectDocument(this, nextDocument, "writing")
        // loadedDocument is replaced only after a successful save, so a failure keeps the previous
        // document and leaves the screen open.
        loadedDocument = nextDocument
        runOnUiThread {
          setLoading(false)
          Toast.makeText(this, R.string.writing_saved, Toast.LENGTH_SHORT).show()
          if (finishAfterSave) finish()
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
   * Disables every input and action while a load or save runs, so overlapping background calls
   * cannot be started from this screen.
   */
  private fun setLoading(isLoading: Boolean) {
    binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    binding.saveButton.isEnabled = !isLoading
    binding.deleteButton.isEnabled = !isLoading
    binding.chapterLabelInput.isEnabled = !isLoading
    binding.chapterTitleInput.isEnabled = !isLoading
    binding.chapterBodyInput.isEnabled = !isLoading
    binding.moveVolumeSelect.isEnabled = !isLoading
  }
}
