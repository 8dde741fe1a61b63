/*
 * Pushes fragments into the smartphone login container and pops them when back is pressed. It
 * keeps its own count of pushed pages, so the first page stays on screen. The activity is held
 * through a weak reference, so getActivity returns null once the activity is gone.
 */
package br.com.bb.android.app.fragments;

import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.BaseLoginContainerActivity;

import java.lang.ref.WeakReference;

public abstract class FragmentControllerSmartphone implements FragmentController<BaseLoginContainerActivity> {

    public static final String TAG = "FragmentControllerSmartphone";
    public static final String CURRENT_FRAGMENT = TAG + ".CURRENT_FRAGMENT";

    private WeakReference<BaseActivity> mBaseActivityWeakReference;
    /**
     * Goes up by one on each push and down by one on each pop. With two pushes, the first back
     * press pops and returns true, and the next returns false.
     */
    private int mPageCount;

    public FragmentControllerSmartphone(final BaseActivity baseActivity) {
        mBaseActivityWeakReference = new WeakReference<BaseActivity>(baseActivity);
    }

    public abstract FragmentController<BaseLoginContainerActivity> runProtocolAccessor();

    public boolean backPressed() {
        if (mPageCount > 1) {
            getActivity().getSupportFragmentManager().popBackStack();
            mPageCount--;
            return true;
        }
        return false;
    }


    public void pushFragment(TransactionalFragment<BaseLoginContainerActivity> fragment) {

        mPageCount++;

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        RelativeLayout content = (RelativeLayout) getActivity().findViewById(R.id.mainLoginContainerSmartphone);
        // The target width is the container width minus its horizontal padding. For example, a
        // width of 720 with 16 padding on each side gives 688.
        fragment.setTargetAreaWidth(content.getWidth() - content.getPaddingRight() - content.getPaddingLeft());

        transaction.replace(R.id.mainLoginContainerSmartphone, fragment, CURRENT_FRAGMENT);
        // Adding the replace to the back stack is what lets popBackStack in backPressed undo it.
        transaction.addToBackStack(BaseLoginContainerActivity.FragmentTransactionStacks.LOGIN_TRANSACTIONS.toString());
        transaction.commit();


    }

    protected BaseActivity getActivity() {
        return mBaseActivityWeakReference.get();
    }

}
