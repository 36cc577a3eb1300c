/*
 * Remembers the last opened project id in the same preferences file as the server URL, returning
 * "default" when nothing or only a blank id was saved.
 */
package com.rentenix.storyplannermobile

import android.content.Context

object SessionStore {
  private const val PREFS_NAME = "story_planner_mobile"
  private const val KEY_LAST_PROJECT_ID = "last_project_id"

  fun getLastProjectId(context: Context): String {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      .getString(KEY_LAST_PROJECT_ID, "default")
      .orEmpty()
      .ifBlank { "default" }
  }

  fun saveLastProjectId(context: Context, projectId: String) {
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      .edit()
      .putString(KEY_LAST_PROJECT_ID, projectId)
      .apply()
  }
}
