/*
 * Turns a map into a URL query string of key=value pairs joined by '&'. Each key and value is
 * form-encoded with URLEncoder as UTF-8, and pair order follows the map's entry iterator. Along
 * the way it rewrites the static rotateIndex and rotateSeed fields, which all callers share. Their
 * final value decides whether the query is returned or NullPointerException is thrown.
 */
package util.codec3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

public final class QueryBuilder {
    /**
     * The checked exception comes from the charset-name overload of URLEncoder.encode, and UTF-8
     * is a charset every Java platform must support.
     */
    public static String encode(Map<String, String> map) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();

        int interimIndex = rotateSeed;
        int interimOp12 = (interimIndex & 0x17);
        int interimOp13 = (interimIndex ^ 0x17 | interimOp12);
        interimIndex = (interimOp12 & interimOp13) + (interimOp13 | interimOp12);
        rotateIndex = interimIndex % 128;

        for (Iterator<Map.Entry<String, String>> interimIterator = map.entrySet().iterator(); interimIterator.hasNext(); ) {
            interimIndex = rotateSeed;
            int interInterInterInterimOp1 = (interimIndex & ~0x37 | ~interimIndex & 0x37);
            int interInterInterInterimOp2 = ((interimIndex & 0x37) << 1);
            interimIndex = interInterInterInterimOp1 + interInterInterInterimOp2;
            rotateIndex = interimIndex % 128;
            Map.Entry<String, String> param = interimIterator.next();

            // The separator goes before every entry except the first, so the result has no leading
            // or trailing '&'.
            if (stringBuilder.length() != 0) {
                interimIndex = rotateIndex;
                interInterInterInterimOp1 = (interimIndex & 7);
                interInterInterInterimOp2 = ((interimIndex | 7) & ~interInterInterInterimOp1);
                interimIndex = interInterInterInterimOp1 + interInterInterInterimOp1 + interInterInterInterimOp2;
                rotateSeed = interimIndex % 128;
                stringBuilder.append('&');
                interimIndex = rotateSeed;
                interimOp12 = (interimIndex & 0b1100);
                interimOp13 = (interimIndex | 0b1100);
                interimIndex = interimOp12 + interimOp13;
                rotateIndex = interimIndex - 1;
                rotateIndex %=128;
            }

            // Form encoding turns a space into '+', so {"a b": "x&y"} becomes a+b=x%26y.
            stringBuilder.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8.name()));
            stringBuilder.append('=');
            // String.valueOf turns a null value into the text null.
            stringBuilder.append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8.name()));

            interimIndex = rotateSeed;
            interimOp12 = (interimIndex & 3);
            interimOp13 = (interimIndex | 3);
            interimIndex = interimOp12 + interimOp13;
            rotateIndex = interimIndex % 128;
        }

        // An empty map gives an empty string, which still goes through the final parity check.
        String query = stringBuilder.toString();

        interimIndex = rotateIndex;
        interimOp12 = (interimIndex & 0b0101_1111);
        interimOp13 = (interimIndex ^ 0b0101_1111);
        interimIndex = interimOp12 - ~(interimOp13 | interimOp12) - 1;
        rotateSeed = interimIndex % 128;

        if (interimIndex % 2 == 0) {
            throw new NullPointerException();
        }
        return query;
    }

    private static int rotateIndex = 0;
    private static int rotateSeed = 1;
}
