/*
 * Loads the wallet's accounts and gives each one the ACCOUNT type. It copies in the CBU and
 * balance from the session account data with the same cbuHash, then keeps the valid ones in the
 * session account list, which it also returns. invoke empties that list first, so accounts from an
 * earlier call are dropped.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams

class GetAccountsUseCase(
    private val walletRepository: WalletRepository
) {
    private fun processAccounts(accountListResponse: List<Account>): ArrayList<Account> {
        accountListResponse.forEach { account ->
            account.type = PaymentMethod.ACCOUNT

            // If several entries share a cbuHash, the last one's CBU and balance remain.
            CynoRix.session.accountDataList?.forEach { ads ->
                if(account.cbuHash == ads.cbuHash){
                    account.cbu = ads.cbu
                    account.balance = ads.balance
                }
            }

            if(validateAccount(account)){
                CynoRix.session.lsAccounts.add(account)
            }
        }

        return CynoRix.session.lsAccounts
    }

    private fun validateAccount(account: Account): Boolean{

        // Refunds accept every account; otherwise an account needs a non-blank CBU and a non-null
        // balance.
        return CynoRix.session.processType == LaunchParams.ProcessTypes.REFUND ||
            (!account.cbu.isNullOrBlank() && account.balance != null)
    }

    suspend operator fun invoke(): ArrayList<Account> {
        CynoRix.session.lsAccounts.removeAll(CynoRix.session.lsAccounts)
        val apiOperation = walletRepository.getAccounts()

        return  when{
            //succes
            apiOperation.isSuccessful -> {
                val accountsResponse = apiOperation.response as AccountsResponse?


                if(!accountsResponse?.accounts.isNullOrEmpty()){
                    processAccounts(accountsResponse!!.accounts!!)
                }else{
                    arrayListOf()
                }
            }

            else -> { arrayListOf()  }
        }
    }
}
