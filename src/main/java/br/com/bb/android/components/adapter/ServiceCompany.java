/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.bb.android.components.adapter;

@SuppressWarnings("javadoc")
public class ServiceCompany {
}
