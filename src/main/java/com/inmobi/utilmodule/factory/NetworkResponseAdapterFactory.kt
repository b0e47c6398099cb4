/*
 * The factory reads S and E from a declared Call<NetworkResponse<S, E>> type and asks Retrofit for
 * an E converter. It then wraps each raw Call in NetworkResponseCall, which turns whatever comes
 * back on enqueue into one NetworkResponse.
 */
package com.inmobi.utilmodule.factory

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit return NetworkResponse<S, E>, so that every call ends in a result, never a throw.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for types this one doesn't
        // handle.
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        // For Call<NetworkResponse<Deals, ApiError>>, responseType is NetworkResponse<Deals,
        // ApiError> and errorType is ApiError.
        val errorType = getParameterUpperBound(1, responseType as ParameterizedType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return object : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
            // Retrofit converts 2xx bodies as S, the first type argument.
            override fun responseType() = getParameterUpperBound(0, responseType)
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
        }
    }
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) = delegate.enqueue(object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) = reply(
            if (response.isSuccessful) {
                // A 2xx reply with no body, such as a 204, becomes UnknownError because Success
                // needs a non-null body.
                response.body()?.let { NetworkResponse.Success(it) } ?: NetworkResponse.UnknownError(IllegalStateException("Empty body"))
            } else {
                // A missing or unparsable error body still yields ServerError, with a null body
                // and the status kept.
                NetworkResponse.ServerError(response.errorBody()?.let { runCatching { errorConverter.convert(it) }.getOrNull() }, response.code())
            }
        )

        override fun onFailure(call: Call<Any>, t: Throwable) =
            reply(if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t))

        // Every outcome is wrapped in Response.success, so the caller's onFailure is never
        // invoked.
        fun reply(result: NetworkResponse<Any, Any>) = callback.onResponse(this@NetworkResponseCall, Response.success(result))
    })

    /**
     * Only the asynchronous path is wrapped, so callers must go through enqueue.
     */
    override fun execute(): Response<NetworkResponse<Any, Any>> = throw UnsupportedOperationException("Use enqueue")
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled
    override fun request() = delegate.request()
    override fun timeout() = delegate.timeout()
}
