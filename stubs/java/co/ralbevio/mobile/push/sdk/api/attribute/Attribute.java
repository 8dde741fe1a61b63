// Stand-in for the push SDK's user attribute (no registry serves the SDK): a named value.
package co.ralbevio.mobile.push.sdk.api.attribute;

public abstract class Attribute {

    private final String key;

    protected Attribute(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public abstract Object getValue();

    public abstract String getType();

    @Override
    public String toString() {
        return key + "=" + getValue();
    }
}
