/*
 * Holds one note's text, display state, timestamps and optional image reference.
 */
package com.rentenix.storyplannermobile

data class NoteItem(
    val id: String,
    val title: String,
    val body: String,
    val collapsed: Boolean,
    val createdAt: String?,
    val updatedAt: String?,
    val imageRef: String?
)
