/*
 * Loads one user's stored first-time-use modal record on the IO dispatcher and returns either the
 * whole entity or only its isFirstTimeFtu flag. Each call queries the repository again, and
 * nothing is cached.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity
import com.cynorix.main.domain.repository.FtuModalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class GetFtuModalFromDataBaseUseCase(
    private val userId: String,
    private val ftuModalRepository: FtuModalRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke(): FtuModalEntity? = withContext(dispatcherIO) {
        async {
            ftuModalRepository.getFtuModal(userId)
        }.await()
    }

    /**
     * Returns null, not false, when no record exists, so callers must handle null separately.
     */
    suspend fun isFirstTime(): Boolean? = withContext(dispatcherIO) {
        async {
            ftuModalRepository.getFtuModal(userId)
        }.await()?.isFirstTimeFtu
    }
}
