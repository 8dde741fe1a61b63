/*
 * Builds the two navigation actions that leave the payment status screen: one toward QR scanning
 * that carries a Payment, and one toward CVV entry that carries a Payment plus an optional
 * PaymentMethod. Each static factory wraps its arguments in an action object that keeps them in a
 * private map keyed by argument name. The navigation component reads the destination from
 * getActionId and a freshly built Bundle from getArguments. Setters return the same object, so a
 * caller can change arguments after the factory call and before navigating. equals and hashCode
 * cover the argument values and the action id.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.data.model.payments.Payment;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentStatusFragmentDirections {
    /**
     * The private constructor leaves the two static factories as the only way to obtain actions
     * from this holder.
     */
    private PaymentStatusFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentStatusToFragmentQrScan actionFragmentStatusToFragmentQrScan(
        @NonNull Payment payment) {
        return new ActionFragmentStatusToFragmentQrScan(payment);
    }

    /**
     * relatedPaymentMethod may be null; it is still stored under its key, so the target receives
     * an explicit null rather than a missing argument.
     */
    @NonNull
    public static ActionFragmentStatusToFragmentCvv actionFragmentStatusToFragmentCvv(
        @NonNull Payment payment, @Nullable PaymentMethod relatedPaymentMethod) {
        return new ActionFragmentStatusToFragmentCvv(payment, relatedPaymentMethod);
    }

    public static class ActionFragmentStatusToFragmentQrScan implements NavDirections {
        /**
         * Argument name to value; the map is raw, so each getter casts. Whether a key is present
         * matters to both getArguments and equals.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentStatusToFragmentQrScan(@NonNull Payment payment) {
            this.arguments.put("payment", payment);
        }

        @NonNull
        public ActionFragmentStatusToFragmentQrScan setPayment(@NonNull Payment payment) {
            // Overwrites the entry the constructor stored under the same key, so the last value
            // set is the one sent.
            this.arguments.put("payment", payment);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to the returned
            // Bundle never reach the stored arguments.
            Bundle __result = new Bundle();
            // The constructor always stores this key, so in practice this branch always runs; the
            // check keeps the method correct if the map ever lacks the key.
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                // The test is on the declared class, not on the instance, so every call takes the
                // same branch for a non-null payment; a null payment always goes through
                // putParcelable, which records the key with a null value.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable("payment", Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable("payment", Serializable.class.cast(payment));
                } else {
                    // Reached only if Payment implements neither Parcelable nor Serializable,
                    // which makes every call fail the same way.
                    throw new UnsupportedOperationException(
                        Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The resource id of the navigation graph action, which tells the controller which
            // destination to open.
            return R.id.action_fragment_status_to_fragment_qr_scan;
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
            ActionFragmentStatusToFragmentQrScan that = (ActionFragmentStatusToFragmentQrScan) object;
            // A key present on one side only means unequal, even if the other side's value would
            // read back as null.
            if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                return false;
            }
            // Null-safe comparison: two null payments are equal, and a null against a non-null
            // payment is not.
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
            // Example: with a payment hash of 5 and an action id of 7, the result is 31 * (31 * 1
            // + 5) + 7 = 1123; a null payment contributes 0.
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and payment for logging only; the output is not parsed anywhere
            // in the code shown here.
            return "ActionFragmentStatusToFragmentQrScan(actionId=" + getActionId() + "){"
                + "payment=" + getPayment()
                + "}";
        }
    }

    public static class ActionFragmentStatusToFragmentCvv implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFragmentStatusToFragmentCvv(@NonNull Payment payment,
            @Nullable PaymentMethod relatedPaymentMethod) {
            // The @NonNull annotation alone does not stop a null at runtime, so this check fails
            // fast before the action can be used.
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            // Stored even when null, so getArguments always writes this key and equals sees it as
            // present.
            this.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
        }

        @NonNull
        public ActionFragmentStatusToFragmentCvv setPayment(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }

        @NonNull
        public ActionFragmentStatusToFragmentCvv setRelatedPaymentMethod(
            @Nullable PaymentMethod relatedPaymentMethod) {
            // Null is allowed and replaces any earlier method; the key stays present.
            this.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                // Same static-class dispatch as for the payment; a null payment would take the
                // putParcelable path, but the constructor and setter prevent that here.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable("payment", Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable("payment", Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(
                        Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The constructor always puts this key, so the Bundle always carries
            // relatedPaymentMethod, possibly as null.
            if (arguments.containsKey("relatedPaymentMethod")) {
                PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get("relatedPaymentMethod");
                // A null method goes through putParcelable whatever the class implements, so the
                // target sees the key with a null value.
                if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
                    __result.putParcelable("relatedPaymentMethod", Parcelable.class.cast(relatedPaymentMethod));
                } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                    __result.putSerializable("relatedPaymentMethod", Serializable.class.cast(relatedPaymentMethod));
                } else {
                    throw new UnsupportedOperationException(
                        PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The resource id of the CVV action; it is part of equality, so otherwise-identical
            // arguments for different actions never compare equal.
            return R.id.action_fragment_status_to_fragment_cvv;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public PaymentMethod getRelatedPaymentMethod() {
            return (PaymentMethod) arguments.get("relatedPaymentMethod");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentStatusToFragmentCvv that = (ActionFragmentStatusToFragmentCvv) object;
            if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            // The same presence-then-value check as for the payment, applied to the optional
            // method.
            if (arguments.containsKey("relatedPaymentMethod") != that.arguments
                .containsKey("relatedPaymentMethod")) {
                return false;
            }
            if (getRelatedPaymentMethod() != null ? !getRelatedPaymentMethod()
                .equals(that.getRelatedPaymentMethod())
                : that.getRelatedPaymentMethod() != null) {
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
            // Folds three fields: ((31 + hp) * 31 + hm) * 31 + id, where hp and hm are the payment
            // and method hashes (0 when null); for hp = 2, hm = 0, id = 3, that gives 31712.
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getRelatedPaymentMethod() != null
                ? getRelatedPaymentMethod().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Both arguments appear even when null, which prints as the text null.
            return "ActionFragmentStatusToFragmentCvv(actionId=" + getActionId() + "){"
                + "payment=" + getPayment()
                + ", relatedPaymentMethod=" + getRelatedPaymentMethod()
                + "}";
        }
    }
}
