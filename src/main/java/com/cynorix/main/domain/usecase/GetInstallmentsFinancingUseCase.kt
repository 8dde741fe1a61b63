/*
 * Fetches financing plans for a fixed installments request from the wallet repository on the IO
 * dispatcher and converts them into the installment-options shape. The request and repository are
 * set at construction, so every invoke repeats the same call. The returned result carries the
 * mapped options plus the repository's code and error.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.installments.InstallmentsFinancingResponse
import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class GetInstallmentsFinancingUseCase(private val installmentsRequest: InstallmentsRequest,
                                            private val walletRepository: WalletRepository,
                                            private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Copies each plan into an InstallmentOption in the same order, with cardId becoming
     * paymentMethodId; an empty plan list gives an empty options list.
     */
    private fun mapToInstallmentsOptionsResponse(installmentsFinancingPlanResponse: InstallmentsFinancingResponse) : InstallmentsOptionsResponse {
        val installmentOptions: MutableList<InstallmentOption> = mutableListOf()
        installmentsFinancingPlanResponse.installmentsFinancingPlans.forEach { plan ->
            installmentOptions.add(InstallmentOption(
                paymentMethodId = plan.cardId,
                installment = plan.installment,
                totalAmount = plan.totalAmount,
                totalFinancialCost = plan.totalFinancialCost,
                annualNominalRate = plan.annualNominalRate,
                annualEffectiveRate = plan.annualEffectiveRate
            ))
        }
        return InstallmentsOptionsResponse(installmentsOptions = installmentOptions)
    }
    suspend operator fun invoke(): ResponseResult<InstallmentsOptionsResponse>
        = withContext(dispatcherIO){
            val installmentsResponse = async {
                walletRepository.installmentsFinancingPlans(installmentsRequest)
            }.await()
            val response : ResponseResult<InstallmentsOptionsResponse> = ResponseResult()
            // Set to true regardless of what the repository result reported, so callers tell
            // outcomes apart through code and error.
            response.isSuccessful = true
            // If the repository body is null, response stays unset and only code and error carry
            // over.
            installmentsResponse.response?.let {
                val installmentsOptionsData = mapToInstallmentsOptionsResponse(it)
                response.response = installmentsOptionsData
            }
            // Code and error are copied after mapping, whether or not a body was present.
            response.code = installmentsResponse.code
            response.error = installmentsResponse.error
            response
        }
}
