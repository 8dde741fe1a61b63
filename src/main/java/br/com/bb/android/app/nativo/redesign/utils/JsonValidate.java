/*
 * Checks that a JSON object has a key whose value is not JSON null.
 */
package br.com.bb.android.app.nativo.redesign.utils;

import org.json.JSONObject;

public class JsonValidate {

    public static boolean isValidName(JSONObject element, String name){
        return element.has(name) && !element.isNull(name);
    }
}
