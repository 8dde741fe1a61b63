/*
 * Backs the money-sending screens with five operations: loading transfer concepts, loading
 * accounts, a direct transfer, a coupon-based transfer and a voucher download. The first four each
 * start their own background thread, call a blocking service and post the result to a public
 * MutableLiveData, so observers receive it on the main thread. Both transfer methods look up the
 * concept code in the map that obtainListCategorias posted, so that load must have finished first.
 * Failures of the concept, account and direct-transfer calls go to the shared error string, while
 * coupon failures come back as an unsuccessful Transfer.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.GetAccountsService;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.InitAndCompleteTransferService;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto.ConceptoService;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto.entities.ConceptTypesItem;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.descargaComprobante.DescargaComprobanteUtil;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.descargaComprobante.EnvioDineroRetrofitInterface;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer.Transfer;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.ResponseAccountService;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.FinalizeCoupon.FinalizeCouponService;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon.PayCouponService;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.payCoupon.entities.PayCouponResponse;
import br.com.bb.android.app.nativo.core.PatagoniaError.PatagoniaError;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnvioDineroViewModel extends ViewModel {
    public MutableLiveData<ResponseAccountService> accounts = new MutableLiveData<>();
    /**
     * Maps the display label of each concept to its code; both transfer methods look up the
     * category the user picked here.
     */
    public MutableLiveData<HashMap<String, String>> listCategorias = new MutableLiveData<>();
    /**
     * Receives successful transfers and, from the coupon flow, Transfer objects with success false
     * and an error.
     */
    public MutableLiveData<Transfer> completeTransfer = new MutableLiveData<>();
    /**
     * Shared by obtainListCategorias, getAccounts and initAndFinishTransfer, so messages from
     * different calls overwrite each other; two of the messages put ### between their two
     * sentences.
     */
    public MutableLiveData<String> error = new MutableLiveData<>();

    public void obtainListCategorias(Context context) {
        // No thread pool is used, so each call starts a fresh thread for the blocking concept
        // request.
        new Thread(() -> {
            try {
                HashMap<String, String> response = new HashMap<>();
                List<ConceptTypesItem> taskResponse = ConceptoService.getConceptosService(context).getResponse()
                        .getPayload().getConceptTypes();
                for (int i = 0; i < taskResponse.size(); i++) {
                    // Labels replace underscores with spaces, lowercase everything and then
                    // uppercase the first character, e.g. "SOME_CODE" becomes "Some code";
                    // Locale.ROOT keeps casing independent of the device language, and two
                    // descriptions giving the same label keep only the later code.
                    String description = taskResponse.get(i).getDescription().replace("_", " ").toLowerCase(Locale.ROOT);
                    String capitalize = description.substring(0, 1).toUpperCase(Locale.ROOT) + description.substring(1);
                    response.put(capitalize, taskResponse.get(i).getCode());
                }
                // The map is posted only after every item is processed, so observers never see a
                // partial list.
                listCategorias.postValue(response);
            } catch (JsonParseException | JsonMappingException | NetworkOutOfRangeException |
                     CouldNotCreateHttpConnectionToServerException | ResponseWithErrorException |
                     CouldNotDecompressResponseException | MessageErrorException e) {
                e.printStackTrace();
                // The user sees a fixed message while the exception detail goes only to the stack
                // trace.
                error.postValue("No se ha podido obtener el listado de conceptos. Por favor intente más tarde");
            }
        }).start();
    }


    public void getAccounts(Context ctx) {
        new Thread(() -> {
            try {
                // GetAccountsService.getAccounts blocks, which is why it runs on this thread.
                ResponseAccountService response = GetAccountsService.getAccounts(ctx);
                accounts.postValue(response);
            } catch (JsonParseException | JsonMappingException | CouldNotCreateHttpConnectionToServerException |
                     CouldNotDecompressResponseException | ResponseWithErrorException |
                     MessageErrorException | NetworkOutOfRangeException e) {
                error.postValue("No se ha podido obtener el listado de cuentas.###Por favor intente mas tarde");
                e.printStackTrace();

            }
        }).start();

    }

    public void initAndFinishTransfer(Context ctx, String cbuHash, String currencyType, String ammount, String phoneNumber, String category) {
        new
                Thread(() -> {
                    try {
                        // A one-time token is generated from the stored seed and delta before each
                        // transfer and sent with the request.
                        TokenConnector instance = TokenConnector.getInstance();

                        String seed = instance.loadSeed(ctx);
                        Long delta = instance.loadDelta(ctx);
                        String token = TokenConnector.getInstance().getToken(ctx, seed, delta);
                        Transfer transfer = InitAndCompleteTransferService.initAndCompleteTransfer(ctx,
                                cbuHash,
                                this.listCategorias.getValue().get(category),
                                ammount,
                                phoneNumber,
                                Cutpoints.getInstance().getTipoDocumentoBanelco(),
                                Cutpoints.getInstance().getDni(),
                                token,
                                currencyType
                        );
                        completeTransfer.postValue(transfer);
                    } catch (JsonParseException | JsonMappingException | NetworkOutOfRangeException |
                             CouldNotCreateHttpConnectionToServerException |
                             ResponseWithErrorException | CouldNotDecompressResponseException |
                             MessageErrorException e) {
                        error.postValue("No se ha podido completar la transferencia." +
                                "###Por favor intente más tarde");
                        e.printStackTrace();
                    }
                }).start();
    }

    public void initAndFinishTransferFromCoupon(Context ctx, String couponID, String cbuHash, String reason, String currencyType, String category) {
        new
                Thread(() -> {
                    try {
                        // Step one registers the coupon payment with the chosen account and
                        // concept; only a successful response goes on to the token and finalize
                        // step.
                        PayCouponResponse payCouponResponse = PayCouponService.PayCouponService(ctx, couponID,
                                cbuHash,
                                this.listCategorias.getValue().get(category),
                                currencyType);
                        if (payCouponResponse.getResponse().isSuccess()) {
                            TokenConnector instance = TokenConnector.getInstance();

                            String seed = instance.loadSeed(ctx);
                            Long delta = instance.loadDelta(ctx);
                            String token = TokenConnector.getInstance().getToken(ctx, seed, delta);
                            // Amount, recipient CBU and transfer id come from the pay-coupon
                            // payload, not from the caller, so finalizing uses the coupon's own
                            // values.
                            Transfer transfer = FinalizeCouponService.finaliezeCouponService(ctx,
                                    cbuHash,
                                    payCouponResponse.getResponse().getPayload().getAmount(),
                                    currencyType,
                                    this.listCategorias.getValue().get(category),
                                    payCouponResponse.getResponse().getPayload().getRecipientCbu(),
                                    payCouponResponse.getResponse().getPayload().getTransferId(),
                                    Cutpoints.getInstance().getDni(),
                                    Cutpoints.getInstance().getTipoDocumentoBanelco(),
                                    token
                            );
                            completeTransfer.postValue(transfer);
                        } else {
                            // A rejected coupon is reported through completeTransfer with the
                            // server's error, so observers handle both outcomes from one LiveData.
                            Transfer t = new Transfer();
                            t.setSuccess(false);
                            t.setError(payCouponResponse.getResponse().getError());
                            completeTransfer.postValue(t);
                        }
                    } catch (JsonParseException | JsonMappingException | NetworkOutOfRangeException |
                             CouldNotCreateHttpConnectionToServerException |
                             ResponseWithErrorException | CouldNotDecompressResponseException |
                             MessageErrorException e) {
                        Transfer t = new Transfer();
                        t.setSuccess(false);
                        // This local variable shadows the error field, so exceptions in the coupon
                        // flow never reach the error LiveData; they arrive as a Transfer carrying
                        // fixed code, message and tracking values.
                        PatagoniaError error = new PatagoniaError();
                        error.setCode("xx");
                        error.setMessage("error");
                        error.setTracking("xx");
                        t.setError(error);
                        completeTransfer.postValue(t);
                        e.printStackTrace();
                    }
                }).start();
    }

    /**
     * Unlike the other methods this runs on the calling thread up to enqueue, after which Retrofit
     * performs the download asynchronously; it builds a voucher path from fixed literal values,
     * Base64-encodes it and passes it to downloadFile.
     */
    public void descargaComprobante(Context ctx) {
        EnvioDineroRetrofitInterface service = RetrofitSingleton.getInstance(ctx).create(EnvioDineroRetrofitInterface.class);
        String pathComprobante = null;
        try {
            pathComprobante = DescargaComprobanteUtil.transformToBase64(DescargaComprobanteUtil.generarRutaComprobante(
                    "25-07-2023 16:57:39",
                    "0000000000",
                    "Perez, Juan",
                    "CA $ 000-000000000-000",
                    "Gomez Ana",
                    "20000000001",
                    "0000000000000000000000",
                    "20.05",
                    "Varios",
                    "6044")
            );
            Call<ResponseBody> response = service.downloadFile(pathComprobante);
            // Both callbacks only write a debug log, so the response body is neither read nor
            // stored.
            response.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.d("adsf", "adsf");
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("adsf", "adsf");
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure skips the request entirely.
            e.printStackTrace();
        }


    }
}
