/*
 * Binds a layout whose root is a NestedScrollView to nine child views: three Buttons, two
 * Guidelines, a RecyclerView, two TextViews and a plain View. Callers get an instance only through
 * the two inflate overloads or bind, and both inflate paths finish in bind. bind checks all nine
 * ids in field order and throws on the first one not found, so no field of a returned instance is
 * null. The fields are fixed at bind time, so a caller that inflates the layout again needs a new
 * binding.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BottomDialogActionsBinding implements ViewBinding {
    /**
     * Private and typed as NestedScrollView so getRoot can return the concrete type; bind supplies
     * it by casting the view it was given.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final Button btnSave;

    /**
     * Guidelines are looked up like any other child even though they only position other views, so
     * a layout that drops one makes bind throw.
     */
    @NonNull
    public final Guideline endDividerGuideline;

    @NonNull
    public final RecyclerView rvActions;

    @NonNull
    public final Guideline startDividerGuideline;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    private BottomDialogActionsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
            @NonNull Button btnEdit, @NonNull Button btnSave,
            @NonNull Guideline endDividerGuideline, @NonNull RecyclerView rvActions,
            @NonNull Guideline startDividerGuideline, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEdit = btnEdit;
        this.btnSave = btnSave;
        this.endDividerGuideline = endDividerGuideline;
        this.rvActions = rvActions;
        this.startDividerGuideline = startDividerGuideline;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the optional addView below is the only attach step;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.bottom_dialog_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogActionsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.endDividerGuideline;
            Guideline endDividerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endDividerGuideline == null) {
                break missingId;
            }

            id = R.id.rvActions;
            RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
            if (rvActions == null) {
                break missingId;
            }

            id = R.id.startDividerGuideline;
            Guideline startDividerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startDividerGuideline == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // viewDivider is typed as plain View, so a view of any class with this id satisfies
            // the lookup; only its presence is checked.
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView, even when
            // all nine children were found.
            return new BottomDialogActionsBinding((NestedScrollView) rootView, btnCancel, btnEdit,
                    btnSave, endDividerGuideline, rvActions, startDividerGuideline, tvSubTitle,
                    tvTitle, viewDivider);
        }
        // getResourceName turns the numeric id into its full resource name for the message; for
        // example, a layout missing only tvTitle fails here after the first seven lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
