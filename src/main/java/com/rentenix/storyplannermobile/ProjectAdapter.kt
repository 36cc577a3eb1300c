/*
 * Shows ProjectMeta rows in a RecyclerView and passes the tapped project to onOpen. submitList
 * replaces the backing list and redraws every row. Each row binds the name, a status line built
 * from updatedAt, and the same handler on both the open button and the whole row.
 */
package com.rentenix.storyplannermobile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentenix.storyplannermobile.databinding.ItemProjectBinding

class ProjectAdapter(
    private val onOpen: (ProjectMeta) -> Unit,
) : RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder>() {
    private val items = mutableListOf<ProjectMeta>()

    fun submitList(projects: List<ProjectMeta>) {
        items.clear()
        items.addAll(projects)
        // Every row redraws because the list is swapped wholesale, with no per-item diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val binding = ItemProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ProjectViewHolder(
        private val binding: ItemProjectBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(project: ProjectMeta) {
            binding.projectName.text = project.name
            // A blank updatedAt, whether empty or whitespace only, shows the fixed text rather
            // than an empty date.
            binding.projectMeta.text = if (project.updatedAt.isBlank()) {
                "Saved project"
            } else {
                "Updated ${project.updatedAt}"
            }
            binding.openButton.setOnClickListener { onOpen(project) }
            binding.root.setOnClickListener { onOpen(project) }
        }
    }
}
