/*
 * Reads the bundled design JSON asset as text, parses it into JSONModo with Gson, and returns null
 * on any failure.
 */
package com.cynorix.main.data.provider

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.cynorix.main.data.model.json.JSONModo
import java.io.BufferedReader
import java.io.InputStream

class JsonModoProvider(private val context: Context) {

    companion object {
        private const val MODO_SDK_JSON_NAME = "modo_sdk_design.json"
    }

    fun provide(): JSONModo? {
        return try {
            val `is`: InputStream = context.getAssets().open(MODO_SDK_JSON_NAME)
                // use closes the reader once the whole asset has been read into a string.
                Gson().fromJson(`is`.bufferedReader().use(BufferedReader::readText), JSONModo::class.java)
        } catch (e: Exception) {
            // Any exception, such as a missing asset or malformed JSON, is logged and turned into
            // null, so callers must handle a null design.
            Log.e(JsonModoProvider::class.simpleName, e.message.toString())
            return null
        }
    }
}
