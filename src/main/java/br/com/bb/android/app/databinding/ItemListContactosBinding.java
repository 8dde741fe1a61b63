/*
 * Binds the item_list_contactos layout, a contact row with name, phone, invite text,
 * textViewSigla, a header title, a contact image, a status image, a horizontal bar and an inner
 * item ConstraintLayout. bind resolves the eight child views in a fixed order and reuses the root
 * ConstraintLayout as mainLayout, so a row can be filled from the fields without further lookups.
 * The first child that cannot be found stops the binding with an exception naming its id. The
 * inflate overloads only create and optionally attach the tree before calling bind.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemListContactosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clientNameTextView;

    @NonNull
    public final ImageView contactImage;

    @NonNull
    public final ImageView contactStatus;

    @NonNull
    public final LinearLayout horizontalBar;

    @NonNull
    public final ConstraintLayout item;

    /**
     * Same view as rootView and getRoot(), obtained by casting the root.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView phoneNumberTextView;

    @NonNull
    public final TextView textViewInvitar;

    @NonNull
    public final TextView textViewSigla;

    @NonNull
    public final TextView tituloEncabezado;

    private ItemListContactosBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView clientNameTextView, @NonNull ImageView contactImage,
            @NonNull ImageView contactStatus, @NonNull LinearLayout horizontalBar,
            @NonNull ConstraintLayout item, @NonNull ConstraintLayout mainLayout,
            @NonNull TextView phoneNumberTextView, @NonNull TextView textViewInvitar,
            @NonNull TextView textViewSigla, @NonNull TextView tituloEncabezado) {
        this.rootView = rootView;
        this.clientNameTextView = clientNameTextView;
        this.contactImage = contactImage;
        this.contactStatus = contactStatus;
        this.horizontalBar = horizontalBar;
        this.item = item;
        this.mainLayout = mainLayout;
        this.phoneNumberTextView = phoneNumberTextView;
        this.textViewInvitar = textViewInvitar;
        this.textViewSigla = textViewSigla;
        this.tituloEncabezado = tituloEncabezado;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListContactosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListContactosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView takes layout params from
        // parent while leaving attachment to the flag; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_list_contactos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListContactosBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in a fixed order and each first sets id, so when several children are
            // missing only the first of them, here clientNameTextView, is reported.
            id = R.id.clientNameTextView;
            TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (clientNameTextView == null) {
                break missingId;
            }

            id = R.id.contactImage;
            ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
            if (contactImage == null) {
                break missingId;
            }

            id = R.id.contactStatus;
            ImageView contactStatus = ViewBindings.findChildViewById(rootView, id);
            if (contactStatus == null) {
                break missingId;
            }

            id = R.id.horizontal_bar;
            // The returned type comes from the assignment target, so a view with this id that is
            // not a LinearLayout throws ClassCastException instead of the missing-view exception.
            LinearLayout horizontalBar = ViewBindings.findChildViewById(rootView, id);
            if (horizontalBar == null) {
                break missingId;
            }

            id = R.id.item;
            ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            // This cast happens after five lookups have succeeded; a root of another type throws
            // ClassCastException at this point.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.phoneNumberTextView;
            TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTextView == null) {
                break missingId;
            }

            id = R.id.textViewInvitar;
            TextView textViewInvitar = ViewBindings.findChildViewById(rootView, id);
            if (textViewInvitar == null) {
                break missingId;
            }

            id = R.id.textViewSigla;
            TextView textViewSigla = ViewBindings.findChildViewById(rootView, id);
            if (textViewSigla == null) {
                break missingId;
            }

            id = R.id.titulo_encabezado;
            TextView tituloEncabezado = ViewBindings.findChildViewById(rootView, id);
            if (tituloEncabezado == null) {
                break missingId;
            }

            // The constructor receives the root twice, as rootView and as mainLayout, so both
            // fields stay the same object.
            return new ItemListContactosBinding((ConstraintLayout) rootView, clientNameTextView,
                    contactImage, contactStatus, horizontalBar, item, mainLayout, phoneNumberTextView,
                    textViewInvitar, textViewSigla, tituloEncabezado);
        }
        // For example, with every child present except titulo_encabezado, id ends as
        // R.id.titulo_encabezado and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
