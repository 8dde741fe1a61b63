/*
 * Gives typed, final access to the views of the fragment_login_fields layout. inflate builds the
 * layout and passes its root to bind, and bind can also take a root inflated elsewhere. bind finds
 * each required child by id and throws a NullPointerException naming the first one that is absent.
 * Only after that does it cast the root to LinearLayout and build the binding through the private
 * constructor. No state is kept beyond the view references, and each field is fixed once the
 * binding exists.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.components.BBCircleImageView;

/**
 * {@link ViewBinding} para {@code R.layout.fragment_login_fields}.
 */
@SuppressWarnings("unused")
public final class FragmentLoginFieldsBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. Unlike FragmentLoginBinding, no public field exposes it, so
     * getRoot is the only way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    /** View com id {@code R.id.RelativeLayoutAccountPassword}. */
    @NonNull
    public final RelativeLayout RelativeLayoutAccountPassword;

    /** View com id {@code R.id.background_newpassword}. */
    @NonNull
    public final BBCircleImageView backgroundNewpassword;

    /** View com id {@code R.id.dependenciaOrigem}. */
    @NonNull
    public final EditText dependenciaOrigem;

    /** View com id {@code R.id.filled_client}. */
    @NonNull
    public final LinearLayout filledClient;

    /** View com id {@code R.id.idLabelLogin_AccountPassword}. */
    @NonNull
    public final RelativeLayout idLabelLoginAccountPassword;

    /** View com id {@code R.id.idLogin_Fields}. */
    @NonNull
    public final LinearLayout idLoginFields;

    /** View com id {@code R.id.idLogin_Login}. */
    @NonNull
    public final Button idLoginLogin;

    /** View com id {@code R.id.numeroContratoOrigem}. */
    @NonNull
    public final EditText numeroContratoOrigem;

    /** View com id {@code R.id.senhaConta}. */
    @NonNull
    public final EditText senhaConta;

    /** View com id {@code R.id.tv_newpassword}. */
    @NonNull
    public final TextView tvNewpassword;

    /**
     * Called only from bind, with every view already checked. The arguments are positional, and
     * the three EditText parameters in particular can be swapped without a compile error, which
     * would bind the wrong field.
     */
    private FragmentLoginFieldsBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final RelativeLayout RelativeLayoutAccountPassword,
            @NonNull final BBCircleImageView backgroundNewpassword,
            @NonNull final EditText dependenciaOrigem,
            @NonNull final LinearLayout filledClient,
            @NonNull final RelativeLayout idLabelLoginAccountPassword,
            @NonNull final LinearLayout idLoginFields,
            @NonNull final Button idLoginLogin,
            @NonNull final EditText numeroContratoOrigem,
            @NonNull final EditText senhaConta,
            @NonNull final TextView tvNewpassword
    ) {
        this.rootView = rootView;
        this.RelativeLayoutAccountPassword = RelativeLayoutAccountPassword;
        this.backgroundNewpassword = backgroundNewpassword;
        this.dependenciaOrigem = dependenciaOrigem;
        this.filledClient = filledClient;
        this.idLabelLoginAccountPassword = idLabelLoginAccountPassword;
        this.idLoginFields = idLoginFields;
        this.idLoginLogin = idLoginLogin;
        this.numeroContratoOrigem = numeroContratoOrigem;
        this.senhaConta = senhaConta;
        this.tvNewpassword = tvNewpassword;
    }

    /**
     * Returns the root typed as LinearLayout, so no cast is needed at call sites.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A shortcut with a null parent and no attaching. The caller is responsible for placing
     * getRoot() in the view hierarchy.
     */
    @NonNull
    public static FragmentLoginFieldsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginFieldsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is false, so the result is the layout root even when parent is given, and
        // parent serves only for layout params. Attaching is done by addView, which needs a
        // non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_login_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after attaching means a missing child throws while the root is already in
        // parent.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout. The cast happens only in the final constructor call, after
     * all ten lookups, so a wrong root class surfaces as ClassCastException only when every child
     * was found.
     */
    @NonNull
    public static FragmentLoginFieldsBinding bind(@NonNull final View rootView) {
        // The target type comes from the declared variable, so a child with this id but a
        // different class throws ClassCastException rather than the missing-view exception. The
        // lookups run in the order written, and the first null ends bind.
        final RelativeLayout RelativeLayoutAccountPassword = ViewBindings.findChildViewById(rootView, R.id.RelativeLayoutAccountPassword);
        if (RelativeLayoutAccountPassword == null) {
            throw missingResource(rootView, R.id.RelativeLayoutAccountPassword);
        }

        // This lookup succeeds only if the view at background_newpassword is a BBCircleImageView
        // or a subclass of it.
        final BBCircleImageView backgroundNewpassword = ViewBindings.findChildViewById(rootView, R.id.background_newpassword);
        if (backgroundNewpassword == null) {
            throw missingResource(rootView, R.id.background_newpassword);
        }

        final EditText dependenciaOrigem = ViewBindings.findChildViewById(rootView, R.id.dependenciaOrigem);
        if (dependenciaOrigem == null) {
            throw missingResource(rootView, R.id.dependenciaOrigem);
        }

        final LinearLayout filledClient = ViewBindings.findChildViewById(rootView, R.id.filled_client);
        if (filledClient == null) {
            throw missingResource(rootView, R.id.filled_client);
        }

        final RelativeLayout idLabelLoginAccountPassword = ViewBindings.findChildViewById(rootView, R.id.idLabelLogin_AccountPassword);
        if (idLabelLoginAccountPassword == null) {
            throw missingResource(rootView, R.id.idLabelLogin_AccountPassword);
        }

        final LinearLayout idLoginFields = ViewBindings.findChildViewById(rootView, R.id.idLogin_Fields);
        if (idLoginFields == null) {
            throw missingResource(rootView, R.id.idLogin_Fields);
        }

        final Button idLoginLogin = ViewBindings.findChildViewById(rootView, R.id.idLogin_Login);
        if (idLoginLogin == null) {
            throw missingResource(rootView, R.id.idLogin_Login);
        }

        final EditText numeroContratoOrigem = ViewBindings.findChildViewById(rootView, R.id.numeroContratoOrigem);
        if (numeroContratoOrigem == null) {
            throw missingResource(rootView, R.id.numeroContratoOrigem);
        }

        final EditText senhaConta = ViewBindings.findChildViewById(rootView, R.id.senhaConta);
        if (senhaConta == null) {
            throw missingResource(rootView, R.id.senhaConta);
        }

        final TextView tvNewpassword = ViewBindings.findChildViewById(rootView, R.id.tv_newpassword);
        if (tvNewpassword == null) {
            throw missingResource(rootView, R.id.tv_newpassword);
        }

        return new FragmentLoginFieldsBinding(
                (LinearLayout) rootView,
                RelativeLayoutAccountPassword,
                backgroundNewpassword,
                dependenciaOrigem,
                filledClient,
                idLabelLoginAccountPassword,
                idLoginFields,
                idLoginLogin,
                numeroContratoOrigem,
                senhaConta,
                tvNewpassword
        );
    }

    /**
     * Only creates the exception. Callers throw it, so bind stops at the first absent id, and the
     * message names that id through getResourceName.
     */
    @NonNull
    private static NullPointerException missingResource(@NonNull final View rootView, final int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
