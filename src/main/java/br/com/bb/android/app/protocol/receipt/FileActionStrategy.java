package br.com.bb.android.app.protocol.receipt;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.download.FileDownload;

/**
 * Strategy to planning file actions.<br/>
 * <br/>
 * 
 * Here we enclose any and every possible action from performing over a file.
 * From sharing it, like for e-mailing to savings it to somewhere in the device (yes, this includes actual
 * physical saving).
 * 
 * <br/>
 * Although it is not required, using the {@link ReceiptShareDialogFragment} to act as a facade 
 * for abstracting in fact executing a share Strategy is definitely recommended.<br/>
 * <br/>
 * 
 * This is basically a Command Pattern, since the strategy knows everything required to execute 
 * a given set of actions. 
 * The use of a Facade hence, is just like a Command List for executing these actions.
 */
public interface FileActionStrategy {
	/**
	 * Executes this action.
	 * 
	 * @param mContext Component Context to perform this action
	 * @param mReceipt File Receipt to act upon.
	 * 
	 * @return the results from this action, if any
	 */
	public Intent executeAction (final Context mContext, final Receipt mReceipt); 
	/**
	 * Hands the strategy the downloaded file. Implementations may ignore it, as OpenFileStrategy
	 * does, and work only from the Receipt passed to executeAction.
	 */
	public void setFile(FileDownload mFile);
}
