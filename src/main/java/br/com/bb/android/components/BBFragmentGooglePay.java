/*
 * A horizontal container view that inflates its own layout and, when constructed with a fragment,
 * adds that fragment into the layout's container through the hosting activity's support fragment
 * manager. Its component-interface methods only store and return the component; validation is
 * null, it reports no name and is never segmented.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.R;
import br.com.bb.android.parser.Component;

public class BBFragmentGooglePay extends LinearLayout implements BBViewComponent {

    private Fragment mFragment;
    private Component mComponent;

    public BBFragmentGooglePay(Context context, Fragment fragment) {
        super(context);
        // Assigned before init so that init sees the fragment; the attribute constructor never
        // sets it, so no transaction runs on that path.
        mFragment = fragment;
        init(context);
    }

    public BBFragmentGooglePay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater =
                LayoutInflater.from(context);
        inflater.inflate(R.layout.bbfragment_google_pay, this, true);
        // The context must be a BaseActivity on both construction paths, otherwise this cast
        // throws ClassCastException.
        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        if (mFragment != null) {
            fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container_gpay, mFragment)
                    .commit();
        }
    }

    @Override
    public Component getComponent() {
        return mComponent;
    }

    @Override
    public void setComponent(Component component) {
        mComponent = component;
    }

    @Override
    public Validation getValidation() {
        return null;
    }

    @Override
    public void setValidation(Validation validation) {

    }

    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isSegmented() {
        return false;
    }

    @Override
    public void setSegmented(boolean segmented) {

    }
}
