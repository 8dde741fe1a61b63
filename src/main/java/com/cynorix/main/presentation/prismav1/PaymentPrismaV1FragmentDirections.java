/*
 * Builds the navigation actions that leave the Prisma V1 payment screen: confirm, payment methods,
 * QR scan and QR scanner error. The outer class's static methods each create one action object.
 * Each action keeps its arguments in a HashMap, returns a fixed R.id value as its action id and,
 * when getArguments is called, turns the map into a Bundle by choosing Parcelable or Serializable
 * storage. The action objects are mutable through their setters, which return this for chaining.
 * equals and hashCode combine the stored arguments with the action id, so two actions with the
 * same payment but different destinations are not equal.
 */
package com.cynorix.main.presentation.prismav1;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Never instantiated; all access goes through the static factory methods.
 */
public class PaymentPrismaV1FragmentDirections {
    private PaymentPrismaV1FragmentDirections() {
    }

    /**
     * The payment must be non-null; the constructor throws IllegalArgumentException otherwise.
     */
    @NonNull
    public static ActionFragmentPrismaV1ToFragmentConfirm actionFragmentPrismaV1ToFragmentConfirm(@NonNull Payment payment) {
        return new ActionFragmentPrismaV1ToFragmentConfirm(payment);
    }

    @NonNull
    public static ActionFragmentPrismaV1ToFragmentPaymentMethods actionFragmentPrismaV1ToFragmentPaymentMethods(@NonNull Payment payment) {
        return new ActionFragmentPrismaV1ToFragmentPaymentMethods(payment);
    }

    /**
     * Unlike the other factories, null gets through here, because the constructor it calls does
     * not check its argument.
     */
    @NonNull
    public static ActionFragmentPrismaV1ToFragmentQrScan actionFragmentPrismaV1ToFragmentQrScan(@NonNull Payment payment) {
        return new ActionFragmentPrismaV1ToFragmentQrScan(payment);
    }

    /**
     * Both arguments are required; qrValue can only be added afterwards with setQrValue on the
     * returned object.
     */
    @NonNull
    public static ActionFragmentPrismaV1ToFragmentQrScannerError actionFragmentPrismaV1ToFragmentQrScannerError(@NonNull ResponseErrorModel responseErrorModel, @NonNull Payment payment) {
        return new ActionFragmentPrismaV1ToFragmentQrScannerError(responseErrorModel, payment);
    }

    /**
     * Navigation action to the confirm screen, carrying one Payment under the key "payment".
     */
    public static class ActionFragmentPrismaV1ToFragmentConfirm implements NavDirections {
        private final HashMap arguments;

        /**
         * The map is assigned before the null check, but when the check fails the exception means
         * no object is returned.
         */
        private ActionFragmentPrismaV1ToFragmentConfirm(@NonNull Payment payment) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (payment != null) {
                hashMap.put("payment", payment);
                return;
            }
            throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionFragmentPrismaV1ToFragmentConfirm actionFragmentPrismaV1ToFragmentConfirm = (ActionFragmentPrismaV1ToFragmentConfirm) obj;
            // Compares key presence first, then value with null-safe equals, then the action id,
            // the same order that hashCode combines them in.
            if (this.arguments.containsKey("payment") != actionFragmentPrismaV1ToFragmentConfirm.arguments.containsKey("payment")) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(actionFragmentPrismaV1ToFragmentConfirm.getPayment()) : actionFragmentPrismaV1ToFragmentConfirm.getPayment() != null) {
                return false;
            }
            return getActionId() == actionFragmentPrismaV1ToFragmentConfirm.getActionId();
        }

        @Override
        public int getActionId() {
            // A fixed resource id; it is the only thing that tells this action apart from the
            // payment-methods action, which carries the same argument.
            return R.id.action_fragment_prisma_v1_to_fragment_confirm;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so changing the returned Bundle does not change
            // the stored map.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("payment")) {
                Payment payment = (Payment) this.arguments.get("payment");
                // The payment == null case leads into putParcelable so that a null value is stored
                // instead of reaching the unsupported-type exception; a non-null Payment that is
                // neither Parcelable nor Serializable throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    bundle.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        @NonNull
        public Payment getPayment() {
            return (Payment) this.arguments.get("payment");
        }

        @Override
        public int hashCode() {
            // For a payment whose hash is 1 this gives (1 + 31) * 31 = 992 plus the action id; int
            // overflow just wraps.
            return (((getPayment() != null ? getPayment().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @NonNull
        public ActionFragmentPrismaV1ToFragmentConfirm setPayment(@NonNull Payment payment) {
            if (payment != null) {
                this.arguments.put("payment", payment);
                return this;
            }
            throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        @Override
        public String toString() {
            // Yields a string of the form
            // ActionFragmentPrismaV1ToFragmentConfirm(actionId=<id>){payment=<payment>}.
            StringBuilder m = StringBuilders.startBuilder("ActionFragmentPrismaV1ToFragmentConfirm(actionId=");
            m.append(getActionId());
            m.append("){payment=");
            m.append(getPayment());
            m.append("}");
            return m.toString();
        }
    }

    /**
     * Same shape and rules as the confirm action, but leads to the payment-methods destination;
     * equals tells the two apart only by their classes and action ids.
     */
    public static class ActionFragmentPrismaV1ToFragmentPaymentMethods implements NavDirections {
        private final HashMap arguments;

        private ActionFragmentPrismaV1ToFragmentPaymentMethods(@NonNull Payment payment) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (payment != null) {
                hashMap.put("payment", payment);
                return;
            }
            throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionFragmentPrismaV1ToFragmentPaymentMethods actionFragmentPrismaV1ToFragmentPaymentMethods = (ActionFragmentPrismaV1ToFragmentPaymentMethods) obj;
            if (this.arguments.containsKey("payment") != actionFragmentPrismaV1ToFragmentPaymentMethods.arguments.containsKey("payment")) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(actionFragmentPrismaV1ToFragmentPaymentMethods.getPayment()) : actionFragmentPrismaV1ToFragmentPaymentMethods.getPayment() != null) {
                return false;
            }
            return getActionId() == actionFragmentPrismaV1ToFragmentPaymentMethods.getActionId();
        }

        @Override
        public int getActionId() {
            // Resource id of the payment-methods action; equals and hashCode both include it.
            return R.id.action_fragment_prisma_v1_to_fragment_payment_methods;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("payment")) {
                Payment payment = (Payment) this.arguments.get("payment");
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    bundle.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        @NonNull
        public Payment getPayment() {
            return (Payment) this.arguments.get("payment");
        }

        @Override
        public int hashCode() {
            // Hash is computed as in the confirm action, with this action's id added at the end.
            return (((getPayment() != null ? getPayment().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @NonNull
        public ActionFragmentPrismaV1ToFragmentPaymentMethods setPayment(@NonNull Payment payment) {
            if (payment != null) {
                this.arguments.put("payment", payment);
                return this;
            }
            throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder m = StringBuilders.startBuilder("ActionFragmentPrismaV1ToFragmentPaymentMethods(actionId=");
            m.append(getActionId());
            m.append("){payment=");
            m.append(getPayment());
            m.append("}");
            return m.toString();
        }
    }

    /**
     * Navigation action to the QR scan screen, where the payment may be null.
     */
    public static class ActionFragmentPrismaV1ToFragmentQrScan implements NavDirections {
        private final HashMap arguments;

        private ActionFragmentPrismaV1ToFragmentQrScan(@Nullable Payment payment) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The key is stored even when payment is null, so getArguments always writes "payment"
            // and the receiving side sees a present but null entry.
            hashMap.put("payment", payment);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionFragmentPrismaV1ToFragmentQrScan actionFragmentPrismaV1ToFragmentQrScan = (ActionFragmentPrismaV1ToFragmentQrScan) obj;
            if (this.arguments.containsKey("payment") != actionFragmentPrismaV1ToFragmentQrScan.arguments.containsKey("payment")) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(actionFragmentPrismaV1ToFragmentQrScan.getPayment()) : actionFragmentPrismaV1ToFragmentQrScan.getPayment() != null) {
                return false;
            }
            return getActionId() == actionFragmentPrismaV1ToFragmentQrScan.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_prisma_v1_to_fragment_qr_scan;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("payment")) {
                Payment payment = (Payment) this.arguments.get("payment");
                // When payment is null, this branch writes a null Parcelable instead of leaving
                // the key out.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    bundle.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        @Nullable
        public Payment getPayment() {
            return (Payment) this.arguments.get("payment");
        }

        @Override
        public int hashCode() {
            return (((getPayment() != null ? getPayment().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @NonNull
        public ActionFragmentPrismaV1ToFragmentQrScan setPayment(@Nullable Payment payment) {
            this.arguments.put("payment", payment);
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder m = StringBuilders.startBuilder("ActionFragmentPrismaV1ToFragmentQrScan(actionId=");
            m.append(getActionId());
            m.append("){payment=");
            m.append(getPayment());
            m.append("}");
            return m.toString();
        }
    }

    /**
     * Navigation action to the QR scanner error screen, carrying an error model, a payment under
     * "paymentMethods" and an optional qrValue.
     */
    public static class ActionFragmentPrismaV1ToFragmentQrScannerError implements NavDirections {
        private final HashMap arguments;

        /**
         * errorModel is checked before payment, so when both are null the message names
         * "errorModel"; on success the map holds exactly those two keys, and qrValue stays absent.
         */
        private ActionFragmentPrismaV1ToFragmentQrScannerError(@NonNull ResponseErrorModel responseErrorModel, @NonNull Payment payment) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (responseErrorModel != null) {
                hashMap.put("errorModel", responseErrorModel);
                if (payment != null) {
                    hashMap.put("paymentMethods", payment);
                    return;
                }
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionFragmentPrismaV1ToFragmentQrScannerError actionFragmentPrismaV1ToFragmentQrScannerError = (ActionFragmentPrismaV1ToFragmentQrScannerError) obj;
            // All three keys are checked, so an action that had setQrValue called is never equal
            // to one that did not, even with the same error model and payment.
            if (this.arguments.containsKey("errorModel") != actionFragmentPrismaV1ToFragmentQrScannerError.arguments.containsKey("errorModel")) {
                return false;
            }
            if (getErrorModel() != null ? !getErrorModel().equals(actionFragmentPrismaV1ToFragmentQrScannerError.getErrorModel()) : actionFragmentPrismaV1ToFragmentQrScannerError.getErrorModel() != null) {
                return false;
            }
            if (this.arguments.containsKey("qrValue") != actionFragmentPrismaV1ToFragmentQrScannerError.arguments.containsKey("qrValue")) {
                return false;
            }
            if (getQrValue() != null ? !getQrValue().equals(actionFragmentPrismaV1ToFragmentQrScannerError.getQrValue()) : actionFragmentPrismaV1ToFragmentQrScannerError.getQrValue() != null) {
                return false;
            }
            if (this.arguments.containsKey("paymentMethods") != actionFragmentPrismaV1ToFragmentQrScannerError.arguments.containsKey("paymentMethods")) {
                return false;
            }
            if (getPaymentMethods() != null ? !getPaymentMethods().equals(actionFragmentPrismaV1ToFragmentQrScannerError.getPaymentMethods()) : actionFragmentPrismaV1ToFragmentQrScannerError.getPaymentMethods() != null) {
                return false;
            }
            return getActionId() == actionFragmentPrismaV1ToFragmentQrScannerError.getActionId();
        }

        @Override
        public int getActionId() {
            // Resource id for the scanner error action; it is the last field compared in equals
            // and the last added in hashCode.
            return R.id.action_fragment_prisma_v1_to_fragment_qr_scanner_error;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Writes errorModel, qrValue and paymentMethods in turn; each object argument uses the
            // same Parcelable-then-Serializable rule as the payment in the other actions.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("errorModel")) {
                ResponseErrorModel responseErrorModel = (ResponseErrorModel) this.arguments.get("errorModel");
                if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || responseErrorModel == null) {
                    bundle.putParcelable("errorModel", (Parcelable) Parcelable.class.cast(responseErrorModel));
                } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    bundle.putSerializable("errorModel", (Serializable) Serializable.class.cast(responseErrorModel));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            // A qrValue that was never set is written as "", so the receiving screen always finds
            // the key even though getQrValue returns null here.
            if (this.arguments.containsKey("qrValue")) {
                bundle.putString("qrValue", (String) this.arguments.get("qrValue"));
            } else {
                bundle.putString("qrValue", "");
            }
            // The payment goes under "paymentMethods" here, not "payment" as in the other actions,
            // which is the key PaymentPrismaV1FragmentArgs reads on the Prisma V1 side.
            if (this.arguments.containsKey("paymentMethods")) {
                Payment payment = (Payment) this.arguments.get("paymentMethods");
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    bundle.putParcelable("paymentMethods", (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable("paymentMethods", (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        @NonNull
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) this.arguments.get("errorModel");
        }

        @NonNull
        public Payment getPaymentMethods() {
            return (Payment) this.arguments.get("paymentMethods");
        }

        @NonNull
        public String getQrValue() {
            // Returns null until setQrValue is called, because neither the constructor nor the
            // factory stores a qrValue.
            return (String) this.arguments.get("qrValue");
        }

        @Override
        public int hashCode() {
            // Folds the fields in the order errorModel, qrValue, paymentMethods, then the action
            // id: with error hash 1, no qrValue (0) and payment hash 2 you get ((1 + 31) * 31 + 0)
            // = 992, then 992 * 31 + 2 = 30754, then 30754 * 31 = 953374, plus the action id.
            return (((((((getErrorModel() != null ? getErrorModel().hashCode() : 0) + 31) * 31) + (getQrValue() != null ? getQrValue().hashCode() : 0)) * 31) + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0)) * 31) + getActionId();
        }

        @NonNull
        public ActionFragmentPrismaV1ToFragmentQrScannerError setErrorModel(@NonNull ResponseErrorModel responseErrorModel) {
            if (responseErrorModel != null) {
                this.arguments.put("errorModel", responseErrorModel);
                return this;
            }
            throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionFragmentPrismaV1ToFragmentQrScannerError setPaymentMethods(@NonNull Payment payment) {
            if (payment != null) {
                this.arguments.put("paymentMethods", payment);
                return this;
            }
            throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionFragmentPrismaV1ToFragmentQrScannerError setQrValue(@NonNull String str) {
            if (str != null) {
                this.arguments.put("qrValue", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        @Override
        public String toString() {
            // The argument order here matches equals and hashCode; an unset qrValue appears as
            // "null".
            StringBuilder m = StringBuilders.startBuilder("ActionFragmentPrismaV1ToFragmentQrScannerError(actionId=");
            m.append(getActionId());
            m.append("){errorModel=");
            m.append(getErrorModel());
            m.append(", qrValue=");
            m.append(getQrValue());
            m.append(", paymentMethods=");
            m.append(getPaymentMethods());
            m.append("}");
            return m.toString();
        }
    }
}
