package com.inmobi.utilmodule.factory

/**
 * error body sent by the server with a non-2xx status
 */
data class ApiError(
    val code: Int?,
    val message: String?
)
