/*
 * Builds one 100 dp row of the message list: a circular avatar, a blue speech balloon with the
 * message text and its date and time, and an arrow icon on the right. Widths come from the
 * parent's width at construction time. The balloon view paints its own rounded shape and pointer
 * in onDraw, using the shared Paint and Path fields. update fills the row from a BBFaceBankMessage
 * and is called again whenever the list reuses the row.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.app.parser.facebank.BBFaceBankMessage;
import br.com.bb.android.components.BBCircleImageView;
import br.com.bb.android.error.ErrorLogController;

public class MessageItem extends LinearLayout {
	private TextView mMsg;
	private BBCircleImageView mImg;
	private TextView mTimeSpan;
	/**
	 * Field initializers run after the LinearLayout constructor, so getContext() is already set
	 * here.
	 */
	private float	baloon_arrow_width 	= UtilMetrics.convertDpToPixel(12, getContext());
	private float 	baloon_arrow_height = UtilMetrics.convertDpToPixel(14, getContext());
	/**
	 * The left edge is fixed at the arrow width to leave room for the pointer; right and bottom
	 * are set on each draw.
	 */
	private RectF 	baloon_rectF		= new RectF(baloon_arrow_width, 0, 0, 0);
	private float	baloon_round		= UtilMetrics.convertDpToPixel(8, getContext());
	private int		baloon_color		= Color.parseColor(getContext().getResources().getString(R.color.bb_blue_color));
	private Paint	mPaintBackground	= new Paint();
	/**
	 * Reused on every draw and reset first, so no new path is allocated per frame.
	 */
	private Path 	mPath;
	
	public MessageItem(Context context, ViewGroup viewGroup) {
		super(context);
		mPaintBackground.setStrokeWidth(2);
		mPath = new Path();
		
		setWillNotDraw(false);
		int converDpToPixelHeigth = (int)UtilMetrics.convertDpToPixel(100, getContext());
		final AbsListView.LayoutParams llpContainer = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, converDpToPixelHeigth);
		
		setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));
		setLayoutParams(llpContainer);
		setOrientation(LinearLayout.HORIZONTAL);
		
		final int dpImage = (int)UtilMetrics.convertDpToPixel(54, getContext());
		final LinearLayout.LayoutParams llpImage = new LinearLayout.LayoutParams(dpImage,dpImage);
		llpImage.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		final int iLeftMargin = (int)UtilMetrics.convertDpToPixel(10, getContext());
		// Taken from the parent's current width. A parent that has not been measured yet gives 0
		// for this and for the arrow margins below.
		final int iRightMargin = (int)((float)viewGroup.getWidth() * .045f);
		llpImage.setMargins(0, 0, iLeftMargin, 0);
		mImg = new BBCircleImageView(context, null, 0, Color.parseColor(getContext().getResources().getString(R.color.dark_gray_color)));
		mImg.setLayoutParams(llpImage);
		
		final ImageView mImgArrow = new ImageView(getContext());
		final int iArrowWidth = (int)UtilMetrics.convertDpToPixel(12, getContext());
		
		final LinearLayout.LayoutParams llpImageArrow = new LinearLayout.LayoutParams(iArrowWidth, iArrowWidth);
		llpImageArrow.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		int iLeftMarginRight = (int)((float)viewGroup.getWidth() * .08);
		llpImageArrow.setMargins(iLeftMarginRight, 0, (int)((float)viewGroup.getWidth() * .04f), 0);
		
		
		mImgArrow.setLayoutParams(llpImageArrow);
		mImgArrow.setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));
		mImgArrow.setImageDrawable(getResources().getDrawable(br.com.bb.android.R.drawable.ic_arrow));
		
		final int iOffset = (int)UtilMetrics.convertDpToPixel(21, getContext());
		// Total horizontal space the arrow takes: its width plus both margins.
		int iImgArrowWidth = llpImageArrow.width + llpImageArrow.leftMargin + llpImageArrow.rightMargin;
		
		// The balloon gets whatever remains after the avatar block and the arrow block. For
		// example, a 1000 px parent at density 1 gives 1000 - (54 + 10 + 45) - (12 + 80 + 40) =
		// 759 px.
		int iBaloonWidth = viewGroup.getWidth() - (dpImage + iLeftMargin + iRightMargin) - iImgArrowWidth;
		
		addView(mImg);
		// Balloon height leaves 21 dp above and below inside the row: 100 - 2 * 21 = 58 dp. The
		// add order places the balloon between the avatar and the arrow.
		buildBaloon(context, iBaloonWidth, converDpToPixelHeigth - iOffset * 2);
		addView(mImgArrow);
	}
	
	private void buildBaloon(Context context, int iBaloonWidth, int iContainerHeight) {
		final LinearLayout containerBaloon = new LinearLayout(context) {
			@Override
			protected void onDraw(final Canvas canvas) {
				super.onDraw(canvas);
				// Draw Baloon
				final float width = getWidth() - 1;
				final float height= getHeight() - 1;
				
				mPaintBackground.setAntiAlias(true);
				mPaintBackground.setColor(baloon_color);
				mPaintBackground.setStyle(Paint.Style.FILL);
				
				// The pointer's top is the vertical center minus half the arrow height, less 2 px.
				// For example, height 57 and arrow 14 give (57 - 14) / 2 = 21.5, cut to 21, minus
				// 2 = 19, so the pointer spans 19 to 33.
				int heightArrow = (int)((height - baloon_arrow_height) / 2) - 2;
				
				mPath.reset();
				// After reset the path starts at the origin. The segment down the left edge
				// encloses no area, so only the triangle (0, top), (arrow width, top), (arrow
				// width, top + arrow height) is filled.
				mPath.lineTo(0, heightArrow);
				mPath.lineTo(baloon_arrow_width, heightArrow);
				mPath.lineTo(baloon_arrow_width,(heightArrow + baloon_arrow_height));
				mPath.lineTo(0, heightArrow);
				
				baloon_rectF.right = (int)(width);
				baloon_rectF.bottom = (int)(height);
				
				
				canvas.drawRoundRect(baloon_rectF, baloon_round, baloon_round, mPaintBackground);
				
				mPath.close();
				
				canvas.drawPath(mPath, mPaintBackground);
			}
		};
		final LinearLayout.LayoutParams llpBaloon = new LinearLayout.LayoutParams(iBaloonWidth, iContainerHeight);
		containerBaloon.setOrientation(LinearLayout.VERTICAL);
		llpBaloon.gravity = Gravity.CENTER_VERTICAL;
		containerBaloon.setLayoutParams(llpBaloon);
		containerBaloon.setWillNotDraw(false);
		
		mMsg = new TextView(context);
		mMsg.setTextSize(12);
		mMsg.setTextColor(0xFFFFFFFF);
		mMsg.setGravity(Gravity.LEFT);
		
		final int converDpToPixelHeigthTextView = (int)UtilMetrics.convertDpToPixel(30, getContext());
		// The message text and the time each get half the balloon height.
		final LinearLayout.LayoutParams llpMsg = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, iContainerHeight / 2);
		mMsg.setLayoutParams(llpMsg);
		
		// The margins are set after the params are attached; this still takes effect because the
		// same params object is read at layout time.
		llpMsg.setMargins(converDpToPixelHeigthTextView, 5, 0, 5);
		
		containerBaloon.addView(mMsg);
		
		mTimeSpan = new TextView(context);
		
		final LinearLayout.LayoutParams layoutParamsTimeSpan =
						new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, iContainerHeight / 2);
		layoutParamsTimeSpan.setMargins(converDpToPixelHeigthTextView, 0, 0, 5);
		mTimeSpan.setTextSize(12);
		mTimeSpan.setLayoutParams(layoutParamsTimeSpan);
		mTimeSpan.setTextColor(0xFFFFFFFF);
		mTimeSpan.setGravity(Gravity.LEFT);
		
		containerBaloon.addView(mTimeSpan);
		addView(containerBaloon);
	}
	
	public void update(BBFaceBankMessage bbFaceBankMessage) {
		mMsg.setText(bbFaceBankMessage.getLastMessage());
		// Date and time are joined with a single space.
		mTimeSpan.setText(bbFaceBankMessage.getDate() + " " + bbFaceBankMessage.getTime());
		configureImage(bbFaceBankMessage.getImageData());
	}
	
	private void configureImage(String keyImage){
		// A null image clears the current avatar.
		if(keyImage == null){
			mImg.setImageDrawable(null);
		}else{ 
			try{
				// Invalid Base64 throws; the error is recorded through ErrorLogController and the
				// current avatar is left as it was. Bytes that are not an image make
				// decodeByteArray return null, which clears the avatar.
				byte[] bytesImage = Base64.decode(keyImage, Base64.DEFAULT);
				if(bytesImage != null){
		
					Bitmap bm = BitmapFactory.decodeByteArray(bytesImage, 0, bytesImage.length);
					mImg.setImageBitmap(bm);
				}
			}catch(Exception e){
				ErrorLogController.saveError(getContext(),getContext().getString(R.string.fb_component_name), getContext().getString(R.string.fb_config_image_error));
			}
		
		}
		
		
		
	}
}
