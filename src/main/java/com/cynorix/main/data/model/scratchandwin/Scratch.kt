/*
 * Wraps a single image string and, unlike the response models, isn't Serializable.
 */
package com.cynorix.main.data.model.scratchandwin

data class Scratch(
    val image: String
)
