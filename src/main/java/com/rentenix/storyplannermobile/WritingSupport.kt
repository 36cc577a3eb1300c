/*
 * Derives the selected volume and chapter from a WritingState, picks display titles with
 * fallbacks, and turns chapter HTML into plain text for word counting. The selection resolves the
 * volume first, then the chapter within that volume.
 */
package com.rentenix.storyplannermobile

import android.text.Html

val WritingState.activeVolume: WritingVolume?
  get() {
    if (volumes.isEmpty()) return null
    val target = activeVolumeId ?: volumes.firstOrNull()?.id
    // An activeVolumeId matching no volume still yields the first volume rather than null.
    return volumes.firstOrNull { it.id == target } ?: volumes.firstOrNull()
  }

val WritingState.activeChapter: WritingChapter?
  get() {
    val volume = activeVolume ?: return null
    if (volume.chapters.isEmpty()) return null
    val target = activeChapterId ?: volume.chapters.firstOrNull()?.id
    return volume.chapters.firstOrNull { it.id == target } ?: volume.chapters.firstOrNull()
  }

fun WritingChapter.displayTitle(): String {
  // Chapters prefer title over label, while volumes below prefer label over title.
  return title.ifBlank { label.ifBlank { "Untitled chapter" } }
}

fun WritingVolume.displayTitle(): String {
  return label.ifBlank { title.ifBlank { "Untitled volume" } }
}

fun WritingChapter.plainText(): String {
  return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
}

fun WritingChapter.computedWordCount(): Int {
  // A stored non-negative count wins; otherwise count words in the rendered text.
  wordCount?.takeIf { it >= 0 }?.let { return it }
  return plainText()
    .trim()
    .split(Regex("\\s+"))
    .filter { it.isNotBlank() }
    .size
}
