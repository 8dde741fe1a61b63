/*
 * Holds typed references to the views of the fragment_login layout, so callers reach each widget
 * through a final field instead of looking it up by id. Control enters through one of the two
 * inflate methods, which inflate the layout and hand its root to bind. A caller can also call bind
 * directly with a view that is already inflated. bind looks up every required child, throws on the
 * first one that is absent, and passes them all to the private constructor, so an instance exists
 * only with every field set. The root LinearLayout is kept twice, as rootView for getRoot and as
 * loginContainer.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * {@link ViewBinding} para {@code R.layout.fragment_login}.
 */
@SuppressWarnings("unused")
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Root of the inflated layout, as returned by getRoot. bind passes the same object here and to
     * loginContainer, so both fields always refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /** View com id {@code R.id.container_outras_apps}. */
    @NonNull
    public final LinearLayout containerOutrasApps;

    /** View com id {@code R.id.idLayout_bbcode}. */
    @NonNull
    public final LinearLayout idLayoutBbcode;

    /** View com id {@code R.id.idLayout_moreapp}. */
    @NonNull
    public final LinearLayout idLayoutMoreapp;

    /** View com id {@code R.id.idLayout_portalBB}. */
    @NonNull
    public final LinearLayout idLayoutPortalBB;

    /** View com id {@code R.id.idLayout_rede_atendimento}. */
    @NonNull
    public final LinearLayout idLayoutRedeAtendimento;

    /** View com id {@code R.id.idLogin_backLayout}. */
    @NonNull
    public final LinearLayout idLoginBackLayout;

    /** View com id {@code R.id.idLogin_bbcode}. */
    @NonNull
    public final ImageButton idLoginBbcode;

    /** View com id {@code R.id.idLogin_DataSource}. */
    @NonNull
    public final FrameLayout idLoginDataSource;

    /** View com id {@code R.id.idLogin_imgBackButton}. */
    @NonNull
    public final ImageButton idLoginImgBackButton;

    /** View com id {@code R.id.idLogin_imgMarketImage}. */
    @NonNull
    public final ImageView idLoginImgMarketImage;

    /** View com id {@code R.id.idLogin_makecall}. */
    @NonNull
    public final ImageButton idLoginMakecall;

    /** View com id {@code R.id.idLogin_moreapp}. */
    @NonNull
    public final ImageButton idLoginMoreapp;

    /** View com id {@code R.id.idLogin_portalbb}. */
    @NonNull
    public final ImageButton idLoginPortalbb;

    /** View com id {@code R.id.idLogin_rede_atendimento}. */
    @NonNull
    public final ImageButton idLoginRedeAtendimento;

    /** View com id {@code R.id.idLogin_tv_backButton}. */
    @NonNull
    public final TextView idLoginTvBackButton;

    /** View com id {@code R.id.idLogin_tv_bbcode}. */
    @NonNull
    public final TextView idLoginTvBbcode;

    /** View com id {@code R.id.idLogin_tv_moreapp}. */
    @NonNull
    public final TextView idLoginTvMoreapp;

    /** View com id {@code R.id.idLogin_tv_portalbb}. */
    @NonNull
    public final TextView idLoginTvPortalbb;

    /** View com id {@code R.id.idLogin_tv_rede_atendimento}. */
    @NonNull
    public final TextView idLoginTvRedeAtendimento;

    /** View raiz do layout. */
    @NonNull
    public final LinearLayout loginContainer;

    /** View com id {@code R.id.loginFields}. */
    @NonNull
    public final RelativeLayout loginFields;

    /** View com id {@code R.id.login_fields_main}. */
    @NonNull
    public final RelativeLayout loginFieldsMain;

    /** View com id {@code R.id.otherApps}. */
    @NonNull
    public final RelativeLayout otherApps;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
     * ever null. The arguments are positional and must stay in the same order as the call in bind.
     * Several share a type, such as the LinearLayout and ImageButton groups, so a swap would
     * compile but wire the wrong view.
     */
    private FragmentLoginBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final LinearLayout containerOutrasApps,
            @NonNull final LinearLayout idLayoutBbcode,
            @NonNull final LinearLayout idLayoutMoreapp,
            @NonNull final LinearLayout idLayoutPortalBB,
            @NonNull final LinearLayout idLayoutRedeAtendimento,
            @NonNull final LinearLayout idLoginBackLayout,
            @NonNull final ImageButton idLoginBbcode,
            @NonNull final FrameLayout idLoginDataSource,
            @NonNull final ImageButton idLoginImgBackButton,
            @NonNull final ImageView idLoginImgMarketImage,
            @NonNull final ImageButton idLoginMakecall,
            @NonNull final ImageButton idLoginMoreapp,
            @NonNull final ImageButton idLoginPortalbb,
            @NonNull final ImageButton idLoginRedeAtendimento,
            @NonNull final TextView idLoginTvBackButton,
            @NonNull final TextView idLoginTvBbcode,
            @NonNull final TextView idLoginTvMoreapp,
            @NonNull final TextView idLoginTvPortalbb,
            @NonNull final TextView idLoginTvRedeAtendimento,
            @NonNull final LinearLayout loginContainer,
            @NonNull final RelativeLayout loginFields,
            @NonNull final RelativeLayout loginFieldsMain,
            @NonNull final RelativeLayout otherApps
    ) {
        // These are plain assignments with no checks; the non-null guarantee comes entirely from
        // bind.
        this.rootView = rootView;
        this.containerOutrasApps = containerOutrasApps;
        this.idLayoutBbcode = idLayoutBbcode;
        this.idLayoutMoreapp = idLayoutMoreapp;
        this.idLayoutPortalBB = idLayoutPortalBB;
        this.idLayoutRedeAtendimento = idLayoutRedeAtendimento;
        this.idLoginBackLayout = idLoginBackLayout;
        this.idLoginBbcode = idLoginBbcode;
        this.idLoginDataSource = idLoginDataSource;
        this.idLoginImgBackButton = idLoginImgBackButton;
        this.idLoginImgMarketImage = idLoginImgMarketImage;
        this.idLoginMakecall = idLoginMakecall;
        this.idLoginMoreapp = idLoginMoreapp;
        this.idLoginPortalbb = idLoginPortalbb;
        this.idLoginRedeAtendimento = idLoginRedeAtendimento;
        this.idLoginTvBackButton = idLoginTvBackButton;
        this.idLoginTvBbcode = idLoginTvBbcode;
        this.idLoginTvMoreapp = idLoginTvMoreapp;
        this.idLoginTvPortalbb = idLoginTvPortalbb;
        this.idLoginTvRedeAtendimento = idLoginTvRedeAtendimento;
        this.loginContainer = loginContainer;
        this.loginFields = loginFields;
        this.loginFieldsMain = loginFieldsMain;
        this.otherApps = otherApps;
    }

    /**
     * Returns the narrower LinearLayout instead of View, so callers can use layout methods on the
     * root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. The root's layout attributes get no container
     * to turn them into layout params until the caller adds getRoot() to the view tree itself.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * it is false, parent may be null and only serves to build layout params.
     */
    @NonNull
    public static FragmentLoginBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // False is passed even when attaching, so the inflater uses parent only to build layout
        // params for the root, and the returned value is the layout's own root rather than parent.
        // Attaching is left to the explicit addView below.
        final View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, with the layout params already set by the
            // inflate call above.
            parent.addView(root);
        }
        // bind runs after attaching, so if a child view is missing the exception propagates with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view that is already inflated. The root must be a LinearLayout, and each child
     * id below must be found under it with the expected type; otherwise an exception is thrown and
     * no binding is returned.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull final View rootView) {
        // Each lookup is typed by the variable it is assigned to, so a view with the right id but
        // another class fails with ClassCastException here instead of yielding null. Lookups run
        // in the order written and the first null throws, so only the first missing id is
        // reported. For example, if idLayout_bbcode and otherApps were both absent, the message
        // would name idLayout_bbcode.
        final LinearLayout containerOutrasApps = ViewBindings.findChildViewById(rootView, R.id.container_outras_apps);
        if (containerOutrasApps == null) {
            // missingResource only builds the exception; the throw happens here, so bind stops at
            // the first missing view and skips the lookups after it.
            throw missingResource(rootView, R.id.container_outras_apps);
        }

        final LinearLayout idLayoutBbcode = ViewBindings.findChildViewById(rootView, R.id.idLayout_bbcode);
        if (idLayoutBbcode == null) {
            throw missingResource(rootView, R.id.idLayout_bbcode);
        }

        final LinearLayout idLayoutMoreapp = ViewBindings.findChildViewById(rootView, R.id.idLayout_moreapp);
        if (idLayoutMoreapp == null) {
            throw missingResource(rootView, R.id.idLayout_moreapp);
        }

        final LinearLayout idLayoutPortalBB = ViewBindings.findChildViewById(rootView, R.id.idLayout_portalBB);
        if (idLayoutPortalBB == null) {
            throw missingResource(rootView, R.id.idLayout_portalBB);
        }

        final LinearLayout idLayoutRedeAtendimento = ViewBindings.findChildViewById(rootView, R.id.idLayout_rede_atendimento);
        if (idLayoutRedeAtendimento == null) {
            throw missingResource(rootView, R.id.idLayout_rede_atendimento);
        }

        final LinearLayout idLoginBackLayout = ViewBindings.findChildViewById(rootView, R.id.idLogin_backLayout);
        if (idLoginBackLayout == null) {
            throw missingResource(rootView, R.id.idLogin_backLayout);
        }

        final ImageButton idLoginBbcode = ViewBindings.findChildViewById(rootView, R.id.idLogin_bbcode);
        if (idLoginBbcode == null) {
            throw missingResource(rootView, R.id.idLogin_bbcode);
        }

        final FrameLayout idLoginDataSource = ViewBindings.findChildViewById(rootView, R.id.idLogin_DataSource);
        if (idLoginDataSource == null) {
            throw missingResource(rootView, R.id.idLogin_DataSource);
        }

        final ImageButton idLoginImgBackButton = ViewBindings.findChildViewById(rootView, R.id.idLogin_imgBackButton);
        if (idLoginImgBackButton == null) {
            throw missingResource(rootView, R.id.idLogin_imgBackButton);
        }

        final ImageView idLoginImgMarketImage = ViewBindings.findChildViewById(rootView, R.id.idLogin_imgMarketImage);
        if (idLoginImgMarketImage == null) {
            throw missingResource(rootView, R.id.idLogin_imgMarketImage);
        }

        final ImageButton idLoginMakecall = ViewBindings.findChildViewById(rootView, R.id.idLogin_makecall);
        if (idLoginMakecall == null) {
            throw missingResource(rootView, R.id.idLogin_makecall);
        }

        final ImageButton idLoginMoreapp = ViewBindings.findChildViewById(rootView, R.id.idLogin_moreapp);
        if (idLoginMoreapp == null) {
            throw missingResource(rootView, R.id.idLogin_moreapp);
        }

        final ImageButton idLoginPortalbb = ViewBindings.findChildViewById(rootView, R.id.idLogin_portalbb);
        if (idLoginPortalbb == null) {
            throw missingResource(rootView, R.id.idLogin_portalbb);
        }

        final ImageButton idLoginRedeAtendimento = ViewBindings.findChildViewById(rootView, R.id.idLogin_rede_atendimento);
        if (idLoginRedeAtendimento == null) {
            throw missingResource(rootView, R.id.idLogin_rede_atendimento);
        }

        final TextView idLoginTvBackButton = ViewBindings.findChildViewById(rootView, R.id.idLogin_tv_backButton);
        if (idLoginTvBackButton == null) {
            throw missingResource(rootView, R.id.idLogin_tv_backButton);
        }

        final TextView idLoginTvBbcode = ViewBindings.findChildViewById(rootView, R.id.idLogin_tv_bbcode);
        if (idLoginTvBbcode == null) {
            throw missingResource(rootView, R.id.idLogin_tv_bbcode);
        }

        final TextView idLoginTvMoreapp = ViewBindings.findChildViewById(rootView, R.id.idLogin_tv_moreapp);
        if (idLoginTvMoreapp == null) {
            throw missingResource(rootView, R.id.idLogin_tv_moreapp);
        }

        final TextView idLoginTvPortalbb = ViewBindings.findChildViewById(rootView, R.id.idLogin_tv_portalbb);
        if (idLoginTvPortalbb == null) {
            throw missingResource(rootView, R.id.idLogin_tv_portalbb);
        }

        final TextView idLoginTvRedeAtendimento = ViewBindings.findChildViewById(rootView, R.id.idLogin_tv_rede_atendimento);
        if (idLoginTvRedeAtendimento == null) {
            throw missingResource(rootView, R.id.idLogin_tv_rede_atendimento);
        }

        // loginContainer is the root itself, taken by cast instead of by a lookup. The cast sits
        // between lookups, so a root of another class throws ClassCastException here, after the
        // earlier lookups passed, even if loginFields, login_fields_main or otherApps are also
        // missing.
        final LinearLayout loginContainer = (LinearLayout) rootView;

        // The remaining lookups follow the same pattern as above. A failure here is reported only
        // after the root cast has succeeded.
        final RelativeLayout loginFields = ViewBindings.findChildViewById(rootView, R.id.loginFields);
        if (loginFields == null) {
            throw missingResource(rootView, R.id.loginFields);
        }

        final RelativeLayout loginFieldsMain = ViewBindings.findChildViewById(rootView, R.id.login_fields_main);
        if (loginFieldsMain == null) {
            throw missingResource(rootView, R.id.login_fields_main);
        }

        final RelativeLayout otherApps = ViewBindings.findChildViewById(rootView, R.id.otherApps);
        if (otherApps == null) {
            throw missingResource(rootView, R.id.otherApps);
        }

        // loginContainer fills both the first argument (rootView) and the loginContainer argument,
        // so getRoot() and the loginContainer field return the same view.
        return new FragmentLoginBinding(
                loginContainer,
                containerOutrasApps,
                idLayoutBbcode,
                idLayoutMoreapp,
                idLayoutPortalBB,
                idLayoutRedeAtendimento,
                idLoginBackLayout,
                idLoginBbcode,
                idLoginDataSource,
                idLoginImgBackButton,
                idLoginImgMarketImage,
                idLoginMakecall,
                idLoginMoreapp,
                idLoginPortalbb,
                idLoginRedeAtendimento,
                idLoginTvBackButton,
                idLoginTvBbcode,
                idLoginTvMoreapp,
                idLoginTvPortalbb,
                idLoginTvRedeAtendimento,
                loginContainer,
                loginFields,
                loginFieldsMain,
                otherApps
        );
    }

    /**
     * Builds the exception for a missing view but does not throw it. The message carries the name
     * that getResourceName resolves for the id, in package:type/entry form, so for R.id.otherApps
     * it ends in id/otherApps.
     */
    @NonNull
    private static NullPointerException missingResource(@NonNull final View rootView, final int id) {
        // getResourceName throws Resources.NotFoundException if rootView's resources do not know
        // the id, and in that case that exception replaces this one.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
