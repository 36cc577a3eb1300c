/*
 * Reads and writes the server base URL in private shared preferences, trimming whitespace and one
 * trailing slash so callers can append paths directly.
 */
package com.rentenix.storyplannermobile

import android.content.Context

object ServerConfig {
  private const val PREFS_NAME = "story_planner_mobile"
  private const val KEY_SERVER_URL = "server_url"
  const val DEFAULT_SERVER_URL = "https://server.example"

  fun getServerUrl(context: Context): String {
    val raw = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      .getString(KEY_SERVER_URL, DEFAULT_SERVER_URL)
      ?.trim()
      ?.removeSuffix("/")
      .orEmpty()

    // A saved blank or slash-only value such as "  / " becomes "" after trimming, so the default
    // is returned instead.
    return raw.ifBlank { DEFAULT_SERVER_URL }
  }

  fun saveServerUrl(context: Context, rawUrl: String) {
    val normalized = rawUrl.trim().removeSuffix("/")
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      .edit()
      .putString(KEY_SERVER_URL, normalized)
      .apply()
  }
}
