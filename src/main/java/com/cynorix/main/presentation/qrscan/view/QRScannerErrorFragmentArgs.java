/*
 * Carries the three arguments that a QR scanning error screen receives: an error model, a scanned
 * QR string and a Payment. It converts them between a Bundle, a SavedStateHandle and typed
 * getters. fromBundle and fromSavedStateHandle validate incoming values and fill a private map.
 * toBundle and toSavedStateHandle write that map back out, choosing Parcelable or Serializable
 * storage from each value's declared class. The nested Builder assembles the same map from Java
 * values and hands a copy to the private constructor. errorModel and paymentMethods are required
 * and non-null in both readers, while all four conversion methods substitute the empty string for
 * a missing qrValue.
 */
package com.cynorix.main.presentation.qrscan.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class QRScannerErrorFragmentArgs implements NavArgs {
    /**
     * Keyed by "errorModel", "qrValue" and "paymentMethods". equals and the writers test key
     * presence here, so an absent key behaves differently from a key mapped to null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the map themselves before returning.
     */
    private QRScannerErrorFragmentArgs() {
    }

    /**
     * Copies the builder's map into this instance's own map, so later setter calls on the Builder
     * do not alter an instance already built.
     */
    private QRScannerErrorFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads errorModel first, then qrValue, then paymentMethods, so a bundle missing both required
     * keys reports errorModel. It throws IllegalArgumentException for a missing required key or
     * any null value, and returns only after paymentMethods has been stored.
     */
    public static QRScannerErrorFragmentArgs fromBundle(Bundle bundle) {
        QRScannerErrorFragmentArgs __result = new QRScannerErrorFragmentArgs();
        // Setting the class loader before any get lets the bundle unmarshal app classes such as
        // ResponseErrorModel and Payment that were stored as Parcelable or Serializable.
        bundle.setClassLoader(QRScannerErrorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("errorModel")) {
            ResponseErrorModel errorModel;
            // The type test only rejects a class that is neither Parcelable nor Serializable. It
            // does not decide how the value is read, since bundle.get returns whichever kind was
            // stored.
            if (!Parcelable.class.isAssignableFrom(ResponseErrorModel.class)) {
                if (!Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            // A stored value of some other type fails this cast with ClassCastException rather
            // than IllegalArgumentException.
            errorModel = (ResponseErrorModel) bundle.get("errorModel");
            if (errorModel == null) {
                throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("errorModel", errorModel);
                // qrValue is optional. A present key must hold a non-null string, but an absent
                // key yields "" in the else branch.
                if (bundle.containsKey("qrValue")) {
                    String qrValue = bundle.getString("qrValue");
                    if (qrValue == null) {
                        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
                    }
                    __result.arguments.put("qrValue", qrValue);
                } else {
                    __result.arguments.put("qrValue", "");
                }
                // Unlike qrValue, paymentMethods has no default. A missing key throws in the else
                // branch, and a present key gets the same class test and non-null check as
                // errorModel.
                if (bundle.containsKey("paymentMethods")) {
                    if (!Parcelable.class.isAssignableFrom(Payment.class)) {
                        if (!Serializable.class.isAssignableFrom(Payment.class)) {
                            throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                        }
                    }
                    Payment paymentMethods = (Payment) bundle.get("paymentMethods");
                    if (paymentMethods == null) {
                        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
                    } else {
                        __result.arguments.put("paymentMethods", paymentMethods);
                        return __result;
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"errorModel\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Follows the same order and rules as fromBundle, but without the Parcelable/Serializable
     * class test, so it casts whatever the handle holds. The two qrValue branches differ only in
     * what they store before both check paymentMethods the same way.
     */
    public static QRScannerErrorFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        QRScannerErrorFragmentArgs __result = new QRScannerErrorFragmentArgs();
        ResponseErrorModel errorModel;
        if (savedStateHandle.contains("errorModel")) {
            // A value of the wrong type fails this cast with ClassCastException; the null check
            // applies only to a key explicitly holding null.
            errorModel = (ResponseErrorModel) savedStateHandle.get("errorModel");
            if (errorModel == null) {
                throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("errorModel", errorModel);
                if (savedStateHandle.contains("qrValue")) {
                    String qrValue = (String) savedStateHandle.get("qrValue");
                    if (qrValue == null) {
                        throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
                    } else {
                        __result.arguments.put("qrValue", qrValue);
                        if (savedStateHandle.contains("paymentMethods")) {
                            Payment paymentMethods = (Payment) savedStateHandle.get("paymentMethods");
                            if (paymentMethods == null) {
                                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
                            } else {
                                __result.arguments.put("paymentMethods", paymentMethods);
                                return __result;
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue");
                        }
                    }
                } else {
                    // An absent qrValue is stored as the empty string, matching fromBundle, before
                    // the same required check on paymentMethods.
                    __result.arguments.put("qrValue", "");
                    if (savedStateHandle.contains("paymentMethods")) {
                        Payment paymentMethods = (Payment) savedStateHandle.get("paymentMethods");
                        if (paymentMethods == null) {
                            throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
                        } else {
                            __result.arguments.put("paymentMethods", paymentMethods);
                            return __result;
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue");
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"errorModel\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Equal only when each key is present in both maps or in neither, and the values match by
     * equals with null matching null. Presence is checked before each value comparison.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null) {
            if (this.getClass() == object.getClass()) {
                QRScannerErrorFragmentArgs that = (QRScannerErrorFragmentArgs) object;
                if (this.arguments.containsKey("errorModel") != that.arguments.containsKey("errorModel")) {
                    return false;
                } else if (this.getErrorModel() != null ? this.getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() == null) {
                    if (this.arguments.containsKey("qrValue") != that.arguments.containsKey("qrValue")) {
                        return false;
                    } else if (this.getQrValue() != null ? this.getQrValue().equals(that.getQrValue()) : that.getQrValue() == null) {
                        if (this.arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
                            return false;
                        } else {
                            if (this.getPaymentMethods() != null) {
                                if (!this.getPaymentMethods().equals(that.getPaymentMethods())) {
                                    return false;
                                }
                            } else if (that.getPaymentMethods() != null) {
                                return false;
                            }

                            return true;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The getters read straight from the map and cast, returning null for an absent key.
     */
    public ResponseErrorModel getErrorModel() {
        return (ResponseErrorModel) this.arguments.get("errorModel");
    }

    public Payment getPaymentMethods() {
        return (Payment) this.arguments.get("paymentMethods");
    }

    public String getQrValue() {
        return (String) this.arguments.get("qrValue");
    }

    /**
     * Combines the three values with the multiplier 31, treating null as 0. With all three null,
     * the steps give 31, then 961, then 29791. Key presence is not hashed, which stays consistent
     * with equals because equal instances hold equal values.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getErrorModel() != null ? this.getErrorModel().hashCode() : 0);
        result = 31 * result + (this.getQrValue() != null ? this.getQrValue().hashCode() : 0);
        result = 31 * result + (this.getPaymentMethods() != null ? this.getPaymentMethods().hashCode() : 0);
        return result;
    }

    /**
     * Writes each present object argument according to its declared class. A Parcelable class, or
     * a null value, goes through putParcelable; otherwise a Serializable class goes through
     * putSerializable, and a class that is neither throws UnsupportedOperationException. Absent
     * errorModel or paymentMethods keys are left out, while qrValue is always written.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        ResponseErrorModel errorModel;
        if (this.arguments.containsKey("errorModel")) {
            errorModel = (ResponseErrorModel) this.arguments.get("errorModel");
            // The null check sends a null value to putParcelable, which stores null without
            // needing the class test.
            if (!Parcelable.class.isAssignableFrom(ResponseErrorModel.class) && errorModel != null) {
                if (!Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                __result.putSerializable("errorModel", (Serializable) Serializable.class.cast(errorModel));
            } else {
                __result.putParcelable("errorModel", (Parcelable) Parcelable.class.cast(errorModel));
            }
        }

        // Writing "" for a missing qrValue means a later fromBundle finds the key and never
        // reaches its default branch.
        if (this.arguments.containsKey("qrValue")) {
            String qrValue = (String) this.arguments.get("qrValue");
            __result.putString("qrValue", qrValue);
        } else {
            __result.putString("qrValue", "");
        }

        Payment paymentMethods;
        if (this.arguments.containsKey("paymentMethods")) {
            paymentMethods = (Payment) this.arguments.get("paymentMethods");
            if (!Parcelable.class.isAssignableFrom(Payment.class) && paymentMethods != null) {
                if (!Serializable.class.isAssignableFrom(Payment.class)) {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                __result.putSerializable("paymentMethods", (Serializable) Serializable.class.cast(paymentMethods));
            } else {
                __result.putParcelable("paymentMethods", (Parcelable) Parcelable.class.cast(paymentMethods));
            }
        }

        return __result;
    }

    /**
     * Mirrors toBundle key for key, using set on a fresh handle so that fromSavedStateHandle can
     * read the result back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        ResponseErrorModel errorModel;
        if (this.arguments.containsKey("errorModel")) {
            errorModel = (ResponseErrorModel) this.arguments.get("errorModel");
            if (!Parcelable.class.isAssignableFrom(ResponseErrorModel.class) && errorModel != null) {
                if (!Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(ResponseErrorModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                __result.set("errorModel", (Serializable) Serializable.class.cast(errorModel));
            } else {
                __result.set("errorModel", (Parcelable) Parcelable.class.cast(errorModel));
            }
        }

        if (this.arguments.containsKey("qrValue")) {
            String qrValue = (String) this.arguments.get("qrValue");
            __result.set("qrValue", qrValue);
        } else {
            __result.set("qrValue", "");
        }

        Payment paymentMethods;
        if (this.arguments.containsKey("paymentMethods")) {
            paymentMethods = (Payment) this.arguments.get("paymentMethods");
            if (!Parcelable.class.isAssignableFrom(Payment.class) && paymentMethods != null) {
                if (!Serializable.class.isAssignableFrom(Payment.class)) {
                    throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                __result.set("paymentMethods", (Serializable) Serializable.class.cast(paymentMethods));
            } else {
                __result.set("paymentMethods", (Parcelable) Parcelable.class.cast(paymentMethods));
            }
        }

        return __result;
    }

    public String toString() {
        return StringBuilders.startBuilder("QRScannerErrorFragmentArgs{errorModel=").append(this.getErrorModel())
                .append(", qrValue=").append(this.getQrValue())
                .append(", paymentMethods=").append(this.getPaymentMethods())
                .append("}").toString();
    }

    /**
     * Collects arguments in its own map until build is called. Its getters return whatever is
     * currently stored, or null for an unset key.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the map of an existing instance so it can be altered and rebuilt without changing
         * the original.
         */
        public Builder(QRScannerErrorFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * Both values must be non-null. qrValue is left unset, so getQrValue returns null until
         * setQrValue is called, although toBundle on the built instance still writes the empty
         * string.
         */
        public Builder(ResponseErrorModel errorModel, Payment paymentMethods) {
            this.arguments = new HashMap();
            if (errorModel == null) {
                throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("errorModel", errorModel);
                if (paymentMethods == null) {
                    throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("paymentMethods", paymentMethods);
                }
            }
        }

        /**
         * Each call copies the current map through the private constructor, so one builder can
         * produce several independent instances.
         */
        public QRScannerErrorFragmentArgs build() {
            QRScannerErrorFragmentArgs result = new QRScannerErrorFragmentArgs(this.arguments);
            return result;
        }

        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) this.arguments.get("errorModel");
        }

        public Payment getPaymentMethods() {
            return (Payment) this.arguments.get("paymentMethods");
        }

        public String getQrValue() {
            return (String) this.arguments.get("qrValue");
        }

        /**
         * These setters reject null, overwrite any earlier value under the same key, and return
         * this so calls can be chained.
         */
        public Builder setErrorModel(ResponseErrorModel errorModel) {
            if (errorModel == null) {
                throw new IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("errorModel", errorModel);
                return this;
            }
        }

        public Builder setPaymentMethods(Payment paymentMethods) {
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("paymentMethods", paymentMethods);
                return this;
            }
        }

        public Builder setQrValue(String qrValue) {
            if (qrValue == null) {
                throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("qrValue", qrValue);
                return this;
            }
        }
    }
}
