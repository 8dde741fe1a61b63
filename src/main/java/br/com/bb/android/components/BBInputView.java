/*
 * Contract for event-triggering input components that expose a name, a current value and an
 * attachable BBErrorView.
 */
package br.com.bb.android.components;

import br.com.bb.android.components.event.BBEventTrigger;

/********************************************************************************
 * @see {@link BBEventTrigger}
 ********************************************************************************/
public interface BBInputView extends BBEventTrigger {

	public void setErrorView(BBErrorView errorView);

	public BBErrorView getErrorView();

	public String getName();

	public String getValue();
}
