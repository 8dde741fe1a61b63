/*
 * Checks that SecureFiles.writeString throws IOException when the target file's parent directory
 * does not exist.
 */
package util.card4;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureFilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileThatCantBeWrittenIsReported() {
        // The "missing" folder is never created under the temporary root, so the write has no
        // directory to go into.
        File file = new File(new File(folder.getRoot(), "missing"), "value");
        assertThrows(IOException.class, () -> SecureFiles.writeString(file, "value"));
    }
}
