package util.pin;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A field for a PIN: digits only, hidden as typed, limited in length; its content can be compared
 * with another field's, read as bytes and wiped.
 */
public class BaseView extends AppCompatEditText {

    private int pinLength;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public void setInputLimit(int limit) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
    }

    /** Makes the field a hidden number field and empties it. */
    public void initInput() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        wipeContent();
    }

    public int getInputLength() {
        Editable text = getText();
        return text == null ? 0 : text.length();
    }

    public boolean matches(BaseView other) {
        return Arrays.equals(getInputBytes(), other.getInputBytes());
    }

    public byte[] getInputBytes() {
        Editable text = getText();
        return text == null ? new byte[0] : text.toString().getBytes(StandardCharsets.US_ASCII);
    }

    public void wipeContent() {
        Editable text = getText();
        if (text != null) {
            text.clear();
        }
    }
}
