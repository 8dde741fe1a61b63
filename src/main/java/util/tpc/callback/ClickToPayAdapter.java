/*
 * Implements the push-to-e-commerce interface. Arguments are checked on the caller's thread, then
 * the push runs on the AsyncCallbacks executor, delegated to ProvisionCallbacks, and the result
 * arrives through a callback wrapped for the main thread.
 */
package util.tpc.callback;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.ConsumerInfo;
import com.galtador.gemalto.d1.card.D1PushToECommerce;

import util.sdk.core.task.AsyncCallbacks;
import util.text.codec.AsyncHelper;

public final class ClickToPayAdapter implements D1PushToECommerce {
  ProvisionCallbacks callbacks;

  public ClickToPayAdapter(ProvisionCallbacks callbacks) {
    this.callbacks = callbacks;
  }

	 @Override
	  public void pushToClick2PayMC(final String cardId,
	                                final ConsumerInfo consumerInfo,
	                                final String activity,
	                                final String maskedCardNumber,
	                                final D1Task.Callback<Void> callback) {
	    // The check runs before anything is queued, so any exception it throws reaches the caller
	    // directly rather than the executor.
	    AsyncHelper.requireNonEmpty(cardId, consumerInfo, activity, maskedCardNumber, callback);
	    AsyncCallbacks.getExecutor().execute(new Runnable() {
	      @Override public void run() {
	        // The delegate receives the wrapped callback, not the raw one, so completion goes
	        // through the AsyncCallbacks main-thread wrapper.
	        callbacks.pushToClick2PayMC(cardId, consumerInfo, activity, maskedCardNumber, AsyncCallbacks.wrapForMainThread(callback));
	      }
	    });
	  }
}
