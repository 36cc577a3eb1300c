/*
 * Volumes plus selected ids; null or unmatched ids fall back to the first entries.
 */
package com.rentenix.storyplannermobile

data class WritingState(
  val volumes: List<WritingVolume>,
  val activeVolumeId: String?,
  val activeChapterId: String?
)
