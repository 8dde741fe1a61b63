package com.cynorix.main.extensions

import com.cynorix.main.data.model.exception.parseErrorCode
import org.json.JSONObject
import retrofit2.Response

/**
 * The value whose key equals [key] regardless of case, or null.
 */
fun <V> Map<String, V>.getValueIgnoringCase(key: String): V? =
    entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value

/**
 * The string with a trailing "/" (added only when missing).
 */
fun String.addBarInTheEnd(): String = if (endsWith("/")) this else "$this/"

/**
 * A URL without a scheme is taken as a web address.
 */
fun String?.networkUrl(): String = orEmpty().let {
    if (it.startsWith("http://", true) || it.startsWith("https://", true)) it else "https://$it"
}

/**
 * Runs [action] for each element that is not null.
 */
inline fun <T> Iterable<T?>?.forEachNotNull(action: (T) -> Unit) {
    this?.forEach { if (it != null) action(it) }
}

/**
 * The body of a successful response. Otherwise throws the NetworkException of the error's code:
 * the "code" field of a JSON error body, else the HTTP reason phrase.
 */
fun <T> Response<T>.getBody(): T {
    val body = body()
    if (isSuccessful && body != null) return body
    val code = try {
        JSONObject(errorBody()?.string() ?: "").optString("code")
    } catch (e: Exception) {
        ""
    }
    throw parseErrorCode(code.ifEmpty { message() })
}
