/*
 * Callers match these four variants exhaustively instead of catching exceptions.
 */
package com.inmobi.utilmodule.factory

import java.io.IOException

/**
 * Result of a call: S is the body of a 2xx reply, E the error body of any other.
 */
sealed class NetworkResponse<out S : Any, out E : Any> {
    data class Success<S : Any>(val body: S) : NetworkResponse<S, Nothing>()

    /**
     * body is null when the reply had no error body or it failed to parse, and code is the HTTP
     * status.
     */
    data class ServerError<E : Any>(val body: E?, val code: Int) : NetworkResponse<Nothing, E>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
