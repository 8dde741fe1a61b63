package util.wallet.helper;

/** The token service's base URL as the wallet layer joins paths to it. */
public final class UrlHelper {
    private UrlHelper() {
    }

    /** The URL trimmed and without trailing slashes; null stays null. */
    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String normalized = url.trim();
        while (normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }
}
