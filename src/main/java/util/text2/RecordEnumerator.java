package util.text2;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/** 
 * RecordEnumerator is an Enumeration over the values read from a byte[]
 * through a ReaderUtil.
 */
final class RecordEnumerator implements Enumeration {
    /**
     * Substitution table used by decode()
     */
    public static char[] table = {};

    /**
     * Width of a row in the substitution table
     */
    public static char base = '\u0005';

    /**
     * The source for records
     */
    private ReaderUtil source;

    /**
     * The next record to be returned
     */
    private Object nextValue;

    /** Decodes {@code text} into a string of {@code length} chars and stores it in {@code r[0]}. */
    private static void decode(int length, byte key,
                               String text, Object[] r) {
        char[] chars = (char[]) (text != null ?
                                 text.toCharArray() :
                                 text);
        String result;
        synchronized (util.core.common.CipherState.lock) {
        
            char[] chs = table;
        
            char keyC = base, el = 0x359a;
        
            char[] oChars = new char[length];
        
            int end;
        
            if (length % 2 != 0) {
                end = length - 1;
                oChars[end] = (char)(chars[end] - key);
            }
            else {
                end = length;
            }
        
            if (end > 1) {
            
                for (util.core.common.CipherState.index = 0; util.core.common.CipherState.index < end; util.core.common.CipherState.index += 2) {
                    util.core.common.CipherState.first = chars[util.core.common.CipherState.index];
                    util.core.common.CipherState.second = chars[util.core.common.CipherState.index + 1];
                
                    if (util.core.common.CipherState.first == util.core.common.CipherState.second) {
                        oChars[util.core.common.CipherState.index] = (char)(util.core.common.CipherState.first - key);
                        oChars[util.core.common.CipherState.index + 1] = (char)(util.core.common.CipherState.second - key);
                    }
                    else {
                        util.core.common.CipherState.firstRow = util.core.common.CipherState.first / keyC;
                        util.core.common.CipherState.firstColumn = util.core.common.CipherState.first % keyC;
                        util.core.common.CipherState.secondRow = util.core.common.CipherState.second / keyC;
                        util.core.common.CipherState.secondColumn = util.core.common.CipherState.second % keyC;
                    
                        if (util.core.common.CipherState.firstColumn == util.core.common.CipherState.secondColumn) {
                            util.core.common.CipherState.firstRow = (util.core.common.CipherState.firstRow + keyC - 1) % keyC;
                            util.core.common.CipherState.secondRow = (util.core.common.CipherState.secondRow + keyC - 1) % keyC;
                            int firstIndex = util.core.common.CipherState.firstRow * keyC + util.core.common.CipherState.firstColumn;
                            int secondIndex = util.core.common.CipherState.secondRow * keyC + util.core.common.CipherState.secondColumn;
                            oChars[util.core.common.CipherState.index] = chs[firstIndex];
                            oChars[util.core.common.CipherState.index + 1] = chs[secondIndex];
                        }
                        else if (util.core.common.CipherState.firstRow == util.core.common.CipherState.secondRow) {
                            util.core.common.CipherState.firstColumn = (util.core.common.CipherState.firstColumn + keyC - 1) % keyC;
                            util.core.common.CipherState.secondColumn = (util.core.common.CipherState.secondColumn + keyC - 1) % keyC;
                            int firstIndex = util.core.common.CipherState.firstRow * keyC + util.core.common.CipherState.firstColumn;
                            int secondIndex = util.core.common.CipherState.secondRow * keyC + util.core.common.CipherState.secondColumn;
                        
                            oChars[util.core.common.CipherState.index] = chs[firstIndex];
                            oChars[util.core.common.CipherState.index + 1] = chs[secondIndex];
                        }
                        else {
                            int firstIndex = util.core.common.CipherState.firstRow * keyC + util.core.common.CipherState.secondColumn;
                            int secondIndex = util.core.common.CipherState.secondRow * keyC + util.core.common.CipherState.firstColumn;
                        
                            oChars[util.core.common.CipherState.index] = chs[firstIndex];
                            oChars[util.core.common.CipherState.index + 1] = chs[secondIndex];
                        }
                    }
                }
            }
        
            for (int i = 0; i < length; i++) {
                oChars[i] ^= el;
            }
            result = new String(oChars);
        }
        r[0] = result;
    }



    /**
     * Constructs the RecordEnumerator so that it returns records from the
     * given byte[] representation of records.
     * 
     * @param bytes 
     *            a byte[] representation of records
     */
    public RecordEnumerator(byte[] bytes) {
        /*
         * Create the source for records.
         */
        source = new ReaderUtil(bytes, true);

        /*
         * Determine the first record to be returned.
         */
        nextValue = readNextValue();
    }


    /**
     * Returns the next record to be returned by nextElement(),
     * or null if there isn't one.
     * 
     * @return the next record to be returned by nextElement(),
     *         or null if there isn't one
     */
    private Object readNextValue() {
        try {
            return source.readValue();
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder();
            Object[] r = new Object[1];
            decode(TextUtils.lastIndexOf("", '0', 0, 0) + 29,
                   (byte) (TextUtils.indexOf("", "", 0, 0) + 105),
                   "",
                   r);
            
            throw new RecordException(builder.append(((String) r[0]).intern()).append(e).toString(), e);
        }
    }


    @Override
    public final boolean hasMoreElements() {
        boolean rv;
        if (nextValue != null == true) {
                
        } else {
            
            rv = false;
            return rv;
        }
        rv = true;
        return rv;
    }


    @Override
    public final Object nextElement() {
        Object rv;
        if (nextValue == null != true) {

        } else {
	    
            throw new NoSuchElementException();
        }
        rv = nextValue;
        nextValue = readNextValue();
        return rv;
    }
}
