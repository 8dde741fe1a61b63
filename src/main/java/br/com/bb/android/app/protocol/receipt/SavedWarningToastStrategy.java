/*
 * Shows a long toast with the saved-receipt warning, replacing "{0}" with the content URI's path,
 * then returns null so the caller gets no intent to launch.
 */
package br.com.bb.android.app.protocol.receipt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import br.com.bb.android.app.R;

public class SavedWarningToastStrategy implements ShareStrategy {

	@Override
	public Intent share(Context resourceContext, Uri contentDataUri) {
		Toast.makeText(resourceContext, resourceContext.getResources().getString(R.string.app_receipt_saved_warning).replace(
				"{0}",  contentDataUri.getPath()), Toast.LENGTH_LONG).show();
		return null;
	}

}
