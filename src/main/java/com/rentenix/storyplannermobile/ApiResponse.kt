/*
 * Pairs a status code with optional body and error text, and counts codes 200 through 299 as
 * success.
 */
package com.rentenix.storyplannermobile

data class ApiResponse(
    val code: Int,
    val body: String?,
    val errorDetail: String?
) {
    val isSuccessful: Boolean
        get() = code in 200..299
}
