/*
 * Carries the two navigation arguments of the Prisma V1 payment screen: a QR value string and a
 * required Payment, both stored in one HashMap keyed by argument name. fromBundle and
 * fromSavedStateHandle read them in, checking that neither is null, defaulting qrValue to "" and
 * throwing when the payment is missing. toBundle and toSavedStateHandle write them back out, and
 * the nested Builder lets callers create or copy an instance without a Bundle. equals, hashCode
 * and toString all read through the getters, so they see the same map.
 */
package com.cynorix.main.presentation.prismav1;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentPrismaV1FragmentArgs implements NavArgs {
    /**
     * Keys are "qrValue" and "paymentMethods"; a key can be absent, which equals treats as
     * different from a key that is present, and which toBundle fills in with a default.
     */
    private final HashMap arguments = new HashMap();

    private PaymentPrismaV1FragmentArgs() {
    }

    private PaymentPrismaV1FragmentArgs(HashMap map) {
        // Copies the entries, so later changes to the Builder's map do not reach an instance that
        // has already been built.
        this.arguments.putAll(map);
    }

    @NonNull
    public static PaymentPrismaV1FragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentPrismaV1FragmentArgs paymentPrismaV1FragmentArgs = new PaymentPrismaV1FragmentArgs();
        // Bundle needs a class loader that knows the app's classes before it can unparcel a
        // Payment; without it, reading "paymentMethods" can fail.
        bundle.setClassLoader(PaymentPrismaV1FragmentArgs.class.getClassLoader());
        // qrValue is optional: a present key must hold a non-null String, and a missing key
        // becomes "".
        if (bundle.containsKey("qrValue")) {
            String string = bundle.getString("qrValue");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
            }
            paymentPrismaV1FragmentArgs.arguments.put("qrValue", string);
        } else {
            paymentPrismaV1FragmentArgs.arguments.put("qrValue", "");
        }
        // qrValue is settled before this check, so a Bundle with no payment still throws once
        // qrValue has been read.
        if (bundle.containsKey("paymentMethods")) {
            // The cast from bundle.get only works for a type the Bundle can hold; if Payment is
            // neither Parcelable nor Serializable, the exception on the line after this branch is
            // thrown.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
                Payment payment = (Payment) bundle.get("paymentMethods");
                if (payment == null) {
                    throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
                }
                paymentPrismaV1FragmentArgs.arguments.put("paymentMethods", payment);
                return paymentPrismaV1FragmentArgs;
            }
            throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static PaymentPrismaV1FragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PaymentPrismaV1FragmentArgs paymentPrismaV1FragmentArgs = new PaymentPrismaV1FragmentArgs();
        if (savedStateHandle.contains("qrValue")) {
            String string = (String) savedStateHandle.get("qrValue");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
            }
            paymentPrismaV1FragmentArgs.arguments.put("qrValue", string);
        } else {
            paymentPrismaV1FragmentArgs.arguments.put("qrValue", "");
        }
        if (savedStateHandle.contains("paymentMethods")) {
            Payment payment = (Payment) savedStateHandle.get("paymentMethods");
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            paymentPrismaV1FragmentArgs.arguments.put("paymentMethods", payment);
            return paymentPrismaV1FragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentPrismaV1FragmentArgs paymentPrismaV1FragmentArgs = (PaymentPrismaV1FragmentArgs) obj;
        // Key presence is compared before value: one instance built with no qrValue and one
        // holding a null qrValue give the same getter result but are not equal.
        if (this.arguments.containsKey("qrValue") != paymentPrismaV1FragmentArgs.arguments.containsKey("qrValue")) {
            return false;
        }
        if (getQrValue() != null ? !getQrValue().equals(paymentPrismaV1FragmentArgs.getQrValue()) : paymentPrismaV1FragmentArgs.getQrValue() != null) {
            return false;
        }
        if (this.arguments.containsKey("paymentMethods") != paymentPrismaV1FragmentArgs.arguments.containsKey("paymentMethods")) {
            return false;
        }
        return getPaymentMethods() != null ? getPaymentMethods().equals(paymentPrismaV1FragmentArgs.getPaymentMethods()) : paymentPrismaV1FragmentArgs.getPaymentMethods() == null;
    }

    @NonNull
    public Payment getPaymentMethods() {
        // Only returns null when the map has no entry; every path through fromBundle,
        // fromSavedStateHandle or the Builder's constructors puts a non-null payment.
        return (Payment) this.arguments.get("paymentMethods");
    }

    @NonNull
    public String getQrValue() {
        return (String) this.arguments.get("qrValue");
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash with 0 for a null field, matching equals: for qrValue "a"
        // (hash 97) it gives (97 + 31) * 31 = 3968 plus the payment's hash.
        return (((getQrValue() != null ? getQrValue().hashCode() : 0) + 31) * 31) + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A missing qrValue is written as "", so the Bundle always has the key even when the map
        // does not.
        if (this.arguments.containsKey("qrValue")) {
            bundle.putString("qrValue", (String) this.arguments.get("qrValue"));
        } else {
            bundle.putString("qrValue", "");
        }
        if (this.arguments.containsKey("paymentMethods")) {
            Payment payment = (Payment) this.arguments.get("paymentMethods");
            // Parcelable is tried first; a null payment also goes this way, since Class.cast(null)
            // returns null and putParcelable accepts it.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                bundle.putParcelable("paymentMethods", (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                bundle.putSerializable("paymentMethods", (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle's branching so that the key names and the "" default match, and
        // fromSavedStateHandle can read the result back.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("qrValue")) {
            savedStateHandle.set("qrValue", (String) this.arguments.get("qrValue"));
        } else {
            savedStateHandle.set("qrValue", "");
        }
        if (this.arguments.containsKey("paymentMethods")) {
            Payment payment = (Payment) this.arguments.get("paymentMethods");
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                savedStateHandle.set("paymentMethods", (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                savedStateHandle.set("paymentMethods", (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @NonNull
    @Override
    public String toString() {
        // Reads through the getters, so an unset qrValue prints as "null", not "".
        StringBuilder m = StringBuilders.startBuilder("PaymentPrismaV1FragmentArgs{qrValue=");
        m.append(getQrValue());
        m.append(", paymentMethods=");
        m.append(getPaymentMethods());
        m.append("}");
        return m.toString();
    }

    /**
     * Mutable staging area for the same map; values only take effect through build().
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull PaymentPrismaV1FragmentArgs paymentPrismaV1FragmentArgs) {
            // Copies into a new map so the source instance, which is treated as immutable, is
            // never changed by the setters.
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(paymentPrismaV1FragmentArgs.arguments);
        }

        /**
         * Only the payment is required; qrValue stays absent until setQrValue is called, and
         * toBundle then writes "".
         */
        public Builder(@NonNull Payment payment) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (payment != null) {
                hashMap.put("paymentMethods", payment);
                return;
            }
            throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public PaymentPrismaV1FragmentArgs build() {
            // The new instance copies the map, so the Builder can be reused and changed after this
            // call.
            return new PaymentPrismaV1FragmentArgs(this.arguments);
        }

        @NonNull
        public Payment getPaymentMethods() {
            return (Payment) this.arguments.get("paymentMethods");
        }

        @NonNull
        public String getQrValue() {
            // Returns null until setQrValue is called when the Builder was created from a Payment
            // alone.
            return (String) this.arguments.get("qrValue");
        }

        @NonNull
        public Builder setPaymentMethods(@NonNull Payment payment) {
            if (payment != null) {
                this.arguments.put("paymentMethods", payment);
                return this;
            }
            throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setQrValue(@NonNull String str) {
            if (str != null) {
                this.arguments.put("qrValue", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
        }
    }
}
