/*
 * Builds and runs server requests for the activity feed, one bounded by an item limit and one by a
 * date range. Each request carries a device id from IDHManager under the key vfUniqueID.
 * ServiceManager executes it with FeedActivityParse, and the result is cast to LastActivity. Both
 * methods return the result directly after execute, which is why FeedActivityDataSource calls them
 * from its own worker threads.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.repository.serviceConnectors;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.LastActivity;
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

public class ServiceConnectorFeedActividad {

    /**
     * Parameter name under which the generated device id is sent.
     */
    private static final String DEVICE_ID = "vfUniqueID";

    /**
     * Calls the getAllPayments endpoint with limit as a string parameter, such as "200" from
     * FeedActivityDataSource, and returns the parsed LastActivity.
     */
    public static LastActivity getAllPaymentsWithLimit(final Context context, final String limit) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
        ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn("controller/ModoFeedActividadesController/getAllPayments").addingParameter("limit",limit)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .withinContext(context);
        ServiceManager serviceManager = new ServiceManager(request, new FeedActivityParse(), context, "", true);
        serviceManager.execute();
        // getResult is read right after execute, so the request must be complete when execute
        // returns; the cast relies on FeedActivityParse producing a LastActivity.
        return (LastActivity) serviceManager.getResult();
    }

    /**
     * Follows the same flow against getForDaysPayments, sending from and to dates in the
     * yyyy-MM-dd form that FeedActivityDataSource builds.
     */
    public static LastActivity ServiceConnectorGetPaymentsFromTo(final Context context, String dateFrom, String dateTo) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
        ServerRequest request = ServerRequest.createAServerRequest()
                .requestingOn("controller/ModoFeedActividadesController/getForDaysPayments")
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
                .addingParameter("from", dateFrom)
                .addingParameter("to", dateTo)
                .withinContext(context);
        ServiceManager serviceManager = new ServiceManager(request, new FeedActivityParse(), context, "", true);
        serviceManager.execute();
        return (LastActivity) serviceManager.getResult();
    }

}
