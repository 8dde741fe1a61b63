package com.cynorix.main.data.model.scratchandwin

/**
 * Pairs a userId with its isFirstTimeFtu flag; unlike the response models, not Serializable.
 */
data class FtuModalEntity(
    val userId: String,
    val isFirstTimeFtu: Boolean,
)
