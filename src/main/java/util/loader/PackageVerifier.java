package util.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import util.buffer.CodedException;

/**
 * Written from its two callers: the request flags SafetyNetScanner takes, the config versions that need each
 * channel's options in XmlConfigParser, and the label of an installed package.
 */
final class PackageVerifier {

    /** The request bits a scan takes: stop after the first harmful app (0x100) and the checks (0x7f0000). */
    private static final int KNOWN_FLAGS = 0x100 | 0x7f0000;

    private PackageVerifier() {
    }

    static void checkFlags(final int flags) throws CodedException {
        if (flags == 0 || (flags & ~KNOWN_FLAGS) != 0) {
            throw new CodedException(102, (String) null);
        }
    }

    /** A channel is part of the configuration from the version of its number (1 to 4) on. */
    static boolean matchVersion(final ConfigMap.Channel channel, final String version) throws CodedException {
        try {
            return Integer.parseInt(version.trim()) > channel.ordinal();
        } catch (NumberFormatException | NullPointerException e) {
            throw new CodedException(125, (String) null);
        }
    }

    /** The installed package's label, or null when the package isn't installed. */
    static String readPackageMetadata(final Context context, final String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            final ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
