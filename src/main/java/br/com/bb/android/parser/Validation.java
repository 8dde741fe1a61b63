/*
 * Stores the fields Jackson reads from the JSON keys componenteDaCondicao, condicao, mensagem,
 * operador and obrigatorio. These are a condition component name, a condition, a message, an
 * Operator and a required flag. Nothing here evaluates them; the class only holds them and is
 * Serializable so it can be passed whole.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

public class Validation implements Serializable {

	private static final long serialVersionUID = -5475382352275035357L;

	@JsonProperty("componenteDaCondicao")
	private String mConditionComponent;

	@JsonProperty("condicao")
	private String mCondition;

	@JsonProperty("mensagem")
	private String mMessage;

	@JsonProperty("operador")
	private Operator mOperator;

	/**
	 * A primitive boolean, so it is false when the JSON leaves out obrigatorio.
	 */
	@JsonProperty("obrigatorio")
	private boolean mRequired;

	public String getConditionComponent() {
		return mConditionComponent;
	}

	@JsonSetter("componenteDaCondicao")
	public void setConditionComponent(String conditionComponent) {
		mConditionComponent = conditionComponent;
	}

	public String getCondition() {
		return mCondition;
	}

	@JsonSetter("condicao")
	public void setCondition(String condition) {
		mCondition = condition;
	}

	public String getMessage() {
		return mMessage;
	}

	@JsonSetter("mensagem")
	public void setMessage(String message) {
		mMessage = message;
	}

	public Operator getOperator() {
		return mOperator;
	}

	@JsonSetter("operador")
	public void setOperator(Operator operator) {
		mOperator = operator;
	}

	public boolean isRequired() {
		return mRequired;
	}

	@JsonSetter("obrigatorio")
	public void setRequired(boolean required) {
		mRequired = required;
	}

}
