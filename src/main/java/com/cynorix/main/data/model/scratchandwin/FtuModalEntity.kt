/*
 * Room table keyed by userId, so one isFirstTimeFtu row per user.
 */
package com.cynorix.main.data.model.scratchandwin

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FtuModalEntity(
    @PrimaryKey val userId: String,
    val isFirstTimeFtu: Boolean,
)
