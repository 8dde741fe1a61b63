package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.database.ftumodaldb.FtuModalDatabase
import com.cynorix.main.data.datasource.InternalDataSourceFtuModal
import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

/**
 * Concrete implementation of the InternalDataSourceFtuModal interface using a Room database (FtuModalDatabase).
 * This class provides methods for managing first-time user modal entities in the local database.
 */
class RoomInternalDataSourceFtuModal(private val ftuModalDatabase: FtuModalDatabase): InternalDataSourceFtuModal {
    /**
     * REPLACE overwrites an existing row with the same primary key. A repeated first-time insert
     * keeps only the latest values.
     */
    override suspend fun insertFirstTimeFtuModal(ftuModalEntity: FtuModalEntity) =
        ftuModalDatabase.ftuModalEntityDAO().insertFirstTimeFtuModal(ftuModalEntity)

    /**
     * The update only changes an existing row with a matching primary key. When none exists,
     * nothing is stored.
     */
    override suspend fun updateFirstTimeFtuModal(ftuModalEntity: FtuModalEntity) =
        ftuModalDatabase.ftuModalEntityDAO().updateFirstTimeFtuModal(ftuModalEntity)

    /**
     * Returns null when this user has no saved row.
     */
    override suspend fun getFtuModal(userId: String): FtuModalEntity? {
        return ftuModalDatabase.ftuModalEntityDAO().getFtuModal(userId)
    }
}
