// Stands in for the unserved com.github.skydoves:retrofit-adapters-result: a small Retrofit
// CallAdapter.Factory that lets a suspend service method return Result<T>.
package com.skydoves.retrofit.adapters.result

import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A suspend method declared to return Result<T> reaches the factory as Call<Result<T>>. The call
 * then always succeeds: a 2xx response with a body gives Result.success(body), anything else
 * (HTTP error, empty body, I/O failure) gives Result.failure.
 */
class ResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, callType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {

        /**
         * Retrofit resumes the caller with the boxed Result. Kotlin reads it as boxed only when the caller
         * has suspended; had the answer come before that, the caller would take it as unboxed and wrap it
         * twice. So the answer is handed on only after enqueue has returned and the caller had time to
         * suspend.
         */
        override fun enqueue(callback: Callback<Result<T>>) {
            val enqueued = CountDownLatch(1)
            fun deliver(result: Result<T>) {
                enqueued.await()
                Thread.sleep(SUSPEND_MARGIN_MS)
                callback.onResponse(this@ResultCall, Response.success(result))
            }
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) = deliver(response.toResult())

                override fun onFailure(call: Call<T>, t: Throwable) = deliver(Result.failure(t))
            })
            enqueued.countDown()
        }

        override fun execute(): Response<Result<T>> = Response.success(
            try {
                delegate.execute().toResult()
            } catch (e: IOException) {
                Result.failure(e)
            }
        )

        private fun Response<T>.toResult(): Result<T> {
            val body = body()
            return when {
                !isSuccessful -> Result.failure(HttpException(this))
                body == null -> Result.failure(IOException("Empty body, HTTP ${code()}"))
                else -> Result.success(body)
            }
        }

        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        private const val SUSPEND_MARGIN_MS = 20L

        @JvmStatic
        fun create(): ResultCallAdapterFactory = ResultCallAdapterFactory()
    }
}
