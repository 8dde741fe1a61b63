/*
 * Holds a wallet's card list as plain mutable data: setEntries stores the list, and each CardEntry
 * and its AddressEntry are filled one field at a time through setters that have no matching
 * getters, so isValid is the only member that reads a value back. An entry counts only when its
 * reference is non-empty. Status and type names go through fromValue lookups whose enums hold no
 * constants, so both lookups return null for every input.
 */
package util.payment.provisioning;

import java.util.List;

/**
 * The wallet's cards as the card service lists them (read by CardInfoParser), with only the members its callers use.
 */
public final class WalletCardDetails {
    /**
     * Null until setEntries is called; the list object itself is kept, not copied, so later
     * changes the caller makes to it show through here.
     */
    private List<CardEntry> entries;

    /**
     * Replaces any earlier list, and passing null puts the field back to its unset state.
     */
    public final void setEntries(List<CardEntry> entries) {
        this.entries = entries;
    }

    /** One card of the list. */
    public static final class CardEntry {
        /**
         * The only field isValid consults; every other field may stay unset without making the
         * entry invalid.
         */
        private String reference;
        private CardStatus status;
        private CardType cardType;
        /**
         * A primitive, so an entry never given an id reads as 0, whereas the boxed timestamp and
         * expiry stay null when unset.
         */
        private long id;
        private String label;
        private String description;
        private AddressEntry address;
        /**
         * These three flags, like isDefault, start false until a setter is called.
         */
        private boolean active;
        private boolean selected;
        private boolean linked;
        private String detailTitle;
        private String detailText;
        private String detailLink;
        private String displayName;
        private String subtitle;
        private Long timestamp;
        private String currency;
        /**
         * Starts at 0.0 when no amount is set, which can't be told apart from a real zero amount.
         */
        private double amount;
        private Long expiry;
        private String provider;
        private String title;
        private String icon;
        private boolean isDefault;

        /** An entry stands for a card when it names the card's reference. */
        public final boolean isValid() {
            // Only null and the empty string fail; there is no trimming, so a reference of a
            // single space (" ") passes as valid.
            return reference != null && !reference.isEmpty();
        }

        public final void setReference(String reference) {
            this.reference = reference;
        }

        public final void setStatus(CardStatus status) {
            this.status = status;
        }

        public final void setCardType(CardType cardType) {
            this.cardType = cardType;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final void setLabel(String label) {
            this.label = label;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setAddress(AddressEntry address) {
            this.address = address;
        }

        public final void setActive(boolean active) {
            this.active = active;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final void setLinked(boolean linked) {
            this.linked = linked;
        }

        public final void setDetailTitle(String detailTitle) {
            this.detailTitle = detailTitle;
        }

        public final void setDetailText(String detailText) {
            this.detailText = detailText;
        }

        public final void setDetailLink(String detailLink) {
            this.detailLink = detailLink;
        }

        public final void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }

        public final void setCurrency(String currency) {
            this.currency = currency;
        }

        public final void setAmount(double amount) {
            this.amount = amount;
        }

        public final void setExpiry(Long expiry) {
            this.expiry = expiry;
        }

        public final void setProvider(String provider) {
            this.provider = provider;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        /** A card's status as the card service names it; no status name stands in the tree, so none maps. */
        public enum CardStatus {
            ;

            /**
             * With no constants, values() is an empty array, so the loop body never runs and every
             * call, a null argument included, returns null.
             */
            public static CardStatus fromValue(String value) {
                for (CardStatus status : values()) {
                    if (status.name().equalsIgnoreCase(value)) {
                        return status;
                    }
                }
                return null;
            }
        }

        /** A card's type as the card service names it; no type name stands in the tree, so none maps. */
        public enum CardType {
            ;

            /**
             * Works as CardStatus.fromValue does, and for the same reason it returns null for
             * every value; any constant added later would be matched by name ignoring case.
             */
            public static CardType fromValue(String value) {
                for (CardType type : values()) {
                    if (type.name().equalsIgnoreCase(value)) {
                        return type;
                    }
                }
                return null;
            }
        }

        /** The card's postal address. */
        public static final class AddressEntry {
            /**
             * All address parts are free strings, null until set; nothing checks the format of the
             * postal code or country code.
             */
            private String street;
            private String city;
            private String name;
            private String postalCode;
            private String countryCode;
            private String type;

            public final void setStreet(String street) {
                this.street = street;
            }

            public final void setCity(String city) {
                this.city = city;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }

            public final void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public final void setType(String type) {
                this.type = type;
            }
        }
    }
}
