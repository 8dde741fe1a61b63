/*
 * Fetches a transfer receipt from the server and maps the reply into a Transfer. The single static
 * method builds a ServerRequest for a constant address and attaches a device identifier generated
 * from the given Context. It then hands the request to a ServiceManager that uses
 * CompleteTransferParser: execute runs the call, and getResult returns what the parser produced.
 * Connection, decompression, server-error and JSON mapping failures propagate as the declared
 * checked exceptions.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.descargaComprobante;

import android.content.Context;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.CompleteTransferParser;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer.Transfer;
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

public class DescargaComprobanteService {

    /**
     * Request parameter name under which the generated device identifier is sent.
     */
    private static final String DEVICE_ID = "vfUniqueID";

    public static Transfer DescargaComprobante(Context context) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest request = ServerRequest.createAServerRequest().
                requestingOn("https://testmobile.bank.example/mov-centralizador/compartir/d/bW9kb1RyYW5zZkZlY2hhSG9yYS8yNV9fX3hwdG9fX18wN19fX3hwdG9fX18yMDIzIDA5OjU3OjM5L21vZG9UcmFuc2ZOcm9UcmFuc2FjY2lvbi80MzAzNDIwNDkxL21vZG9UcmFuc2ZOb21icmVPcmlnaW5hbnRlL1JPWEVMTEVCRSwgSklQSUxPTVUvbW9kb1RyYW5zZkN1ZW50YU9yaWdlbi9DQSAkIDEwNS0xMDUwMTI3ODctMDAwL21vZG9UcmFuc2ZOb21icmVEZXN0aW5hdGFyaW8vUEVWT0lSIEpPVUxPRlUvbW9kb1RyYW5zZkRvY0Rlc3RpbmF0YXJpby8yMDE0OTU3ODAyMi9tb2RvVHJhbnNmQ2J1RGVzdGluYXRhcmlvLzAzNDAwMTczMDAwMjIyNTU1NDkwMDAvbW9kb1RyYW5zZkltcG9ydGUvMjAuMDUvbW9kb1RyYW5zZkNvbmNlcHRvL1Zhcmlvcy9tb2RvVHJhbnNmTnJvQ29udHJvbC82MDQ0/CompartirComprobanteEnvio.pdf").
                addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).
                withinContext(context);
        ServiceManager<Transfer> completeTransfer = new ServiceManager<>(request, new CompleteTransferParser(), context, "", true);
        // getResult is read only after execute, from the same ServiceManager instance that ran the
        // request.
        completeTransfer.execute();
        return completeTransfer.getResult();
    }
}
