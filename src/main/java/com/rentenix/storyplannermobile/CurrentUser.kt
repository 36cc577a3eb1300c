/*
 * Identifies a user by numeric id and username, with an admin flag.
 */
package com.rentenix.storyplannermobile

data class CurrentUser(
    val id: Int,
    val username: String,
    val isAdmin: Boolean
)
