/*
 * Read-only holder for a cardholder's name, mobile phone number and residence address, with the
 * address split into street lines, city, postal code, state and country in a nested type. Each
 * field carries a NameAlias label, and some labels differ from the Java field names. No code here
 * assigns the fields, so every getter returns null unless the object is filled by other means.
 */
package util.payment.provisioning;

import util.common.model.NameAlias;

public class CardholderDetails {
    @NameAlias(label = "cardHolderName")
    private String holderName;
    /**
     * The label mobilePhoneNumber differs from the field name phone, as cardHolderName and
     * residencyAddress differ from their fields.
     */
    @NameAlias(label = "mobilePhoneNumber")
    private String phone;
    @NameAlias(label = "residencyAddress")
    private PostalAddress address;

    public final String getHolderName() {
        return holderName;
    }

    public final String getPhone() {
        return phone;
    }

    public final PostalAddress getAddress() {
        return address;
    }

    public static class PostalAddress {
        @NameAlias(label = "line1")
        private String line1;
        @NameAlias(label = "line2")
        private String line2;
        @NameAlias(label = "city")
        private String city;
        @NameAlias(label = "zipCode")
        private String zipCode;
        @NameAlias(label = "state")
        private String state;
        /**
         * Labelled countryCode even though the field and its getter say country.
         */
        @NameAlias(label = "countryCode")
        private String country;

        public final String getLine1() {
            return line1;
        }

        public final String getLine2() {
            return line2;
        }

        public final String getCity() {
            return city;
        }

        public final String getState() {
            return state;
        }

        public final String getZipCode() {
            return zipCode;
        }

        public final String getCountry() {
            return country;
        }
    }
}
