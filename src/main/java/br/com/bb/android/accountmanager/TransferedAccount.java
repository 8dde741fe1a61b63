/*
 * Carries an account's branch and account number between Android components as a Parcel, through
 * Java serialization, and to or from JSON under the names dependenciaOrigem and
 * numeroContratoOrigem.
 */
package br.com.bb.android.accountmanager;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TransferedAccount implements Parcelable, Serializable {
 
    private static final long serialVersionUID = 1L;
    
    protected String mClientBranch;
    protected String mAccountNumber;
    
    public TransferedAccount() {
    }
    
    /**
     * Reads the branch first and then the account number, the same order writeToParcel writes
     * them; changing either order would swap the two values.
     */
    public TransferedAccount(Parcel in) {
        mClientBranch = in.readString();
        mAccountNumber = in.readString();
    }
    
    public boolean isValid() {
        // Valid only when both the account number and the branch are non-empty as judged by
        // StringUtil.isEmptyString.
        boolean result = StringUtil.isEmptyString(mAccountNumber) || StringUtil.isEmptyString(mClientBranch);
        return !result;
    }
    
    /**
     * @param accountNumber the accountNumber to set
     */
    @JsonProperty("numeroContratoOrigem")
    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    /**
     * @param clientBranch the clientBranch to set
     */
    @JsonProperty("dependenciaOrigem")
    public void setClientBranch(String clientBranch) {
        this.mClientBranch = clientBranch;
    }

   
    /**
     * @return the accountNumber
     */
    @JsonProperty("numeroContratoOrigem")
    public String getAccountNumber() {
        return mAccountNumber;
    }

    /**
     * @return the clientBranch
     */
    @JsonProperty("dependenciaOrigem")
    public String getClientBranch() {
        return mClientBranch;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only two strings and no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<TransferedAccount> CREATOR = new Creator<TransferedAccount>() {
        @Override
        public TransferedAccount createFromParcel(Parcel in) {
            return new TransferedAccount(in);
        }
        
        @Override
        public TransferedAccount[] newArray(int size) {
            return new TransferedAccount[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mClientBranch);
        dest.writeString(mAccountNumber);
    }
    
}
