/*
 * Drives an undo bar view. showUndoBar stores a message and a Parcelable token, sets the text and
 * makes the bar visible, either at once or with a fade. A press on the bar's button hides the bar
 * and hands the stored token to the UndoListener. The message and token are the shared state: an
 * immediate hide clears them, and the save and restore methods carry them through a Bundle, so a
 * bar that was showing reappears after recreation.
 */
package br.com.bb.android.accountmanager.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import br.com.bb.android.accountmanager.R;

/**
 * Shows and hides the undo bar (the undo_layout view: a message and an undo button) and hands a press of its button,
 * with the token given to showUndoBar, to the UndoListener.
 */
public class UndoBarController {

    public interface UndoListener {
        void onUndo(Parcelable token);
    }

    /**
     * Bundle keys used by onSaveInstanceState and read back by onRestoreInstanceState.
     */
    private static final String KEY_MESSAGE = "undo_message";
    private static final String KEY_TOKEN = "undo_token";

    private final View mBarView;
    private final TextView mMessageView;
    private final UndoListener mUndoListener;
    private Parcelable mUndoToken;
    private CharSequence mUndoMessage;

    public UndoBarController(View undoBarView, UndoListener undoListener) {
        mBarView = undoBarView;
        mUndoListener = undoListener;
        // If the layout lacks undobar_message this is null, and showUndoBar then skips setting the
        // text.
        mMessageView = (TextView) mBarView.findViewById(R.id.undobar_message);
        View button = mBarView.findViewById(R.id.undobar_button);
        // Without an undobar_button view no click listener is set, and onUndo can never be called.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order matters. hideUndoBar(false) only posts the clearing, so mUndoToken
                    // still holds the token when onUndo reads it on the next line. An immediate
                    // hide here would pass null instead.
                    hideUndoBar(false);
                    mUndoListener.onUndo(mUndoToken);
                }
            });
        }
        // The bar starts gone, fully transparent and with no message or token, whatever the layout
        // declared.
        hideUndoBar(true);
    }

    public void showUndoBar(boolean immediate, CharSequence message, Parcelable undoToken) {
        mUndoToken = undoToken;
        mUndoMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(mUndoMessage);
        }
        // Cancels any running fade first so an earlier animation cannot finish after this call and
        // override the new state.
        mBarView.animate().cancel();
        mBarView.setVisibility(View.VISIBLE);
        if (immediate) {
            mBarView.setAlpha(1);
        } else {
            // Fades from the current alpha, which is 0 after a hide, to 1 over the platform's
            // short animation time. Passing null drops any listener left on the view's shared
            // animator.
            mBarView.animate().alpha(1).setDuration(
                    mBarView.getResources().getInteger(android.R.integer.config_shortAnimTime)).setListener(null);
        }
    }

    public void hideUndoBar(boolean immediate) {
        mBarView.animate().cancel();
        if (immediate) {
            mBarView.setVisibility(View.GONE);
            mBarView.setAlpha(0);
            mUndoMessage = null;
            mUndoToken = null;
        } else {
            // A non-immediate hide has no fade. It defers the immediate hide to the view's message
            // queue, so the token and message survive until that runnable runs.
            mBarView.post(new Runnable() {
                @Override
                public void run() {
                    hideUndoBar(true);
                }
            });
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saves the values even when they are null. The restore step decides whether anything was
        // pending.
        outState.putCharSequence(KEY_MESSAGE, mUndoMessage);
        outState.putParcelable(KEY_TOKEN, mUndoToken);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mUndoMessage = savedInstanceState.getCharSequence(KEY_MESSAGE);
            mUndoToken = savedInstanceState.getParcelable(KEY_TOKEN);
            // The bar comes back only if a token or a non-empty message was saved, so a bar that
            // was hidden at save time stays hidden.
            if (mUndoToken != null || !TextUtils.isEmpty(mUndoMessage)) {
                showUndoBar(true, mUndoMessage, mUndoToken);
            }
        }
    }
}
