/*
 * Holds HTTP header names and header values used when building connections. toString returns the
 * wire text, so each constant is passed to setRequestProperty through toString().
 */
package br.com.bb.android.connector;

public enum HttpParametersEnum {
    USER_AGENT("User-Agent"),

    ACCEPT_ENCODING("Accept-Encoding"),

    ACCEPT_ENCODING_GZIP("gzip"),

    CHARSET("charset"),

    CHARSET_UTF_8("UTF-8"),

    CONNECTION("Connection"),

    POST("POST"),

    ACCEPT_LANGUAGE("Accept-Language"),

    DEVICE_INFO("Device-Info");

    private String constantDescription;

    private HttpParametersEnum(String constantDescription) {
        this.constantDescription = constantDescription;
    }

    @Override
    public String toString() {
        return this.constantDescription;
    }

}
