/*
 * Shows the signed-in user's projects and lets them create or open a project, log out, or change
 * the server address. ApiClient and SessionStore calls run on threads started with thread, and
 * every view change is posted back through runOnUiThread. loadProjects fills the shared projects
 * field; createProject reads it to keep new ids unique, then replaces it with the reloaded index.
 * Both a tapped project and a newly created one go through openProject, which records the id
 * before starting ProjectSectionsActivity. A missing user or a logout sends the app to
 * LoginActivity and finishes this screen.
 */
package com.rentenix.storyplannermobile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenix.storyplannermobile.databinding.ActivityProjectListBinding
import java.time.Instant
import kotlin.concurrent.thread

class ProjectListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProjectListBinding
    /**
     * Set by loadProjects on its worker thread; null means not yet loaded or no session.
     */
    private var currentUser: CurrentUser? = null
    /**
     * Last loaded project index; createProject checks candidate ids against it and then replaces
     * it.
     */
    private var projects: List<ProjectMeta> = emptyList()
    /**
     * openProject is handed to the adapter as its callback for a chosen project.
     */
    private val adapter = ProjectAdapter(::openProject)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.projectRecycler.layoutManager = LinearLayoutManager(this)
        binding.projectRecycler.adapter = adapter

        binding.topAppBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_logout -> {
                    doLogout()
                    true
                }

                R.id.action_change_server_native -> {
                    showServerDialog()
                    true
                }

                else -> false
            }
        }

        binding.createProjectButton.setOnClickListener { showCreateProjectDialog() }
        binding.emptyCreateButton.setOnClickListener { showCreateProjectDialog() }

        loadProjects()
    }

    private fun loadProjects() {
        setLoading(true)
        // Runs the ApiClient calls off the main thread; all view updates below go through
        // runOnUiThread.
        thread {
            try {
                currentUser = ApiClient.getCurrentUser(this)
                // With no user, the index is never loaded and the screen is replaced by login, so
                // the loading indicator is left on.
                if (currentUser == null) {
                    goToLogin()
                    return@thread
                }

                val index = ApiClient.loadProjectIndex(this)
                // An empty index still yields one "default" entry, so after a successful load the
                // list shows and the empty state stays hidden.
                val projectList = if (index.isEmpty()) {
                    listOf(ProjectMeta("default", "Default project", ""))
                } else {
                    index
                }
                projects = projectList

                runOnUiThread {
                    binding.welcomeLabel.text = getString(R.string.project_list_welcome, currentUser?.username.orEmpty())
                    adapter.submitList(projectList)
                    binding.emptyState.visibility = if (projectList.isEmpty()) View.VISIBLE else View.GONE
                    binding.projectRecycler.visibility = if (projectList.isEmpty()) View.GONE else View.VISIBLE
                    setLoading(false)
                }
            } catch (err: Exception) {
                runOnUiThread {
                    binding.emptyState.visibility = View.VISIBLE
                    binding.emptyTitle.text = getString(R.string.generic_error)
                    binding.emptyMessage.text = err.message ?: getString(R.string.generic_error)
                    binding.projectRecycler.visibility = View.GONE
                    setLoading(false)
                }
            }
        }
    }

    private fun showCreateProjectDialog() {
        val input = EditText(this).apply {
            hint = getString(R.string.new_project_hint)
        }

        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.create_project)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.create_project, null)
            .show()

        // The positive button's listener is set after show(), replacing the builder's null
        // listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val raw = input.text?.toString().orEmpty().trim()
            // Blank or whitespace-only input becomes "Untitled project".
            val name = raw.ifBlank { "Untitled project" }
            createProject(name)
            dialog.dismiss()
        }
    }

    private fun createProject(name: String) {
        setLoading(true)
        thread {
            try {
                // Lowercases, turns each run of non-alphanumerics into one dash and trims edge
                // dashes: "My Story!" gives "my-story", and "!!!" gives "project".
                val baseSlug = name.lowercase()
                    .replace(Regex("[^a-z0-9]+"), "-")
                    .trim('-')
                    .ifBlank { "project" }
                // Append a numeric suffix until the id is not taken by an existing project
                var id = baseSlug
                var suffix = 1
                // If "my-story" and "my-story-1" already exist, the loop settles on "my-story-2".
                while (projects.any { it.id == id }) {
                    id = "$baseSlug-${suffix++}"
                }

                // The same timestamp goes into the document's notesUpdatedAt and the index entry's
                // updatedAt, so the two match.
                val createdAt = isoNow()
                val document = ApiClient.createEmptyProject(id, name)
                ApiClient.saveProjectDocument(this, document.copy(notesUpdatedAt = createdAt))
                // The index entry is written only after the document is saved, so a failed save
                // leaves no entry.
                ApiClient.upsertProjectMeta(this, id, name, createdAt)
                projects = ApiClient.loadProjectIndex(this)
                SessionStore.saveLastProjectId(this, id)
                // Opens the new project straight away, using the name and timestamp just written.
                openProject(ProjectMeta(id = id, name = name, updatedAt = createdAt))
                runOnUiThread { setLoading(false) }
            } catch (err: Exception) {
                runOnUiThread {
                    setLoading(false)
                    binding.emptyState.visibility = View.VISIBLE
                    binding.emptyTitle.text = getString(R.string.generic_error)
                    binding.emptyMessage.text = err.message ?: getString(R.string.generic_error)
                }
            }
        }
    }

    private fun openProject(project: ProjectMeta) {
        SessionStore.saveLastProjectId(this, project.id)
        val intent = Intent(this, ProjectSectionsActivity::class.java)
            .putExtra("project_id", project.id)
        startActivity(intent)
    }

    private fun doLogout() {
        setLoading(true)
        thread {
            // Logout errors are swallowed so the user still reaches the login screen.
            try { ApiClient.logout(this) } catch (_: Exception) {}
            goToLogin()
        }
    }

    private fun goToLogin() {
        runOnUiThread {
            // finish() removes this screen, so Back from login does not return to it.
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    private fun showServerDialog() {
        val input = EditText(this).apply {
            setText(ServerConfig.getServerUrl(this@ProjectListActivity))
            hint = "https://storyplanner.example"
            setSelection(text.length)
        }
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.server_dialog_title)
            .setMessage(R.string.server_dialog_message)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.save_and_connect, null)
            .show()
        // Overriding the listener keeps the dialog open when the input is rejected.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val url = input.text?.toString().orEmpty().trim()
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                return@setOnClickListener
            }
            ServerConfig.saveServerUrl(this, url)
            dialog.dismiss()
            // Reloads the user and project index from the newly saved server.
            loadProjects()
        }
    }

    /**
     * Disables the main create button while work is in progress.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.createProjectButton.isEnabled = !isLoading
    }

    /**
     * Instant.toString() gives an ISO-8601 UTC timestamp.
     */
    private fun isoNow(): String = Instant.now().toString()
}
