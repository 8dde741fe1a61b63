/*
 * Implements FtuModalRepository by handing reads, first-time inserts and updates of a user's
 * FtuModalEntity straight to InternalDataSourceFtuModal.
 */
package com.cynorix.main.data.repository

import com.cynorix.main.data.datasource.InternalDataSourceFtuModal
import com.cynorix.main.data.model.scratchandwin.FtuModalEntity
import com.cynorix.main.domain.repository.FtuModalRepository

class InternalDataRepositoryFtuModal(
    private val internalDataSourceFtuModal: InternalDataSourceFtuModal
): FtuModalRepository {
    /**
     * A null from the data source is returned unchanged; insert and update are separate calls, so
     * the caller decides which one applies.
     */
    override suspend fun getFtuModal(userId: String): FtuModalEntity? {
        return internalDataSourceFtuModal.getFtuModal(userId)
    }

    override suspend fun insertFirstTimeFtuModal(ftuModalEntity: FtuModalEntity) {
        internalDataSourceFtuModal.insertFirstTimeFtuModal(ftuModalEntity)
    }

    override suspend fun updateFirstTimeFtuModal(ftuModalEntity: FtuModalEntity) {
        internalDataSourceFtuModal.updateFirstTimeFtuModal(ftuModalEntity)
    }
}
