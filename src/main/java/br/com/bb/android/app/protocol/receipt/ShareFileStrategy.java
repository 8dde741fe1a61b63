/*
 * Ignores the receipt and any file. executeAction passes the context to
 * AndroidUtil.shareComprobanteRegistry and returns null, so the caller gets no intent, and setFile
 * does nothing.
 */
package br.com.bb.android.app.protocol.receipt;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.download.FileDownload;
import br.com.bb.android.utils.AndroidUtil;

public class ShareFileStrategy implements FileActionStrategy {

        @Override
        public Intent executeAction(Context resourceContext, Receipt receipt) {
            AndroidUtil.shareComprobanteRegistry(resourceContext);
            return null;
        }

        @Override
        public void setFile(FileDownload fileDownload) {

        }

    }
