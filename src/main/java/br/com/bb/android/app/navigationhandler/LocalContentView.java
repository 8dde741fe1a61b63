/*
 * Wraps an Android View with an identifier given by the caller as LocalContent. It never reports a
 * return action, and geContent returns the view cast to Serializable.
 */
package br.com.bb.android.app.navigationhandler;

import android.view.View;

import java.io.Serializable;

public class LocalContentView implements LocalContent {
    private View mContent;
    private String mIdetinfier;

    public LocalContentView(View content, String identifier) {
        mContent = content;
        mIdetinfier = identifier;
    }

    @Override
    public String getIdentifier() {
        return mIdetinfier;
    }

    @Override
    public Serializable geContent() {
        return (Serializable) mContent;
    }

	@Override
	public String getReturnAction() {
		return null;
	}

	@Override
	public boolean hasReturnAction() {
		return false;
	}
}
