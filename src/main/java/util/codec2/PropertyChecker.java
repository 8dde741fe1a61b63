/*
 * Reports whether a named setting is switched on. checkProperty asks getProperty for a value and
 * passes it to isValidToken. getProperty tries the security property, then this thread's override
 * map, then the system property, and keeps the first non-null value. An AccessControlException
 * from the lookup becomes false instead of propagating. The static ints stateA and stateB are
 * rewritten modulo 128 as the methods run, and their parity picks between some branches.
 */
package util.codec2;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Map;

public final class PropertyChecker {
    private static int stateA;
    private static int stateB;
    /**
     * Holds an optional per-thread Map from property name to String; a thread that never set one
     * gets null from get, and the override step is skipped.
     */
    private static final ThreadLocal localOverrides;

    static {
        stateB = 1;
        localOverrides = new ThreadLocal();
        int state = stateA;
        int step = (state ^ 0x7d) + ((state & 0x7d) << 1);
        stateB = step % 128;
        int parity = step % 2;
    }

    // Security property first, then the thread's overrides, then the system property
    private static String getProperty(final String name) {
        // Running the lookup inside doPrivileged limits the permission check to this class's own
        // protection domain, so callers lacking property permissions can still query.
        String propertyValue = (String) AccessController.doPrivileged(new PrivilegedAction() {
            private static int stateA;
            private static int stateB = 1;

            @Override
            public final Object run() {
                int stepA = stateA + 82 - 1;
                stateB = stepA % 128;
                int parityA = stepA % 2;
                String property = Security.getProperty(name);
                int state = stateA;
                int stepB = (state ^ 0x77) + ((state & 0x77) << 1);
                stateB = stepB % 128;
                int parityB = stepB % 2;
                return property;
            }
        });
        // A non-null security property is returned directly at the end of the method, so it wins
        // over both the thread overrides and the system property.
        if (propertyValue == null) {
            Map map = (Map) localOverrides.get();
            if (map != null) {
                int hash = stateB;
                int stateLocal3 = (hash & 0x4d) + (hash | 0x4d);
                stateA = stateLocal3 % 128;
                if (stateLocal3 % 2 != 0) {
                    String value = (String) map.get(name);
                    ((PropertyChecker) null).baseHashCode();
                    throw null;
                }
                // A non-null override is returned at once; a missing key or a null value falls
                // through to the system property lookup below.
                String value = (String) map.get(name);
                if (value != null) {
                    int guard = stateB;
                    int stateLocal4 = guard + 86 - 1;
                    stateA = stateLocal4 % 128;
                    int guardMod = stateLocal4 % 2;
                    int stateLocal2 = (guard & 0x2b) + (guard | 0x2b);
                    stateA = stateLocal2 % 128;
                    int tail = stateLocal2 % 2;
                    return value;
                }
            }

            // The system property is also read under doPrivileged, and its result, possibly null,
            // is returned unchanged.
            propertyValue = (String) AccessController.doPrivileged(new PrivilegedAction() {
                private static int stateA;
                private static int stateB = 1;

                @Override
                public final Object run() {
                    int state = stateB;
                    int stateLocal5 = (state & 0x77) + (state | 0x77);
                    stateA = stateLocal5 % 128;
                    if (stateLocal5 % 2 != 0) {
                        return System.getProperty(name);
                    }
                    return System.getProperty(name);
                }
            });
            int afterState = stateA;
            int tail2 = (afterState & 0x11) + (afterState | 0x11);
            stateB = tail2 % 128;
            int tailParity = tail2 % 2;
            return propertyValue;
        }
        int found = stateA + 30 - 1;
        stateB = found % 128;
        int foundParity = found % 2;
        return propertyValue;
    }

    /**
     * A missing property ends as false through isValidToken's null check, and a security refusal
     * in either privileged lookup ends as false through the catch.
     */
    public static boolean checkProperty(String name) {
        int stateLocal5 = stateB + 36 - 1;
        stateA = stateLocal5 % 128;
        int predicate = stateLocal5 % 2 == 0 ? 0 : 1;
        try {
            if (predicate != 0) {
                return isValidToken(getProperty(name));
            } else {
                return isValidToken(getProperty(name));
            }
        } catch (AccessControlException e) {
            return false;
        }
    }

    // Matches the value against "true", ignoring letter case
    private static boolean isValidToken(String token) {
        int stateTemp = stateB;
        int stateLocal6 = (stateTemp & 0x21) + (stateTemp | 0x21);
        stateA = stateLocal6 % 128;
        int slotParity = stateLocal6 % 2;
        // Null or any length other than four skips the character checks entirely, so values like
        // "yes" or "true " never count as on.
        if (token != null && token.length() == 4) {
            // The first character passes as 't' directly; otherwise only 'T' is accepted.
            if (token.charAt(0) != 't') {
                int shifted = stateA + 23;
                stateB = shifted % 128;
                int tail = shifted % 2;
                if (token.charAt(0) != 'T') {
                    return false;
                }
            }

            if (token.charAt(1) != 'r') {
                int shifted = stateA + 75;
                stateB = shifted % 128;
                if (shifted % 2 == 0 ? token.charAt(1) != '%' : token.charAt(1) != 'R') {
                    return false;
                }
            }

            // The third character must be 'u' or 'U', and anything else returns false without
            // looking at the fourth.
            if (token.charAt(2) == 'u' || token.charAt(2) == 'U') {
                if (token.charAt(3) != 'e') {
                    int guardLoop = stateB;
                    int evaluation = ((guardLoop | 0x13) << 1) - (guardLoop ^ 0x13);
                    stateA = evaluation % 128;
                    if (evaluation % 2 == 0 ? token.charAt(3) != 'E' : token.charAt(5) != '@') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        int lastCheck = stateA;
        int recomputed = (lastCheck & 0x53) + (lastCheck | 0x53);
        stateB = recomputed % 128;
        if (recomputed % 2 == 0) {
            ((PropertyChecker) null).baseHashCode();
            throw null;
        }
        return false;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
