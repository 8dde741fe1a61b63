/*
 * Decides what follows a login. If the session's logged account is marked as transferred and a
 * listener exists, the listener is asked to show an alert with the new branch and account.
 * Otherwise a background thread polls mTutorialConfigurationsLoaded every 500 ms until
 * setTutorialConfigurationsLoaded sets it, then asks the listener to show the tutorial when
 * UserPreferences reports a first access. onChangeToTransferedAccount replaces the stored entry
 * for the old account with one for the transferred account and resets the shared state.
 */
package br.com.bb.android.app.postlogin;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotDeleteException;
import br.com.bb.android.accountmanager.exception.CouldNotInsertException;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.app.util.UserPreferences;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.BBUtils;

import java.util.List;

public class PostLoginController {

	/**
	 * Written by the caller's thread and polled by the tutorial thread, so it is volatile; until
	 * it is true the tutorial thread keeps sleeping.
	 */
	private volatile boolean mTutorialConfigurationsLoaded;
	private Intent mIntent;
	private PostLoginListener mPostLoginListener;
	
	public PostLoginController() {
		
	}
	
	public PostLoginController(PostLoginListener postLoginListener) {
		mPostLoginListener = postLoginListener;
	}
	
	public void executePostLoginCommands(Context context) {
		// A context that implements the listener replaces any listener given to the constructor.
		if(context instanceof PostLoginListener) {
			mPostLoginListener = (PostLoginListener)context;
		}

		// When the alert is shown, the tutorial thread is not started here;
		// onIgnoreTransferedAccount can start it afterwards.
		if(showTransferedAccount()) {
			return;
		}
		
		this.onIgnoreTransferedAccount(context);
	}

	private void showTutorial(final Context context) {
		/**
		 * Enquanto a lista de contas salvas não foi recuperada, evitando
		 * que a activity trave 
		 */
		while(!mTutorialConfigurationsLoaded)
		{
			try {
				// An interrupt is swallowed and the loop goes on, so only the flag ends the wait.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				
			}
		}
		
		// Session and context are checked after the wait, because the session may have ended while
		// polling.
		if(ApplicationSession.isValid() && context != null) {
			if (UserPreferences.getInstance().checkFirstAccess(context)){
				mPostLoginListener.showBBTutorial(mIntent);
			
			}else{
				onFinishTutorial();
			}
		}
	}

	
	public void setTutorialConfigurationsLoaded(boolean tutorialConfigurationsLoaded, Intent intent) {
		// The intent is stored before the volatile flag is written, so the tutorial thread sees
		// this intent once it sees true.
		mIntent = intent;
		mTutorialConfigurationsLoaded = tutorialConfigurationsLoaded;
	}
	
	private boolean showTransferedAccount() {
		
		// With no listener this returns false, and the caller falls through to the tutorial path,
		// whose thread also does nothing without a listener.
		if(mPostLoginListener != null && isAccountTransfered()) {
			mPostLoginListener.showTransferedAccountAlert(
					((ClientAccount)ApplicationSession.getInstance().getLoggedClientAccount()).getTransferedClientBranch(), 
					((ClientAccount)ApplicationSession.getInstance().getLoggedClientAccount()).getTransferedAccountNumber());
			return true;
		}
		return false;
	}
	
	private boolean isAccountTransfered () {
		
		// The instanceof test guards the ClientAccount casts in showTransferedAccount.
		if (ApplicationSession.isValid() && 
				ApplicationSession.getInstance().getLoggedClientAccount() instanceof ClientAccount && 
				((ClientAccount)ApplicationSession.getInstance().getLoggedClientAccount()).isTransferedAccount()) {
			return true;
		}
	
		return false;
	}
	
	private void createThreadToShowTutorial(final Context context) {
		Thread tutorialThread = new Thread (new Runnable() {
			
			@Override
			public void run() {
				if(mPostLoginListener != null) {
					showTutorial(context);
				}
			}
		});
        
        tutorialThread.start();
	}
	
	public void onChangeToTransferedAccount(Context context) {
        List<ClientAccount> clientAccountList = AppUtil.getClientAccountList(context);
        ClientAccount loggedClientAccount = (ClientAccount)ApplicationSession.getInstance().getLoggedClientAccount();
        
        for(ClientAccount account : clientAccountList) {
            // Every stored account whose branch and number match the logged one under
            // BBUtils.equalsMod11 is deleted, and a failed delete is skipped without stopping the
            // loop.
            if(BBUtils.equalsMod11(loggedClientAccount.getClientBranch(), account.getClientBranch()) 
                    && BBUtils.equalsMod11(loggedClientAccount.getAccountNumber(), account.getAccountNumber())) {
                try {
                    SqliteClientAccountRepository.getSharedInstance(context).delete(account);
                    
                } catch (CouldNotDeleteException e) {
                }
            }
        }

        
        // The new entry takes the transferred branch and number but keeps the old image, name and
        // segment.
        ClientAccount account = new ClientAccount(loggedClientAccount.getTransferedClientBranch(), loggedClientAccount.getTransferedAccountNumber(), 1);
        account.setClientImage(loggedClientAccount.getClientImage());
        account.setClientName(loggedClientAccount.getClientName());
        account.setClientSegment(loggedClientAccount.getClientSegment());
        
        try {
            SqliteClientAccountRepository.getSharedInstance(context).insert(account);
        } catch (CouldNotInsertException e) {
        }
        
		// After this reset, a tutorial thread started later waits until
		// setTutorialConfigurationsLoaded is called again.
		mPostLoginListener = null;
		mIntent = null;	
		mTutorialConfigurationsLoaded = false;
	}
	
	public void onIgnoreTransferedAccount(Context context) {
		createThreadToShowTutorial(context);
	}
	
	public void onFinishTutorial() {
	}
}
