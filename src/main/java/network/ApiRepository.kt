package network

import f8.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's client of its backend: JSON over HTTP to [baseUrl], with the request and response
 * classes under data/model. Every call comes back as f8.Success with the decoded body, or as f8.Failure
 * when the server cannot be reached, answers with an error or sends a body that does not decode.
 */
class ApiRepository(private val baseUrl: String) {
    /** The signed-in user's token, sent with every call once set. */
    @Volatile
    var token: String? = null

    /**
     * Unknown response fields are ignored, null request fields are left out, and fields with
     * defaults are still sent.
     */
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
    }

    suspend inline fun <reified T> get(path: String, query: Map<String, Any?> = emptyMap()): Outcome<T> =
        call("GET", path, query, null, serializer<T>())

    suspend inline fun <reified B, reified T> post(path: String, body: B, query: Map<String, Any?> = emptyMap()): Outcome<T> =
        call("POST", path, query, json.encodeToString(serializer<B>(), body), serializer<T>())

    /**
     * Runs on the IO dispatcher, and an exception thrown inside, a decode failure included, comes
     * back as f8.Failure.
     */
    suspend fun <T> call(
        method: String,
        path: String,
        query: Map<String, Any?>,
        body: String?,
        responseSerializer: KSerializer<T>
    ): Outcome<T> = withContext(Dispatchers.IO) {
        try {
            // Null values are dropped, and each value is URL-encoded through toString. For
            // example, {page=2, q="a b", x=null} gives "page=2&q=a+b".
            val queryString = query.filterValues { it != null }.entries.joinToString("&") { (key, value) ->
                key + "=" + URLEncoder.encode(value.toString(), "UTF-8")
            }
            val url = URL(baseUrl.trimEnd('/') + "/" + path.trimStart('/') + if (queryString.isEmpty()) "" else "?$queryString")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = method
            // Connecting gives up after 5 s and reading after 10 s; either timeout ends as
            // f8.Failure.
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            connection.setRequestProperty("Accept", "application/json")
            // The token is read on each call, so one set later applies from the next request.
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            // An error status reads errorStream, which may be null; the text is then "".
            val text = (if (code in 200..299) connection.inputStream else connection.errorStream)
                ?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
            connection.disconnect()
            if (code !in 200..299) {
                // Uses the body's "message" field when the body is a JSON object that has one,
                // otherwise "HTTP <code>".
                val message = runCatching { json.parseToJsonElement(text).jsonObject["message"]?.jsonPrimitive?.content }.getOrNull()
                f8.Failure(ApiException(code, message ?: "HTTP $code"))
            } else {
                f8.Success(json.decodeFromString(responseSerializer, text))
            }
        } catch (e: Exception) {
            f8.Failure(e)
        }
    }
}

/** An error status from the backend, with the message it sent. */
class ApiException(val code: Int, message: String) : Exception(message)
