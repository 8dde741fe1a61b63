/*
 * Wraps a ScreenFormValidator as an async result whose result object is the validator itself.
 */
package br.com.bb.android.components;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;

public class FormValidationAsyncResult implements AsyncResult {

    private ScreenFormValidator mScreenFormValidator;

    public FormValidationAsyncResult(ScreenFormValidator screenFormValidator) {
        mScreenFormValidator = screenFormValidator;
    }

    @Override
    public boolean containsError() {
        // Signals an error only when the validator and its message list both exist and the list
        // holds at least one message.
        return mScreenFormValidator != null && mScreenFormValidator.getMessageListResult() != null && !mScreenFormValidator.getMessageListResult().isEmpty();
    }

    @Override
    public AsyncError getError() {
        return AsyncError.INVALID_FORM_DATA;
    }

    @Override
    public Object getResult() {
        return mScreenFormValidator;
    }
}
