/*
 * One chapter; text is read as HTML, and a null or negative wordCount gets recomputed.
 */
package com.rentenix.storyplannermobile

data class WritingChapter(
  val id: String,
  val label: String,
  val title: String,
  val text: String,
  val wordCount: Int?,
  val styles: Map<String, String>,
  val createdAt: String?,
  val updatedAt: String?
)
