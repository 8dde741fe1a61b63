/*
 * Carries the one required payment argument for the QR scanner screen in a string-keyed map, so it
 * can be read from a Bundle or a SavedStateHandle and written back to either. The fromBundle and
 * fromSavedStateHandle factories fill a fresh instance and throw IllegalArgumentException when the
 * "payment" key is absent. getPayment reads that same key, and toBundle and toSavedStateHandle
 * pick a Parcelable or Serializable write by checking Payment's class. Builder keeps its own map,
 * which is copied into the instance at build time.
 */
package com.cynorix.main.presentation.qrscan.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.naming.ClassNameBuilder;

import java.io.Serializable;
import java.util.HashMap;

public class QrScannerFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, under "payment"; equals, hashCode and toString all read it through
   * getPayment.
   */
  private final HashMap arguments = new HashMap();

  private QrScannerFragmentArgs() {
  }

  private QrScannerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QrScannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QrScannerFragmentArgs __result = new QrScannerFragmentArgs();
    // Setting this class's loader on the bundle lets Bundle find the Payment class when it
    // unparcels the stored value.
    bundle.setClassLoader(QrScannerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("payment")) {
      Payment payment;
      // The check is made on the declared Payment class, not on the stored value, so it gives the
      // same answer on every call; a present key whose value is null is stored as null, with no
      // null check.
      if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
        payment = (Payment) bundle.get("payment");
      } else {
        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class,new StringBuilder(),
                " must implement Parcelable or Serializable or must be an Enum."));
      }
      __result.arguments.put("payment", payment);
    } else {
      throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QrScannerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    QrScannerFragmentArgs __result = new QrScannerFragmentArgs();
    if (savedStateHandle.contains("payment")) {
      // Unlike fromBundle, this path applies no type check and sets no class loader; whatever the
      // handle holds under the key is taken as a Payment.
      Payment payment = savedStateHandle.get("payment");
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
      // A null payment takes the Parcelable branch whatever Payment implements, because
      // Class.cast(null) returns null without throwing, so the key is still written, with a null
      // value.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("payment")) {
      Payment payment = (Payment) arguments.get("payment");
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.set("payment", (Parcelable) Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.set("payment", (Serializable) Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class,new StringBuilder(),
                " must implement Parcelable or Serializable or must be an Enum."));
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
    QrScannerFragmentArgs that = (QrScannerFragmentArgs) object;
    // Key presence is compared before the values; every factory and Builder path stores the key,
    // so in practice the value comparison below decides.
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
    // With a null payment the result is 31*1+0 = 31; otherwise it is 31 plus the payment's own
    // hash, in int arithmetic.
    result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return com.cynorix.text.StringBuilders.startBuilder("QrScannerFragmentArgs{")
        .append("payment=")
        .append(getPayment())
        .append("}")
        .toString();
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so setPayment here leaves the original instance
     * unchanged.
     */
    public Builder(QrScannerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Payment payment) {
      this.arguments.put("payment", payment);
    }

    @NonNull
    public QrScannerFragmentArgs build() {
      // The constructor copies this map with putAll, so a later setPayment on the same builder
      // does not change instances it has already built.
      QrScannerFragmentArgs result = new QrScannerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPayment(@NonNull Payment payment) {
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
