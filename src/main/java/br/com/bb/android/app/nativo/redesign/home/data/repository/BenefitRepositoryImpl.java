/*
 * Supplies benefit data by handing out unexecuted Retrofit calls from a BenefitApi built on the
 * shared Retrofit instance. Callers choose whether to run each call synchronously or enqueue it.
 */
package br.com.bb.android.app.nativo.redesign.home.data.repository;

import android.content.Context;

import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.app.nativo.redesign.home.data.api.BenefitApi;
import br.com.bb.android.app.nativo.redesign.home.data.model.BenefitResponse;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.BenefitRepository;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BenefitRepositoryImpl implements BenefitRepository {

    private final Context context;
    private final BenefitApi api;

    /**
     * Takes its context from the Core singleton, so Core must be initialised before this is
     * constructed.
     */
    public BenefitRepositoryImpl() {
        context = Core.getInstance().context;
        api = RetrofitSingleton.getInstance(context).create(BenefitApi.class);
    }


    @Override
    public Call<List<BenefitResponse.BenefitBean>> getBenefits() {
        return api.getBenefitsData();
    }

    @Override
    public Call<ResponseBody> getBase64fromId(String idFile) {
        // idFile is passed to the API unchanged, and the raw body comes back without parsing.
        return api.getBase64(idFile);
    }
}
