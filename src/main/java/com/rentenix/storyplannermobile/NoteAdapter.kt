/*
 * Shows notes as cards in a RecyclerView. submitList replaces the whole list and redraws every
 * row. Each row takes its title, save time and first body line from a NoteItem, falls back to
 * string resources when they are blank, null or empty, and passes that note to onOpen when tapped.
 */
package com.rentenix.storyplannermobile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenix.storyplannermobile.databinding.ItemNoteBinding

class NoteAdapter(
    private val onOpen: (NoteItem) -> Unit,
) : RecyclerView.Adapter<NoteAdapter.NoteViewHolder>() {
    /**
     * Owned by the adapter: submitList copies the notes in, so later changes to the caller's list
     * appear only after the next submit.
     */
    private val items = mutableListOf<NoteItem>()

    fun submitList(notes: List<NoteItem>) {
        items.clear()
        items.addAll(notes)
        // Redraws every row, since no per-item difference is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val binding = ItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class NoteViewHolder(
        private val binding: ItemNoteBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(note: NoteItem) {
            val context = binding.root.context
            // A title of only spaces counts as blank, so "  " shows the untitled text.
            binding.noteTitle.text = note.title.ifBlank { context.getString(R.string.untitled_note) }
            binding.noteMeta.text = note.updatedAt ?: context.getString(R.string.note_never_saved)
            // Only the body's first line is shown as the summary.
            binding.noteSummary.text = note.body.lineSequence().firstOrNull()
                ?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.note_empty_summary)
            // The button and the whole card both open the same note.
            binding.openButton.setOnClickListener { onOpen(note) }
            binding.root.setOnClickListener { onOpen(note) }
        }
    }
}
