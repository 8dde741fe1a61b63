/*
 * Receipt data access: the save options offered for a receipt, the Android context, and Retrofit
 * calls that fetch a native receipt or a Base64 body by URL. Each call is returned unexecuted for
 * the caller to run.
 */
package br.com.bb.android.app.nativo.core.repository;

import android.content.Context;

import br.com.bb.android.app.nativo.core.model.ReceiptAction;
import br.com.bb.android.models.BaseResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface PatagoniaBaseRepository {

    List<ReceiptAction> getReceiptActions();
    Context getContext();
    Call<BaseResponse> getComprobanteNativo(String url);
    Call<ResponseBody> getBase64fromId(String url);
}
