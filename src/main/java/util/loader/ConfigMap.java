package util.loader;

import java.util.EnumMap;
import java.util.Map;

/** The security configuration that XmlConfigParser reads: the root's three attributes and each channel's options. */
final class ConfigMap {

    enum Attribute { FIRST, SECOND, THIRD }

    enum Channel { FIRST, SECOND, THIRD, FOURTH }

    enum OptionKey { FIRST, SECOND, THIRD }

    private final Map<Attribute, String> attributes = new EnumMap<>(Attribute.class);
    private final Map<Channel, Options> channels = new EnumMap<>(Channel.class);

    String getAttribute(final Attribute attribute) {
        return attributes.get(attribute);
    }

    void setAttribute(final Attribute attribute, final String value) {
        attributes.put(attribute, value);
    }

    void put(final Channel channel, final Options options) {
        channels.put(channel, options);
    }

    /** One channel's key/value entries, grouped by the element that held them. */
    final class Options {
        private final Map<OptionKey, Map<String, String>> values = new EnumMap<>(OptionKey.class);

        void setValues(final OptionKey key, final Map<String, String> entries) {
            values.put(key, entries);
        }
    }
}
