/*
 * Holds and converts the arguments received by the payment confirmation screen, whose one required
 * argument is a payment. Incoming arguments are read with fromBundle or fromSavedStateHandle, and
 * arguments built in code come from the Builder. toBundle and toSavedStateHandle turn an instance
 * back into those platform containers. Both readers reject a missing or null payment with
 * IllegalArgumentException, so any instance they return has a non-null payment.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentConfirmFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value; every public way of obtaining an instance leaves exactly the
     * payment key in it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance that only the static readers use; they put payment into it before returning
     * it.
     */
    private PaymentConfirmFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so changes made to the builder after build do not alter the
     * built arguments.
     */
    private PaymentConfirmFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static PaymentConfirmFragmentArgs fromBundle(Bundle bundle) {
        PaymentConfirmFragmentArgs __result = new PaymentConfirmFragmentArgs();
        // Set before reading so that the Bundle unparcels the payment with a class loader that can
        // resolve the app's Payment class.
        bundle.setClassLoader(PaymentConfirmFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("payment")) {
            // Checks the declared class: Payment must be Parcelable or Serializable to be read
            // from a Bundle; otherwise reading throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class
                .isAssignableFrom(Payment.class)) {
                Payment payment = (Payment) bundle.get("payment");
                // A key that is present but holds null counts as an error, just like a missing
                // key, matching the non-null rule the Builder enforces.
                if (payment == null) {
                    throw new IllegalArgumentException(
                        "Argument \"payment\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("payment", payment);
            } else {
                throw new UnsupportedOperationException(
                    ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static PaymentConfirmFragmentArgs fromSavedStateHandle(
        SavedStateHandle savedStateHandle) {
        PaymentConfirmFragmentArgs __result = new PaymentConfirmFragmentArgs();
        // Unlike fromBundle, there is no class-loader setup and no Parcelable or Serializable
        // check; the stored value is cast directly, so a value of another type fails with
        // ClassCastException.
        if (savedStateHandle.contains("payment")) {
            Payment payment = (Payment) savedStateHandle.get("payment");
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("payment", payment);
        } else {
            throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
        return (Payment) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("payment")) {
            Payment payment = (Payment) arguments.get("payment");
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(
                    ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Same branching as toBundle, but the value goes into a new SavedStateHandle in the form
        // fromSavedStateHandle reads.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("payment")) {
            Payment payment = (Payment) arguments.get("payment");
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.set("payment", (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set("payment", (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(
                    ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    /**
     * Equal when payment presence and value match; there is no action id here.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentConfirmFragmentArgs that = (PaymentConfirmFragmentArgs) object;
        if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
            return false;
        }
        if (getPayment() != null ? !getPayment().equals(that.getPayment())
            : that.getPayment() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Yields 31+p for payment hash p, or 31 when payment is null.
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringBuilders.startBuilder("PaymentConfirmFragmentArgs{payment=")
            .append(getPayment()).append("}").toString();
    }

    /**
     * Mutable set of arguments; both constructors ensure a payment is present, so build never
     * returns an instance without one.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PaymentConfirmFragmentArgs original) {
            // Copies the original's entries into this builder's own map, so setPayment here leaves
            // the original unchanged; the Payment object itself is shared between them.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        public PaymentConfirmFragmentArgs build() {
            PaymentConfirmFragmentArgs result = new PaymentConfirmFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }
    }
}
