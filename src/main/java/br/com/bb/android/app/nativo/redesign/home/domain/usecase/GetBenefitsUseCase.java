/*
 * Forwards benefit requests to a BenefitRepositoryImpl it creates itself and returns the
 * repository's Retrofit calls unchanged, so the caller decides how to execute or enqueue them.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.usecase;

import br.com.bb.android.app.nativo.redesign.home.data.model.BenefitResponse;
import br.com.bb.android.app.nativo.redesign.home.data.repository.BenefitRepositoryImpl;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.BenefitRepository;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GetBenefitsUseCase {

    private BenefitRepository repository;

    public GetBenefitsUseCase() {
        this.repository = new BenefitRepositoryImpl();
    }

    public Call<List<BenefitResponse.BenefitBean>> invoke() {
        return repository.getBenefits();
    }

    /**
     * The id goes through untouched and the body comes back raw, with no conversion here.
     */
    public Call<ResponseBody> getBase64fromId(String pathParamId) {
        return repository.getBase64fromId(pathParamId);
    }
}
