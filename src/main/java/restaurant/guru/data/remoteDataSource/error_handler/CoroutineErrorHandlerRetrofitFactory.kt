/*
 * Retrofit sends every endpoint whose return type is Call, suspend functions included, through
 * ErrorCallAdapterFactory, which wraps the call in ErrorCall. It sends every response body through
 * ErrorConverterFactory, which parses the body to a JSON tree, rejects an errors envelope via
 * apiErrors, then binds the tree to the declared type. ErrorCall turns non-2xx responses into
 * AppError values with httpError, and transport exceptions with toAppException. Both factories
 * share one Gson.
 */
package restaurant.guru.data.remoteDataSource.error_handler

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.data.model.error.NetworkErrorType
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Builds a Retrofit whose calls fail only with AppException:
 * no connection or TLS failure gives NetworkError, 401/403 gives AuthError, a body with an
 * "errors" list and no success gives MultipleApiError, an HTML body gives HtmlApiError, any other
 * non-2xx gives HttpError and JSON that does not fit the model gives ResponseParsingError.
 */
class CoroutineErrorHandlerRetrofitFactory(
    private val clientProvider: () -> OkHttpClient,
    private val baseUrlProvider: () -> HttpUrl,
    private val gsonProvider: () -> Gson
) {

    /**
     * Each call reads all three providers again, so it picks up a changed client, base URL or
     * Gson.
     */
    fun createRetrofit(): Retrofit {
        val gson = gsonProvider()
        return Retrofit.Builder()
            .client(clientProvider())
            .baseUrl(baseUrlProvider())
            .addCallAdapterFactory(ErrorCallAdapterFactory(gson))
            .addConverterFactory(ErrorConverterFactory(gson))
            .build()
    }

    /**
     * Returns a converter for every type, so no converter factory added after it would handle
     * response bodies.
     */
    private class ErrorConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            body.use {
                val json = try {
                    // Parsing to a tree first lets the errors envelope be checked before binding;
                    // malformed JSON becomes ResponseParsingError.
                    gson.fromJson(it.charStream(), JsonElement::class.java)
                } catch (e: JsonParseException) {
                    throw AppException(AppError.ResponseParsingError(), e)
                }
                // A 2xx response with a failing envelope still throws MultipleApiError.
                apiErrors(json)?.let { errors -> throw AppException(errors) }
                // Catches JsonSyntaxException and the other runtime errors Gson throws when the
                // tree does not fit the target type.
                try {
                    gson.fromJson<Any?>(json, type)
                } catch (e: RuntimeException) {
                    throw AppException(AppError.ResponseParsingError(), e)
                }
            }
        }
    }

    private class ErrorCallAdapterFactory(private val gson: Gson) : CallAdapter.Factory() {
        override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) return null
            // The Call's type argument is the body type the converter receives.
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any?, Call<Any?>> {
                override fun responseType() = responseType
                override fun adapt(call: Call<Any?>): Call<Any?> = ErrorCall(call, gson)
            }
        }
    }

    private class ErrorCall(private val delegate: Call<Any?>, private val gson: Gson) : Call<Any?> {

        /**
         * Successful responses pass through with this wrapper as the call; non-2xx responses
         * become onFailure with an AppException.
         */
        override fun enqueue(callback: Callback<Any?>) = delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                if (response.isSuccessful) {
                    callback.onResponse(this@ErrorCall, response)
                } else {
                    callback.onFailure(this@ErrorCall, AppException(httpError(response)))
                }
            }

            // AppExceptions thrown by the converter during enqueue arrive here and pass through
            // toAppException unchanged.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callback.onFailure(this@ErrorCall, toAppException(t))
            }
        })

        override fun execute(): Response<Any?> {
            val response = try {
                delegate.execute()
            } catch (t: Throwable) {
                throw toAppException(t)
            }
            if (!response.isSuccessful) throw AppException(httpError(response))
            return response
        }

        private fun httpError(response: Response<Any?>): AppError {
            // Auth codes are decided before the body is read.
            if (response.code() == 401 || response.code() == 403) return AppError.AuthError
            // An error body that cannot be read becomes an empty string.
            val body = runCatching { response.errorBody()?.string() }.getOrNull().orEmpty()
            val json = runCatching { gson.fromJson(body, JsonElement::class.java) }.getOrNull()
            // Example: a 500 with {"success":false,"errors":["x"]} gives MultipleApiError, and a
            // body starting with "<html" gives HtmlApiError carrying that body. A 404 with plain
            // text gives HttpError(404).
            return apiErrors(json)
                ?: if (body.trimStart().startsWith("<")) {
                    AppError.HtmlApiError(AppError.ApiError(body))
                } else {
                    AppError.HttpError(response.code())
                }
        }

        /**
         * Clones keep the error mapping by wrapping the delegate's clone.
         */
        override fun clone(): Call<Any?> = ErrorCall(delegate.clone(), gson)
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    private companion object {
        /**
         * {"success":0|false,"errors":["text",...]} with at least one error.
         */
        fun apiErrors(json: JsonElement?): AppError? {
            val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val errors = obj.get("errors")?.takeIf { it.isJsonArray }?.asJsonArray ?: return null
            val success = obj.get("success")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            // A missing success counts as failed. A primitive fails when it is boolean false or
            // its string form is exactly "0", so 0 fails but 0.0 and the string "false" do not.
            val failed = success == null ||
                (if (success.isBoolean) !success.asBoolean else success.asString == "0")
            // Example: {"success":1,"errors":["a"]} and {"errors":[]} both give null.
            if (!failed || errors.size() == 0) return null
            return AppError.MultipleApiError(
                errors.map { AppError.ApiError(if (it.isJsonPrimitive) it.asString else it.toString()) }
            )
        }

        /**
         * Order matters: SSLException and the three connection types are IOExceptions, so they
         * must match before the IOException branch. Other throwables are returned as they are.
         */
        fun toAppException(t: Throwable): Throwable = when (t) {
            is AppException -> t
            is SSLException -> AppException(AppError.NetworkError(NetworkErrorType.SSL), t)
            is UnknownHostException, is ConnectException, is SocketTimeoutException ->
                AppException(AppError.NetworkError(NetworkErrorType.CONNECTION), t)
            is IOException -> AppException(AppError.NetworkError(NetworkErrorType.UNKNOWN), t)
            else -> t
        }
    }
}
