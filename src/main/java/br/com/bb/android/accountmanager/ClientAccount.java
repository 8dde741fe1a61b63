package br.com.bb.android.accountmanager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.accountmanager.exception.AccountManagerException;
import br.com.bb.android.accountmanager.exception.CouldNotDeleteException;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotInsertException;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.SessionClientAccount;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Map;

/**
 * Modelo de dados contendo dados sobre a conta do usuário, somente
 * os dados neceessários para o popular tela de dentro
 * 
 */
public class ClientAccount implements SessionClientAccount, Parcelable {

	private static final String TAG = ClientAccount.class.getName();

	private static final long serialVersionUID = 6056346604479806143L;

	protected Long mIdentifier;
	protected String mAccountNumber;
	protected String mClientBranch;
	protected Integer mHolder;
	protected String mClientImage;
	protected String mClientName = "";
	private Date mLastAccess;
	private String mLastNotificationUpdate;
	private EAccountSegment mClientSegment;

	@JsonProperty("numeroDocumento")
	private String mDocumento;

	@JsonProperty("tipoDocumento")
	private String mTipoDocumento;

	private String mClave;
	// Bundle de endpoints
	@JsonProperty("endpoints")
	private Map<String, String> endpoints;

    protected String mTransferedAccountNumber;
    protected String mTransferedClientBranch;
    protected boolean mBBMessageEnable = false;
    protected TransferedAccount mTransferedAccount;

    public ClientAccount() {
		super();
	}

	public ClientAccount(final SessionClientAccount acc) {
		super();

		mAccountNumber = acc.getAccountNumber();
		mClientBranch = acc.getClientBranch();
		// The holder is copied only from a SegmentedClientAccount whose holder is not -1;
		// otherwise it stays null.
		if (acc instanceof SegmentedClientAccount) {
			if (((SegmentedClientAccount) acc).getHolder() != -1) {
				mHolder = Integer.parseInt(acc.getStringHolder());
			}
		}
		mClientName = acc.getClientName();
		mClientImage = acc.getClientImage();

		// Only the digits of the string id are parsed into the numeric identifier; without digits
		// the identifier stays null.
		final String idDigits = StringUtil.retrieveOnlyNumbers(acc.getStringId());
		if (!StringUtil.isEmptyString(idDigits)) {
			mIdentifier = Long.parseLong(idDigits);
		}
	}

	public ClientAccount(final String clientBranch, final String accountNumber, final String holderStr) {
		mAccountNumber = accountNumber;
		mClientBranch = clientBranch;
		// Non-digit characters are dropped before parsing.
		mHolder = Integer.parseInt(StringUtil.retrieveOnlyNumbers(holderStr));
	}

	public ClientAccount(final String clientBranch, final String clientAccount, final Integer holder) {
		mAccountNumber = clientAccount;
		mClientBranch = clientBranch;
		mHolder = holder;

	}

	public ClientAccount(final EAccountSegment accountSegment) {
		super();
		mClientSegment = accountSegment;
	}

	/**
	 * O id é criado ao criar o item
	 *
	 * @return A identificação qual conta de usuário este item é
	 */
	public long getIdentifierLong() {
		// -1 stands for an identifier not yet assigned.
		if (mIdentifier != null) { return mIdentifier.longValue(); }
		return -1;
	}

	/**
	 * O id é criado ao criar o item
	 *
	 * @return A identificação qual conta de usuário este item é
	 */

	public Long getIdentifier() {
		return mIdentifier;
	}

	/**
	 * @param newId
	 */
	public void setIdentifier(final Long newId) {
		mIdentifier = newId;
	}

	/**
	 * @return Numero da conta
	 */
	@Override
	public String getAccountNumber() {
		return mAccountNumber;
	}

	/**
	 * @return Nome do cliente
	 */
	@Override
	public String getClientName() {
		return mClientName;
	}

	/**
	 * @param newAccountNumber
	 *            Numero da conta
	 */
	public void setAccountNumber(final String newAccountNumber) {
		// Leading zeros are stripped, e.g. "000123" becomes "123". A null argument throws
		// NullPointerException.
		mAccountNumber = newAccountNumber.replaceFirst("^0+", "");
	}

	/**
	 * @param newClientName
	 *            Nome do cliente
	 */
	@Override
	public void setClientName(final String newClientName) {
		mClientName = newClientName;
	}

	/**
	 * @return Numero da branch ou "Agencia" da conta
	 */
	@Override
	public String getClientBranch() {
		return mClientBranch;
	}

	/**
	 * @param newClientBranch
	 *            Numero da branch ou "Agencia" da conta
	 */
	public void setClientBranch(final String newClientBranch) {
		// Same leading-zero stripping as the account number, e.g. "0042" becomes "42".
		mClientBranch = newClientBranch.replaceFirst("^0+", "");
	}

	/**
	 * @return Qual numero da proposta deste dono
	 */
	public Integer getHolder() {
		// -1 stands for an unset holder.
		return mHolder != null ? mHolder.intValue() : -1;
	}

	/**
	 * @param newHolder
	 *            Qual a proposta deste dono
	 */
	public void setHolder(final Integer newHolder) {
		mHolder = newHolder;
	}

	/**
	 * @param newHolderStr
	 *            Qual a proposta deste dono
	 */
	public void setHolder(final String newHolderStr) {
		// Non-digit characters are dropped before parsing, as in the String constructor.
		mHolder = Integer.parseInt(StringUtil.retrieveOnlyNumbers(newHolderStr));
	}

	/**
	 * @return O endereço para baixar a imagem deste cliente
	 */
	@Override
	public String getClientImage() {
		return mClientImage;
	}

	/**
	 * @param newClientImage
	 *            O endereço para baixar a imagem deste cliente
	 */
	@Override
	public void setClientImage(final String newClientImage) {
		mClientImage = newClientImage;
	}

	public Date getLastAccess() {
		return mLastAccess;
	}

	public void setLastAccess(final Date newLastAccess) {
		mLastAccess = newLastAccess;
	}

	public EAccountSegment getClientSegment() {
		return EAccountSegment.ESTILO;
	}

	public void setClientSegment(final EAccountSegment clientSegment) {
		mClientSegment = clientSegment;
	}

	/**
	 * Salva o cliente
	 *
	 * @param context
	 * @throws AccountManagerException
	 */
	public void saveLogon(final Context context) throws AccountManagerException {
		SqliteClientAccountRepository accountManager = SqliteClientAccountRepository.getSharedInstance(context);
		// A null identifier means the account was never stored, so it is inserted and the returned
		// id is kept; otherwise the stored row is updated.
		if (mIdentifier == null) {
			try {
				mIdentifier = accountManager.insert(this);
			} catch (CouldNotInsertException e) {
				// Only the message and cause of the repository error are carried over, not the
				// repository exception itself.
				throw new AccountManagerException(e.getMessage(), e.getCause());
			}
		} else {
			try {
				accountManager.updateClientAccount(this);
			} catch (CouldNotUpdateException e) {
				throw new AccountManagerException(e.getMessage(), e.getCause());
			}

		}
	}

	public void generateId(final Context context) throws AccountManagerException {
		SqliteClientAccountRepository accountManager = SqliteClientAccountRepository.getSharedInstance(context);

		// Only an account without an identifier gets one; an existing id is never replaced.
		if (mIdentifier == null) {
			// Sorteia ids até encontrar um que ainda não esteja em uso
			try {
				boolean reiterate = true;
				do {
					// Math.random() is in [0, 1), so the draw is 10000..19999, e.g. 0.42 gives
					// 4200 + 10000 = 14200.
					final long rand = (long) (Math.random() * 10000) + 10000L;
					mIdentifier = rand;
					SessionClientAccount account = accountManager.searchWithIdentifier(rand);
					if (account == null) {
						reiterate = false;
					}
				} while (reiterate);
			} catch (CouldNotFindException e) {
				BBLog.e(TAG, "generateId", e);
				mIdentifier = null;
			}
		}
	}

	/**
	 * Remove a conta a associação de cliente com o aplicativo
	 *
	 * @param context
	 * @throws AccountManagerException
	 */
	public void removeLogon(final Context context) throws AccountManagerException {
		SqliteClientAccountRepository accountManager = SqliteClientAccountRepository.getSharedInstance(context);
		try {
			accountManager.delete(this);
		} catch (CouldNotDeleteException e) {
			throw new AccountManagerException(e.getMessage(), e.getCause());
		}
	}

	/**
	 * Faz a atualização da imagem do cliente
	 *
	 * @param clientImage
	 *            Nova imagem
	 * @param context
	 * @throws AccountManagerException
	 */
	public void updateClientImage(final String clientImage, final Context context) throws AccountManagerException {

		// The field changes before the write, so a failed update still leaves the new image on
		// this object.
		mClientImage = clientImage;

		SqliteClientAccountRepository accountManager = SqliteClientAccountRepository.getSharedInstance(context);
		try {
			accountManager.updateClientImage(mIdentifier, clientImage);
		} catch (CouldNotUpdateException e) {
			throw new AccountManagerException(e.getMessage(), e.getCause());
		}

	}

	/**
	 * Fields are set directly, so stored values are not stripped of leading zeros as the setters
	 * would do.
	 */
	public static ClientAccount recostituteLogon(final Long identifier, final String accountNumber, final String clientBranch, final Integer holder, final String clientImage) {
		ClientAccount newAcc = new ClientAccount();
		newAcc.mIdentifier = identifier;
		newAcc.mAccountNumber = accountNumber;
		newAcc.mClientBranch = clientBranch;
		newAcc.mHolder = holder;
		newAcc.mClientImage = clientImage;
		return newAcc;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Accounts are equal by identifier alone or by number, branch and holder alone (see
		// equals), so no field can feed the hash without splitting equal accounts: all hash alike.
		return 1;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ClientAccount [mIdentifier=" + mIdentifier + ", mAccountNumber=" + mAccountNumber + ", mClientBranch=" + mClientBranch + ", mHolder=" + mHolder + "]";
	}

	@Override
	public boolean equals(final Object object) {
		if (object instanceof ClientAccount) {
			final ClientAccount temp = (ClientAccount) object;

			// As vezes apenas as contas possuem id preenchido com os respectivos valores
			if (temp.getIdentifier() != null && getIdentifier() != null && getIdentifier().longValue() == temp.getIdentifier().longValue()) { return true; }

			// Account number and branch are compared ignoring case; two nulls count as equal.
			if (((temp.mAccountNumber == mAccountNumber) || ((temp.mAccountNumber != null) && temp.mAccountNumber.equalsIgnoreCase(mAccountNumber)))
					&& ((temp.mClientBranch == mClientBranch) || ((temp.mClientBranch != null) && temp.mClientBranch.equalsIgnoreCase(mClientBranch))) && (temp.mHolder == mHolder)) { return true; }
		}
		// Without a match on either rule, equality falls back to object identity.
		return super.equals(object);
	}

	@Override
	public int describeContents() {
		// The parcel carries no file descriptors.
		return 0;
	}

	// Criação do parcelable To Bundle

	public ClientAccount(final Parcel in) {
		// The writer sends -1 for a missing identifier or holder; the identifier is mapped back to
		// null, while the holder comes back as -1.
		final long identifier = in.readLong();
		mIdentifier = identifier != -1 ? Long.valueOf(identifier) : null;
		mAccountNumber = in.readString();
		mClientBranch = in.readString();
		mHolder = in.readInt();
		mClientImage = in.readString();
		// The writer turns a null image into "", so an empty image is mapped back to null here.
		if (StringUtil.isEmptyString(mClientImage)) {
			mClientImage = null;
		}
		mClientName = in.readString();
		final long time = in.readLong();
		// Zero marks a missing date on the writing side, so only positive times become a Date.
		if (time > 0) {
			mLastAccess = new Date(time);
		}
		mClientSegment = EAccountSegment.get(in.readInt());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// Field order must match the Parcel constructor exactly. A null identifier or holder goes
		// out as -1, a null date and a null segment as 0, and the null strings are replaced by ""
		// on this object itself before writing.
		dest.writeLong(getIdentifierLong());
		if (mAccountNumber == null) {
			mAccountNumber = "";
		}
		dest.writeString(mAccountNumber);

		if (mClientBranch == null) {
			mClientBranch = "";
		}
		dest.writeString(mClientBranch);
		dest.writeInt(getHolder());
		if (mClientImage == null) {
			mClientImage = "";
		}
		dest.writeString(getClientImage());
		if (mClientName == null) {
			mClientName = "";
		}
		dest.writeString(getClientName());
		if (mLastAccess == null) {
			dest.writeLong(0);
		} else {
			dest.writeLong(mLastAccess.getTime());
		}
		if (mClientSegment == null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(mClientSegment.getTypeCode());
		}
	}

	public String getLastNotificationUpdate() {
		return mLastNotificationUpdate;
	}

	public void setLastNotificationUpdate(final String newLastNotificationUpdate) {
		mLastNotificationUpdate = newLastNotificationUpdate;
	}

	/**
	 * Android rebuilds instances through this field, using the constructor that reads fields in
	 * the order writeToParcel writes them.
	 */
	public static final Creator<ClientAccount> CREATOR = new Creator<ClientAccount>() {
		@Override
		public ClientAccount createFromParcel(final Parcel in) {
			return new ClientAccount(in);
		}

		@Override
		public ClientAccount[] newArray(final int size) {
			return new ClientAccount[size];
		}
	};

	/*
	 * (non-Javadoc)
	 *
	 * @see br.com.bb.android.session.SessionClientAccount#getStringId()
	 */
	@Override
	public String getStringId() {
		// A null identifier gives the text "null".
		return mIdentifier + "";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see br.com.bb.android.session.SessionClientAccount#getStringHolder()
	 */
	@Override
	public String getStringHolder() {
		// A null holder gives the text "null".
		return mHolder + "";
	}

    public boolean isTransferedAccount() {
        // Requires both a transferred account and its own validity check to pass.
        return mTransferedAccount != null && mTransferedAccount.isValid();
    }

    public String getTransferedAccountNumber() {
        // Returns "" rather than null when there is no transferred account.
        return mTransferedAccount == null ? "" : mTransferedAccount.getAccountNumber();
    }

    public String getTransferedClientBranch() {
        return mTransferedAccount == null ? "" : mTransferedAccount.getClientBranch();
    }

	@Override
	public String getDocumento() {
		return this.mDocumento;
	}

	@Override
	public void setDocumento(final String documento) {
		this.mDocumento = documento;
	}

	@Override
	public String getTipoDocumento() {
		return this.mTipoDocumento;
	}

	@Override
	public void setTipoDocumento(final String tipoDocumento) {
		this.mTipoDocumento = tipoDocumento;
	}

	@Override
	public String getClave() {
		return this.mClave;
	}

	@Override
	public void setClave(final String clave) {
		this.mClave = clave;
	}

	public Map<String, String> getEndpoints() {
		return endpoints;
	}

	public void setEndpoints(final Map<String, String> endpoints) {
		this.endpoints = endpoints;
	}
}
