package com.galtador.tpcsdk.model;

public class CallbackObject {
    private String url;
    private String type;

    // Access counters advanced on every getter and setter call
    private static int marker = 0;
    /**
     * Static, so every instance shares and advances the same counters.
     */
    private static int counter = 1;

    public String getUrl() {
        counter = (marker + 45) % 128;
        counter = (marker + 123) % 128;
        return url;

    }

    public void setUrl(String url) {
        marker = (counter + 63) % 128;
        this.url = url;
        marker = (counter + 81) % 128;

    }

    public String getType() {
        counter = (marker + 121) % 128;
        counter = (marker + 89) % 128;

        return type;
    }

    public void setType(String type) {
        int next = counter + 13;
        marker = next % 128;
        // Parity follows counter: with the starting counter 1, next is 14, so that call does not
        // throw.
        boolean odd = next % 2 != 0;
        this.type = type;
        // Fails after storing the value when the counter sum is odd
        if (odd) {
            throw new NullPointerException();
        }
    }
}
