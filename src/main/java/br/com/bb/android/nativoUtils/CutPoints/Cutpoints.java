/*
 * Keeps the current user's document number, document type and cuitKey in one process-wide instance
 * and runs per-session checks against server services: token validation and whether credit cards
 * must be linked. getInstance returns null until reloadInstance has built an instance, and each
 * reload replaces it, clears the cached results and resets the onboarding state. The result of the
 * deprecated token check is held in static fields, so later calls skip the network until
 * volverAValidarToken or reloadInstance. The card-linking answer is held in debeVincularTC and
 * fetched again only when a caller asks for it.
 */
package br.com.bb.android.nativoUtils.CutPoints;

import android.content.Context;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.nativoUtils.CutPoints.validarToken.ServiceConnectorValidarToken;
import br.com.bb.android.nativoUtils.CutPoints.validarToken.ValidacionToken;
import br.com.bb.android.nativoUtils.CutPoints.validarToken.ValidacionTokenEnum;
import br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito.ServiceConnectorVinculacionTarjetaCredito;
import br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito.entities.VinculacionTarjetaCredito;
import br.com.bb.android.tokenRefactor.entities.BeanTokenValidado;
import br.com.bb.android.tokenRefactor.entities.TokenValido;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Clase encargada de gestionar todos los puntos de corte
 *
 */

public class Cutpoints {

    /**
     * Set only by reloadInstance; callers can check isInstanceCreated before getInstance to avoid
     * a null.
     */
    private static Cutpoints instance;
    private static ValidacionToken validacionToken;

    private static boolean tokenValidoTDVirtual;
    /**
     * Static, so the cached token result is shared by every Cutpoints instance, not only the
     * current one.
     */
    private static boolean tokenValido;
    /**
     * When true, the next validarToken call goes to the server; every branch of that call sets it
     * back to false.
     */
    private static boolean validarToken = true;

    private static boolean validarTokenTDVirtual = true;

    private String dni;
    private String cuitKey;
    /**
     * Last card-linking answer from the server; null before the first query or after a failed one.
     */
    private VinculacionTarjetaCredito debeVincularTC = null;
    private boolean llamarServicioVincularTC = true;
    private String TipoDocumentoBanelco;


    private Cutpoints(){};

    /**
     * Forces the next validarToken call to query the server again instead of returning the cached
     * tokenValido.
     */
    public void volverAValidarToken(){
        this.validarToken = true;
    }

    public static Cutpoints getInstance(){
       return instance;
    }

    public static boolean isInstanceCreated(){
        return (instance != null);
    }

    /**
     * Builds a fresh instance for a new user and resets the token and card-linking caches, so no
     * answer from the previous user is reused. It also tells the onboarding manager to query the
     * server again.
     */
    public static void reloadInstance(Context context, String dni, String tipoDocumento, String cuitKey) {
        instance = new Cutpoints();
        instance.setDni(dni);
        instance.setcuitKey(cuitKey);
        instance.setTipoDocumentoBanelco(tipoDocumento);

        instance.debeVincularTC = null;
        instance.validarToken = true;
        instance.validacionToken = null;
        instance.llamarServicioVincularTC = true;
        ModoPlaySistemicoManager.resetData(context);
    }

    /**
     * Both on success and on any listed failure the linking flag is cleared; a failure leaves
     * debeVincularTC null, so callers must handle a null answer.
     */
    private VinculacionTarjetaCredito vincularTarjetas(Context context) {
        try{
            debeVincularTC = ServiceConnectorVinculacionTarjetaCredito.getVinculacionTarjetaCredito(context);
            llamarServicioVincularTC = false;
        } catch (JsonParseException | JsonMappingException
                | NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException
                | ResponseWithErrorException | CouldNotDecompressResponseException
                | MessageErrorException e) {
            e.printStackTrace();
            debeVincularTC = null;
            llamarServicioVincularTC = false;
        }
        return debeVincularTC;
    }


    public ValidacionTokenEnum validacionToken(Context context) throws NetworkOnMainThreadException{

        // Refuses to run on the main thread by throwing NetworkOnMainThreadException itself, so
        // callers must call this from a background thread.
        if(Looper.getMainLooper().getThread() == Thread.currentThread()){
            throw new NetworkOnMainThreadException();
        }

        if(validacionToken == null){
            validacionToken = new ValidacionToken();
        }
        // The check itself is delegated to a new ValidacionToken with this user's document number
        // and document type.
        return (new ValidacionToken()).validarToken(context,this.dni, getTipoDocumentoBanelco());

    }


    @Deprecated
    public boolean validarToken(Context context) {
        boolean result;

        // Example: the first call after reloadInstance goes to the server and stores, say, false;
        // later calls return that false without any request until volverAValidarToken sets the
        // flag again.
        if(validarToken) {

            TokenConnector tokenConnector = TokenConnector.getInstance();
            // Generates the current token locally from the stored seed and delta; no request is
            // made when this yields nothing.
            String tokenVU = TokenConnector.getInstance().getToken(context, tokenConnector.loadSeed(context), tokenConnector.loadDelta(context));
            if (tokenVU == null || tokenVU.isEmpty()) {
                validarToken = false;
                tokenValido = false;
                result = false;
            } else {
                try {
                    TokenValido tokenValidado = ServiceConnectorValidarToken.validarToken(context,tokenVU,dni, getTipoDocumentoBanelco());

                    // A token counts as valid only when the response and its bean exist, the code
                    // equals "200" (case-insensitive) and the bean reports the token as validated;
                    // any other response gives false.
                    if(tokenValidado != null && tokenValidado.getBeanTokenValidado() != null
                            && "200".equalsIgnoreCase(tokenValidado.getBeanTokenValidado().getCode())) {
                        tokenValido = tokenValidado.getBeanTokenValidado().isTokenValidado();
                    } else {
                        tokenValido = false;
                    }

                    validarToken = false;
                    result = tokenValido;

                } catch (JsonParseException | JsonMappingException
                        | NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException
                        | ResponseWithErrorException | CouldNotDecompressResponseException
                        | MessageErrorException e) {
                    e.printStackTrace();
                    tokenValido = false;
                    validarToken = false;
                    result = false;
                }
            }
        } else {
            result = tokenValido;
        }



        return result;
    }

    /**
     * Unlike validarToken, this method always generates and checks a fresh token and caches
     * nothing. If the service throws one of the listed exceptions or returns no bean, the bean of
     * a newly constructed TokenValido is returned instead.
     */
    public BeanTokenValidado validarTokenVU(Context context){
        TokenValido tokenValido = new TokenValido();

        TokenConnector tokenConnector = TokenConnector.getInstance();
        String tokenVU = TokenConnector.getInstance().getToken(context, tokenConnector.loadSeed(context), tokenConnector.loadDelta(context));
        try {
            TokenValido respuesta = ServiceConnectorValidarToken.validarToken(context,tokenVU,dni, getTipoDocumentoBanelco());

            if(respuesta.getBeanTokenValidado() != null){
                tokenValido = respuesta;
            }

        } catch (JsonParseException | JsonMappingException
                | NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException
                | ResponseWithErrorException | CouldNotDecompressResponseException
                | MessageErrorException e) {
            e.printStackTrace();

        }

        return tokenValido.getBeanTokenValidado();
    }

    /**
     * Passing true queries the server and stores the answer; passing false returns the stored
     * answer, which is null if no query has succeeded yet.
     */
    public VinculacionTarjetaCredito getDebeVincularTC(Context context,boolean invocarServicioVinculacion) {
        if(invocarServicioVinculacion){
            return vincularTarjetas(context);
        }else{
            return debeVincularTC;
        }
    }

    /**
     * Changes the stored answer in place, so later getDebeVincularTC(context, false) calls report
     * that no linking is needed; does nothing when no answer is stored.
     */
    public void cancelarVinculacionTC() {
        if(debeVincularTC != null){
            debeVincularTC.setDebeVincular(false);
        }
    }

    public void rellamarDebeVincular() {
        this.llamarServicioVincularTC = true;
    }

    public String getDni(){
        return this.dni;
    }

    public String getCuitKey() {
        return cuitKey;
    }

    public void setDni(String dni){
        this.dni = dni;
    }

    public void setcuitKey(String cuitKey){
        this.cuitKey = cuitKey;
    }

    public String getTipoDocumentoBanelco() {
        return TipoDocumentoBanelco;
    }

    public void setTipoDocumentoBanelco(String tipoDocumentoBanelco) {
        this.TipoDocumentoBanelco = tipoDocumentoBanelco;
    }

    public boolean isValidarToken() {
        return validarToken;
    }

}
