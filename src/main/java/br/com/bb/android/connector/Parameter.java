/*
 * Collects request parameters in a map and turns them into a URL-encoded query string, and
 * attaches the device nickname and device id to the owning ServerRequest. Calls chain like a
 * builder: addingParameter and addingAllParameters return this, and withinContext ends the chain
 * by returning the ServerRequest with its Context set. The device id is looked up once and cached
 * in a static field shared by all instances.
 */
package br.com.bb.android.connector;

import android.content.Context;

import br.com.bb.android.security.DeviceNicknameManager;
import br.com.bb.android.utils.AndroidUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Parameter {

    private static final String ID_DISPOSITIVO = "idDispositivo";

    /**
     * A HashMap, so the order of fields in the query string is not fixed; a repeated key keeps its
     * last value.
     */
    protected Map<String, String> mParameters;

    protected ServerRequest mServerRequest;

    public Parameter(ServerRequest serverRequest) {
        this.mServerRequest = serverRequest;
        this.mParameters = new HashMap<>();
    }

    public Parameter addingParameter(String key, String value) {
        mParameters.put(key, value);
        return this;
    }

    /**
     * Nickname and device id are handed to the ServerRequest through addParameterToRequest rather
     * than put into mParameters directly.
     */
    public ServerRequest withinContext(Context context) {
        withIDH();
        withNickname(context);
        withDeviceId(context);
        this.mServerRequest.setContext(context);
        return this.mServerRequest;
    }

    private void withIDH() {
    }

    private void withNickname(Context context) {
        mServerRequest.addParameterToRequest("apelido", DeviceNicknameManager.getDeviceNickname(context));
    }

    private void withDeviceId(Context context) {
        mServerRequest.addParameterToRequest(ID_DISPOSITIVO, getDiviceId(context));
    }

    /**
     * Package-visible static cache: once set, every later Parameter reuses it without calling
     * AndroidUtil again; if the lookup returns null it is retried on the next call.
     */
    static String mDiviceId;
    private static String getDiviceId(Context context) {
        if(mDiviceId == null) {
            mDiviceId =  AndroidUtil.getDeviceId(context);
        }
        return mDiviceId;
    }

    protected void addNewParameter(String const_parameter_name, String str) {
        this.mParameters.put(const_parameter_name, str);
    }

    @SuppressWarnings("rawtypes")
    protected void retrievesQueryStringParametersFromParametersMap(StringBuilder queryString) {
        if (this.mParameters == null) {
            return;
        }

        try {
            Iterator iterator = this.mParameters.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getKey() != null) {
                    String value = (String) entry.getValue();
                    queryString.append(URLEncoder.encode((String) entry.getKey(), HttpParametersEnum.CHARSET_UTF_8.toString())).append(QueryStringReservedCaracters.ASSIGNMENT);
                    if (value == null)
                        value = "";
                    queryString.append(URLEncoder.encode(value, HttpParametersEnum.CHARSET_UTF_8.toString())).append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);

                }
            }

        } catch (UnsupportedEncodingException ignore) {
            // If encoding fails, the builder is cut back and every pair is appended again without
            // encoding.
            queryString.delete(0, queryString.length() - 1);

            for (Iterator iter = this.mParameters.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iter.next();
                queryString.append(entry.getKey()).append(QueryStringReservedCaracters.ASSIGNMENT).append(entry.getValue()).append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
            }
        }

        // Drops the trailing "&". On the encoded path, any "&" inside a key or value has become
        // %26, so the last "&" is the separator added after the final pair.
        if (queryString.length() > 0)
            queryString.deleteCharAt(queryString
                    .lastIndexOf(QueryStringReservedCaracters.PARAMETERS_DIVISOR
                            .toString()));
    }

    /**
     * A null map is ignored; keys already present are overwritten.
     */
    public Parameter addingAllParameters(Map<String, String> params) {
        if (params != null) {
            this.mParameters.putAll(params);
        }

        return this;
    }

    @Override
    public String toString() {
        return "Parameter{" +
                "mParameters=" + mParameters +
                '}';
    }

}
