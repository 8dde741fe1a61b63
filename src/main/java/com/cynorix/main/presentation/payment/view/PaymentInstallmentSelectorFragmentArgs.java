/*
 * Holds the single required Payment argument for a navigation destination in a private map under
 * the key "payment", and converts it to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle reject a missing or null entry. toBundle and toSavedStateHandle write the
 * entry back as Parcelable or Serializable, depending on which interface the Payment class
 * implements. The nested Builder either copies an existing instance's map or seeds a new one, and
 * build passes that map to a private constructor, which copies it again. Equality and hashing
 * depend only on the payment value.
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

public class PaymentInstallmentSelectorFragmentArgs implements NavArgs {
    /**
     * Only the "payment" key is ever written to this map, so every accessor reads that single
     * entry.
     */
    private final HashMap arguments;

    private PaymentInstallmentSelectorFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copying rather than keeping the caller's map means later Builder changes do not alter an
     * instance that has already been built.
     */
    private PaymentInstallmentSelectorFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    public static PaymentInstallmentSelectorFragmentArgs fromBundle(Bundle bundle) {
        Payment payment;
        PaymentInstallmentSelectorFragmentArgs paymentInstallmentSelectorFragmentArgs = new PaymentInstallmentSelectorFragmentArgs();
        // Setting this class loader lets the Bundle resolve the Payment class when bundle.get
        // unmarshals the stored value.
        bundle.setClassLoader(PaymentInstallmentSelectorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("payment")) {
            // The test is made on the Payment class, not the stored instance, so for a given build
            // it either always throws or never throws.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && !Serializable.class.isAssignableFrom(Payment.class)) {
                throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // A value of some other type under "payment" fails this cast with a ClassCastException
            // instead of the argument errors below.
            payment = (Payment) bundle.get("payment");
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            paymentInstallmentSelectorFragmentArgs.arguments.put("payment", payment);
            return paymentInstallmentSelectorFragmentArgs;
        }
        // Reached only when the key is absent; a present-but-null key fails earlier with a
        // different message.
        throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }

    public static PaymentInstallmentSelectorFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        Payment payment;
        PaymentInstallmentSelectorFragmentArgs paymentInstallmentSelectorFragmentArgs = new PaymentInstallmentSelectorFragmentArgs();
        // Unlike fromBundle, this path sets no class loader and runs no type check before casting.
        if (savedStateHandle.contains("payment")) {
            payment = (Payment) savedStateHandle.get("payment");
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            paymentInstallmentSelectorFragmentArgs.arguments.put("payment", payment);
            return paymentInstallmentSelectorFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentInstallmentSelectorFragmentArgs paymentInstallmentSelectorFragmentArgs = (PaymentInstallmentSelectorFragmentArgs) obj;
        // Key presence is compared first, so an instance that holds the key is unequal to one that
        // lacks it, even when both payments read as null.
        if (this.arguments.containsKey("payment") != paymentInstallmentSelectorFragmentArgs.arguments.containsKey("payment")) {
            return false;
        }
        return getPayment() == null ? paymentInstallmentSelectorFragmentArgs.getPayment() == null : getPayment().equals(paymentInstallmentSelectorFragmentArgs.getPayment());
    }

    public Payment getPayment() {
        return (Payment) this.arguments.get("payment");
    }

    public int hashCode() {
        // A null payment hashes to 31; a payment whose hashCode is 10 gives 41.
        return 31 + (getPayment() != null ? getPayment().hashCode() : 0);
    }

    public Bundle toBundle() {
        Payment payment;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("payment")) {
            payment = (Payment) this.arguments.get("payment");
            // The Serializable branch runs only when Payment is not Parcelable and the value is
            // non-null, so a null value always goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
                if (!Serializable.class.isAssignableFrom(Payment.class)) {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                return bundle;
            }
            bundle.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        Payment payment;
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("payment")) {
            payment = (Payment) this.arguments.get("payment");
            // This uses the same branch choice as toBundle, so both targets store the value in the
            // same form.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
                if (!Serializable.class.isAssignableFrom(Payment.class)) {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                savedStateHandle.set("payment", (Serializable) Serializable.class.cast(payment));
                return savedStateHandle;
            }
            savedStateHandle.set("payment", (Parcelable) Parcelable.class.cast(payment));
        }
        return savedStateHandle;
    }

    public String toString() {
        // For example, this produces "PaymentInstallmentSelectorFragmentArgs{payment=", then the
        // payment's own string, then a closing brace.
        return StringBuilders.startBuilder("PaymentInstallmentSelectorFragmentArgs{payment=").append(getPayment()).append("}").toString();
    }

    /**
     * Builds an args instance from its own map, which build hands to the copying constructor.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starting from an existing instance keeps its payment, so a caller can change only what
         * it needs and then build.
         */
        public Builder(PaymentInstallmentSelectorFragmentArgs paymentInstallmentSelectorFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(paymentInstallmentSelectorFragmentArgs.arguments);
        }

        /**
         * Rejecting null here and in setPayment keeps a null payment out of any builder created
         * this way.
         */
        public Builder(Payment payment) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("payment", payment);
        }

        public PaymentInstallmentSelectorFragmentArgs build() {
            return new PaymentInstallmentSelectorFragmentArgs(this.arguments);
        }

        public Payment getPayment() {
            return (Payment) this.arguments.get("payment");
        }

        /**
         * Replaces any earlier value and returns this builder so calls can be chained before
         * build.
         */
        public Builder setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }
    }
}
