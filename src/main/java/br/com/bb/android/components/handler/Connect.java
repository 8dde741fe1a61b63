/*
 * Holds one static flag shared across the process and notifies every registered listener on each
 * set call, even when the value does not change.
 */
package br.com.bb.android.components.handler;

import java.util.ArrayList;
import java.util.List;

public class Connect {

    private static List<ContactListPermissionChangedListener> listeners = new ArrayList<>();

    private static boolean myBoolean;



    public static boolean getMyBoolean()
    {
        return myBoolean;
    }

    public static void setMyBoolean(boolean mBoolean) {
        myBoolean = mBoolean;
        for(ContactListPermissionChangedListener listener : listeners)
            listener.OnMyBooleanChanged();
    }



    public static void addMyBooleanListener(ContactListPermissionChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Drops every registered listener at once, not just the caller's own.
     */
    public static void removeMyBooleanListener() {
        listeners.clear();
    }

}
