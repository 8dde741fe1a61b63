/*
 * Builds the two outgoing navigation actions from the e-commerce start screen. One goes to the QR
 * scanner error screen and carries an error model, a payment and an optional QR value; the other
 * goes to the payment methods screen and carries a payment. Both constructors are private, so the
 * static factory methods are the only way to create either action; the fluent setters can then
 * replace values or add the QR value. Each action keeps its values in a private map and converts
 * them into a Bundle only when getArguments is called, which a NavController does when navigating
 * with it, together with getActionId.
 */
package com.cynorix.main.presentation.ecommerce.view;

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

public class EcommerceStartFragmentDirections {
    /**
     * Never instantiated; the class only groups the static factories and the nested action types.
     */
    private EcommerceStartFragmentDirections() {
    }

    /**
     * Both arguments are required; a null for either makes the constructor throw
     * IllegalArgumentException before any action is returned.
     */
    public static ActionFragmentEcommerceStartToFragmentQrScannerError actionFragmentEcommerceStartToFragmentQrScannerError(
        ResponseErrorModel errorModel, Payment paymentMethods) {
        return new ActionFragmentEcommerceStartToFragmentQrScannerError(errorModel, paymentMethods);
    }

    /**
     * Throws IllegalArgumentException when payment is null; payment is the only argument this
     * action carries.
     */
    public static ActionFragmentEcommerceStartToFragmentMethods actionFragmentEcommerceStartToFragmentMethods(
        Payment payment) {
        return new ActionFragmentEcommerceStartToFragmentMethods(payment);
    }

    /**
     * After construction errorModel and paymentMethods are always present and non-null; qrValue is
     * present only once setQrValue has been called.
     */
    public static class ActionFragmentEcommerceStartToFragmentQrScannerError
        implements NavDirections {
        /**
         * Raw map from argument name to value. Whether a key is present, not just its value, is
         * what equals compares and what getArguments checks before writing that key.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFragmentEcommerceStartToFragmentQrScannerError(ResponseErrorModel errorModel,
            Payment paymentMethods) {
            // Checks run in argument order, so a null errorModel throws before paymentMethods is
            // examined and nothing is stored for a rejected call.
            if (errorModel == null) {
                throw new IllegalArgumentException(
                    "Argument \"errorModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("errorModel", errorModel);
            if (paymentMethods == null) {
                throw new IllegalArgumentException(
                    "Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentEcommerceStartToFragmentQrScannerError setErrorModel(
            ResponseErrorModel errorModel) {
            if (errorModel == null) {
                throw new IllegalArgumentException(
                    "Argument \"errorModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("errorModel", errorModel);
            return this;
        }

        /**
         * Only way to add the optional QR value; without it getArguments still writes the qrValue
         * key, but with an empty string.
         */
        @SuppressWarnings("unchecked")
        public ActionFragmentEcommerceStartToFragmentQrScannerError setQrValue(String qrValue) {
            if (qrValue == null) {
                throw new IllegalArgumentException(
                    "Argument \"qrValue\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrValue", qrValue);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentEcommerceStartToFragmentQrScannerError setPaymentMethods(
            Payment paymentMethods) {
            if (paymentMethods == null) {
                throw new IllegalArgumentException(
                    "Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so setter calls made after the action was
            // created show up the next time navigation reads the arguments.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("errorModel")) {
                ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
                // The branch is chosen by the declared ResponseErrorModel type, not the runtime
                // object. A Parcelable type is written with putParcelable; otherwise Serializable
                // is tried, and a type that is neither throws UnsupportedOperationException when
                // navigation reads the arguments. The null test cannot fire on this action,
                // because the constructor and setter both reject null.
                if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
                    bundle.putParcelable("errorModel",
                        (Parcelable) Parcelable.class.cast(errorModel));
                } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    bundle.putSerializable("errorModel",
                        (Serializable) Serializable.class.cast(errorModel));
                } else {
                    throw new UnsupportedOperationException(
                        ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            // qrValue is the one optional argument; when setQrValue was never called, the
            // destination still receives the key holding an empty string.
            if (arguments.containsKey("qrValue")) {
                bundle.putString("qrValue", (String) arguments.get("qrValue"));
            } else {
                bundle.putString("qrValue", "");
            }
            if (arguments.containsKey("paymentMethods")) {
                Payment paymentMethods = (Payment) arguments.get("paymentMethods");
                // Same declared-type rule as for errorModel: Payment being Parcelable selects
                // putParcelable, otherwise Serializable is required or this throws.
                if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
                    bundle.putParcelable("paymentMethods",
                        (Parcelable) Parcelable.class.cast(paymentMethods));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable("paymentMethods",
                        (Serializable) Serializable.class.cast(paymentMethods));
                } else {
                    throw new UnsupportedOperationException(
                        ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        /**
         * Resource id of the navigation action that the NavController resolves to the destination;
         * equals and hashCode include it as well.
         */
        @Override
        public int getActionId() {
            return R.id.action_fragment_ecommerce_start_to_fragment_qr_scanner_error;
        }

        @SuppressWarnings("unchecked")
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) arguments.get("errorModel");
        }

        /**
         * Returns null when setQrValue was never called, whereas getArguments substitutes an empty
         * string for the same case.
         */
        public String getQrValue() {
            return (String) arguments.get("qrValue");
        }

        @SuppressWarnings("unchecked")
        public Payment getPaymentMethods() {
            return (Payment) arguments.get("paymentMethods");
        }

        /**
         * Two actions are equal only when each argument is present in both or in neither, the
         * present values are equal, and the action ids match. Key presence is tested before value,
         * so an unset qrValue does not equal one set to an empty string.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentEcommerceStartToFragmentQrScannerError that =
                (ActionFragmentEcommerceStartToFragmentQrScannerError) object;
            if (arguments.containsKey("errorModel") != that.arguments
                .containsKey("errorModel")) {
                return false;
            }
            if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel())
                : that.getErrorModel() != null) {
                return false;
            }
            if (arguments.containsKey("qrValue") != that.arguments.containsKey("qrValue")) {
                return false;
            }
            if (getQrValue() != null ? !getQrValue().equals(that.getQrValue())
                : that.getQrValue() != null) {
                return false;
            }
            if (arguments.containsKey("paymentMethods") != that.arguments
                .containsKey("paymentMethods")) {
                return false;
            }
            if (getPaymentMethods() != null ? !getPaymentMethods()
                .equals(that.getPaymentMethods())
                : that.getPaymentMethods() != null) {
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
            // Fold with multiplier 31 in field order. With hashes e and p for the two required
            // arguments and no qrValue, the result is 31*(961*(31+e)+p)+actionId, which is
            // 923521+29791e+31p+actionId.
            result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
            result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
            result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id first, then the arguments in the fixed order errorModel,
            // qrValue, paymentMethods.
            return StringBuilders.startBuilder("ActionFragmentEcommerceStartToFragmentQrScannerError(actionId=")
                .append(getActionId()).append("){errorModel=").append(getErrorModel())
                .append(", qrValue=").append(getQrValue())
                .append(", paymentMethods=").append(getPaymentMethods()).append("}").toString();
        }
    }

    /**
     * Action to the payment methods screen; its single payment argument is required and always
     * present after construction.
     */
    public static class ActionFragmentEcommerceStartToFragmentMethods implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFragmentEcommerceStartToFragmentMethods(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentEcommerceStartToFragmentMethods setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                // The declared Payment type alone decides between Parcelable and Serializable; a
                // Payment type implementing neither throws here once navigation reads the
                // arguments.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    bundle.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(
                        ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_ecommerce_start_to_fragment_methods;
        }

        @SuppressWarnings("unchecked")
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
            ActionFragmentEcommerceStartToFragmentMethods that =
                (ActionFragmentEcommerceStartToFragmentMethods) object;
            if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment())
                : that.getPayment() != null) {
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
            // With payment hash p and action id a this yields 31*(31+p)+a, which is 961+31p+a.
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return StringBuilders.startBuilder("ActionFragmentEcommerceStartToFragmentMethods(actionId=")
                .append(getActionId()).append("){payment=").append(getPayment()).append("}").toString();
        }
    }
}
