/*
 * Wraps the two server calls used by the integrity check: one returns a nonce, and the other
 * exchanges an integrity token for a verdict. Each builds a ServerRequest on a service path, runs
 * it through a ServiceManager with PayIntegrityParser, and returns the parsed DTO. Every listed
 * checked exception propagates to the caller. PlayIntegrity calls both from background threads.
 */
package br.com.bb.android.app.playintegrity;

import android.content.Context;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class PlayIntegrityService {
    public static final String TAG = "PlayIntegrityService";


    /**
     * Sends no parameters beyond the context; the caller uses only the nonce of the returned DTO.
     */
    public static PlayIntegrityDto getRamdom(final Context context)
            throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, JsonParseException, JsonMappingException, CouldNotDecompressResponseException, MessageErrorException {
        final ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn("servico/PlayIntegrityService/generateRamdom").withinContext(context);
        final ServiceManager<PlayIntegrityDto> serviceManager = new ServiceManager<PlayIntegrityDto>(request, new PayIntegrityParser(), context, "");
        // getResult is read directly after execute on the same thread, so the returned DTO comes
        // from this call.
        serviceManager.execute();

        return serviceManager.getResult();
    }

    /**
     * The token and package name are sent as integrity_token and package_name; PlayIntegrity
     * passes the value of ctx.getPackageName() as the package name.
     */
    public static PlayIntegrityDto getVerdict(final Context context, String integrityToken, String package_name)
            throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, JsonParseException, JsonMappingException, CouldNotDecompressResponseException, MessageErrorException {
        final ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn("servico/PlayIntegrityService/getVeredict")
                .addingParameter("integrity_token", integrityToken)
                .addingParameter("package_name", package_name)
                .withinContext(context);
        // Uses the same parser as the nonce call, so the verdict arrives in the same DTO type.
        final ServiceManager<PlayIntegrityDto> serviceManager = new ServiceManager<PlayIntegrityDto>(request, new PayIntegrityParser(), context, "");
        serviceManager.execute();

        return serviceManager.getResult();
    }
}
