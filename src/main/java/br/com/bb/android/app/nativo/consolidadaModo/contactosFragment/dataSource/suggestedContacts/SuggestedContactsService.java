/*
 * Fetches suggested contacts with one request that sends only the device ID. The reply is parsed
 * with SuggestedContactsParse through ServiceManager, and the resulting response object is
 * returned.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts.entities.SuggestedContactsResponse;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class SuggestedContactsService {

    private static final String DEVICE_ID = "vfUniqueID";

    public static SuggestedContactsResponse getSuggestedContacts(Context context)
            throws JsonParseException, JsonMappingException, NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
            CouldNotDecompressResponseException, MessageErrorException {


        // Unlike ModoResource, the endpoint path is written in the code rather than read from
        // preferences, and no contact data is sent.
        ServerRequest serverRequest = ServerRequest.createAServerRequest()
                .requestingOn("controller/ModoContactosV3/suggestedContacts")
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);

        final ServiceManager<SuggestedContactsResponse> connector = new ServiceManager(serverRequest, new SuggestedContactsParse(), context, "", true);
        connector.execute();

        // getResult gives the SuggestedContactsResponse built by the parser. The declared
        // connector and JSON exceptions propagate to the caller.
        return connector.getResult();
    }


}
