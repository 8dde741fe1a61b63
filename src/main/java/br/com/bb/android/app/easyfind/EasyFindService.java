/*
 * Retained headless fragment that loads the search item map in the background and reports it to
 * the host's search view handler. onAttach takes the callbacks from the host and onDetach clears
 * them; the task does no work and reports nothing while they are null. The map is taken from
 * EasyFindDataSource when present, otherwise requested from the server and stored there. isDone
 * and getMapItens expose the last delivered map, and getResultCallback gives a callback that
 * restarts the host's stack with a loaded screen.
 */
package br.com.bb.android.app.easyfind;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.session.ApplicationSession;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class EasyFindService extends BaseFragment {

	private final String TAG = "android.responsive.EasyFindService";
	
	/**
	 * Null while detached; read by the task both in the background and on the main thread.
	 */
	private EasyFindTaskCallbacks mCallbacks;
	private EasyFindTask mTask;
	/**
	 * Set only in onPostExecute after a non-null result arrives while attached.
	 */
	private boolean mIsDone = false;
	/**
	 * Never null: it starts empty and is replaced only by non-null results.
	 */
	private LinkedHashMap<String, String> mMapItens = new LinkedHashMap<>();
	private BaseFragment mResultCallback;
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Fragment#onAttach(android.app.Activity)
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseFragmentContainerActivity, or this cast throws.
		mCallbacks = ((BaseFragmentContainerActivity) activity).getSearchViewHandler();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining keeps this instance and its running task across configuration changes;
		// onAttach then refreshes mCallbacks.
		setRetainInstance(true);
		// Create and execute the background task.
		mTask = new EasyFindTask();
		mTask.execute();
		mResultCallback = new BaseFragment() {
		    
		    public void actionDone(AsyncResult<Screen> result) {
		        if (!result.containsError()) {
		            // The host activity is a BaseFragmentContainerActivity (see onAttach); null
		            // while detached.
		            BaseFragmentContainerActivity activity = (BaseFragmentContainerActivity) EasyFindService.this.getActivity();
		            // Skips the restart while the activity is being recreated for a configuration
		            // change.
		            if (activity != null && !activity.isChangingConfigurations()) {
		                activity.resetAndStartStackWith(result.getResult());
		            }
		        }
		    }
		};
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallbacks = null;
	}

	/**
	 * Callbacks notificados pela tarefa do {@link EasyFindService} durante a
	 * carga dos itens.
	 */
	public interface EasyFindTaskCallbacks {
		public void onEasyFindPreExecute();

		public void onEasyFindProgressUpdate(int percent);

		public void onEasyFindCancelled();

		public void onEasyFindPostExecute(LinkedHashMap<String, String> map);
	}


	private class EasyFindTask extends AsyncTask<Void, Void, LinkedHashMap<String, String>> {




		@Override
		protected void onPreExecute() {
			if (mCallbacks != null) {
				mCallbacks.onEasyFindPreExecute();
			}
		}


		@Override
		protected LinkedHashMap<String, String> doInBackground(Void... params) {
			// Without callbacks the task returns null, and onPostExecute then reports nothing.
			if(mCallbacks != null){
				// A cached, non-empty map is returned without a network request.
				if(EasyFindDataSource.getInstance().containsData()){
					return EasyFindDataSource.getInstance().getData();
				} else {
					ServerRequest request = ServerRequest.createAServerRequest()
							.requestingOn("tela/Menu/acheFacil").withinContext(getActivity());

					// An invalid session yields null, so nothing is reported.
					if (!ApplicationSession.isValid())
						return null;

					ServiceManager<Map<String,String>> manager = new ServiceManager<Map<String,String>>(request,
							new EasyFindParser(), getActivity(), 
							ApplicationSession.getInstance().getLoggedClientAccount().getStringId().toString());
					try {
						manager.execute();
					} catch (NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException e) {
						BBLog.e(TAG, e.getMessage());
						ErrorLogController.saveError(getActivity(), 	getActivity().getString(R.string.app_easyfinder_identification),
								  getActivity().getString(br.com.bb.android.R.string.api_conection_problem));
					} catch (IOException | ResponseWithErrorException
							| CouldNotDecompressResponseException | MessageErrorException e) {
						
						BBLog.e(TAG, e.getMessage());
					}
	
					@SuppressWarnings("unchecked")
					LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
					// A failed request leaves the result null, so an empty map is returned and not
					// cached; it is still reported, and the next load asks the server again.
					if(manager.getResult() != null){
						map = (LinkedHashMap<String, String>) manager.getResult();
						EasyFindDataSource.getInstance().setData(map);
					}
	
					return map;
				}
			} else {
				return null;
			}

		}

		@Override
		protected void onPostExecute(LinkedHashMap<String, String> result) {
			// Reporting needs both attached callbacks and a non-null result; a null result leaves
			// mIsDone false.
			if(mCallbacks != null)
				if(result != null){
					mIsDone = true;
					mMapItens = result;
					mCallbacks.onEasyFindPostExecute(result);
				}
		}
	}

    /**
     * True once a non-null map has been delivered, including an empty one from a failed request.
     */
    public boolean isDone() {
        return mIsDone;
    }
    
    public LinkedHashMap<String, String> getMapItens(){
        return mMapItens;
    }
    
    public BaseFragment getResultCallback(){
        return mResultCallback;
    }
}
