/*
 * Data-binding property id table that here defines only the catch-all id 0.
 */
package com.cynorix.main;

public class BR {
    public static final int _all = 0;
}
