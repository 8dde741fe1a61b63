/*
 * Inserts dashes into a field as digits are typed, aiming for two digits, dash, eight digits,
 * dash, one digit, and enables the button only when the text has that shape with one of the listed
 * prefixes. beforeTextChanged notes whether the character before the edit is a dash;
 * afterTextChanged reformats with formatCuit, which reads that note, then validates the result and
 * closes the keyboard on a full match.
 */
package br.com.bb.android.app.nativo.core.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextWatcherCuitCuilFormatter implements TextWatcher{

    private static final String DELIMITER = "-";
    private final Button button;
    private final TextInputEditText textInputEditText;
    private boolean mShouldDeleteSpace;
    private final Activity activity;

    public TextWatcherCuitCuilFormatter(Activity activity, Button bt, TextInputEditText textInputEditText) {
        this.button = bt;
        this.textInputEditText = textInputEditText;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (start > 0) {
            // Left unchanged for edits at position 0.
            mShouldDeleteSpace = DELIMITER.equals(s.subSequence(start - 1, start).toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to do here
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!StringUtil.isEmptyString(StringUtil.trim(s.toString()))) {
            // Detached during the replace, which would otherwise call this watcher again.
            textInputEditText.removeTextChangedListener(this);
            try {
                String formattedCuit = formatCuit(s.toString());
                s.replace(0, s.length(), formattedCuit);
                Pattern pattern = Pattern.compile("^(20|23|27|30|33)-[0-9]{8}-[0-9]$");
                Matcher matcher = pattern.matcher(formattedCuit);
                boolean match = matcher.matches();
                button.setEnabled(match);
                if (match) {
                    AndroidUtil.closeKeyboard(activity);
                }
                if (mShouldDeleteSpace) {
                    mShouldDeleteSpace = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            textInputEditText.addTextChangedListener(this);
        } else {
            button.setEnabled(false);
        }
    }

    public String formatCuit(CharSequence cs) {
        StringBuilder builder = new StringBuilder();
        // Lengths 3 and 12 put a dash before the last character, so 201 becomes 20-1 and
        // 20-123456789 becomes 20-12345678-9; with the flag set the last character is dropped
        // instead.
        if (cs.length() == 3 || cs.length() == 12) {
            if (!mShouldDeleteSpace) {
                builder.append(cs.subSequence(0, cs.length() - 1) + DELIMITER + cs.charAt(cs.length() - 1));
            } else {
                builder.append(cs.subSequence(0, cs.length() - 1));
            }
        } else if (cs.length() == 11 && !cs.toString().contains("-")) {
            String formatted = cs.toString().replaceFirst("(\\d{2})(\\d{8})(\\d)", "$1-$2-$3");
            builder.append(formatted, 0, formatted.length());
        } else {
            builder.append(cs);
        }
        return builder.toString();
    }
}
