/*
 * A pending operation that, when run after a login step, creates an application session from the
 * given client account and opens IngresoProvisoriaCrearClaveActivity. It reports that it does not
 * enter the application.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

public class OlvideUsuarioYaGenereClavePendingOperation extends PendingOperation {
	
	private static final long serialVersionUID = -6693128194299328433L;

	public OlvideUsuarioYaGenereClavePendingOperation(String description) {
		super(description);
	}
	
	@Override
	public boolean isToEnterApplication() {
		return false;
	}


	@Override
	public void executePendingOperation(BaseActivity context, SegmentedClientAccount esta, String adhesionCanal){
		// The session is created before the next screen starts, so that screen can use it.
		ApplicationSession.createASession(esta);
		Intent intent = new Intent(context, IngresoProvisoriaCrearClaveActivity.class);
		context.startActivity(intent);
	}

	/**
	 * No special parcel contents, so 0 is returned.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
