package com.rentenix.storyplannermobile

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class SectionEntryTest : AppTest() {
    private fun openFirstLocation(): SectionEntryEditorActivity {
        val list = launch(SectionEntryListActivity::class.java, "project_id" to "saga", "section_id" to "locations")
        click(rows(list, R.id.characterRecycler).single())
        return follow(list, SectionEntryEditorActivity::class.java)
    }

    private fun locations() = ApiClient.loadProjectDocument(app, "saga").entriesBySection.getValue("locations")

    @Test
    fun aLocationIsAddedEditedAndDeletedWithItsOwnFields() {
        signIn()
        saveProject("saga")
        val empty = launch(SectionEntryListActivity::class.java, "project_id" to "saga", "section_id" to "locations")
        assertEquals("Saga · Locations", toolbarTitle(empty))
        assertEquals("0 locations", text(empty, R.id.characterCount))
        assertEquals("No locations yet", text(empty, R.id.emptyTitle))

        click(empty, R.id.emptyAddButton)
        val add = follow(empty, SectionEntryEditorActivity::class.java)
        assertEquals("Add location", toolbarTitle(add))
        assertEquals("Part of", add.requireViewById<TextInputLayout>(R.id.field1Layout).hint)
        assertEquals("Details", add.requireViewById<TextInputLayout>(R.id.field3Layout).hint)
        assertEquals(View.GONE, add.requireViewById<View>(R.id.field4Layout).visibility)
        type(add, R.id.characterNameInput, "Harbour")
        type(add, R.id.roleInput, "Old Town")
        type(add, R.id.physicalInput, "Fog at dawn")
        click(add, R.id.saveButton)
        assertEquals(mapOf("parent" to "Old Town", "summary" to "", "details" to "Fog at dawn"), locations().single().fields)

        val list = launch(SectionEntryListActivity::class.java, "project_id" to "saga", "section_id" to "locations")
        assertEquals(listOf("Old Town"), rowTexts(list, R.id.characterRecycler, R.id.characterRole))
        assertEquals(listOf("No summary yet"), rowTexts(list, R.id.characterRecycler, R.id.characterSummary))

        val edit = openFirstLocation()
        assertEquals("Fog at dawn", text(edit, R.id.physicalInput))
        type(edit, R.id.summaryInput, "Where it starts")
        click(edit, R.id.saveButton)
        assertEquals("Where it starts", locations().single().fields["summary"])

        click(openFirstLocation(), R.id.deleteButton)
        assertEquals(emptyList<PlannerEntry>(), locations())
    }
}
