/*
 * Exposes the views of the fragment_login_redesign layout as typed final fields, with a
 * ConstraintLayout as the root. The inflate methods inflate the layout, optionally add it to a
 * parent, and delegate to bind. bind checks each required child in turn and throws on the first
 * one absent, then casts the root and calls the private constructor. Several fields use Material
 * and AppCompat widget types, so the layout must use those classes or subclasses at the matching
 * ids, or binding fails. Apart from those view references, the binding keeps no state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * {@link ViewBinding} para {@code R.layout.fragment_login_redesign}.
 */
@SuppressWarnings("unused")
public final class FragmentLoginRedesignBinding implements ViewBinding {
    /**
     * Root returned by getRoot. No public field refers to it, and bind casts the passed view to
     * ConstraintLayout only after all child lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** View com id {@code R.id.btnChangeUser}. */
    @NonNull
    public final TextView btnChangeUser;

    /** View com id {@code R.id.containerBiometricSwitch}. */
    @NonNull
    public final LinearLayout containerBiometricSwitch;

    /** View com id {@code R.id.containerEnterUser}. */
    @NonNull
    public final ConstraintLayout containerEnterUser;

    /** View com id {@code R.id.containerHeader}. */
    @NonNull
    public final ConstraintLayout containerHeader;

    /** View com id {@code R.id.containerRememberSwitch}. */
    @NonNull
    public final LinearLayout containerRememberSwitch;

    /** View com id {@code R.id.crea_usuario_clave}. */
    @NonNull
    public final TextView creaUsuarioClave;

    /** View com id {@code R.id.documentInputText}. */
    @NonNull
    public final AppCompatTextView documentInputText;

    /** View com id {@code R.id.enterLoginButton}. */
    @NonNull
    public final Button enterLoginButton;

    /** View com id {@code R.id.iconHeaderImage}. */
    @NonNull
    public final ImageView iconHeaderImage;

    /** View com id {@code R.id.nameHeaderText}. */
    @NonNull
    public final TextView nameHeaderText;

    /** View com id {@code R.id.passInputText}. */
    @NonNull
    public final TextInputLayout passInputText;

    /** View com id {@code R.id.primer_acceso}. */
    @NonNull
    public final TextView primerAcceso;

    /** View com id {@code R.id.switchBiometric}. */
    @NonNull
    public final SwitchMaterial switchBiometric;

    /** View com id {@code R.id.switchRemember}. */
    @NonNull
    public final SwitchMaterial switchRemember;

    /** View com id {@code R.id.tvBiometric}. */
    @NonNull
    public final TextView tvBiometric;

    /** View com id {@code R.id.tv_label_enviroments}. */
    @NonNull
    public final TextView tvLabelEnviroments;

    /** View com id {@code R.id.tvRecoverAccount}. */
    @NonNull
    public final TextView tvRecoverAccount;

    /** View com id {@code R.id.tvRemember}. */
    @NonNull
    public final TextView tvRemember;

    /** View com id {@code R.id.userInputText}. */
    @NonNull
    public final TextInputEditText userInputText;

    /**
     * Only bind calls this, with every reference already checked for null. Many parameters share a
     * type (eight are TextView), so their order must match the call in bind exactly; a swap
     * compiles but wires the wrong widget.
     */
    private FragmentLoginRedesignBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView btnChangeUser,
            @NonNull final LinearLayout containerBiometricSwitch,
            @NonNull final ConstraintLayout containerEnterUser,
            @NonNull final ConstraintLayout containerHeader,
            @NonNull final LinearLayout containerRememberSwitch,
            @NonNull final TextView creaUsuarioClave,
            @NonNull final AppCompatTextView documentInputText,
            @NonNull final Button enterLoginButton,
            @NonNull final ImageView iconHeaderImage,
            @NonNull final TextView nameHeaderText,
            @NonNull final TextInputLayout passInputText,
            @NonNull final TextView primerAcceso,
            @NonNull final SwitchMaterial switchBiometric,
            @NonNull final SwitchMaterial switchRemember,
            @NonNull final TextView tvBiometric,
            @NonNull final TextView tvLabelEnviroments,
            @NonNull final TextView tvRecoverAccount,
            @NonNull final TextView tvRemember,
            @NonNull final TextInputEditText userInputText
    ) {
        // These are assignments only; bind supplies the non-null guarantee.
        this.rootView = rootView;
        this.btnChangeUser = btnChangeUser;
        this.containerBiometricSwitch = containerBiometricSwitch;
        this.containerEnterUser = containerEnterUser;
        this.containerHeader = containerHeader;
        this.containerRememberSwitch = containerRememberSwitch;
        this.creaUsuarioClave = creaUsuarioClave;
        this.documentInputText = documentInputText;
        this.enterLoginButton = enterLoginButton;
        this.iconHeaderImage = iconHeaderImage;
        this.nameHeaderText = nameHeaderText;
        this.passInputText = passInputText;
        this.primerAcceso = primerAcceso;
        this.switchBiometric = switchBiometric;
        this.switchRemember = switchRemember;
        this.tvBiometric = tvBiometric;
        this.tvLabelEnviroments = tvLabelEnviroments;
        this.tvRecoverAccount = tvRecoverAccount;
        this.tvRemember = tvRemember;
        this.userInputText = userInputText;
    }

    /**
     * The ConstraintLayout return type spares callers a cast when they need constraint-specific
     * API on the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout params from
     * a container until the caller adds it.
     */
    @NonNull
    public static FragmentLoginRedesignBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static FragmentLoginRedesignBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // parent. parent, when present, only shapes the root's layout params, and adding the root
        // to the tree is left to the branch below.
        final View root = inflater.inflate(R.layout.fragment_login_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a child is missing, the root stays in parent
        // while the exception propagates.
        return bind(root);
    }

    /**
     * Succeeds only when the root is a ConstraintLayout and each id below resolves to a view of
     * the declared type. Otherwise it throws and returns nothing.
     */
    @NonNull
    public static FragmentLoginRedesignBinding bind(@NonNull final View rootView) {
        // Lookups run in the order written, so the message names only the first missing id. If
        // btnChangeUser and userInputText were both absent, only btnChangeUser is reported.
        final TextView btnChangeUser = ViewBindings.findChildViewById(rootView, R.id.btnChangeUser);
        if (btnChangeUser == null) {
            throw missingResource(rootView, R.id.btnChangeUser);
        }

        final LinearLayout containerBiometricSwitch = ViewBindings.findChildViewById(rootView, R.id.containerBiometricSwitch);
        if (containerBiometricSwitch == null) {
            throw missingResource(rootView, R.id.containerBiometricSwitch);
        }

        final ConstraintLayout containerEnterUser = ViewBindings.findChildViewById(rootView, R.id.containerEnterUser);
        if (containerEnterUser == null) {
            throw missingResource(rootView, R.id.containerEnterUser);
        }

        final ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, R.id.containerHeader);
        if (containerHeader == null) {
            throw missingResource(rootView, R.id.containerHeader);
        }

        final LinearLayout containerRememberSwitch = ViewBindings.findChildViewById(rootView, R.id.containerRememberSwitch);
        if (containerRememberSwitch == null) {
            throw missingResource(rootView, R.id.containerRememberSwitch);
        }

        final TextView creaUsuarioClave = ViewBindings.findChildViewById(rootView, R.id.crea_usuario_clave);
        if (creaUsuarioClave == null) {
            throw missingResource(rootView, R.id.crea_usuario_clave);
        }

        // documentInputText is declared as AppCompatTextView, not TextView, so a view at this id
        // that is not an AppCompatTextView fails the typed assignment with ClassCastException.
        final AppCompatTextView documentInputText = ViewBindings.findChildViewById(rootView, R.id.documentInputText);
        if (documentInputText == null) {
            throw missingResource(rootView, R.id.documentInputText);
        }

        final Button enterLoginButton = ViewBindings.findChildViewById(rootView, R.id.enterLoginButton);
        if (enterLoginButton == null) {
            throw missingResource(rootView, R.id.enterLoginButton);
        }

        final ImageView iconHeaderImage = ViewBindings.findChildViewById(rootView, R.id.iconHeaderImage);
        if (iconHeaderImage == null) {
            throw missingResource(rootView, R.id.iconHeaderImage);
        }

        final TextView nameHeaderText = ViewBindings.findChildViewById(rootView, R.id.nameHeaderText);
        if (nameHeaderText == null) {
            throw missingResource(rootView, R.id.nameHeaderText);
        }

        // passInputText holds the TextInputLayout wrapper, not the edit field. Its text must be
        // reached through the layout, for example via getEditText().
        final TextInputLayout passInputText = ViewBindings.findChildViewById(rootView, R.id.passInputText);
        if (passInputText == null) {
            throw missingResource(rootView, R.id.passInputText);
        }

        final TextView primerAcceso = ViewBindings.findChildViewById(rootView, R.id.primer_acceso);
        if (primerAcceso == null) {
            throw missingResource(rootView, R.id.primer_acceso);
        }

        // Both switches are typed as SwitchMaterial, so any other switch class at these ids makes
        // the assignment throw ClassCastException.
        final SwitchMaterial switchBiometric = ViewBindings.findChildViewById(rootView, R.id.switchBiometric);
        if (switchBiometric == null) {
            throw missingResource(rootView, R.id.switchBiometric);
        }

        final SwitchMaterial switchRemember = ViewBindings.findChildViewById(rootView, R.id.switchRemember);
        if (switchRemember == null) {
            throw missingResource(rootView, R.id.switchRemember);
        }

        final TextView tvBiometric = ViewBindings.findChildViewById(rootView, R.id.tvBiometric);
        if (tvBiometric == null) {
            throw missingResource(rootView, R.id.tvBiometric);
        }

        final TextView tvLabelEnviroments = ViewBindings.findChildViewById(rootView, R.id.tv_label_enviroments);
        if (tvLabelEnviroments == null) {
            throw missingResource(rootView, R.id.tv_label_enviroments);
        }

        final TextView tvRecoverAccount = ViewBindings.findChildViewById(rootView, R.id.tvRecoverAccount);
        if (tvRecoverAccount == null) {
            throw missingResource(rootView, R.id.tvRecoverAccount);
        }

        final TextView tvRemember = ViewBindings.findChildViewById(rootView, R.id.tvRemember);
        if (tvRemember == null) {
            throw missingResource(rootView, R.id.tvRemember);
        }

        // userInputText, unlike passInputText, is the editable TextInputEditText itself, so its
        // text is read directly from this field.
        final TextInputEditText userInputText = ViewBindings.findChildViewById(rootView, R.id.userInputText);
        if (userInputText == null) {
            throw missingResource(rootView, R.id.userInputText);
        }

        // The cast to ConstraintLayout is evaluated while the argument list is built, after all
        // lookups. A root of another class therefore throws ClassCastException only once every
        // child was found.
        return new FragmentLoginRedesignBinding(
                (ConstraintLayout) rootView,
                btnChangeUser,
                containerBiometricSwitch,
                containerEnterUser,
                containerHeader,
                containerRememberSwitch,
                creaUsuarioClave,
                documentInputText,
                enterLoginButton,
                iconHeaderImage,
                nameHeaderText,
                passInputText,
                primerAcceso,
                switchBiometric,
                switchRemember,
                tvBiometric,
                tvLabelEnviroments,
                tvRecoverAccount,
                tvRemember,
                userInputText
        );
    }

    /**
     * Creates the NullPointerException without throwing it; each caller in bind throws it. The
     * text names the missing view through getResourceName, which itself throws
     * Resources.NotFoundException for an id the resources do not know.
     */
    @NonNull
    private static NullPointerException missingResource(@NonNull final View rootView, final int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
