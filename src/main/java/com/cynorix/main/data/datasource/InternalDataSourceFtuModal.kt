package com.cynorix.main.data.datasource

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

/**
 * Interface defining data source operations for managing first-time user modal entities.
 * This interface provides functions for inserting, updating, and retrieving modal entities from a data source.
 */
interface InternalDataSourceFtuModal {
    /**
     * Inserts a new first-time user modal entity into the data source.
     *
     * @param ftuModalEntity The modal entity to be inserted.
     */
    suspend fun insertFirstTimeFtuModal(ftuModalEntity: FtuModalEntity)

    /**
     * Updates an existing first-time user modal entity in the data source.
     *
     * @param ftuModalEntity The modal entity to be updated.
     */
    suspend fun updateFirstTimeFtuModal(ftuModalEntity: FtuModalEntity)

    /**
     * Retrieves a first-time user modal entity from the data source based on its user ID.
     *
     * @param userId The ID of the user associated with the modal entity.
     * @return The modal entity for the specified user ID, or null if not found.
     */
    suspend fun getFtuModal(userId: String): FtuModalEntity?
}
