/*
 * Gson-mapped, serializable wrapper holding a single string read from the JSON key cvv.
 */
package com.cynorix.main.data.model.cvv

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CvvResponse(
    @SerializedName("cvv")
    val cvv: String
) : Serializable
