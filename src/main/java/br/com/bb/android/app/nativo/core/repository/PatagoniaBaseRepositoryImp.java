/*
 * Receipt repository backed by the shared Retrofit client. The constructor takes the context from
 * the Core singleton and builds the PatagoniaBaseApi service from it. Receipt calls go straight to
 * that service, and the save options are labelled with strings resolved through the same context.
 */
package br.com.bb.android.app.nativo.core.repository;

import android.content.Context;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.core.model.ReceiptAction;
import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.nativo.comprobante.api.PatagoniaBaseApi;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PatagoniaBaseRepositoryImp implements PatagoniaBaseRepository {

    private Context context;
    PatagoniaBaseApi serviceApi ;

    /**
     * Core.getInstance().context must already be set. The same context both builds the Retrofit
     * service and later resolves the option labels.
     */
    public PatagoniaBaseRepositoryImp() {
        this.context =  Core.getInstance().context;
        serviceApi = RetrofitSingleton.getInstance(context).create(PatagoniaBaseApi.class);
    }

    @Override
    public List<ReceiptAction> getReceiptActions() {

        // Returns a fixed-size list from Arrays.asList, with the image option first and the PDF
        // option second. Adding or removing items throws UnsupportedOperationException.
        return Arrays.asList(
                new ReceiptAction(R.drawable.ic_action_save_img, ReceiptAction.PNG, context.getString(br.com.bb.android.protocols.R.string.protocols_save_img)),
                new ReceiptAction(R.drawable.ic_action_save_pdf, ReceiptAction.PDF, context.getString(br.com.bb.android.protocols.R.string.protocols_save_pdf))
        );

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Call<BaseResponse> getComprobanteNativo(String url) {
        // Only builds the Retrofit Call. No request is sent until the caller runs execute or
        // enqueue on it.
        return serviceApi.getComprobanteNativo(url);
    }

    @Override
    public Call<ResponseBody> getBase64fromId(String url) {
        return serviceApi.getBase64(url);
    }

}
