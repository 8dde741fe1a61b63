/*
 * Contract for a controller that pushes TransactionalFragment instances for an activity of type T.
 * It adds back and close handling, pending operations with optional string data, and fragment tags
 * to FragmentController. Being Parcelable, it can be written into a Parcel, and restoreController
 * takes an activity instance.
 */
package br.com.bb.android.app.appscontainer.tablet;

import android.app.Activity;
import android.os.Parcelable;

import br.com.bb.android.app.fragments.FragmentController;
import br.com.bb.android.app.fragments.TransactionalFragment;

import java.util.List;
import java.util.Map;

public interface LoginSideFragmentController<T extends Activity> extends Parcelable, FragmentController<T> {

    void pushFragment(final TransactionalFragment<T> fragment);

    boolean backPressed();
    
    String getBackStack();

    boolean hasControl();
    
    boolean onPressCloseButton();

    void start();

    void restoreController(final T activity);

    void pushPendingOperation(final String operation, Map<String, String> data);

    void pushPendingOperation(final String operation);
    
    List<String> getFragmentTags();

}
