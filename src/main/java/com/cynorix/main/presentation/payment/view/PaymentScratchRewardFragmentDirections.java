/*
 * Builds the two navigation actions that leave the scratch-reward screen: one to the scanner error
 * screen and one to the web view. Each static factory returns an action object that holds its
 * arguments in a private map keyed by argument name. Required arguments are checked for null and
 * stored when the action is built, and optional ones are added later through chained setters. When
 * navigation runs, getArguments turns the map into a Bundle and getActionId supplies the action's
 * resource id. equals, hashCode and toString work on the same stored arguments plus the action id.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentScratchRewardFragmentDirections {
  /**
   * The constructor is private, so actions are made only through the static factory methods below.
   */
  private PaymentScratchRewardFragmentDirections() {
  }

  /**
   * Takes the two required arguments; qrValue is optional and can be added afterwards with
   * setQrValue on the returned object.
   */
  @NonNull
  public static ActionFragmentScratchRewardToScannerErrorFragment actionFragmentScratchRewardToScannerErrorFragment(
      @NonNull ResponseErrorModel errorModel, @NonNull Payment paymentMethods) {
    return new ActionFragmentScratchRewardToScannerErrorFragment(errorModel, paymentMethods);
  }

  @NonNull
  public static ActionFragmentScratchRewardToFragmentWebview actionFragmentScratchRewardToFragmentWebview(
      @NonNull String url) {
    return new ActionFragmentScratchRewardToFragmentWebview(url);
  }

  @SuppressWarnings("unused")
  public static class ActionFragmentScratchRewardToScannerErrorFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Whether a key is present tells a set argument from an
     * unset one, and both getArguments and equals rely on that.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentScratchRewardToScannerErrorFragment(@NonNull ResponseErrorModel errorModel,
        @NonNull Payment paymentMethods) {
      // Each null check runs before its put, so a null errorModel throws before anything is
      // stored.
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
    public ActionFragmentScratchRewardToScannerErrorFragment setErrorModel(
        @NonNull ResponseErrorModel errorModel) {
      if (errorModel == null) {
        throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    /**
     * Chained setter that adds the optional qrValue; without this call the key is absent from the
     * map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentScratchRewardToScannerErrorFragment setQrValue(
        @NonNull String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrValue", qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentScratchRewardToScannerErrorFragment setPaymentMethods(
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
        // The isAssignableFrom tests look at the declared class, not the runtime value. A null
        // value also takes the Parcelable branch, so the key is still written to the Bundle.
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable("errorModel", (Parcelable) Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable("errorModel", (Serializable) Serializable.class.cast(errorModel));
        } else {
          // Reached only when ResponseErrorModel implements neither Parcelable nor Serializable,
          // so the Bundle cannot carry it.
          throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
      }
      // If setQrValue was never called, an empty string is written, so the Bundle always holds a
      // qrValue key.
      if (arguments.containsKey("qrValue")) {
        String qrValue = (String) arguments.get("qrValue");
        __result.putString("qrValue", qrValue);
      } else {
        __result.putString("qrValue", "");
      }
      // Same Parcelable-then-Serializable choice as for errorModel, applied to the Payment
      // argument.
      if (arguments.containsKey("paymentMethods")) {
        Payment paymentMethods = (Payment) arguments.get("paymentMethods");
        if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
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
      return R.id.action_fragment_scratch_reward_to_scanner_error_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get("errorModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrValue() {
      // Reads the map directly, so before setQrValue is called this returns null, while
      // getArguments sends an empty string instead.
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
      ActionFragmentScratchRewardToScannerErrorFragment that = (ActionFragmentScratchRewardToScannerErrorFragment) object;
      // Key presence is compared before the values, so an action whose qrValue was never set does
      // not equal one whose qrValue was set.
      if (arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
        return false;
      }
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
      // Two actions can hold the same arguments and still differ here, because the action id is
      // compared as well.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Each field is folded in with a multiplier of 31, and a null counts as 0. With all three
      // fields null and action id A, the steps give 31, 961, 29791 and then 923521 + A. Key
      // presence is not part of the hash.
      int result = 1;
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text of the form
      // ActionFragmentScratchRewardToScannerErrorFragment(actionId=N){errorModel=..., qrValue=...,
      // paymentMethods=...}.
      return StringBuilders.startBuilder("ActionFragmentScratchRewardToScannerErrorFragment(actionId=")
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

  @SuppressWarnings("unused")
  public static class ActionFragmentScratchRewardToFragmentWebview implements NavDirections {
    /**
     * Holds only the url key. The constructor always stores it, and setUrl can replace it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentScratchRewardToFragmentWebview(@NonNull String url) {
      // A null url throws here, so a constructed action always has a non-null url in its map.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentScratchRewardToFragmentWebview setUrl(@NonNull String url) {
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
      // The key is always present after construction, so this branch always runs and no default
      // value is needed.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_scratch_reward_to_fragment_webview;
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
      ActionFragmentScratchRewardToFragmentWebview that = (ActionFragmentScratchRewardToFragmentWebview) object;
      // Compares key presence and then the url value, and finally the action id.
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
      // With url null and action id A, the hash is 31 * 31 + A = 961 + A; otherwise the url's hash
      // is multiplied by 31 and added to that.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return StringBuilders.startBuilder("ActionFragmentScratchRewardToFragmentWebview(actionId=")
              .append(getActionId())
              .append("){url=")
              .append(getUrl())
              .append("}")
              .toString();
    }
  }
}
