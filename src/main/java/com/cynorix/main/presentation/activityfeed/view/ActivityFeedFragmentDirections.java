/*
 * Builds navigation actions that leave the activity feed screen, as NavDirections objects. One
 * factory returns an argument-free action to the refund detail destination. The other returns
 * ActionFragmentActivityFeedToFragmentQrScannerError, which keeps errorModel, paymentMethods and
 * an optional qrValue in a map keyed by argument name. Callers get it from the factory, may chain
 * setters to replace values, and hand it to navigation code that reads getActionId and
 * getArguments. The same map drives the getters, equals, hashCode and toString, so two actions are
 * equal when they hold the same keys, equal values and action id.
 */
package com.cynorix.main.presentation.activityfeed.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class ActivityFeedFragmentDirections {
  /**
   * The constructor is private, so this class is used only through its static factories.
   */
  private ActivityFeedFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentActivityFeedToFragmentQrScannerError actionFragmentActivityFeedToFragmentQrScannerError(
      @NonNull ResponseErrorModel errorModel, @NonNull Payment paymentMethods) {
    return new ActionFragmentActivityFeedToFragmentQrScannerError(errorModel, paymentMethods);
  }

  @NonNull
  public static NavDirections actionFragmentActivityFeedToRefundDetailFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_fragment_activity_feed_to_refund_detail_fragment);
  }

    @SuppressWarnings("all")

    public static class ActionFragmentActivityFeedToFragmentQrScannerError implements NavDirections {
        /**
         * Maps each argument name to its value. A key is present only once its value was set, and
         * both getArguments and equals depend on that presence.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFragmentActivityFeedToFragmentQrScannerError(@NonNull ResponseErrorModel errorModel,
                @NonNull Payment paymentMethods) {

            // The check runs at runtime because @NonNull is only an annotation. A null throws
            // IllegalArgumentException and the constructor never completes.
            if (errorModel == null) {
                throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("errorModel", errorModel);
            if (paymentMethods == null) {
                throw new IllegalArgumentException(
                        "Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFragmentActivityFeedToFragmentQrScannerError setErrorModel(
                @NonNull ResponseErrorModel errorModel) {
            if (errorModel == null) {
                throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("errorModel", errorModel);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFragmentActivityFeedToFragmentQrScannerError setQrValue(@NonNull String qrValue) {
            if (qrValue == null) {
                throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrValue", qrValue);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFragmentActivityFeedToFragmentQrScannerError setPaymentMethods(
                @NonNull Payment paymentMethods) {
            if (paymentMethods == null) {
                throw new IllegalArgumentException(
                        "Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            // Only arguments present in the map are written, except qrValue, which always gets a
            // key.
            if (arguments.containsKey("errorModel")) {
                ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
                // The branch is chosen from the declared class, not the runtime object. If
                // ResponseErrorModel implements Parcelable, the value goes in with putParcelable;
                // otherwise, if it is Serializable, with putSerializable. A null value also takes
                // the Parcelable path. A type with neither interface makes every call with this
                // key set throw UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
                    __outResult.putParcelable("errorModel", (Parcelable) Parcelable.class.cast(errorModel));
                } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    __outResult.putSerializable("errorModel", (Serializable) Serializable.class.cast(errorModel));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            if (arguments.containsKey("qrValue")) {
                String qrValue = (String) arguments.get("qrValue");
                __outResult.putString("qrValue", qrValue);
            } else {
                // An unset qrValue is written as an empty string, so the destination always finds
                // the key.
                __outResult.putString("qrValue", "");
            }
            if (arguments.containsKey("paymentMethods")) {
                Payment paymentMethods = (Payment) arguments.get("paymentMethods");
                // Applies the same type-based choice as errorModel, here to Payment.
                if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
                    __outResult.putParcelable("paymentMethods", (Parcelable) Parcelable.class.cast(paymentMethods));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __outResult.putSerializable("paymentMethods", (Serializable) Serializable.class.cast(paymentMethods));
                } else {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return __outResult;
        }

        @Override
        public int getActionId() {
            // Identifies the navigation action in the graph; it also feeds equals and hashCode.
            return R.id.action_fragment_activity_feed_to_fragment_qr_scanner_error;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) arguments.get("errorModel");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getQrValue() {
            return (String) arguments.get("qrValue");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Payment getPaymentMethods() {
            return (Payment) arguments.get("paymentMethods");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionFragmentActivityFeedToFragmentQrScannerError that = (ActionFragmentActivityFeedToFragmentQrScannerError) object;
            // The presence of each key is compared before its value, so an action without qrValue
            // never equals one where it was set.
            if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
                return false;
            }
            // Null-safe comparison: two nulls match, a null and a non-null do not, and otherwise
            // the stored type's equals decides.
            if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
                return false;
            }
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
            // The action id is constant for this class, so after the getClass check this test
            // always passes.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With hashes h1, h2, h3 of errorModel, qrValue and paymentMethods, the result is
            // 923521 + 29791·h1 + 961·h2 + 31·h3 + actionId in wrapping int arithmetic; a null
            // field contributes 0.
            int result = 1;
            result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
            result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
            result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id, then errorModel, qrValue and paymentMethods in that order.
            return StringBuilders
                    .startBuilder("ActionFragmentActivityFeedToFragmentQrScannerError(actionId=")
                        .append(getActionId())
                    .append("){errorModel=")
                        .append(getErrorModel())
                    .append(", qrValue=")
                        .append(getQrValue())
                    .append(", paymentMethods=")
                        .append(getPaymentMethods())
                    .append("}")
                .toString();
        }
    }
}
