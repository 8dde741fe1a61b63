/*
 * Binds the loan bottom sheet. inflate builds R.layout.loan_bottom_sheet_dialog_fragment, and bind
 * resolves thirteen direct views plus two included blocks, the payment-method info and the terms
 * checkbox, each wrapped in its own binding. Lookups run one after another and stop at the first
 * missing id, which becomes the NullPointerException message. The nested bindings are built inside
 * this chain, so their own lookups and casts must also succeed before an instance exists. A
 * returned instance therefore holds only non-null views and nested bindings.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class LoanBottomSheetDialogFragmentBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as the project's PrimaryButton, so the view under bt_next must be that class or a
     * subclass.
     */
    public final PrimaryButton btNext;

    public final ImageView imageviewBank;

    /**
     * Binding for the child with id payment_method_view, created by
     * ViewPaymentMethodInfoBinding.bind on that child rather than on the sheet's root.
     */
    public final ViewPaymentMethodInfoBinding paymentMethodView;

    public final TextView textviewBankProduct;

    public final TextView textviewCftea;

    public final TextView textviewCheckout;

    public final TextView textviewDebitDate;

    public final TextView textviewInInstallments;

    public final TextView textviewInstallmentsValue;

    public final TextView textviewInterestedRates;

    public final TextView textviewTotalAmountLabel;

    public final TextView textviewTotalAmountValue;

    /**
     * Kept as a plain View: bind asks nothing more specific of view_credit_bank.
     */
    public final View viewCreditBank;

    public final View viewHorizontalLine;

    /**
     * Binding for the view_tyc child. Its four views are searched inside that child only, so
     * lookups for them never reach the rest of the sheet.
     */
    public final LayoutBnplTycBinding viewTyc;

    /**
     * Private, so the only way to an instance is bind, which supplies every argument after finding
     * it.
     */
    private LoanBottomSheetDialogFragmentBinding(
            final ConstraintLayout rootView,
            final PrimaryButton btNext,
            final ImageView imageviewBank,
            final ViewPaymentMethodInfoBinding paymentMethodView,
            final TextView textviewBankProduct,
            final TextView textviewCftea,
            final TextView textviewCheckout,
            final TextView textviewDebitDate,
            final TextView textviewInInstallments,
            final TextView textviewInstallmentsValue,
            final TextView textviewInterestedRates,
            final TextView textviewTotalAmountLabel,
            final TextView textviewTotalAmountValue,
            final View viewCreditBank,
            final View viewHorizontalLine,
            final LayoutBnplTycBinding viewTyc
    ) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.imageviewBank = imageviewBank;
        this.paymentMethodView = paymentMethodView;
        this.textviewBankProduct = textviewBankProduct;
        this.textviewCftea = textviewCftea;
        this.textviewCheckout = textviewCheckout;
        this.textviewDebitDate = textviewDebitDate;
        this.textviewInInstallments = textviewInInstallments;
        this.textviewInstallmentsValue = textviewInstallmentsValue;
        this.textviewInterestedRates = textviewInterestedRates;
        this.textviewTotalAmountLabel = textviewTotalAmountLabel;
        this.textviewTotalAmountValue = textviewTotalAmountValue;
        this.viewCreditBank = viewCreditBank;
        this.viewHorizontalLine = viewHorizontalLine;
        this.viewTyc = viewTyc;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the root of a loan_bottom_sheet_dialog_fragment tree, a ConstraintLayout; every id
     * is searched below that root with ViewBindings.findChildViewById.
     */
    @NonNull
    public static LoanBottomSheetDialogFragmentBinding bind(@NonNull final View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // The labeled block lets each of the fifteen null checks jump straight to the throw, so
        // the deep nesting needs no repeated error code.
        missingId: {
            id = R.id.bt_next;
            // findChildViewById is generic, so the cast to PrimaryButton happens at this
            // assignment; a different view class under bt_next throws ClassCastException rather
            // than taking the missing-view path.
            PrimaryButton btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            } else {
                id = R.id.imageview_bank;
                ImageView imageviewBank = ViewBindings.findChildViewById(rootView, id);
                if (imageviewBank == null) {
                    break missingId;
                } else {
                    id = R.id.payment_method_view;
                    // Only its presence is checked here; the typed fields live in the nested
                    // binding built next.
                    View viewPaymentMethodBinding = ViewBindings.findChildViewById(rootView, id);
                    if (viewPaymentMethodBinding == null) {
                        break missingId;
                    } else {
                        // Built at once, before textview_bank_product is searched, so any
                        // exception from the nested bind leaves this method directly and never
                        // reaches the throw below.
                        ViewPaymentMethodInfoBinding paymentMethodView = ViewPaymentMethodInfoBinding.bind(viewPaymentMethodBinding);
                        id = R.id.textview_bank_product;
                        TextView textviewBankProduct = ViewBindings.findChildViewById(rootView, id);
                        if (textviewBankProduct == null) {
                            break missingId;
                        } else {
                            id = R.id.textview_cftea;
                            TextView textviewCftea = ViewBindings.findChildViewById(rootView, id);
                            if (textviewCftea == null) {
                                break missingId;
                            } else {
                                id = R.id.textview_checkout;
                                TextView textviewCheckout = ViewBindings.findChildViewById(rootView, id);
                                if (textviewCheckout == null) {
                                    break missingId;
                                } else {
                                    id = R.id.textview_debit_date;
                                    TextView textviewDebitDate = ViewBindings.findChildViewById(rootView, id);
                                    if (textviewDebitDate == null) {
                                        break missingId;
                                    } else {
                                        id = R.id.textview_in_installments;
                                        TextView textviewInInstallments = ViewBindings.findChildViewById(rootView, id);
                                        if (textviewInInstallments == null) {
                                            break missingId;
                                        } else {
                                            id = R.id.textview_installments_value;
                                            TextView textviewInstallmentsValue = ViewBindings.findChildViewById(rootView, id);
                                            if (textviewInstallmentsValue == null) {
                                                break missingId;
                                            } else {
                                                id = R.id.textview_interested_rates;
                                                TextView textviewInterestedRates = ViewBindings.findChildViewById(rootView, id);
                                                if (textviewInterestedRates == null) {
                                                    break missingId;
                                                } else {
                                                    id = R.id.textview_total_amount_label;
                                                    TextView textviewTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (textviewTotalAmountLabel == null) {
                                                        break missingId;
                                                    } else {
                                                        id = R.id.textview_total_amount_value;
                                                        TextView textviewTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
                                                        if (textviewTotalAmountValue == null) {
                                                            break missingId;
                                                        } else {
                                                            // view_credit_bank and view_horizontal_line are
                                                            // looked up as plain View, so any view class is
                                                            // accepted.
                                                            id = R.id.view_credit_bank;
                                                            View viewCreditBank = ViewBindings.findChildViewById(rootView, id);
                                                            if (viewCreditBank == null) {
                                                                break missingId;
                                                            } else {
                                                                id = R.id.view_horizontal_line;
                                                                View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewHorizontalLine == null) {
                                                                    break missingId;
                                                                } else {
                                                                    id = R.id.view_tyc;
                                                                    // As with payment_method_view, this lookup only
                                                                    // proves that the included child exists.
                                                                    View viewTycBinding = ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewTycBinding == null) {
                                                                        break missingId;
                                                                    } else {
                                                                        // LayoutBnplTycBinding.bind searches inside
                                                                        // viewTycBinding only. It throws its own
                                                                        // NullPointerException naming one of its four ids,
                                                                        // or ClassCastException if that child is not a
                                                                        // ConstraintLayout; either one skips this method's
                                                                        // throw.
                                                                        LayoutBnplTycBinding viewTyc = LayoutBnplTycBinding.bind(viewTycBinding);
                                                                        // The sheet's root is cast only here, after all
                                                                        // fifteen lookups and both nested binds have
                                                                        // succeeded.
                                                                        return new LoanBottomSheetDialogFragmentBinding(
                                                                                (ConstraintLayout) rootView, btNext, imageviewBank, paymentMethodView,
                                                                                textviewBankProduct, textviewCftea, textviewCheckout, textviewDebitDate,
                                                                                textviewInInstallments, textviewInstallmentsValue, textviewInterestedRates,
                                                                                textviewTotalAmountLabel, textviewTotalAmountValue, viewCreditBank,
                                                                                viewHorizontalLine, viewTyc);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if textview_debit_date is absent, id was last set to
        // R.id.textview_debit_date, the later ids are never searched, and the message names that
        // one resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoanBottomSheetDialogFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, leaving the sheet's root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoanBottomSheetDialogFragmentBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attach is false so the inflated root, not parent, is returned; parent only supplies
        // layout params, and addView below attaches the root when requested.
        View root = inflater.inflate(R.layout.loan_bottom_sheet_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already inside parent.
        return bind(root);
    }
}
