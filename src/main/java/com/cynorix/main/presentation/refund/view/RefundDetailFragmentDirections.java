/*
 * Builds the navigation actions that leave the refund detail screen for a QR scanner screen or for
 * its error screen. The two static factories each create one NavDirections object. Each object
 * keeps its arguments in a HashMap keyed by argument name, and its setters replace entries and
 * return the same object for chaining. getArguments converts that map into a Bundle when
 * navigation runs. equals and hashCode compare the argument values and the action id, so two
 * directions carrying the same data count as equal.
 */
package com.cynorix.main.presentation.refund.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;

import java.io.Serializable;
import java.util.HashMap;

public class RefundDetailFragmentDirections {

  /**
   * Holds only static factories, so it is never instantiated.
   */
  private RefundDetailFragmentDirections() {
  }

  /**
   * Performs no null check, so a null payment is stored and later written into the Bundle as a
   * null entry.
   */
  public static ActionFragmentRefundDetailToFragmentQrScanner actionFragmentRefundDetailToFragmentQrScanner(
      Payment payment) {
    return new ActionFragmentRefundDetailToFragmentQrScanner(payment);
  }

  /**
   * Throws IllegalArgumentException if either argument is null, because the constructor checks
   * both. qrValue is not set here; set it with setQrValue, or getArguments writes an empty string
   * for it.
   */
  public static ActionFragmentRefundDetailToFragmentQrScannerError actionFragmentRefundDetailToFragmentQrScannerError(
      ResponseErrorModel errorModel, Payment paymentMethods) {
    return new ActionFragmentRefundDetailToFragmentQrScannerError(errorModel, paymentMethods);
  }

  public static class ActionFragmentRefundDetailToFragmentQrScanner implements NavDirections {

    /**
     * A raw map from argument name to value. getArguments and equals test whether a key is
     * present, not only what its value is, so a key stored with a null value differs from a key
     * that is absent.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Always stores the key, even for a null payment, so getArguments always writes a "payment"
     * entry for this action.
     */
    @SuppressWarnings("unchecked")
    private ActionFragmentRefundDetailToFragmentQrScanner(Payment payment) {
      this.arguments.put("payment", payment);
    }

    /**
     * Replaces the stored payment and accepts null, unlike the setters of the error action.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentQrScanner setPayment(Payment payment) {
      this.arguments.put("payment", payment);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_refund_detail_to_fragment_qr_scanner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        // The test is on the declared Payment class rather than on the instance, so every non-null
        // payment takes the same branch. A null payment always goes through putParcelable and
        // stores a null entry.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", Serializable.class.cast(payment));
        } else {
          // Reached only if Payment is neither Parcelable nor Serializable. Navigation then fails
          // here, with a message built from the class name.
          throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder
              .appendClassName(
                  Payment.class,
                  new StringBuilder(),
                  " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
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
      @SuppressWarnings("unchecked")
      ActionFragmentRefundDetailToFragmentQrScanner that =
          (ActionFragmentRefundDetailToFragmentQrScanner) object;
      // Key presence is compared before values, so an absent key and a key holding null are
      // treated as different.
      if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
        return false;
      }
      // Null-safe comparison: two null payments are equal, and a null payment never equals a
      // non-null one.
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
      // Folds the fields in with a factor of 31. With a null payment this gives 31*1+0 = 31, and
      // the next line gives 31*31+actionId = 961+actionId.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentRefundDetailToFragmentQrScanner(actionId=")
          .append(getActionId()).append("){")
          .append("payment=")
          .append(getPayment())
          .append("}")
          .toString();
    }
  }

  /**
   * Carries errorModel, qrValue and paymentMethods to the error screen. None of the three can be
   * set to null.
   */
  public static class ActionFragmentRefundDetailToFragmentQrScannerError implements NavDirections {

    private final HashMap arguments = new HashMap();

    /**
     * errorModel is checked before paymentMethods, so if both are null the exception names
     * errorModel and nothing else is stored.
     */
    @SuppressWarnings("unchecked")
    private ActionFragmentRefundDetailToFragmentQrScannerError(
        ResponseErrorModel errorModel, Payment paymentMethods) {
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
    public ActionFragmentRefundDetailToFragmentQrScannerError setErrorModel(
        ResponseErrorModel errorModel) {
      if (errorModel == null) {
        throw new IllegalArgumentException(
            "Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    /**
     * qrValue can only be set here, after construction, and null is rejected.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentQrScannerError setQrValue(String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException(
            "Argument \"qrValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrValue", qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentQrScannerError setPaymentMethods(
        Payment paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException(
            "Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_refund_detail_to_fragment_qr_scanner_error;
    }

    /**
     * Writes errorModel and paymentMethods only when their keys are present; the constructor
     * guarantees both keys. The Parcelable-or-Serializable choice depends on the declared class,
     * as in the scanner action.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorModel")) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable("errorModel", Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable("errorModel", Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder
              .appendClassName(
                  ResponseErrorModel.class,
                  new StringBuilder(),
                  " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      // When qrValue was never set, the Bundle still gets an empty string, so the receiving screen
      // always finds a String under "qrValue".
      if (arguments.containsKey("qrValue")) {
        String qrValue = (String) arguments.get("qrValue");
        __result.putString("qrValue", qrValue);
      } else {
        __result.putString("qrValue", "");
      }
      if (arguments.containsKey("paymentMethods")) {
        Payment paymentMethods = (Payment) arguments.get("paymentMethods");
        if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
          __result.putParcelable("paymentMethods", Parcelable.class.cast(paymentMethods));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("paymentMethods", Serializable.class.cast(paymentMethods));
        } else {
          throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder
              .appendClassName(
                  Payment.class,
                  new StringBuilder(),
                  " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get("errorModel");
    }

    /**
     * Returns null until setQrValue is called, even though getArguments supplies "" in that case.
     */
    @SuppressWarnings("unchecked")
    public String getQrValue() {
      return (String) arguments.get("qrValue");
    }

    @SuppressWarnings("unchecked")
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
      @SuppressWarnings("unchecked")
      ActionFragmentRefundDetailToFragmentQrScannerError that =
          (ActionFragmentRefundDetailToFragmentQrScannerError) object;
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel())
          : that.getErrorModel() != null) {
        return false;
      }
      // An unset qrValue and one set to "" give equal Bundles. Because this presence check runs
      // first, those two directions are still not equal.
      if (arguments.containsKey("qrValue") != that.arguments.containsKey("qrValue")) {
        return false;
      }
      if (getQrValue() != null ? !getQrValue().equals(that.getQrValue())
          : that.getQrValue() != null) {
        return false;
      }
      if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
        return false;
      }
      if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods())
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
      // Same 31-factor scheme over three fields. If all three are null, this yields 31, then 961,
      // then 29791, and the action id is added in the final step.
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentRefundDetailToFragmentQrScannerError(actionId=")
          .append(getActionId()).append("){")
          .append("errorModel=")
          .append(getErrorModel())
          .append(", ")
          .append("qrValue=")
          .append(getQrValue())
          .append(", ")
          .append("paymentMethods=")
          .append(getPaymentMethods())
          .append("}")
          .toString();
    }
  }
}
