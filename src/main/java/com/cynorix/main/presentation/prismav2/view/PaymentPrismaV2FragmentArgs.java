/*
 * Holds the navigation arguments for a payment screen: a single required Payment, stored under the
 * key "payment" in a private map. Instances come from fromBundle or fromSavedStateHandle on the
 * receiving side, or from Builder, and each of these paths rejects a missing or null payment, so
 * every instance built through them carries one. toBundle and toSavedStateHandle write the value
 * back out as Parcelable or Serializable, whichever Payment implements. equals and hashCode
 * compare only that value.
 */
package com.cynorix.main.presentation.prismav2.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentPrismaV2FragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. The constructors, Builder and every reader share the key
     * "payment", so renaming it in one place breaks the others.
     */
    private final HashMap arguments = new HashMap();

    private PaymentPrismaV2FragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PaymentPrismaV2FragmentArgs(HashMap argumentsMap) {
        // Copies the builder's map, so later setPayment calls on a reused Builder do not change an
        // instance already built; the Payment object itself is shared, not copied.
        this.arguments.putAll(argumentsMap);
    }

    public static PaymentPrismaV2FragmentArgs fromBundle(Bundle bundle) {
        PaymentPrismaV2FragmentArgs __result = new PaymentPrismaV2FragmentArgs();
        // Points the Bundle at this app's class loader before reading, so the Bundle can resolve
        // the Payment class when it unparcels the stored value.
        bundle.setClassLoader(PaymentPrismaV2FragmentArgs.class.getClassLoader());
        if (bundle.containsKey("payment")) {
            Payment payment;
            // Runtime check on the declared type: if Payment is neither Parcelable nor
            // Serializable, the read fails with UnsupportedOperationException instead of returning
            // a value.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
                payment = (Payment) bundle.get("payment");
            } else {
                throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // A key that is present but holds null is rejected just as strictly as a missing key.
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("payment", payment);
        } else {
            throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static PaymentPrismaV2FragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PaymentPrismaV2FragmentArgs __result = new PaymentPrismaV2FragmentArgs();
        // Unlike fromBundle, this path sets no class loader and makes no type check; a value of
        // another type stored under "payment" fails at the cast with ClassCastException.
        if (savedStateHandle.contains("payment")) {
            Payment payment;
            payment = (Payment) savedStateHandle.get("payment");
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
    public Payment getPayment() {
        return (Payment) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("payment")) {
            Payment payment = (Payment) arguments.get("payment");
            // A null payment also takes the Parcelable branch, because Class.cast passes null
            // through, so it is written as a null Parcelable rather than failing.
            if ((Parcelable.class.isAssignableFrom(Payment.class) || payment == null)) {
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
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("payment")) {
            Payment payment = (Payment) arguments.get("payment");
            if ((Parcelable.class.isAssignableFrom(Payment.class) || payment == null)) {
                __result.set("payment", (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set("payment", (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentPrismaV2FragmentArgs that = (PaymentPrismaV2FragmentArgs) object;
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
        // Only the payment shapes the hash. With h as its hashCode the result is 31 + h, or 31
        // when payment is null, which matches equals comparing only that value.
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringBuilders.startBuilder("PaymentPrismaV2FragmentArgs{" + "payment=").append(getPayment()).append("}").toString();
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of another instance's map, so setPayment here leaves the original
         * untouched.
         */
        public Builder(PaymentPrismaV2FragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
        }

        /**
         * build can be called more than once; each call yields a separate instance holding a
         * snapshot of the builder's current map.
         */
        public PaymentPrismaV2FragmentArgs build() {
            PaymentPrismaV2FragmentArgs result = new PaymentPrismaV2FragmentArgs(arguments);
            return result;
        }

        public Builder setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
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
