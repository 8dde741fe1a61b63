/*
 * ByteCopy taking two bytes from index 2 of {1, 2, 3, 4, 5} must give {3, 4}.
 */
package util.keyparams;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ByteCopyTest {

    @Test
    public void copiesTheSliceThatStartsAtTheOffset() {
        assertArrayEquals(new byte[]{3, 4}, new ByteCopy(new byte[]{1, 2, 3, 4, 5}, 2, 2).getData());
    }
}
