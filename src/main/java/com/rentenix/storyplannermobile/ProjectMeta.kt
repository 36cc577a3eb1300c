/*
 * Project index entry: unique id, display name and last-update timestamp.
 */
package com.rentenix.storyplannermobile

data class ProjectMeta(
    val id: String,
    val name: String,
    val updatedAt: String,
)
