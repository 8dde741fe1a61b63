/*
 * Wraps the shared CvvDatabase from RoomProvider in a data source and returns CVV repositories
 * built on it.
 */
package com.cynorix.main.data.provider

import android.content.Context
import com.cynorix.main.data.datasource.InternalDataSource
import com.cynorix.main.data.datasource.local.RoomInternalDataSource
import com.cynorix.main.data.repository.InternalDataRepository
import com.cynorix.main.domain.repository.CVVRepository

class CvvRepositoryProvider (context: Context) {

    /**
     * The one "cvv_database" instance that RoomProvider opened at the module's start.
     */
    private val localDataSource: InternalDataSource by lazy {
        // Reading RoomProvider.instance before RoomProvider.initialize throws
        // UninitializedPropertyAccessException, and lazy holds that read back until the first
        // provide call.
        RoomInternalDataSource(RoomProvider.instance)
    }

    fun provide(): CVVRepository = InternalDataRepository(localDataSource)

}
