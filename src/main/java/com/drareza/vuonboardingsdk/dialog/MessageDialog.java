/*
 * The Builder collects texts and click callbacks. build creates the AlertDialog once, without
 * showing it. show displays that dialog.
 */
package com.drareza.vuonboardingsdk.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The capture screens' question dialog: a title, a message, and a yes and a no answer. */
public class MessageDialog {
    /**
     * Created in build; each show call displays this same dialog.
     */
    private final AlertDialog dialog;

    private MessageDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private String title, message, positiveText, negativeText;
        /**
         * Either may stay null; its button then only closes the dialog, as AlertDialog buttons do
         * by default.
         */
        private Runnable onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setMessage(String message) { this.message = message; return this; }
        public Builder setPositiveText(String positiveText) { this.positiveText = positiveText; return this; }
        public Builder setNegativeText(String negativeText) { this.negativeText = negativeText; return this; }
        /**
         * The button lambdas read these fields when clicked, so a listener set after build still
         * runs.
         */
        public Builder setOnPositiveListener(Runnable onPositive) { this.onPositive = onPositive; return this; }
        public Builder setOnNegativeListener(Runnable onNegative) { this.onNegative = onNegative; return this; }

        /** Not cancelable: the user answers with one of the buttons. */
        public MessageDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, (d, w) -> { if (onPositive != null) onPositive.run(); });
            // Leaving negativeText null gives a dialog with the positive button alone.
            if (negativeText != null)
                builder.setNegativeButton(negativeText, (d, w) -> { if (onNegative != null) onNegative.run(); });
            // create builds the dialog without showing it; showing waits for show.
            return new MessageDialog(builder.create());
        }
    }
}
