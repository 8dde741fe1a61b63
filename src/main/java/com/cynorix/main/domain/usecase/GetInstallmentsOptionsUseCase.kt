/*
 * Requests installment options for a fixed request from the wallet repository on the IO dispatcher
 * and returns the repository's ResponseResult unchanged, with no mapping.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class GetInstallmentsOptionsUseCase(private val installmentsRequest: InstallmentsRequest,
                                            private val walletRepository: WalletRepository,
                                            private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
                    ) {
    suspend operator fun invoke(): ResponseResult<InstallmentsOptionsResponse>
        = withContext(dispatcherIO){
            // async followed at once by await runs the call as a single child coroutine and waits
            // for it, so the result or any exception passes straight to the caller.
            async {
                walletRepository.installmentsOptions(installmentsRequest)
            }.await()
        }
}
