/*
 * Holds a component name, an attribute name and an attribute value. Jackson fills them from the
 * JSON keys nomeDoComponente, nomeDoAtributo and valorDoAtributo, and the object can also travel
 * as a Parcelable or through Java serialization. The Parcel constructor reads the three strings in
 * the order writeToParcel writes them, so the two must change together. equals and hashCode use
 * all three fields and treat two nulls as equal.
 */
package br.com.bb.android.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

public class Target implements Parcelable, Serializable {

	private static final long serialVersionUID = -8534004053351141381L;

	/**
	 * Android finds this public static field by the name CREATOR to rebuild instances from a
	 * Parcel and to size arrays of them.
	 */
	public static final Parcelable.Creator<Target> CREATOR = new Parcelable.Creator<Target>() {

        public Target createFromParcel(Parcel in) {
            return new Target(in);
        }

        public Target[] newArray(int size) {
        	return new Target[size];
        }

    };

	@JsonProperty("nomeDoComponente")
	private String mComponentName;

	@JsonProperty("nomeDoAtributo")
	private String mAttributeName;

	@JsonProperty("valorDoAtributo")
	private String mAttributeValue;

	public Target() { }

    /**
     * Reads the component name, then the attribute name, then the attribute value, mirroring
     * writeToParcel; a different order would put values into the wrong fields.
     */
    public Target(Parcel in) {
		mComponentName = in.readString();
		mAttributeName = in.readString();
		mAttributeValue = in.readString();
	}

	public String getComponentName() {
		return mComponentName;
	}

	@JsonSetter("nomeDoComponente")
	public void setComponentName(String componentName) {
		mComponentName = componentName;
	}

	public String getAttributeName() {
		return mAttributeName;
	}

	@JsonSetter("nomeDoAtributo")
	public void setAttributeName(String attributeName) {
		mAttributeName = attributeName;
	}

	public String getAttributeValue() {
		return mAttributeValue;
	}

	@JsonSetter("valorDoAtributo")
	public void setAttributeValue(String attributeValue) {
		mAttributeValue = attributeValue;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mComponentName);
		dest.writeString(mAttributeName);
		dest.writeString(mAttributeValue);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field adds 0, so with all three fields null the result is 31, then 961, then
		// 29791.
		result = prime * result + ((mAttributeName == null) ? 0 : mAttributeName.hashCode());
		result = prime * result + ((mAttributeValue == null) ? 0 : mAttributeValue.hashCode());
		result = prime * result + ((mComponentName == null) ? 0 : mComponentName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Target other = (Target) obj;
		// A null field matches only a null field in the other object; a non-null field is compared
		// with String.equals.
		if (mAttributeName == null) {
			if (other.mAttributeName != null) {
				return false;
			}
		} else if (!mAttributeName.equals(other.mAttributeName)) {
			return false;
		}
		if (mAttributeValue == null) {
			if (other.mAttributeValue != null) {
				return false;
			}
		} else if (!mAttributeValue.equals(other.mAttributeValue)) {
			return false;
		}
		if (mComponentName == null) {
			if (other.mComponentName != null) {
				return false;
			}
		} else if (!mComponentName.equals(other.mComponentName)) {
			return false;
		}
		return true;
	}

}
