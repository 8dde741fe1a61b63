/*
 * Builds the navigation actions that leave a payment screen: each static factory wraps its
 * arguments in one of three NavDirections classes. Each class's getActionId names the destination
 * in the navigation graph, and its getArguments packs the values into a Bundle under fixed keys.
 * Two actions carry only a required Payment; the third carries a required ResponseErrorModel and
 * Payment under "errorModel" and "paymentMethods", plus an optional String under "qrValue".
 * Callers create an action, may change values through its setters, and hand it to the navigation
 * controller, which reads the action id and the arguments.
 */
package com.cynorix.main.presentation.prismav2.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentPrismaV2FragmentDirections {
    private PaymentPrismaV2FragmentDirections() {
    }

    /**
     * Each factory passes straight to the private constructor of its action class, so a null
     * Payment throws IllegalArgumentException here, at creation.
     */
    public static ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment actionFragmentPaymentPrismaV2ToPaymentMethodsFragment(Payment payment) {
        return new ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment(payment);
    }

    /**
     * Builds the confirm action with the same non-null Payment check as the payment-methods
     * factory.
     */
    public static ActionFragmentPaymentPrismaV2ToFragmentConfirm actionFragmentPaymentPrismaV2ToFragmentConfirm(Payment payment) {
        return new ActionFragmentPaymentPrismaV2ToFragmentConfirm(payment);
    }

    /**
     * Argument order matters: the error model comes first, then the Payment that is stored as
     * "paymentMethods". The optional qrValue has no parameter and is set afterwards through
     * setQrValue.
     */
    public static ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment actionFragmentPaymentPrismaV2ToQrScannerErrorFragment(ResponseErrorModel errorModel, Payment paymentMethods) {
        return new ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment(errorModel, paymentMethods);
    }

    @SuppressWarnings("unchecked")
    public static class ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment implements NavDirections {
        /**
         * Map keyed by argument name. getArguments, equals and the getters all read the "payment"
         * key that the constructor and setPayment write.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        /**
         * Mutates this action in place and returns it for chaining, so every holder of the same
         * action object sees the change.
         */
        public ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                // A null value would take the Parcelable branch, since Class.cast passes null
                // through. Otherwise the value is written as Parcelable or Serializable according
                // to what Payment implements, and UnsupportedOperationException is thrown if it is
                // neither.
                if ((Parcelable.class.isAssignableFrom(Payment.class) || payment == null)) {
                    __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action. The controller uses it to find the
            // destination, and it also feeds equals, hashCode and toString.
            return R.id.action_fragment_payment_prisma_v2_to_payment_methods_fragment;
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass rather than instanceof, so an instance of a subclass is never equal to
            // an instance of this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment that = (ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment) object;
            if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            // Included so that equality matches hashCode, which also mixes in the action id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            // Worked value: with payment hash h and action id a, the result is (31 + h) * 31 + a =
            // 961 + 31h + a, in int arithmetic that wraps on overflow.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Output is the class name with actionId in parentheses, followed by the payment in
            // braces, built from getActionId and the Payment's own toString.
            return StringBuilders.startBuilder("ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment(" + "actionId=").append(getActionId()).append("){payment=").append(getPayment()).append("}").toString();
        }
    }

    @SuppressWarnings("unchecked")
    public static class ActionFragmentPaymentPrismaV2ToFragmentConfirm implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Same rule as the payment-methods action: construction fails on a null Payment, so every
         * instance starts out holding one.
         */
        private ActionFragmentPaymentPrismaV2ToFragmentConfirm(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        public ActionFragmentPaymentPrismaV2ToFragmentConfirm setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }

        /**
         * Same packing as the payment-methods action: a Payment under "payment", written as
         * Parcelable or Serializable according to its declared type.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                if ((Parcelable.class.isAssignableFrom(Payment.class) || payment == null)) {
                    __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Only this action id differs from the payment-methods action; the argument handling
            // mirrors it.
            return R.id.action_fragment_payment_prisma_v2_to_fragment_confirm;
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentPaymentPrismaV2ToFragmentConfirm that = (ActionFragmentPaymentPrismaV2ToFragmentConfirm) object;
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
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return StringBuilders.startBuilder("ActionFragmentPaymentPrismaV2ToFragmentConfirm(" + "actionId=").append(getActionId()).append("){payment=").append(getPayment()).append("}").toString();
        }
    }

    @SuppressWarnings("unchecked")
    public static class ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks and stores each argument in turn, so a null errorModel throws before
         * paymentMethods is checked. qrValue stays out of the map until setQrValue is called.
         */
        private ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment(ResponseErrorModel errorModel, Payment paymentMethods) {
            if (errorModel == null) {
                throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("errorModel", errorModel);
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
        }

        /**
         * Replaces the stored error model; null is rejected, so the constructor's non-null rule
         * still holds after changes.
         */
        public ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment setErrorModel(ResponseErrorModel errorModel) {
            if (errorModel == null) {
                throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("errorModel", errorModel);
            return this;
        }

        /**
         * The only way to put "qrValue" in the map. An empty string is accepted; only null is
         * rejected.
         */
        public ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment setQrValue(String qrValue) {
            if (qrValue == null) {
                throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrValue", qrValue);
            return this;
        }

        public ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment setPaymentMethods(Payment paymentMethods) {
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // errorModel is packed by its declared type: Parcelable if ResponseErrorModel
            // implements it, otherwise Serializable, otherwise UnsupportedOperationException.
            if (arguments.containsKey("errorModel")) {
                ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
                if ((Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null)) {
                    __result.putParcelable("errorModel", (Parcelable) Parcelable.class.cast(errorModel));
                } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    __result.putSerializable("errorModel", (Serializable) Serializable.class.cast(errorModel));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            // The Bundle always gets a "qrValue" entry: the stored string if one was set,
            // otherwise an empty string, so the key is present in every Bundle this method
            // returns.
            if (arguments.containsKey("qrValue")) {
                __result.putString("qrValue", (String) arguments.get("qrValue"));
            } else {
                __result.putString("qrValue", "");
            }
            if (arguments.containsKey("paymentMethods")) {
                // Packed the same way as errorModel: Parcelable first, then Serializable,
                // otherwise UnsupportedOperationException naming the Payment class.
                Payment paymentMethods = (Payment) arguments.get("paymentMethods");
                if ((Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null)) {
                    __result.putParcelable("paymentMethods", (Parcelable) Parcelable.class.cast(paymentMethods));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable("paymentMethods", (Serializable) Serializable.class.cast(paymentMethods));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_payment_prisma_v2_to_qr_scanner_error_fragment;
        }

        @SuppressWarnings("unchecked")
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) arguments.get("errorModel");
        }

        /**
         * Returns null when setQrValue was never called, even though getArguments sends an empty
         * string for the same action.
         */
        @SuppressWarnings("unchecked")
        public String getQrValue() {
            return (String) arguments.get("qrValue");
        }

        @SuppressWarnings("unchecked")
        public Payment getPaymentMethods() {
            return (Payment) arguments.get("paymentMethods");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment that = (ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment) object;
            // Each argument is compared first by presence and then by value, in the same order in
            // which hashCode mixes them.
            if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
                return false;
            }
            if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
                return false;
            }
            // Presence is compared before value, so an action whose qrValue was never set differs
            // from one set explicitly to the empty string, although both produce the same Bundle.
            if (arguments.containsKey("qrValue") != that.arguments.containsKey("qrValue")) {
                return false;
            }
            if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
                return false;
            }
            if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
                return false;
            }
            if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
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
            // Fields are mixed in the order errorModel, qrValue, paymentMethods, actionId. An
            // unset qrValue adds 0, so with hashes e and p and id a the result is ((31 + e) * 31 *
            // 31 + p) * 31 + a.
            result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
            result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
            result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id first, then each argument in the order errorModel, qrValue,
            // paymentMethods, using their toString; an unset qrValue shows as null.
            return StringBuilders.startBuilder("ActionFragmentPaymentPrismaV2ToQrScannerErrorFragment(" + "actionId=").append(getActionId()).append("){errorModel=").append(getErrorModel()).append(", qrValue=").append(getQrValue()).append(", paymentMethods=").append(getPaymentMethods()).append("}").toString();
        }
    }
}
