/*
 * Carries a read code together with the action URL, the parameter name and a parameter map, and
 * can be passed through an Android Parcel.
 */
package br.com.bb.android.protocols;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Retorna o código barras lido e a url de ação caso exista.
 */
public final class ReadBarcode implements Parcelable {

	private String mAction; /** Url de ação caso exista */
	private String mParameterName; /** Nome do parâmetro */
	private String mReadCode; /** Código lido */

	/**
	 * Owned by this object: the constructor copies entries in, and getParameters returns a new
	 * map, so callers never change it directly.
	 */
	private Map<String, String> mParameters = new HashMap<String, String>();

	/**
	 * Reads the fields in the same order writeToParcel writes them. Changing one order without the
	 * other mixes up the fields.
	 */
	public ReadBarcode(Parcel parcel) {
		mAction = parcel.readString();
		mParameterName = parcel.readString();
		mReadCode = parcel.readString();
		parcel.readMap(mParameters, HashMap.class.getClassLoader());
	}

	public ReadBarcode(String action, String parameterName, String codeRead,
			Map<String, String> parameters) {
		mAction = action;
		mParameterName = parameterName;
		mReadCode = codeRead;
		// parameters must not be null. Its entries are copied in.
		mParameters.putAll(parameters);
	}

	public String getAction() {
		return mAction;
	}

	public String getParameterName() {
		return mParameterName;
	}

	public String getReadCode() {
		return mReadCode;
	}

	public Map<String, String> getParameters() {
		return new HashMap<String, String>(mParameters);
	}

	@Override
	public int describeContents() {
		// Returns 0, so the parcel is marked as holding no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mAction);
		dest.writeString(mParameterName);
		dest.writeString(mReadCode);
		dest.writeMap(mParameters);
	}

	/**
	 * Android uses this field to rebuild instances from a Parcel through the parcel constructor.
	 */
	public static final Parcelable.Creator<ReadBarcode> CREATOR = new Parcelable.Creator<ReadBarcode>() {
		public ReadBarcode createFromParcel(Parcel in) {
			return new ReadBarcode(in);
		}

		public ReadBarcode[] newArray(int size) {
			return new ReadBarcode[size];
		}
	};
}
