/*
 * Sends form-encoded POST requests to the server over HttpURLConnection and returns the response
 * body, either as bytes or wrapped in a FileDownload. Each call opens a new connection and writes
 * the request query, with platform and app version added, as the body. It then reads the status
 * and body, decompressing gzip when the response says so, and turns error statuses and IO failures
 * into connector exceptions. One shared instance from getInstance installs a process-wide
 * CookieManager so cookies carry over between requests, and holds the last status code and the
 * session observer as instance state.
 */
package br.com.bb.android.connector;

import android.content.Context;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.DNSSolvedNetworkOffException;
import br.com.bb.android.connector.exception.DnsNotSolvedException;
import br.com.bb.android.connector.exception.HandshakeException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOffException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.deviceinfo.DeviceInfo;
import br.com.bb.android.download.FileDownload;
import br.com.bb.android.gziper.GZipService;
import br.com.bb.android.io.util.IOStreamUtilities;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.useragent.UserAgent;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.ConnectivityUtil;
import br.com.bb.android.utils.StringUtil;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLHandshakeException;

public class ServerConnector implements Connector {

    /**
     * Declares the body as URL-encoded form data in UTF-8, matching the encoding Parameter uses
     * for the query string.
     */
    private static final String CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded;charset="
                                                            + HttpParametersEnum.CHARSET_UTF_8.toString();

    /**
     * Static, so one cookie store serves every connection; getInstance makes it the default
     * CookieHandler, which HttpURLConnection consults.
     */
    private static final CookieManager COOKIE_MANAGER = new CookieManager();

    /**
     * Used by encodeUrlPath: a euro sign in a URL path is replaced by this percent-encoded form.
     */
    private static final String EURO_ENCODED_URI_VALUE = "%E2%82%AC";

    private static final String EURO_SYMBOL_UNICODE = "\u20ac";

    /**
     * Declared as Connector but only ever assigned a ServerConnector, which is why the cast in
     * getInstance holds.
     */
    private static Connector sConnector;

    /**
     * HTTP status 423: "Locked. The resource that is being accessed is locked."
     */
    private static final int HTTP_STATUS_LOCKED = 423;

    /**
     * In milliseconds; applied to both the connect and read timeouts, so each is 90 seconds.
     */
    public static final int TIME_OUT = 90000;

    private static final String HTTP_METHOD = HttpParametersEnum.POST.toString();

    private static final String TAG = "ServerConnector";

    /**
     * Chunk size used when copying a response body into memory.
     */
    final int BUFFER_SIZE = 1024;

    private BBObserver mBBSessionObserver;

    /**
     * Status of the last response read; 0 until readServerResponse first runs. Because the
     * instance is shared, it reflects whichever request read its status last.
     */
    private int mStatusCode = 0;

    private final String KEYSTOREFILEASSETSPATH = "trustedcas.bks";

    private final String KEYSTOREPASSWORD = "<KEYSTORE_PASSWORD>";

    private static final String PATH_DOCUMENTOS = "compartir/documentos";

    private static final String PATH_DOCUMENTMANAGER = "compartir/documentManager";

    private static String mAppVerNr = null;

    /**
     * Creates the shared instance lazily; the cookie handler is installed on that first call,
     * before this class opens any connection.
     */
    public static ServerConnector getInstance() {
        if (sConnector == null) {
            CookieHandler.setDefault(COOKIE_MANAGER);
            sConnector = new ServerConnector();
        }
        return (ServerConnector) sConnector;
    }

    private ServerConnector() {
        /* Empty private constructor */
    }

    /**
     * Opens the connection and writes the body, reads the response, and only then notifies the
     * observer with null arguments; any exception thrown earlier skips the notification.
     */
    @Override
    public byte[] sendRequest(ServerRequest serverRequest)
            throws NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException,
            MessageErrorException, ResponseWithErrorException,
            CouldNotDecompressResponseException {

        BBLog.d(TAG, "Starting a server request: " + serverRequest.serverUrl());

        HttpURLConnection httpConnection = sendServerRequestThroughNewConnection(serverRequest);

        byte[] responseBytes = readServerResponse(httpConnection);

        BBLog.d(TAG, "Server request finished: "
                + serverRequest.serverUrl());

        if (this.mBBSessionObserver != null) {
            this.mBBSessionObserver.update(null, null);
        }

        return responseBytes;
    }

    /**
     * Same flow as sendRequest, but the bytes are wrapped with a file name chosen from the
     * relative path. Paths containing compartir/documentos or compartir/documentManager take the
     * name from the Content-Disposition header. Other paths containing "pdf" take the last URL
     * segment, and all remaining paths get no name.
     */
    @Override
    public FileDownload downloadFile(ServerRequest serverRequest) throws NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException,
            MessageErrorException, ResponseWithErrorException,
            CouldNotDecompressResponseException {

        BBLog.d(TAG, "Starting a server request: " + serverRequest.serverUrl());

        HttpURLConnection http = sendServerRequestThroughNewConnection(serverRequest);

        byte[] responseBytes = readServerResponse(http);

        FileDownload fd;

        if( serverRequest.mServerHostUri.mRelativePath.contains(PATH_DOCUMENTOS)
                || serverRequest.mServerHostUri.mRelativePath.contains(PATH_DOCUMENTMANAGER)) {
            String fileName = getFileNameFromHeader(http);
            fd = new FileDownload(responseBytes, fileName);
        } else if( serverRequest.mServerHostUri.mRelativePath.contains("pdf") ) {
            fd = new FileDownload(responseBytes, getFileNameFromUrl(http));
        } else {
            fd = new FileDownload(responseBytes);
        }

        BBLog.d(TAG, "Server request finished: "
                + serverRequest.serverUrl());

        if (this.mBBSessionObserver != null) {
            this.mBBSessionObserver.update(null, null);
        }

        return fd;
    }

    /**
     * Example: "attachment; filename=docs/report.pdf" yields "report" through the "/" rule.
     * "attachment; filename=report.pdf" has no "/", so the "=" rule takes the text up to the first
     * ".", also "report". Both rules drop the extension, and a missing header or empty result
     * falls back to the URL name.
     */
    private String getFileNameFromHeader(HttpURLConnection http) {
        String fileName = "";
        String contentDispositionHeader = http.getHeaderField("Content-Disposition");
        if (contentDispositionHeader == null) {
            return getFileNameFromUrl(http);
        }

        if (contentDispositionHeader.indexOf("/") != -1 &&
                contentDispositionHeader.indexOf(".") != -1 &&
                contentDispositionHeader.indexOf("/") <= contentDispositionHeader.indexOf(".")) {

            fileName = contentDispositionHeader
                    .substring(contentDispositionHeader.indexOf("/") + 1,
                            contentDispositionHeader.indexOf("."));
        }

        if(StringUtil.isEmptyString(fileName) && contentDispositionHeader.contains("=") && contentDispositionHeader.contains(".")) {
            fileName = contentDispositionHeader
                    .substring(contentDispositionHeader.indexOf("=") + 1,
                            contentDispositionHeader.indexOf("."));
        }

        if (StringUtil.isEmptyString(fileName)) {
            fileName = getFileNameFromUrl(http);
        }

        return fileName;
    }

    /**
     * URL.getFile returns the path plus any query; the last "/"-separated piece is returned, e.g.
     * "/files/doc.pdf" gives "doc.pdf".
     */
    private String getFileNameFromUrl(HttpURLConnection http) {
        String url = http.getURL().getFile();
        String[] fnParts = url.split("/");
        return fnParts[fnParts.length-1];
    }

    @Override
    public void setBBSessionObserver(BBObserver bbSessionObserver) {
        this.mBBSessionObserver = bbSessionObserver;
    }

    /**
     * Setting request properties does not connect; getOutputStream opens the connection, so
     * network, TLS and DNS failures surface in the catch blocks here. Each failure path
     * disconnects and closes the stream before throwing.
     */
    private HttpURLConnection sendServerRequestThroughNewConnection(
            ServerRequest serverRequest) throws NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException {
        HttpURLConnection connection = createNewHttpConnectionFromServerRequest(serverRequest);
        BufferedOutputStream outputStream = null;
        try {
            connection.setRequestProperty("connection", "close");
            connection.setRequestProperty(
                    HttpParametersEnum.ACCEPT_ENCODING.toString(),
                    HttpParametersEnum.ACCEPT_ENCODING_GZIP.toString());

            connection.setRequestProperty(
                    HttpParametersEnum.USER_AGENT.toString(),
                    UserAgent.getUserAgent(serverRequest.getContext()).toString());

            connection.setRequestProperty(
                    HttpParametersEnum.DEVICE_INFO.toString(),
                    DeviceInfo.getDeviceInfo(serverRequest.getContext()).toString());

            // A default locale such as en_US is sent as "en-US".
            connection.setRequestProperty(
                    HttpParametersEnum.ACCEPT_LANGUAGE.toString(),
                    Locale.getDefault().toString().replace("_", "-"));

            outputStream = new BufferedOutputStream(connection.getOutputStream());
            // The body is the query string with platform and version appended, written as bytes in
            // the platform default charset.
            outputStream.write(addPlatformAndVersion(serverRequest).getBytes());

        } catch (SSLHandshakeException e) {
            BBLog.e(TAG, "", e);
            this.closeHttpConnection(connection);
            this.closeOutputStream(outputStream);
            try {
                throw new HandshakeException(ServerConfig.getInstance().getURL(),
                        AndroidUtil.getIPByUrl(ServerConfig.getInstance().retrieveServerConfiguration().getDomain()),
                        AndroidUtil.getDNS1(serverRequest.getContext()),
                        AndroidUtil.getDNS2(serverRequest.getContext()), e);
            } catch ( UnknownHostException ex) {
                throw  new HandshakeException(ServerConfig.getInstance().getURL(), e);
            }
        } catch (Exception e) {
            BBLog.e(TAG, "", e);
            this.closeHttpConnection(connection);
            this.closeOutputStream(outputStream);
            if (!ConnectivityUtil.isConnected(serverRequest.getContext())) {
                throw new NetworkOffException(serverRequest.relativePath(), e);
            }
            try {
                throw new DNSSolvedNetworkOffException(ServerConfig.getInstance().getURL(),
                        AndroidUtil.getIPByUrl(ServerConfig.getInstance().retrieveServerConfiguration().getDomain()),
                        AndroidUtil.getDNS1(serverRequest.getContext()),
                        AndroidUtil.getDNS2(serverRequest.getContext()), e);
            } catch ( UnknownHostException ex) {
                throw  new DnsNotSolvedException(ServerConfig.getInstance().getURL(), e);
            }
        }
        // Flushing pushes the buffered body to the connection; on success only the stream is
        // closed, and the connection stays open for readServerResponse.
        try {
            outputStream.flush();
            this.closeOutputStream(outputStream);
        } catch (IOException e) {
            BBLog.e(TAG, "", e);
            this.closeHttpConnection(connection);
            this.closeOutputStream(outputStream);
            throw new NetworkOutOfRangeException(serverRequest.relativePath(), e);
        }
        return connection;
    }

    /**
     * The platform and version pair is always added last, after an "&" when the query already
     * holds fields; an empty query gets no separator.
     */
    private String addPlatformAndVersion(ServerRequest serverRequest) {
        // Example: queryString "conta=1" becomes "conta=1&vfPlataforma=ANDROID&vfVersion="
        // followed by the version code.
        StringBuilder query = new StringBuilder(serverRequest.queryString());
        if (query.length() > 0) {
            query.append("&vfPlataforma=ANDROID&vfVersion=");
            query.append(ServerConnector.getVersionNr(serverRequest.getContext()));
        } else {
            query.append("vfPlataforma=ANDROID&vfVersion=");
            query.append(ServerConnector.getVersionNr(serverRequest.getContext()));
        }
        return query.toString();
    }

    /**
     * Reads the installed package's versionCode once and caches it as text. On failure it logs and
     * returns "1000" without caching it, so the next call tries again.
     */
    public static String getVersionNr(Context context) {
        if( mAppVerNr == null ) {
            try {
                mAppVerNr = Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (Exception e) {
                BBLog.e(TAG, "Error al obtener la version de la app", e);
                return "1000";
            }
        }
        return mAppVerNr;
    }

    private void closeHttpConnection(HttpURLConnection httpConn) {
        if (httpConn != null) {
            httpConn.disconnect();
        }
    }

    /**
     * Reads the status first and stores it in mStatusCode. If that fails, the connection is closed
     * and a SERVICE_ERROR ResponseWithErrorException carrying the URL path is thrown.
     */
    private byte[] readServerResponse(HttpURLConnection connection)
            throws NetworkOutOfRangeException, MessageErrorException,
            CouldNotDecompressResponseException, ResponseWithErrorException {

        byte[] responseBytes = null;
        BufferedInputStream bis = null;

        try {
            mStatusCode = connection.getResponseCode();
        } catch (Exception e) {

            BBLog.e(TAG, e.getMessage() + ":" + connection.getURL().toExternalForm(), e);

            closeHttpConnection(connection);

            ResponseWithErrorException exc = new ResponseWithErrorException("", connection.getURL().getPath(),
                    ResponseWithErrorException.ErrorCode.SERVICE_ERROR);

            throw exc;
        }

        BBLog.d(TAG, connection.getURL().toExternalForm() + " : " + mStatusCode);
        try
        {
            // Statuses 401, 403, 412 and 423 are not thrown: their error body is returned as the
            // response, so callers can inspect it together with getStatusCode. 404 and 503 throw
            // with the maintenance message, 500 with SERVER_NOT_FOUND and 410 with an empty
            // message. Every other status reads the normal body.
            switch (mStatusCode)
            {
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HTTP_STATUS_LOCKED:
                case HttpURLConnection.HTTP_PRECON_FAILED:
                case HttpURLConnection.HTTP_UNAUTHORIZED: {
                    String errorStream = readErrorStreamFromConnection(connection);
                    responseBytes = errorStream.getBytes();
                    break;
                }
                case HttpURLConnection.HTTP_NOT_FOUND:
                    throw new ResponseWithErrorException("Disculpe, en estos momentos nuestros sistemas estan en mantenimiento.",
                            readErrorStreamFromConnection(connection),
                            ResponseWithErrorException.ErrorCode.SERVICE_ERROR);

                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    throw new ResponseWithErrorException("",
                            readErrorStreamFromConnection(connection),
                            ResponseWithErrorException.ErrorCode.SERVER_NOT_FOUND);

                case HttpURLConnection.HTTP_UNAVAILABLE:
                    throw new ResponseWithErrorException("Disculpe, en estos momentos nuestros sistemas estan en mantenimiento.",
                            readErrorStreamFromConnection(connection),
                            ResponseWithErrorException.ErrorCode.SERVICE_ERROR);

                case HttpURLConnection.HTTP_GONE:
                    throw new ResponseWithErrorException("",
                            readErrorStreamFromConnection(connection),
                            ResponseWithErrorException.ErrorCode.SERVICE_ERROR);

                default: {
                    bis = new BufferedInputStream(connection.getInputStream());

                    if( isResponseGzipped(connection) ) {
                        // Marks the start with an unbounded read limit so that, if decompression
                        // fails, reset can rewind to the first byte and reread the same body as
                        // plain data.
                        bis.mark(Integer.MAX_VALUE);
                        responseBytes = GZipService.decompressBufferedResponse(bis);
                    } else {
                        responseBytes = readUnzippedResponse(bis);
                    }
                }
            }
        } catch (CouldNotDecompressResponseException e) {
            // After a failed gzip read, rewinds to the mark and copies the raw bytes; if rewinding
            // or reading fails, the decompression error is rethrown wrapped.
            try {
                BBLog.i(TAG, "Couldn't read as a GZIP response. Trying to read it as a normal response.", e);
                bis.reset();
                responseBytes = readUnzippedResponse(bis);
            } catch (IOException ex) {
                throw new CouldNotDecompressResponseException(e);
            }
        } catch (IOException e){
            // IOException, including getInputStream failing on an error status not matched above,
            // becomes a MessageErrorException whose text is the error body.
            BBLog.e(TAG, "Error while trying to read the stream.", e);
            String errorStream = readErrorStreamFromConnection(connection);
            throw new MessageErrorException(errorStream);
        } finally {
            // Runs on every path, including the thrown ResponseWithErrorExceptions, so the stream
            // is closed and the connection disconnected after each read.
            closeInputStream(bis);
            closeHttpConnection(connection);
        }

        return responseBytes;
    }

    /**
     * Exact, case-sensitive match against "gzip"; a missing Content-Encoding header counts as not
     * gzipped.
     */
    private boolean isResponseGzipped(HttpURLConnection connection) {
        if(connection.getContentEncoding() != null) {
            return connection.getContentEncoding()
                    .equals(HttpParametersEnum.ACCEPT_ENCODING_GZIP.toString());
        }
        return false;
    }

    /**
     * A null stream gives null. Otherwise copies in BUFFER_SIZE chunks until read returns -1; a
     * 2500-byte body arrives in reads of at most 1024 bytes each, e.g. 1024, 1024 and 452.
     */
    private byte[] readUnzippedResponse(BufferedInputStream bis) throws IOException {
        if( bis == null ) {
            return null;
        }

        byte[] buffer = new byte[BUFFER_SIZE];
        int readed;

        ByteArrayOutputStream responseBaos = new ByteArrayOutputStream();

        while ((readed = bis.read(buffer)) > -1) {
            responseBaos.write(buffer, 0, readed);
        }

        closeOutputStream(responseBaos);

        return responseBaos.toByteArray();
    }

    /**
     * Returns the error body as text, or "" when there is none or reading fails. Gzip decoding is
     * tried when the response says gzip; if that fails, the bytes still left in the stream are
     * read as plain text.
     */
    private String readErrorStreamFromConnection(HttpURLConnection connection) {

        InputStream inputStream = connection.getErrorStream();

        if (inputStream == null) {
            return "";
        }

        BufferedInputStream bis = new BufferedInputStream(inputStream);

        byte[] buffer;

        buffer = new byte[0];

        try {
            /* check if response is gzipped */
            if (this.isResponseGzipped(connection)) {
                buffer = GZipService.decompressBufferedResponse(bis);
            } else{
                buffer = readUnzippedResponse(bis);
            }
        } catch (CouldNotDecompressResponseException e) {

            /* decompression failed, read the error stream as a plain response */
            byte[] messageBuffer = new byte[1024];
            int readed;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            try {
                while ((readed = bis.read(messageBuffer)) > -1) {
                    baos.write(messageBuffer, 0, readed);
                }

                BBLog.d(TAG, "An Exception happened while decompressing the error stream.", e);
                return baos.toString();

            } catch (IOException readException) {
                BBLog.e(TAG, "An error happen while readin error stream as normal response.", readException);
            }

        } catch (IOException e) {
            return "";
        } finally {
            closeInputStream(bis);
        }

        // Also reached with the empty initial buffer when the plain fallback read fails, so the
        // result is then "".
        return new String(buffer);
    }

    /**
     * openConnection does not contact the server yet; this only prepares a POST with the form
     * content type, a UTF-8 charset header, 90-second timeouts and output enabled. Every failure,
     * including a malformed URL, is wrapped in CouldNotCreateHttpConnectionToServerException.
     */
    private HttpURLConnection createNewHttpConnectionFromServerRequest(
            ServerRequest serverRequest)
            throws CouldNotCreateHttpConnectionToServerException {

        try {
            URL url = parseUrl(serverRequest.serverUrl());

            // The connection is wrapped by Firebase Performance instrumentation and then used as a
            // plain HttpURLConnection.
            HttpURLConnection httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            httpConnection.setRequestMethod(HTTP_METHOD);

            httpConnection.setRequestProperty("Content-Type", CONTENT_TYPE_VALUE);

            httpConnection.setConnectTimeout(TIME_OUT);

            httpConnection.setReadTimeout(TIME_OUT);

            /*
            Sets the charset of text data.
            */
            httpConnection.setRequestProperty(
                    HttpParametersEnum.CHARSET.toString(),
                    HttpParametersEnum.CHARSET_UTF_8.toString());

            /*
            Enables writing the request body.
            */
            httpConnection.setDoOutput(true);

            return httpConnection;

        } catch (MalformedURLException e) {
            BBLog.d(TAG, e.getMessage(), e);
            throw new CouldNotCreateHttpConnectionToServerException(e);
        } catch (java.io.IOException e) {
            BBLog.d(TAG, e.getMessage(), e);
            throw new CouldNotCreateHttpConnectionToServerException(e);
        } catch (Exception e) {
            BBLog.d(TAG, e.getMessage(), e);
            throw new CouldNotCreateHttpConnectionToServerException(e);
        }
    }

    /**
     * Exposes the cookie store that getInstance installed as the default handler for all
     * connections.
     */
    public static CookieManager getCookieManager() {
        return COOKIE_MANAGER;
    }

    private void closeOutputStream(OutputStream os) {
        IOStreamUtilities.closeOutputStream(os);
    }

    private void closeInputStream(InputStream is) {
        IOStreamUtilities.closeInputStream(is);
    }

    /**
     * Returns the status stored by the last readServerResponse call on the shared instance, which
     * may belong to another request if calls overlap.
     */
    @Override
    public int getStatusCode() {
        return this.mStatusCode;
    }

    /**
     * Converts a string url to a URL object, encoding the euro symbol in its path and quoting the rest through URI.
     */
    public static URL parseUrl(String url) throws URISyntaxException, MalformedURLException {
        URL uri = new URL(url);

        // Rebuilds the URL from its parts so that only the path passes through encodeUrlPath;
        // protocol, authority, query and fragment are passed in as parsed.
        return new URI(uri.getProtocol(), uri.getAuthority(), encodeUrlPath(uri.getPath()), uri.getQuery(), uri.getRef()).toURL();
    }

    /**
     * Only the euro sign is replaced; every other character is left for the URI constructor to
     * handle.
     */
    private static String encodeUrlPath(String url) {
        return url.replace(EURO_SYMBOL_UNICODE, EURO_ENCODED_URI_VALUE);
    }
}
