/*
 * Applies a new profile image and display name carried in the action's query string. With a valid
 * session, the values are written to the logged-in account and saved to the local SQLite account
 * repository. The hosting activity, if it is a BaseFragmentContainerActivity, is then told to
 * refresh its profile view.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

public class UpdateProfileProtocolHandler<T, A extends Activity> implements ProtocolHandler<T, A> {

	@Override
	public void handle(Context ctx, ActionCallback<T, A> defaultHandler,
			String action, Map<String, String> parameters,
			SessionAccounts logonClientAccount) {
		
		// Values are taken by position, not by key. The action needs a '?' and at least two
		// '&'-separated key=value pairs, or an ArrayIndexOutOfBoundsException is thrown. For
		// "x?img=abc&name=Ana" the image is "abc" and the name "Ana".
		String queryParams = action.split("\\?")[1];
		String mBase64Image = queryParams.split("\\&")[0].split("\\=")[1];
		String mNameArtifical = queryParams.split("\\&")[1].split("\\=")[1];
		
		SqliteClientAccountRepository localClientAccountRepository = SqliteClientAccountRepository.getSharedInstance(ctx);
		// With no valid session nothing is stored, yet the activity below is still updated with
		// the parsed values.
		if(ApplicationSession.isValid()){
			try {
				ApplicationSession.getInstance().getLoggedClientAccount().setClientImage(mBase64Image);
				ApplicationSession.getInstance().getLoggedClientAccount().setClientName(mNameArtifical);
				
				// A CouldNotUpdateException from this save is logged and swallowed, so the
				// on-screen profile still changes.
				localClientAccountRepository.updateClientAccount((ClientAccount)ApplicationSession.getInstance().getLoggedClientAccount());
				
			}catch (NumberFormatException e) {
				BBLog.e("FragmentModalView", "", e);
			} catch (CouldNotUpdateException e) {
				BBLog.e("FragmentModalView", "", e);
			}
		}
			
		
		if(ctx instanceof BaseFragmentContainerActivity ){
			((BaseFragmentContainerActivity) ctx).notifyProfileChanged();
			((BaseFragmentContainerActivity) ctx).updateProfile(mBase64Image, mNameArtifical);
		}
		
	}

}
