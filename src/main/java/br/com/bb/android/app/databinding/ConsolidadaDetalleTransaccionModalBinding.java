/*
 * Binds a layout with a CoordinatorLayout root to twenty-seven descendant views found by id
 * (eighteen TextViews, five ImageViews, two LinearLayouts, one Button and one
 * LottieAnimationView), and exposes the root a second time as mainContent. Both inflate overloads
 * end in bind, the only caller of the private constructor. bind walks the ids in order of field
 * name by character code, capitals first, and stops at the first one it cannot find, so a returned
 * instance never has a null field. mainContent is not looked up at all; it is the root cast to
 * CoordinatorLayout.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ConsolidadaDetalleTransaccionModalBinding implements ViewBinding {
    /**
     * Same object as mainContent once bind has run; getRoot returns this reference.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each field name matches its id as written, capitals included, as with
     * R.id.ButtonDeseaCancelar; an id renamed in the layout alone makes bind throw for that view.
     */
    @NonNull
    public final Button ButtonDeseaCancelar;

    @NonNull
    public final TextView DateStore;

    @NonNull
    public final TextView TextViewAccion;

    @NonNull
    public final TextView TextViewNombre;

    /**
     * Typed as LottieAnimationView, so a view of another class carrying this id makes the
     * assignment in bind fail with ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final LottieAnimationView animationMakePaiment;

    @NonNull
    public final TextView cantidadCuotas;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView descripcion1store;

    @NonNull
    public final TextView fechaPago;

    @NonNull
    public final TextView idDePago;

    @NonNull
    public final TextView idReferencia;

    /**
     * imageBancoDestino and imageBancoOrigen are separate views checked in that order; if both are
     * missing, the message names imageBancoDestino.
     */
    @NonNull
    public final ImageView imageBancoDestino;

    @NonNull
    public final ImageView imageBancoOrigen;

    @NonNull
    public final ImageView imageCancelacionStatus;

    @NonNull
    public final ImageView imageStore;

    @NonNull
    public final ImageView imageviewIcon;

    /**
     * For both LinearLayout fields, bind checks only that the container exists, not what it holds.
     */
    @NonNull
    public final LinearLayout lineTop;

    @NonNull
    public final LinearLayout lineaSeparador;

    /**
     * Not found by id: bind assigns it the root cast to CoordinatorLayout, so it refers to the
     * same view as rootView.
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final TextView nombreBanco;

    @NonNull
    public final TextView nombreBancoDestino;

    @NonNull
    public final TextView nombreBancoOrigen;

    @NonNull
    public final TextView nombreCancelacionDetail;

    @NonNull
    public final TextView nombreCancelacionStatus;

    @NonNull
    public final TextView storeAmmount;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView textMonto;

    @NonNull
    public final TextView textViewtime;

    /**
     * Called only from bind after every lookup succeeded, so all twenty-nine arguments are
     * non-null; it just stores them.
     */
    private ConsolidadaDetalleTransaccionModalBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button ButtonDeseaCancelar, @NonNull TextView DateStore,
            @NonNull TextView TextViewAccion, @NonNull TextView TextViewNombre,
            @NonNull LottieAnimationView animationMakePaiment, @NonNull TextView cantidadCuotas,
            @NonNull TextView captionText, @NonNull TextView descripcion1store,
            @NonNull TextView fechaPago, @NonNull TextView idDePago, @NonNull TextView idReferencia,
            @NonNull ImageView imageBancoDestino, @NonNull ImageView imageBancoOrigen,
            @NonNull ImageView imageCancelacionStatus, @NonNull ImageView imageStore,
            @NonNull ImageView imageviewIcon, @NonNull LinearLayout lineTop,
            @NonNull LinearLayout lineaSeparador, @NonNull CoordinatorLayout mainContent,
            @NonNull TextView nombreBanco, @NonNull TextView nombreBancoDestino,
            @NonNull TextView nombreBancoOrigen, @NonNull TextView nombreCancelacionDetail,
            @NonNull TextView nombreCancelacionStatus, @NonNull TextView storeAmmount,
            @NonNull TextView storeName, @NonNull TextView textMonto,
            @NonNull TextView textViewtime) {
        this.rootView = rootView;
        this.ButtonDeseaCancelar = ButtonDeseaCancelar;
        this.DateStore = DateStore;
        this.TextViewAccion = TextViewAccion;
        this.TextViewNombre = TextViewNombre;
        this.animationMakePaiment = animationMakePaiment;
        this.cantidadCuotas = cantidadCuotas;
        this.captionText = captionText;
        this.descripcion1store = descripcion1store;
        this.fechaPago = fechaPago;
        this.idDePago = idDePago;
        this.idReferencia = idReferencia;
        this.imageBancoDestino = imageBancoDestino;
        this.imageBancoOrigen = imageBancoOrigen;
        this.imageCancelacionStatus = imageCancelacionStatus;
        this.imageStore = imageStore;
        this.imageviewIcon = imageviewIcon;
        this.lineTop = lineTop;
        this.lineaSeparador = lineaSeparador;
        this.mainContent = mainContent;
        this.nombreBanco = nombreBanco;
        this.nombreBancoDestino = nombreBancoDestino;
        this.nombreBancoOrigen = nombreBancoOrigen;
        this.nombreCancelacionDetail = nombreCancelacionDetail;
        this.nombreCancelacionStatus = nombreCancelacionStatus;
        this.storeAmmount = storeAmmount;
        this.storeName = storeName;
        this.textMonto = textMonto;
        this.textViewtime = textViewtime;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsolidadaDetalleTransaccionModalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsolidadaDetalleTransaccionModalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the optional addView below is the only attach step;
        // attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.consolidada_detalle_transaccion_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a CoordinatorLayout root with all twenty-seven ids beneath it; any other outcome ends
     * in an exception rather than a partial binding.
     */
    @NonNull
    public static ConsolidadaDetalleTransaccionModalBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        // The first id that yields null ends the block and later ids are never checked, so each
        // call reports only one missing view even when several are absent.
        missingId: {
            id = R.id.ButtonDeseaCancelar;
            Button ButtonDeseaCancelar = ViewBindings.findChildViewById(rootView, id);
            if (ButtonDeseaCancelar == null) {
                break missingId;
            }

            id = R.id.DateStore;
            TextView DateStore = ViewBindings.findChildViewById(rootView, id);
            if (DateStore == null) {
                break missingId;
            }

            id = R.id.TextViewAccion;
            TextView TextViewAccion = ViewBindings.findChildViewById(rootView, id);
            if (TextViewAccion == null) {
                break missingId;
            }

            id = R.id.TextViewNombre;
            TextView TextViewNombre = ViewBindings.findChildViewById(rootView, id);
            if (TextViewNombre == null) {
                break missingId;
            }

            id = R.id.animationMakePaiment;
            LottieAnimationView animationMakePaiment = ViewBindings.findChildViewById(rootView, id);
            if (animationMakePaiment == null) {
                break missingId;
            }

            id = R.id.cantidadCuotas;
            TextView cantidadCuotas = ViewBindings.findChildViewById(rootView, id);
            if (cantidadCuotas == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.descripcion1store;
            TextView descripcion1store = ViewBindings.findChildViewById(rootView, id);
            if (descripcion1store == null) {
                break missingId;
            }

            id = R.id.fechaPago;
            TextView fechaPago = ViewBindings.findChildViewById(rootView, id);
            if (fechaPago == null) {
                break missingId;
            }

            id = R.id.idDePago;
            TextView idDePago = ViewBindings.findChildViewById(rootView, id);
            if (idDePago == null) {
                break missingId;
            }

            id = R.id.idReferencia;
            TextView idReferencia = ViewBindings.findChildViewById(rootView, id);
            if (idReferencia == null) {
                break missingId;
            }

            id = R.id.imageBancoDestino;
            ImageView imageBancoDestino = ViewBindings.findChildViewById(rootView, id);
            if (imageBancoDestino == null) {
                break missingId;
            }

            id = R.id.imageBancoOrigen;
            ImageView imageBancoOrigen = ViewBindings.findChildViewById(rootView, id);
            if (imageBancoOrigen == null) {
                break missingId;
            }

            id = R.id.imageCancelacionStatus;
            ImageView imageCancelacionStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageCancelacionStatus == null) {
                break missingId;
            }

            id = R.id.imageStore;
            ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
            if (imageStore == null) {
                break missingId;
            }

            id = R.id.imageviewIcon;
            ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageviewIcon == null) {
                break missingId;
            }

            id = R.id.lineTop;
            LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.lineaSeparador;
            LinearLayout lineaSeparador = ViewBindings.findChildViewById(rootView, id);
            if (lineaSeparador == null) {
                break missingId;
            }

            // Taken from the root, not by id, because it is the root itself; the cast happens
            // mid-sequence, so a root of another type throws ClassCastException before nombreBanco
            // is looked up, even if later ids are also missing.
            CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

            id = R.id.nombreBanco;
            TextView nombreBanco = ViewBindings.findChildViewById(rootView, id);
            if (nombreBanco == null) {
                break missingId;
            }

            id = R.id.nombreBancoDestino;
            TextView nombreBancoDestino = ViewBindings.findChildViewById(rootView, id);
            if (nombreBancoDestino == null) {
                break missingId;
            }

            id = R.id.nombreBancoOrigen;
            TextView nombreBancoOrigen = ViewBindings.findChildViewById(rootView, id);
            if (nombreBancoOrigen == null) {
                break missingId;
            }

            id = R.id.nombreCancelacionDetail;
            TextView nombreCancelacionDetail = ViewBindings.findChildViewById(rootView, id);
            if (nombreCancelacionDetail == null) {
                break missingId;
            }

            id = R.id.nombreCancelacionStatus;
            TextView nombreCancelacionStatus = ViewBindings.findChildViewById(rootView, id);
            if (nombreCancelacionStatus == null) {
                break missingId;
            }

            id = R.id.storeAmmount;
            TextView storeAmmount = ViewBindings.findChildViewById(rootView, id);
            if (storeAmmount == null) {
                break missingId;
            }

            id = R.id.storeName;
            TextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            id = R.id.textMonto;
            TextView textMonto = ViewBindings.findChildViewById(rootView, id);
            if (textMonto == null) {
                break missingId;
            }

            id = R.id.textViewtime;
            TextView textViewtime = ViewBindings.findChildViewById(rootView, id);
            if (textViewtime == null) {
                break missingId;
            }

            // rootView is cast a second time here and passed next to mainContent, so both
            // constructor parameters receive the same object.
            return new ConsolidadaDetalleTransaccionModalBinding((CoordinatorLayout) rootView,
                    ButtonDeseaCancelar, DateStore, TextViewAccion, TextViewNombre,
                    animationMakePaiment, cantidadCuotas, captionText, descripcion1store, fechaPago,
                    idDePago, idReferencia, imageBancoDestino, imageBancoOrigen,
                    imageCancelacionStatus, imageStore, imageviewIcon, lineTop, lineaSeparador,
                    mainContent, nombreBanco, nombreBancoDestino, nombreBancoOrigen,
                    nombreCancelacionDetail, nombreCancelacionStatus, storeAmmount, storeName,
                    textMonto, textViewtime);
        }
        // Example: with every view present except storeName, the first twenty-four lookups pass,
        // the mainContent cast succeeds, and id is R.id.storeName when the block breaks, so the
        // message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
