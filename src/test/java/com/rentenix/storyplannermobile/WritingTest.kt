package com.rentenix.storyplannermobile

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class WritingTest : AppTest() {
    private fun writing() = ApiClient.loadProjectDocument(app, "saga").writing

    @Test
    fun volumesAndChaptersAreAddedMovedSwitchedAndRelabelled() {
        signIn()
        saveProject("saga")
        val screen = launch(WritingActivity::class.java, "project_id" to "saga")
        assertEquals("No volumes yet", text(screen, R.id.emptyTitle))

        click(screen, R.id.addChapterButton)
        click(screen, R.id.addChapterButton)
        val first = writing().volumes.single()
        assertEquals("Vol. 1", first.label)
        assertEquals(listOf("Ch. 01", "Ch. 02"), first.chapters.map { it.title })
        assertEquals(listOf("Ch. 01", "Ch. 02"), rowTexts(screen, R.id.chapterRecycler, R.id.chapterName))

        click(rows(screen, R.id.chapterRecycler)[1].requireViewById(R.id.moveUpButton))
        assertEquals(listOf("Ch. 02", "Ch. 01"), writing().volumes.single().chapters.map { it.title })
        // A move tapped while the new chapter is still being saved must not save over it.
        val toasts = ShadowToast.shownToastCount()
        screen.requireViewById<View>(R.id.addChapterButton).performClick()
        click(rows(screen, R.id.chapterRecycler)[1].requireViewById(R.id.moveUpButton))
        assertEquals(listOf("Ch. 02", "Ch. 01", "Ch. 03"), writing().volumes.single().chapters.map { it.title })
        assertEquals("saves made", toasts + 1, ShadowToast.shownToastCount())

        val label = screen.requireViewById<EditText>(R.id.volumeLabelInput)
        label.setText("Book One")
        label.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals("Book One", writing().volumes.single().label)

        click(screen, R.id.addVolumeButton)
        assertEquals(listOf("Book One", "Vol. 2"), writing().volumes.map { it.label })
        assertEquals(writing().volumes[1].id, writing().activeVolumeId)
        assertEquals("2 volumes · 3 chapters", text(screen, R.id.projectMeta))

        screen.requireViewById<AutoCompleteTextView>(R.id.volumeSelect).onItemClickListener.onItemClick(null, null, 0, 0)
        settle()
        assertEquals(first.id, writing().activeVolumeId)
        assertEquals("3 chapters · 0 words", text(screen, R.id.chapterCount))
        click(rows(screen, R.id.chapterRecycler)[0])
        assertEquals(first.chapters[1].id, follow(screen, ChapterEditorActivity::class.java).intent.getStringExtra("chapter_id"))
    }

    @Test
    fun chapterEditorSavesHtmlWithWordCountMovesAndDeletes() {
        signIn()
        saveProject("saga") {
            it.copy(writing = WritingState(listOf(
                WritingVolume("v1", "Vol. 1", "", listOf(chapter("c1", "<p>Old text</p>"), chapter("c2")), null, null),
                WritingVolume("v2", "Vol. 2", "", emptyList(), null, null),
            ), null, null))
        }
        fun open() = launch(ChapterEditorActivity::class.java, "project_id" to "saga", "chapter_id" to "c1")

        val editor = open()
        assertEquals("Old text", text(editor, R.id.chapterBodyInput).trim())
        assertEquals("2 words", text(editor, R.id.wordCount))
        type(editor, R.id.chapterLabelInput, "Prologue")
        type(editor, R.id.chapterBodyInput, "It  began\nat <night> &amp; day")
        click(editor, R.id.saveButton)
        assertTrue(editor.isFinishing)
        val saved = writing().volumes[0].chapters[0]
        assertEquals("Prologue", saved.label)
        assertEquals(6, saved.wordCount)
        assertTrue(saved.text, saved.text.contains("began<br>"))
        assertTrue(saved.text, saved.plainText().contains("at <night> &amp; day"))

        open().requireViewById<AutoCompleteTextView>(R.id.moveVolumeSelect).onItemClickListener.onItemClick(null, null, 0, 0)
        settle()
        assertEquals(listOf(listOf("c2"), listOf("c1")), writing().volumes.map { v -> v.chapters.map { it.id } })
        assertEquals("v2", writing().activeVolumeId)

        click(open(), R.id.deleteButton)
        assertEquals(listOf(listOf("c2"), emptyList()), writing().volumes.map { v -> v.chapters.map { it.id } })
    }
}
