/*
 * Supplies the navigation actions that leave the QR scanner error screen, one static factory per
 * action. Each factory returns an object pairing a fixed action id from R.id with the
 * Payment-based arguments to pass on. Each action keeps its arguments in a private map, converts
 * it to a new Bundle in getArguments, and bases equals and hashCode on both the arguments and the
 * action id. The payment-methods and Prisma actions require a non-null Payment, while the QR scan
 * action accepts null. The Prisma action stores its Payment under "paymentMethods" and adds an
 * optional qrValue that becomes the empty string in the Bundle when unset.
 */
package com.cynorix.main.presentation.qrscan.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.naming.ClassNameBuilder;
import com.cynorix.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public class QRScannerErrorFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factories.
     */
    private QRScannerErrorFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException at once for a null payment, through the action's
     * constructor.
     */
    public static ActionFragmentQrScannerErrorToFragmentPaymentMethods actionFragmentQrScannerErrorToFragmentPaymentMethods(Payment payment) {
        return new ActionFragmentQrScannerErrorToFragmentPaymentMethods(payment);
    }

    /**
     * Unlike the other two factories, this one passes a null payment through without complaint.
     */
    public static ActionFragmentQrScannerErrorToFragmentQrScan actionFragmentQrScannerErrorToFragmentQrScan(Payment payment) {
        return new ActionFragmentQrScannerErrorToFragmentQrScan(payment);
    }

    /**
     * The Payment given here becomes the destination's paymentMethods argument, and qrValue stays
     * unset until setQrValue is called.
     */
    public static ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment actionFragmentQrScannerErrorToPaymentPrismaV1Fragment(Payment payment) {
        return new ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment(payment);
    }

    /**
     * Carries one required Payment under the key "payment".
     */
    public static class ActionFragmentQrScannerErrorToFragmentPaymentMethods implements NavDirections {
        @Override
        public int getActionId() {
            // The id is fixed per class, so two instances of this class always share it, and the
            // id comparison in equals only matters for instances of the same class.
            return R.id.action_fragment_qr_scanner_error_to_fragment_payment_methods;
        }

        /**
         * Holds the single "payment" entry. The constructor always fills it, so getArguments
         * always writes it.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentQrScannerErrorToFragmentPaymentMethods(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("payment", payment);
            }
        }

        /**
         * Replaces the stored payment, rejecting null by the same rule as the constructor, and
         * returns this so calls can be chained.
         */
        public ActionFragmentQrScannerErrorToFragmentPaymentMethods setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("payment", payment);
                return this;
            }
        }

        /**
         * Picks the storage call from Payment's declared class: putParcelable when Payment is
         * Parcelable, putSerializable when it is only Serializable, and
         * UnsupportedOperationException when it is neither. Each call builds a new Bundle from the
         * map.
         */
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                // A null payment skips the class test and lands in putParcelable, which stores
                // null.
                if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
                    if (!Serializable.class.isAssignableFrom(Payment.class)) {
                        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }

                    __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                } else {
                    __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
                }
            }

            return __result;
        }

        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        /**
         * Equal only when both instances hold the key or both lack it, the payments match by
         * equals or are both null, and the action ids agree.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null) {
                if (getClass() == object.getClass()) {
                    ActionFragmentQrScannerErrorToFragmentPaymentMethods that = (ActionFragmentQrScannerErrorToFragmentPaymentMethods) object;
                    if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                        return false;
                    } else if (getPayment() != null ? getPayment().equals(that.getPayment()) : that.getPayment() == null) {
                        if (getActionId() != that.getActionId()) {
                            return false;
                        } else {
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
        }

        /**
         * With a null payment the first step gives 31 * 1 + 0 = 31, and the second gives 31 * 31 +
         * id = 961 + id. A non-null payment adds its own hash code in the first step.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id ahead of the payment, using the getters, so a missing or null
         * payment appears as whatever append makes of null.
         */
        @Override
        public String toString() {
            return StringBuilders.startBuilder("ActionFragmentQrScannerErrorToFragmentPaymentMethods(actionId=")
                    .append(getActionId()).append("){payment=").append(getPayment()).append("}").toString();
        }
    }

    /**
     * Same shape as the payment-methods action, but the constructor and setPayment store whatever
     * they are given, null included.
     */
    public static class ActionFragmentQrScannerErrorToFragmentQrScan implements NavDirections {
        @Override
        public int getActionId() {
            return R.id.action_fragment_qr_scanner_error_to_fragment_qr_scan;
        }

        private final HashMap arguments = new HashMap();

        /**
         * There is no null check here, so a null payment still occupies the "payment" key, and
         * getArguments writes it as a null Parcelable.
         */
        private ActionFragmentQrScannerErrorToFragmentQrScan(Payment payment) {
            arguments.put("payment", payment);
        }

        public ActionFragmentQrScannerErrorToFragmentQrScan setPayment(Payment payment) {
            arguments.put("payment", payment);
            return this;
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("payment")) {
                Payment payment = (Payment) arguments.get("payment");
                if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
                    if (!Serializable.class.isAssignableFrom(Payment.class)) {
                        throw new UnsupportedOperationException(ClassNameBuilder.appendClassName(Payment.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }

                    __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
                } else {
                    __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
                }
            }

            return __result;
        }

        public Payment getPayment() {
            return (Payment) arguments.get("payment");
        }

        /**
         * Because null payments are allowed in this class, the branch where both payments are null
         * and still match is reachable here.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null) {
                if (getClass() == object.getClass()) {
                    ActionFragmentQrScannerErrorToFragmentQrScan that = (ActionFragmentQrScannerErrorToFragmentQrScan) object;
                    if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
                        return false;
                    } else if (getPayment() != null ? getPayment().equals(that.getPayment()) : that.getPayment() == null) {
                        if (getActionId() != that.getActionId()) {
                            return false;
                        } else {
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
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return StringBuilders.startBuilder("ActionFragmentQrScannerErrorToFragmentQrScan(actionId=").append(getActionId())
                    .append("){payment=").append(getPayment()).append("}").toString();
        }
    }

    /**
     * Uses the keys "qrValue" and "paymentMethods". paymentMethods is required from construction,
     * while qrValue is optional.
     */
    public static class ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment implements NavDirections {
        @Override
        public int getActionId() {
            return R.id.action_fragment_qr_scanner_error_to_paymentPrismaV1Fragment;
        }

        private final HashMap arguments = new HashMap();

        /**
         * The null check names paymentMethods because the payment is stored under that key, not
         * under "payment".
         */
        private ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("paymentMethods", payment);
            }
        }

        /**
         * Rejects null, so a stored qrValue is always a string; an absent value is handled in
         * getArguments instead.
         */
        public ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment setQrValue(String qrValue) {
            if (qrValue == null) {
                throw new IllegalArgumentException("Argument \"qrValue\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("qrValue", qrValue);
                return this;
            }
        }

        public ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment setPaymentMethods(Payment paymentMethods) {
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("paymentMethods", paymentMethods);
                return this;
            }
        }

        /**
         * Always writes qrValue, substituting "" when setQrValue was never called. It then writes
         * paymentMethods with the same Parcelable/Serializable choice as the other actions.
         */
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("qrValue")) {
                String qrValue = (String) arguments.get("qrValue");
                __result.putString("qrValue", qrValue);
            } else {
                __result.putString("qrValue", "");
            }

            Payment paymentMethods;
            if (arguments.containsKey("paymentMethods")) {
                paymentMethods = (Payment) arguments.get("paymentMethods");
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
         * Returns null until setQrValue has been called, even though getArguments writes "" in
         * that case.
         */
        public String getQrValue() {
            return (String) arguments.get("qrValue");
        }

        public Payment getPaymentMethods() {
            return (Payment) arguments.get("paymentMethods");
        }

        /**
         * Compares qrValue presence and value first, then paymentMethods, then the action id. An
         * instance without qrValue is unequal to one whose qrValue was set to "", even though both
         * produce the same Bundle.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null) {
                if (getClass() == object.getClass()) {
                    ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment that = (ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment) object;
                    if (arguments.containsKey("qrValue") != that.arguments.containsKey("qrValue")) {
                        return false;
                    } else if (getQrValue() != null ? getQrValue().equals(that.getQrValue()) : that.getQrValue() == null) {
                        if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
                            return false;
                        } else if (getPaymentMethods() != null ? getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() == null) {
                            if (getActionId() != that.getActionId()) {
                                return false;
                            } else {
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
         * With no qrValue and a payment hashing to h, the steps give 31, then 961 + h, then 29791
         * + 31h + id. This is computed in int arithmetic, so large hashes wrap around.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
            result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return StringBuilders.startBuilder("ActionFragmentQrScannerErrorToPaymentPrismaV1Fragment(actionId=")
                    .append(getActionId()).append("){qrValue=").append(getQrValue()).append(", paymentMethods=")
                    .append(getPaymentMethods()).append("}").toString();
        }
    }
}
