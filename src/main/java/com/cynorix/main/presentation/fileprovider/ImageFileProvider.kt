/*
 * A FileProvider that reports the content type of every URI it serves as JPEG.
 */
package com.cynorix.main.presentation.fileprovider

import android.net.Uri
import androidx.core.content.FileProvider

internal class ImageFileProvider : FileProvider() {
    override fun getType(uri: Uri): String = "image/jpeg"
}
