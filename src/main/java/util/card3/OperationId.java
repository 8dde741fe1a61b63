/*
 * Wraps an operation id string and reports every instance as valid, while each getter and check
 * also advances two static counters kept in the range 0 to 127. Loading the class fills the lookup
 * tables, rebuilds one string from them with decode, and stores its interned form in decodedName.
 * decode works on shared static fields of DecodeState, so it runs under that class's lock.
 */
package util.card3;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import util.common.model.NameAlias;
import util.sdk.decode.DecodeState;

public class OperationId implements Validatable{

    @NameAlias(label = "operationId")
    String operationId;

    /**
     * The id is stored as given, with no check, so null or empty ids are accepted.
     */
    public OperationId(String operationId){
        this.operationId = operationId;
    }

    public final String getOperationId() {
        int next = stateValue + 113;
        stateIndex = next % 128;
        return operationId;
    }

    @Override
    public boolean isValid() {
        // Returns true whatever operationId holds, including null; only the static counters
        // change.
        int next = stateValue + 111;
        int index = stateIndex = next % 128;
        int following = index + 117;
        stateValue = following % 128;
        return true;
    }
    public static int charOffset;
    public static int addend;
    public static int indexBase;
    public static short[] shortTable;
    public static byte[] byteTable;

    private static int stateValue = 1;
    private static int stateIndex = 0;

    /** Rebuilds a string from the lookup tables and stores it in stringRef[0]. */
    private static void decode (int stringIndex, int tableIndex, byte initValue, short shortKey,
                                int offset, Object[] stringRef) { String cacheTemp;
        // DecodeState's fields are shared scratch state, so two decodes running at once without
        // this lock would mix their characters.
        synchronized (DecodeState.lock) { StringBuilder decodeStringBuilder = new StringBuilder();
            int length = stringIndex + addend;
            // Only when stringIndex + addend is exactly -1 is the length read from a table; with
            // addend 72, a stringIndex of -73 gives -1.
            int lengthFromTable = length == -1 ? 1 : 0;
            if (lengthFromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[indexBase + tableIndex] + addend);
                } else {
                    length = (short) (shortTable[indexBase + tableIndex] + addend);
                }
            } if (length > 0) {
                // sourceIndex starts at the last table entry of the string and is walked
                // backwards.
                DecodeState.sourceIndex = tableIndex + length - 2 + indexBase + lengthFromTable;
                DecodeState.currentChar = ((char) (offset + charOffset));
                decodeStringBuilder.append(DecodeState.currentChar);
                DecodeState.previousChar = DecodeState.currentChar;
                DecodeState.position = 1;
                while (DecodeState.position < length) {
                    if (byteTable != null) {
                        // Each later character is the previous one plus the table entry, offset by
                        // shortKey and XORed with initValue, so entries hold differences between
                        // characters.
                        DecodeState.currentChar = ((char) (DecodeState.previousChar
                                + ((byte) (byteTable[DecodeState.sourceIndex--] + shortKey) ^ initValue)));
                    } else {
                        DecodeState.currentChar = ((char) (DecodeState.previousChar
                                + ((short) (shortTable[DecodeState.sourceIndex--] + shortKey) ^ initValue)));
                    }
                    decodeStringBuilder.append(DecodeState.currentChar);
                    DecodeState.previousChar = DecodeState.currentChar;
                    DecodeState.position++; } }
            cacheTemp = decodeStringBuilder.toString(); }
        // The result goes back through the array because Java has no out parameters.
        stringRef[0] = cacheTemp; }
    private static final String decodedName;
    static {
        // Must run first, because decode reads the tables and fields it sets.
        initTables();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] result = new Object[1];
        // The first argument depends on the sign of the elapsed CPU time, so it picks a table-read
        // length or a fixed one.
        decode(-72 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                TextUtils.getCapsMode("", 0, 0) + 395423480,
                (byte) TextUtils.indexOf("", ""),
                (short) (79 - ExpandableListView.getPackedPositionChild(0L)),
                TextUtils.getOffsetAfter("", 0) + 1846421549,
                result);
        decodedName = ((String) result[0]).intern();
        int next = stateIndex + 19;
        stateValue = next % 128;
    }

    static void initTables () {
        charOffset = -1846421438;
        addend = 72;
        byteTable = new byte[]{
                -61, -53, -117, -81, -74, -91, -61, -97, -67, -91, -79,
        };
        indexBase = -395423480;
    }

}
