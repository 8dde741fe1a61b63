/*
 * Fetches the benefits list through GetBenefitsUseCase and exposes it read-only. execute enqueues
 * the use case's Retrofit call. On success, each bean with a non-empty id becomes a Benefit paired
 * with an image URL, and the list is posted to the private MutableLiveData. Failures are only
 * logged, so observers receive nothing then.
 */
package br.com.bb.android.app.nativo.redesign.home.viewModel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.home.data.model.BenefitResponse;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Benefit;
import br.com.bb.android.app.nativo.redesign.home.domain.usecase.GetBenefitsUseCase;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectionMyBenefitsViewModel extends BaseViewModel {

    private final GetBenefitsUseCase useCase = new GetBenefitsUseCase();
    private final MutableLiveData<List<Benefit>> benefitsLiveData = new MutableLiveData<>();

    /**
     * Same object as benefitsLiveData, typed as LiveData so observers cannot post to it.
     */
    public final LiveData<List<Benefit>> _benefitsLiveData = benefitsLiveData;

    public void execute() {
        Call<List<BenefitResponse.BenefitBean>> request = useCase.invoke();
        request.enqueue(new Callback<List<BenefitResponse.BenefitBean>>() {
            @Override
            public void onResponse(@NonNull Call<List<BenefitResponse.BenefitBean>> call, @NonNull Response<List<BenefitResponse.BenefitBean>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Benefit> listBenefits = new ArrayList<>();
                    for (BenefitResponse.BenefitBean elem : response.body()) {
                        if (elem.id != null && !elem.id.isEmpty()) {
                            // The Call from getBase64fromId is never enqueued; only the URL of its
                            // request is read and stored in the Benefit. For example, beans with
                            // ids "a", "" and null yield a single Benefit.
                            listBenefits.add(new Benefit(elem, useCase.getBase64fromId(elem.id).request().url().toString()));
                        }
                    }
                    // Posted even when empty, so a response with no usable ids still reaches the
                    // observer as an empty list.
                    benefitsLiveData.postValue(listBenefits);
                }

            }
            @Override
            public void onFailure(@NonNull Call<List<BenefitResponse.BenefitBean>> call, @NonNull Throwable t) {
                // The class's name tag serves as the log tag.
                Log.e(getNameTag(), "throwable:" + t.getMessage());
            }
        });
    }

    @Override
    protected String getNameTag() {
        return "SectionMyBenefitsViewModel";
    }
}
