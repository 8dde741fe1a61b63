/*
 * Gson-mapped card record in which each field is bound to the JSON key named in its annotation.
 * The no-argument constructor leaves every field null or false until Gson or the setters fill it.
 * On top of plain accessors, three helpers derive display values: an issuer label, a debit or
 * credit check based only on cardType, and a masked card number.
 */
package br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas;

import com.google.gson.annotations.SerializedName;

public class CardsItem {

    @SerializedName("cardId")
    private String cardId;

    @SerializedName("cardType")
    private CardType cardType;

    @SerializedName("issuerLogo")
    private String issuerLogo;

    @SerializedName("bin")
    private String bin;

    @SerializedName("bank")
    private String bank;

    @SerializedName("bankLogo")
    private String bankLogo;

    @SerializedName("cardColor")
    private String cardColor;

    @SerializedName("number")
    private String number;

    @SerializedName("lastDigits")
    private String lastDigits;

    @SerializedName("isFavourite")
    private boolean isFavourite;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("documentId")
    private String documentId;

    /**
     * Ends up null when the JSON omits the key, and Gson's enum handling also gives null for a
     * string matching no constant name or alternate.
     */
    @SerializedName("cardIssuer")
    private CardIssuer cardIssuer;

    @SerializedName("linked")
    private boolean linked;

    public CardsItem() {
    }

    public void setIssuerLogo(String issuerLogo) {
        this.issuerLogo = issuerLogo;
    }

    public String getIssuerLogo() {
        return issuerLogo;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getBin() {
        return bin;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public CardType getCardType() {
        return cardType;
    }

    /**
     * Turns the enum into a display label, for example AMERICAN_EXPRESS becomes "American
     * Express". cardIssuer must be set first, since a switch on a null enum throws
     * NullPointerException.
     */
    public String getCardIssuerString() {
        switch (getCardIssuer()){
            case AMERICAN_EXPRESS: return "American Express";
            case VISA: return "Visa";
            case MASTERCARD: return "Mastercard";
            // Reached only by a constant outside the three listed here, in which case the label is
            // an empty string.
            default: return "";
        }
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public String getCardColor() {
        return cardColor;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setCardIssuer(CardIssuer cardIssuer) {
        this.cardIssuer = cardIssuer;
    }

    public CardIssuer getCardIssuer() {
        return cardIssuer;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public boolean isIsFavourite() {
        return isFavourite;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public boolean isLinked() {
        return linked;
    }

    /**
     * True only for DEBITO. A null cardType gives false.
     */
    public boolean isDebitCard(){
        return this.cardType == CardType.DEBITO;
    }

    /**
     * Exact complement of isDebitCard, so CREDITO and a null cardType both count as credit.
     */
    public boolean isCreditCard(){
        return this.cardType != CardType.DEBITO;
    }

    /**
     * Masks all but the last four characters of number. For example, "4509123412341234" becomes
     * "**** **** **** 1234". number must be non-null with at least four characters, or substring
     * throws.
     */
    public String getcardNumberFormatted(){
    if(getCardIssuer() == CardIssuer.AMERICAN_EXPRESS){
        return "**** **** **** "+ number.substring(number.length()-4,number.length());
    }else{
        return "**** **** **** "+ number.substring(number.length()-4,number.length());
        }
    }



}
