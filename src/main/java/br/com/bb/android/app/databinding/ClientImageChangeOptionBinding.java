/*
 * Binds a layout whose root is a LinearLayout to two TextView children, looking both up by id in
 * bind and failing at the first one missing. Both inflate overloads route through bind, so every
 * instance has both fields set.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ClientImageChangeOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnFotoCam;

    @NonNull
    public final TextView btnFotoGal;

    private ClientImageChangeOptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnFotoCam, @NonNull TextView btnFotoGal) {
        this.rootView = rootView;
        this.btnFotoCam = btnFotoCam;
        this.btnFotoGal = btnFotoGal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientImageChangeOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientImageChangeOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the optional addView below is the only attach step; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.client_image_change_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientImageChangeOptionBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        // The two lookups run in order; if btnFotoCam is missing, btnFotoGal is never checked and
        // the message names btnFotoCam.
        missingId: {
            id = R.id.btn_foto_cam;
            TextView btnFotoCam = ViewBindings.findChildViewById(rootView, id);
            if (btnFotoCam == null) {
                break missingId;
            }

            id = R.id.btn_foto_gal;
            TextView btnFotoGal = ViewBindings.findChildViewById(rootView, id);
            if (btnFotoGal == null) {
                break missingId;
            }

            // The cast comes only after both lookups pass, so a wrong root type surfaces as
            // ClassCastException, not as a missing view.
            return new ClientImageChangeOptionBinding((LinearLayout) rootView, btnFotoCam,
                    btnFotoGal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
