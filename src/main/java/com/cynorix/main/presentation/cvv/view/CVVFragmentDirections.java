/*
 * Builds the navigation requests that leave the CVV screen. Each static factory method returns a
 * NavDirections object that pairs one action resource ID with its arguments, and a NavController
 * navigates with it by reading getActionId and getArguments. Each nested class keeps its arguments
 * in a private map keyed by argument name. The private constructor and the chainable setters fill
 * that map, and the getters, getArguments, equals, hashCode and toString read it. Required
 * arguments go through the factory methods and are checked for null, while the QR scanner error
 * action also takes an optional qrValue through its setter.
 */
package com.cynorix.main.presentation.cvv.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;

import java.io.Serializable;
import java.util.HashMap;

public class CVVFragmentDirections {
  /**
   * The private constructor means this holder of factory methods can never be instantiated.
   */
  private CVVFragmentDirections() {
  }

  /**
   * Each factory passes its arguments straight to the matching private constructor, which throws
   * IllegalArgumentException on null, so a returned object always holds its required arguments.
   */
  @NonNull
  public static ActionFragmentCvvToFragmentConfirm actionFragmentCvvToFragmentConfirm(
      @NonNull Payment payment) {
    return new ActionFragmentCvvToFragmentConfirm(payment);
  }

  @NonNull
  public static ActionFragmentCvvToFragmentInstallmentSelector actionFragmentCvvToFragmentInstallmentSelector(
      @NonNull Payment payment) {
    return new ActionFragmentCvvToFragmentInstallmentSelector(payment);
  }

  @NonNull
  public static ActionFragmentCvvToFragmentPaymentPrismaV2 actionFragmentCvvToFragmentPaymentPrismaV2(
      @NonNull Payment payment) {
    return new ActionFragmentCvvToFragmentPaymentPrismaV2(payment);
  }

  /**
   * Takes both required arguments of the error action. The optional qrValue is left unset and can
   * be added by calling setQrValue on the result.
   */
  @NonNull
  public static ActionFragmentCvvToFragmentQrScannerError actionFragmentCvvToFragmentQrScannerError(
      @NonNull ResponseErrorModel errorModel, @NonNull Payment paymentMethods) {
    return new ActionFragmentCvvToFragmentQrScannerError(errorModel, paymentMethods);
  }

  /**
   * Direction to the confirm destination, carrying a single required payment.
   */
  public static class ActionFragmentCvvToFragmentConfirm implements NavDirections {
    /**
     * Raw map from argument name to value. Whether a key is present, not only its value, decides
     * what getArguments writes and what equals compares.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentCvvToFragmentConfirm(@NonNull Payment payment) {
      // Checked explicitly because the NonNull annotation alone does not stop a null at run time.
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentCvvToFragmentConfirm setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made through the setters after an earlier
      // call show up in the next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        // The branch is chosen from the declared Payment class, so every call takes the same
        // branch. A null value would also go through putParcelable, since casting null returns
        // null. If Payment is neither Parcelable nor Serializable, the call throws
        // UnsupportedOperationException when the arguments are read, not when the object is built.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource ID of the navigation action that this object requests.
      return R.id.action_fragment_cvv_to_fragment_confirm;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      // Cast from the raw map; it returns the value set by the constructor or by the last
      // setPayment call.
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
      ActionFragmentCvvToFragmentConfirm that = (ActionFragmentCvvToFragmentConfirm) object;
      // Argument presence is compared first, then the payment values, then the action ID, so two
      // instances holding equal payments are equal.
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
      // Uses the 31-multiplier scheme over the payment hash and then the action ID. Starting from
      // 1, a payment hash h and action ID a give 31 * (31 + h) + a = 961 + 31h + a, wrapping on
      // int overflow.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action ID and each argument through that argument's own toString.
      return "ActionFragmentCvvToFragmentConfirm(actionId=" + getActionId() + "){"
          + "payment=" + getPayment()
          + "}";
    }
  }

  /**
   * Direction to the installment selector. It has the same structure as the confirm action and
   * differs only in the action ID it returns.
   */
  public static class ActionFragmentCvvToFragmentInstallmentSelector implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentCvvToFragmentInstallmentSelector(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentCvvToFragmentInstallmentSelector setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        // Same class-based choice between Parcelable and Serializable storage as the confirm
        // action, with the same exception if Payment supports neither.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Distinct action ID. Together with the payment, it feeds equals and hashCode.
      return R.id.action_fragment_cvv_to_fragment_installment_selector;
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
      ActionFragmentCvvToFragmentInstallmentSelector that = (ActionFragmentCvvToFragmentInstallmentSelector) object;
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
      return "ActionFragmentCvvToFragmentInstallmentSelector(actionId=" + getActionId() + "){"
          + "payment=" + getPayment()
          + "}";
    }
  }

  /**
   * Direction to the PrismaV2 payment destination, again holding only the payment argument.
   */
  public static class ActionFragmentCvvToFragmentPaymentPrismaV2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentCvvToFragmentPaymentPrismaV2(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentCvvToFragmentPaymentPrismaV2 setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action ID that separates this direction from the other payment-carrying directions in this
      // class.
      return R.id.action_fragment_cvv_to_fragment_payment_prisma_v2;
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
      ActionFragmentCvvToFragmentPaymentPrismaV2 that = (ActionFragmentCvvToFragmentPaymentPrismaV2) object;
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
      return "ActionFragmentCvvToFragmentPaymentPrismaV2(actionId=" + getActionId() + "){"
          + "payment=" + getPayment()
          + "}";
    }
  }

  /**
   * Direction to the QR scanner error destination. It carries an error model, a Payment stored
   * under the name paymentMethods, and an optional qrValue string.
   */
  public static class ActionFragmentCvvToFragmentQrScannerError implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentCvvToFragmentQrScannerError(@NonNull ResponseErrorModel errorModel,
        @NonNull Payment paymentMethods) {
      // The error model is checked and stored before paymentMethods is checked. If paymentMethods
      // is null, the constructor throws and no instance is returned, so the partly filled map is
      // never seen.
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentCvvToFragmentQrScannerError setErrorModel(
        @NonNull ResponseErrorModel errorModel) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentCvvToFragmentQrScannerError setQrValue(@NonNull String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrValue", qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentCvvToFragmentQrScannerError setPaymentMethods(
        @NonNull Payment paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorModel")) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
        // The Parcelable or Serializable choice depends on the ResponseErrorModel class, so it is
        // fixed for every call, and the call throws if that class supports neither.
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable("errorModel", Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable("errorModel", Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // qrValue is always written to the Bundle. The stored string is used when it was set,
      // otherwise an empty string, so the Bundle has this key even when the map does not.
      if (arguments.containsKey("qrValue")) {
        String qrValue = (String) arguments.get("qrValue");
        __result.putString("qrValue", qrValue);
      } else {
        __result.putString("qrValue", "");
      }
      if (arguments.containsKey("paymentMethods")) {
        Payment paymentMethods = (Payment) arguments.get("paymentMethods");
        // Same class-based Parcelable or Serializable choice as for errorModel, applied here to
        // the Payment type.
        if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
          __result.putParcelable("paymentMethods", Parcelable.class.cast(paymentMethods));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("paymentMethods", Serializable.class.cast(paymentMethods));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_cvv_to_fragment_qr_scanner_error;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get("errorModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrValue() {
      // Reads the map directly, so before setQrValue is called it returns null rather than the
      // empty string that getArguments writes.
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
      ActionFragmentCvvToFragmentQrScannerError that = (ActionFragmentCvvToFragmentQrScannerError) object;
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      // An instance with qrValue unset never equals one where setQrValue was called, because the
      // key presence differs even before the values are compared.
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
      // Folds four values in order. With hashes e, q and p and action ID a, the result is 923521 +
      // 29791e + 961q + 31p + a, wrapping on int overflow. An unset qrValue contributes 0.
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset qrValue prints as null here, because getQrValue reads the map directly instead of
      // using the Bundle default.
      return "ActionFragmentCvvToFragmentQrScannerError(actionId=" + getActionId() + "){"
          + "errorModel=" + getErrorModel()
          + ", qrValue=" + getQrValue()
          + ", paymentMethods=" + getPaymentMethods()
          + "}";
    }
  }
}
