package util.text2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of a value of open length: reads end at the two zero bytes that close it. It keeps two bytes ahead
 * to see them; while a nested value's header is read, the check is off (setEndCheck).
 */
final class BufferedStream extends InputStream {
    private final InputStream in;
    private int first;
    private int second;
    private boolean ended;
    private boolean endCheck = true;

    BufferedStream(InputStream in, int limit) throws IOException {
        this.in = in;
        first = in.read();
        second = in.read();
        if (second < 0) {
            throw new EOFException();
        }
        atEnd();
    }

    void setEndCheck(boolean check) {
        endCheck = check;
        atEnd();
    }

    private boolean atEnd() {
        if (!ended && endCheck && first == 0 && second == 0) {
            ended = true;
            if (in instanceof BufferedStream) {
                ((BufferedStream) in).setEndCheck(true);
            }
        }
        return ended;
    }

    @Override
    public int read() throws IOException {
        if (atEnd()) {
            return -1;
        }
        int next = in.read();
        if (next < 0) {
            throw new EOFException();
        }
        int value = first;
        first = second;
        second = next;
        return value;
    }
}
