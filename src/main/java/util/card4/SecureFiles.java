/*
 * Stores string values in files under a subdirectory of the app's private files directory, and
 * locates those files by a name built from a package name, a name and a code. The fixed pieces of
 * text, the subdirectory name and the separators inside file names, are rebuilt at run time by
 * decodeChars from the tables that initTables fills. The static initializer therefore runs
 * initTables before any decode. getSecureFile tries an exact file name first and otherwise defers
 * to findSecureFile; writeString and readString then store and load the UTF-8 content of the
 * chosen file. Decoding shares DecodeState and runs under its lock.
 */
package util.card4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import util.secure.codec.DecodeState;
import util.codec3.ByteUtils;

/**
 *
 * SecureFiles 클래스는 보안 파일 관리를 위한 기능을 제공합니다.
 * 보안 파일에 값을 쓰거나, 읽거나, 기존 보안 파일을 찾거나 새 파일의 경로를 만드는 등의 기능을 수행합니다.
 *
 */
public final class SecureFiles {

    // 인코딩된 문자열 데이터 (short 형식)
    public static short[] shortTable;
    // 인코딩된 문자열 데이터 (byte 형식)
    public static byte[] byteTable;
    /**
     * Added to the firstChar argument to give the first decoded character; set by initTables.
     */
    public static int charOffset;
    /**
     * Added to the length argument in decodeChars; a sum of -1 means the string's length is read
     * from the table instead.
     */
    public static int bias;
    /**
     * Added to every index argument before the table is read, both for the stored length and for
     * the first data entry.
     */
    public static int indexBase;

    /**
     * Stepped together with sequenceState: each method adds a fixed step to one counter and stores
     * the result modulo 128 in the other, so after an update both lie in 0..127.
     */
    private static int sequence = 1;

    // 보안 파일 디렉터리 이름
    private static final String secretName;

    private static int sequenceState;

    static {
        // Must run first, because decodeChars reads byteTable, bias, charOffset and indexBase,
        // which are unset until initTables assigns them.
        initTables();
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = -68 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
        int index = -1548533908 - (ViewConfiguration.getTouchSlop() >> 8);
        byte key = (byte) (113 - View.combineMeasuredStates(0, 0));
        short delta = (short) Color.green(0);
        int firstChar = -12506982 - android.os.Process.getGidForName("");
        Object[] decoded = new Object[1];
        // Decodes the subdirectory name into decoded[0]; the five arguments are computed from
        // platform calls rather than written out.
        decodeChars(length, index, key, delta, firstChar, decoded);
        // The decoded text is interned and kept for the life of the class.
        secretName = ((String) decoded[0]).intern();
        int next = sequence + 21;
        sequenceState = next % 128;
        int parity = next % 2;
    }

    /**
     * 주어진 문자열을 UTF-8로 파일에 씁니다. 기존 파일은 먼저 삭제됩니다.
     *
     * @param file    문자열을 저장할 파일
     * @param content 저장할 문자열
     * @throws IOException if the file can't be written; the partly written file is deleted
     */
    public static void writeString(final File file, final String content) throws IOException {
        int nextIn = sequenceState + 17;
        sequence = nextIn % 128;
        int parityIn = nextIn % 2;

        // Removing the old file first means that after a failed write no earlier value remains,
        // because the catch also deletes what was written.
        if (file.exists()) {
            file.delete();
        }

        try (
            OutputStream stream = new FileOutputStream(file)
        ) {
            // UTF-8 matches the charset readString uses, so a value written here reads back
            // unchanged.
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            stream.write(bytes, 0, bytes.length);
            stream.flush();
        } catch (
            IOException e
        ) {
            // The old file is gone already; a partly written file is not left to be read back as
            // the value.
            file.delete();
            // Rethrows after the cleanup so the caller still sees the original failure.
            throw e;
        }

        int nextOut = sequence + 19;
        sequenceState = nextOut % 128;
        int parityOut = nextOut % 2;
    }

    /**
     * 주어진 파일로부터 값을 읽어옵니다.
     *
     * @param file 값을 읽어올 파일
     * @return 파일에서 읽어온 값, 읽기에 실패하면 null
     */
    public static String readString(final File file) {
        // The buffer is sized from the file's length at this moment. A missing file reports length
        // 0, and then opening the FileInputStream throws, which the catch turns into a null
        // result.
        int fileSize = (int) file.length();
        final byte[] data = new byte[fileSize];
        String value = null;
        try {
            try (
                InputStream stream = new FileInputStream(file)
            ) {
                try (
                    InputStream inputStream = new BufferedInputStream(stream)
                ) {
                    inputStream.read(data, 0, fileSize);
                    // Decoded as UTF-8 to match writeString.
                    value = new String(data, StandardCharsets.UTF_8);
                }
                int nextIn = sequenceState + 7;
                int state = sequence = nextIn % 128;
                int parityIn = nextIn % 2;
                int nextOut = state + 43;
                sequenceState = nextOut % 128;
                int parityOut = nextOut % 2;
            }
        } catch (
            IOException ignore
        ) {
        } finally {
            // 읽은 원본 바이트는 메모리에서 지웁니다.
            ByteUtils.wipe(data);
        }
        // Null when opening or reading failed; otherwise the file's text.
        return value;
    }

    /**
     * 주어진 Context와 파일 정보를 이용하여 보안 파일을 찾습니다.
     * 정확한 이름의 파일이 없으면 {@link #findSecureFile}로 찾습니다.
     *
     * @param context  보안 파일을 찾기 위한 Context
     * @param packageName 파일 이름을 만들기 위한 패키지 이름
     * @param name     파일 이름을 만들기 위한 이름
     * @param code     파일 이름을 만들기 위한 코드
     * @return         보안 파일 객체
     */
    public static File getSecureFile(final Context context, final String packageName, final String name, final String code) {
        // The secure subdirectory sits under the app's private files directory; its name comes
        // from decodeChars.
        final File filesDir = context.getFilesDir();
        int dirLength = TextUtils.lastIndexOf("", '0') - 67;
        int dirIndex = -1548533908 - Color.blue(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte dirKey = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 112);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short dirDelta = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int dirFirst = -12506981 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] dirDecoded = new Object[1];
        decodeChars(dirLength, dirIndex, dirKey, dirDelta, dirFirst, dirDecoded);
        File secretFile = new File(filesDir, ((String) dirDecoded[0]).intern());

        // The exact file name is packageName, a decoded separator, name, a second decoded
        // separator and code, in that order.
        StringBuilder builder = new StringBuilder().append(packageName);
        int midLength = -69 - ImageFormat.getBitsPerPixel(0);
        int midIndex = -1548533901 - View.resolveSizeAndState(0, 0, 0);
        byte midKey = (byte) (-65 - TextUtils.getTrimmedLength(""));
        short midDelta = (short) Color.red(0);
        int midFirst = TextUtils.indexOf("", '0', 0, 0) - 12506985;
        Object[] midDecoded = new Object[1];
        decodeChars(midLength, midIndex, midKey, midDelta, midFirst, midDecoded);
        builder.append(((String) midDecoded[0]).intern()).append(name);

        int endLength = -69 - TextUtils.lastIndexOf("", '0', 0, 0);
        int endIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1548533901;
        byte endKey = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 65);
        float minVolume = AudioTrack.getMinVolume();
        short endDelta = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int endFirst = -12506986 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] endDecoded = new Object[1];
        decodeChars(endLength, endIndex, endKey, endDelta, endFirst, endDecoded);
        String fileName = builder.append(((String) endDecoded[0]).intern()).append(code).toString();

        File targetFile = new File(secretFile, fileName);
        // With no file of that exact name, findSecureFile searches for a looser match or supplies
        // a new path, so the returned file may not exist yet.
        if (!targetFile.exists()) {
            File found = findSecureFile(context, packageName, name, code);
            int next = sequence + 19;
            sequenceState = next % 128;
            int parity = next % 2;
            return found;
        }

        int next = sequence + 109;
        sequenceState = next % 128;
        int parity = next % 2;

        // The exact-name file exists, so it is returned without scanning the directory.
        return targetFile;
    }

    /**
     * 보안 디렉터리에서 이름과 코드가 포함된 파일을 찾고, 없으면 새 파일 경로를 돌려줍니다.
     *
     * @param context  보안 파일을 찾기 위한 Context
     * @param packageName 파일 이름을 만들기 위한 패키지 이름
     * @param name     파일 이름을 만들기 위한 이름
     * @param code     파일 이름을 만들기 위한 코드
     * @return         보안 파일 객체
     */
    private static File findSecureFile(final Context context, final String packageName, final String name, final String code) {
        final File filesDir = context.getFilesDir();
        int dirLength = KeyEvent.normalizeMetaState(0) - 68;
        int dirIndex = -1548533908 - (ViewConfiguration.getPressedStateDuration() >> 16);
        byte dirKey = (byte) (View.resolveSizeAndState(0, 0, 0) + 113);
        short dirDelta = (short) Color.alpha(0);
        int dirFirst = -12506981 - Color.alpha(0);
        Object[] dirDecoded = new Object[1];
        decodeChars(dirLength, dirIndex, dirKey, dirDelta, dirFirst, dirDecoded);
        // The subdirectory path is resolved here with its own decodeChars arguments.
        File secretFile = new File(filesDir, ((String) dirDecoded[0]).intern());

        StringBuilder builder = new StringBuilder().append(packageName);
        int midLength = -68 - TextUtils.getOffsetBefore("", 0);
        int midIndex = View.resolveSize(0, 0) - 1548533901;
        long uptimeMillis = SystemClock.uptimeMillis();
        byte midKey = (byte) (-64 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        short midDelta = (short) TextUtils.indexOf("", "", 0);
        int midFirst = -12506986 - Drawable.resolveOpacity(0, 0);
        Object[] midDecoded = new Object[1];
        decodeChars(midLength, midIndex, midKey, midDelta, midFirst, midDecoded);
        builder.append(((String) midDecoded[0]).intern()).append(name);

        int endLength = -68 - KeyEvent.normalizeMetaState(0);
        int endIndex = -1548533901 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte endKey = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 66);
        float pointLength = PointF.length(0.0F, 0.0F);
        short endDelta = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int endFirst = -12506986 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] endDecoded = new Object[1];
        decodeChars(endLength, endIndex, endKey, endDelta, endFirst, endDecoded);
        // filePrefix is the full name, used only when no existing file matches.
        String filePrefix = builder.append(((String) endDecoded[0]).intern()).append(code).toString();

        // listFiles returns null when the directory is missing or unreadable, so that case is
        // treated as an empty directory and a new path is returned.
        File[] fileList = secretFile.listFiles();
        if (fileList == null) {
            fileList = new File[0];
        }
        // Returns the first listed file whose name contains name, a decoded separator and code
        // anywhere in it. listFiles gives no defined order, so when several files match, which one
        // is returned is not fixed.
        for (File childFile : fileList) {
            String childFileName = childFile.getName();
            StringBuilder prefixBuilder = new StringBuilder().append(name);
            float matchPoint = PointF.length(0.0F, 0.0F);
            int matchLength = -68 - (matchPoint > 0.0F ? 1 : matchPoint == 0.0F ? 0 : -1);
            int matchIndex = KeyEvent.getDeadChar(0, 0) - 1548533901;
            byte matchKey = (byte) (-65 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            short matchDelta = (short) (android.os.Process.myTid() >> 22);
            int matchFirst = -12506986 - TextUtils.indexOf("", "", 0, 0);
            Object[] matchDecoded = new Object[1];
            // The separator is decoded again on each iteration, each time under the DecodeState
            // lock.
            decodeChars(matchLength, matchIndex, matchKey, matchDelta, matchFirst, matchDecoded);
            String prefix = prefixBuilder.append(((String) matchDecoded[0]).intern()).append(code).toString();
            if (childFileName.contains(prefix)) {
                int next = sequence + 85;
                sequenceState = next % 128;
                int parity = next % 2;
                return childFile;
            }
        }
        // Nothing matched, so a path is returned without creating the file; writeString creates it
        // when a value is stored.
        File newFile = new File(secretFile, filePrefix);
        int next = sequence + 55;
        sequenceState = next % 128;
        int parity = next % 2;
        return newFile;
    }

    // 인코딩된 테이블에서 문자열을 복원해 out[0]에 넣습니다.
    private static void decodeChars(int length, int index, byte key, short delta, int firstChar, Object[] out) {
        String result;
        // The lock serializes use of the shared DecodeState fields, which each decode overwrites
        // as it runs.
        synchronized (DecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int bias = SecureFiles.bias;
            int count = length + bias;
            int lengthFromTable;
            // A sum of -1 marks a string whose length is stored in the table at indexBase + index
            // rather than passed in.
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] byteTable = SecureFiles.byteTable;
                if (byteTable != null) {
                    count = (byte) (byteTable[indexBase + index] + bias);
                } else {
                    count = (short) (shortTable[indexBase + index] + bias);
                }
            }
            // A count of zero or less leaves the builder empty, so the result is an empty string.
            if (count > 0) {
                // The position starts at the last data entry and walks downward. Count characters
                // need count - 1 entries; when the first entry holds the length, the data begins
                // one slot later, hence the extra 1.
                DecodeState.position = index + count - 2 + indexBase + (lengthFromTable != 0 ? 1 : 0);
                // The first character is not read from the table; it is firstChar + charOffset.
                DecodeState.currentChar = (char) (firstChar + charOffset);
                sb.append(DecodeState.currentChar);
                DecodeState.previousChar = DecodeState.currentChar;
                DecodeState.count = 1;
                while (DecodeState.count < count) {
                    byte[] byteTable = SecureFiles.byteTable;
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState.position--];
                        // Each later character is the previous one plus the table value shifted by
                        // delta and XORed with key, so each entry stores a difference from the
                        // character before it.
                        DecodeState.currentChar = (char) (DecodeState.previousChar + ((byte) (value + delta) ^ key));
                    } else {
                        // When byteTable is null, entries come from shortTable and are combined
                        // the same way at 16-bit width.
                        short value = shortTable[DecodeState.position--];
                        DecodeState.currentChar = (char) (DecodeState.previousChar + ((short) (value + delta) ^ key));
                    }
                    sb.append(DecodeState.currentChar);
                    DecodeState.previousChar = DecodeState.currentChar;
                    DecodeState.count++;
                }
            }
            result = sb.toString();
        }
        // The result is handed back through out[0] after the lock is released.
        out[0] = result;
    }

    /**
     * Called from the static initializer before the first decode. byteTable is assigned here, so
     * decodeChars takes its byte branch.
     */
    static void initTables() {
        charOffset = 12507081;
        bias = 67;
        byteTable = new byte[]{-60, 126, -125, 113, 99, 65, -68, -66};
        indexBase = 1548533908;
    }
}
