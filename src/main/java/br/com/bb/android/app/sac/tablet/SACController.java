/*
 * Navigation controller that puts a SACContainerFragment into the login activity's right side
 * container and forwards pushed fragments and back presses to it. start runs at most once: it sets
 * the title, replaces the container and records the transaction under FRAGMENT_BACK_STACK.
 * pushFragment and backPressed use the fragment field, which only start assigns, so start must run
 * first. When the fragment does not consume back, the named entry is popped inclusive, removing
 * the SAC container. Parcel writing stores nothing.
 */
package br.com.bb.android.app.sac.tablet;

import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.NavigationController;

import java.util.List;
import java.util.Map;

public class SACController extends NavigationController<BaseLoginContainerActivity> {

    /**
     * Registered with the activity in the constructor and used as the back stack name when
     * popping.
     */
    public static final String FRAGMENT_BACK_STACK = "br.com.bb.android.login.sacController";

    private BaseLoginContainerActivity mLoginActivity;

    /**
     * Only ever set to true here, so after the first start later calls do nothing and hasControl
     * stays true.
     */
    private boolean isAlreadyStarted = false;

    private SACContainerFragment fragment;

    public SACController(final BaseLoginContainerActivity activity) {
        super();
        mLoginActivity = activity;
        // Tells the activity which back stack name belongs to this controller.
        activity.setAddedBackStack(getBackStack());
    }

    /**
     * Leaves mLoginActivity null, so start and backPressed need the constructor that takes an
     * activity.
     */
    public SACController() {
        super();
    }

    @Override
    public void pushFragment(
            TransactionalFragment<BaseLoginContainerActivity> fragment) {
        // Delegates to the container, which replaces its content and updates its own back stack.
        this.fragment.addTransactionalFragment(fragment);
    }

    @Override
    public void start() {
        if (!isAlreadyStarted) {
            TextView title = (TextView) mLoginActivity.findViewById(R.id.rightSideContainerTitleValue);
            title.setText(R.string.app_container_sac);

            FragmentManager fm = mLoginActivity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            fragment = new SACContainerFragment();
            ft.replace(R.id.rightSideContainer, fragment,
                    SideFragment.TAG);
            // Lets the activity's fragment manager undo this transaction under the controller's
            // name.
            ft.addToBackStack(FRAGMENT_BACK_STACK);
            ft.commit();
            isAlreadyStarted = true;
        }
    }

    @Override
    public boolean hasControl() {
        return isAlreadyStarted;
    }

    @Override
    public boolean backPressed() {
        if (!fragment.onBackPressed()) {
            // POP_BACK_STACK_INCLUSIVE removes the named entry and everything above it, then false
            // reports that the fragment did not consume the press.
            mLoginActivity.getSupportFragmentManager().popBackStack(getBackStack(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void restoreController(BaseLoginContainerActivity mActivity) {
    }

    @Override
    public String getBackStack() {
        return FRAGMENT_BACK_STACK;
    }

    @Override
    public List<String> getFragmentTags() {
        // Returns null; no fragment tags are reported.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // Returns 0, the value for a parcel with no special contents.
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(
            Parcel parcel,
            int flags) {
    }

    /**
     * Ignores pending operations.
     */
    @Override
    public void pushPendingOperation(String action, Map<String, String> params) {
    }
}
