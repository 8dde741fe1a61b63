/*
 * Carries the CVV screen's two navigation arguments, a required Payment and a PaymentMethod that
 * may be null, in one map keyed by argument name. Instances come from a Bundle or a
 * SavedStateHandle through fromBundle or fromSavedStateHandle, or from the nested Builder. Each of
 * these paths rejects a missing key or a null payment, so every instance holds both keys. toBundle
 * and toSavedStateHandle write the same keys back, storing each value as Parcelable when its type
 * allows it and as Serializable otherwise.
 */
package com.cynorix.main.presentation.cvv.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.data.model.payments.Payment;

import java.io.Serializable;
import java.util.HashMap;

public class CVVFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names "payment" and "relatedPaymentMethod". Values are stored untyped
   * and cast back by the getters, so a value of the wrong type under a key only fails at that
   * cast.
   */
  private final HashMap arguments = new HashMap();

  private CVVFragmentArgs() {
  }

  /**
   * Used only by Builder.build. It copies the builder's map entries, so setter calls made on the
   * builder afterwards do not change the built instance.
   */
  private CVVFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static CVVFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CVVFragmentArgs __result = new CVVFragmentArgs();
    // The class loader is set before any get so the bundle can unparcel Payment and PaymentMethod
    // using this app's classes.
    bundle.setClassLoader(CVVFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("payment")) {
      // This tests the declared type, not the stored value. If Payment were neither Parcelable nor
      // Serializable, the read would be refused with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Payment.class)|| Serializable.class.isAssignableFrom(Payment.class)) {
        Payment payment = (Payment) bundle.get("payment");
        // A key that is present but holds null is rejected just like a missing key, so getPayment
        // does not return null on an instance read here.
        if (payment == null) {
          throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("payment", payment);
      } else {
        throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("relatedPaymentMethod")) {
      if (Parcelable.class.isAssignableFrom(PaymentMethod.class)|| Serializable.class.isAssignableFrom(PaymentMethod.class)) {
        // Unlike payment, a null relatedPaymentMethod is accepted, but the key itself must still
        // be present in the bundle.
        PaymentMethod relatedPaymentMethod = (PaymentMethod) bundle.get("relatedPaymentMethod");
        __result.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
      } else {
        throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder.appendClassName(PaymentMethod.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      throw new IllegalArgumentException("Required argument \"relatedPaymentMethod\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static CVVFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CVVFragmentArgs __result = new CVVFragmentArgs();
    // Same rules as fromBundle but without the type check, because SavedStateHandle.get hands back
    // the stored object and the assignment does the cast; a wrong type surfaces there as
    // ClassCastException.
    if (savedStateHandle.contains("payment")) {
      Payment payment = savedStateHandle.get("payment");
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("payment", payment);
    } else {
      throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("relatedPaymentMethod")) {
      PaymentMethod relatedPaymentMethod = savedStateHandle.get("relatedPaymentMethod");
      __result.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
    } else {
      throw new IllegalArgumentException("Required argument \"relatedPaymentMethod\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Payment getPayment() {
    // Relies on the non-null check made by the construction paths; the cast fails only if the map
    // held some other type under this key.
    return (Payment) arguments.get("payment");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public PaymentMethod getRelatedPaymentMethod() {
    return (PaymentMethod) arguments.get("relatedPaymentMethod");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("payment")) {
      Payment payment = (Payment) arguments.get("payment");
      // A null value also takes the Parcelable branch, so null is written under the key instead of
      // reaching the exception branch.
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.putParcelable("payment", Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.putSerializable("payment", Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    if (arguments.containsKey("relatedPaymentMethod")) {
      PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get("relatedPaymentMethod");
      if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
        __result.putParcelable("relatedPaymentMethod", Parcelable.class.cast(relatedPaymentMethod));
      } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
        __result.putSerializable("relatedPaymentMethod", Serializable.class.cast(relatedPaymentMethod));
      } else {
        throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder.appendClassName(PaymentMethod.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but fills a new SavedStateHandle. The casts only pick a static type, since
    // set takes the object as given.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("payment")) {
      Payment payment = (Payment) arguments.get("payment");
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.set("payment", Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.set("payment", Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    }
    if (arguments.containsKey("relatedPaymentMethod")) {
      PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get("relatedPaymentMethod");
      if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
        __result.set("relatedPaymentMethod", Parcelable.class.cast(relatedPaymentMethod));
      } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
        __result.set("relatedPaymentMethod", Serializable.class.cast(relatedPaymentMethod));
      } else {
        throw new UnsupportedOperationException(com.cynorix.naming.ClassNameBuilder.appendClassName(PaymentMethod.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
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
    CVVFragmentArgs that = (CVVFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key holding null count as
    // different.
    if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
      return false;
    }
    if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
      return false;
    }
    if (arguments.containsKey("relatedPaymentMethod") != that.arguments.containsKey("relatedPaymentMethod")) {
      return false;
    }
    if (getRelatedPaymentMethod() != null ? !getRelatedPaymentMethod().equals(that.getRelatedPaymentMethod()) : that.getRelatedPaymentMethod() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Key presence is not hashed, which still keeps hashes consistent with equals because equal
    // objects also have equal values. With both values null the result is 31*(31*1+0)+0 = 961.
    result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
    result = 31 * result + (getRelatedPaymentMethod() != null ? getRelatedPaymentMethod().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Output takes the form CVVFragmentArgs{payment=..., relatedPaymentMethod=...}, with each
    // value rendered by the builder's append.
    return com.cynorix.text.StringBuilders.startBuilder("CVVFragmentArgs{payment=")
        .append(getPayment())
        .append(", relatedPaymentMethod=").append(getRelatedPaymentMethod())
        .append("}").toString();
  }

  /**
   * Mutable counterpart for creating or changing arguments. build copies the map, so one builder
   * can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's entries, which allows changing one argument while keeping
     * the other.
     */
    public Builder(@NonNull CVVFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both keys are put even when relatedPaymentMethod is null, so instances built from this
     * constructor always contain both keys.
     */
    public Builder(@NonNull Payment payment, @Nullable PaymentMethod relatedPaymentMethod) {
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      this.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
    }

    @NonNull
    public CVVFragmentArgs build() {
      CVVFragmentArgs result = new CVVFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPayment(@NonNull Payment payment) {
      // Applies the same non-null rule as fromBundle, so a builder never holds a null payment once
      // a setter or constructor has run.
      if (payment == null) {
        throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment", payment);
      return this;
    }

    @NonNull
    public Builder setRelatedPaymentMethod(@Nullable PaymentMethod relatedPaymentMethod) {
      // null is stored as a value here rather than removing the key, which keeps the key present
      // for equals and toBundle.
      this.arguments.put("relatedPaymentMethod", relatedPaymentMethod);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Payment getPayment() {
      // Returns the builder's current value, reflecting any setter calls made so far.
      return (Payment) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PaymentMethod getRelatedPaymentMethod() {
      return (PaymentMethod) arguments.get("relatedPaymentMethod");
    }
  }
}
