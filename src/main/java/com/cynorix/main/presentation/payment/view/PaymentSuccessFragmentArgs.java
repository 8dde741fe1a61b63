/*
 * Holds the arguments the payment success screen receives: a non-null Payment and a
 * ScratchAndWinPlayResponse whose key must be present but whose value may be null. Instances come
 * from fromBundle or fromSavedStateHandle when reading incoming arguments, or from the Builder
 * when a caller assembles them; all paths fill one private map keyed by argument name. toBundle
 * and toSavedStateHandle write the same two keys back out, so a round trip keeps both values. A
 * missing key, or a null payment, fails with IllegalArgumentException when the arguments are read,
 * not later when the screen uses them.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentSuccessFragmentArgs implements NavArgs {
    /**
     * Argument name to value; getters cast because the map is raw. The static readers and the
     * Builder both ensure the two keys are present.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the static readers, which then fill the map themselves or throw.
     */
    private PaymentSuccessFragmentArgs() {
    }

    private PaymentSuccessFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later Builder changes do not alter
        // args already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PaymentSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentSuccessFragmentArgs __result = new PaymentSuccessFragmentArgs();
        // Sets this class's loader on the Bundle so that app model classes can be restored when
        // the Bundle is read.
        bundle.setClassLoader(PaymentSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("payment")) {
            Payment payment;
            // The check is on the declared class, so it is either always true or always false;
            // when it is true, bundle.get returns the stored object, which is then cast.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class
                .isAssignableFrom(Payment.class)) {
                payment = (Payment) bundle.get("payment");
            } else {
                throw new UnsupportedOperationException(
                    Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key with a null value is rejected the same way as a missing key, which
            // keeps getPayment non-null.
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("payment", payment);
        } else {
            // Payment has no default, so a Bundle without this key cannot produce valid args.
            throw new IllegalArgumentException("Required argument \"payment\" is missing and does "
                + "not have an android:defaultValue");
        }
        if (bundle.containsKey("scratchAndWinArg")) {
            ScratchAndWinPlayResponse scratchAndWinArg;
            if (Parcelable.class
                .isAssignableFrom(ScratchAndWinPlayResponse.class) || Serializable.class
                .isAssignableFrom(ScratchAndWinPlayResponse.class)) {
                // Unlike the payment, a null here is accepted and stored, which is why
                // getScratchAndWinArg is nullable.
                scratchAndWinArg = (ScratchAndWinPlayResponse) bundle.get("scratchAndWinArg");
            } else {
                throw new UnsupportedOperationException(
                    ScratchAndWinPlayResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("scratchAndWinArg", scratchAndWinArg);
        } else {
            // The key is still required even though its value may be null; callers must put an
            // explicit null rather than omit the key.
            throw new IllegalArgumentException(
                "Required argument \"scratchAndWinArg\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static PaymentSuccessFragmentArgs fromSavedStateHandle(
        @NonNull SavedStateHandle savedStateHandle) {
        PaymentSuccessFragmentArgs __result = new PaymentSuccessFragmentArgs();
        if (savedStateHandle.contains("payment")) {
            // The assignment to Payment inserts a cast, so a value of another type fails with
            // ClassCastException instead of reaching the map.
            Payment payment = savedStateHandle.get("payment");
            // The same non-null rule as fromBundle, applied to saved state.
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("payment", payment);
        } else {
            throw new IllegalArgumentException("Required argument \"payment\" is missing and does "
                + "not have an android:defaultValue");
        }
        if (savedStateHandle.contains("scratchAndWinArg")) {
            // No null check, matching fromBundle: a present key holding null is valid.
            ScratchAndWinPlayResponse scratchAndWinArg = savedStateHandle
                .get("scratchAndWinArg");
            __result.arguments.put("scratchAndWinArg", scratchAndWinArg);
        } else {
            // As in fromBundle, an absent key fails even though the value is nullable.
            throw new IllegalArgumentException(
                "Required argument \"scratchAndWinArg\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
        // Non-null as long as the instance came from the readers or the Builder, since each of
        // them rejects a null payment.
        return (Payment) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScratchAndWinPlayResponse getScratchAndWinArg() {
        return (ScratchAndWinPlayResponse) arguments.get("scratchAndWinArg");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Builds a fresh Bundle using the keys that fromBundle reads, so fromBundle(toBundle())
        // gives back equal args.
        Bundle __result = new Bundle();
        if (arguments.containsKey("payment")) {
            Payment payment = (Payment) arguments.get("payment");
            // Dispatch depends on the declared class; a null value always takes the putParcelable
            // path, which keeps the key with a null value.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.putParcelable("payment", Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.putSerializable("payment", Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(
                    Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("scratchAndWinArg")) {
            ScratchAndWinPlayResponse scratchAndWinArg = (ScratchAndWinPlayResponse) arguments
                .get("scratchAndWinArg");
            // For a null scratch result this stores the key with null, preserving the
            // must-be-present rule for a later fromBundle.
            if (Parcelable.class
                .isAssignableFrom(ScratchAndWinPlayResponse.class) || scratchAndWinArg == null) {
                __result
                    .putParcelable("scratchAndWinArg", Parcelable.class.cast(scratchAndWinArg));
            } else if (Serializable.class.isAssignableFrom(ScratchAndWinPlayResponse.class)) {
                __result
                    .putSerializable("scratchAndWinArg", Serializable.class.cast(scratchAndWinArg));
            } else {
                throw new UnsupportedOperationException(
                    ScratchAndWinPlayResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // SavedStateHandle stores objects directly, so the branches below only pick which static
        // type the same value is passed as.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("payment")) {
            Payment payment = (Payment) arguments.get("payment");
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.set("payment", Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set("payment", Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(
                    Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("scratchAndWinArg")) {
            ScratchAndWinPlayResponse scratchAndWinArg = (ScratchAndWinPlayResponse) arguments
                .get("scratchAndWinArg");
            if (Parcelable.class
                .isAssignableFrom(ScratchAndWinPlayResponse.class) || scratchAndWinArg == null) {
                // Null is written under the key so that fromSavedStateHandle later finds the key
                // present.
                __result.set("scratchAndWinArg", Parcelable.class.cast(scratchAndWinArg));
            } else if (Serializable.class.isAssignableFrom(ScratchAndWinPlayResponse.class)) {
                __result.set("scratchAndWinArg", Serializable.class.cast(scratchAndWinArg));
            } else {
                throw new UnsupportedOperationException(
                    ScratchAndWinPlayResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        PaymentSuccessFragmentArgs that = (PaymentSuccessFragmentArgs) object;
        // There is no action id here; equality covers only key presence and the two values.
        if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
            return false;
        }
        if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
            return false;
        }
        if (arguments.containsKey("scratchAndWinArg") != that.arguments
            .containsKey("scratchAndWinArg")) {
            return false;
        }
        // Null-safe comparison: two null scratch results count as equal.
        if (getScratchAndWinArg() != null ? !getScratchAndWinArg()
            .equals(that.getScratchAndWinArg())
            : that.getScratchAndWinArg() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a payment hash of 4 and a null scratch result give 31 * (31 * 1 + 4) + 0 =
        // 1085.
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        result = 31 * result + (getScratchAndWinArg() != null ? getScratchAndWinArg().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Both values are printed, so a null scratch result appears as the text null.
        return "PaymentSuccessFragmentArgs{"
            + "payment=" + getPayment()
            + ", scratchAndWinArg=" + getScratchAndWinArg()
            + "}";
    }

    /**
     * Assembles args for navigating to the success screen, then build copies the map into a new
     * instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull Payment payment,
            @Nullable ScratchAndWinPlayResponse scratchAndWinArg) {
            // Enforces the non-null payment at construction, so every built instance satisfies
            // getPayment's contract.
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            // Stored even when null, so the built args always contain the key that fromBundle
            // requires.
            this.arguments.put("scratchAndWinArg", scratchAndWinArg);
        }

        public Builder(@NonNull PaymentSuccessFragmentArgs original) {
            // Copies the original's entries, so setters on this Builder leave the original
            // instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public PaymentSuccessFragmentArgs build() {
            // The args constructor copies the map, so the Builder can go on being changed and
            // built again without affecting earlier results.
            PaymentSuccessFragmentArgs result = new PaymentSuccessFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPayment(@NonNull Payment payment) {
            // Same rule as the constructor: a null payment would break getPayment's non-null
            // contract.
            if (payment == null) {
                throw new IllegalArgumentException(
                    "Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            return this;
        }

        @NonNull
        public Builder setScratchAndWinArg(@Nullable ScratchAndWinPlayResponse scratchAndWinArg) {
            // Null is allowed and keeps the key present.
            this.arguments.put("scratchAndWinArg", scratchAndWinArg);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ScratchAndWinPlayResponse getScratchAndWinArg() {
            return (ScratchAndWinPlayResponse) arguments.get("scratchAndWinArg");
        }
    }
}
