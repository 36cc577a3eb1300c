package com.rentenix.storyplannermobile

/**
 * Thrown when the server refuses a call; the message is the server's detail, which screens show.
 */
class ApiException(
    val code: Int,
    message: String
) : Exception(message)
