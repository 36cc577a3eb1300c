/*
 * Renders WritingChapter rows in a RecyclerView using inflated ItemChapterBinding views.
 * submitList replaces the whole list and the active chapter id together, then redraws every row.
 * Each bound row shows the chapter's title, label and word count, and is dimmed unless it is the
 * active chapter. Taps on the row and on its move buttons go to the constructor callbacks. The
 * adapter never reorders items itself, so a new order appears only through the next submitList
 * call.
 */
package com.rentenix.storyplannermobile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenix.storyplannermobile.databinding.ItemChapterBinding

class ChapterAdapter(
    private val onOpen: (WritingChapter) -> Unit,
    private val onMoveUp: (WritingChapter) -> Unit,
    private val onMoveDown: (WritingChapter) -> Unit
) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {
    private val items = mutableListOf<WritingChapter>()
    private var activeChapterId: String? = null

    fun submitList(chapters: List<WritingChapter>, activeId: String?) {
        items.clear()
        items.addAll(chapters)
        activeChapterId = activeId
        // A full refresh is needed because the active highlight and the first/last button states
        // of rows whose chapters did not change can still change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val binding = ItemChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class ChapterViewHolder(private val binding: ItemChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(chapter: WritingChapter, position: Int) {
            binding.chapterName.text = chapter.displayTitle()
            val words = chapter.computedWordCount()
            binding.chapterMeta.text = chapter.label.ifBlank {
                binding.root.context.getString(R.string.chapter_label_empty)
            }
            binding.chapterSummary.text = if (words > 0) {
                binding.root.context.getString(R.string.chapter_word_count, words)
            } else {
                binding.root.context.getString(R.string.chapter_empty_summary)
            }
            val active = chapter.id == activeChapterId
            binding.root.alpha = if (active) 1f else 0.92f
            // Edge rows disable any move that would leave the list: with three items, row 0 has up
            // disabled and row 2 has down disabled.
            binding.moveUpButton.isEnabled = position > 0
            binding.moveDownButton.isEnabled = position < items.lastIndex
            binding.moveUpButton.setOnClickListener { onMoveUp(chapter) }
            binding.moveDownButton.setOnClickListener { onMoveDown(chapter) }
            binding.root.setOnClickListener { onOpen(chapter) }
        }
    }
}
