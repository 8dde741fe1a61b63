/*
 * Gson wrapper that parses the installments_financing_plans JSON array into
 * InstallmentsFinancingPlan objects.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName

class InstallmentsFinancingResponse(
    @SerializedName("installments_financing_plans")
    val installmentsFinancingPlans: List<InstallmentsFinancingPlan>
)
