package com.cynorix.main.data.database.ftumodaldb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

/**
 * This interface provides methods for working with the FtuModal database.
 * This includes getting, inserting, and updating the FtuModalEntity object in the database.
 */
@Dao
interface FtuModalDao {
    /**
     * Returns null for a user with no stored row. This is a blocking call that runs on the
     * caller's thread.
     */
    @Query("SELECT * FROM FtuModalEntity WHERE userId = :userId")
    fun getFtuModal(userId: String): FtuModalEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFirstTimeFtuModal(ftuModalEntity: FtuModalEntity)

    /**
     * Update matches on the primary key and writes nothing when no such row exists. Insert first
     * for a new user.
     */
    @Update
    fun updateFirstTimeFtuModal(ftuModalEntity: FtuModalEntity)
}
