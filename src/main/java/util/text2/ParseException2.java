package util.text2;

import java.io.IOException;

/** A message that does not read as tag-length-value data. */
public class ParseException2 extends IOException {
    public ParseException2(String message) {
        super(message);
    }

    public ParseException2(String message, Throwable cause) {
        super(message, cause);
    }
}
