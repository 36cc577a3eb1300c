package com.rentenix.storyplannermobile

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NoteTest : AppTest() {
    private fun openFirstNote(): NoteEditorActivity {
        val list = launch(NoteListActivity::class.java, "project_id" to "saga")
        click(rows(list, R.id.noteRecycler).single().requireViewById(R.id.openButton))
        return follow(list, NoteEditorActivity::class.java)
    }

    @Test
    fun aNoteIsAddedEditedAndDeleted() {
        signIn()
        saveProject("saga")
        val empty = launch(NoteListActivity::class.java, "project_id" to "saga")
        assertEquals("0 notes", text(empty, R.id.projectMeta))
        assertEquals(View.VISIBLE, empty.requireViewById<View>(R.id.emptyState).visibility)

        click(empty, R.id.addNoteButton)
        val add = follow(empty, NoteEditorActivity::class.java)
        assertEquals("Add note", toolbarTitle(add))
        type(add, R.id.noteTitleInput, "Plan")
        type(add, R.id.noteBodyInput, "Act one\nAct two")
        click(add, R.id.saveButton)
        assertTrue(add.isFinishing)

        val list = launch(NoteListActivity::class.java, "project_id" to "saga")
        assertEquals("1 note", text(list, R.id.projectMeta))
        assertEquals(listOf("Act one"), rowTexts(list, R.id.noteRecycler, R.id.noteSummary))

        val edit = openFirstNote()
        assertEquals("Act one\nAct two", text(edit, R.id.noteBodyInput))
        type(edit, R.id.noteTitleInput, "Plan B")
        click(edit, R.id.saveButton)
        val saved = ApiClient.loadProjectDocument(app, "saga")
        assertEquals(listOf("Plan B"), saved.notesList.map { it.title })
        assertEquals(saved.notesList.single().updatedAt, saved.notesUpdatedAt)

        click(openFirstNote(), R.id.deleteButton)
        assertEquals(emptyList<NoteItem>(), ApiClient.loadProjectDocument(app, "saga").notesList)
    }
}
