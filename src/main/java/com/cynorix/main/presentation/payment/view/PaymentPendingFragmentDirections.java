/*
 * Builds the navigation actions that leave the pending-payment screen, each as a NavDirections
 * object whose getActionId names the action and whose getArguments turns stored values into a
 * Bundle. Three static factories create the actions. Each action keeps its values in its own map
 * keyed by argument name: the constructor and the chained setters write to it, and getArguments,
 * the getters, equals, hashCode and toString read from it. Whether a key is present matters as
 * much as its value, because getArguments and equals both check presence first. A caller builds an
 * action through a factory, may adjust it with setters, then hands it to navigation, which reads
 * the id and the Bundle.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse;
import com.cynorix.main.presentation.model.ResponseErrorModel;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")

public class PaymentPendingFragmentDirections {

  /**
   * Private so the class serves only as a holder for the static factories below.
   */
  private PaymentPendingFragmentDirections() {
  }

  /**
   * Returns a new status action. The constructor throws IllegalArgumentException on a null
   * payment, while errorModel is stored as given, null included.
   */
  public static ActionFragmentPendingToFragmentStatus
      actionFragmentPendingToFragmentStatus(ResponseErrorModel errorModel, Payment payment) {
    return new ActionFragmentPendingToFragmentStatus(errorModel, payment);
  }

  /**
   * The Payment passed here is stored under the key paymentMethods, and both arguments are checked
   * for null. qrValue is not set here and can only be added later through setQrValue.
   */
  public static ActionFragmentPendingToScannerErrorFragment
      actionFragmentPendingToScannerErrorFragment(ResponseErrorModel errorModel,
      Payment paymentMethods) {
    return new ActionFragmentPendingToScannerErrorFragment(errorModel, paymentMethods);
  }

  /**
   * Only payment is checked for null, so a null scratchAndWinArg is stored and later written to
   * the Bundle as a null Parcelable.
   */
  public static ActionFragmentPendingToFragmentSuccess
      actionFragmentPendingToFragmentSuccess(Payment payment,
      ScratchAndWinPlayResponse scratchAndWinArg) {
    return new ActionFragmentPendingToFragmentSuccess(payment, scratchAndWinArg);
  }

  public static class ActionFragmentPendingToFragmentStatus implements NavDirections {
    /**
     * Raw map from argument name to value; values come back as Object and are cast in each getter.
     * Its key set records which arguments were supplied.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentPendingToFragmentStatus(@NonNull ResponseErrorModel errorModel,
        @NonNull Payment payment) {
      // errorModel is put before payment is checked, but when payment is null the constructor
      // throws and the half-filled object is never returned.
      this.arguments.put("errorModel", errorModel);
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    /**
     * Replaces errorModel and returns this so that calls can be chained. No null check is made
     * here, so null can replace an earlier value.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPendingToFragmentStatus setErrorModel(
        @NonNull ResponseErrorModel errorModel) {
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPendingToFragmentStatus setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Copies each supplied argument into a fresh Bundle under the same key name. An argument
      // whose key was never put is left out entirely rather than written as null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorModel")) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
        // The branch is picked from the declared class, not the runtime object. A null value
        // always takes the putParcelable path, because casting null succeeds and the Bundle simply
        // holds a null entry.
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable("errorModel", Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          // Serializable is tried only when ResponseErrorModel is not Parcelable.
          __result.putSerializable("errorModel", Serializable.class.cast(errorModel));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable, so the
          // failure shows up each time the Bundle is built, not when the action is created.
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Only the constructor and setPayment write this key, and both reject null, so payment is
      // non-null here.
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
      // Fixed action id for this destination. It also feeds hashCode and equals.
      return R.id.action_fragment_pending_to_fragment_status;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get("errorModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      return (Payment) arguments.get("payment");
    }

    @Override
    public int hashCode() {
      // Folds in the arguments in a fixed order with multiplier 31, counting null as 0; int
      // overflow wraps. For example, with a null errorModel, a payment hashCode of 5 and action id
      // A, the result goes 1, then 31, then 31*31+5=966, then 31*966+A=29946+A.
      int result = 1;
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPendingToFragmentStatus that = (ActionFragmentPendingToFragmentStatus) object;
      // Presence is compared before value, so an argument stored as null differs from one never
      // stored, even though both getters would return null.
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      // Both sides of this comparison are the same constant for this class, so it never fails
      // here; it keeps equals in step with hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public String toString() {
      // Shows the action id and every argument. A null value prints as null.
      return "ActionFragmentPendingToFragmentStatus(actionId=" + getActionId() + "){"
          + "errorModel=" + getErrorModel()
          + ", payment=" + getPayment()
          + "}";
    }
  }

  public static class ActionFragmentPendingToFragmentSuccess implements NavDirections {
    /**
     * Argument map for the success action, keyed by argument name like the other actions.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentPendingToFragmentSuccess(@NonNull Payment payment,
        @NonNull ScratchAndWinPlayResponse scratchAndWinArg) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      // Only payment is validated; scratchAndWinArg is stored as given here and in
      // setScratchAndWinArg.
      this.arguments.put("scratchAndWinArg", scratchAndWinArg);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPendingToFragmentSuccess setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPendingToFragmentSuccess setScratchAndWinArg(
        @NonNull ScratchAndWinPlayResponse scratchAndWinArg) {
      this.arguments.put("scratchAndWinArg", scratchAndWinArg);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Uses the same Parcelable-then-Serializable choice as the status action. The constructor
      // puts both keys and nothing removes them, so both always appear in the Bundle.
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
      if (arguments.containsKey("scratchAndWinArg")) {
        ScratchAndWinPlayResponse scratchAndWinArg = (ScratchAndWinPlayResponse) arguments.get("scratchAndWinArg");
        if (Parcelable.class.isAssignableFrom(ScratchAndWinPlayResponse.class) || scratchAndWinArg == null) {
          __result.putParcelable("scratchAndWinArg", Parcelable.class.cast(scratchAndWinArg));
        } else if (Serializable.class.isAssignableFrom(ScratchAndWinPlayResponse.class)) {
          __result.putSerializable("scratchAndWinArg", Serializable.class.cast(scratchAndWinArg));
        } else {
          throw new UnsupportedOperationException(ScratchAndWinPlayResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed action id for the success destination, used by navigation and by equals and
      // hashCode.
      return R.id.action_fragment_pending_to_fragment_success;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      return (Payment) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScratchAndWinPlayResponse getScratchAndWinArg() {
      // Returns null if null was passed to the factory or to setScratchAndWinArg, since neither
      // rejects it.
      return (ScratchAndWinPlayResponse) arguments.get("scratchAndWinArg");
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getScratchAndWinArg() != null ? getScratchAndWinArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPendingToFragmentSuccess that = (ActionFragmentPendingToFragmentSuccess) object;
      // As in the status action, a missing key and a null value are treated as different.
      if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey("scratchAndWinArg") != that.arguments.containsKey("scratchAndWinArg")) {
        return false;
      }
      if (getScratchAndWinArg() != null ? !getScratchAndWinArg().equals(that.getScratchAndWinArg()) : that.getScratchAndWinArg() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public String toString() {
      return "ActionFragmentPendingToFragmentSuccess(actionId=" + getActionId() + "){"
          + "payment=" + getPayment()
          + ", scratchAndWinArg=" + getScratchAndWinArg()
          + "}";
    }
  }

  public static class ActionFragmentPendingToScannerErrorFragment implements NavDirections {
    /**
     * Argument map for the scanner-error action. It holds errorModel and paymentMethods from
     * construction, and qrValue only after setQrValue.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentPendingToScannerErrorFragment(@NonNull ResponseErrorModel errorModel,
        @NonNull Payment paymentMethods) {
      // Both arguments are checked here and in their setters, so in this class errorModel is never
      // null once the object exists.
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
    public ActionFragmentPendingToScannerErrorFragment setErrorModel(
        @NonNull ResponseErrorModel errorModel) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPendingToScannerErrorFragment setQrValue(@NonNull String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrValue", qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPendingToScannerErrorFragment setPaymentMethods(
        @NonNull Payment paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Unlike the other arguments, a missing qrValue is not skipped. The Bundle always receives
      // this key, so an action built only by the factory still yields qrValue as an empty string.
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
          throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed action id for the scanner-error destination.
      return R.id.action_fragment_pending_to_scanner_error_fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get("errorModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrValue() {
      // Reads the map directly, so before setQrValue it returns null, not the empty string that
      // getArguments writes.
      return (String) arguments.get("qrValue");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPaymentMethods() {
      return (Payment) arguments.get("paymentMethods");
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      // An unset qrValue counts as 0 here. A qrValue set to a string counts as that string's
      // hashCode.
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPendingToScannerErrorFragment that = (ActionFragmentPendingToScannerErrorFragment) object;
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      // An action whose qrValue was never set does not equal one whose qrValue was set, even to an
      // empty string, because presence is compared first.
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
    public String toString() {
      return "ActionFragmentPendingToScannerErrorFragment(actionId=" + getActionId() + "){"
          + "errorModel=" + getErrorModel()
          + ", qrValue=" + getQrValue()
          + ", paymentMethods=" + getPaymentMethods()
          + "}";
    }
  }
}
