package util.text2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** How many bytes a stream can hold at most, so that no length read from it asks for more. */
final class StreamGuard {
    private StreamGuard() {
    }

    static int findLimit(InputStream in) {
        if (in instanceof ByteSource) {
            return ((ByteSource) in).remaining();
        }
        if (in instanceof ByteArrayInputStream) {
            return ((ByteArrayInputStream) in).available();
        }
        long memory = Runtime.getRuntime().maxMemory();
        return memory > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) memory;
    }
}
