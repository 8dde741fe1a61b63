/*
 * Dialog-style fragment base that inflates a modal layout with a tab host, and gives subclasses
 * helpers to build and color tabs and to manage a client-name editor. The mode and style passed to
 * the constructor are applied in onCreate. onCreateView then builds a bundle holding the client's
 * image and name, preferring saved state and falling back to the logged-in session, and resolves
 * an optional caller activity class from the intent. The selected tab index lives in a static
 * field shared by all instances; the tab-change listener writes it and onSaveInstanceState stores
 * it. An open name editor is closed on tab change and on view destruction.
 */
package br.com.bb.android.app.user.configurations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.facebank.UserInfoView;
import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.FacebankSegmentation;
import br.com.bb.segmentation.TabHostSegmentation;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

public class FragmentModalView extends DialogFragment {
    protected static final String PROFILE_TAG = "sugestao";
    protected static final String CONFIGURATION_TAG = "personalisado";
    public static final int PROFILE_ID = 1;
    public static final int CONFIGURATION_ID = 0;

    private ImageView mBtnClose;

    /**
     * Static, so the last tab selected in any instance is what every instance sees and what gets
     * saved as "current_tab".
     */
    public static int sCurrentTab = 0;
    /**
     * Static as well. Each constructor that takes a mode and style overwrites them for every
     * instance, and an instance built with the no-argument constructor applies whatever values
     * were set last.
     */
    protected static int mMode;
    protected static int mStyle;
    protected TextView mLblClientName;
    protected EditText mTxtClientName;
    protected UserInfoView mUsrInfoView;
    protected OnFinishLoadFaceBankService mFinisLoadFacebankService;
    protected ActionCallback mActionCallback;
    protected Class<BaseActivity> mMainCallerClass;
    public static final String TAB2 = "tab2";

    public static final String TAG = FragmentModalView.class.getCanonicalName();

    public FragmentModalView() {
    }

    public FragmentModalView(ActionCallback actionCallback) {
        mActionCallback = actionCallback;
    }

    /**
     * <b>mode</b> e <b>style</b> sao repassados a setStyle() em onCreate.
     */
    public FragmentModalView(int mode, int style, ActionCallback actionCallback,
                             OnFinishLoadFaceBankService finisLoadFacebankService) {
        mMode = mode;
        mStyle = style;
        mActionCallback = actionCallback;
        mFinisLoadFacebankService = finisLoadFacebankService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the mode and style stored by the constructor. This must happen in onCreate,
        // before the dialog is built.
        setStyle(mMode, mStyle);
        setCancelable(true);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Ensures "image" and "name" are present, taking saved values first and session values
        // second. The caller class is resolved before inflation so that subclasses can use it
        // while building their views.
        savedInstanceState = recoverFromRotation(savedInstanceState);
        retriveMainCallerClass();

        RelativeLayout mainLayout = (RelativeLayout) layoutInflater.inflate(R.layout.modalview, container, false);

        mBtnClose = (ImageView) mainLayout.findViewById(R.id.btn_close);

        TabHost tabHost = (TabHost) mainLayout.findViewById(R.id.tabhost);
        // A TabHost obtained through findViewById must have setup() called before any tab is
        // added; without it, addTab throws.
        tabHost.setup(); // important!

        return mainLayout;
    }

    protected Bundle recoverFromRotation(Bundle savedInstanceState) {

        // A null bundle becomes a new one. Each key is filled only when missing. For example,
        // after a rotation whose save failed to encode the image, "name" is kept and "image" is
        // reloaded from the session. Without a valid session, both keys are stored as null.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        if (savedInstanceState.getString("image") == null) {
            String base = getClientImageBase64();
            savedInstanceState.putString("image", base);
        }

        if (savedInstanceState.getString("name") == null) {
            String name = getClientName();
            savedInstanceState.putString("name", name);
        }

        return savedInstanceState;
    }

    /**
     * Inflates the tab layout chosen by the user's segment. The tab whose index equals currentTab
     * gets white text, and the others get the segment color. For example, index 1 with currentTab
     * 0 is drawn in the segment color.
     */
    protected View createTabView(final String tabText, int index, int currentTab) {

        //Verificando o segmento do usuario para inflar a Custom Tab diferente
        View tabVIew = LayoutInflater.from(getActivity()).inflate(new TabHostSegmentation().paintTab(), null);

        TextView tv = (TextView) tabVIew.findViewById(br.com.bb.android.accountmanager.R.id.tabs_my_page_text);
        tv.setText(tabText);

        if (index == currentTab) {

            tv.setTextColor(getResources().getColor(R.color.white_color));

        } else {

            tv.setTextColor(getResources().getColor(new FacebankSegmentation().segmentText()));

        }

        return tabVIew;
    }

    @Override
    public void onResume() {

        super.onResume();
        // getDialog() is null when the fragment is shown as an embedded view rather than as a
        // dialog, as in the pager, so the transparent foreground is applied only to a real dialog.
        if(getDialog() != null) {

            FrameLayout decorView = (FrameLayout) getDialog().getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            decorView.setForeground(new ColorDrawable(Color.TRANSPARENT));

        }
    }

    @Override
    public void onSaveInstanceState(Bundle b) {

        // The name and image are saved only when the user info view exists. If the Base64
        // conversion throws, the exception is swallowed and "image" stays unset, so
        // recoverFromRotation falls back to the session image.
        b.putInt("current_tab", sCurrentTab);

        if(mUsrInfoView != null) {

            BitmapDrawable drawable = (BitmapDrawable) mUsrInfoView.getClientImage().getDrawable();

            b.putString("name", mUsrInfoView.getLblName().getText().toString());

            try {
                b.putString("image", AndroidUtil.convertImageToBase64(drawable.getBitmap()));
            } catch (Exception e) {
            }
        }

        super.onSaveInstanceState(b);
    }

    @Override
    public void onDestroyView() {
        // Only when a name editor was registered through handleClientName: the keyboard is hidden
        // and the label shown again before the views are torn down.
        if (mTxtClientName != null) {
            leave();
        }
        super.onDestroyView();
    }


    protected void retriveMainCallerClass() {

        try {
            // Reads the fully qualified class name from the "mainCaller" extra. An empty or absent
            // extra, or an unknown class (which is logged), leaves mMainCallerClass unchanged. The
            // cast is unchecked, so the class is not verified to be a BaseActivity.
            String strClass = getActivity().getIntent().getStringExtra("mainCaller");

            if (!StringUtil.isEmptyString(strClass)) {

                mMainCallerClass = (Class<BaseActivity>) Class.forName(strClass);

            }

        } catch (ClassNotFoundException e) {

            BBLog.e(TAG, ".retriveMainCallerClass", e);
        }

    }

    public Class<BaseActivity> getMainCallerClass() {
        return mMainCallerClass;
    }

    public void handleClientName(EditText edit, TextView lbl) {
        // Both views are expected together, because leave() checks only mTxtClientName before
        // using mLblClientName.
        mTxtClientName = edit;
        mLblClientName = lbl;
    }

    private void leave() {

        // Needs an attached activity and both registered views. It hides the keyboard for the
        // editor's window, then swaps the editor out for the label.
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mTxtClientName.getWindowToken(), 0);

        mTxtClientName.setVisibility(View.GONE);
        mLblClientName.setVisibility(View.VISIBLE);

    }

    /**
     * Jackson response body whose "mensagem" field maps to message; the "editarPerfil" root name
     * is used when the mapper unwraps root values.
     */
    @JsonRootName("editarPerfil")
    public static class ProfilePositiveResponse extends GenericBean {
        @JsonProperty("mensagem")
        public String message;
    }

    /**
     * Returns a listener that records the new tab index, closes the name editor, and recolors both
     * tab labels: the selected one white, the other with the segment's text color.
     */
    protected TabHost.OnTabChangeListener tabChangeListener(final TabHost pTabHost){
        return new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {

                sCurrentTab = pTabHost.getCurrentTab();

                if (mTxtClientName != null) {
                    leave();
                }

                int textColor = new FacebankSegmentation().paintTextColor();

                // Recoloring happens only when both tab views at indices 0 and 1 exist. For
                // example, switching to index 1 (PROFILE_ID) takes the else branch: tab 1 turns
                // white and tab 0 gets textColor.
                if (pTabHost.getCurrentTab() == FragmentModalView.CONFIGURATION_ID && pTabHost.getTabWidget().getChildAt(FragmentModalView.CONFIGURATION_ID) != null && pTabHost.getTabWidget().getChildAt(FragmentModalView.PROFILE_ID) != null) {

                    TextView textView = (TextView) pTabHost.getTabWidget().getChildAt(FragmentModalView.CONFIGURATION_ID).findViewById(
                            br.com.bb.android.accountmanager.R.id.tabs_my_page_text);
                    textView.setTextColor(getResources().getColor(R.color.white_color));

                    TextView textViewUnselected = (TextView) pTabHost.getTabWidget().getChildAt(FragmentModalView.PROFILE_ID).findViewById(
                            br.com.bb.android.accountmanager.R.id.tabs_my_page_text);
                    textViewUnselected.setTextColor(getResources().getColor(textColor));

                } else {

                    if (pTabHost.getTabWidget().getChildAt(FragmentModalView.CONFIGURATION_ID) != null && pTabHost.getTabWidget().getChildAt(FragmentModalView.PROFILE_ID) != null) {

                        TextView textView = (TextView) pTabHost.getTabWidget().getChildAt(FragmentModalView.PROFILE_ID).findViewById(
                                br.com.bb.android.accountmanager.R.id.tabs_my_page_text);
                        textView.setTextColor(getResources().getColor(R.color.white_color));

                        TextView textViewUnselected = (TextView) pTabHost.getTabWidget().getChildAt(FragmentModalView.CONFIGURATION_ID).findViewById(
                                br.com.bb.android.accountmanager.R.id.tabs_my_page_text);
                        textViewUnselected.setTextColor(getResources().getColor(textColor));
                    }
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private String getClientImageBase64() {
        // Returns null when no valid session exists; recoverFromRotation then stores a null
        // "image".
        if (ApplicationSession.isValid()) {
            return ApplicationSession.getInstance().getLoggedClientAccount().getClientImage();
        }

        return null;
    }

    private String getClientName() {
        if (ApplicationSession.isValid()) {
            return ApplicationSession.getInstance().getLoggedClientAccount().getClientName();
        }

        return null;
    }
}
