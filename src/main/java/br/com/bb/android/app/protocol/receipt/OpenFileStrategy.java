package br.com.bb.android.app.protocol.receipt;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.app.R;
import br.com.bb.android.download.FileDownload;

/**
 * Implementation for opening a file.<br/>
 * <br/>
 * Opens the destination file if one is set, otherwise the file in the temporary folder.
 * <br/>
 */
public class OpenFileStrategy implements FileActionStrategy {

	@Override
	public Intent executeAction(final Context mContext, final Receipt mReceipt) {
		Intent email = new Intent(Intent.ACTION_VIEW);

		if (mReceipt.getmDestinationFileUri() != null){
			email.setDataAndType(mReceipt.getmDestinationFileUri(), mReceipt
					.getReceiptType().getOpenType());
		}else{
			email.setDataAndType(mReceipt.getFileTempUri(), mReceipt
					.getReceiptType().getOpenType());
		}
		// Only builds the chooser intent. The caller must start it.
		return Intent.createChooser(email, mContext.getResources()
				.getString(R.string.app_receipt_select));
	}

	@Override
	public void setFile(FileDownload mFile) {
		
	}

}
