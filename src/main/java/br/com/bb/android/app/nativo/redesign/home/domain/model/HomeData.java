/*
 * Gathers a customer's accounts, advance accounts, debit cards, credit cards, a single-product
 * flag and an optional ServicePayment into one Parcelable. Callers fill it by adding to the lists
 * the getters return, since no list setters exist. writeToParcel writes the four lists, the flag
 * and the payment in one order, and readFromParcel and the Parcel constructor read them back in
 * that same order, each list element being rebuilt through the class loader of its declared type.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeData implements Parcelable {

    /**
     * None of the four lists is ever null after either constructor or readFromParcel; they start
     * empty.
     */
    private ArrayList<Account> accounts;
    private ArrayList<Account> advanceAccounts;
    private ArrayList<DebitCard> debitCards;
    private ArrayList<CreditCard> creditCards;
    /**
     * Defaults to false, and servicePayment to null, until the setters are called.
     */
    private boolean esMonoproducto;
    private ServicePayment servicePayment;

    public HomeData() {
        accounts = new ArrayList<>();
        advanceAccounts = new ArrayList<>();
        debitCards = new ArrayList<>();
        creditCards = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so additions by the caller change this object and what
     * writeToParcel writes.
     */
    public ArrayList<Account> getAccounts() {
        return accounts;
    }

    public ArrayList<Account> getAdvanceAccounts() {
        return advanceAccounts;
    }

    public ArrayList<DebitCard> getDebitCards() {
        return debitCards;
    }

    public ArrayList<CreditCard> getCreditCards() {
        return creditCards;
    }

    /**
     * Reads the same field as isEsMonoproducto, so the two getters always agree.
     */
    public boolean isMonoProduct() {
        return esMonoproducto;
    }

    public void setMonoProduct(boolean esMonoproducto) {
        this.esMonoproducto = esMonoproducto;
    }

    public boolean isEsMonoproducto() {
        return esMonoproducto;
    }

    public ServicePayment getServicePayment() {
        return servicePayment;
    }

    public void setServicePayment(ServicePayment servicePayment) {
        this.servicePayment = servicePayment;
    }

    @Override
    public String toString() {
        return "HomeData{" +
                "accounts=" + accounts +
                ", advanceAccounts=" + advanceAccounts +
                ", debitCards=" + debitCards +
                ", creditCards=" + creditCards +
                ", esMonoproducto=" + esMonoproducto +
                ", servicePayment=" + servicePayment +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeList writes each element with writeValue, so every element must be a type
        // Parcel can write, which for these models means Parcelable.
        dest.writeList(this.accounts);
        dest.writeList(this.advanceAccounts);
        dest.writeList(this.debitCards);
        dest.writeList(this.creditCards);
        // The boolean travels as one byte, 1 or 0; the readers treat any nonzero byte as true.
        dest.writeByte(this.esMonoproducto ? (byte) 1 : (byte) 0);
        // A null servicePayment is written as a null marker and readParcelable returns null for
        // it, so the optional field survives the round trip.
        dest.writeParcelable(this.servicePayment, flags);
    }

    /**
     * New lists replace the old ones, so a list obtained from a getter before this call no longer
     * reflects this object afterwards.
     */
    public void readFromParcel(Parcel source) {
        this.accounts = new ArrayList<Account>();
        source.readList(this.accounts, Account.class.getClassLoader());
        this.advanceAccounts = new ArrayList<Account>();
        source.readList(this.advanceAccounts, Account.class.getClassLoader());
        this.debitCards = new ArrayList<DebitCard>();
        source.readList(this.debitCards, DebitCard.class.getClassLoader());
        this.creditCards = new ArrayList<CreditCard>();
        source.readList(this.creditCards, CreditCard.class.getClassLoader());
        this.esMonoproducto = source.readByte() != 0;
        this.servicePayment = source.readParcelable(ServicePayment.class.getClassLoader());
    }

    /**
     * Mirrors readFromParcel step for step; both must follow writeToParcel's order of four lists,
     * flag byte and payment.
     */
    protected HomeData(Parcel in) {
        this.accounts = new ArrayList<Account>();
        in.readList(this.accounts, Account.class.getClassLoader());
        this.advanceAccounts = new ArrayList<Account>();
        in.readList(this.advanceAccounts, Account.class.getClassLoader());
        this.debitCards = new ArrayList<DebitCard>();
        in.readList(this.debitCards, DebitCard.class.getClassLoader());
        this.creditCards = new ArrayList<CreditCard>();
        in.readList(this.creditCards, CreditCard.class.getClassLoader());
        this.esMonoproducto = in.readByte() != 0;
        this.servicePayment = in.readParcelable(ServicePayment.class.getClassLoader());
    }

    public static final Creator<HomeData> CREATOR = new Creator<HomeData>() {
        @Override
        public HomeData createFromParcel(Parcel source) {
            return new HomeData(source);
        }

        @Override
        public HomeData[] newArray(int size) {
            return new HomeData[size];
        }
    };
}
