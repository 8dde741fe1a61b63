package br.com.bb.android.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Representação de um evento e seus dados em uma aplicação
 */
public class Event implements Parcelable, Serializable {

	/**
	 * Fixed so Java serialization compatibility depends on this value rather than on the one
	 * computed from the class shape.
	 */
	private static final long serialVersionUID = -73971389816677428L;

	@JsonProperty("componenteDaCondicao")
	private String mConditionComponent;

	@JsonProperty("atributoDaCondicao")
	private String mConditionAttribute;

	@JsonProperty("condicao")
	private String mCondition;

	@JsonProperty("alvos")
	private List<Target> mTargets;

	public Event() {
	}

	/**
	 * Reads in the exact order writeToParcel writes: three strings, then the typed target list.
	 */
	public Event(Parcel in) {
		mConditionComponent = in.readString();
		mConditionAttribute = in.readString();
		mCondition = in.readString();
		
		// In a new instance mTargets is always null here, so the list is created before
		// readTypedList fills it.
		if (mTargets == null) {
			mTargets = new ArrayList<Target>();
		}
		
		in.readTypedList(mTargets, Target.CREATOR);
	}

	/**
	 * Obtém o identificador do componente que engatilhará
	 * o evento disparado
	 * 
	 * @return String com identificador do campo, se houver
	 */
	public String getConditionComponent() {
		return mConditionComponent;
	}

	/**
	 * Define o identificador do componente que engatilhará
	 * o evento disparado
	 * 
	 * @param conditionComponent
	 *            String com identificador do componente
	 */
	@JsonSetter("componenteDaCondicao")
	public void setConditionComponent(String conditionComponent) {
		mConditionComponent = conditionComponent;
	}

	/**
	 * Obtém o identificador do atributo do campo que engatilhará
	 * o evento disparado
	 * 
	 * @return String com identificador do atributo
	 */
	public String getConditionAttribute() {
		return mConditionAttribute;
	}

	/**
	 * Define o identificador do atributo do campo que engatilhará
	 * o evento disparado
	 * 
	 * @param conditionAttribute
	 *            String com identificador do atributo
	 */
	@JsonSetter("atributoDaCondicao")
	public void setConditionAttribute(String conditionAttribute) {
		mConditionAttribute = conditionAttribute;
	}

	/**
	 * Obtém o identificador da condição do campo que engatilhará o evento
	 * disparado
	 * 
	 * @return String com identificador da condição
	 */
	public String getCondition() {
		return mCondition;
	}

	/**
	 * Define o identificador da condição do campo que engatilhará o evento
	 * disparado
	 * 
	 * @param condition
	 *            String com identificador da condição
	 */
	@JsonSetter("condicao")
	public void setCondition(String condition) {
		mCondition = condition;
	}

	/**
	 * Obtém a lista de alvos que serão afetados pelo evento disparado em uma
	 * aplicação
	 * 
	 * @return List<Target> de alvos
	 */
	public List<Target> getTargets() {
		return mTargets;
	}

	/**
	 * Define a lista de alvos que serão afetados pelo evento disparado em uma
	 * aplicação
	 * 
	 * @param targets
	 *            List<Target> de alvos
	 */
	@JsonSetter("alvos")
	public void setTargets(List<Target> targets) {
		mTargets = targets;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(mConditionComponent);
		parcel.writeString(mConditionAttribute);
		parcel.writeString(mCondition);
		
		// A null target list is replaced by an empty one before writing. This changes the instance
		// itself, and both it and the parceled copy then hold an empty list rather than null.
		if (mTargets == null) {
			mTargets = new ArrayList<Target>();
		}
		
		// Mesmo formato lido por readTypedList no construtor
		parcel.writeTypedList(mTargets);
	}

	/**
	 * Rebuilds an Event through the Parcel constructor, whose read order must match writeToParcel.
	 */
	public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {

		@Override
		public Event createFromParcel(Parcel source) {
			return new Event(source);
		}

		@Override
		public Event[] newArray(int size) {
			return new Event[size];
		}

	};

	/**
	 * Uses the same four fields as equals, so equal events always hash alike. The target list
	 * hashes its elements in order.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((mCondition == null) ? 0 : mCondition.hashCode());
		result = prime
				* result
				+ ((mConditionAttribute == null) ? 0 : mConditionAttribute
						.hashCode());
		result = prime
				* result
				+ ((mConditionComponent == null) ? 0 : mConditionComponent
						.hashCode());
		result = prime * result
				+ ((mTargets == null) ? 0 : mTargets.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals an Event.
		if (getClass() != obj.getClass())
			return false;
		Event other = (Event) obj;
		if (mCondition == null) {
			if (other.mCondition != null)
				return false;
		} else if (!mCondition.equals(other.mCondition))
			return false;
		if (mConditionAttribute == null) {
			if (other.mConditionAttribute != null)
				return false;
		} else if (!mConditionAttribute.equals(other.mConditionAttribute))
			return false;
		if (mConditionComponent == null) {
			if (other.mConditionComponent != null)
				return false;
		} else if (!mConditionComponent.equals(other.mConditionComponent))
			return false;
		// A null target list differs from an empty one, so an event compared before and after
		// writeToParcel may stop being equal.
		if (mTargets == null) {
			if (other.mTargets != null)
				return false;
		} else if (!mTargets.equals(other.mTargets))
			return false;
		return true;
	}

}
