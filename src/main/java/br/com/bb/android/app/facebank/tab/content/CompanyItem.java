/*
 * Builds one receipt row entirely in code from the receipt handed to the constructor. A vertical
 * column shows the company name above a row that puts the date on the left and the value on the
 * right. That column sits in a full-width RelativeLayout beside an arrow icon pinned to the right
 * edge. The receipt must be stored before buildView runs because every text is read through
 * getReceipt, and the content is fixed once built, which is why CompanyAdapter only reuses a row
 * for the same position.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.app.parser.facebank.BBFacebankReceipt;

public class CompanyItem extends LinearLayout {
	private static int					sWidthContainer;
	private BBFacebankReceipt			mReceipt;

	public CompanyItem(final Context context, final BBFacebankReceipt bean, final ViewGroup container) {
		super(context);
		setReceipt(bean);
		// Each construction overwrites this static width, shared by all rows, with the container's
		// current width.
		sWidthContainer = container.getWidth();
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		setBackgroundColor(Color.parseColor(getResources().getString(
				R.color.gray_color)));
		setLayoutParams(params);
		setOrientation(HORIZONTAL);
		buildView(context);
	}

	private void buildView(final Context context) {
		
		ImageView imageView = new ImageView(context);
		int width = (int) UtilMetrics.convertDpToPixel(12, context);
		RelativeLayout.LayoutParams layoutParamsIcon = new RelativeLayout.LayoutParams(width, width);
		layoutParamsIcon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParamsIcon.addRule(RelativeLayout.CENTER_VERTICAL);
		// The left margin is 45 px passed through convertPixelsToDp and the right margin a third
		// of that value, each truncated; if the conversion gives 22.5, the margins are 22 and 7.
		layoutParamsIcon.setMargins((int) (UtilMetrics.convertPixelsToDp(45, context)), 0, (int) (UtilMetrics.convertPixelsToDp(45, context) / 3f), 0);
		imageView.setLayoutParams(layoutParamsIcon);
		imageView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));
		imageView.setImageDrawable(getResources().getDrawable(br.com.bb.android.R.drawable.ic_arrow));
		
		LinearLayout linearViewResult = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		width = (int) UtilMetrics.convertDpToPixel(5, getContext());
		// The column's right padding equals the arrow's two margins together, 29 px in that
		// example, with 5 dp above and below.
		linearViewResult.setPadding(0, width, layoutParamsIcon.leftMargin + layoutParamsIcon.rightMargin, width);
		linearViewResult.setOrientation(LinearLayout.VERTICAL);
		linearViewResult.setLayoutParams(params);
		linearViewResult.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		linearViewResult.setWillNotDraw(false);
		
		// width is reused here as a 6 dp gap: bottom padding under the company name and top
		// padding over the date and value row.
		width = (int) UtilMetrics.convertDpToPixel(6, getContext());
		TextView textViewResultLabel = new TextView(context);
		final RelativeLayout.LayoutParams paramsResultLabel = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsResultLabel.addRule(RelativeLayout.ALIGN_LEFT);
		paramsResultLabel.addRule(RelativeLayout.ABOVE);
		textViewResultLabel.setPadding(0, 0, 0, width);
		textViewResultLabel.setText(getReceipt().getCompanyName());
		textViewResultLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textViewResultLabel.setLayoutParams(paramsResultLabel);
		textViewResultLabel.setGravity(Gravity.LEFT);
		textViewResultLabel.setTypeface(FacebankFragment.sRobotoThin);		
		linearViewResult.addView(textViewResultLabel);
		
		// In this row the date is pinned to the left edge and the value to the right edge.
		RelativeLayout relativeLayoutResult = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams paramsResult = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsResult.addRule(RelativeLayout.BELOW);
		relativeLayoutResult.setPadding(0, width, 0, 0);
		relativeLayoutResult.setLayoutParams(paramsResult);
		
		TextView textViewResultDate = new TextView(context);
		RelativeLayout.LayoutParams paramsDate = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsDate.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		textViewResultDate.setLayoutParams(paramsDate);
		textViewResultDate.setText(getReceipt().getDate());
		textViewResultDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textViewResultDate.setTextColor(Color.parseColor(getResources().getString(R.color.text_gray_color)));
		textViewResultDate.setTypeface(FacebankFragment.sRobotoThin);
		
		relativeLayoutResult.addView(textViewResultDate);

		TextView textViewResultValue = new TextView(context);
		RelativeLayout.LayoutParams paramsValue = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsValue.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textViewResultValue.setLayoutParams(paramsValue);
		textViewResultValue.setText(getReceipt().getValue());
		textViewResultValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textViewResultValue.setTextColor(Color.parseColor(getResources().getString(R.color.text_gray_color)));
		textViewResultValue.setTypeface(FacebankFragment.sRobotoThin);
		relativeLayoutResult.addView(textViewResultValue);
		
		linearViewResult.setId(linearViewResult.hashCode());
		linearViewResult.addView(relativeLayoutResult);
		
		// The variable is reused for an outer full-width RelativeLayout, which lets the arrow's
		// ALIGN_PARENT_RIGHT and CENTER_VERTICAL rules place it at the right edge, centered
		// against the text column.
		relativeLayoutResult = new RelativeLayout(getContext());
		relativeLayoutResult.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		relativeLayoutResult.addView(linearViewResult);
		relativeLayoutResult.addView(imageView);
		addView(relativeLayoutResult);
	}
	

	public BBFacebankReceipt getReceipt() {
		return mReceipt;
	}

	/**
	 * Replaces the stored receipt only; views already built by buildView keep the old texts.
	 */
	public void setReceipt(final BBFacebankReceipt receipt) {
		mReceipt = receipt;
	}

}
