/*
 * Turns display strings into Spanish content descriptions for accessibility: image paths become
 * card brand names, account codes become account type names, and amounts such as "U$S 1.234,56"
 * become currency words plus a spelled-out amount. The text path strips bold tags and tries the
 * account codes, then falls back to the amount path, which uses getAmountFormatted for the number.
 * Null or blank input gives null.
 */
package br.com.bb.android.utils;

public class ComponentFactoryUtils {

    private static final String CONTENT_AMERICAN = "amex";
    private static final String CONTENT_MASTERCARD = "mastercard";
    private static final String CONTENT_VISA = "visa";
    private static final String CONTENT_EMPTY = "";
    private static final String CURRENCY_DOLAR = "Dolar ";
    private static final String CONTENT_DESCRIPTION_CCE = "Cuenta Corriente especial";
    private static final String CONTENT_DESCRIPTION_CA = "Caja de Ahorro";
    private static final String CONTENT_DESCRIPTION_CC = "Cuenta Corriente";
    private static final String CONTENT_DESCRIPTION_VISA = "Tarjeta de crédito Visa";
    private static final String CONTENT_DESCRIPTION_MASTERCARD = "Tarjeta de crédito Mastercard";
    private static final String CONTENT_DESCRIPTION_AMERICAN = "Tarjeta de crédito American Express";
    private static final String CURRENCY_PESOS = "Pesos ";
    private static final String CURRENCY_EUROS = "Euro ";

    public static String getContentDescriptionByOrigin(String origin) {
        String contentOrigin;
        if (origin != null && !origin.trim().isEmpty()) {
            final String[] splitOrigin = origin.split("/");
            // The path needs at least three "/"-separated parts and a "." in the third, or the
            // indexing or substring throws; e.g. "img/cards/visa.png" gives "visa" and so the Visa
            // description, while an unlisted name such as "debit" is returned unchanged.
            final String icon = splitOrigin[2];
            contentOrigin = icon.substring(0, icon.indexOf("."));

            switch (contentOrigin) {
                case CONTENT_AMERICAN:
                    contentOrigin = CONTENT_DESCRIPTION_AMERICAN;
                    break;
                case CONTENT_MASTERCARD:
                    contentOrigin = CONTENT_DESCRIPTION_MASTERCARD;
                    break;
                case CONTENT_VISA:
                    contentOrigin = CONTENT_DESCRIPTION_VISA;
                    break;
            }
        }else{
            contentOrigin = null;
        }

        return contentOrigin;
    }

    public static String getContenDescriptionByText(String text) {
        String contentDescriptionByText;
        if (text != null && !text.trim().isEmpty()){
            // Bold tags are removed before matching, so "<b>CC</b>" maps like "CC"; anything else
            // is passed on as an amount.
            String teste = text.replace("<b>","").replace("</b>","");

            switch (teste) {
                case "CA":
                    contentDescriptionByText = CONTENT_DESCRIPTION_CA;
                    break;
                case "CC":
                    contentDescriptionByText = CONTENT_DESCRIPTION_CC;
                    break;
                case "CCE":
                    contentDescriptionByText = CONTENT_DESCRIPTION_CCE;
                    break;
                default:
                    contentDescriptionByText = getAmountContentDescription(teste);
                    break;
            }
        }else{
            contentDescriptionByText = null;
        }

        return contentDescriptionByText;
    }

    public static String getAmountContentDescription(String text) {
        String contentDescriptionByText;

        if (text != null && !text.trim().isEmpty()){
            // The first space-separated token picks the currency, and for the three listed
            // prefixes a second token must exist. Example: "U$S 1.234,56" gives "Dolar " + "1234
            // con 56".
            String[] splitText = text.split(" ");
            String currency = splitText[0];
            switch(currency) {
                case "U$S":
                    contentDescriptionByText = CURRENCY_DOLAR
                            + getAmountFormatted(splitText[1]);
                    break;
                case "Eu":
                    contentDescriptionByText = CURRENCY_EUROS
                            + getAmountFormatted(splitText[1]);
                    break;
                case "$":
                    contentDescriptionByText = CURRENCY_PESOS
                            + getAmountFormatted(splitText[1]);
                    break;
                default:
                    // "U$S" is replaced before "$"; otherwise its inner "$" would become "Pesos "
                    // and leave a stray "U" and "S" around it.
                    contentDescriptionByText = text.replace("U$S", CURRENCY_DOLAR ).
                            replace("$", CURRENCY_PESOS ).
                            replace("Eu", CURRENCY_EUROS);
                    break;
            }
        }else{
            contentDescriptionByText = null;
        }
        return contentDescriptionByText;
    }

    private static String getAmountFormatted(String amount) {
        String value;
        // Dots are dropped from the whole part, and the part after the first comma follows " con
        // ". For example, "1.234,56" becomes "1234 con 56". An amount without a comma comes back
        // unchanged, and null gives an empty string.
        if (amount != null && amount.indexOf(",") != -1) {
            String[] valueAmount = amount.split(",");
            value = valueAmount[0].replace(".", "")
                    + " con " + valueAmount[1];
        }else if(amount == null){
            value = CONTENT_EMPTY;
        }else{
            value = amount;
        }
        return value;
    }
}
