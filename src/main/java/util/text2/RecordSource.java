package util.text2;

import java.io.IOException;

/**
 * Provides an interface for a sequential source of records.
 */
public interface RecordSource {
    /**
     * Reads the next value from the source.
     * 
     * @return the next value
     * 
     * @throws IOException
     *            if the next value cannot be read
     */
    public WireValue nextRecord() throws IOException;
}
