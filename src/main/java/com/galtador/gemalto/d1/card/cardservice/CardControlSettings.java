/*
 * Holds a card's usage rules: switches for channels, plus nested Geography and Merchant groups and
 * a list of denied currencies. Every setting is a boxed or reference value, so null stands for
 * "not given". Region names are parsed leniently, with anything unknown mapped to UNKNOWN.
 */
package com.galtador.gemalto.d1.card.cardservice;

import java.util.List;

/** What a card may be used for: the channels, where, at which merchants, in which currencies. */
public class CardControlSettings {

    /** A region of the world a card may be used in. */
    public enum Region {
        AFRICA,
        ASIA,
        EUROPE,
        NORTH_AMERICA,
        OCEANIA,
        SOUTH_AMERICA,
        /**
         * The fallback of fromString, so an unrecognized region is kept as a value rather than
         * lost.
         */
        UNKNOWN;

        /** The constant of that name; UNKNOWN for any other. */
        public static Region fromString(String name) {
            // Compares the whole constant name, ignoring case. "europe" gives EUROPE, but "north
            // america" gives UNKNOWN, because the underscore must match.
            for (Region value : values()) {
                if (value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            // Also reached for null, since equalsIgnoreCase(null) is false for every constant.
            return UNKNOWN;
        }
    }

    /** Where a card may be used: regions and countries. */
    public static class Geography {
        /**
         * Like countryList, this is null until set, and the setter keeps the list passed to it.
         */
        private List<Region> regionList;
        private List<String> countryList;

        public List<Region> getRegionList() {
            return regionList;
        }

        public void setRegionList(List<Region> regionList) {
            this.regionList = regionList;
        }

        public List<String> getCountryList() {
            return countryList;
        }

        public void setCountryList(List<String> countryList) {
            this.countryList = countryList;
        }
    }

    /** Which kinds of merchant a card may pay. */
    public static class Merchant {
        /**
         * Boxed, as are the other two merchant flags, so null means "not given". Unboxing a
         * getter's null result, as in an if test, throws NullPointerException.
         */
        private Boolean adultMerchantEnabled;
        private Boolean gamblingMerchantEnabled;
        private Boolean riskyMerchantEnabled;

        /**
         * Returns the Boolean as stored, null included.
         */
        public Boolean isAdultMerchantEnabled() {
            return adultMerchantEnabled;
        }

        public void setAdultMerchantEnabled(Boolean enabled) {
            this.adultMerchantEnabled = enabled;
        }

        public Boolean isGamblingMerchantEnabled() {
            return gamblingMerchantEnabled;
        }

        public void setGamblingMerchantEnabled(Boolean enabled) {
            this.gamblingMerchantEnabled = enabled;
        }

        public Boolean isRiskyMerchantEnabled() {
            return riskyMerchantEnabled;
        }

        public void setRiskyMerchantEnabled(Boolean enabled) {
            this.riskyMerchantEnabled = enabled;
        }
    }

    /**
     * Each channel switch is a Boolean, so it holds true, false, or null for unset.
     */
    private Boolean abroadPaymentEnabled;
    private Boolean atmWithdrawalEnabled;
    private Boolean contactlessEnabled;
    private Boolean magneticStripeEnabled;
    private Boolean onlinePaymentEnabled;
    /**
     * Null unless filled, so callers should check before reading its region or country list.
     */
    private Geography geography;
    private Merchant merchant;
    /**
     * Names the currencies a card may not be used in; null and empty are distinct values here.
     */
    private List<String> deniedCurrencyList;

    public Boolean isAbroadPaymentEnabled() {
        return abroadPaymentEnabled;
    }

    public Boolean isATMWithdrawalEnabled() {
        return atmWithdrawalEnabled;
    }

    public Boolean isContactlessEnabled() {
        return contactlessEnabled;
    }

    public Boolean isMagneticStripeEnabled() {
        return magneticStripeEnabled;
    }

    public Boolean isOnlinePaymentEnabled() {
        return onlinePaymentEnabled;
    }

    public Geography getGeography() {
        return geography;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    /**
     * Returns the stored list itself, so changes to it show up in these settings.
     */
    public List<String> getDeniedCurrencyList() {
        return deniedCurrencyList;
    }
}
