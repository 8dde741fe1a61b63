/*
 * Parses a Colombian document record with Utils.parseDocument and checks that no line captured by
 * Robolectric's ShadowLog contains the digits 12345678 taken from the raw record.
 */
package com.drareza.vuonboardingsdk;

import static org.junit.Assert.assertFalse;

import com.drareza.vuonboardingsdk.document.model.Document;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void aColombianDocumentIsNotWrittenToTheLog() {
        String raw = "0012345678PEREZGOMEZJUANCARLOS0M19850315O+";
        Utils.parseDocument(new Document(raw), Constants.Countries.COLOMBIA, RuntimeEnvironment.getApplication());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("12345678"));
        }
    }
}
