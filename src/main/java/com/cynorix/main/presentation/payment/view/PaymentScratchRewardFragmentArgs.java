/*
 * Holds the one required payment argument of the scratch-reward screen and converts it between a
 * Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle read it and
 * throw IllegalArgumentException when payment is missing or null. toBundle and toSavedStateHandle
 * write it back using a Parcelable-or-Serializable choice. The nested Builder creates or copies an
 * argument map and produces new instances from it.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")

public class PaymentScratchRewardFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. After fromBundle, fromSavedStateHandle or build it holds a
   * non-null payment, and no shown method changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  private PaymentScratchRewardFragmentArgs() {
  }

  /**
   * Copies the entries, so later setPayment calls on the Builder do not reach an instance already
   * built.
   */
  private PaymentScratchRewardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentScratchRewardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentScratchRewardFragmentArgs __result = new PaymentScratchRewardFragmentArgs();
    // The class loader is set before reading so that the Bundle can unmarshal the app's own
    // Payment class.
    bundle.setClassLoader(PaymentScratchRewardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("payment")) {
      Payment payment;
      // Checks the declared class only; the cast below still throws ClassCastException if the key
      // holds a value of some other type.
      if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
        payment = (Payment) bundle.get("payment");
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("payment", payment);
    } else {
      // There is no default value, so a Bundle without the key is rejected rather than producing
      // an empty args object.
      throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentScratchRewardFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentScratchRewardFragmentArgs __result = new PaymentScratchRewardFragmentArgs();
    if (savedStateHandle.contains("payment")) {
      Payment payment;
      // Unlike fromBundle, no Parcelable or Serializable check is made; the stored value is
      // returned and assigned to a Payment variable.
      payment = savedStateHandle.get("payment");
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("payment", payment);
    } else {
      throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Payment getPayment() {
    return (Payment) arguments.get("payment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("payment")) {
      Payment payment = (Payment) arguments.get("payment");
      // payment is non-null after every shown way of building this object, so the branch in
      // practice depends on the declared class of Payment.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a new SavedStateHandle under the same key, so
    // fromSavedStateHandle can read it back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("payment")) {
      Payment payment = (Payment) arguments.get("payment");
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.set("payment", Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.set("payment", Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses a single term, so a payment hashCode of 7 gives 31*1+7=38, and a null payment would
    // give 31.
    result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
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
    PaymentScratchRewardFragmentArgs that = (PaymentScratchRewardFragmentArgs) object;
    // Presence is compared before value, the same as in the navigation actions.
    if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
      return false;
    }
    if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "PaymentScratchRewardFragmentArgs{"
        + "payment=" + getPayment()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so one argument can be changed without
     * touching the original.
     */
    public Builder(PaymentScratchRewardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @NonNull
    public PaymentScratchRewardFragmentArgs build() {
      // Each call builds a new instance from a copy of the current map, so one Builder can produce
      // several independent objects.
      PaymentScratchRewardFragmentArgs result = new PaymentScratchRewardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      return (Payment) arguments.get("payment");
    }
  }
}
