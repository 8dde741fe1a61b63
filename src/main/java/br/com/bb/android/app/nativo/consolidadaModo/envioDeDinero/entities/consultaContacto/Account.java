/*
 * Models a bank account from a contact lookup, filled by Gson or built through the constructor,
 * with amounts kept as strings and parsed on demand. Getters return raw values, while
 * getBalanceFloat, getAvailableMoneyFloat and getAmmountFormatted parse numbers, and getCurency
 * maps the currency code to a display symbol. Balance, available money, the favourite flag and the
 * account type can change after creation; the other instance fields are final.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto;

import br.com.bb.android.app.nativo.core.utils.AmmountUtils;

import com.google.gson.annotations.SerializedName;

public class Account {
    /**
     * Single-letter status code constants; no method of this class reads them.
     */
    public static final String ESTADO_DEBITO = "D";
    public static final String ESTADO_CREDITO = "C";
    public static final String ESTADO_DEBITO_CREDITO = "S";
    public static final String ESTADO_NO_OPERATIVA = "N";
    public static final String CVU_PREFIX = "000";
    private static final Long OPERACION_CUENTA_INHABILITADA = 406L;
    @SerializedName("currencyType")
    private final String currencyType;
    @SerializedName("cbuHash")
    private final String cbuHash;
    @SerializedName("balance")
    private String balance;
    @SerializedName("availableMoney")
    private String availableMoney;
    @SerializedName("cbu")
    private final String cbu;
    @SerializedName("caption")
    private final String caption;
    @SerializedName("accountNumber")
    private final String accountNumber;
    @SerializedName("status")
    private final String status;
    @SerializedName("fullAccountNumber")
    private final String fullAccountNumber;
    @SerializedName("productDesc")
    private final String productDesc;

    @SerializedName("favorite")
    private boolean favorite;

    @SerializedName("accountType")
    private String accountType = "CA";

    /**
     * favorite is a Boolean that gets unboxed, so passing null throws NullPointerException.
     * availableMoney is not a parameter and stays null until it is set.
     */
    public Account(String currencyType, String cbuHash, String balance, String cbu, String caption, String accountNumber, String status, Boolean favorite, String accountType, String productDesc, String fullAccountNumber) {
        this.currencyType = currencyType;
        this.cbuHash = cbuHash;
        this.balance = balance;
        this.cbu = cbu;
        this.caption = caption;
        this.accountNumber = accountNumber;
        this.status = status;
        this.favorite = favorite;
        this.accountType = accountType;
        this.productDesc = productDesc;
        this.fullAccountNumber = fullAccountNumber;

    }

    public String getProductDesc() {
        return productDesc;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
    public String getCurrencyType() {
        return currencyType;
    }

    public String getCbuHash() {
        return cbuHash;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Float.parseFloat needs a plain dotted number such as "1234.56": a null balance throws
     * NullPointerException, and a comma form like "1.234,56" throws NumberFormatException.
     */
    public float getBalanceFloat() {
        return Float.parseFloat(balance);
    }
    public Float getAvailableMoneyFloat() {
        return Float.parseFloat(availableMoney);
    }

    public String getCbu() {
        return cbu;
    }

    public String getCaption() {
        return caption;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getFullAccountNumber() {
        return fullAccountNumber;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }


    public boolean isFavouriteAccount() {
        return favorite;
    }

    public String getAmmountFormatted() {
        // availableMoney must parse as a double, so it has to be set first; a null value throws
        // NullPointerException.
        return AmmountUtils.getAmmountFormatted(Double.parseDouble(getAvailableMoney()));
    }

    public String getSubtitle() {
            return getCaption();
    }

    public String getCurency() {
        // Only "ARS", in any letter case, yields "$"; every other code yields "U$D", and a null
        // currency type throws NullPointerException.
        if (getCurrencyType().equalsIgnoreCase("ARS")) {
            return "$";
        }
        return "U$D";
    }
}
