/*
 * Fills the side drawer on smartphones with a menu content fragment and rebuilds it on every
 * resume and on reload. newInstance stores the host activity in a static field, and onCreate
 * builds the reset callback from it. configureFullMenu clears the drawer and writes segment colors
 * and an arrow to static fields of MenuContentFragment. It then replaces the drawer content with a
 * new MenuContentFragmentSmartphone, which uses mUrlMenu when that is set.
 */
package br.com.bb.android.app.fragments;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.facebank.tab.content.MenuContentFragment;
import br.com.bb.android.app.facebank.tab.content.MenuContentFragmentSmartphone;
import br.com.bb.android.app.observer.ClickListenerObserverSmartphone;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.FacebankSegmentation;

/**
 *
 * Fragment utilizado, nos dispositivos Smartphone, para controlar o menu geral.
 *
 */
public class FragmentFullMenuSmartphone extends BaseFragment {

    public static String BACKSTACK_FULL_MENU = "br.com.bb.mypagecontainer.backstack";
    private ResetTransactionalAreaActionCallback mUpdateScreenActionCallback;
    /**
     * Because this field is static, every instance shares it and each newInstance call overwrites
     * it. onCreate casts it to BaseFragmentContainerActivity, so it must be that type, and
     * newInstance must run before onCreate.
     */
    private static FragmentActivity mFragmentContainerActivitySmartphone;
    public static String TAG = "FragmentFullMenuSmartphone";
    private MenuContentFragmentSmartphone mMenuContentFragmentSmartphone;
    /**
     * An optional menu URL; when it is null or empty, the content fragment's own URL is left
     * unchanged.
     */
    private String mUrlMenu;

    public static final FragmentFullMenuSmartphone newInstance (FragmentActivity fcas) {
        FragmentFullMenuSmartphone fullMenuSmartphone = new FragmentFullMenuSmartphone();
        mFragmentContainerActivitySmartphone = fcas;
        return fullMenuSmartphone;
    }

    public void reload() {
        configureFullMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUpdateScreenActionCallback = new ResetTransactionalAreaActionCallback ((BaseFragmentContainerActivity)mFragmentContainerActivitySmartphone);
    }

    @Override
    public void onResume() {
        super.onResume();
        configureFullMenu();
    }

    private void configureFullMenu() {
        RelativeLayout flayout = (RelativeLayout)getActivity().findViewById(R.id.left_drawer);
        // If the activity has no drawer layout, nothing happens.
        if (flayout != null) {
            flayout.removeAllViews();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // The static segment styles are set before the new content fragment is created and
            // committed.
            segmentFullMenu();
            mMenuContentFragmentSmartphone = new MenuContentFragmentSmartphone(mUpdateScreenActionCallback);
            if(!StringUtil.isEmptyString(mUrlMenu)) {
                mMenuContentFragmentSmartphone.setUrlMenu(mUrlMenu);
            }
            mMenuContentFragmentSmartphone.setClickObserver(new ClickListenerObserverSmartphone());
            ft.replace(flayout.getId(),
                    mMenuContentFragmentSmartphone,
                    MenuContentFragment.TAG);
            ft.commit();
        }
    }

    /**
     * The new URL only takes effect at the next configureFullMenu, which runs from onResume or
     * reload.
     */
    public void setUrlMenu(String urlMenu) {
        mUrlMenu = urlMenu;
    }

    private void segmentFullMenu(){
        FacebankSegmentation segmentation = new FacebankSegmentation();
        MenuContentFragment.sSegmentedColor = segmentation.paintTextColor();
        MenuContentFragment.sSegmentedArrow = segmentation.paintArrowFacebank();
    }
}
