package com.rentenix.storyplannermobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ProjectSectionsActivityTest : AppTest() {
    private fun entry(id: String) = PlannerEntry(id, id, emptyMap(), null, null)

    @Test
    fun sectionsShowTheNotesFirstLineAndCountsAndOpenEachScreen() {
        signIn()
        saveProject("saga") {
            it.copy(
                notes = "Opening line\nmore",
                entriesBySection = it.entriesBySection + ("characters" to listOf(entry("a"), entry("b"))) + ("plot" to listOf(entry("p"))),
                writing = WritingState(listOf(
                    WritingVolume("v1", "Vol. 1", "", listOf(chapter("c1"), chapter("c2")), null, null),
                    WritingVolume("v2", "Vol. 2", "", listOf(chapter("c3")), null, null),
                ), null, null),
            )
        }
        val sections = launch(ProjectSectionsActivity::class.java, "project_id" to "saga")
        assertEquals("Saga", text(sections, R.id.projectTitle))
        assertEquals("Opening line", text(sections, R.id.notesSummary))
        assertEquals("2 characters", text(sections, R.id.charactersSummary))
        assertEquals("0 settings", text(sections, R.id.settingsSummary))
        assertEquals("0 locations", text(sections, R.id.locationsSummary))
        assertEquals("1 plot beat", text(sections, R.id.plotSummary))
        assertEquals("3 chapters", text(sections, R.id.writingSummary))

        click(sections, R.id.locationsCard)
        assertEquals("locations", follow(sections, SectionEntryListActivity::class.java).intent.getStringExtra("section_id"))
        click(sections, R.id.notesButton)
        follow(sections, NoteListActivity::class.java)
        click(sections, R.id.writingCard)
        assertEquals("saga", follow(sections, WritingActivity::class.java).intent.getStringExtra("project_id"))
    }

    @Test
    fun aRefusedLoadShowsTheServersDetailAndCloses() {
        val sections = launch(ProjectSectionsActivity::class.java, "project_id" to "saga")
        assertEquals("Not signed in", ShadowToast.getTextOfLatestToast())
        assertTrue(sections.isFinishing)
    }

    @Test
    fun titleOpensTheProjectEditorWhichRenamesTheProject() {
        signIn()
        saveProject("saga")
        val sections = launch(ProjectSectionsActivity::class.java, "project_id" to "saga")
        click(sections, R.id.projectTitle)
        val editor = follow(sections, ProjectEditorActivity::class.java)
        type(editor, R.id.projectTitleInput, " Saga Reborn ")
        type(editor, R.id.notesInput, "New notes")
        click(editor, R.id.saveButton)

        val saved = ApiClient.loadProjectDocument(app, "saga")
        assertEquals("Saga Reborn", saved.title)
        assertEquals("New notes", saved.notes)
        assertEquals("Saved at ${saved.notesUpdatedAt}", text(editor, R.id.saveStatus))
        assertEquals(listOf("Saga Reborn"), ApiClient.loadProjectIndex(app).map { it.name })
        assertEquals(saved.notesUpdatedAt, ApiClient.loadProjectIndex(app).single().updatedAt)
    }
}
