/*
 * Room row caching one card's art image with an optional ttl value.
 */
package com.cynorix.main.data.model.cards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CardArtEntity(
    @PrimaryKey val cardId: String,
    val image: String?,
    val ttl: Long?
)
