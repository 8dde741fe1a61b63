/*
 * Builds the logged-in home screen for smartphones. onCreateView inflates fragment_home and lets
 * segmentClient pick the text colour from the client's account segment. It then adds the user info
 * block, the client photo, the balance and future-entries views and a MenuSmartphone of
 * transactions, and ties the photo to a PictureChangeHandler. On each resume, the transaction menu
 * is rebuilt when a shared-preference flag is set, and the photo and name are refreshed from the
 * SQLite account repository. SaldoView and LancamentosFuturosView get a WeakReference to this
 * fragment, and setSaldoTextSize only ever lowers one font size that both of them share.
 */
package br.com.bb.android.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.facebank.UserInfoView;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.app.lancamentosfuturos.LancamentosFuturosView;
import br.com.bb.android.app.saldo.SaldoView;
import br.com.bb.android.app.telas.BBOptionsDialog;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.user.configurations.HandlePictureConfig;
import br.com.bb.android.app.user.configurations.PictureChangeHandler;
import br.com.bb.android.components.BBBadgedImageView;
import br.com.bb.android.components.BBCircleImageView;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.MenuService;
import br.com.bb.android.menu.gui.MenuSmartphone;
import br.com.bb.android.menu.listener.OnMenuIconListener;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.FacebankSegmentation;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Fragment reponsavel por atualizar a tela principal da area logada do smartphone
 */
public class FragmentHomeSmartphone extends BaseFragment implements HandlePictureConfig {

    public static final String TAG = FragmentHomeSmartphone.class.getSimpleName();
    public static final String FACEBANK_NOTIFICATION = "servico/ServicoNotificacao/notificacoes";
    public static final int NOTIFICATION_RESULT = 99;
    public static final int UPDATE_BADGE = 1;
    /**
     * Used twice in the tap handler: once to build the ProtocolAccessor and once as the path
     * argument to handle.
     */
    private static final String CADASTROE_PATH = "tela/TelaMenuCadastro/entrada";

    // variaveis de layout facebank
    private BBOptionsDialog mDialog;
    private BBCircleImageView mClientImage;
    private RelativeLayout mLancFuturos;
    private RelativeLayout mSaldo;
    private LinearLayout mNameBranchAndAccount;
    private LinearLayout mClientImageContainer;
    private LinearLayout mCustomTransactionsContainer;
    private LinearLayout mSegmentedContainer;
    private LinearLayout mPhotoAndPersonalInfoContainer;
    private ViewGroup mViewGroup;
    private PictureChangeHandler mPictureHandler;
    private UserInfoView mUsrInfoView;
    private SaldoView mSaldoView;
    private LancamentosFuturosView mLancamentosFuturosView;
    private ActionCallback mActionCallback;
    private OnFinishLoadFaceBankService mFinishLoadFacebankService;
    private ProgressBar mPhotoProgressBar;
    private ProgressBar mTransactionProgressBar;
    private OnMenuIconListener mListenerMenuIcon;
    private Bundle mBundlePendingOperationInLoggedArea;

    // variaveis de texto
    private int mSaldoTextSize = 28;
    /**
     * Currency-symbol size in sp. It changes only together with mSaldoTextSize, so the two values
     * stay a matched pair.
     */
    private int mCifraoTextSize = 24;
    /**
     * Holds a colour resource id, not a colour value. segmentClient sets it, and the user, balance
     * and future-entries views read it, so it stays 0 if the session was invalid.
     */
    private int mTextColor;

    private ScrollView mContainer;
    private BBBadgedImageView mBBBadgeNotificationsImageView, mBBBadgeMessageImageView;

    /**
     * When Android recreates the fragment through this constructor, mActionCallback,
     * mFinishLoadFacebankService and the bundle stay null, and those nulls are what onCreateView
     * passes to the child views and the picture handler.
     */
    public FragmentHomeSmartphone() {
        // construtor default exigido pelo Android para recriar o fragment
        super();
    }

    /**
     * The two callbacks are not used here; onCreateView hands them to SaldoView,
     * LancamentosFuturosView and PictureChangeHandler.
     */
    public FragmentHomeSmartphone(final ActionCallback actionCallback, final OnFinishLoadFaceBankService finishLoadFacebankService, Bundle bundle) {
        mActionCallback = actionCallback;
        mFinishLoadFacebankService = finishLoadFacebankService;
        mBundlePendingOperationInLoggedArea = bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the session check, so the options menu is requested even when no view is
        // returned.
        setHasOptionsMenu(true);
        // With an expired session, nothing is inflated and the view fields stay null;
        // updateHomeTransactions relies on that null to return early.
        if (!ApplicationSession.isValid()) {
            return null;
        }
        mContainer = (ScrollView) inflater.inflate(R.layout.fragment_home, container, false);
        mSegmentedContainer = mContainer.findViewById(R.id.home_segmented_container);
        // FacebankSegmentation gives a colour resource, which is resolved to an actual colour
        // through getResources().
        mSegmentedContainer.setBackgroundColor(getResources().getColor(new FacebankSegmentation().segmentBackground()));
        mPhotoAndPersonalInfoContainer = mContainer.findViewById(R.id.home_facebank_content);
        mNameBranchAndAccount = mContainer.findViewById(R.id.home_personal_data);
        mClientImageContainer = mContainer.findViewById(R.id.home_foto);
        mSaldo = mContainer.findViewById(R.id.home_saldo_value);
        mLancFuturos = mContainer.findViewById(R.id.home_lanc_futuros_value);

        mPhotoProgressBar = mContainer.findViewById(R.id.photo_progressbar);
        // Hidden at first; only its id is passed to PictureChangeHandler, which works with it
        // through mContainer.
        mPhotoProgressBar.setVisibility(View.GONE);
        mTransactionProgressBar = mContainer.findViewById(R.id.home_personal_transactions_progressbar);

        ImageView facebankSeparator = mContainer.findViewById(R.id.home_facebank_separator);
        ImageView numbersSeparator = mContainer.findViewById(R.id.home_numbers_separator);
        mCustomTransactionsContainer = mContainer.findViewById(R.id.home_personal_transactions);
        // Must run before configureUserView, configureSaldoView and
        // configureLancamentosFuturosView, because all three read mTextColor.
        segmentClient(facebankSeparator, numbersSeparator);

        // setando dados do cliente
        configureUserView();
        // Creates mClientImage and mDialog, and configureUserView above creates mUsrInfoView; the
        // PictureChangeHandler below needs all three, so these calls must stay ahead of it.
        configureImage();
        configureSaldoView(inflater, container);
        configureLancamentosFuturosView(inflater, container);
        mViewGroup = container;

        // reloadAdapter builds the same MenuSmartphone again when the home state changes.
        MenuSmartphone menuSmartphone = new MenuSmartphone(getSupportActivity(), mListenerMenuIcon
                , mCustomTransactionsContainer, mTransactionProgressBar);
        mCustomTransactionsContainer.addView(menuSmartphone);

        // The client name is read from the label once, as a String, so later name updates from
        // updateImageAndName do not reach this handler.
        mPictureHandler = new PictureChangeHandler(mClientImage,
                mUsrInfoView.getLblName().getText().toString(),
                mDialog, true, getSupportActivity(), mFinishLoadFacebankService,
                mActionCallback, mContainer, mPhotoProgressBar.getId());
        return mContainer;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menu resources are inflated into the same Menu. The messages item is then made
        // visible only when the session is valid and the client has BB messages enabled.
        inflater.inflate(br.com.bb.android.accountmanager.R.menu.menu_notifications, menu);
        inflater.inflate(br.com.bb.android.accountmanager.R.menu.menu_bbmensagens, menu);
        MenuItem search = menu.findItem(br.com.bb.android.accountmanager.R.id.menu_search);
        final MenuItem menuItemNotification = menu.findItem(br.com.bb.android.accountmanager.R.id.menu_notification);
        MenuItem menuItemBBMensagens = null;
        // Assumes the logged account is a SegmentedClientAccount; any other type would fail on
        // this cast.
        if (ApplicationSession.isValid() && ((SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount()).isBBMessageEnable()) {
            menuItemBBMensagens = menu.findItem(br.com.bb.android.accountmanager.R.id.menu_bbmensagens);
            menuItemBBMensagens.setVisible(true);
        }
        // A final copy is needed for the anonymous listener to capture. It is null when messages
        // are disabled, which is why both callbacks check it.
        final MenuItem finalMenuItemBBMensagens = menuItemBBMensagens;
        // Hides the notification and message icons while the search action view is expanded and
        // shows them again on collapse. Returning true lets the expand or collapse go ahead.
        MenuItemCompat.setOnActionExpandListener(search, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                menuItemNotification.setVisible(false);
                if (finalMenuItemBBMensagens != null) {
                    finalMenuItemBBMensagens.setVisible(false);
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                menuItemNotification.setVisible(true);
                if (finalMenuItemBBMensagens != null) {
                    finalMenuItemBBMensagens.setVisible(true);
                }
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * PESSOA_FISICA and EXCLUSIVO accounts get black text and keep the separators from the layout.
     * Every other segment gets white text and the alternate separator drawables.
     */
    private void segmentClient(ImageView facebankSeparator, ImageView numbersSeparator) {
        if (!ApplicationSession.isValid()) {
            return;
        }
        SegmentedClientAccount client = ((SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount());
        if (client.getEAccountSegment() == EAccountSegment.PESSOA_FISICA || client.getEAccountSegment() == EAccountSegment.EXCLUSIVO) {
            mTextColor = br.com.bb.android.R.color.black;
        } else {
            mTextColor = R.color.white_color;
            facebankSeparator.setImageResource(br.com.bb.android.accountmanager.R.drawable.ic_transp_home_h_b);
            numbersSeparator.setImageResource(br.com.bb.android.accountmanager.R.drawable.ic_transp_home_v_b);
        }
    }

    /**
     * Empties mLancFuturos first, so a repeated call does not stack views. It then adds the view
     * built by LancamentosFuturosView, which holds only a weak reference to this fragment.
     */
    private void configureLancamentosFuturosView(LayoutInflater inflater, ViewGroup container) {
        if (mLancFuturos != null) {
            mLancFuturos.removeAllViews();
        }
        mLancamentosFuturosView = new LancamentosFuturosView(getSupportActivity(),
                mActionCallback, getSupportActivity(), new WeakReference<>(this));
        mLancamentosFuturosView.setTextColor(mTextColor);
        mLancFuturos.addView(mLancamentosFuturosView.onCreateView(inflater, container));
    }

    /**
     * Same pattern as the future-entries view: clear mSaldo, give the view the segment colour,
     * then add the view it inflates.
     */
    private void configureSaldoView(LayoutInflater inflater, ViewGroup container) {
        if (mSaldo != null) {
            mSaldo.removeAllViews();
        }
        mSaldoView = new SaldoView(getSupportActivity(),
                mActionCallback, getSupportActivity(), new WeakReference<>(this));
        mSaldoView.setTextColor(mTextColor);
        mSaldo.addView(mSaldoView.onCreateView(inflater, container));
    }

    private void configureImage() {
        // The photo view is created in code rather than in the layout. It is sized as a square and
        // centred vertically in its RelativeLayout container.
        mClientImage = new BBCircleImageView(getSupportActivity(), null, 0, 0);
        mClientImage.setId(mClientImage.hashCode());

        // 59 dp converted to pixels for the current screen, used as both width and height.
        int dp59 = (int) UtilMetrics.convertDpToPixel(59.0F, getSupportActivity());

        RelativeLayout.LayoutParams imTranslateLayoutParams = new RelativeLayout.LayoutParams(
                dp59, dp59);
        imTranslateLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mClientImage.setLayoutParams(imTranslateLayoutParams);

        if (ApplicationSession.isValid()) {
            // The session's account stores the photo as a base64 string. GraphicsUtil turns it
            // into the bitmap shown, or an avatar.
            String clientPhotoBase64 = ApplicationSession.getInstance().getLoggedClientAccount().getClientImage();
            Bitmap bitmap = GraphicsUtil.convertBase64ToBitmapOrGetAvatar(getSupportActivity(),
                    clientPhotoBase64);

            mClientImage.setImageBitmap(bitmap);
        }
        mClientImageContainer.addView(mClientImage);

        // This fragment acts as the HandlePictureConfig for the dialog. Its onClickFolderButton
        // and onClickPhotoButton close the dialog.
        mDialog = new BBOptionsDialog(R.layout.client_image_change_option, this, false);

        // abre o menu de cadastro ao tocar na area de foto e dados pessoais
        mPhotoAndPersonalInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The session is checked again at tap time, because it can expire after the view
                // was built.
                if (ApplicationSession.isValid()) {
                    try {
                        // Runs the protocol handler for the registration menu with an empty
                        // parameter map and the logged account. The callback casts the host
                        // activity, so it must be a BaseFragmentContainerActivity.
                        ProtocolAccessor accessor =
                                new ProtocolAccessor(CADASTROE_PATH, getActivity());
                        accessor.getProtocolHandler().handle(getActivity(),
                                new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity) getActivity()),
                                CADASTROE_PATH, new HashMap<String, Object>(),
                                ApplicationSession.getInstance().getLoggedClientAccount());

                        // Applied after handle returns, and only for handlers that show a loading
                        // dialog; this keeps that dialog from being dismissed when the handler
                        // finishes.
                        if (accessor.getProtocolHandler() instanceof LoadingDialogProtocolHandler) {
                            ((LoadingDialogProtocolHandler) accessor.getProtocolHandler()).setDismissLoadingDialogOnFinish(false);
                        }
                    } catch (ProtocolExecutorConfigException e) {
                        // A configuration failure is only logged, so the tap then has no visible
                        // effect.
                        BBLog.e(FragmentHomeSmartphone.TAG, "Error while opening cadastroe menu", e);
                    }
                }
            }
        });
    }

    /**
     * Looks up the logged account in SQLite. If a record is found, its stored photo is used; if
     * the search returns null, the session's photo is used instead. The name always comes from the
     * session. If search throws CouldNotFindException, neither the photo nor the name changes.
     */
    private void updateImageAndName() {
        if (ApplicationSession.isValid()) {
            //atualizando o nome e a imagem se tiver alterado
            SqliteClientAccountRepository sqliteClientAccountRepository = SqliteClientAccountRepository.getSharedInstance(getSupportActivity());
            Bitmap bitmap;
            try {
                ClientAccount account = sqliteClientAccountRepository.search((ClientAccount) ApplicationSession.getInstance().getLoggedClientAccount());
                String base64 = (account != null) ? account.getClientImage() : ApplicationSession.getInstance().getLoggedClientAccount().getClientImage();
                bitmap = GraphicsUtil.convertBase64ToBitmapOrGetAvatar(getSupportActivity(),
                        base64);
                mClientImage.setImageBitmap(bitmap);
                mUsrInfoView.getLblName().setText(ApplicationSession.getInstance().getLoggedClientAccount().getClientName());
            } catch (CouldNotFindException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both refreshes run before super.onResume. Each one returns at once when its view fields were
     * never set up.
     */
    @Override
    public void onResume() {
        updateHomeTransactions();
        updateImageAndName();
        super.onResume();
    }

    /**
     * The segment colour is applied before buildUpperPartSmartphone builds the labels. The view is
     * then centred and added to the personal-data container.
     */
    private void configureUserView() {
        mUsrInfoView = new UserInfoView(getSupportActivity());
        mUsrInfoView.setSegmentedTextColor(mTextColor);
        mUsrInfoView.buildUpperPartSmartphone(mUsrInfoView, getSupportActivity(), false);
        mUsrInfoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        mUsrInfoView.setGravity(Gravity.CENTER);
        mNameBranchAndAccount.addView(mUsrInfoView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Closes the options dialog only if it is showing; the convertResizedImage flag is not read
     * here.
     */
    @Override
    public void onClickFolderButton(boolean convertResizedImage) {
        if (mDialog != null && mDialog.isVisible()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClickPhotoButton(boolean convertResizedImage) {
        if (mDialog != null && mDialog.isVisible()) {
            mDialog.dismiss();
        }
    }

    /**
     * rate is the screen width in dp divided by (length*2+4). Length picks a size band: above 11
     * gives 14/10, 9–11 gives 18/14, 6–8 gives 22/18, and 5 or less gives 28/24. Example: width
     * 360 dp and length 10 give rate 360/24=15, so the band is 18/14; 18 is capped to 15, and
     * because 28>15 the balance font becomes 15 and the currency symbol 14, and both views are
     * told.
     */
    public void setSaldoTextSize(TextView textView, TextView cifrao, int length) {
        // When the fragment is detached, the text views are left untouched.
        if (getActivity() == null) {
            return;
        }
        float rate = AndroidUtil.getScreenWidthInDP(getActivity()) / (length * 2 + 4);
        int fontSize = 14;
        int cifraoSizeTmp;
        if (length > 11) {
            //aqui temos 8+3 no caso do saldo
            cifraoSizeTmp = 10;
        } else if (length > 8) {
            //aqui temos 5+3
            fontSize = 18;
            cifraoSizeTmp = 14;
        } else if (length > 5) {
            //Aqui temos 2+3
            fontSize = 22;
            cifraoSizeTmp = 18;
        } else {
            fontSize = 28;
            cifraoSizeTmp = 24;
        }
        // Very narrow space per character sets the font to 12 sp, even when the band asked for
        // more. Otherwise the band size is capped at rate; the currency size is never capped.
        if (rate < 12) {
            fontSize = 12;
        } else {
            if (fontSize > rate)
                fontSize = (int) rate;
        }
        // Sizes only shrink. A later, shorter value keeps the smaller size, so the balance and
        // future-entries texts always share the smallest size seen so far.
        if (mSaldoTextSize > fontSize) {
            mSaldoTextSize = fontSize;
            mCifraoTextSize = cifraoSizeTmp;
            if (mSaldoView != null) {
                mSaldoView.onTextsizeChange(mSaldoTextSize, mCifraoTextSize);
            }
            if (mLancamentosFuturosView != null) {
                mLancamentosFuturosView.onTextsizeChange(mSaldoTextSize, mCifraoTextSize);
            }
        }
        // Runs whether or not the size changed, so the caller's text views always get the current
        // shared sizes, in sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSaldoTextSize);
        cifrao.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCifraoTextSize);
    }

    private void reloadAdapter() {
        // The old menu is removed and the progress bar shown before a fresh MenuSmartphone is
        // added in its place.
        mCustomTransactionsContainer.removeAllViews();
        mTransactionProgressBar.setVisibility(View.VISIBLE);
        MenuSmartphone menuSmartphone = new MenuSmartphone(getSupportActivity(), mListenerMenuIcon, mCustomTransactionsContainer,
                mTransactionProgressBar);
        mCustomTransactionsContainer.addView(menuSmartphone);
    }

    public void updateHomeTransactions() {
        // Both fields are null before onCreateView has run, or when the session was invalid there.
        if (mCustomTransactionsContainer == null || mTransactionProgressBar == null) {
            return;
        }
        // The preference file name and the flag key are plain strings that must match whatever
        // code sets the flag.
        SharedPreferences bookmarkedPreferences = getSupportActivity()
                .getSharedPreferences("bookmarked preference name", Context.MODE_PRIVATE);
        if (bookmarkedPreferences.getBoolean("home state changed", false)) {
            // The flag is removed with a synchronous commit before reloading, so each change
            // triggers one reload only.
            SharedPreferences.Editor clearData = bookmarkedPreferences.edit();
            clearData.remove("home state changed");
            clearData.commit();
            // The static menu caches in MenuService are cleared before reloadAdapter builds the
            // new MenuSmartphone.
            MenuService.sCommonVersionedMenu = null;
            MenuService.sFavoritesVersionedMenu = null;
            reloadAdapter();
        }
    }

}
