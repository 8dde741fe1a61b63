/*
 * Opens a URL in whatever activity handles ACTION_VIEW, logging the exception message instead of
 * throwing when the launch fails.
 */
package com.cynorix.main.presentation.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.cynorix.main.launcher.CynoRix

internal class IntentActionsHelper(private val context: Context) {
    fun launchWebView(url: String?): Any = try {
        // NEW_TASK lets a context that is not an Activity start the activity.
        val intent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    } catch (exception: Exception) {
        Log.e(CynoRix::class.simpleName, exception.message.toString())
    }
}
