/*
 * Keeps one process-wide snapshot of a card's control settings: fromSettings builds a new
 * CardControlData from a CardControlSettings, copying the five on/off flags and rebuilding the
 * geography, merchant and denied-currency parts as new objects, and getCurrentInstance returns
 * whichever snapshot was built last. Until fromSettings has run once, the getter returns null.
 */
package util.sdk.core.cardsettings;

import com.galtador.gemalto.d1.card.cardservice.CardControlSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Util class to hold a copy of the card control settings data.
 */
public class CardControlData {
    /**
     * Replaced, not updated, by each fromSettings call; null until the first one.
     */
    private static CardControlData currentInstance;
    /**
     * These flags and the fields below stay null until fromSettings assigns them; geography,
     * merchant and deniedCurrencyList also stay null whenever the matching source part is null.
     */
    public Boolean contactlessEnabled;
    public Boolean magneticStripeEnabled;
    public Boolean onlinePaymentEnabled;
    public Boolean atmWithdrawalEnabled;
    public Boolean abroadPaymentEnabled;
    public CardControlSettings.Geography geography;
    public CardControlSettings.Merchant merchant;
    public List<String> deniedCurrencyList;

    static void fromSettings(CardControlSettings cardControlSettings) {
        // The new empty snapshot is published before any field is copied, so if a getter on the
        // argument throws, getCurrentInstance returns an object whose fields are all null.
        currentInstance = new CardControlData();
        CardControlData cardControlData = currentInstance;

        cardControlData.abroadPaymentEnabled = cardControlSettings.isAbroadPaymentEnabled();
        cardControlData.atmWithdrawalEnabled = cardControlSettings.isATMWithdrawalEnabled();
        cardControlData.contactlessEnabled = cardControlSettings.isContactlessEnabled();
        cardControlData.magneticStripeEnabled = cardControlSettings.isMagneticStripeEnabled();
        cardControlData.onlinePaymentEnabled = cardControlSettings.isOnlinePaymentEnabled();
        if (cardControlSettings.getGeography() != null) {
            CardControlSettings.Geography geography = new CardControlSettings.Geography();
            List<CardControlSettings.Region> regionList = new ArrayList<>();
            Iterator<CardControlSettings.Region> it = cardControlSettings.getGeography().getRegionList().iterator();
            while (it.hasNext()) {
                // Each region is turned into text and parsed back with Region.fromString, so the
                // copy holds parsed values rather than the source's Region objects.
                regionList.add(CardControlSettings.Region.fromString(it.next().toString()));
            }
            geography.setRegionList(regionList);

            ArrayList<String> countries = new ArrayList<>();
            for (String str : cardControlSettings.getGeography().getCountryList()) {
                countries.add(str);
            }

            geography.setCountryList(countries);

            cardControlData.geography = geography;
        }
        if (cardControlSettings.getMerchant() != null) {
            CardControlSettings.Merchant merchant = new CardControlSettings.Merchant();
            merchant.setAdultMerchantEnabled(cardControlSettings.getMerchant().isAdultMerchantEnabled());
            merchant.setGamblingMerchantEnabled(cardControlSettings.getMerchant().isGamblingMerchantEnabled());
            merchant.setRiskyMerchantEnabled(cardControlSettings.getMerchant().isRiskyMerchantEnabled());
            cardControlData.merchant = merchant;
        }
        // A null source list leaves the field null, which stays distinct from an empty list: an
        // empty source gives an empty ArrayList.
        if (cardControlSettings.getDeniedCurrencyList() != null) {
            ArrayList<String> currencies = new ArrayList<>();
            Iterator<String> it2 = cardControlSettings.getDeniedCurrencyList().iterator();
            while (it2.hasNext()) {
                currencies.add(it2.next());
            }
            cardControlData.deniedCurrencyList = currencies;
        }
    }

    public static CardControlData getCurrentInstance() {
        return currentInstance;
    }
}
