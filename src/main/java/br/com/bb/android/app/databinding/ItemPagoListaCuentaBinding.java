/*
 * Binds the item_pago_lista_cuenta layout: two TextViews for the pagoAfip balance and title and a
 * separator view, under a LinearLayoutCompat root that is also exposed as
 * layoutItemServiceAfipVep. bind takes the root first, then resolves the three children in order,
 * stopping at the first one that is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemPagoListaCuentaBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Same object as rootView and getRoot(); bind takes it by casting the root.
     */
    @NonNull
    public final LinearLayoutCompat layoutItemServiceAfipVep;

    @NonNull
    public final TextView pagoAfipSaldoCuentaTxt;

    @NonNull
    public final TextView pagoAfiptituloCuenta;

    /**
     * Typed as plain View, so any view kind carrying R.id.separator satisfies bind.
     */
    @NonNull
    public final View separator;

    private ItemPagoListaCuentaBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat layoutItemServiceAfipVep,
            @NonNull TextView pagoAfipSaldoCuentaTxt, @NonNull TextView pagoAfiptituloCuenta,
            @NonNull View separator) {
        this.rootView = rootView;
        this.layoutItemServiceAfipVep = layoutItemServiceAfipVep;
        this.pagoAfipSaldoCuentaTxt = pagoAfipSaldoCuentaTxt;
        this.pagoAfiptituloCuenta = pagoAfiptituloCuenta;
        this.separator = separator;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPagoListaCuentaBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params are derived from a container, and the view is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPagoListaCuentaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pago_lista_cuenta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPagoListaCuentaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before id is first assigned; no break can occur before it, and a root
            // that is not a LinearLayoutCompat throws ClassCastException before any child is
            // looked up.
            LinearLayoutCompat layoutItemServiceAfipVep = (LinearLayoutCompat) rootView;

            id = R.id.pagoAfipSaldoCuentaTxt;
            TextView pagoAfipSaldoCuentaTxt = ViewBindings.findChildViewById(rootView, id);
            if (pagoAfipSaldoCuentaTxt == null) {
                break missingId;
            }

            id = R.id.pagoAfiptituloCuenta;
            TextView pagoAfiptituloCuenta = ViewBindings.findChildViewById(rootView, id);
            if (pagoAfiptituloCuenta == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as layoutItemServiceAfipVep.
            return new ItemPagoListaCuentaBinding((LinearLayoutCompat) rootView,
                    layoutItemServiceAfipVep, pagoAfipSaldoCuentaTxt, pagoAfiptituloCuenta,
                    separator);
        }
        // If the two TextViews resolve but R.id.separator does not, id holds R.id.separator and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
