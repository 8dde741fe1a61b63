/*
 * Spinner input contract: besides the view, input and observable contracts, it takes a data source
 * string, a listener for data source changes, and a focus change validator.
 */
package br.com.bb.android.components;

import br.com.bb.android.components.event.BBEventDataSourceChangeListener;
import br.com.bb.android.components.handler.BBFocusChangeValidator;
import br.com.bb.android.observer.BBObservable;

public interface BBBaseSpinner
    extends BBViewComponent, BBInputView, BBObservable
{
    public void setDataSource(String dataSource);

    public void setDataSourceChangeListener(BBEventDataSourceChangeListener listener);

    public String getDataSource();

    void setBBOnFocusChangeListener(BBFocusChangeValidator validator);

}
