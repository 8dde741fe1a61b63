/*
 * Binds the item_pago_lista_deuda layout: TextViews for the pagoAfip debt title, the debt balance
 * and pagoServiciosListasValue, plus a separator view, all under a LinearLayoutCompat root also
 * exposed as layoutItemServiceAfipVep. bind casts the root, then finds the four children in a
 * fixed order. The first missing child ends binding with an exception carrying its resource name.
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

public final class ItemPagoListaDeudaBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Alias of rootView, taken by casting the root rather than by an id lookup.
     */
    @NonNull
    public final LinearLayoutCompat layoutItemServiceAfipVep;

    @NonNull
    public final TextView pagoAfiptituloDeuda;

    @NonNull
    public final TextView pagoServDeudaSaldoTxt;

    @NonNull
    public final TextView pagoServiciosListasValue;

    /**
     * Declared as View, so R.id.separator may be any widget type without a cast failure.
     */
    @NonNull
    public final View separator;

    private ItemPagoListaDeudaBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat layoutItemServiceAfipVep,
            @NonNull TextView pagoAfiptituloDeuda, @NonNull TextView pagoServDeudaSaldoTxt,
            @NonNull TextView pagoServiciosListasValue, @NonNull View separator) {
        this.rootView = rootView;
        this.layoutItemServiceAfipVep = layoutItemServiceAfipVep;
        this.pagoAfiptituloDeuda = pagoAfiptituloDeuda;
        this.pagoServDeudaSaldoTxt = pagoServDeudaSaldoTxt;
        this.pagoServiciosListasValue = pagoServiciosListasValue;
        this.separator = separator;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPagoListaDeudaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPagoListaDeudaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when present, only provides layout params; attaching is decided by the flag on
        // the next lines, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_pago_lista_deuda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPagoListaDeudaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This runs before id is first set, which Java's definite-assignment rule allows
            // because every break follows an assignment; a wrong root type throws
            // ClassCastException here, before any child lookup.
            LinearLayoutCompat layoutItemServiceAfipVep = (LinearLayoutCompat) rootView;

            id = R.id.pagoAfiptituloDeuda;
            TextView pagoAfiptituloDeuda = ViewBindings.findChildViewById(rootView, id);
            if (pagoAfiptituloDeuda == null) {
                break missingId;
            }

            // A child with this id that is not a TextView throws ClassCastException at the
            // assignment, not the missing-view exception.
            id = R.id.pagoServDeudaSaldoTxt;
            TextView pagoServDeudaSaldoTxt = ViewBindings.findChildViewById(rootView, id);
            if (pagoServDeudaSaldoTxt == null) {
                break missingId;
            }

            id = R.id.pagoServiciosListasValue;
            TextView pagoServiciosListasValue = ViewBindings.findChildViewById(rootView, id);
            if (pagoServiciosListasValue == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as layoutItemServiceAfipVep, keeping both
            // fields the same object.
            return new ItemPagoListaDeudaBinding((LinearLayoutCompat) rootView,
                    layoutItemServiceAfipVep, pagoAfiptituloDeuda, pagoServDeudaSaldoTxt,
                    pagoServiciosListasValue, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With only pagoServiciosListasValue absent, id holds that id and the message names it;
        // later lookups are not attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
