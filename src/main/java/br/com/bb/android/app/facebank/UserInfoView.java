/*
 * Builds and refreshes the header that shows the logged-in client's photo, name, branch and
 * account, plus a bottom strip with a home icon. Values come from ApplicationSession when it is
 * valid; otherwise texts become empty and the photo is cleared. Callers set the segmented text
 * color and home icon ids first, then call one upper-part builder (tablet or smartphone) and
 * optionally buildBottomPart. Each builder creates new child views and stores them in the shared
 * label and image fields, which reloadUserProfile later updates. The tablet row's click and the
 * home icon's click hand off to the injected controller and to the protocol registry.
 */
package br.com.bb.android.app.facebank;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.util.FacebankUIIds;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.components.BBCircleImageView;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.controller.PerformActionController;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.GraphicsUtil;

public class UserInfoView extends LinearLayout {

	/**
	 * Action key used by the home icon's click handler both to look up the protocol and to build
	 * the click listener that runs the action.
	 */
	private final String URL = "tela/MinhaPagina/entrada";

	public BBCircleImageView mClientImage;

	private PerformActionController mOnClickConfig;

	public ImageView mImageGear;

	public TextView mLblName;

	private TextView mLblClientBranch;

	private TextView mLblAccountNumber;

	private TextView mLblBranchAndAccount;

	/**
	 * Parsed in both constructors and read on every draw of the bottom strip to paint its top and
	 * bottom border lines.
	 */
	private int mBorderSepartorColor;

	/**
	 * Holds a drawable resource id, not a color value: buildBottomPart passes it to getDrawable,
	 * so it must be set before that call.
	 */
	private int mSegmentedHomeColor;

	/**
	 * A color resource id given to getResources().getColor by both upper-part builders; it must be
	 * set to a real resource before they run, since an unresolvable id makes the lookup throw.
	 */
	private int mSegmentedTextColor;

	/**
	 * Construtor padrao.
	 * 
	 * @param baseActivity
	 *            Activity
	 */
	public UserInfoView(final BaseActivity baseActivity) {
		// Leaves mOnClickConfig null, so the tablet row's click handler needs the two-argument
		// constructor.
		super(baseActivity);
		setOrientation(LinearLayout.VERTICAL);

		// Reads the color resource as text and parses it, so the resource must be in a form
		// Color.parseColor accepts, such as #RRGGBB.
		mBorderSepartorColor = Color.parseColor(getResources().getString(R.color.border_separator_color));
	}

	/**
	 * Construtor padrao.
	 * 
	 * @param baseActivity
	 *            Activity
	 * @param controller
	 */
	public UserInfoView(final BaseActivity baseActivity, PerformActionController controller) {
		super(baseActivity);
		setOrientation(LinearLayout.VERTICAL);

		mBorderSepartorColor = Color.parseColor(getResources().getString(R.color.border_separator_color));
		mOnClickConfig = controller;
	}

	/**
	 * Constroi a parte de cima do layout que apresenta os dados de usuario e
	 * conta.
	 * 
	 * @param userInfoView
	 *            View
	 * 
	 * @param context
	 *            Context
	 */
	public void buildUpperPartTablet(final UserInfoView userInfoView, Context context) {
		// The userInfoView argument is not read; all views are added to this instance. The row
		// holds the photo on the left and a right-hand block with name, gear and session label.
		int marginImage, marginBetweenImageInfo, marginRightGear, marginLeftGear, marginBottomGear, paddingBottomGear;

		RelativeLayout relativeLayoutParent = new RelativeLayout(context);
		// Fixed 71dp height leaves 5dp above and below the 61dp vertically centered photo.
		relativeLayoutParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				(int) UtilMetrics.convertDpToPixel(71, getContext())));
		relativeLayoutParent.setBackgroundColor(Color.parseColor(getResources().getString(R.color.white_color)));

		mClientImage = new BBCircleImageView(context, null, 0, Color.parseColor(getResources().getString(
				R.color.border_photo_color)));
		// Gives the photo an id so the info block's RIGHT_OF rule can refer to it; RelativeLayout
		// rules need a non-default id.
		mClientImage.setId(mClientImage.hashCode());
		int dimensionImage = (int) UtilMetrics.convertDpToPixel(61, context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dimensionImage, dimensionImage);

		marginImage = (int) UtilMetrics.convertDpToPixel(11, getContext());
		marginBetweenImageInfo = (int) UtilMetrics.convertDpToPixel(22, getContext());
		params.rightMargin = marginBetweenImageInfo;
		params.leftMargin = marginImage;
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		mClientImage.setLayoutParams(params);

		configureImage(mClientImage);

		mLblName = new TextView(context);
		mLblName.setId(mLblName.hashCode());
		RelativeLayout.LayoutParams paramsLblNome;
		// Without a valid session the name is blanked rather than left unset; the same pattern is
		// used for every session-backed text here.
		if (ApplicationSession.isValid()) {
			mLblName.setText(ApplicationSession.getInstance().getLoggedClientAccount().getClientName());
		}
		else {
			mLblName.setText("");
		}

		paramsLblNome = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mLblName.setLayoutParams(paramsLblNome);
		// Depends on mSegmentedTextColor already holding a color resource id.
		mLblName.setTextColor(getResources().getColor(mSegmentedTextColor));
		mLblName.setTypeface(FacebankFragment.sRobotoLight);
		mLblName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		mLblName.setSingleLine();

		marginRightGear = (int) UtilMetrics.convertDpToPixel(50, context);
		// Right padding equal to the gear's size keeps the single-line name from running under the
		// gear aligned to the block's right edge.
		mLblName.setPadding(0, 0, marginRightGear, 0);

		mImageGear = new ImageView(context);
		mImageGear.setImageDrawable(getResources().getDrawable(R.drawable.ic_gear));
		RelativeLayout.LayoutParams paramsImgEngine = new RelativeLayout.LayoutParams(marginRightGear, marginRightGear);
		paramsImgEngine.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		marginLeftGear = (int) UtilMetrics.convertDpToPixel(16, context);
		marginBottomGear = (int) UtilMetrics.convertDpToPixel(25, context);
		paddingBottomGear = marginLeftGear;
		// Padding of 16dp left and right and 25dp at the bottom inside the 50dp square shrinks and
		// raises the gear icon within its box.
		mImageGear.setPadding(marginLeftGear, 0, paddingBottomGear, marginBottomGear);
		mImageGear.setLayoutParams(paramsImgEngine);
		// Uses a fixed id from FacebankUIIds instead of a hash code, so other code can locate the
		// gear by a known id.
		mImageGear.setId(FacebankUIIds.ID_CONFIGURATION_GEAR.toId());

		mLblBranchAndAccount = new TextView(context);
		mLblBranchAndAccount.setId(mLblBranchAndAccount.hashCode());
		RelativeLayout.LayoutParams paramsLblBranchAndAccount;

		// Fixed starting text; getLblSessionTime hands this label out so callers can overwrite it.
		mLblBranchAndAccount.setText("Sess\u00c3\u00a3o: 7min 30s");
		paramsLblBranchAndAccount = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Relies on the name label's hash-code id set above to place this label below it.
		paramsLblBranchAndAccount.addRule(RelativeLayout.BELOW, mLblName.getId());
		mLblBranchAndAccount.setLayoutParams(paramsLblBranchAndAccount);
		mLblBranchAndAccount.setTextColor(Color.parseColor(getResources().getString(R.color.dark_gray_color)));
		mLblBranchAndAccount.setTypeface(FacebankFragment.sRobotoThin);
		mLblBranchAndAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		RelativeLayout paramsInfo = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsRelativeInfo = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		paramsRelativeInfo.addRule(RelativeLayout.CENTER_VERTICAL);

		paramsInfo.setLayoutParams(paramsRelativeInfo);

		relativeLayoutParent.addView(mClientImage);
		// The whole row, not just the photo, opens the configuration dialog when tapped.
		relativeLayoutParent.setOnClickListener(createListenerChangeImage(context));
		paramsInfo.addView(mLblName);
		paramsInfo.addView(mImageGear);
		paramsInfo.addView(mLblBranchAndAccount);
		// This rule is added after setLayoutParams but still applies, because the info block holds
		// this same params object and reads it at layout time.
		paramsRelativeInfo.addRule(RelativeLayout.RIGHT_OF, mClientImage.getId());
		relativeLayoutParent.addView(paramsInfo);
		addView(relativeLayoutParent);
	}

	/**
	 * Constroi a parte de cima do layout de smartphone que apresenta os dados de
	 * usuario e conta.
	 * 
	 * @param userInfoView
	 *            View
	 * 
	 * @param context
	 *            Context
	 */
	public void buildUpperPartSmartphone(final UserInfoView userInfoView, Context context, boolean paramShowImage) {
		// Unlike the tablet version, this row wraps its content in height and the photo is
		// optional.
		RelativeLayout relativeLayoutUserInformation = new RelativeLayout(context);
		RelativeLayout.LayoutParams linearLayoutParameters = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		relativeLayoutUserInformation.setLayoutParams(linearLayoutParameters);
		// Fully transparent background, so whatever lies behind this view shows through.
		relativeLayoutUserInformation.setBackgroundColor(Color.parseColor("#00000000"));

		// 10 raw pixels, not converted from dp, so the gap changes with screen density.
		relativeLayoutUserInformation.setPadding(10, 0, 0, 0);

		mClientImage = new BBCircleImageView(context, null, 0, Color.parseColor(getResources().getString(
				R.color.border_photo_color)));
		mClientImage.setId(mClientImage.hashCode());
		int dimensionImage = (int) UtilMetrics.convertDpToPixel(61, context);
		RelativeLayout.LayoutParams rlParameters = new RelativeLayout.LayoutParams(dimensionImage, dimensionImage);

		int marginImage = (int) UtilMetrics.convertDpToPixel(11, getContext());
		int marginBetweenImageInfo = (int) UtilMetrics.convertDpToPixel(22, getContext());
		rlParameters.rightMargin = marginBetweenImageInfo;
		rlParameters.leftMargin = marginImage;
		rlParameters.addRule(RelativeLayout.CENTER_VERTICAL);
		mClientImage.setLayoutParams(rlParameters);

		configureImage(mClientImage);

		LinearLayout linearLayoutUserInformation = new LinearLayout(context);
		linearLayoutUserInformation.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams relativeLayoutParameters = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		relativeLayoutParameters.addRule(RelativeLayout.CENTER_VERTICAL);
		linearLayoutUserInformation.setLayoutParams(relativeLayoutParameters);

		mLblName = new TextView(context);
		mLblName.setId(mLblName.hashCode());
		if (ApplicationSession.isValid()) {
			mLblName.setText(ApplicationSession.getInstance().getLoggedClientAccount().getClientName());
		}
		else {
			mLblName.setText("");
		}

		RelativeLayout.LayoutParams layoutNomeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutNomeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// 7dp bottom margin separates the name from the branch/account line below it.
		layoutNomeParams.bottomMargin = (int) UtilMetrics.convertDpToPixel(7, getContext());
		mLblName.setLayoutParams(layoutNomeParams);
		mLblName.setTextColor(getResources().getColor(mSegmentedTextColor));
		mLblName.setTypeface(FacebankFragment.sRobotoLight);
		mLblName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		mLblName.setSingleLine();

		LinearLayout linearLayoutBranchAndAccount = new LinearLayout(context);

		RelativeLayout.LayoutParams parametrosLinearLayoutBranchAndAccountSegmentedParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		parametrosLinearLayoutBranchAndAccountSegmentedParams.addRule(RelativeLayout.BELOW, mLblName.getId());
		linearLayoutBranchAndAccount.setLayoutParams(parametrosLinearLayoutBranchAndAccountSegmentedParams);

		mLblClientBranch = new TextView(context);

		RelativeLayout.LayoutParams mLblClientBranchParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		mLblClientBranchParams.addRule(RelativeLayout.BELOW, mLblName.getId());
		mLblClientBranch.setLayoutParams(mLblClientBranchParams);
		mLblClientBranch.setPadding(0, 10, 0, 0);

		if (ApplicationSession.isValid()) {
			// The trailing " / " lets the branch and account read as branch / account, side by
			// side in the horizontal row below.
			mLblClientBranch.setText(ApplicationSession.getInstance().getLoggedClientAccount().getClientBranch()
					+ " / ");
		}
		else {
			mLblClientBranch.setText("");
		}

		mLblClientBranch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		mLblClientBranch.setTextColor(getResources().getColor(mSegmentedTextColor));

		// Branch and account are drawn at 70% opacity to look secondary to the name.
		mLblClientBranch.setAlpha(0.7f);

		mLblAccountNumber = new TextView(context);
		RelativeLayout.LayoutParams paramsAccountNumber = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		paramsAccountNumber.addRule(RelativeLayout.RIGHT_OF, mLblClientBranch.getId());
		mLblAccountNumber.setLayoutParams(paramsAccountNumber);
		mLblAccountNumber.setPadding(0, 10, 0, 0);

		if (ApplicationSession.isValid()) {
			mLblAccountNumber.setText(ApplicationSession.getInstance().getLoggedClientAccount().getAccountNumber());
		}
		else {
			mLblAccountNumber.setText("");
		}

		mLblAccountNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

		mLblAccountNumber.setAlpha(0.7f);
		linearLayoutBranchAndAccount.addView(mLblClientBranch);
		linearLayoutBranchAndAccount.addView(mLblAccountNumber);
		mLblClientBranch.setTypeface(FacebankFragment.sRobotoThin);
		mLblAccountNumber.setTypeface(FacebankFragment.sRobotoThin);
		mLblAccountNumber.setTextColor(getResources().getColor(mSegmentedTextColor));

		// Only when the photo is shown is it added and the info block placed to its right;
		// otherwise the block starts just after the 10px left padding.
		if (paramShowImage) {
			relativeLayoutUserInformation.addView(mClientImage);
			relativeLayoutParameters.addRule(RelativeLayout.RIGHT_OF, mClientImage.getId());
		}
		linearLayoutUserInformation.addView(mLblName);
		linearLayoutUserInformation.addView(linearLayoutBranchAndAccount);

		relativeLayoutUserInformation.addView(linearLayoutUserInformation);
		addView(relativeLayoutUserInformation);
	}

	/**
	 * Recarrega as informacoes do usuario (nome e imagem).
	 */
	public void reloadUserProfile() {
		// Needs one of the upper-part builders to have run first, since it updates mClientImage
		// and mLblName; branch and account labels are not refreshed here.
		configureImage(mClientImage);

		if (ApplicationSession.isValid()) {
			mLblName.setText(ApplicationSession.getInstance().getLoggedClientAccount().getClientName());
		}
		else {
			mLblName.setText("");
		}
	}

	/**
	 * Configura a imagem do usuario.
	 * 
	 * @param clientImage
	 *            ImageView
	 */
	private void configureImage(ImageView clientImage) {
		// Stays null when the session is invalid, so setImageBitmap clears the photo instead of
		// keeping a stale one.
		Bitmap bitmapImage = null;
		if (ApplicationSession.isValid()) {
			bitmapImage = GraphicsUtil.convertBase64ToBitmapOrGetAvatar(getContext(), ApplicationSession.getInstance()
					.getLoggedClientAccount().getClientImage());
		}
		clientImage.setImageBitmap(bitmapImage);
	}

	/**
	 * Constroi a parte inferior do layout que contem imagem do banco, agencia e
	 * conta.
	 * 
	 * @param parent
	 *            LinearLayout
	 * @param context
	 *            Context
	 */
	public void buildBottomPart(LinearLayout parent, Context context) {
		LinearLayout layout;
		int marginRightAccountNumber, marginLeftAccountNumber;

		// One dp in pixels, used as the border stroke width; computed once and captured by the
		// anonymous layout.
		final int _1dp = (int) UtilMetrics.convertDpToPixel(1, getContext());

		layout = new LinearLayout(context) {
			private Paint paint = new Paint();

			@Override
			protected void onDraw(Canvas canvas) {
				paint.setColor(mBorderSepartorColor);
				paint.setStrokeWidth(_1dp);
				// Bottom border at height - 1 so the line stays inside the view's bounds; the next
				// line draws the top border at y 0.
				canvas.drawLine(0, getHeight() - 1, 0 + getWidth(), getHeight() - 1, paint);//NOPMD
				canvas.drawLine(0, 0, 0 + getWidth(), 0, paint);//NOPMD

				// The background is drawn before onDraw is called, so the border lines appear over
				// the gray fill.
				super.onDraw(canvas);
			}
		};
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) UtilMetrics
				.convertDpToPixel(52, getContext())));
		layout.setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));

		ImageView imageView = new ImageView(getContext());
		int imageIconWidth = (int) UtilMetrics.convertDpToPixel(32, getContext());
		// Reads mSegmentedHomeColor as a drawable id; it must be set before this method runs.
		Drawable icon = getResources().getDrawable(mSegmentedHomeColor);

		imageView.setImageDrawable(icon);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageIconWidth, imageIconWidth);
		params.gravity = Gravity.CENTER;
		// 10 raw pixels, not dp, unlike the other margins in this strip.
		params.leftMargin = 10;
		imageView.setLayoutParams(params);
		layout.addView(imageView);

		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The protocol and callback are looked up on every tap; any failure here is
				// rethrown as a RuntimeException naming the action key.
				try {
					ActionCallback callback = ProtocolsConfig.getInstance().getProtocol(URL)
							.getActionCallback(UserInfoView.this.getContext(), URL, true);

					OnLayoutItemClickListener clickListener = OnLayoutItemClickListener.BUILDER.withAction(URL)
							.withCallbackRenderer(callback).build();
					clickListener.onClick(v);
				}
				catch (Exception e) {
					throw new RuntimeException("Action callback not found for action." + URL);
				}

			}

		});
		// Replaces the branch and account labels any smartphone build stored, so these fields
		// point at whichever builder ran last.
		mLblClientBranch = new TextView(context);
		LinearLayout.LayoutParams layoutLblAgencia = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutLblAgencia.gravity = Gravity.CENTER_VERTICAL;
		// The 60dp right margin spaces the account label away from the branch label in the
		// horizontal strip.
		marginRightAccountNumber = (int) UtilMetrics.convertDpToPixel(60, getContext());
		layoutLblAgencia.rightMargin = marginRightAccountNumber;
		marginLeftAccountNumber = (int) UtilMetrics.convertDpToPixel(20, getContext());
		layoutLblAgencia.leftMargin = marginLeftAccountNumber;
		mLblClientBranch.setLayoutParams(layoutLblAgencia);
		if (ApplicationSession.isValid()) {
			// Prefixes the branch, so a branch value of 1234 shows as Ag. 1234; the account below
			// gets Cc. the same way.
			mLblClientBranch.setText("Ag. "
					+ ApplicationSession.getInstance().getLoggedClientAccount().getClientBranch());
		}
		else {
			mLblClientBranch.setText("");
		}

		mLblAccountNumber = new TextView(context);
		LinearLayout.LayoutParams layoutlblConta = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutlblConta.gravity = Gravity.CENTER_VERTICAL;
		mLblAccountNumber.setLayoutParams(layoutlblConta);

		if (ApplicationSession.isValid()) {
			mLblAccountNumber.setText("Cc. "
					+ ApplicationSession.getInstance().getLoggedClientAccount().getAccountNumber());
		}
		else {
			mLblAccountNumber.setText("");
		}

		mLblClientBranch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mLblAccountNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mLblClientBranch.setTypeface(FacebankFragment.sRobotoThin);
		mLblAccountNumber.setTypeface(FacebankFragment.sRobotoThin);
		// Both labels use a fixed mid gray instead of the segmented text color used in the upper
		// part.
		mLblClientBranch.setTextColor(Color.rgb(110, 110, 110));
		mLblAccountNumber.setTextColor(Color.rgb(110, 110, 110));
		layout.addView(mLblClientBranch);
		layout.addView(mLblAccountNumber);

		parent.addView(layout);
	}

	/**
	 * Cria um listener que abre o dialogo de configuracao.
	 * 
	 * @param context
	 *            Context
	 * @return OnClickListener
	 */
	private OnClickListener createListenerChangeImage(final Context context) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Requires the controller given to the two-argument constructor.
				mOnClickConfig.openConfigDialog();

			}

		};
	}

	/**
	 * 
	 * Returns private field value.
	 * 
	 * @return the lblSessao
	 */
	public TextView getLblSessionTime() {
		// Returns the label the tablet builder places below the name with the session text; it is
		// set only by buildUpperPartTablet.
		return mLblBranchAndAccount;
	}

	/**
	 * 
	 * Returns private field value.
	 * 
	 * @return the mSegmentedHomeColor
	 */
	public int getSegmentedHomeColor() {
		return mSegmentedHomeColor;
	}

	/**
	 * 
	 * Changes private field value.
	 * 
	 * @param segmentedHomeColor
	 *            the mSegmentedHomeColor to set.
	 */
	public void setSegmentedHomeColor(int segmentedHomeColor) {
		mSegmentedHomeColor = segmentedHomeColor;
	}

	/**
	 * 
	 * Returns private field value.
	 * 
	 * @return the mSegmentedTextColor
	 */
	public int getSegmentedTextColor() {
		return mSegmentedTextColor;
	}

	/**
	 * 
	 * Changes private field value.
	 * 
	 * @param segmentedTextColor
	 *            the mSegmentedTextColor to set.
	 */
	public void setSegmentedTextColor(int segmentedTextColor) {
		// Changing this after a builder has run does not restyle existing labels; it only affects
		// views built later.
		mSegmentedTextColor = segmentedTextColor;
	}

	/**
	 * 
	 * Returns private field value.
	 * 
	 * @return the mClientImage
	 */
	public BBCircleImageView getClientImage() {
		return mClientImage;
	}

	/**
	 * 
	 * Changes private field value.
	 * 
	 * @param mClientImage
	 *            the mClientImage to set.
	 */
	public void setClientImage(BBCircleImageView mClientImage) {
		// Swapping the field does not change the view tree; only later calls such as
		// reloadUserProfile act on the new image.
		this.mClientImage = mClientImage;
	}

	/**
	 * 
	 * Returns private field value.
	 * 
	 * @return the mLblName
	 */
	public TextView getLblName() {
		return mLblName;
	}

	/**
	 * 
	 * Changes private field value.
	 * 
	 * @param mLblName
	 *            the mLblName to set.
	 */
	public void setLblName(TextView mLblName) {
		// As with the image, only later reloadUserProfile calls write to the replacement label;
		// the displayed one is not swapped.
		this.mLblName = mLblName;
	}
}
