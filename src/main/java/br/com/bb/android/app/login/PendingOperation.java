/*
 * Holds an action to run after login, optionally tied to an owner account and to a map of string
 * parameters. A caller runs it through executePendingOperation, which checks the owner against the
 * current account and then calls execute. Subclasses override execute but must call the base
 * version, which sets mExecuteCalled and notifies the optional new-account listener; otherwise an
 * IllegalStateException follows. In a Parcel an instance carries only its action, owner and
 * execute flag. Parameters can also arrive as a serialized map held in a byte array, which is read
 * back with only String and java.util map classes allowed.
 */
package br.com.bb.android.app.login;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.Map;

/**
 * Define ações pendentes para o padrão de Observer, que serão chamadas assim que o
 * usuário se logar após selecionar um item de menu que exigia autenticação
 * 
 */
public abstract class PendingOperation implements Serializable, Parcelable {

	private static final long serialVersionUID = -3796918528794111634L;

	/**
	 * Conta dona desta pendingOperation; se estiver preenchida e for diferente da conta
	 * usada para entrar, a operação não é executada
	 */
	private SegmentedClientAccount mOwner;

	/**
	 * Optional; when set, the base execute calls newAccountAdded on it.
	 */
	private NewAccountAddedInPendingOperationListener mNewAccountAddedInPendingOperationListener;
	private Map<String, String> mAditionalParameters;

	public final String mAction;

	/**
	 * Stays null until setSaveUser is called; setSaveFingerprintPassword does the same for the
	 * next field.
	 */
	public Boolean mSaveUser;

	public Boolean mSaveFingerprintPassword;

	/**
	 * Becomes true only inside the base execute; executePendingOperation uses it to check that an
	 * override called super. It travels through the Parcel.
	 */
	private boolean mExecuteCalled;

	/**
	 * Reads fields in the order writeToParcel writes them: action, owner, then a one-element
	 * boolean array. The owner read back is never null, because writeToParcel writes an empty
	 * account in place of null.
	 */
	public PendingOperation(final Parcel parcel) {
		this(parcel.readString(), (SegmentedClientAccount) parcel.readParcelable(SegmentedClientAccount.class.getClassLoader()));
		final boolean[] boolArray = new boolean[1];
		parcel.readBooleanArray(boolArray);
		this.mExecuteCalled = boolArray[0];
	}

	/**
	 * Reads the parcel the same way as the one-argument Parcel constructor. Parameters are not
	 * part of the parcel and must be supplied here.
	 */
	public PendingOperation(final Parcel parcel, Map<String, String> AditionalParameters) {
		this(parcel.readString(), (SegmentedClientAccount) parcel.readParcelable(SegmentedClientAccount.class.getClassLoader()));
		final boolean[] boolArray = new boolean[1];
		parcel.readBooleanArray(boolArray);
		this.mExecuteCalled = boolArray[0];
		this.mAditionalParameters = AditionalParameters;
	}

	public PendingOperation(final String action, final SegmentedClientAccount owner) {
		this.mAction = action;
		this.mExecuteCalled = false;
		this.mOwner = owner;
	}

	/**
	 * @param action
	 *            Constante de identificação da action
	 * */
	public PendingOperation(final String action,
							final NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
		this.mAction = action;
		this.mNewAccountAddedInPendingOperationListener = newAccountAddedInPendingOperationListener;
		this.mExecuteCalled = false;
	}

	/**
	 * @param action
	 *            Constante de identificação da action
	 * @param aditionalParameters
	 *            Parametros necessários, associados a action, para a execução da PendingOperation
	 */
	public PendingOperation(final String action,
							final NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener,
							final Map<String, String> aditionalParameters) {
		this.mAction = action;
		this.mNewAccountAddedInPendingOperationListener = newAccountAddedInPendingOperationListener;
		this.mExecuteCalled = false;
		this.mAditionalParameters = aditionalParameters;
	}

	/**
	 * @param action
	 *            Constante de identificação da action
	 */
	public PendingOperation(final String action) {
		this.mAction = action;
		this.mExecuteCalled = false;
	}

	public void executePendingOperation(final BaseActivity activity,
										final SegmentedClientAccount currentAccount, String currentDocumentType) {
		// Runs when there is no owner, when the owner has no branch, or when the owner has no
		// account number and equals the current account. For example, an owner with both branch
		// and account number filled is never executed here, whatever the current account is.
		if (mOwner == null
				|| StringUtil.isEmptyString(mOwner.getClientBranch())
				|| (StringUtil.isEmptyString(mOwner.getAccountNumber()) && currentAccount
						.equals(mOwner))) {
			execute(activity, currentAccount);
			// An override that did not call super.execute leaves the flag false.
			if (!isExecuteCalled())
				throw new IllegalStateException(
						"PendingOperation#execute must be called from PendingOperation implementation.");
		}
	}

	public abstract boolean isToEnterApplication();

	public void execute(final BaseActivity activity, final SegmentedClientAccount clientAccount) {
		mExecuteCalled = true;
		if (mNewAccountAddedInPendingOperationListener != null) {
			mNewAccountAddedInPendingOperationListener.newAccountAdded();
		}
	}

	public String getAction() {
		return mAction;
	}

	public boolean isExecuteCalled() {
		return this.mExecuteCalled;
	}

	@Override
	public void writeToParcel(final Parcel parcel, int arg1) {
		boolean[] boolArray = {this.mExecuteCalled};
		parcel.writeString(this.mAction);
		if (this.mOwner != null) {
			parcel.writeParcelable(mOwner, 0);
		} else {
			// A null owner is written as an empty account, so the reader always finds a parcelable
			// at this position.
			parcel.writeParcelable(new SegmentedClientAccount(), 0);
		}
		parcel.writeBooleanArray(boolArray);
	}

	public Map<String, String> getAditionalParameters() {
		return mAditionalParameters;
	}

	public void setAditionalParameters(Map<String, String> parameters) {
		this.mAditionalParameters = parameters;
	}

	/**
	 * @param parameters array de bytes com um Map<String, String> serializado
	 *
	 */
	public void setAditionalParameters(Serializable parameters) {
		// Expects a byte array; any other Serializable fails this cast with ClassCastException
		// before the try block is entered.
		byte[] bytes = (byte[]) parameters;
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		try {
			ObjectInput ois = new ObjectInputStream(bais) {
				@Override
				protected Class<?> resolveClass(final ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					final Class<?> resolved = super.resolveClass(desc);
					// Allows only String and map classes from java.util, such as
					// java.util.HashMap. Any other class in the stream, including a custom Map, is
					// rejected with InvalidClassException, which the IOException handler below
					// catches.
					if (resolved != String.class
							&& !(Map.class.isAssignableFrom(resolved)
									&& resolved.getName().startsWith("java.util."))) {
						throw new InvalidClassException(desc.getName(),
								"Tipo não suportado em aditional parameters");
					}
					return resolved;
				}
			};
			Object o = ois.readObject();
			this.mAditionalParameters = new HashMap();
			this.mAditionalParameters = (Map<String, String>) o;

			ois.close();

		}catch (StreamCorruptedException e) {
			// Any stream or class failure leaves the parameters null and only logs a warning;
			// nothing is thrown to the caller.
			this.mAditionalParameters = null;
			BBLog.w("PendingOperation", "Tentando criar aditional parameter com parametros invÃ¡lidos.");
		}catch (IOException | ClassNotFoundException e) {
			this.mAditionalParameters = null;
			BBLog.w("PendingOperation", "Tentando criar aditional parameter com parametros invÃ¡lidos.");
		}
	}

	public void setSaveUser(Boolean saveUser){
		this.mSaveUser = saveUser;
	}

	public void setSaveFingerprintPassword(Boolean saveFingerprintPassword){
		this.mSaveFingerprintPassword = saveFingerprintPassword;
	}
}
