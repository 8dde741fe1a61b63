/*
 * Reads the bearer token from the SDK's configured request headers, Base64-decodes its second
 * dot-separated segment into a JSONObject, and pulls claims from it. getBankId and getMODOUserId
 * each re-read and re-parse the header on every call. They return a claim only when the "aud"
 * claim equals the given base URL, with both passed through addBarInTheEnd first. A missing
 * header, malformed token, absent claim or mismatch yields null rather than an exception.
 */
package com.cynorix.main.utils

import android.util.Base64
import com.cynorix.main.extensions.addBarInTheEnd
import com.cynorix.main.extensions.getValueIgnoringCase
import com.cynorix.main.launcher.CynoRix
import org.json.JSONObject

class AccessTokenUtils {
    companion object {

        private fun base64Decode(value: String): String {
            // URL_SAFE decodes the '-' and '_' alphabet that token segments use; the bytes become
            // a String in the platform default charset.
            val decodedValue = Base64.decode(value, Base64.URL_SAFE)
            return String(decodedValue)
        }

        // Decodes the payload part of the bearer token sent in the Authorization header
        private fun getJsonPayloadFromAccessToken(): JSONObject? {
            return try {
                val accessToken = CynoRix.SETTINGS.headers.getValueIgnoringCase("Authorization")
                accessToken?.let {
                    // substringAfter(" ") drops the scheme word, such as "Bearer", and keeps the
                    // whole value if there is no space; a value with no '.' makes index 1 throw,
                    // which the catch turns into null.
                    val payload = it.substringAfter(" ").split(".")[1]
                    val payloadDecoded = base64Decode(payload)
                    JSONObject(payloadDecoded)
                }
            } catch (exception: Exception) {
                null
            }
        }

        internal fun getBankId(baseUrl: String): String? {
            return try {
                val json = getJsonPayloadFromAccessToken()
                // getString throws when the claim is absent, and the outer catch then returns
                // null.
                val scope = json?.getString("scope")
                // Example: a scope of "sdk:members/123" gives "123"; without that marker
                // substringAfter returns the whole scope string.
                val bankId = scope?.substringAfter("sdk:members/")
                val audience = json?.getString("aud")
                // A blank claim gives null; otherwise the id is returned only if the audience and
                // baseUrl compare equal after both go through addBarInTheEnd.
                if (bankId.isNullOrBlank() || audience.isNullOrBlank()) {
                    null
                } else if (audience.addBarInTheEnd() != baseUrl.addBarInTheEnd()) null else bankId
            } catch (exception: Exception) {
                null
            }
        }

        internal fun getMODOUserId(baseUrl: String): String? {
            return try {
                val json = getJsonPayloadFromAccessToken()
                // The same checks as getBankId, but the returned value is the "sub" claim.
                val modoUserId = json?.getString("sub")
                val audience = json?.getString("aud")

                if (modoUserId.isNullOrBlank() || audience.isNullOrBlank()) {
                    null
                } else if (audience.addBarInTheEnd() != baseUrl.addBarInTheEnd()) null else modoUserId
            } catch (exception: Exception) {
                null
            }
        }
    }
}
