/*
 * Reports whether the user has any payment method by fetching cards and accounts from the wallet
 * repository at the same time on the IO dispatcher, and returning true if either list is
 * non-empty.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetPaymentMethodsUseCase (
    private val walletRepository: WalletRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke() = withContext(dispatcherIO) {

        val deferredCards = async {
            GetCardsUseCase(walletRepository = walletRepository).invoke()
        }

        val deferredAccounts = async {
            GetAccountsUseCase(walletRepository = walletRepository).invoke()
        }

        // Cards are checked first, and a non-empty card list returns true without reading the
        // accounts result, though withContext still waits for the accounts fetch to finish.
        if (deferredCards.await().isNotEmpty()) return@withContext true
        if (deferredAccounts.await().isNotEmpty()) return@withContext true

        return@withContext false
    }
}
