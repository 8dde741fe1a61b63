/*
 * Holds a first-time modal record per user id: nullable lookup, plus separate insert and update
 * operations.
 */
package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

interface FtuModalRepository {
    suspend fun getFtuModal(userId: String): FtuModalEntity?

    suspend fun insertFirstTimeFtuModal(ftuModalEntity: FtuModalEntity)

    suspend fun updateFirstTimeFtuModal(ftuModalEntity: FtuModalEntity)
}
