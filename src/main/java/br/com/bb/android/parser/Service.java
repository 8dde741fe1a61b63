/*
 * Contract for objects that carry a numeric service id you can read and set.
 */
package br.com.bb.android.parser;

public interface Service {
    long getServiceId();
    void setServiceId(long serviceId);
}
