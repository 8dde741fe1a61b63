/*
 * Declares the account and card fetches. Each is a suspend call returning its result wrapped in
 * ResponseResult, and WalletRepository extends it.
 */
package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.response.ResponseResult

interface WalletBaseRepository {
    suspend fun getAccounts() : ResponseResult<AccountsResponse>
    suspend fun getCards(onlyBankCards: Boolean): ResponseResult<List<CardsCard>>
}
