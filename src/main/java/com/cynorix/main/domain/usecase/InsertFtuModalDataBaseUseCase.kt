/*
 * Records the first-time modal state for a user. It looks up the stored row on the IO dispatcher,
 * inserts a row marked as first time if none exists, or otherwise overwrites it as not first time,
 * then reports the outcome through a callback instead of a return value.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.provider.DefaultDispatcherProvider
import com.cynorix.main.data.model.scratchandwin.FtuModalEntity
import com.cynorix.main.domain.repository.FtuModalRepository
import kotlinx.coroutines.withContext

class InsertFtuModalDataBaseUseCase(
    private val ftuModalRepository: FtuModalRepository,
    private val dispatcherProvider: DefaultDispatcherProvider = DefaultDispatcherProvider(),
) {

    suspend operator fun invoke(
        userId: String,
        onCompletion: (Boolean) -> Unit
    ) {
        withContext(dispatcherProvider.IO()) {
            try {
                val ftuModal = GetFtuModalFromDataBaseUseCase(
                    userId,
                    ftuModalRepository,
                    dispatcherProvider.IO()
                ).invoke()
                // A missing row means this user has no record yet, so the new row starts with
                // isFirstTimeFtu true; an existing row is rewritten with false, so a second call
                // for the same user turns the flag off.
                if (ftuModal == null) {
                    ftuModalRepository.insertFirstTimeFtuModal(
                        FtuModalEntity(
                            userId = userId,
                            isFirstTimeFtu = true
                        )
                    )
                } else {
                    ftuModalRepository.updateFirstTimeFtuModal(
                        FtuModalEntity(
                            userId = userId,
                            isFirstTimeFtu = false
                        )
                    )
                }
                onCompletion(true)
            } catch (e: Exception) {
                onCompletion(false)
            }
        }
    }
}
