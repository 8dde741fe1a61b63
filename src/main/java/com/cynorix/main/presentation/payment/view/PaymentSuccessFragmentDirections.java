/*
 * Builds the two navigation actions that leave the payment success screen, one toward a scratch
 * reward screen and one toward QR scanning, each carrying only a Payment. Each factory returns an
 * action object that holds the payment in a private map keyed by argument name. Navigation takes
 * the destination from getActionId and the arguments from getArguments, which writes the payment
 * into a fresh Bundle under the key payment. The scratch reward action throws
 * IllegalArgumentException when given a null payment, both in its constructor and in its setter.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentSuccessFragmentDirections {
    /**
     * The private constructor leaves the static factories as the only entry points.
     */
    private PaymentSuccessFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentSuccessToFragmentScratchReward actionFragmentSuccessToFragmentScratchReward(
        @NonNull Payment payment) {
        // The constructor rejects a null payment, so this factory throws immediately instead of
        // producing an unusable action.
        return new ActionFragmentSuccessToFragmentScratchReward(payment);
    }

    @NonNull
    public static ActionFragmentSuccessToFragmentQrScan actionFragmentSuccessToFragmentQrScan(
        @NonNull Payment payment) {
        return new ActionFragmentSuccessToFragmentQrScan(payment);
    }

    public static class ActionFragmentSuccessToFragmentScratchReward implements NavDirections {
        /**
         * Argument name to value; raw, so getPayment casts.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentSuccessToFragmentScratchReward(@NonNull Payment payment) {
            // The @NonNull annotation is not checked at runtime, so this explicit test is what
            // stops a null payment.
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        @NonNull
        public ActionFragmentSuccessToFragmentScratchReward setPayment(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            // Replaces the constructor's value; the last payment set is the one navigation
            // receives.
            this.arguments.put("payment", payment);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle per call, so the caller's changes to it do not reach the stored
            // payment.
            Bundle __result = new Bundle();
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                // The branch is fixed by the declared class, so every non-null payment is written
                // the same way; null cannot reach here because the constructor and setter reject
                // it.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable("payment", Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable("payment", Serializable.class.cast(payment));
                } else {
                    // Reached only if Payment implements neither Parcelable nor Serializable, so
                    // every call would fail the same way.
                    throw new UnsupportedOperationException(
                        Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The resource id of this action; it separates this action from the QR action in
            // equals and hashCode.
            return R.id.action_fragment_success_to_fragment_scratch_reward;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentSuccessToFragmentScratchReward that = (ActionFragmentSuccessToFragmentScratchReward) object;
            // Presence is compared before values, so a key present on one side only means unequal.
            if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                return false;
            }
            // Null-safe comparison of the two payments.
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a payment hash of 10 and an action id of 2 give 31 * (31 + 10) + 2 = 1273.
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The action id and payment, for logging.
            return "ActionFragmentSuccessToFragmentScratchReward(actionId=" + getActionId() + "){"
                + "payment=" + getPayment()
                + "}";
        }
    }

    public static class ActionFragmentSuccessToFragmentQrScan implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFragmentSuccessToFragmentQrScan(@NonNull Payment payment) {
            // Stores the payment under the same key that getArguments reads.
            this.arguments.put("payment", payment);
        }

        @NonNull
        public ActionFragmentSuccessToFragmentQrScan setPayment(@NonNull Payment payment) {
            // Overwrites the stored payment; the method returns this so calls can be chained.
            this.arguments.put("payment", payment);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                // A null payment takes this branch whatever Payment implements, storing the key
                // with a null value.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable("payment", Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable("payment", Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(
                        Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The resource id of the QR action; apart from the argument checks, it is the only
            // difference from the scratch reward action.
            return R.id.action_fragment_success_to_fragment_qr_scan;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentSuccessToFragmentQrScan that = (ActionFragmentSuccessToFragmentQrScan) object;
            // Presence check, then the null-safe value check, then the action id.
            if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The same 31-based fold as the scratch action; two actions with equal payments still
            // hash differently because their action ids differ.
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFragmentSuccessToFragmentQrScan(actionId=" + getActionId() + "){"
                + "payment=" + getPayment()
                + "}";
        }
    }
}
