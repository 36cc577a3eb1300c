/*
 * Holds a project's notes, entries grouped by section id and writing state, next to separate
 * shell, notes, entries and writing JSON strings.
 */
package com.rentenix.storyplannermobile

data class ProjectDocument(
    val id: String,
    val storageKey: String,
    val title: String,
    val notes: String,
    val notesUpdatedAt: String?,
    val notesList: List<NoteItem>,
    val entriesBySection: Map<String, List<PlannerEntry>>,
    val writing: WritingState,
    val shellJson: String,
    val notesJson: String,
    val entriesJson: String,
    val writingJson: String,
) {
    /**
     * Empty when the map has no characters section.
     */
    val characters: List<PlannerEntry>
        get() = entriesBySection[EntrySection.CHARACTERS.id].orEmpty()
}
