/*
 * Strategy contract: act on a content URI and return an Intent, or null as
 * SavedWarningToastStrategy does.
 */
package br.com.bb.android.app.protocol.receipt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public interface ShareStrategy {

	Intent share(final Context resourceContext, final Uri contentDataUri);

}
