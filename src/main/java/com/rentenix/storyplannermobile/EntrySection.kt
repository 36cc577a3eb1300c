/*
 * Lists the four kinds of planner entries. Each kind ties a string id and a display label to its
 * string resources for the empty state and for the add, edit, save and delete actions. Each also
 * carries a plural resource for counts and the ordered fields of its form. fromId maps an id
 * string back to a constant, so changing an id stops values that still hold the old id from
 * resolving to it.
 */
package com.rentenix.storyplannermobile

/**
 * The constructor arguments are positional, so each constant must list its resources in exactly
 * this order; swapping two Int resources compiles but shows the wrong text.
 */
enum class EntrySection(
    val id: String,
    val label: String,
    val emptyTitleRes: Int,
    val emptyMessageRes: Int,
    val addLabelRes: Int,
    val editLabelRes: Int,
    val saveLabelRes: Int,
    val deleteLabelRes: Int,
    val countPluralRes: Int,
    val fields: List<EntryField>
) {
    /**
     * In every section only the first field is single-line, and the rest pass true for multiline.
     * Keys such as summary repeat across sections, so a key is unique only within one section's
     * list.
     */
    CHARACTERS(
        "characters",
        "Characters",
        R.string.no_characters_title,
        R.string.no_characters_message,
        R.string.add_character,
        R.string.edit_character,
        R.string.save_character,
        R.string.delete_character,
        R.plurals.character_count,
        listOf(
            EntryField("role", R.string.character_role_hint),
            EntryField("summary", R.string.character_summary_hint, true),
            EntryField("physical", R.string.character_physical_hint, true),
            EntryField("motivation", R.string.character_motivation_hint, true),
            EntryField("conflict", R.string.character_conflict_hint, true)
        )
    ),
    SETTINGS(
        "settings",
        "Settings",
        R.string.no_settings_title,
        R.string.no_settings_message,
        R.string.add_setting,
        R.string.edit_setting,
        R.string.save_setting,
        R.string.delete_setting,
        R.plurals.setting_count,
        listOf(
            EntryField("type", R.string.setting_type_hint),
            EntryField("summary", R.string.setting_summary_hint, true),
            EntryField("tone", R.string.setting_tone_hint, true),
            EntryField("history", R.string.setting_history_hint, true)
        )
    ),
    LOCATIONS(
        "locations",
        "Locations",
        R.string.no_locations_title,
        R.string.no_locations_message,
        R.string.add_location,
        R.string.edit_location,
        R.string.save_location,
        R.string.delete_location,
        R.plurals.location_count,
        listOf(
            EntryField("parent", R.string.location_parent_hint),
            EntryField("summary", R.string.location_summary_hint, true),
            EntryField("details", R.string.location_details_hint, true)
        )
    ),
    PLOT(
        "plot",
        "Plot beats",
        R.string.no_plot_title,
        R.string.no_plot_message,
        R.string.add_plot,
        R.string.edit_plot,
        R.string.save_plot,
        R.string.delete_plot,
        R.plurals.plot_count,
        listOf(
            EntryField("act", R.string.plot_act_hint),
            EntryField("summary", R.string.plot_summary_hint, true),
            EntryField("stakes", R.string.plot_stakes_hint, true),
            EntryField("notes", R.string.plot_notes_hint, true)
        )
    );

    /**
     * Matching uses equality on the exact id, so it is case-sensitive: the label "Characters" and
     * null both resolve to CHARACTERS because only the lowercase id matches.
     */
    companion object {
        // Unknown or missing ids fall back to CHARACTERS
        fun fromId(id: String?): EntrySection =
            entries.firstOrNull { it.id == id } ?: CHARACTERS
    }
}
