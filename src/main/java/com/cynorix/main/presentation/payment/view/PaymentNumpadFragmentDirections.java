/*
 * Describes the single navigation action from the numpad screen to the payment-methods screen.
 * actionFragmentNumpadToFragmentMethods is the only public way to create the action, and it
 * requires a non-null Payment. The navigation component reads getActionId and getArguments to
 * perform the move. getArguments writes the payment under the same "payment" key that
 * PaymentMethodsFragmentArgs.fromBundle reads on the other side.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentNumpadFragmentDirections {
    /**
     * Cannot be instantiated; it only offers the static factory.
     */
    private PaymentNumpadFragmentDirections() {
    }

    /**
     * Entry point for navigating to the methods screen with the given payment; a null payment
     * throws IllegalArgumentException.
     */
    public static ActionFragmentNumpadToFragmentMethods actionFragmentNumpadToFragmentMethods(Payment payment) {
        return new ActionFragmentNumpadToFragmentMethods(payment);
    }

    public static class ActionFragmentNumpadToFragmentMethods implements NavDirections {
        /**
         * Holds the payment under "payment"; the private constructor and setPayment both refuse
         * null.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentNumpadToFragmentMethods(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        /**
         * Swaps in another payment before navigation and returns this action for chaining.
         */
        public ActionFragmentNumpadToFragmentMethods setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action; it also feeds equals and hashCode.
            return R.id.action_fragment_numpad_to_fragment_methods;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing a returned bundle does not alter
            // this action.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("payment")) {
                Payment payment = (Payment) this.arguments.get("payment");
                // Null goes to putParcelable since casting null succeeds. Otherwise Parcelable is
                // used when the Payment class implements it, then Serializable, else the call
                // throws.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable("payment", Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable("payment", Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return __result;
        }

        public Payment getPayment() {
            return (Payment) this.arguments.get("payment");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentNumpadToFragmentMethods that = (ActionFragmentNumpadToFragmentMethods) object;
            // Key presence is compared first, then the payments, then the action ids; all three
            // must match.
            if (this.arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                return false;
            }
            if (getPayment() != null) {
                if (!getPayment().equals(that.getPayment())) {
                    return false;
                }
            } else if (that.getPayment() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds in the payment, then the action id. With a missing payment this is 961 plus
            // the action id.
            return (31 * (31 + (getPayment() != null ? getPayment().hashCode() : 0))) + getActionId();
        }

        @Override
        public String toString() {
            // Shows the action id in parentheses, then the payment in braces.
            return StringBuilders.startBuilder("ActionFragmentNumpadToFragmentMethods(actionId=")
                    .append(getActionId())
                    .append("){payment=")
                    .append(getPayment())
                    .append("}")
                    .toString();
        }
    }
}
