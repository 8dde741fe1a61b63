/*
 * Shows a tab that lists service phone numbers and lets the user call them. On view creation it
 * disables tab switching, asks FaceBankService for the phone sections, and shows a spinner sized
 * to the root once the first layout reports its size. The result arrives in
 * onFinishLoadFaceBankService, which on the UI thread either toasts an error or replaces the
 * spinner with a scrollable list built by buildFragment and buildSection. The call capability is
 * checked once per view (mPhoneEnable, mPhoneReady) and decides whether rows are clickable and
 * whether a tap dials the system phone app directly or offers a chooser. Container width and
 * height are static, so every instance sizes rows from the last measured root.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.FaceBankService;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.facebank.FragmentState;
import br.com.bb.android.app.facebank.HandleActionInFacebankTabs;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.app.parser.facebank.BBFacebankPhoneList;
import br.com.bb.android.app.parser.facebank.BBFacebankPhoneSection;
import br.com.bb.android.app.parser.facebank.BBFacebankPhoneSectionList;
import br.com.bb.android.app.parser.facebank.BBServerError;
import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab fragment that also receives the phone-list load result as the service's finish listener.
 */
public class PhoneContentFragment extends FacebankTabFragment implements
        OnFinishLoadFaceBankService {

    /**
     * Set only when a BBFacebankPhoneSection arrives; buildFragment reads it and must not run
     * before it is set.
     */
    private BBFacebankPhoneSection mPhoneList;
    public static int sSegmentedColor;
    /**
     * Written by the global-layout listener; buildSection derives margins and sizes from it, so
     * all of these are 0 if rows are built before the first layout.
     */
    private static int sWidthContainer;
    private LinearLayout mContainerLoading;
    /**
     * Keeps showWaitIndicator from adding a second spinner; later calls only resize the container.
     */
    private boolean mIsWaiting;
    /**
     * Computed by canMakeCall when the view is created; decides each row's icon and whether it
     * gets a click listener.
     */
    private boolean mPhoneEnable;
    private static int sHeightContainer;
    /**
     * Default tab tag returned by getTabTag, replaceable through setTabId.
     */
    private String mTabId = "tabTel";
    /**
     * True when the system phone app can place the call right away; otherwise taps go through the
     * chooser.
     */
    private boolean mPhoneReady;
    /**
     * Blocks further taps after a call was started, until onResume clears it.
     */
    private boolean mPhoneItemClicked;
    private LinearLayout mRoot;
    /**
     * Passed to loadBean on view creation; it is null there unless updateActionCallback ran
     * earlier, and each finished load replaces it.
     */
    private ActionCallback mActionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        
        // Created before the request starts because the finish callback and the layout listener
        // both use mRoot.
        mRoot = new LinearLayout(this.getActivity());
        
        // Tab switching stays off until a load result arrives; each branch of the finish callback
        // turns it back on.
        if(isAddedInTab()) {
            FacebankFragment.changeStateTab(false);
        }
        
        // Results come back through onFinishLoadFaceBankService, which does its view work on the
        // UI thread.
        FaceBankService loadFaceBank = new FaceBankService("servico/ServicoListaTelefones/telefonesAtendimento",
                getActivity(), BBFacebankPhoneSection.class);
        loadFaceBank.loadBean(this, null, mActionCallback,null, 0);

        mRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerLoading = new LinearLayout(this.getActivity());

        // Runs after the first layout only: it records the root size, sizes the spinner to fill
        // it, then removes itself so later layouts don't re-run it.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                sWidthContainer = mRoot.getWidth();
                sHeightContainer = mRoot.getHeight();
                showWaitIndicator(sWidthContainer, sHeightContainer);
                mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        mRoot.addView(mContainerLoading);

        // Besides its result, canMakeCall sets mPhoneReady, which the row click listeners read
        // later.
        mPhoneEnable = canMakeCall();
        
        return mRoot;
    }

    /**
     * The first call adds a large ProgressBar and sets mIsWaiting; each later call only resizes
     * the container to the given width and height.
     */
    private void showWaitIndicator(int widht, int heigth) {

        if (!mIsWaiting) {
            // With no activity nothing is added and mIsWaiting stays false, so a later call can
            // still add the spinner.
            if (getActivity() != null) {
                ProgressBar actionLoading = new ProgressBar(getActivity(), null,
                        android.R.attr.progressBarStyleLarge);
                RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                LayoutParams param = new LayoutParams(widht, heigth);
                mContainerLoading.addView(actionLoading, layoutParam);
                mContainerLoading.setLayoutParams(param);
                mContainerLoading.setGravity(Gravity.CENTER);
                mIsWaiting = true;
            }
        } else {
            LayoutParams param = new LayoutParams(widht, heigth);
            mContainerLoading.setLayoutParams(param);
        }
    }

    @Override
    public void onFinishLoadFaceBankService(final GenericBean item, final ActionCallback actionCallback,
            final View view, final Bitmap clientImage, final String clientName, final int resource) {

        // The callback is stored even when the fragment is detached and the result is dropped.
        mActionCallback = actionCallback;
        
        if (getActivity() != null) {
            // Three outcomes: a server error toasts its message, null toasts a communication
            // error, and a BBFacebankPhoneSection builds the list; any other bean type leaves the
            // spinner up and tabs disabled.
            if(!(item instanceof BBServerError)) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // A null item counts as a communication failure, so the spinner goes and a
                        // generic error toast is shown.
                        if(item == null) {
                            if(isAddedInTab()) {
                                FacebankFragment.changeStateTab(true);
                            }
                            mRoot.removeView(mContainerLoading);
                            Toast.makeText(getActivity(), getString(R.string.fb_erro_na_comunicacao), Toast.LENGTH_LONG).show();
                        } else {
                            if(item instanceof BBFacebankPhoneSection) {
                                if(isAddedInTab()) {
                                    FacebankFragment.changeStateTab(true);
                                }
                                mPhoneList = (BBFacebankPhoneSection) item;
                                buildFragment();
                            }
                        }
                    }
                });
            } else {
                // The server error's own message is shown, after tabs are re-enabled and the
                // spinner removed.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if(isAddedInTab()) {
                            FacebankFragment.changeStateTab(true);
                        }
                        mRoot.removeView(mContainerLoading);
                        Toast.makeText(getActivity(), ((BBServerError) item).getMensagemDeErro(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.fb_label_phone);
    }

    /**
     * Swaps the spinner for a ScrollView holding a vertical list with one view per section, in the
     * order the service returned them.
     */
    public void buildFragment() {

        mRoot.removeView(mContainerLoading);

        ScrollView scroll = new ScrollView(getActivity());
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        scroll.setLayoutParams(params);
        LinearLayout sectionList = new LinearLayout(getActivity());
        sectionList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(sectionList);
        
        // An empty section list leaves an empty ScrollView in place of the spinner.
        for (BBFacebankPhoneSectionList section : mPhoneList.getPhoneSectionList()) {
            View v = buildSection(section);
            sectionList.addView(v);
        }

        mRoot.addView(scroll);
    }

    /**
     * Builds one vertical block per section: for each phone, a row with icon, number and title,
     * followed by a one-dp separator bar.
     */
    public View buildSection(final BBFacebankPhoneSectionList section) {

        LinearLayout segmented = new LinearLayout(getActivity());
        segmented.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (sWidthContainer * 0.045F);
        params.topMargin = (int) UtilMetrics.convertDpToPixel(14F, getActivity());
        params.bottomMargin = (int) UtilMetrics.convertDpToPixel(5F, getActivity());
        params.gravity = Gravity.CENTER_VERTICAL;

        // The separator color is read once per section and shared by all its rows.
        int colorSeperator = Color.parseColor(getResources()
                .getString(R.color.border_separator_color));
        int border = (int) UtilMetrics.convertDpToPixel(1F, getActivity());

        for (final BBFacebankPhoneList currentPhone : section.getPhonesList()) {

            RelativeLayout lyPai = new RelativeLayout(getActivity());

            ImageView icSeta = new ImageView(getActivity());
            int sizeComSeta = (int) UtilMetrics.convertDpToPixel(12F, getActivity());
            RelativeLayout.LayoutParams parSeta = new RelativeLayout.LayoutParams(sizeComSeta,
                    sizeComSeta);
            parSeta.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            parSeta.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            parSeta.setMargins((int) (sWidthContainer * 0.04), 0, (int) (sWidthContainer * 0.04), 0);
            icSeta.setLayoutParams(parSeta);
            icSeta.setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));
            icSeta.setImageDrawable(getResources().getDrawable(
                    br.com.bb.android.R.drawable.ic_arrow));

            ImageView phoneIc = new ImageView(getActivity());
            // The icon's id is its hash code so the labels can be placed RIGHT_OF it.
            phoneIc.setId(phoneIc.hashCode());

            // The icon is a square of 6.8% of the container width; e.g. width 720 gives
            // 720*6.8/100 = 48.96, cast to 48 px.
            int sizeIc = (int) (sWidthContainer * 6.8 / 100);
            RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(sizeIc, sizeIc);
            int margemPadrao = (int) UtilMetrics.convertDpToPixel(3F, getActivity());
            pm.setMargins(0, margemPadrao, 0, 0);
            phoneIc.setLayoutParams(pm);

            LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Row left margin is 4.5% of container width; 720 gives 32.4, cast to 32 px.
            params2.leftMargin = (int) (sWidthContainer * 0.045F);
            params2.topMargin = (int) UtilMetrics.convertDpToPixel(25F, getActivity());
            params2.bottomMargin = (int) UtilMetrics.convertDpToPixel(25F, getActivity());
            params2.gravity = Gravity.CENTER_VERTICAL;

            lyPai.setLayoutParams(params2);

            LinearLayout labels = new LinearLayout(getActivity());
            labels.setOrientation(LinearLayout.VERTICAL);

            TextView numberPhone = new TextView(getActivity());
            numberPhone.setText(currentPhone.getNumber());
            numberPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
            numberPhone.setTypeface(FacebankFragment.sRobotoLight);
            numberPhone.setTextColor(Color.parseColor(this.getActivity().getResources()
                    .getString(R.color.dark_gray_color)));

            LayoutParams parNumberPhone = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            parNumberPhone.bottomMargin = margemPadrao;

            numberPhone.setLayoutParams(parNumberPhone);

            TextView description = new TextView(this.getActivity());
            description.setText(currentPhone.getTitle());
            description.setTextColor(Color.parseColor(this.getActivity().getResources()
                    .getString(R.color.phone_desc_color)));

            // Subtracts the arrow size (held both in parSeta.width and sizeComSeta), the arrow's
            // two side margins and the icon size. With width 720 and 12dp at 24 px: side margins
            // 28 each, so 720 - (24 + 28 + 28 + 48 + 24) = 568.
            int widthWithoutMargin = sWidthContainer
                    - (parSeta.width + parSeta.leftMargin + parSeta.rightMargin + sizeIc + sizeComSeta);

            RelativeLayout.LayoutParams parDescription = new RelativeLayout.LayoutParams(
                    widthWithoutMargin, LayoutParams.WRAP_CONTENT);
            parDescription.addRule(RelativeLayout.RIGHT_OF, phoneIc.hashCode());
            // Raw pixels, not dp, between icon and labels.
            parDescription.leftMargin = 10;

            labels.setLayoutParams(parDescription);

            labels.addView(numberPhone);
            labels.addView(description);

            // Only when calls are possible does a row get the enabled icon and a click listener;
            // otherwise it shows the disabled icon and ignores taps.
            if (mPhoneEnable) {
                phoneIc.setImageDrawable(getActivity().getResources().getDrawable(
                        R.drawable.ic_phone_enable));
                lyPai.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // One call per resume: later taps are ignored until onResume clears the
                        // flag.
                        if (!mPhoneItemClicked) {
                            try {
                                // mPhoneReady picks an explicit launch of the system phone app;
                                // otherwise a chooser of the other call apps.
                                if (mPhoneReady) {
                                    callPhoneNumberDirectly(currentPhone.getNumber());
                                } else {
                                    callPhoneWithCustomIntents(currentPhone.getNumber());
                                }
                                // Set only when starting the call throws nothing, so a failed
                                // launch leaves the row tappable; the exception is only logged as
                                // a warning.
                                mPhoneItemClicked = true;

                            } catch (Exception e) {
                                BBLog.w(getClass().getSimpleName() + ".onClick", e.getMessage());
                            }
                        }
                    }
                });

            } else {
                phoneIc.setImageDrawable(getActivity().getResources().getDrawable(
                        R.drawable.ic_telefone_disable));

            }

            // Full-width separator one dp high, added to the section right after its row.
            View item = new View(getActivity());

            RelativeLayout.LayoutParams parSeparator = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, border);

            parSeparator.addRule(RelativeLayout.ALIGN_BOTTOM, RelativeLayout.TRUE);
            item.setLayoutParams(parSeparator);
            item.setBackgroundColor(colorSeperator);

            lyPai.addView(phoneIc);

            lyPai.addView(labels);
            segmented.addView(lyPai);
            segmented.addView(item);
        }
        return segmented;
    }

    @Override
    public void onResume() {
        // Cleared before the base resume so a tap works again on return, e.g. from the dialer.
        mPhoneItemClicked = false;
        super.onResume();
    }
    
    /**
     * True when the system phone app handles calls and a SIM is ready. Otherwise true only if at
     * least two activities, or a single non-system one, resolve a bare tel: call intent.
     */
    private boolean canMakeCall() {
        // A bare tel: URI only probes which activities handle calls; MATCH_DEFAULT_ONLY keeps
        // those that accept implicit intents.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"));
        List<ResolveInfo> listResolvers = getActivity().getPackageManager().queryIntentActivities(
                callIntent, PackageManager.MATCH_DEFAULT_ONLY);
        
        // Side effect: mPhoneReady is kept for the click handlers.
        mPhoneReady = isPhoneReady(listResolvers);
        if(mPhoneReady) {
            return true;
        }
        
        // For example, only the system phone app with no ready SIM gives false, one other app
        // alone gives true, and any two apps give true.
        return listResolvers.size() > 1 || (listResolvers.size() == 1
                && !"com.android.phone".equals(listResolvers.get(0).activityInfo.packageName));
    }
    
    /**
     * True only when the system phone app is among the resolvers, AndroidUtil reports a usable
     * phone, and the SIM state is READY.
     */
    private boolean isPhoneReady(List<ResolveInfo> listResolveInfo) {
        
        for( ResolveInfo resolver : listResolveInfo) {
            if("com.android.phone".equals(resolver.activityInfo.packageName)) {
                return AndroidUtil.isPhoneAvailable(getActivity()) ? isSimReady() : false;
            }
        }
        
        return false;
    }
    
    private boolean isSimReady() {
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Any SIM state other than READY, such as absent or locked, counts as not ready.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
    
    /**
     * Offers every non-system app that resolves a call to this number through a chooser; this
     * query passes flags 0 rather than MATCH_DEFAULT_ONLY.
     */
    private void callPhoneWithCustomIntents(String phoneNumber) {

        List<Intent> intents = new ArrayList<Intent>();
        Intent initIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        List<ResolveInfo> listResolveInfo = getActivity().getPackageManager().queryIntentActivities(
                initIntent, 0);

        // If no app, or only the system phone app, resolves the intent, nothing starts and the
        // user sees nothing.
        if (!listResolveInfo.isEmpty()) {
            for (ResolveInfo resolver : listResolveInfo) {
                String packageName = resolver.activityInfo.packageName;
                Intent currentIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                
                // The system dialer is left out; every other app that handles calls is offered
                if(!"com.android.phone".equals(packageName))
                {
                    currentIntent.setPackage(packageName);
                    intents.add(currentIntent);
                }
            }

            if(intents.size() > 0) {
                // The first intent becomes the chooser target and the rest go in
                // EXTRA_INITIAL_INTENTS; with apps A, B and C, A is the target and B and C are
                // extra choices.
                Intent chooserIntent = Intent.createChooser(intents.remove(0),
                        getString(R.string.fb_select_app));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        intents.toArray(new Parcelable[] {}));
                startActivity(chooserIntent);
            }
        }

    }

    /**
     * Targets the system phone app's outgoing-call component explicitly; if it can't be started,
     * the exception reaches the catch in the row's click listener.
     */
    private void callPhoneNumberDirectly(String phoneNumber) {
        Intent callDirectIntent = new Intent(Intent.ACTION_CALL);
        callDirectIntent.setData(Uri.parse("tel:" + phoneNumber));
        callDirectIntent.setClassName("com.android.phone",
                "com.android.phone.OutgoingCallBroadcaster");

        startActivity(callDirectIntent);
    }

    @Override
    public String getTabTag() {
        return mTabId;
    }

    public void setTabId(String tabId) {
        this.mTabId = tabId;
    }
    
    @Override
    public FragmentState saveState() {
        // Records only the fragment class; restoreState does nothing with it.
        return new FragmentState(this.getClass());
    }

    @Override
    public void resetParametters() {
    }

    @Override
    public void updateActionCallback(final ActionCallback callback, HandleActionInFacebankTabs click) {
        // Stored for the next load request issued when the view is created.
        mActionCallback = callback;
    }

    @Override
    public void restoreState(FragmentState state) {
    }
}
