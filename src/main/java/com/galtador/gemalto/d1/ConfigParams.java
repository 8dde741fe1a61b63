/*
 * Static factories that produce D1Params for a card client or a core-only client. Both build a
 * CardRequestParams tagged with a D1Params.Type. Each factory checks its onUpgrade string; if the
 * check fails, it throws IllegalArgumentException with a message that decodeBlock builds from a
 * slice of encodedChars. The clientSeed and constantsSeed counters are stepped on each call, and
 * each update is kept below 128.
 */
package com.galtador.gemalto.d1;

import android.app.Activity;
import android.text.TextUtils;

import com.galtador.gemalto.d1.card.OEMPayType;

import util.crypto.CardLimits;
import util.sdk.core.task.CardRequestParams;

/**
 * Factory class for objects subclassing D1Params.
 */
public final class ConfigParams {
    /**
     * Only static factories, so instances are never needed.
     */
    private ConfigParams() {
        // no instances..
    }


    /**
     * Builds the parameter object for a card-enabled D1 Client.
     *
     * @throws IllegalArgumentException if oemType is SAMSUNG_PAY and onUpgrade is empty.
     */
    public static D1Params buildConfigCard(final Activity activity,
                                           final OEMPayType oemType,
                                           final String onUpgrade,
                                           final String androidWalletAccountId){

        int seed = clientSeed + 101;
        constantsSeed = seed % 128;
        validation: {
            if (seed % 2 != 0) {
                int unreachable = 76 / 0;
                // Only the special-cased OEM pay type requires onUpgrade; every other type skips
                // the emptiness check.
                if (oemType != OEMPayType.SAMSUNG_PAY) {
                    break validation;
                }
            } else if (oemType != OEMPayType.SAMSUNG_PAY) {
                break validation;
            }
            // TextUtils.isEmpty treats both null and "" as empty, so either one raises the
            // exception.
            if (TextUtils.isEmpty(onUpgrade)) {
                int[] params = {};
                Object[] result = new Object[1];
                decodeBlock(params, true,
                        "",
                        result);
                String message = ((String) result[0]).intern();
                throw new IllegalArgumentException(message);
            }
        }

        CardRequestParams cardRequestParams;
        // Built as a CARD-type request. The activity and OEM type are stored for every type.
        cardRequestParams = new CardRequestParams(D1Params.Type.CARD);
        cardRequestParams.setActivity(activity);
        cardRequestParams.setOemPayType(oemType);
        // onUpgrade is stored only for the special-cased type and ignored for others, even when it
        // is non-empty.
        if (oemType == OEMPayType.SAMSUNG_PAY) {
            int nextSeed = constantsSeed + 103;
            clientSeed = nextSeed % 128;
            int parity = nextSeed % 2;
            cardRequestParams.setOnUpgrade(onUpgrade);
            int checkSeed = clientSeed + 71;
            constantsSeed = checkSeed % 128;
            int checkParity = checkSeed % 2;
        }

        // Stored for every OEM type without a check, so a null account id passes straight through.
        cardRequestParams.setVisaClientAppId(androidWalletAccountId);

        return cardRequestParams;
    }

    /**
     * Builds the parameter object for a core-only D1 Client.
     *
     * @throws IllegalArgumentException if onUpgrade is empty.
     */
    public static D1Params buildConfigCore(String onUpgrade) {

        int seed = clientSeed + 41;
        constantsSeed = seed % 128;
        int parity = seed % 2;
        // A non-empty onUpgrade becomes the core value of a CORE-type request. Null or "" falls
        // through to the exception.
        if (!TextUtils.isEmpty(onUpgrade)) {
            CardRequestParams cardRequestParams;
            cardRequestParams = new CardRequestParams(D1Params.Type.CORE);
            cardRequestParams.setCoreValue(onUpgrade);
            int nextSeed = constantsSeed + 3;
            clientSeed = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return cardRequestParams;
        }
        int[] params = {};
        Object[] result = new Object[1];
        decodeBlock(params, false,
                "",
                result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Shared source text. decodeBlock copies params[1] chars starting at index params[0] and
     * leaves this array unchanged.
     */
    public static char[] encodedChars = {};

    private static int clientSeed = 1;
    private static int constantsSeed;

    // Decodes an obfuscated string: unmasks, rotates, optionally reverses and shifts a slice of encodedChars.
    private static void decodeBlock(int[] params, boolean reverse, String mask, Object[] out) {
        // params holds offset, length, shift and rotation in that order. The copied slice is
        // unmasked, rotated, optionally reversed and shifted, in that order, and the result is
        // returned in out[0].
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String decoded;
            // CardLimits.index is a static loop counter, so the lock keeps concurrent decodes from
            // sharing it.
            synchronized (CardLimits.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    CardLimits.index = 0;
                    char previous = '\0';
                    while (CardLimits.index < length) {
                        if (maskBytes[CardLimits.index] == 1) {
                            // Each output char equals twice the input plus the mask bit, minus the
                            // previous output. For chars {3,5} and mask bits {1,0}: 6+1-0 = 7,
                            // then 10-7 = 3.
                            unmasked[CardLimits.index] = (char) ((chars[CardLimits.index] << 1) + 1 - previous);
                        } else {
                            unmasked[CardLimits.index] = (char) ((chars[CardLimits.index] << 1) - previous);
                        }
                        previous = unmasked[CardLimits.index];
                        CardLimits.index++;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation. For "abcde" with rotation 2, split is 3: "ab" moves to
                // the end, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                if (reverse) {
                    char[] reversed = new char[length];
                    CardLimits.index = 0;
                    while (CardLimits.index < length) {
                        reversed[CardLimits.index] = chars[length - CardLimits.index - 1];
                        CardLimits.index++;
                    }
                    chars = reversed;
                }

                // Subtracts shift from every char; a shift of 1 turns 'b' into 'a'.
                if (shift > 0) {
                    CardLimits.index = 0;
                    while (CardLimits.index < length) {
                        chars[CardLimits.index] = (char) (chars[CardLimits.index] - params[2]);
                        CardLimits.index++;
                    }
                }

                decoded = new String(chars);
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // return type exists only so callers can write "throw rethrow(...)"; the method never
        // returns.
        throw (T) thrown;
    }


}
