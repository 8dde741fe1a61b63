/*
 * Retrofit endpoints for receipts. One fetches the receipt data by a token id, and the other
 * downloads an image file as a raw body.
 */
package br.com.bb.android.models.nativo.comprobante.api;

import br.com.bb.android.models.BaseResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PatagoniaBaseApi {

    @GET("controller/ComprobanteNativoController/getComprobanteNativo")
    Call<BaseResponse> getComprobanteNativo(@Query("id") String validTokenComprobante);

    /**
     * The id fills the {id} path segment, so an id X requests img/DM/X.IMAGEN; the body comes back
     * unparsed.
     */
    @GET("img/DM/{id}.IMAGEN")
    Call<ResponseBody> getBase64(@Path("id") String id);
}
