/*
 * Describes one form field by its key, its label resource and a multiline flag that defaults to
 * single-line.
 */
package com.rentenix.storyplannermobile

data class EntryField(
    val key: String,
    val labelRes: Int,
    val multiline: Boolean = false
)
