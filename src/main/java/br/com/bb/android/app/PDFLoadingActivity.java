/*
 * Shows a PDF loading layout and registers itself through
 * PdfReaderActioncallback.setActivityToFinish. On smartphones it also locks itself to portrait
 * orientation.
 */
package br.com.bb.android.app;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import br.com.bb.android.app.pdf.PdfReaderActioncallback;
import br.com.bb.android.utils.AndroidUtil;

public class PDFLoadingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdfloading);
		
		PdfReaderActioncallback.setActivityToFinish(this);
		
		// Avoid orientation changes
		if(AndroidUtil.isSmartphone(this)){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}


}
