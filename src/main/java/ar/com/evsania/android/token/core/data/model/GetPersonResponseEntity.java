/*
 * Declares no fields, so Gson maps any body to an empty instance.
 */
package ar.com.evsania.android.token.core.data.model;

public class GetPersonResponseEntity {
}
