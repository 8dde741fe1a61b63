/*
 * Static helpers for stream handling: null-tolerant close methods that log rather than throw, and
 * a method that loads a whole file into a byte array.
 */
package br.com.bb.android.io.util;

import br.com.bb.android.log.BBLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class IOStreamUtilities {

    public static final String TAG = IOStreamUtilities.class.getSimpleName();

    /**
     * A null stream is ignored, and an IOException from close is logged as a warning through BBLog
     * and not rethrown, so this can sit in a finally block.
     */
    public static void closeOutputStream(OutputStream outputStream){
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            BBLog.w(TAG,"Could not close output stream.", e);
        }
    }

    /**
     * Same null and failure handling as closeOutputStream.
     */
    public static void closeInputStream(InputStream inputStream){
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            BBLog.w(TAG,"Could not close input stream.", e);
        }
    }

    public static void closeInputStreamReader(InputStreamReader inputStreamReader) {
        try {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
        } catch (IOException e) {
            BBLog.w(TAG,"Could not close input stream reader.", e);
        }
    }

    /**
     * Copies the file in chunks of up to 4096 bytes until read returns -1; a 10000-byte file is
     * read as 4096, 4096 and 1808 bytes. Failures while opening or reading propagate as
     * IOException, while failures while closing are ignored.
     */
    public static byte[] read(File file) throws IOException {
        ByteArrayOutputStream ous = null;
        InputStream ios = null;
        try {
            byte[] buffer = new byte[4096];
            ous = new ByteArrayOutputStream();
            ios = new FileInputStream(file);
            int read = 0;
            while ( (read = ios.read(buffer)) != -1 ) {
                ous.write(buffer, 0, read);
            }
        } finally {
            try {
                if ( ous != null )
                    ous.close();
            } catch ( IOException e) {
            }

            try {
                if ( ios != null )
                    ios.close();
            } catch ( IOException e) {
            }
        }
        // Calling toByteArray after close still works, because closing a ByteArrayOutputStream has
        // no effect.
        return ous.toByteArray();
    }

}
