// Stand-in for the push SDK's text attribute (no registry serves the SDK).
package co.ralbevio.mobile.push.sdk.api.attribute;

public class StringAttribute extends Attribute {

    private final String value;

    public StringAttribute(String key, String value) {
        super(key);
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getType() {
        return "string";
    }
}
