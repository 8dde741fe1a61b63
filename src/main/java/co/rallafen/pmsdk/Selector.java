/*
 * Builds a selector from a JSON string: each entry of its expressions array becomes an
 * attribute/expression pair, and three optional settings are read beside it; widgets are attached
 * later, one at a time.
 */
package co.rallafen.pmsdk;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class Selector {

    protected List<Expression> expressions;
    protected Long timeInterval;
    protected Long customFieldId;
    protected Boolean persist;

    protected List<Widget> widgets =  new ArrayList<Widget>();

    /**
     * The JSON must hold an expressions array; timeInterval, customFieldId and persist become null
     * when absent, and json-simple gives whole numbers as Long, hence those casts.
     */
    Selector(String jsonData) {
        JSONObject json = (JSONObject) JSONValue.parse(jsonData);
        JSONArray jsonExpressions = (JSONArray) json.get("expressions");
        expressions = new ArrayList<Expression>();
        for (int i = 0; i < jsonExpressions.size(); i++) {

            this.expressions.add(new Expression((JSONObject) jsonExpressions.get(i)));
        }
        timeInterval = (Long) json.get("timeInterval");
        customFieldId = (Long) json.get("customFieldId");
        persist = (Boolean) json.get("persist");
    }

    protected void addWidget(Widget w) {
        widgets.add(w);
    }

    class Expression {
        protected String attribute;
        protected String expression;

        Expression(JSONObject json) {
            this.attribute = (String) json.get("attribute");
            this.expression = (String) json.get("expression");
        }
    }
}
