package br.com.bb.android.accountmanager.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.R;
import br.com.bb.android.accountmanager.pj.ClientAccountPJ;
import br.com.bb.android.accountmanager.ui.swipe.BaseSwipeListViewListener;
import br.com.bb.android.accountmanager.ui.swipe.BaseSwipeListViewPJListener;
import br.com.bb.android.components.BBBadgedCircleImageView;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.notification.counter.NotificationCounter;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

/**
 * One swipeable list row: an undo layer at the back and the account card at the front, stacked in
 * this FrameLayout.
 */
public class ClientAccountItemView extends FrameLayout {

    private static final float DIVISOR_ALPHA = 0.3f;
    private static final float HOLDER_ALPHA = 0.6f;
    private static final float ACCOUNT_ALPHA = 0.6f;

    private LinearLayout mLabelsWrapper;
    private BBBadgedCircleImageView mImageView;
    private TextView mLabelAccount;
    private TextView mLabelName;
    private TextView mLabelHolder;
    private TextView mLabelClientBranch;
    private EAccountSegment mEAccountSegment;
    private LinearLayout mContainerAccountClientBranch;
    /**
     * Left margin of the label column, 28dp in pixels. Field initializers run after
     * super(context), so getResources() is already usable here.
     */
    private int mMarginDPRightImg =
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources()
                    .getDisplayMetrics());

    public ClientAccountItemView(Context context, boolean drawTopLineDivisor,
            EAccountSegment accountSegment) {
        super(context);
        mEAccountSegment = accountSegment;
        mDrawTopLine = drawTopLineDivisor;
        initializeComponents(context);
    }

    /**
     * No top-line flag is passed, so the field default (true) keeps the divider drawn.
     */
    public ClientAccountItemView(Context context, EAccountSegment accountSegment) {
        super(context);
        mEAccountSegment = accountSegment;
        initializeComponents(context);
    }

    /**
     * Without a segment, the divider is white and the labels keep their default blue.
     */
    public ClientAccountItemView(Context context, boolean drawTopLine) {
        super(context);
        mDrawTopLine = drawTopLine;
        initializeComponents(context);
    }

    private NotificationCounter mNotificationCounter;

    private LinearLayout mFrontView;
    private View mUndoView;
    private Button mUndoButtom;

    private LinearLayout mItemContainer;


    private long mAccountIdentifier = -1;
    private BaseSwipeListViewListener mListener;
    private BaseSwipeListViewPJListener mPJListener;
    private int mMarginTopBottomItem;

    /**
     * This initializer runs before each constructor body, so the constructors that pass a flag
     * override it.
     */
    private boolean mDrawTopLine = true;

    public long getAccountIdentifier() {
        return mAccountIdentifier;
    }

    public void setIndexAccount(long indexAccount) {
        mAccountIdentifier = indexAccount;
    }

    /**
     * Returns the boxed account identifier, not whatever was passed to setTag(Object). Keyed tags
     * still go to the framework.
     */
    @Override
    @ViewDebug.ExportedProperty
    public Object getTag() {
        return mAccountIdentifier;
    }

    @Override
    public Object getTag(int key) {
        return super.getTag(key);
    }

    /**
     * Shared by every instance so the font asset is loaded once, not once per row.
     */
    private static Typeface sRobotoRegular;

    // Altura default do Item
    private static final int HEIGHT_DP_DEFAULT = 87;

    /**
     * Each block only builds its view when the field is still null, so a second call keeps
     * existing children and does not duplicate them.
     */
    private void initializeComponents(Context context) {
        this.setBackgroundColor(Color.TRANSPARENT);

        // Carrega o layout de UNDO, usado como back view do item.
        if (mUndoView == null) {
            // Added before the front container: a FrameLayout draws later children on top, so the
            // undo layer stays hidden behind the card.
            mUndoView = getUndoView();
            mUndoView.setId(R.id.back);
            mUndoView.setVisibility(View.INVISIBLE);
            addView(mUndoView);
        }

        if (mItemContainer == null) {

            mItemContainer = new LinearLayout(context);
            mItemContainer.setOrientation(LinearLayout.VERTICAL);
            mItemContainer.setId(R.id.front);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mItemContainer.setLayoutParams(layoutParams);

            addView(mItemContainer);
            if (mDrawTopLine) {
                // A 1dp strip at 30% alpha above the card. Its colour is fixed here, and
                // setSegment later does not change it.
                LinearLayout topLine = new LinearLayout(context);
                LinearLayout.LayoutParams layoutDivisor = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (AndroidUtil.convertDipToPixel(1, context))
                );
                topLine.setLayoutParams(layoutDivisor);
                topLine.setAlpha(DIVISOR_ALPHA);

                if (mEAccountSegment == null) {
                    topLine.setBackgroundColor(Color.WHITE);
                } else {
                    topLine.setBackgroundColor(SegmentationUtil.getSegmentedDivisorColor(context,
                            mEAccountSegment));
                }

                mItemContainer.addView(topLine);
            }
        }

        if (mFrontView == null) {
            mFrontView = new LinearLayout(context);
            mFrontView.setOrientation(LinearLayout.HORIZONTAL);
            mItemContainer.addView(mFrontView);
        }

        if (mImageView == null) {
            LinearLayout imageWrapper = new LinearLayout(context);
            mImageView = new BBBadgedCircleImageView(context, null, 0);
            imageWrapper.addView(mImageView);
            mFrontView.addView(imageWrapper);
        }

        if (mLabelsWrapper == null) {
            mLabelsWrapper = new LinearLayout(context);
            mLabelsWrapper.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.setMargins(mMarginDPRightImg, 0, 0, 0);
            mLabelsWrapper.setLayoutParams(params);
            mFrontView.addView(mLabelsWrapper);
        }

        if (sRobotoRegular == null) {
            sRobotoRegular =
                    Typeface.createFromAsset(getContext().getAssets(), "roboto/Roboto-Regular.ttf");
        }

        if (mLabelName == null) {
            mLabelName = new TextView(context);
            mLabelName.setTypeface(sRobotoRegular, Typeface.BOLD);
            mLabelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mLabelName.setTextColor(Color.rgb(70, 111, 175));
            mLabelsWrapper.addView(mLabelName);
        }

        if (mLabelHolder == null) {
            mLabelHolder = new TextView(context);
            mLabelHolder.setTextColor(Color.rgb(70, 111, 175));
            mLabelHolder.setTypeface(sRobotoRegular);
            mLabelHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mLabelHolder.setAlpha(HOLDER_ALPHA);
            mLabelsWrapper.addView(mLabelHolder);
        }

        // The branch and account labels share one row by weight 1:2. On a 300px row, the branch
        // gets 100px and the account 200px.
        if (mContainerAccountClientBranch == null) {
            mLabelAccount = new TextView(context);
            mLabelClientBranch = new TextView(context);
            mLabelAccount.setTypeface(sRobotoRegular);
            mLabelClientBranch.setTypeface(sRobotoRegular);
            mLabelAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mLabelClientBranch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mLabelAccount.setTextColor(Color.rgb(70, 111, 175));
            mLabelClientBranch.setTextColor(Color.rgb(70, 111, 175));
            LinearLayout.LayoutParams paramsAccount = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            paramsAccount.weight = (float) 2.0;
            LinearLayout.LayoutParams paramsBranch = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            paramsBranch.weight = (float) 1.0;
            mLabelClientBranch.setLayoutParams(paramsBranch);
            mLabelAccount.setLayoutParams(paramsAccount);
            mLabelClientBranch.setAlpha(ACCOUNT_ALPHA);
            mLabelAccount.setAlpha(ACCOUNT_ALPHA);
            mContainerAccountClientBranch = new LinearLayout(this.getContext());
            mContainerAccountClientBranch.setOrientation(LinearLayout.HORIZONTAL);
            // The branch is added first so it sits to the left of the account.
            mContainerAccountClientBranch.addView(mLabelClientBranch);
            mContainerAccountClientBranch.addView(mLabelAccount);
            mLabelsWrapper.addView(mContainerAccountClientBranch);
        }

        // Top and bottom margin of the card, 11dp. At density 2.0 this is 22px.
        mMarginTopBottomItem = (int) GraphicsUtil.convertDpToPixel(11, getContext());

        // Runs last because it recolours labels created above, replacing the default blue when a
        // segment is known.
        segmentTextLabels();
    }

    /**
     * Holders 1 to 3 get a localized label, and any other value gets an empty string. A null
     * holder throws NullPointerException on unboxing.
     */
    private String localizationHolder(Integer holder) {
        String holderText = "";

        switch ((int) holder) {
            case 1:
                holderText = getResources().getString(R.string.accm_first_holder);
                break;
            case 2:
                holderText = getResources().getString(R.string.accm_second_holder);
                break;
            case 3:
                holderText = getResources().getString(R.string.accm_third_holder);
                break;
            default:
                holderText = "";
        }
        return holderText;
    }

    private View getUndoView() {
        LinearLayout layout = null;

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflater.inflate(R.layout.undo_layout, null);
        mUndoButtom = (Button) layout.findViewById(R.id.undobar_button);

        return layout;
    }

    public Button getUndoButton() {
        return mUndoButtom;
    }

    /**
     * With a null account the row is reset to identifier -1 and its texts are blanked. Height,
     * image and id are left as they were.
     */
    public void configureItem(ClientAccount clientAccount, int height) {
        if (clientAccount == null) {
            this.setIndexAccount(-1);
            mLabelName.setText("");

            mLabelAccount.setText("");
            // The branch gets a single space rather than an empty string.
            mLabelClientBranch.setText(" ");
            mLabelHolder.setText("");
        } else {
            // The view id keeps only the low 32 bits of the identifier.
            this.setId((int) clientAccount.getIdentifierLong());
            String clientName = clientAccount.getClientName();
            String accountNumber = clientAccount.getAccountNumber();
            String clientBranch = clientAccount.getClientBranch();
            String holder = localizationHolder(clientAccount.getHolder());

            mLabelName.setText(clientName);
            mLabelAccount.setText(accountNumber);
            mLabelClientBranch.setText(clientBranch + "  ");
            mLabelHolder.setText(holder);

            // A height that leaves no room after both margins falls back to 87dp, because the
            // image side is height minus twice the margin. At density 2.0: 174px row, 174 - 44 =
            // 130px image.
            if (height <= (mMarginTopBottomItem * 2))
                height =
                        (int) GraphicsUtil.convertDpToPixel(HEIGHT_DP_DEFAULT,
                                getContext());

            // The cast assumes the row lives in an AbsListView or is not attached yet. Any other
            // parent's params would throw ClassCastException.
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) getLayoutParams();
            if (params != null) {
                params.height = height;
            } else {
                params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            setLayoutParams(params);

            LinearLayout.LayoutParams paramsFront = (LinearLayout.LayoutParams) mFrontView
                    .getLayoutParams();
            if (paramsFront == null) {
                paramsFront = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        height);
            }
            paramsFront.setMargins(0, mMarginTopBottomItem, 0, mMarginTopBottomItem);
            paramsFront.gravity = Gravity.CENTER_VERTICAL;
            mFrontView.setLayoutParams(paramsFront);

            loadImageClient(clientAccount, height - (mMarginTopBottomItem * 2));
            // The identifier is set only after layout and image are done.
            this.setIndexAccount(clientAccount.getIdentifierLong());
        }

    }

    /**
     * PJ rows drop the branch label, leaving the account label to show the key. Nothing shown here
     * adds the branch label back to the container.
     */
    public void configureItem(ClientAccountPJ clientAccount, int height, boolean fullMode) {
        mImageView.setVisibility(View.GONE);
        mContainerAccountClientBranch.removeView(mLabelClientBranch);
        // Null only clears the name and account texts and resets the identifier. Holder text and
        // layout are left as they were.
        if (clientAccount == null) {

            this.setIndexAccount(-1);

            mLabelName.setText("");
            mLabelAccount.setText("");
        } else {

            this.setId((int) clientAccount.getIdentifier());

            String clientName = clientAccount.getClientName();
            String jKey = clientAccount.getJKey();

            mLabelName.setText(clientName);
            mLabelAccount.setText(jKey);

            if (height <= (mMarginTopBottomItem * 2))
                height =
                        (int) GraphicsUtil.convertDpToPixel(HEIGHT_DP_DEFAULT,
                                getContext());

            AbsListView.LayoutParams params = (AbsListView.LayoutParams) getLayoutParams();
            if (params != null) {
                params.height = height;
            } else {
                params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            setLayoutParams(params);

            // Full mode gives the card fresh params with no margins and left-aligned text. Compact
            // mode centres the text and removes the 28dp left margin of the labels.
            if (fullMode) {
                mLabelAccount.setGravity(Gravity.LEFT);
                mLabelName.setGravity(Gravity.LEFT);
                LinearLayout.LayoutParams paramsFront = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
                paramsFront.setMargins(0, 0, 0, 0);
                paramsFront.gravity = Gravity.CENTER_VERTICAL;
                mFrontView.setLayoutParams(paramsFront);
            } else {
                mLabelName.setGravity(Gravity.CENTER);
                mLabelAccount.setGravity(Gravity.CENTER);
                // This reuses the params that addView gave the card, so they are not null here.
                LinearLayout.LayoutParams paramsFront = (LinearLayout.LayoutParams) mFrontView
                        .getLayoutParams();
                paramsFront.setMargins(0, 0, 0, 0);
                paramsFront.gravity = Gravity.CENTER;
                LinearLayout.LayoutParams paramsLabel = (LinearLayout.LayoutParams) mLabelsWrapper
                        .getLayoutParams();
                paramsLabel.setMargins(0, 0, 0, 0);
                mLabelsWrapper.setLayoutParams(paramsLabel);
            }
            this.setIndexAccount(clientAccount.getIdentifier());

        }

    }

    /**
     * The image is square with side equal to the given size. The badge shows unread default
     * notifications plus unread messages, or 0 when no counter is set.
     */
    private void loadImageClient(ClientAccount clientAccount, int size) {

        if (clientAccount == null)
            return;

        Bitmap bitmap = GraphicsUtil.convertBase64ToBitmapOrGetAvatar(getContext(),
                clientAccount.getClientImage());
        BitmapDrawable drawable = createAdaptedBitmapDrawable(bitmap, clientAccount);
        mImageView.setImageDrawable(drawable);
        mImageView.setVisibility(View.VISIBLE);

        if (mImageView != null) {
            // The image's parent is a LinearLayout wrapper, so its params are
            // LinearLayout.LayoutParams.
            if (mImageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) mImageView.getLayoutParams();

                if (params != null) {
                    params.width = size;
                    params.height = size;
                } else {
                    params = new LinearLayout.LayoutParams(size, size);
                }
                mImageView.setLayoutParams(params);
            }
        } else {
            if (mImageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) mImageView.getLayoutParams();

                if (params != null) {
                    params.width = size;
                    params.height = size;
                } else {
                    params = new RelativeLayout.LayoutParams(size, size);
                }
                mImageView.setLayoutParams(params);
            }
        }

        if (mImageView != null) {

            int notificationCount = 0;

            if (mNotificationCounter != null) {
                notificationCount += mNotificationCounter.getDefaultNotificationsNotRead(clientAccount);
                notificationCount += mNotificationCounter.getBBMessagesNotRead(clientAccount);
            }

            mImageView.setText(notificationCount);
        }
    }

    private BitmapDrawable createAdaptedBitmapDrawable(Bitmap bitmap, ClientAccount account) {
        // Passing the resources makes the drawable use the display density.
        return new BitmapDrawable(getContext().getResources(), bitmap);
    }

    /**
     * The undo button's tag takes the identifier as it is now. Call this after configureItem, or
     * the tag keeps the previous value, such as -1.
     */
    public void setBaseSwipeListViewListener(BaseSwipeListViewListener listener) {
        this.mListener = listener;
        mUndoButtom.setOnClickListener(this.mListener);
        mUndoButtom.setTag(this.mAccountIdentifier);
    }

    /**
     * Shares the undo button with the listener above, so whichever setter runs last owns the
     * click.
     */
    public void setBaseSwipeListViewPJListener(BaseSwipeListViewPJListener listener) {
        this.mPJListener = listener;
        mUndoButtom.setOnClickListener(this.mPJListener);
        mUndoButtom.setTag(this.mAccountIdentifier);
    }

    /**
     * Returns the whole front container including the top divider, not just the card row.
     */
    public View getFrontView() {
        return mItemContainer;
    }

    public View getBackView() {
        return mUndoView;
    }

    private String mIndicator;

    public String getIndicator() {
        return mIndicator;
    }

    public void setIndicator(String indicator) {
        this.mIndicator = indicator;
    }

    /**
     * Equality and hash both come from the account identifier, so equal rows hash alike. Two
     * unconfigured rows (-1) compare equal.
     */
    @Override
    public int hashCode() {
        return (int) mAccountIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ClientAccountItemView) {
            return mAccountIdentifier == ((ClientAccountItemView) o).getAccountIdentifier();
        }
        return super.equals(o);
    }

    /**
     * Recolours the text labels only. The divider keeps the colour chosen at construction.
     */
    public void setSegment(EAccountSegment accountSegment) {
        mEAccountSegment = accountSegment;
        segmentTextLabels();
    }

    public void setNotificationCounter(NotificationCounter notificationCounter) {
        this.mNotificationCounter = notificationCounter;
    }

    private void segmentTextLabels() {
        if (mEAccountSegment != null) {
            mLabelAccount.setTextColor(SegmentationUtil.getSegmentedTextColor(getContext(),
                    mEAccountSegment));
            mLabelName.setTextColor(SegmentationUtil.getSegmentedTextColor(getContext(),
                    mEAccountSegment));
            mLabelClientBranch.setTextColor(SegmentationUtil.getSegmentedTextColor(getContext(),
                    mEAccountSegment));
            mLabelHolder.setTextColor(SegmentationUtil.getSegmentedTextColor(getContext(),
                    mEAccountSegment));
        }
    }

    /**
     * Recounts the same sum as the image loading but pushes it with updateBadge. Without a counter
     * the badge gets 0.
     */
    public void updateBadgeImage(ClientAccount clientAccount) {

        if (mImageView != null) {
            int notificationCount = 0;
            if (mNotificationCounter != null) {
                notificationCount = mNotificationCounter.getDefaultNotificationsNotRead(clientAccount) +
                        mNotificationCounter.getBBMessagesNotRead(clientAccount);
            }
            mImageView.updateBadge(notificationCount);
        }
    }
}
