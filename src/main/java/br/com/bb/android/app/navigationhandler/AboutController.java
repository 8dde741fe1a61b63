/*
 * Shows the about screen in the right-side container of a login container activity. The
 * constructor registers FRAGMENT_BACK_STACK with the activity; start() sets the side title,
 * replaces the container with a new AboutFragment tagged SideFragment.TAG and pushes it onto the
 * back stack under that same name. The isAlreadyStarted flag limits start() to one run per
 * instance and is what hasControl() reports. The other navigation callbacks are empty or return
 * fixed values. start() needs the activity-taking constructor, because the no-argument one leaves
 * mLoginActivity unset.
 */
package br.com.bb.android.app.navigationhandler;

import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.NavigationController;
import br.com.bb.android.app.telas.AboutFragment;

import java.util.List;
import java.util.Map;

public class AboutController extends NavigationController<BaseLoginContainerActivity> {
    public static final String FRAGMENT_BACK_STACK = "br.com.bb.android.login.portalbbController";
    private AboutFragment fragment;
    private BaseLoginContainerActivity mLoginActivity;
    /**
     * Set only in start() and never reset, so later start() calls on the same instance do nothing.
     */
    private boolean isAlreadyStarted = false;
    @Override
    public List<String> getFragmentTags() {
        return null;
    }

    @Override
    public boolean backPressed() {
        return false;
    }

    @Override
    public void restoreController(BaseLoginContainerActivity newActivity) {

    }

    public AboutController(){}

    public AboutController(final BaseLoginContainerActivity loginActivity) {
        mLoginActivity = loginActivity;
        mLoginActivity.setAddedBackStack(FRAGMENT_BACK_STACK);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public void start() {
        if (!isAlreadyStarted) {
            ((TextView)mLoginActivity.findViewById(R.id.rightSideContainerTitleValue)).setText(R.string.app_container_about);
            FragmentTransaction transaction = mLoginActivity.getSupportFragmentManager().beginTransaction();
            fragment = new AboutFragment();
            transaction.replace(R.id.rightSideContainer, fragment, SideFragment.TAG);
            // The entry name is the same string registered in the constructor and returned by
            // getBackStack().
            transaction.addToBackStack(FRAGMENT_BACK_STACK);
            transaction.commit();
            isAlreadyStarted = true;
        }
    }

    @Override
    public String getBackStack() {
        return FRAGMENT_BACK_STACK;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void pushFragment(TransactionalFragment<BaseLoginContainerActivity> newFragment) {

    }

    @Override
    public void pushPendingOperation(String sourceAction,
            Map<String, String> attributes) {

    }

    @Override
    public boolean hasControl() {
        return isAlreadyStarted;
    }

}
