/*
 * Receives the broadcast that carries a scanned PDF barcode, reads the code from the intent extras
 * under a key taken from the app parameters, and hands it to a new PdfReaderActioncallback, which
 * opens a screen and broadcasts the code again.
 */
package br.com.bb.android.app.pdf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.bb.android.app.AppParam;
import br.com.bb.android.config.AppParamsConfig;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * BroadcastReceiver chamado após a leitura do PDF
 */
public class PDFReceiver extends BroadcastReceiver {

    private static final String TAG = PDFReceiver.class.getSimpleName();

    private final ReentrantReadWriteLock mReentrantReadWriteLock = new ReentrantReadWriteLock();

    @Override
    public void onReceive(final Context context, final Intent intentFromPDFReader) {
        // The write lock is held for the whole handoff and released in finally, so an exception
        // while reading the extras still unlocks it.
        mReentrantReadWriteLock.writeLock().lock();
        String string = "";
        try {
            // Falls back to an empty string when the extra is absent.
            string = intentFromPDFReader.getExtras().getString(AppParamsConfig.getInstance().getParam(AppParam.PARAM_READ_PDF_BAR_CODE.toString()), "");
            new PdfReaderActioncallback().onFinishread(context,string);
        } finally {
            mReentrantReadWriteLock.writeLock().unlock();
        }
    }
}
