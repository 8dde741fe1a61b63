package br.com.bb.android.components;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks every character of a password field with a dot at once (the platform's method shows the last one typed
 * for a moment).
 */
public class BPPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                return '\u2022';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return source.subSequence(start, end).toString().replaceAll("(?s).", "\u2022");
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }
}
