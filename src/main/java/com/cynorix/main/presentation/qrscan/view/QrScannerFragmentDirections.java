/*
 * Builds navigation requests for the four destinations reachable from the QR scanner screen: each
 * static factory returns a request that pairs a fixed action resource id with its arguments. Every
 * request keeps its arguments in a string-keyed map and rejects null for required arguments with
 * IllegalArgumentException, both in its constructor and in its setters. getArguments flattens that
 * map into a new Bundle, choosing a Parcelable or Serializable write by the argument's declared
 * class. Setters return the same object so calls can be chained before the request is handed to
 * navigation, and the error request adds an optional "qrValue" string beside its two required
 * arguments.
 */
package com.cynorix.main.presentation.qrscan.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.naming.ClassNameBuilder;

import java.io.Serializable;
import java.util.HashMap;

public class QrScannerFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factories.
   */
  private QrScannerFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentQrScannerToFragmentConfirm actionFragmentQrScannerToFragmentConfirm(
      @NonNull Payment payment) {
    return new ActionFragmentQrScannerToFragmentConfirm(payment);
  }

  @NonNull
  public static ActionFragmentQrScannerToFragmentMethods actionFragmentQrScannerToFragmentMethods(
      @NonNull Payment payment) {
    return new ActionFragmentQrScannerToFragmentMethods(payment);
  }

  @NonNull
  public static ActionFragmentQrScannerToFragmentNumpad actionFragmentQrScannerToFragmentNumpad(
      @NonNull Payment payment) {
    return new ActionFragmentQrScannerToFragmentNumpad(payment);
  }

  /**
   * The second argument is stored and written under the key "paymentMethods", not under "payment"
   * as in the other three requests.
   */
  @NonNull
  public static ActionFragmentQrScannerToFragmentQrScannerError actionFragmentQrScannerToFragmentQrScannerError(
      @NonNull ResponseErrorModel errorModel, @NonNull Payment paymentMethods) {
    return new ActionFragmentQrScannerToFragmentQrScannerError(errorModel, paymentMethods);
  }

  public static class ActionFragmentQrScannerToFragmentConfirm implements NavDirections {
    /**
     * The constructor fills "payment" and setPayment only replaces it, so this map never holds
     * more than that one key.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentQrScannerToFragmentConfirm(@NonNull Payment payment) {
      // The check runs at run time because @NonNull is only an annotation and does not stop a
      // caller from passing null.
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @NonNull
    public ActionFragmentQrScannerToFragmentConfirm setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so calling setPayment afterwards does not alter a
      // Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        // The branch depends on the declared Payment class, so every call takes the same path; the
        // null test cannot be true here, because the constructor and setPayment both reject null.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class,new StringBuilder(),
                  " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id naming this action; equals and hashCode both fold it in alongside the
      // payment.
      return R.id.action_fragment_qr_scanner_to_fragment_confirm;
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
      ActionFragmentQrScannerToFragmentConfirm that = (ActionFragmentQrScannerToFragmentConfirm) object;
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
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentQrScannerToFragmentConfirm(actionId=")
          .append(getActionId())
          .append("){")
          .append("payment=")
          .append(getPayment())
          .append("}")
          .toString();
    }
  }

  /**
   * Same layout as the confirm request; only the action id it returns differs.
   */
  public static class ActionFragmentQrScannerToFragmentMethods implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentQrScannerToFragmentMethods(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @NonNull
    public ActionFragmentQrScannerToFragmentMethods setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        // The same class-based choice as in the confirm request: Parcelable is tried first, so a
        // Payment implementing both interfaces is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class,new StringBuilder(),
                  " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_qr_scanner_to_fragment_methods;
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
      ActionFragmentQrScannerToFragmentMethods that = (ActionFragmentQrScannerToFragmentMethods) object;
      // Every instance stores "payment" at construction, so this test passes in practice and the
      // value comparison below decides equality.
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
      // Worked example: with payment hash h and action id a, the result is 31*(31*1+h)+a =
      // 961+31h+a, computed in int arithmetic, so large hashes wrap around.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The appended parts give text of the form (actionId=<id>){payment=<payment>} after the
      // class name prefix.
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentQrScannerToFragmentMethods(actionId=")
          .append(getActionId())
          .append("){")
          .append("payment=")
          .append(getPayment())
          .append("}")
          .toString();
    }
  }

  /**
   * Same shape as the other two single-payment requests, differing only in the action id it
   * returns.
   */
  public static class ActionFragmentQrScannerToFragmentNumpad implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentQrScannerToFragmentNumpad(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    /**
     * Returns this so the payment can be replaced in a chain; for example,
     * actionFragmentQrScannerToFragmentNumpad(p).setPayment(q) leads to q being sent.
     */
    @NonNull
    public ActionFragmentQrScannerToFragmentNumpad setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class,new StringBuilder(),
                  " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_qr_scanner_to_fragment_numpad;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      // Never null for any instance, since the private constructor is only reached through the
      // factory and both writers of "payment" reject null.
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
      ActionFragmentQrScannerToFragmentNumpad that = (ActionFragmentQrScannerToFragmentNumpad) object;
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
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentQrScannerToFragmentNumpad(actionId=")
          .append(getActionId())
          .append("){")
          .append("payment=")
          .append(getPayment())
          .append("}")
          .toString();
    }
  }

  public static class ActionFragmentQrScannerToFragmentQrScannerError implements NavDirections {
    /**
     * Holds "errorModel" and "paymentMethods" from construction; "qrValue" appears only after
     * setQrValue is called.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentQrScannerToFragmentQrScannerError(
        @NonNull ResponseErrorModel errorModel, @NonNull Payment paymentMethods) {
      // Arguments are checked and stored one at a time, so a null paymentMethods throws after
      // errorModel is already in the map; no half-filled object escapes, because the constructor
      // throws.
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
    }

    @NonNull
    public ActionFragmentQrScannerToFragmentQrScannerError setErrorModel(
        @NonNull ResponseErrorModel errorModel) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    /**
     * The only way to supply a QR value: the constructor has no parameter for it and the factory
     * never sets it.
     */
    @NonNull
    public ActionFragmentQrScannerToFragmentQrScannerError setQrValue(@NonNull String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrValue", qrValue);
      return this;
    }

    @NonNull
    public ActionFragmentQrScannerToFragmentQrScannerError setPaymentMethods(
        @NonNull Payment paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorModel")) {
        // The error model gets the same class-based Parcelable or Serializable choice as the
        // payment below, with its own exception if ResponseErrorModel implements neither.
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable("errorModel", (Parcelable) Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable("errorModel", (Serializable) Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class,new StringBuilder(),
                  " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      // An unset qrValue is written as an empty string, so the Bundle always carries this key even
      // though getQrValue returns null in that case.
      if (arguments.containsKey("qrValue")) {
        String qrValue = (String) arguments.get("qrValue");
        __result.putString("qrValue", qrValue);
      } else {
        __result.putString("qrValue", "");
      }
      if (arguments.containsKey("paymentMethods")) {
        Payment paymentMethods = (Payment) arguments.get("paymentMethods");
        if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
          __result.putParcelable("paymentMethods", (Parcelable) Parcelable.class.cast(paymentMethods));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("paymentMethods", (Serializable) Serializable.class.cast(paymentMethods));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class,new StringBuilder(),
                  " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_qr_scanner_to_fragment_qr_scanner_error;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get("errorModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrValue() {
      // Returns null until setQrValue is called, because the map has no "qrValue" entry; the
      // empty-string default exists only in the Bundle from getArguments.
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
      ActionFragmentQrScannerToFragmentQrScannerError that = (ActionFragmentQrScannerToFragmentQrScannerError) object;
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      // Key presence counts here: a request given setQrValue("") and one never given a value are
      // unequal, although both produce a Bundle with qrValue set to "".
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
      // Folds the three arguments in order and then the action id: with hashes e, q, p and id a,
      // the result is ((31*(31+e)+q)*31+p)*31+a, and an unset qrValue contributes 0.
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all three arguments in the order hashCode folds them; an unset qrValue is appended
      // as a null reference rather than as the empty string the Bundle gets.
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentQrScannerToFragmentQrScannerError(actionId=")
          .append(getActionId())
          .append("){")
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
