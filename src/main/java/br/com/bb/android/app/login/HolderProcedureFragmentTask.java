/*
 * Headless fragment that fetches the account holders for a client account and password in the
 * background, then reports the outcome through HolderTaskCallbacks. onCreate marks the fragment as
 * retained and starts the task there, so a configuration change does not start a second request.
 * The task calls LoginService.getAccountUsersList and wraps either the returned list or the caught
 * exception in a HolderTaskResponse. That response turns an exception into display text only when
 * asked. Callbacks come from the constructor or from an attaching activity that implements the
 * interface, and they are cleared on detach.
 */
package br.com.bb.android.app.login;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.app.login.exceptions.InvalidLoginDataException;
import br.com.bb.android.app.reporterror.ResponsiveReportErrorBuilder;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.error.ReportErrorBuilder;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.io.IOException;
import java.util.ArrayList;

public class HolderProcedureFragmentTask extends BaseFragment {

	private HolderProcedureTask mTask;
	private HolderTaskCallbacks mCallbacks;
	
    private SegmentedClientAccount mClientAccount;
    private String mPassword;

    public interface HolderTaskCallbacks {
        void onHolderPreExecute();
        void onHolderProgressUpdate(int percent);
        void onHolderCancelled();
        void onHolderPostExecute(HolderTaskResponse response);
    }
    
    /**
     * Fragments re-created by the framework use this no-argument constructor. Such an instance has
     * no account or password, and gets callbacks only if an implementing activity attaches.
     */
    public HolderProcedureFragmentTask() {
    }
    public HolderProcedureFragmentTask(HolderTaskCallbacks callbacks, SegmentedClientAccount account, String password) {
    	mCallbacks = callbacks;
    	mClientAccount = account;
    	mPassword = password;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // An activity that implements the interface replaces any callbacks given to the
        // constructor. Other activities leave those callbacks unchanged.
        if (activity instanceof HolderTaskCallbacks) {
            mCallbacks = (HolderTaskCallbacks) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Retain this fragment across configuration changes.
        setRetainInstance(true);

        // Create and execute the background task.
        mTask = new HolderProcedureTask();
        mTask.execute();
    }

    @Override
    public void onDetach() {
    	super.onDetach();
        // Once the fragment is detached, pre-execute and result events are dropped instead of
        // being delivered.
        mCallbacks = null;
    }

    private class HolderProcedureTask extends AsyncTask<Void, Void, HolderTaskResponse> {
        private final Activity mActivity;

        public HolderProcedureTask() {
            // Captured while onCreate runs and the fragment is attached, so the error log below
            // has a context to use.
            mActivity = getActivity();
        }

        @Override
        protected void onPreExecute() {
            if (mCallbacks != null) {
                mCallbacks.onHolderPreExecute();
            }
        }

        @Override
        protected HolderTaskResponse doInBackground(Void... ignore) {
        	HolderTaskResponse result;
        	ArrayList<SegmentedClientAccount> lstAccountUsers = null;

			try {
				lstAccountUsers = LoginService.getAccountUsersList(getActivity(), mClientAccount, mPassword);
				result = new HolderTaskResponse(lstAccountUsers);
			}catch (NetworkOutOfRangeException oNetworkOutOfRangeException) {
				// Only the out-of-range case is saved to the error log and gets a report builder
				// carrying the message and stack trace. Every other listed failure is wrapped as
				// it is.
				ErrorLogController.saveError(
                        mActivity,
                        mActivity.getString(R.string.app_login) + "\n" + oNetworkOutOfRangeException.getMessage(),
                        mActivity.getString(
                                br.com.bb.android.R.string.api_conection_problem));
				
				result = new HolderTaskResponse(
						oNetworkOutOfRangeException,
						new ResponsiveReportErrorBuilder(
								oNetworkOutOfRangeException.getMessage(), 
								Log.getStackTraceString(oNetworkOutOfRangeException)));
			} catch (CouldNotCreateHttpConnectionToServerException e) {
				result = new HolderTaskResponse(e);
			} catch (IOException e) {
				result = new HolderTaskResponse(e);
			} catch (ResponseWithErrorException e) {
				result = new HolderTaskResponse(e);
			} catch (InvalidLoginDataException invalidLoginDataException) {
				result = new HolderTaskResponse(invalidLoginDataException);
			} catch (CouldNotDecompressResponseException e) {
				result = new HolderTaskResponse(e);
			} catch (MessageErrorException e) {
				result = new HolderTaskResponse(e);
			}

            return result;
        }

        @Override
        protected void onPostExecute(HolderTaskResponse holderResponse) {
            if (mCallbacks != null) {
                mCallbacks.onHolderPostExecute(holderResponse);
            }
        }
    }
    
    public class HolderTaskResponse {
    	private String errorMessage = null;
    	private Exception exception = null;
    	/**
    	 * Starts as an empty list, so a response built from an exception returns an empty list
    	 * rather than null.
    	 */
    	private ArrayList<SegmentedClientAccount> lstAccountUsers = new ArrayList<SegmentedClientAccount>();

    	private ReportErrorBuilder mReportErrorBuilder;

    	public HolderTaskResponse(Exception exception) {
    		this.exception = exception;
    	}

    	public HolderTaskResponse(Exception exception, ReportErrorBuilder reportErrorBuilder) {
    		this.exception = exception;
    		this.mReportErrorBuilder = reportErrorBuilder;
    	}

    	public HolderTaskResponse(String errorMessage) {
    		this.errorMessage = errorMessage;
    	}
    	
    	public HolderTaskResponse(ArrayList<SegmentedClientAccount> lstAccountUsers) {
    		this.lstAccountUsers = lstAccountUsers;
    	}
    	
    	public boolean containsError() {
    		// There is an error when a message was given or can be derived from the exception. A
    		// response built from a list has neither, so it reports none.
    		return getErrorMessage() != null;
    	}

    	public String getErrorMessage() {
    		// The exception is converted at most once. The first call maps it to text using the
    		// fragment's current activity, and the result is cached in errorMessage.
    		if (exception != null && errorMessage == null) {
    			errorMessage = new ExceptionConverter().getMessageByException(getActivity(), exception);
    		}

    		return errorMessage;
    	}
    	
    	public ArrayList<SegmentedClientAccount> getAccountUsersList() {
    		return lstAccountUsers;
    	}

    	public ReportErrorBuilder getReportErrorBuilder() {
    		return mReportErrorBuilder;
    	}
    }
}
