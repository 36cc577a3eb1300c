/*
 * Shows one section's planner entries as cards in a RecyclerView. `submitList` replaces the held
 * list and redraws everything. Each holder uses the section fixed at construction to choose the
 * fallback title and the two supporting lines. Tapping either the card or its open button passes
 * the bound entry to `onOpen`.
 */
package com.rentenix.storyplannermobile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenix.storyplannermobile.databinding.ItemCharacterBinding

class SectionEntryAdapter(
    private val section: EntrySection,
    private val onOpen: (PlannerEntry) -> Unit
) : RecyclerView.Adapter<SectionEntryAdapter.EntryViewHolder>() {
    /**
     * The adapter keeps its own copy of the list, so later changes to the list passed to
     * `submitList` are not shown until it is called again.
     */
    private val items = mutableListOf<PlannerEntry>()

    fun submitList(entries: List<PlannerEntry>) {
        items.clear()
        items.addAll(entries)
        // Every row is rebound with no diffing, so callers can pass a whole fresh list on each
        // reload.
        notifyDataSetChanged()
    }

    inner class EntryViewHolder(private val binding: ItemCharacterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entry: PlannerEntry) {
            // A blank title, such as "" or "   ", falls back to the untitled string for this
            // section.
            val titleFallback = when (section) {
                EntrySection.CHARACTERS -> R.string.untitled_character
                EntrySection.SETTINGS -> R.string.untitled_setting
                EntrySection.LOCATIONS -> R.string.untitled_location
                EntrySection.PLOT -> R.string.untitled_plot
            }
            binding.characterName.text = entry.title.ifBlank { binding.root.context.getString(titleFallback) }
            binding.characterRole.text = firstSupportingLine(entry)
            binding.characterSummary.text = secondSupportingLine(entry)
            // Both listeners are set again on every bind, so a recycled holder always opens the
            // entry it currently shows, not one it showed before.
            binding.openButton.setOnClickListener { onOpen(entry) }
            binding.root.setOnClickListener { onOpen(entry) }
        }

        private fun firstSupportingLine(entry: PlannerEntry): String {
            val context = binding.root.context
            return when (section) {
                // The field key depends on the section: role, type, parent or act. A missing key
                // (null) and a blank value both show the same empty placeholder.
                EntrySection.CHARACTERS -> entry.fields["role"]?.ifBlank { context.getString(R.string.character_role_empty) } ?: context.getString(R.string.character_role_empty)
                EntrySection.SETTINGS -> entry.fields["type"]?.ifBlank { context.getString(R.string.setting_type_empty) } ?: context.getString(R.string.setting_type_empty)
                EntrySection.LOCATIONS -> entry.fields["parent"]?.ifBlank { context.getString(R.string.location_parent_empty) } ?: context.getString(R.string.location_parent_empty)
                EntrySection.PLOT -> entry.fields["act"]?.ifBlank { context.getString(R.string.plot_act_empty) } ?: context.getString(R.string.plot_act_empty)
            }
        }

        private fun secondSupportingLine(entry: PlannerEntry): String {
            val context = binding.root.context
            return when (section) {
                // Every section reads the same "summary" key. Only the placeholder text differs
                // per section.
                EntrySection.CHARACTERS -> entry.fields["summary"]?.ifBlank { context.getString(R.string.character_summary_empty) } ?: context.getString(R.string.character_summary_empty)
                EntrySection.SETTINGS -> entry.fields["summary"]?.ifBlank { context.getString(R.string.setting_summary_empty) } ?: context.getString(R.string.setting_summary_empty)
                EntrySection.LOCATIONS -> entry.fields["summary"]?.ifBlank { context.getString(R.string.location_summary_empty) } ?: context.getString(R.string.location_summary_empty)
                EntrySection.PLOT -> entry.fields["summary"]?.ifBlank { context.getString(R.string.plot_summary_empty) } ?: context.getString(R.string.plot_summary_empty)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
        // The parent is passed for layout params with attachToRoot false, because RecyclerView
        // attaches the row itself.
        val binding = ItemCharacterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EntryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
