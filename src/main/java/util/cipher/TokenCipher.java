package util.cipher;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Rastgele bayt üretimi, bayt dizilerinin XOR ile birleştirilmesi ve gömülü metinlerin çözülmesi için yardımcı sınıf.
 */
public final class TokenCipher {
    /**
     * Rastgele sayı üreteci sınıfının adını oluşturmak için kullanılan kodlanmış baytlar.
     */
    public static byte[] classNameData;

    public static int initCode;

    private static int lastState;
    private static int pendingState;

    /**
     * Gömülü metinleri çözmede kullanılan anahtar tablosu.
     */
    private static int[] keyTable;

    static {
        initTables();
        lastState = 0;
        pendingState = 1;
        keyTable = new int[] { };
    }

    /**
     * Verilen diziyi, adı {@link #classNameData} içinden çözülen {@link SecureRandom} sınıfıyla rastgele baytlarla doldurur.
     * Dizi null ise hiçbir şey yapmaz.
     *
     * @param target Rastgele baytlarla doldurulacak dizi.
     */
    public static void fillRandomBytes(byte[] target) {
        int q = pendingState;
        int state = ((q & 59) + (q | 59)) % 128;
        lastState = state;
        if (target == null) {
            pendingState = ((state & 123) + (state | 123)) % 128;
            return;
        }
        Random random;
        try {
            byte[] data = classNameData;
            byte seed = data[12];
            int length = seed * 2 + 26;
            int index = 3 - seed * 3;
            int offset = 106 - seed * 3;
            byte[] buf = new byte[length];
            if (data == null) {
                offset = index + offset - 3;
            }
            int i = 0;
            while (true) {
                buf[i] = (byte) (offset);
                i++;
                if (i == length) {
                    break;
                }
                index++;
                offset += data[index] - 3;
            }
            random = (SecureRandom) Class.forName(new String(buf, 0)).getDeclaredConstructor().newInstance();
        } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(error);
        }
        random.nextBytes(target);
        pendingState = (lastState + 51) % 128;
    }

    /**
     * Giriş dizisinin boş veya yalnızca sıfır baytlardan oluşup oluşmadığını denetler.
     *
     * @param value kontrol edilecek dizi
     * @return dizi null, boş ya da tamamen sıfır ise true, aksi hâlde false
     */
    private static boolean isValidInput(byte[] value) {
        int q = pendingState;
        int state = ((q & 71) + (q | 71)) % 128;
        lastState = state;
        boolean invalid = false;
        check: {
            if (value != null) {
                pendingState = (((state | 80) << 1) - (state ^ 80) - 0 - 1) % 128;
                if (value.length != 0) {
                    int next = (state ^ 61) + ((state & 61) << 1);
                    pendingState = next % 128;
                    if (next % 2 == 0) {
                        isAllZero(value);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!isAllZero(value)) {
                        q = pendingState;
                        lastState = (((q | 45) << 1) - (q ^ 45)) % 128;
                        break check;
                    }
                }
            }
            q = pendingState;
            lastState = ((q & 51) + (q | 51)) % 128;
            invalid = true;
        }
        q = lastState;
        pendingState = ((q & 49) + (q | 49)) % 128;
        return invalid;
    }

    /**
     * Dizinin tüm baytlarının sıfır olup olmadığını kontrol eder.
     *
     * @param value incelenecek dizi
     * @return tüm baytlar <code>0x00</code> ise true
     */
    private static boolean isAllZero(final byte[] value) {
        int q = lastState;
        pendingState = ((((q ^ 13) | (q & 13)) << 1) - ((q | 13) & ~(q & 13))) % 128;
        int length = value.length;
        boolean allZero = true;
        for (int i = 0; i < length;) {
            int step = lastState + 71 - 1;
            int state = (((step | -1) << 1) - ~step) % 128;
            pendingState = state;
            if (value[i] != 0) {
                lastState = ((state & 113) + (state | 113)) % 128;
                lastState = ((state ^ 123) + ((state & 123) << 1)) % 128;
                allZero = false;
            }
            int shifted = (i & ~115) + (i | ~115);
            i = (shifted ^ 117) + ((shifted & 117) << 1);
            lastState = ((state ^ 119) + ((state & 119) << 1)) % 128;
        }
        q = lastState;
        pendingState = ((q ^ 65) + ((q & 65) << 1)) % 128;
        return allZero;
    }

    /**
     * İki diziyi XOR ile birleştirir. Her iki giriş de aynı uzunluğa sahip olmalıdır. Girdinin geçerliliği için {@link #isValidInput(byte[])} kontrolü uygulanır.
     *
     * @param a ilk dizi
     * @param b ikinci dizi (aynı uzunlukta olmalı)
     * @return a ve b dizilerinin bit bazında XOR sonucu
     * @throws IllegalArgumentException girdiler boş/sıfır ise ya da uzunluklar farklıysa
     */
    public static byte[] xorBytes(byte[] a, byte[] b) throws IllegalArgumentException {
        int q = lastState + 57;
        pendingState = q % 128;
        if (!isValidInput(a)) {
            q = lastState;
            int shifted = ((q | 72) << 1) - (q ^ 72);
            pendingState = (~shifted + ((shifted & ~0) << 1)) % 128;
            if (!isValidInput(b)) {
                if (a.length != b.length) {
                    throw new IllegalArgumentException(unpackString(new int[] { }, 20).intern());
                }
                int length = a.length;
                byte[] out = new byte[length];
                q = pendingState;
                lastState = (((q | 43) << 1) - (q ^ 43)) % 128;
                for (int i = 0; i < length;) {
                    q = lastState;
                    int mixed = ((q | 68) << 1) - (q ^ 68) - 1;
                    pendingState = mixed % 128;
                    if (mixed % 2 == 0) {
                        byte x = a[i];
                        byte y = b[i];
                        out[i] = (byte) ((x | y) & ~(x & y));
                        i -= 71;
                        int back = i - 1 - 1;
                        i = (back & 127) + (back | 127);
                    } else {
                        byte x = a[i];
                        byte y = b[i];
                        out[i] = (byte) (((x & (y & 0 | ~y) & ~0) | ((x | 0xFFFFFFFF) & ~(x & ~0) & y)));
                        int ahead = (i & 3) + (i | 3);
                        i = ahead - 1 - 1;
                    }
                    pendingState = ((q ^ 117) + ((q & 117) << 1)) % 128;
                }
                q = lastState;
                int tail = (q ^ 121) + ((q & 121) << 1);
                pendingState = tail % 128;
                if (tail % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return out;
            }
        }
        throw new IllegalArgumentException(unpackString(new int[] { }, 28).intern());
    }

    /**
     * Gömülü int dizisini {@link #keyTable} ile çözer ve ilk {@code length} karakterden oluşan metni döndürür.
     *
     * @param keyStream şifreli int dizisi
     * @param length döndürülecek metnin uzunluğu
     * @return çözülmüş metin
     */
    private static String unpackString(int[] keyStream, int length) {
        int q = lastState + 57;
        pendingState = q % 128;
        char[] out;
        char[] temp;
        int[] keys;
        int i;
        if (q % 2 == 0) {
            out = new char[4];
            temp = new char[keyStream.length / 0];
            keys = keyTable.clone();
            i = 1;
        } else {
            out = new char[4];
            temp = new char[keyStream.length << 1];
            keys = keyTable.clone();
            i = 0;
        }
        for (; i < keyStream.length; i += 2) {
            int first = keyStream[i];
            char high0 = out[0] = (char) (first >> 16);
            char low0 = out[1] = (char) first;
            int second = keyStream[i + 1];
            char high1 = out[2] = (char) (second >> 16);
            char low1 = out[3] = (char) second;
            int left = (high0 << 16) + low0;
            int right = (high1 << 16) + low1;

            KeySchedule.reverse(keys);
            for (int round = 0; round < 16; round++) {
                int mixed = left ^ keys[round];
                SubstitutionBoxes tables = SubstitutionBoxes.shared;
                left = (tables.boxes[0][mixed >>> 24] + tables.boxes[1][mixed >>> 16 & 0xff]
                        ^ tables.boxes[2][mixed >>> 8 & 0xff])
                        + tables.boxes[3][mixed & 0xff] ^ right;
                right = mixed;
            }
            int outRight = keys[16] ^ left;
            int outLeft = right ^ keys[17];

            out[0] = (char) (outLeft >>> 16);
            out[1] = (char) outLeft;
            out[2] = (char) (outRight >>> 16);
            out[3] = (char) outRight;
            KeySchedule.reverse(keys);

            temp[i << 1] = out[0];
            temp[(i << 1) + 1] = out[1];
            temp[(i << 1) + 2] = out[2];
            temp[(i << 1) + 3] = out[3];
        }
        String result = new String(temp, 0, length);
        q = lastState + 53;
        pendingState = q % 128;
        if (q % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    static void initTables() {
        classNameData = new byte[] { };
        initCode = (6 * 9);
    }

    /**
     * Denetimli istisnaları bildirmeden yeniden fırlatır.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
