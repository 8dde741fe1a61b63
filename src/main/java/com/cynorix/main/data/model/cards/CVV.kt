/*
 * Room row holding one nullable CVV per card id, which is the primary key.
 */
package com.cynorix.main.data.model.cards

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CVVEntity")
data class CVV(
    @PrimaryKey @ColumnInfo(name = "merchant") val cardId: String,
    val cvv: String?
)
