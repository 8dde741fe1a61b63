package util.text2;

import java.io.IOException;

/** Anything that stands for one encoded value: read gives the value itself. */
public interface FieldReader {
    WireValue read() throws IOException;
}
