/*
 * Holds one locally stored record: its identifier, its group and a screen-parameter text. The DAO
 * fills it from the local_data table, and it can turn itself into JSON. Fields start as empty
 * strings and the setters ignore null, so the getters never return null. QueryStringParameters
 * maps each key to the name it has in a query string, and LocalDataOperations names the insert,
 * delete and select operations.
 */
package br.com.bb.android.data;

import br.com.bb.android.utils.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalData {

    private String mRegisterIdentifier = "";
    private String mRegisterGroup = "";
    private String mScreenParameter = "";

    public String getRegisterIdentifier() {
        return mRegisterIdentifier;
    }

    public void setRegisterIdentifier(String registerIdentifier) {
        if (registerIdentifier != null)
            this.mRegisterIdentifier = registerIdentifier;
    }

    public String getRegisterGroup() {
        return mRegisterGroup;
    }

    public void setRegisterGroup(String registerGroup) {
        if (registerGroup != null)
            this.mRegisterGroup = registerGroup;
    }

    public String getScreenParameter() {
        return mScreenParameter;
    }

    public void setScreenParameter(String screenParameter) {
        if (screenParameter != null)
            this.mScreenParameter = screenParameter;
    }

    /**
     * Only the identifier and the screen parameters go into the JSON; the group is left out.
     * mScreenParameter must hold JSON array text, or the JSONArray constructor throws
     * JSONException.
     */
    public JSONObject toJSon() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(QueryStringParameters.REGISTER_IDENTIFIER.toString(), mRegisterIdentifier);
        JSONArray jsonArray = new JSONArray(mScreenParameter);
        jsonObject.put(QueryStringParameters.SCREEN_PARAMETER.toString(), jsonArray);
        return jsonObject;
    }

    public enum QueryStringParameters {
        OPERATION("operacao"),
        SUCCESS("sucesso"),
        REGISTER_IDENTIFIER("identificadorDoRegistro"),
        REGISTER_GROUP("grupoDeRegistro"),
        SCREEN_PARAMETER("valores"),
        ACTION("acaoRetorno");

        private final String parameterName;

        private QueryStringParameters(String name) {
            this.parameterName = name;
        }

        @Override
        public String toString() {
            return this.parameterName;
        }

        /**
         * Looks up the value stored under the enum's query-string name; for example, SUCCESS looks
         * up "sucesso".
         */
        public static String retrieveParamValueFromQueryString(String queryString, QueryStringParameters paramName) {
            return StringUtil.retrieveParamValueFromQueryString(queryString, paramName.toString(), false);
        }

    }

    public enum LocalDataOperations {

        INSERT("insert"),
        DELETE("delete"),
        RETRIEVE("select");

        private String operation;

        private LocalDataOperations(String operation) {
            this.operation = operation;
        }

        /**
         * The match ignores case, so "SELECT" matches RETRIEVE.
         */
        public boolean isOperation(String operation) {
            return this.operation.equalsIgnoreCase(operation);
        }

        @Override
        public String toString() {
            return this.operation;
        }
    }
}
