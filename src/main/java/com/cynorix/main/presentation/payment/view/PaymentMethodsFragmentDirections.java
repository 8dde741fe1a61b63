/*
 * Builds navigation requests that leave the payment methods screen for seven routes: CVV entry,
 * two QR scanner error routes, confirmation, the PrismaV2 payment screen, the installment selector
 * and a web view. Each static factory on the outer class only forwards its arguments to the
 * private constructor of one nested NavDirections class. That constructor rejects null for every
 * required argument and stores each value in a per-instance HashMap keyed by argument name.
 * Callers can then change values through chained setters before navigation reads getActionId for
 * the route and getArguments for a Bundle built from the map. Instances are mutable and
 * unsynchronized.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.naming.ClassNameBuilder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state of its own; it only groups the factories and the action types they return.
 */
public class PaymentMethodsFragmentDirections {
  /**
   * Private, so no instance of the outer class is ever created and the class is reached only
   * through its static members.
   */
  private PaymentMethodsFragmentDirections() {
  }

  /**
   * Only payment is null-checked, inside the constructor, which throws IllegalArgumentException;
   * relatedPaymentMethod may be null and is still stored under its key.
   */
  @NonNull
  public static ActionFragmentPaymentMethodsToFragmentCvv actionFragmentPaymentMethodsToFragmentCvv(
      @NonNull Payment payment, @Nullable PaymentMethod relatedPaymentMethod) {
    return new ActionFragmentPaymentMethodsToFragmentCvv(payment, relatedPaymentMethod);
  }

  /**
   * Takes the same arguments as actionFragmentMethodsToFragmentQrScannerError but leads to a
   * different action id. qrValue is not a parameter here, so it can only be supplied later through
   * setQrValue on the returned object.
   */
  @NonNull
  public static ActionFragmentPaymentMethodsToFragmentQrScannerError actionFragmentPaymentMethodsToFragmentQrScannerError(
      @NonNull ResponseErrorModel errorModel, @NonNull Payment paymentMethods) {
    return new ActionFragmentPaymentMethodsToFragmentQrScannerError(errorModel, paymentMethods);
  }

  /**
   * Payment is required; a null reaches the constructor and fails there with
   * IllegalArgumentException rather than in this method.
   */
  @NonNull
  public static ActionFragmentMethodsToFragmentConfirm actionFragmentMethodsToFragmentConfirm(
      @NonNull Payment payment) {
    return new ActionFragmentMethodsToFragmentConfirm(payment);
  }

  @NonNull
  public static ActionFragmentMethodsToFragmentPaymentPrismaV2 actionFragmentMethodsToFragmentPaymentPrismaV2(
      @NonNull Payment payment) {
    return new ActionFragmentMethodsToFragmentPaymentPrismaV2(payment);
  }

  @NonNull
  public static ActionFragmentMethodsToFragmentPaymentInstallmentSelector actionFragmentMethodsToFragmentPaymentInstallmentSelector(
      @NonNull Payment payment) {
    return new ActionFragmentMethodsToFragmentPaymentInstallmentSelector(payment);
  }

  /**
   * The url is passed through unchanged; only null is rejected, so an empty or malformed address
   * is accepted.
   */
  @NonNull
  public static ActionFragmentMethodsToFragmentWebview actionFragmentMethodsToFragmentWebview(
      @NonNull String url) {
    return new ActionFragmentMethodsToFragmentWebview(url);
  }

  @NonNull
  public static ActionFragmentMethodsToFragmentQrScannerError actionFragmentMethodsToFragmentQrScannerError(
      @NonNull ResponseErrorModel errorModel, @NonNull Payment paymentMethods) {
    return new ActionFragmentMethodsToFragmentQrScannerError(errorModel, paymentMethods);
  }

  /**
   * Carries a required Payment and an optional PaymentMethod to the CVV destination; both keys are
   * always present in the map after construction, even when the optional one is null.
   */
  public static class ActionFragmentPaymentMethodsToFragmentCvv implements NavDirections {
    /**
     * Raw-typed map from argument name to value. Whether a key is present, not whether its value
     * is null, decides if getArguments writes it and if equals compares it, so a stored null still
     * counts as a present argument.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPaymentMethodsToFragmentCvv(@NonNull Payment payment,
        @Nullable PaymentMethod relatedPaymentMethod) {
      // The check runs before the put, so a null payment never enters the map and no instance is
      // created.
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      // Stored even when null, so getArguments later writes an explicit null under this key
      // instead of leaving it out.
      this.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPaymentMethodsToFragmentCvv setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    /**
     * Unlike setPayment, this setter accepts null and overwrites any earlier method; it returns
     * this so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPaymentMethodsToFragmentCvv setRelatedPaymentMethod(
        @Nullable PaymentMethod relatedPaymentMethod) {
      this.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call from the current map, so setter calls made after an
      // earlier getArguments appear in the next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        // The isAssignableFrom tests depend only on the declared class, so every value of a given
        // type takes the same branch; a null value always goes to putParcelable, since null needs
        // no Parcelable or Serializable form.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", Serializable.class.cast(payment));
        } else {
          // Reached only if Payment implements neither interface; the message is built from
          // Payment.class plus the fixed suffix text.
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      if (arguments.containsKey("relatedPaymentMethod")) {
        PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get("relatedPaymentMethod");
        // Same rule as for payment: the declared PaymentMethod class picks the branch, and the
        // null allowed for this argument is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
          __result.putParcelable("relatedPaymentMethod", Parcelable.class.cast(relatedPaymentMethod));
        } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
          __result.putSerializable("relatedPaymentMethod", Serializable.class.cast(relatedPaymentMethod));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(PaymentMethod.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The resource id that navigation uses to find this route; it is also part of equals and
      // hashCode.
      return R.id.action_fragment_payment_methods_to_fragment_cvv;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      // Returns the stored reference itself, so changes made to that Payment object afterwards are
      // visible through this action and its next Bundle.
      return (Payment) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PaymentMethod getRelatedPaymentMethod() {
      // May return null, because both the constructor and setRelatedPaymentMethod accept null.
      return (PaymentMethod) arguments.get("relatedPaymentMethod");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared exactly, so an instance of another action type never equals this one
      // even when it holds the same values.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentMethodsToFragmentCvv that = (ActionFragmentPaymentMethodsToFragmentCvv) object;
      // Presence is checked before value, so an absent key and a key holding null are told apart.
      if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
        return false;
      }
      // Null-safe comparison: two null payments are equal, and otherwise Payment.equals decides.
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey("relatedPaymentMethod") != that.arguments.containsKey("relatedPaymentMethod")) {
        return false;
      }
      // Two actions with the same payment differ here when one has a related method and the other
      // holds null.
      if (getRelatedPaymentMethod() != null ? !getRelatedPaymentMethod().equals(that.getRelatedPaymentMethod()) : that.getRelatedPaymentMethod() != null) {
        return false;
      }
      // The action id is a constant of this class, so after the getClass check this comparison
      // always matches.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the values with multiplier 31, using 0 for null. With payment hash h, null
      // related method and action id a, result goes 1, then 31 + h, then 961 + 31h, then 29791 +
      // 961h + a; int overflow simply wraps.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getRelatedPaymentMethod() != null ? getRelatedPaymentMethod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so the text reflects any setter calls made since construction;
      // null values are appended as the text null.
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentPaymentMethodsToFragmentCvv(actionId=")
        .append(getActionId())
        .append("){payment=")
        .append(getPayment())
        .append(", relatedPaymentMethod=")
        .append(getRelatedPaymentMethod())
        .append("}")
        .toString();
    }
  }

  /**
   * Sends a required error model and Payment, plus an optional QR value, to the QR scanner error
   * destination from the payment methods route.
   */
  public static class ActionFragmentPaymentMethodsToFragmentQrScannerError implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPaymentMethodsToFragmentQrScannerError(@NonNull ResponseErrorModel errorModel,
        @NonNull Payment paymentMethods) {
      // errorModel is checked and stored before paymentMethods is checked; if paymentMethods is
      // null the constructor throws after that put, but the instance is never returned.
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
    public ActionFragmentPaymentMethodsToFragmentQrScannerError setErrorModel(
        @NonNull ResponseErrorModel errorModel) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPaymentMethodsToFragmentQrScannerError setQrValue(@NonNull String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrValue", qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPaymentMethodsToFragmentQrScannerError setPaymentMethods(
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
      // Same Parcelable-then-Serializable choice as the other object arguments, decided by the
      // declared ResponseErrorModel class.
      if (arguments.containsKey("errorModel")) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable("errorModel", Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable("errorModel", Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      // qrValue is always written: the stored string when setQrValue was called, otherwise an
      // empty string, so the receiver finds the key either way.
      if (arguments.containsKey("qrValue")) {
        __result.putString("qrValue", (String) arguments.get("qrValue"));
      } else {
        __result.putString("qrValue", "");
      }
      if (arguments.containsKey("paymentMethods")) {
        Payment paymentMethods = (Payment) arguments.get("paymentMethods");
        // Key name is paymentMethods although the value is a single Payment; the receiving side
        // reads it under this same key.
        if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
          __result.putParcelable("paymentMethods", Parcelable.class.cast(paymentMethods));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("paymentMethods", Serializable.class.cast(paymentMethods));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Differs from the action id of ActionFragmentMethodsToFragmentQrScannerError, which
      // otherwise holds the same arguments.
      return R.id.action_fragment_payment_methods_to_fragment_qr_scanner_error;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get("errorModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrValue() {
      // Returns null if setQrValue was never called, while getArguments supplies an empty string
      // in that case, so the getter and the Bundle can disagree.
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
      ActionFragmentPaymentMethodsToFragmentQrScannerError that = (ActionFragmentPaymentMethodsToFragmentQrScannerError) object;
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      // An instance with qrValue unset and one with it set to an empty string are unequal here,
      // even though their Bundles carry the same value.
      if (arguments.containsKey("qrValue") != that.arguments.containsKey("qrValue")) {
        return false;
      }
      // Runs only when both instances have or both lack the key; when both lack it both getters
      // return null and the values count as equal.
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
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      // An unset qrValue adds 0 at this step, while an empty string adds its hash, which is also
      // 0, so those two cases hash the same though equals tells them apart.
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentPaymentMethodsToFragmentQrScannerError(actionId=")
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

  /**
   * Sends one required Payment to the confirmation destination; the map holds exactly one key.
   */
  public static class ActionFragmentMethodsToFragmentConfirm implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentMethodsToFragmentConfirm(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      // The only value stored; there is no optional argument for this route.
      this.arguments.put("payment", payment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentMethodsToFragmentConfirm setPayment(@NonNull Payment payment) {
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
      // Always true after construction, because the constructor and setPayment both store a
      // non-null payment under this key.
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id for the route from the methods screen to confirmation.
      return R.id.action_fragment_methods_to_fragment_confirm;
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
      ActionFragmentMethodsToFragmentConfirm that = (ActionFragmentMethodsToFragmentConfirm) object;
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
      // With payment hash h and action id a the result is 31 * (31 + h) + a, that is 961 + 31h +
      // a.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentMethodsToFragmentConfirm(actionId=")
        .append(getActionId())
        .append("){payment=")
        .append(getPayment())
        .append("}")
        .toString();
    }
  }

  /**
   * Same shape as the confirmation action, one required Payment, but bound to the PrismaV2 payment
   * route.
   */
  public static class ActionFragmentMethodsToFragmentPaymentPrismaV2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentMethodsToFragmentPaymentPrismaV2(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null check, so a constructed instance always has a non-null payment.
      this.arguments.put("payment", payment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentMethodsToFragmentPaymentPrismaV2 setPayment(
        @NonNull Payment payment) {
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
        // Same branch rule as the other classes: the declared Payment class decides, and a null
        // value goes to putParcelable.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable("payment", Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id for the PrismaV2 payment route; this is the only field that separates it from
      // the confirmation action.
      return R.id.action_fragment_methods_to_fragment_payment_prisma_v2;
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
      ActionFragmentMethodsToFragmentPaymentPrismaV2 that = (ActionFragmentMethodsToFragmentPaymentPrismaV2) object;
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
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentMethodsToFragmentPaymentPrismaV2(actionId=")
        .append(getActionId())
        .append("){payment=")
        .append(getPayment())
        .append("}")
        .toString();
    }
  }

  /**
   * Carries one required Payment to the installment selector route, with the same checks and
   * Bundle handling as the confirmation action.
   */
  public static class ActionFragmentMethodsToFragmentPaymentInstallmentSelector implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentMethodsToFragmentPaymentInstallmentSelector(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentMethodsToFragmentPaymentInstallmentSelector setPayment(
        @NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      // Replaces the earlier Payment; no other argument is affected.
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
          __result.putParcelable("payment", Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("payment", Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id for the installment selector route.
      return R.id.action_fragment_methods_to_fragment_payment_installment_selector;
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
      ActionFragmentMethodsToFragmentPaymentInstallmentSelector that = (ActionFragmentMethodsToFragmentPaymentInstallmentSelector) object;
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
      // Mixes only the payment hash and action id, so two selector actions built with equal
      // payments always hash the same.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentMethodsToFragmentPaymentInstallmentSelector(actionId=")
        .append(getActionId())
        .append("){payment=")
        .append(getPayment())
        .append("}")
        .toString();
    }
  }

  /**
   * Carries one required URL string to the web view route; a String needs no Parcelable or
   * Serializable branch.
   */
  public static class ActionFragmentMethodsToFragmentWebview implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentMethodsToFragmentWebview(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      // A constructed instance always has a non-null url under this key, and setUrl keeps that
      // rule.
      this.arguments.put("url", url);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentMethodsToFragmentWebview setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Written with putString, and only when the key exists, which is always after construction.
      if (arguments.containsKey("url")) {
        __result.putString("url", (String) arguments.get("url"));
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id for the web view route.
      return R.id.action_fragment_methods_to_fragment_webview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentMethodsToFragmentWebview that = (ActionFragmentMethodsToFragmentWebview) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // String equality, so two actions with the same url text are equal regardless of which
      // instance produced them.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentMethodsToFragmentWebview(actionId=")
        .append(getActionId())
        .append("){url=")
        .append(getUrl())
        .append("}")
        .toString();
    }
  }

  /**
   * Same arguments, setters, defaults and Bundle layout as
   * ActionFragmentPaymentMethodsToFragmentQrScannerError; only the action id returned by
   * getActionId differs.
   */
  public static class ActionFragmentMethodsToFragmentQrScannerError implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentMethodsToFragmentQrScannerError(@NonNull ResponseErrorModel errorModel,
        @NonNull Payment paymentMethods) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      // As in the other QR error action, errorModel is stored before paymentMethods is checked,
      // but a null paymentMethods still prevents construction.
      this.arguments.put("errorModel", errorModel);
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentMethodsToFragmentQrScannerError setErrorModel(
        @NonNull ResponseErrorModel errorModel) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentMethodsToFragmentQrScannerError setQrValue(@NonNull String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
      }
      // Optional: without this call getQrValue returns null and the Bundle gets an empty string.
      this.arguments.put("qrValue", qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentMethodsToFragmentQrScannerError setPaymentMethods(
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
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
        // The declared ResponseErrorModel class picks the Bundle method; if it implements neither
        // interface the next branches throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable("errorModel", Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable("errorModel", Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      if (arguments.containsKey("qrValue")) {
        __result.putString("qrValue", (String) arguments.get("qrValue"));
      } else {
        // Keeps the qrValue key present in every Bundle from this action, even when setQrValue was
        // never called.
        __result.putString("qrValue", "");
      }
      if (arguments.containsKey("paymentMethods")) {
        Payment paymentMethods = (Payment) arguments.get("paymentMethods");
        if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
          __result.putParcelable("paymentMethods", Parcelable.class.cast(paymentMethods));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable("paymentMethods", Serializable.class.cast(paymentMethods));
        } else {
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id for the QR scanner error route from the methods screen.
      return R.id.action_fragment_methods_to_fragment_qr_scanner_error;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get("errorModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrValue() {
      // Returns whatever setQrValue last stored, or null when it was never called.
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
      ActionFragmentMethodsToFragmentQrScannerError that = (ActionFragmentMethodsToFragmentQrScannerError) object;
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      if (arguments.containsKey("qrValue") != that.arguments.containsKey("qrValue")) {
        return false;
      }
      // Compared only after both presence flags matched; equal QR strings with equal other
      // arguments make the actions equal.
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
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      // An unset qrValue contributes 0; since the action id differs, instances of the two QR error
      // classes with equal values still normally hash differently.
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id first, then errorModel, qrValue and paymentMethods in the order equals
      // compares them.
      return com.cynorix.text.StringBuilders.startBuilder("ActionFragmentMethodsToFragmentQrScannerError(actionId=")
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
