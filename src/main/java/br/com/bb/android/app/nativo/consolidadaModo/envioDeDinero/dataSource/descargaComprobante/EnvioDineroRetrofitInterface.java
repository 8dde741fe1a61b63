/*
 * Declares two Retrofit calls: one GET returns a LastActivity for the from/to query range, and
 * another downloads a PDF whose path carries the datos segment.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.descargaComprobante;

import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.LastActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface EnvioDineroRetrofitInterface {

    @GET("controller/ModoFeedActividadesController/getForDaysPayments")
    Call<LastActivity> getSubListPayments(@Query("from") String from, @Query("to") String to);

    @Streaming
    @GET("compartir/d/{datos}/transferVoucher.pdf")
    Call<ResponseBody> downloadFile(@Path("datos") String datos);


}
