/*
 * Maps project ids to storage keys and gives the default id its own fixed key.
 */
package com.rentenix.storyplannermobile

object ProjectKeys {
    const val STORAGE_INDEX_KEY = "story-planner-project-index-v1"
    const val DEFAULT_PROJECT_ID = "default"

    fun storageKeyFor(projectId: String): String {
        // Any other id is appended to the prefix unchanged.
        return if (projectId == DEFAULT_PROJECT_ID) {
            "story-planner-server-default-v1"
        } else {
            "story-planner-server-project-$projectId"
        }
    }
}
