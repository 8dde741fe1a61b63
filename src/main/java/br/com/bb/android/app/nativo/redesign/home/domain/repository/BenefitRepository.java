/*
 * Contract for fetching the benefit list and, for a path id, a raw response body, both returned as
 * Retrofit calls for the caller to run.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.repository;

import br.com.bb.android.app.nativo.redesign.home.data.model.BenefitResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface BenefitRepository {
    Call<List<BenefitResponse.BenefitBean>> getBenefits();
    Call<ResponseBody> getBase64fromId(String pathParamId);

}
