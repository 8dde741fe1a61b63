/*
 * Holds a scheme string and an encrypted payload string. Each accessor also updates two static
 * counters shared by all instances and kept between 0 and 127.
 */
package com.galtador.tpcsdk.model;

public class BaseRequest {

    private String scheme;
    private String encryptedPayload;
    // Access counters advanced on every getter and setter call
    private static int counter = 1;
    private static int marker = 0;
    public String getScheme() {
        // Only the second assignment stays; with counter at its start value 1, marker ends as 78.
        marker = (counter + 93) % 128;
        marker = (counter + 77) % 128;

        return scheme;
    }

    public void setScheme(String scheme) {
        marker = (counter + 15) % 128;
        this.scheme = scheme;
        // Counter is derived from the new marker; from counter 1 this gives marker 16, then
        // counter 89.
        counter = (marker + 73) % 128;

    }

    public String getEncryptedPayload() {
        counter = (marker + 55) % 128;
        marker = (counter + 25) % 128;
        return encryptedPayload;
    }

    public void setEncryptedPayload(String encryptedPayload) {
        marker = (counter + 37) % 128;
        this.encryptedPayload = encryptedPayload;

    }

}
