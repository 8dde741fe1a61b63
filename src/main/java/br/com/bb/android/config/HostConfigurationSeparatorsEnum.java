/*
 * Separators used in host configuration. toString returns the literal text, for example "://" for
 * PROTOCOL_SEPARATOR, so the constants can be concatenated directly into a host string.
 */
package br.com.bb.android.config;

/**
 * Enumeração dos separadores presentes nas configurações de host.
 * 
 */
public enum HostConfigurationSeparatorsEnum {
	
    PORT_SEPARATOR(":"),
    PATH_SEPARATOR("/"),
    PROTOCOL_SEPARATOR("://");
	
    private String separator;

    private HostConfigurationSeparatorsEnum(String separator) {
        this.separator = separator;
    }

    @Override
    public String toString() {
        return separator;
    }
}
