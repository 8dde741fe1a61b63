/*
 * Process-wide holder of the search item map. EasyFindService stores the map it downloads here
 * and, on later loads, returns the stored map instead of requesting it again.
 */
package br.com.bb.android.app.easyfind;

import java.util.LinkedHashMap;

/**
 * Classe que disponibiliza o listado de itens do Achefacil para "toda" aplicação.
 */
public class EasyFindDataSource {

    private static final EasyFindDataSource sEasyFindDataSource = new EasyFindDataSource();
    private LinkedHashMap<String, String> mMapEasyFind;

    private EasyFindDataSource() {
    }

    public static EasyFindDataSource getInstance() {
        return sEasyFindDataSource;
    }

    public boolean containsData() {
        // False for both null and empty maps, so storing an empty map still leads to a new
        // download.
        return mMapEasyFind != null && !mMapEasyFind.isEmpty();
    }

    public LinkedHashMap<String, String> getData() {
        // Returns the stored map itself, or null if none was set.
        return mMapEasyFind;
    }

    public void setData(final LinkedHashMap<String, String> easyFindMap) {
        mMapEasyFind = easyFindMap;
    }

}
