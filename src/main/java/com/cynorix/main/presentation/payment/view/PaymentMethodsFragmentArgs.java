/*
 * Carries the one required argument, a Payment, into the payment-methods screen and back out.
 * fromBundle and fromSavedStateHandle read the "payment" key and throw if it is missing or null.
 * toBundle and toSavedStateHandle write the same key back out, so a round trip keeps the value.
 * Builder creates or edits an instance under the same non-null rule and hands a copy of its map to
 * the new object on build.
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

public class PaymentMethodsFragmentArgs implements NavArgs {
    /**
     * Holds at most one entry, under the key "payment". Each public way of making an instance
     * stores a non-null Payment here, so getPayment returns null only if this map has been left
     * empty.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map and is used only by the two static readers, which put the payment
     * in before returning.
     */
    private PaymentMethodsFragmentArgs() {
    }

    /**
     * Copies the builder's map rather than keeping it, so a later setPayment on the builder leaves
     * the built object unchanged.
     */
    private PaymentMethodsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static PaymentMethodsFragmentArgs fromBundle(Bundle bundle) {
        PaymentMethodsFragmentArgs __result = new PaymentMethodsFragmentArgs();
        // Sets the app's class loader on the bundle before any read, so a stored Payment can be
        // resolved when the bundle is unpacked.
        bundle.setClassLoader(PaymentMethodsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("payment")) {
            // Tests the Payment class itself, not the stored value. If the class is neither
            // Parcelable nor Serializable, a present key still fails, with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
                Payment payment = (Payment) bundle.get("payment");
                // A key that is present but holds null is rejected like a missing key, only with a
                // different message.
                if (payment == null) {
                    throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("payment", payment);
                return __result;
            }
            throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Reached only when the key is absent, because the argument has no default to fall back
        // on.
        throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }

    public static PaymentMethodsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PaymentMethodsFragmentArgs __result = new PaymentMethodsFragmentArgs();
        // Unlike fromBundle, this sets no class loader and makes no type check. The value is cast
        // straight to Payment, so a value of another type fails with ClassCastException.
        if (savedStateHandle.contains("payment")) {
            Payment payment = (Payment) savedStateHandle.get("payment");
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("payment", payment);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }

    public Payment getPayment() {
        return (Payment) this.arguments.get("payment");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With no entry in the map, nothing is written and an empty bundle is returned.
        if (this.arguments.containsKey("payment")) {
            Payment payment = (Payment) this.arguments.get("payment");
            // A null value takes the Parcelable path, where casting null succeeds. A non-null
            // value goes there only if the Payment class implements Parcelable; otherwise it is
            // tried as Serializable, and otherwise an exception is thrown.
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

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("payment")) {
            Payment payment = (Payment) this.arguments.get("payment");
            // Uses the same branch order as toBundle, so fromSavedStateHandle can read the value
            // back under the same key.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.set("payment", Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set("payment", Serializable.class.cast(payment));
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
        PaymentMethodsFragmentArgs that = (PaymentMethodsFragmentArgs) object;
        // Key presence is compared first. Two instances that both lack the key then compare equal,
        // because both getPayment calls return null.
        if (this.arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
            return false;
        }
        if (getPayment() != null) {
            if (!getPayment().equals(that.getPayment())) {
                return false;
            }
        } else if (that.getPayment() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Depends only on the payment, so equal instances get equal hashes. A payment whose
        // hashCode is 5 gives 36, and no payment gives 31.
        return 31 + (getPayment() != null ? getPayment().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds the text from the label, the payment read through getPayment, and a closing
        // brace.
        return StringBuilders.startBuilder("PaymentMethodsFragmentArgs{payment=")
                .append(getPayment())
                .append("}")
                .toString();
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so edits made through this builder leave the original
         * unchanged; the Payment object itself is shared, not copied.
         */
        public Builder(PaymentMethodsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires the payment up front and rejects null here, so build can never produce an
         * instance without one.
         */
        public Builder(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        public PaymentMethodsFragmentArgs build() {
            return new PaymentMethodsFragmentArgs(this.arguments);
        }

        /**
         * Replaces the stored payment and returns this builder so calls can be chained. Null is
         * refused for the same reason as in the constructor.
         */
        public Builder setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }

        public Payment getPayment() {
            return (Payment) this.arguments.get("payment");
        }
    }
}
