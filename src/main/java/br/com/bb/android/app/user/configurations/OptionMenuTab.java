/*
 * Builds the content of the configuration tab: it inflates the options layout and keeps references
 * to the push-notification controls and the error label. Clicking the tutorial button first
 * notifies the optional action callback with a null result. It then broadcasts a "SHOW_TUTORIAL"
 * intent carrying the tab index to return to.
 */
package br.com.bb.android.app.user.configurations;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.AndroidUtil;

/**
 *
 * Tab de configurações
 *
 *
 */
public class OptionMenuTab implements TabHost.TabContentFactory {


    public static final String TAG = OptionMenuTab.class.getSimpleName();
    private Context mContext;
    private ActionCallback<?, ?> mActionCallback;
    /**
     * Sent as the "currentTab" extra. It is 3 on smartphones, matching the configuration page
     * position in the pager adapter, and 0 otherwise.
     */
    private int mCurrentTab = 0;
    private ProgressBar mPushProgressBar;
    private TextView mPushTextview;
    private TextView mErrorTV;
    private Switch mPushSwitch;

    /**
     * Construtor da classe
     *
     * @param mCtx       Contexto da tela que utilizará essa Tab.
     */
    public OptionMenuTab(Context mCtx, ActionCallback mAction) {
        this.mContext = mCtx;
        this.mActionCallback = mAction;
        if (AndroidUtil.isSmartphone(mContext)){

            mCurrentTab = 3;
        }
    }

    protected View mView;

    @Override
    public View createTabContent(String tag) {

        // Each call inflates a fresh view and rebinds every field to it. The tag argument is
        // ignored.
        mView = LayoutInflater.from(mContext).inflate(R.layout.option_menu_layout, null);
        mErrorTV = (TextView) mView.findViewById(R.id.error_tv_view);
        mPushTextview = (TextView) mView.findViewById(R.id.push);
        mPushSwitch = (Switch) mView.findViewById(R.id.switch_push);
        mPushProgressBar = (ProgressBar) mView.findViewById(R.id.push_progress_bar);
        LinearLayout btnTutorial = (LinearLayout) mView.findViewById(R.id.btnTutorial);

        btnTutorial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick (View arg0){
                if (mActionCallback != null) {

                    // The callback runs before the broadcast, so the caller can, for example,
                    // collapse its UI first.
                    mActionCallback.actionDone(null);

                }

                // The broadcast is sent from a new background thread. setPackage limits delivery
                // to receivers in this app's own package.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        Intent intent = new Intent("SHOW_TUTORIAL");
                        intent.putExtra("currentTab", mCurrentTab);
                        intent.setPackage(mContext.getPackageName());
                        mContext.sendBroadcast(intent);

                    }
                }).start();
            }
        });

        return mView;
    }
}
