/*
 * One planner entry: id, title, named text fields, optional timestamps.
 */
package com.rentenix.storyplannermobile

data class PlannerEntry(
    val id: String,
    val title: String,
    val fields: Map<String, String>,
    val createdAt: String?,
    val updatedAt: String?,
)
