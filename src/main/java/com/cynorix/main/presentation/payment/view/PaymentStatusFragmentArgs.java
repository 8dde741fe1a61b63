/*
 * Holds the two arguments of the payment-status screen, errorModel and payment, in a private map
 * keyed by argument name. Instances come from a Bundle through fromBundle, from a SavedStateHandle
 * through fromSavedStateHandle, or from code through the Builder, and toBundle and
 * toSavedStateHandle write the values back out. Both readers require both keys to be present.
 * payment must also be non-null, while errorModel may be null. Because the writers store a key
 * even when its value is null, the output of toBundle read back by fromBundle gives equal
 * arguments.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentStatusFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; a key is present only when the source supplied it or the
   * Builder set it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PaymentStatusFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this object's own map, so later Builder calls do not change
   * an instance that was already built.
   */
  @SuppressWarnings("unchecked")
  private PaymentStatusFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentStatusFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentStatusFragmentArgs __result = new PaymentStatusFragmentArgs();
    // The class loader is set first so that bundle.get can unmarshal the app's Parcelable classes
    // when it reads them below.
    bundle.setClassLoader(PaymentStatusFragmentArgs.class.getClassLoader());
    // Missing the errorModel key throws, but a present key with a null value is accepted.
    if (bundle.containsKey("errorModel")) {
      // Tests the declared class, so it passes or fails the same way for every bundle.
      if (!Parcelable.class.isAssignableFrom(ResponseErrorModel.class) && !Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      ResponseErrorModel errorModel = (ResponseErrorModel) bundle.get("errorModel");
      __result.arguments.put("errorModel", errorModel);
    } else {
      throw new IllegalArgumentException("Required argument \"errorModel\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("payment")) {
      if (!Parcelable.class.isAssignableFrom(Payment.class) && !Serializable.class.isAssignableFrom(Payment.class)) {
        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      // The cast throws ClassCastException if the key holds a value of another type.
      Payment payment = (Payment) bundle.get("payment");
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("payment", payment);
    } else {
      throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentStatusFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this sets no class loader and makes no type check; values are cast
    // straight from the handle.
    PaymentStatusFragmentArgs __result = new PaymentStatusFragmentArgs();
    if (savedStateHandle.contains("errorModel")) {
      ResponseErrorModel errorModel = (ResponseErrorModel) savedStateHandle.get("errorModel");
      __result.arguments.put("errorModel", errorModel);
    } else {
      throw new IllegalArgumentException("Required argument \"errorModel\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("payment")) {
      Payment payment = (Payment) savedStateHandle.get("payment");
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
  public ResponseErrorModel getErrorModel() {
    return (ResponseErrorModel) arguments.get("errorModel");
  }

  @SuppressWarnings("unchecked")
  public Payment getPayment() {
    return (Payment) arguments.get("payment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("errorModel")) {
      ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
      // A null errorModel takes the Parcelable branch and is still written, so the key stays
      // present and fromBundle accepts it.
      if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
        __result.putParcelable("errorModel", (Parcelable) Parcelable.class.cast(errorModel));
      } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
        __result.putSerializable("errorModel", (Serializable) Serializable.class.cast(errorModel));
      } else {
        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    if (arguments.containsKey("payment")) {
      Payment payment = (Payment) arguments.get("payment");
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same rules as toBundle, so fromSavedStateHandle can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("errorModel")) {
      ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get("errorModel");
      if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
        __result.set("errorModel", (Parcelable) Parcelable.class.cast(errorModel));
      } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
        __result.set("errorModel", (Serializable) Serializable.class.cast(errorModel));
      } else {
        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    if (arguments.containsKey("payment")) {
      Payment payment = (Payment) arguments.get("payment");
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.set("payment", (Parcelable) Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.set("payment", (Serializable) Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentStatusFragmentArgs that = (PaymentStatusFragmentArgs) object;
    // Compares key presence and then values for both arguments; there is no action id in this
    // class.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Both fields are folded in with a multiplier of 31, and a null counts as 0. With both null
    // the result is 31 * 31 = 961.
    result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
    result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return StringBuilders.startBuilder("PaymentStatusFragmentArgs{errorModel=")
            .append(getErrorModel())
            .append(", payment=")
            .append(getPayment())
            .append("}")
            .toString();
  }

  /**
   * Mutable holder used to build or copy argument sets in code; build creates a separate instance
   * from it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setter calls on this Builder leave the original unchanged.
     */
    public Builder(PaymentStatusFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable ResponseErrorModel errorModel, @NonNull Payment payment) {
      // errorModel is stored even when null, so its key is present and toBundle writes it.
      this.arguments.put("errorModel", errorModel);
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
    }

    @NonNull
    public PaymentStatusFragmentArgs build() {
      PaymentStatusFragmentArgs result = new PaymentStatusFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setErrorModel(@Nullable ResponseErrorModel errorModel) {
      this.arguments.put("errorModel", errorModel);
      return this;
    }

    @NonNull
    public Builder setPayment(@NonNull Payment payment) {
      // Same non-null rule for payment as in fromBundle, so every built instance has a payment.
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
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
  }
}
