package br.com.bb.android.components.factory;

/**
 * One option of an inline spinner: its key (the option's value sent to the server) and the value shown.
 */
public class OptionListItem {

    private final String mKey;
    private final String mValue;

    public OptionListItem(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
