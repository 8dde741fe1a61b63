/*
 * Reacts to DownloadManager completion broadcasts by opening a share chooser for the finished
 * file, but only while AndroidUtil reports that a share-receipt registry flag is set. It looks up
 * the download by the id in the intent extras and checks its status. It then shares the file's
 * content URI with a MIME type derived from the download title. The flag is reset after every
 * completion the receiver handles, whether or not sharing started.
 */
package br.com.bb.android.app.nativo.core.components;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ShareCompat;

import br.com.bb.android.utils.AndroidUtil;

public class ShareBroadcatsReceiver extends BroadcastReceiver {
    /**
     * Holds the fully qualified class name, which equals compares against.
     */
    protected static String TAG = "br.com.bb.android.app.nativo.core.components.ShareBroadcatsReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            String action = intent.getAction();
            Bundle extras = intent.getExtras();

            // Any other action, or a completion while the flag is not set, is ignored and leaves
            // the flag as it is.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action) && AndroidUtil.isShareComprobanteRegistry(context)) {
                DownloadManager.Query q = new DownloadManager.Query();
                long downloadId = extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                q.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
                // A query filtered to a single id yields at most one row.
                Cursor c = mgr.query(q);
                 if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // Failed or pending downloads skip sharing but still close the cursor and
                    // reset the flag.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // start share intent
                        String title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                        Uri downloadUri = mgr.getUriForDownloadedFile(downloadId);
                        Log.e("URIDW",downloadUri.getPath());
                        // The title serves as the file name from which the MIME type is inferred,
                        // and the chooser is launched from the receiver's context.
                        new ShareCompat.IntentBuilder(context)
                                .setType(AndroidUtil.getMimeFromFileName(title))
                                .setChooserTitle("Compartir: ")
                                .setStream(downloadUri)
                                .startChooser();
                    }
                }
                c.close();

                // Clearing the flag means later completions are ignored until it is set again.
                AndroidUtil.resetShareComprobanteRegistry(context);
            }
        }

        @Override
        public boolean equals(Object obj) {
            // Returns true for any ShareBroadcatsReceiver whose runtime class name matches TAG,
            // which holds for this class itself but not for its subclasses.
            return obj instanceof ShareBroadcatsReceiver && obj.getClass().getName().contentEquals(TAG);
        }

}
