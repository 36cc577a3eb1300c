/*
 * One volume and its chapters; displayTitle prefers label, then title.
 */
package com.rentenix.storyplannermobile

data class WritingVolume(
  val id: String,
  val label: String,
  val title: String,
  val chapters: List<WritingChapter>,
  val createdAt: String?,
  val updatedAt: String?
)
