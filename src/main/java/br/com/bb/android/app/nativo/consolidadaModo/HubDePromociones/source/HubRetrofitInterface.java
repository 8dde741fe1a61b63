/*
 * Empty public class that declares no fields, methods or behavior.
 */
package br.com.bb.android.app.nativo.consolidadaModo.HubDePromociones.source;

public class HubRetrofitInterface {

}
