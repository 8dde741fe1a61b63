/*
 * Model of a PJ client login, filled from JSON under the root "login" through Jackson annotations,
 * passed between Android components as a Parcelable, and stored through the PJ repository.
 * saveLogon inserts the login when it has no local identifier and keeps the id the repository
 * returns; otherwise it updates the existing row. removeLogon deletes the row. generateId instead
 * picks a random unused id by querying the individual-account repository. Repository failures are
 * rewrapped as AccountManagerException with the original message and cause.
 */
package br.com.bb.android.accountmanager.pj;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.AccountManagerException;
import br.com.bb.android.accountmanager.exception.CouldNotDeleteException;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotInsertException;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;
import br.com.bb.android.accountmanager.pj.persistence.SqliteClientAccountPJRepository;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.SessionClientAccountPJ;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonRootName("login")
public class ClientAccountPJ implements Serializable, Parcelable, SessionClientAccountPJ {

    public static final String TAG = ClientAccountPJ.class.getSimpleName();

    private static final long serialVersionUID = 8464568757223534358L;

    @JsonProperty("mciPf")
    private long mIdentifierPF;

    @JsonProperty("mciPj")
    private long mIdentifierPJ;

    @JsonProperty("nomeUsuario")
    private String mClientName;

    @JsonProperty("contas")
    private List<SegmentedClientAccount> mAccountNumbers;

    /**
     * Local database id. A null value means the login was never stored, and saveLogon relies on
     * that to choose between insert and update.
     */
    private Long mIdentifier;

    /**
     * Not written to the parcel, so it comes back null after a parcel round trip.
     */
    @JsonProperty("mensagemDeErro")
    private String mErrorMessage;

    private String mJKey;

    public static final Parcelable.Creator<ClientAccountPJ> CREATOR = new Creator<ClientAccountPJ>() {

        @Override
        public ClientAccountPJ createFromParcel(Parcel source) {
            return new ClientAccountPJ(source);
        }

        @Override
        public ClientAccountPJ[] newArray(int size) {
            return new ClientAccountPJ[size];
        }
    };

    public ClientAccountPJ() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: PF id, PJ id, account list,
     * name, jKey. mIdentifier and mErrorMessage are not in the parcel and stay null.
     */
    public ClientAccountPJ(Parcel parcel) {
        mIdentifierPF = parcel.readLong();
        mIdentifierPJ = parcel.readLong();
        if (mAccountNumbers == null) {
            mAccountNumbers = new ArrayList<>();
        }
        mAccountNumbers = parcel.readArrayList(SegmentedClientAccount.class.getClassLoader());
        mClientName = parcel.readString();
        mJKey = parcel.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null list, name and jKey are replaced with empty values before writing, which also changes
     * this object. A login with a null name therefore holds "" afterwards, and the copy rebuilt
     * from the parcel does too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getIdentifierPF());
        dest.writeLong(getIdentifierPJ());
        if (mAccountNumbers == null) {
            mAccountNumbers = new ArrayList<>();
        }
        dest.writeList(mAccountNumbers);
        if (mClientName == null) {
            mClientName = "";
        }
        dest.writeString(getClientName());
        if (mJKey == null) {
            mJKey = "";
        }
        dest.writeString(getJKey());
    }

    /**
     * Both branches rethrow the repository's cause, not the repository exception itself, so
     * callers see the original message and root cause.
     */
    public void saveLogon(Context context) throws AccountManagerException {
        SqliteClientAccountPJRepository repository = SqliteClientAccountPJRepository.getSharedInstance(context);
        if (mIdentifier == null) {
            try {
                mIdentifier = repository.insert(this);
            } catch (CouldNotInsertException e) {
                throw new AccountManagerException(e.getMessage(), e.getCause());
            }
        } else {
            try {
                repository.updateClientAccountPJ(this);
            } catch (CouldNotUpdateException e) {
                throw new AccountManagerException(e.getMessage(), e.getCause());
            }
        }

    }

    public void removeLogon(Context context) throws AccountManagerException {
        SqliteClientAccountPJRepository repository = SqliteClientAccountPJRepository.getSharedInstance(context);
        try {
            // Only -1 counts as failure here; any other count, including 0, returns normally.
            if (repository.delete(this) == -1) {
                throw new AccountManagerException("Could not delete logon", (Throwable) null);
            }
        } catch (CouldNotDeleteException e) {
            throw new AccountManagerException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Does nothing when an identifier is already set. Each candidate is (long)(Math.random() *
     * 10000) + 10000, so it falls in 10000 to 19999; for example, 0.42317 gives 4231 + 10000 =
     * 14231. Uniqueness is checked against SqliteClientAccountRepository, not the PJ repository.
     */
    public void generateId(Context context) throws AccountManagerException {
        SqliteClientAccountRepository repository = SqliteClientAccountRepository.getSharedInstance(context);
        Long aleatory;
        if (mIdentifier == null) {
            try {
                // Pick random identifiers until one is not already in use
                do {
                    aleatory = (long) (Math.random() * 10000) + 10000;
                    mIdentifier = aleatory;
                } while (repository.searchWithIdentifier(mIdentifier) != null);
            } catch (CouldNotFindException e) {
                // If the lookup throws, the unchecked candidate is dropped and no id is assigned.
                BBLog.e(TAG, "generateId", e);
                mIdentifier = null;
            }
        }
    }


    @Override
    public long getIdentifierPF() {
        return mIdentifierPF;
    }

    @Override
    public void setIdentifierPF(long identifierPF) {
        this.mIdentifierPF = identifierPF;
    }

    @Override
    public long getIdentifierPJ() {
        return mIdentifierPJ;
    }

    @Override
    public void setIdentifierPJ(long identifierPJ) {
        this.mIdentifierPJ = identifierPJ;
    }

    @Override
    public String getClientName() {
        return mClientName;
    }

    @Override
    public void setClientName(String clientName) {
        this.mClientName = clientName;
    }

    public List<SegmentedClientAccount> getAccountNumbers() {
        return mAccountNumbers;
    }

    public void setAccountNumbers(List<SegmentedClientAccount> accountNumbers) {
        this.mAccountNumbers = accountNumbers;
    }

    /**
     * Returns -1 as the marker for a login that has not been stored yet.
     */
    public long getIdentifier() {
        if (mIdentifier != null) {
            return mIdentifier;
        } else {
            return -1;
        }
    }

    public void setIdentifier(Long identifier) {
        this.mIdentifier = identifier;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    @Override
    public String getJKey() {
        return mJKey;
    }

    @Override
    public void setJKey(String jKey) {
        this.mJKey = jKey;
    }

    @Override
    public String getStringId() {
        // String.valueOf on a null Long yields the text "null", so an unsaved login gives "null"
        // here, while getIdentifier gives -1.
        return String.valueOf(mIdentifier);
    }

}
