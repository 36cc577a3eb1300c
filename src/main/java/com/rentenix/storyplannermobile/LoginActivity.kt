/*
 * Runs the sign-in screen: a worker thread asks ApiClient whether a session already exists and, if
 * so, opens ProjectListActivity; otherwise it asks whether the server needs bootstrapping and
 * relabels the screen for creating the first admin or for a normal login. The shared setupMode
 * flag then decides whether submitting calls bootstrap or login. Network calls run off the main
 * thread, and their results reach the views through runOnUiThread. Long-pressing the title changes
 * the server URL and reruns the check; a failure to build this screen or open the next one
 * switches to MainActivity.
 */
package com.rentenix.storyplannermobile

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.rentenix.storyplannermobile.databinding.ActivityLoginBinding
import kotlin.concurrent.thread

class LoginActivity : AppCompatActivity() {
  private lateinit var binding: ActivityLoginBinding
  /**
   * Stays false until a setup-status check succeeds, so a failed check leaves the screen in login
   * mode.
   */
  private var setupMode = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    try {
      binding = ActivityLoginBinding.inflate(layoutInflater)
      setContentView(binding.root)

      binding.loginButton.setOnClickListener { submitAuth() }
      binding.loginTitle.setOnLongClickListener {
        showServerDialog()
        true
      }

      checkSessionAndSetup()
    } catch (err: Exception) {
      fallbackToLegacyWebView(err)
    }
  }

  private fun checkSessionAndSetup() {
    setLoading(true)
    thread {
      try {
        // Already authenticated → go to project list
        val user = ApiClient.getCurrentUser(this)
        // A non-null user means the stored session is still valid; loading is never reset on this
        // path because the activity finishes.
        if (user != null) {
          openProjectList()
          return@thread
        }
        // Not authenticated → check bootstrap status
        val status = ApiClient.getSetupStatus(this)
        runOnUiThread {
          setupMode = status.requiresBootstrap
          binding.loginTitle.text = getString(if (setupMode) R.string.setup_title else R.string.login_title)
          binding.loginSubtitle.text = getString(if (setupMode) R.string.setup_subtitle else R.string.login_subtitle)
          binding.loginButton.text = getString(if (setupMode) R.string.create_admin_account else R.string.login_cta)
          setLoading(false)
        }
      } catch (err: Exception) {
        runOnUiThread {
          setLoading(false)
          // err.message may be null, so the generic error text is shown instead.
          binding.loginStatus.text = err.message ?: getString(R.string.generic_error)
        }
      }
    }
  }

  private fun submitAuth() {
    // Only the username is trimmed; the password is sent exactly as typed, surrounding spaces
    // included.
    val username = binding.usernameInput.text?.toString().orEmpty().trim()
    val password = binding.passwordInput.text?.toString().orEmpty()
    if (username.isBlank() || password.isBlank()) {
      binding.loginStatus.text = getString(R.string.login_missing_fields)
      return
    }
    // Disabling the inputs blocks a second submit while a request is in flight; on success they
    // stay disabled because the screen finishes.
    setLoading(true)
    thread {
      try {
        // In setup mode the server has no account yet, so these credentials create the first admin
        // instead of logging in.
        if (setupMode) ApiClient.bootstrap(this, username, password)
        else ApiClient.login(this, username, password)
        openProjectList()
      } catch (err: Exception) {
        runOnUiThread {
          setLoading(false)
          binding.loginStatus.text = err.message ?: getString(R.string.generic_error)
        }
      }
    }
  }

  private fun openProjectList() {
    runOnUiThread {
      try {
        startActivity(Intent(this, ProjectListActivity::class.java))
        finish()
      } catch (err: Exception) {
        fallbackToLegacyWebView(err)
      }
    }
  }

  private fun showServerDialog() {
    val current = ServerConfig.getServerUrl(this)
    val dialog = AlertDialog.Builder(this)
    val input = EditText(this).apply {
      setText(current)
      hint = "https://storyplanner.example"
      setSelection(text.length)
    }
    dialog.setTitle(R.string.server_dialog_title)
      .setMessage(R.string.server_dialog_message)
      .setView(input)
      .setNegativeButton(android.R.string.cancel, null)
      .setPositiveButton(R.string.save_and_connect, null)
    val shown = dialog.show()
    // The listener is replaced after show() so that invalid input keeps the dialog open; the
    // builder's own handler would dismiss it on any click.
    shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
      val raw = input.text?.toString().orEmpty().trim()
      if (!raw.startsWith("http://") && !raw.startsWith("https://")) {
        Toast.makeText(this, R.string.invalid_url_message, Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      }
      ServerConfig.saveServerUrl(this, raw)
      shown.dismiss()
      // Repeats the session and bootstrap check against the newly saved server.
      checkSessionAndSetup()
    }
  }

  private fun setLoading(isLoading: Boolean) {
    binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    binding.loginButton.isEnabled = !isLoading
    binding.usernameInput.isEnabled = !isLoading
    binding.passwordInput.isEnabled = !isLoading
  }

  private fun fallbackToLegacyWebView(err: Exception) {
    // runCatching swallows any failure here, so the fallback itself cannot crash the app.
    runCatching {
      Toast.makeText(this, getString(R.string.compat_mode_toast), Toast.LENGTH_LONG).show()
      startActivity(Intent(this, MainActivity::class.java))
      finish()
    }
  }
}
