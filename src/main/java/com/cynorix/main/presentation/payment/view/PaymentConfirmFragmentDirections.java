/*
 * Builds the two outgoing navigation actions from the payment confirmation screen. One goes to the
 * status screen and carries an optional error model and a required payment; the other goes to the
 * pending screen and carries only a payment. Callers get an action from a static factory method,
 * may adjust it with the fluent setters, and pass it to navigation, which reads getActionId and
 * calls getArguments to turn the stored values into a Bundle. Unlike every other argument here,
 * the status action's error model accepts null, and it is passed on as an explicit null entry
 * rather than being left out.
 */
package com.cynorix.main.presentation.payment.view;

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

public class PaymentConfirmFragmentDirections {
    private PaymentConfirmFragmentDirections() {
    }

    /**
     * errorModel may be null; only a null payment makes the constructor throw.
     */
    public static ActionFragmentConfirmToFragmentStatus actionFragmentConfirmToFragmentStatus(
        ResponseErrorModel errorModel, Payment payment) {
        return new ActionFragmentConfirmToFragmentStatus(errorModel, payment);
    }

    public static ActionFragmentConfirmToFragmentPending actionFragmentConfirmToFragmentPending(
        Payment payment) {
        return new ActionFragmentConfirmToFragmentPending(payment);
    }

    /**
     * Action to the status screen; both keys are present after construction, even when the error
     * model is null.
     */
    public static class ActionFragmentConfirmToFragmentStatus implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFragmentConfirmToFragmentStatus(ResponseErrorModel errorModel,
            Payment payment) {
            // Stored without a null check, so a null error model still creates the key. If payment
            // is null, the constructor throws after this put, so the partly filled action is never
            // returned.
            this.arguments.put("errorModel", errorModel);
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentConfirmToFragmentStatus setErrorModel(ResponseErrorModel errorModel) {
            // Accepts null, which clears the error model while keeping its key, so the destination
            // still receives an errorModel entry.
            this.arguments.put("errorModel", errorModel);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentConfirmToFragmentStatus setPayment(Payment payment) {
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
            // A fresh Bundle on every call reflects the latest setter values.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("errorModel")) {
                ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
                // A null error model takes this branch whatever its declared type, so it is
                // written as a null Parcelable entry without reaching the type checks. A non-null
                // value follows the declared type to putParcelable or putSerializable, or throws
                // UnsupportedOperationException when ResponseErrorModel is neither.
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
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                // payment is never null here because the constructor and setter reject it, so only
                // the declared Payment type chooses the write method.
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
            // Resource id of the navigation action that the NavController resolves to the status
            // destination; equals and hashCode include it too.
            return R.id.action_fragment_confirm_to_fragment_status;
        }

        @SuppressWarnings("unchecked")
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) arguments.get("errorModel");
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        /**
         * Key presence is compared before value, but on this type both keys are always present, so
         * equality comes down to the two values and the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentConfirmToFragmentStatus that =
                (ActionFragmentConfirmToFragmentStatus) object;
            if (arguments.containsKey("errorModel") != that.arguments
                .containsKey("errorModel")) {
                return false;
            }
            // A null error model equals only another null one, so two actions that differ only by
            // one carrying an error are not equal.
            if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel())
                : that.getErrorModel() != null) {
                return false;
            }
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
            // For error model hash e (0 when null), payment hash p and action id a, the result is
            // 31*(31*(31+e)+p)+a.
            result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id first, then errorModel and payment in that order.
            return StringBuilders.startBuilder("ActionFragmentConfirmToFragmentStatus(actionId=")
                .append(getActionId()).append("){errorModel=").append(getErrorModel())
                .append(", payment=").append(getPayment()).append("}").toString();
        }
    }

    /**
     * Action to the pending screen; it carries a single payment, which is required and non-null
     * after construction.
     */
    public static class ActionFragmentConfirmToFragmentPending implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFragmentConfirmToFragmentPending(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentConfirmToFragmentPending setPayment(Payment payment) {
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
                // The declared Payment type decides between putParcelable and putSerializable; a
                // type implementing neither throws when navigation reads the arguments.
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
            // Resource id of the action to the pending destination, also part of equals and
            // hashCode.
            return R.id.action_fragment_confirm_to_fragment_pending;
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
            ActionFragmentConfirmToFragmentPending that =
                (ActionFragmentConfirmToFragmentPending) object;
            // Compares presence and then value of payment, then the action id, in the same order
            // as the status action.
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
            // Yields 31*(31+p)+a for payment hash p and action id a.
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id followed by the single payment argument.
            return StringBuilders.startBuilder("ActionFragmentConfirmToFragmentPending(actionId=")
                .append(getActionId()).append("){payment=").append(getPayment()).append("}").toString();
        }
    }
}
