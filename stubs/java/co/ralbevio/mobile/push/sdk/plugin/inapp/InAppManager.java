// Stand-in for the push SDK's in-app message plugin (no registry serves the SDK). Messages come
// only from the push service, which this stand-in has none of, so there is never one to show.
package co.ralbevio.mobile.push.sdk.plugin.inapp;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public final class InAppManager {

    private InAppManager() {
    }

    /**
     * Shows the next pending in-app message in the container with the given id; with no pending
     * message the container stays as it is.
     */
    public static void show(Context context, FragmentManager fragmentManager, int containerId) {
        // no pending messages without a push service
    }
}
