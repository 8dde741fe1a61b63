/*
 * Jackson binding target for the search JSON: the object under "map" becomes the string-to-string
 * map that EasyFindParser returns.
 */
package br.com.bb.android.app.easyfind;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class EasyFindDeserializerRoot {

    @JsonProperty("map")
    private Map<String, String> mMap;

    public void setEasyFindMap(Map<String, String> easyFindMap) {
        mMap = easyFindMap;
    }

    public Map<String, String> getEasyFindMap() {
        return mMap;
    }

}
