/*
 * Wraps one inflated layout and exposes its five child views (two Buttons, two TextViews and a
 * LinearLayout) as final fields, so callers read them without repeated id lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind looks each
 * view up by id in a fixed order and throws at the first one it cannot find, so a returned binding
 * never has a null field. The root must be a ScrollView, because bind casts it before building the
 * instance.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeValidateTransactionBinding implements ViewBinding {
    /**
     * Returned by getRoot and meant to be placed on screen; the public fields are views found
     * beneath it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button bbbutton1;

    @NonNull
    public final Button bbbutton2;

    @NonNull
    public final TextView labelTransacao;

    @NonNull
    public final LinearLayout messageContainer;

    @NonNull
    public final TextView tituloTransacao;

    private BbcodeValidateTransactionBinding(@NonNull ScrollView rootView,
            @NonNull Button bbbutton1,
            @NonNull Button bbbutton2,
            @NonNull TextView labelTransacao,
            @NonNull LinearLayout messageContainer,
            @NonNull TextView tituloTransacao) {
        this.rootView = rootView;
        this.bbbutton1 = bbbutton1;
        this.bbbutton2 = bbbutton2;
        this.labelTransacao = labelTransacao;
        this.messageContainer = messageContainer;
        this.tituloTransacao = tituloTransacao;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BbcodeValidateTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the inflated view gets no layout params from
        // a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbcodeValidateTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater take layout params from the parent
        // while leaving the attach step to the check below; attachToParent true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.bbcode_validate_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbcodeValidateTransactionBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.bbbutton1;
            Button bbbutton1 = ViewBindings.findChildViewById(rootView, id);
            if (bbbutton1 == null) {
                break missingId;
            }

            id = R.id.bbbutton2;
            Button bbbutton2 = ViewBindings.findChildViewById(rootView, id);
            if (bbbutton2 == null) {
                break missingId;
            }

            id = R.id.labelTransacao;
            TextView labelTransacao = ViewBindings.findChildViewById(rootView, id);
            if (labelTransacao == null) {
                break missingId;
            }

            id = R.id.message_container;
            LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.tituloTransacao;
            TextView tituloTransacao = ViewBindings.findChildViewById(rootView, id);
            if (tituloTransacao == null) {
                break missingId;
            }

            return new BbcodeValidateTransactionBinding((ScrollView) rootView, bbbutton1, bbbutton2,
                    labelTransacao, messageContainer, tituloTransacao);
        }
        // Reached only through a break, so id holds the first missing view in lookup order; for
        // example, if both buttons exist but labelTransacao does not, the message names
        // labelTransacao and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
