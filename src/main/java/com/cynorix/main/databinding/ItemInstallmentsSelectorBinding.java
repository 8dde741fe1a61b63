/*
 * Holds direct references to the views of the installment-selector item so callers need no
 * repeated id lookups. inflate builds R.layout.item_installments_selector, optionally adds it to a
 * parent, and hands the root to bind. bind resolves eight child views by id in a fixed order and
 * passes them, with the root, to the private constructor. Because both entry points end in bind,
 * every returned instance carries only non-null views, and rootView and rootLL are the same
 * ConstraintLayout.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class ItemInstallmentsSelectorBinding implements ViewBinding {

    /**
     * Whatever root bind received, cast to ConstraintLayout; getRoot exposes it, and rootLL points
     * to the same object.
     */
    private final ConstraintLayout rootView;

    public final Guideline horizontalGuideline;

    public final ImageView imageviewCheckbox;

    public final ImageView imageviewCheckboxCircle;

    public final TextView labelLoaded;

    /**
     * Not a child: bind fills it with the root itself, so it cannot be missing and holds the same
     * reference as rootView.
     */
    public final ConstraintLayout rootLL;

    public final TextView tvAmount;

    public final TextView tvCft;

    public final TextView tvInfo;

    public final TextView tvSinInteres;

    /**
     * Private so that instances come only through bind, which has already rejected every null
     * lookup.
     */
    private ItemInstallmentsSelectorBinding(
            final ConstraintLayout rootView,
            final Guideline horizontalGuideline,
            final ImageView imageviewCheckbox,
            final ImageView imageviewCheckboxCircle,
            final TextView labelLoaded,
            final ConstraintLayout rootLL,
            final TextView tvAmount,
            final TextView tvCft,
            final TextView tvInfo,
            final TextView tvSinInteres
    ) {
        this.rootView = rootView;
        this.horizontalGuideline = horizontalGuideline;
        this.imageviewCheckbox = imageviewCheckbox;
        this.imageviewCheckboxCircle = imageviewCheckboxCircle;
        this.labelLoaded = labelLoaded;
        this.rootLL = rootLL;
        this.tvAmount = tvAmount;
        this.tvCft = tvCft;
        this.tvInfo = tvInfo;
        this.tvSinInteres = tvSinInteres;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches descendants of rootView with ViewBindings.findChildViewById, which returns null
     * when no view carries the id. The root must be a ConstraintLayout, or the casts throw
     * ClassCastException.
     */
    @NonNull
    public static ItemInstallmentsSelectorBinding bind(@NonNull final View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // Each failed lookup breaks out of this labeled block to the single throw below; only the
        // innermost branch, reached once all eight views were found, returns.
        missingId: {
            id = R.id.horizontal_guideline;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            } else {
                id = R.id.imageview_checkbox;
                ImageView imageViewCheckbox = ViewBindings.findChildViewById(rootView, id);
                if (imageViewCheckbox == null) {
                    break missingId;
                } else {
                    id = R.id.imageview_checkbox_circle;
                    ImageView imageviewCheckboxCircle = ViewBindings.findChildViewById(rootView, id);
                    if (imageviewCheckboxCircle == null) {
                        break missingId;
                    } else {
                        id = R.id.labelLoaded;
                        TextView labelLoaded = ViewBindings.findChildViewById(rootView, id);
                        if (labelLoaded == null) {
                            break missingId;
                        } else {
                            // The root doubles as rootLL, so this step needs no lookup; with the
                            // cast placed here, a wrong root type fails only after the first four
                            // children were found.
                            ConstraintLayout rootLL = (ConstraintLayout) rootView;
                            id = R.id.tv_amount;
                            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                            if (tvAmount == null) {
                                break missingId;
                            } else {
                                id = R.id.tv_cft;
                                TextView tvCft = ViewBindings.findChildViewById(rootView, id);
                                if (tvCft == null) {
                                    break missingId;
                                } else {
                                    id = R.id.tv_info;
                                    TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
                                    if (tvInfo == null) {
                                        break missingId;
                                    } else {
                                        id = R.id.tv_sin_interes;
                                        TextView tvSinInteres = ViewBindings.findChildViewById(rootView, id);
                                        if (tvSinInteres == null) {
                                            break missingId;
                                        } else {
                                            return new ItemInstallmentsSelectorBinding(
                                                    (ConstraintLayout) rootView, horizontalGuideline, imageViewCheckbox, imageviewCheckboxCircle,
                                                    labelLoaded, rootLL, tvAmount, tvCft, tvInfo, tvSinInteres);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a break. For example, if tv_cft is absent, id still equals
        // R.id.tv_cft and the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemInstallmentsSelectorBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInstallmentsSelectorBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflates with attach set to false so that the returned view is the layout root rather
        // than parent; a given parent only supplies layout params, and the root joins it through
        // addView below when requested.
        View root = inflater.inflate(R.layout.item_installments_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }
}
