/*
 * Builds the navigation actions that take the installment selector screen to five destinations:
 * confirmation, error, CVV, PrismaV2 and webview. Each static factory checks its required
 * arguments and returns a NavDirections object that keeps its arguments in a private HashMap under
 * string keys. Chained setters replace map entries. getArguments copies the map into a fresh
 * Bundle under the same keys, choosing Parcelable or Serializable storage for each type when it
 * runs. getActionId gives the navigation action id, and equals, hashCode and toString combine that
 * id with every argument. A key string appears in the constructor, setter, getter, getArguments
 * and equals alike, so renaming one means changing all of them together.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentInstallmentSelectorFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the class serves only as a holder for the
   * static factories and nested direction types.
   */
  private PaymentInstallmentSelectorFragmentDirections() {
  }

  /**
   * A null payment is rejected inside the nested constructor with IllegalArgumentException, not
   * here, so this factory simply forwards its argument.
   */
  @NonNull
  public static ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm actionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(
      @NonNull Payment payment) {
    return new ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(payment);
  }

  /**
   * Only errorModel and paymentMethods are required; qrValue starts unset and can be added by
   * calling setQrValue on the returned object before navigating.
   */
  @NonNull
  public static ActionToFragmentError actionToFragmentError(
      @NonNull ResponseErrorModel errorModel, @NonNull Payment paymentMethods) {
    return new ActionToFragmentError(errorModel, paymentMethods);
  }

  /**
   * relatedPaymentMethod has no null check and is stored even when null, so the resulting
   * direction always carries that key.
   */
  @NonNull
  public static ActionToFragmentCvv actionToFragmentCvv(@NonNull Payment payment,
      PaymentMethod relatedPaymentMethod) {
    return new ActionToFragmentCvv(payment, relatedPaymentMethod);
  }

  @NonNull
  public static ActionToFragmentPrismaV2 actionToFragmentPrismaV2(@NonNull Payment payment) {
    return new ActionToFragmentPrismaV2(payment);
  }

  @NonNull
  public static ActionToFragmentWebview actionToFragmentWebview(@NonNull String url) {
    return new ActionToFragmentWebview(url);
  }

  /**
   * Direction to the confirmation destination carrying one required Payment under the key
   * "payment".
   */
  public static class ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm implements NavDirections {
    /**
     * Raw HashMap keyed by argument name, which is why each getter casts and suppresses unchecked
     * warnings; an absent key is distinct from a key mapped to null, and both equals and
     * getArguments test for presence.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(
        @NonNull Payment payment) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what
      // guarantees the map never holds a null payment.
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    /**
     * Returns this so calls can chain, for example factory(p1).setPayment(p2) leaves p2 in place
     * of p1 under the same key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm setPayment(
        @NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so edits to a returned Bundle never reach this object,
      // and later setter calls only show up in later calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("payment")) {
        Payment payment = (Payment) arguments.get("payment");
        // The test is on the class literal, so the storage kind is fixed per type: Parcelable
        // wins, Serializable is the fallback, and any other type fails with
        // UnsupportedOperationException only when the arguments are read. A null value also takes
        // the first branch and stores null under the key.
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
      return R.id.action_fragment_payment_installment_selector_to_fragment_payment_confirm;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      // Never null here, because the constructor always stores a checked non-null payment and
      // setPayment rejects null.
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
      ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm that = (ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm) object;
      // The presence check runs before the value check so that an unset argument never matches one
      // explicitly stored, even though both getters would return null.
      if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
        return false;
      }
      // Null-safe comparison that defers to Payment.equals, so two directions holding distinct but
      // equal Payment objects compare equal.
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
      // Standard 31-multiplier fold over the arguments and then the action id; with a payment hash
      // of 7 and an action id of 5 it gives 31*1+7=38, then 38*31+5=1183.
      int result = 1;
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(actionId=" + getActionId() + "){"
          + "payment=" + getPayment()
          + "}";
    }
  }

  /**
   * Direction to the error destination carrying an error model, a Payment under the key
   * "paymentMethods", and an optional qrValue.
   */
  public static class ActionToFragmentError implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToFragmentError(@NonNull ResponseErrorModel errorModel,
        @NonNull Payment paymentMethods) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      // errorModel is stored before paymentMethods is checked, but if that check throws, the
      // constructor never returns, so no half-filled object escapes.
      this.arguments.put("errorModel", errorModel);
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToFragmentError setErrorModel(@NonNull ResponseErrorModel errorModel) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    /**
     * Optional argument that is absent until this is called; because null is rejected, once
     * present it always holds a String.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToFragmentError setQrValue(@NonNull String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrValue", qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToFragmentError setPaymentMethods(@NonNull Payment paymentMethods) {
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
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable("errorModel", Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable("errorModel", Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When qrValue was never set, the Bundle still gets the key with an empty string, so the
      // receiving side always finds a value under "qrValue".
      if (arguments.containsKey("qrValue")) {
        String qrValue = (String) arguments.get("qrValue");
        __result.putString("qrValue", qrValue);
      } else {
        __result.putString("qrValue", "");
      }
      if (arguments.containsKey("paymentMethods")) {
        Payment paymentMethods = (Payment) arguments.get("paymentMethods");
        // Same Parcelable-then-Serializable selection as for errorModel, keyed "paymentMethods"
        // rather than "payment".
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
      return R.id.action_to_fragment_error;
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
      ActionToFragmentError that = (ActionToFragmentError) object;
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      // Since setQrValue rejects null, this presence check is what separates a direction whose
      // qrValue was never set from one where it was set.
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
      // The three arguments are folded in a fixed order, errorModel, qrValue, paymentMethods, then
      // the action id; swapping the order changes hash values but not equality.
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToFragmentError(actionId=" + getActionId() + "){"
          + "errorModel=" + getErrorModel()
          + ", qrValue=" + getQrValue()
          + ", paymentMethods=" + getPaymentMethods()
          + "}";
    }
  }

  /**
   * Direction to the CVV destination carrying a required Payment and an optional, possibly null
   * PaymentMethod.
   */
  public static class ActionToFragmentCvv implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToFragmentCvv(@NonNull Payment payment, PaymentMethod relatedPaymentMethod) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      // Stored with no check, so a null relatedPaymentMethod still creates the key, unlike the
      // absent-key case elsewhere in this file.
      this.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToFragmentCvv setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToFragmentCvv setRelatedPaymentMethod(PaymentMethod relatedPaymentMethod) {
      // Accepts null on purpose to match the constructor; passing null keeps the key present with
      // a null value.
      this.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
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
      // Always true, because the constructor puts this key unconditionally.
      if (arguments.containsKey("relatedPaymentMethod")) {
        PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get("relatedPaymentMethod");
        // A null relatedPaymentMethod short-circuits into putParcelable and is written to the
        // Bundle as null instead of reaching the Serializable branch or the exception.
        if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
          __result.putParcelable("relatedPaymentMethod", Parcelable.class.cast(relatedPaymentMethod));
        } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
          __result.putSerializable("relatedPaymentMethod", Serializable.class.cast(relatedPaymentMethod));
        } else {
          throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_fragment_cvv;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      return (Payment) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    public PaymentMethod getRelatedPaymentMethod() {
      return (PaymentMethod) arguments.get("relatedPaymentMethod");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToFragmentCvv that = (ActionToFragmentCvv) object;
      if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      // Both objects always contain this key, so the comparison effectively reduces to the
      // null-safe value check that follows.
      if (arguments.containsKey("relatedPaymentMethod") != that.arguments.containsKey("relatedPaymentMethod")) {
        return false;
      }
      if (getRelatedPaymentMethod() != null ? !getRelatedPaymentMethod().equals(that.getRelatedPaymentMethod()) : that.getRelatedPaymentMethod() != null) {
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
      // A null relatedPaymentMethod contributes 0, so two directions that differ only by one
      // having null and the other a method whose hash is 0 collide here but are still told apart
      // by equals.
      result = 31 * result + (getRelatedPaymentMethod() != null ? getRelatedPaymentMethod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToFragmentCvv(actionId=" + getActionId() + "){"
          + "payment=" + getPayment()
          + ", relatedPaymentMethod=" + getRelatedPaymentMethod()
          + "}";
    }
  }

  /**
   * Direction to the PrismaV2 destination carrying one required Payment, built and serialized the
   * same way as the confirmation action but with its own action id.
   */
  public static class ActionToFragmentPrismaV2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToFragmentPrismaV2(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToFragmentPrismaV2 setPayment(@NonNull Payment payment) {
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
      // This id is the only thing separating this direction's equality and hash from a
      // confirmation direction holding the same payment.
      return R.id.action_to_fragment_prisma_v2;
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
      ActionToFragmentPrismaV2 that = (ActionToFragmentPrismaV2) object;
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
      return "ActionToFragmentPrismaV2(actionId=" + getActionId() + "){"
          + "payment=" + getPayment()
          + "}";
    }
  }

  /**
   * Direction to the webview destination carrying one required url string.
   */
  public static class ActionToFragmentWebview implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToFragmentWebview(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToFragmentWebview setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Strings go into the Bundle directly with putString, so no Parcelable or Serializable test
      // is needed; the key is always present because the constructor sets it.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_fragment_webview;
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
      ActionToFragmentWebview that = (ActionToFragmentWebview) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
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
      // String hashes are content based, so for a url of "abc" (hash 96354) the fold is
      // 31*1+96354=96385, then 96385*31 plus the action id.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the raw url; the Payment-based directions print whatever their
      // model classes' toString returns.
      return "ActionToFragmentWebview(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
