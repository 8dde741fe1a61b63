/*
 * Maps a small fixed set of upper-case action keys to drawable resource ids, filling a static map
 * lazily on the first lookup. Callers either test a key with containsItem or fetch its id with
 * getItemSourceByString, which returns SOURCE_NOT_FOUND when nothing matches.
 */
package br.com.bb.android.app.contextItems;

import br.com.bb.android.app.R;

import java.util.HashMap;
import java.util.Map;

public class ContextItemManager {
    /**
     * Sentinel returned for an unknown key; compare against it before using the result as a
     * drawable id.
     */
    public static int SOURCE_NOT_FOUND = -273;
    private static Map<String, Integer> sourceMap = new HashMap<String, Integer>();

    public static void initComponent() {
        sourceMap.put("COMPARTILHAR", R.drawable.ic_action_share);
        sourceMap.put("OK", R.drawable.ic_action_done);
        sourceMap.put("EDITAR", br.com.bb.android.accountmanager.R.drawable.ic_action_edit);
        sourceMap.put("AJUDA", R.drawable.ic_help);
    }

    public static int getItemSourceByString(String itemCompare) {
        if (sourceMap == null || sourceMap.size() == 0) {
            initComponent();
        }

        // Keys are stored upper-case, so "ok", "Ok" and "OK" all resolve to the same entry;
        // itemCompare must be non-null because toUpperCase is called on it.
        if (sourceMap.containsKey(itemCompare.toUpperCase())) {
            return sourceMap.get(itemCompare.toUpperCase());
        }

        return SOURCE_NOT_FOUND;
    }

    public static boolean containsItem(String itemCompare) {
        if (sourceMap == null || sourceMap.size() == 0) {
            initComponent();
        }

        if (sourceMap.containsKey(itemCompare.toUpperCase())) {
            return true;
        } else {
            return false;
        }
    }

}
