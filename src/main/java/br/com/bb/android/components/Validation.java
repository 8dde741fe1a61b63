/*
 * Holds a validator expression and a required message, and the no-argument constructor leaves both
 * null. When a Validation is attached, ScreenFormValidator's required-value handling prefers this
 * message over the parsed component's own.
 */
package br.com.bb.android.components;

public class Validation {
    private String mValidatorExpression;
    private String mRequiredMessage;

    public Validation() {
        mValidatorExpression = null;
        mRequiredMessage = null;
    }

    public Validation(String aValidationExpression, String aRequiredMessage) {
        mValidatorExpression = aValidationExpression;
        setRequiredMessage(aRequiredMessage);
    }

    public String getValidatorExpression() {
        return (mValidatorExpression);
    }

    public void setValidatorExpression(String aValidatorExpression) {
        mValidatorExpression = aValidatorExpression;
    }

    public String getRequiredMessage() {
        return (mRequiredMessage);
    }

    public void setRequiredMessage(String aRequiredMessage) {
        mRequiredMessage = aRequiredMessage;
    }
}
