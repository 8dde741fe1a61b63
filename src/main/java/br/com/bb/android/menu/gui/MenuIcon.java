/*
 * Builds one tappable menu tile for a MenuItem as a FrameLayout that stacks three things: a row or
 * column holding the image, a loading spinner and a label; a translucent white overlay; and a
 * delete badge. The constructor creates the views in that stacking order, then calls
 * resizeMenuIcon, which works out every child's size and margins from the tile size. The spinner
 * shows until a bitmap reaches the MenuImageView, whose setImageBitmap calls back onChangeImage to
 * drop the spinner and reveal the image. Edit mode and selection are written both to the views and
 * to the MenuItem, so the item carries that state to any icon later built from it.
 */
package br.com.bb.android.menu.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.bb.android.menu.gui.Menu.MenuAdapterIconLayout;
import br.com.bb.android.menutransacional.R;
import br.com.bb.android.parser.menu.MenuItem;
import br.com.bb.android.parser.menu.MenuItem.MenuItemType;
import br.com.bb.android.utils.AndroidUtil;

public class MenuIcon extends FrameLayout implements OnChangeMenuImage, View.OnClickListener {

	/**
	 * Floor for the computed icon width in each orientation, so a tiny tile or a zero percentage
	 * still gives an image at least one pixel wide.
	 */
	private static final int WIDTH_MIN_ICON_HORIZONTAL = 1;
	private static final int WIDTH_MIN_ICON_VERTICAL = 1;
	
	private OnClickListener mCallbackOnClick = null;
	private LinearLayout mContainerPrincipal = null;
	private LinearLayout containerEditBackground;
	private MenuImageView mImageView = null;
	private ProgressBar mProgressBar = null;
	private LinearLayout mContainerProgressBar = null;
	private TextView mLabelView = null;
	/**
	 * Stays -1 only until the constructor stores the index it was given.
	 */
	private int mPositionInList = -1;
	private ImageView mImageViewDelete;
	/**
	 * Holds LinearLayout.VERTICAL or HORIZONTAL; it sets the direction of mContainerPrincipal and
	 * picks which branch of resizeMenuIcon lays out the tile.
	 */
	private int mOrientaion = LinearLayout.VERTICAL;
	private boolean mEditMode = false;
	private MenuItem mMenuItem;
	private int mTextColor;
	
	/**
	 * In vertical layout the tile height is split three quarters for the image cap and one quarter
	 * for the label.
	 */
	private static final float HEIGHT_PERCENT_IMG = 0.75f;
	private static final float HEIGHT_PERCENT_LABEL = 0.25f;
	
	public MenuIcon(Context context, int indexPosition, MenuItem menuItem, 
			OnClickListener onClickListener,
			OnLongClickListener onLongClickListener, Point sizeMenu, 
			MenuAdapterIconLayout iconLayout, int textColor, 
			String fontType, float iconSizePercent, int textSize, int textSizeApp) 
	{
		super(context);
		
		setBackgroundColor(Color.TRANSPARENT);
		
		mMenuItem = menuItem;
		mCallbackOnClick = onClickListener;
		mTextColor = textColor;
		
		// set index of this view in list.
		setPositionInList(indexPosition);
		
		
		// set orientation of icon horizontal or vertical.
		switch (iconLayout) {
			// VERTICAL stacks the image over the label; every other layout value puts them side by
			// side.
			case VERTICAL:
				mOrientaion	= LinearLayout.VERTICAL;
				break;

			default:
				mOrientaion	= LinearLayout.HORIZONTAL;
				break;
		}
		
		// Container of view 
		mContainerPrincipal = new LinearLayout(context);
		mContainerPrincipal.setBackgroundColor(Color.TRANSPARENT);
		mContainerPrincipal.setOrientation(mOrientaion);
		// FrameLayout draws later children on top, so this content goes first, the edit overlay
		// over it, and the delete badge last.
		this.addView(mContainerPrincipal);
		// post when the container were initialized for configure edit background in edit mode
		mContainerPrincipal.post(new Runnable() {
			@Override
			public void run() {
				FrameLayout.LayoutParams lp = 
						new FrameLayout.LayoutParams(mContainerPrincipal.getWidth(), mContainerPrincipal.getHeight());
				lp.setMargins(10, 10, 10, 0);
				containerEditBackground.setLayoutParams(lp);
			}
		});
		setOnClickListener(onClickListener);
		setOnLongClickListener(onLongClickListener);
		// background do edit mode
		containerEditBackground = new LinearLayout(getContext());
		containerEditBackground.setBackgroundColor(Color.WHITE);
		// Hidden until setEditMode(true); at 20% opacity the white tint lightens the tile rather
		// than hiding it.
		containerEditBackground.setAlpha(0.20f);
		containerEditBackground.setVisibility(View.GONE);
		this.addView(containerEditBackground);
		
		// Image View.
		mImageView = new MenuImageView(context, this);
		mImageView.setScaleType(ScaleType.FIT_CENTER);
		mImageView.setBackgroundColor(Color.TRANSPARENT);
		// Stays hidden while the progress container shows, and becomes visible once a non-null
		// bitmap arrives.
		mImageView.setVisibility(View.GONE);
		mImageView.setBackgroundDrawable(getBorder(textColor));
		mContainerPrincipal.addView(mImageView);
		
		// Container of progress bar.
		mContainerProgressBar = new LinearLayout(context);
		mContainerProgressBar.setBackgroundColor(Color.TRANSPARENT);
		mContainerProgressBar.setBackgroundDrawable(getBorder(textColor));
		mProgressBar = new ProgressBar(context);
		mProgressBar.setBackgroundColor(Color.TRANSPARENT);
		mContainerProgressBar.addView(mProgressBar);
		mContainerPrincipal.addView(mContainerProgressBar);
		
		// TextView label menu.
		mLabelView = new TextView(context);
		mLabelView.setBackgroundColor(Color.TRANSPARENT);
		Typeface font = Typeface.create(fontType, Typeface.NORMAL);
		mLabelView.setTypeface(font);
		mLabelView.setPadding(0, 0, 0, 0);
		mLabelView.setTextColor(textColor);
		// Favorite items use textSizeApp and others use textSize; in horizontal layout
		// resizeMenuIcon then replaces this with 14sp.
		mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 
				menuItem.getMenuItemType() == MenuItemType.MenuItemFavorite ? textSizeApp : textSize);
		mContainerPrincipal.addView(mLabelView);
		// Image View Delete
		mImageViewDelete = new ImageView(context);		
		if (AndroidUtil.isSmartphone(getContext()))
		{
			mImageViewDelete.setImageResource(R.drawable.ic_delete_smart);
		}
		else
		{
			mImageViewDelete.setImageResource(R.drawable.ic_delete);
		}
			
		mImageViewDelete.setScaleType(ScaleType.FIT_START);
		// Taps on the badge go through onClick to the same listener as taps on the tile.
		mImageViewDelete.setOnClickListener(this);
		this.addView(mImageViewDelete);
		
		// Resize the view.
		resizeMenuIcon(sizeMenu, iconSizePercent);
		
		// The 5-pixel padding set here replaces the label padding resizeMenuIcon just applied, and
		// the item's stored edit state is replayed so a rebuilt icon shows the same mode.
		if (menuItem != null){
			mLabelView.setText(menuItem.getText());
			mLabelView.setPadding(5, 5, 5, 5);
			setEditMode(menuItem.isEditMode());
		}
	}
	
	/**
	 * Layers a 1dp rectangle outline in the given colour under a transparent filled rectangle,
	 * giving a thin frame with a see-through inside; the image and the spinner container each get
	 * one.
	 */
	private LayerDrawable getBorder(int color) {
		// build image border
		Drawable[] layours = new Drawable[2];
		
		ShapeDrawable imgShape = new ShapeDrawable(new RectShape());
		imgShape.getPaint().setColor(color);
		imgShape.getPaint().setStyle(Style.STROKE);
		imgShape.getPaint().setStrokeWidth(AndroidUtil.convertDipToPixel(1, getContext()));
		layours[0] = imgShape;
		
		ShapeDrawable imgShape2 = new ShapeDrawable(new RectShape());
		imgShape2.getPaint().setColor(Color.TRANSPARENT);
		imgShape2.getPaint().setStyle(Style.FILL_AND_STROKE);
		layours[1] = imgShape2;
		
		return new LayerDrawable(layours);
	}

	/**
	 * Resize the menu icon to the size sent.
	 * @param menuIconSize -> Max size of menu icon.
	 * @param iconSizePercent -> Dimension percentage icon.
	 */
	public void resizeMenuIcon(Point menuIconSize, float iconSizePercent){

		// Vertical example: a 200x160 tile with percent 0.5 gives iconWidth 100 (under the cap of
		// 120), label height 40, left margin 50 and top margin (160-145)/2 = 7; the aligmentColumn
		// step then stretches the label to 160-107 = 53.
		int iconWidth, labelHeight, labelWidth;
		int iconMarginLeft, iconMarginTop, labelMarginLeft = 0;
		boolean aligmentColumn = true;
		int textSize = 8;
		
		if (mOrientaion == LinearLayout.VERTICAL)
		{
			labelHeight = menuIconSize.y; 
			iconWidth = (int) (menuIconSize.x * iconSizePercent);
			if (iconWidth < WIDTH_MIN_ICON_VERTICAL){
				iconWidth = WIDTH_MIN_ICON_VERTICAL;
			}
			// width is max width menu.
			labelWidth = menuIconSize.x;

			// The image is square, so capping its width at 75% of the tile height keeps the image
			// and the label inside the tile.
			int maxImageHeight = (int)(menuIconSize.y * HEIGHT_PERCENT_IMG);
			labelHeight = (int)(menuIconSize.y * HEIGHT_PERCENT_LABEL);

			if (iconWidth > maxImageHeight){
				iconWidth = maxImageHeight;
			}

			iconMarginLeft = (menuIconSize.x - iconWidth) / 2;
			int mc = 5;
			// mc is a 5-pixel gap; the icon, label and gap are centred vertically, and the top
			// margin never drops below the gap, so a crowded tile overflows downward.
			iconMarginTop = (menuIconSize.y - (iconWidth + labelHeight + mc)) / 2;
			if (iconMarginTop < mc) {
				iconMarginTop = mc;
			}
			

			mLabelView.setGravity(Gravity.CENTER_HORIZONTAL);
			
			aligmentColumn = true;
		}
		else
		{
			// The icon width is about 15% of the width left after the 12dp left margin, and the
			// label takes the rest after an 8dp gap. At density 1 a 400x80 tile gives iconWidth
			// (388*0.1512) = 58, a label 334 wide and 80 high, and a top margin of (80-58)/2 = 11.
			labelMarginLeft = (int) TypedValue.applyDimension(
	                TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
			iconMarginLeft = (int) TypedValue.applyDimension(
	                TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
			iconWidth = (int)((menuIconSize.x - iconMarginLeft) * 0.1512f);
			if (iconWidth < WIDTH_MIN_ICON_HORIZONTAL)
			{
				iconWidth = WIDTH_MIN_ICON_HORIZONTAL;
			}
			labelWidth = menuIconSize.x - iconWidth - labelMarginLeft;
			labelHeight = menuIconSize.y;
			
			// The square icon cannot be taller than the tile.
			int maxImageHeight = menuIconSize.y;
			if (iconWidth > maxImageHeight){
				iconWidth = maxImageHeight;
			}

			iconMarginTop = (menuIconSize.y - iconWidth) / 2;
			
			mLabelView.setGravity(Gravity.CENTER_VERTICAL);
			aligmentColumn = false;
			// Overrides the constructor's text size with 8+6 = 14sp for every horizontal icon.
			mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize+6);
		}

		// container of menu icon
		FrameLayout.LayoutParams containerPrincipalLayoutParam = 
				new FrameLayout.LayoutParams(menuIconSize.x, menuIconSize.y);
				
		// image param
		LinearLayout.LayoutParams imageViewLayoutParams = 
				new LinearLayout.LayoutParams(iconWidth, iconWidth);
		imageViewLayoutParams.leftMargin = iconMarginLeft;
		imageViewLayoutParams.topMargin = iconMarginTop;
		
		// image delete
		float topMarginDelete = 0;
		
		// The badge's top offset comes from AndroidUtil.convertPixelToDip of 70 on phones and of 5
		// on other devices.
		if (AndroidUtil.isSmartphone(getContext())) {
			topMarginDelete = AndroidUtil.convertPixelToDip(70f, getContext());
		} else {
			topMarginDelete = AndroidUtil.convertPixelToDip(05f, getContext());
			AndroidUtil.convertPixelToDip(100f, getContext());
		}
		
		// The badge is a square a quarter of the icon's width, placed 2.5 icon margins from the
		// left; in the vertical example that is 25 pixels wide at left 125.
		int deleteWidth = iconWidth / 4;
		LayoutParams imageDeleteParams = 
				new FrameLayout.LayoutParams(deleteWidth, deleteWidth);
		imageDeleteParams.leftMargin = (iconMarginLeft * 2) + (iconMarginLeft/2);
		imageDeleteParams.topMargin = (int)topMarginDelete;
		imageDeleteParams.rightMargin = 400;
		
		// Only the column layout lets the label fill all the height left below the image.
		if (aligmentColumn) {
			labelHeight = containerPrincipalLayoutParam.height - (imageViewLayoutParams.topMargin + imageViewLayoutParams.height);
		}
		
		// text size param
		LinearLayout.LayoutParams linearLayoutParams = 
				new LinearLayout.LayoutParams(labelWidth, labelHeight);
		linearLayoutParams.leftMargin = labelMarginLeft;
		
		
		// apply params
		mContainerPrincipal.setLayoutParams(containerPrincipalLayoutParam);
		
		// The spinner is half the icon's size and centred in the icon-sized container; a 100-pixel
		// icon gives a 50-pixel spinner with a 25-pixel left margin.
		LinearLayout.LayoutParams linearLayoutProgressBarParams = 
				new LinearLayout.LayoutParams(iconWidth/2, iconWidth/2, 0);
		linearLayoutProgressBarParams.gravity = Gravity.CENTER;
		linearLayoutProgressBarParams.leftMargin = (imageViewLayoutParams.width - linearLayoutProgressBarParams.width)/2;
		
		// Configure padding image view.
		int paddingImage = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
		// One dip in pixels, used as the same vertical padding on the image and on the spinner
		// container so both occupy the same box.
		mImageView.setPadding(0, paddingImage, 0, paddingImage);
		mImageView.setLayoutParams(imageViewLayoutParams);
		
		// Configure padding text view.
		mLabelView.setPadding(0, 0, 0, paddingImage);
		mLabelView.setLayoutParams(linearLayoutParams);
		
		// Container delete
		mImageViewDelete.setPadding(0, 0, 0, 0);
		mImageViewDelete.setLayoutParams(imageDeleteParams);
		
		// Configure progress bar.
		if (mContainerProgressBar != null)
		{
			mContainerProgressBar.setPadding(0, paddingImage, 0, paddingImage);
			// The container reuses the image's params, so the spinner holds the exact slot the
			// image takes later; both fields are null once removeContainerProgressBar has run.
			mContainerProgressBar.setLayoutParams(imageViewLayoutParams);	
		}
		
		if (mProgressBar != null)
		{
			mProgressBar.setLayoutParams(linearLayoutProgressBarParams);
		}
	}
	
	
	
	/**
	 * Remove container progress bar.
	 */
	private void removeContainerProgressBar(){
		// Returns early after the first call, so repeated bitmap callbacks do nothing; clearing
		// both fields makes later null checks skip the spinner.
		if (mContainerProgressBar == null) {
			return;
		}
		mContainerProgressBar.setVisibility(View.GONE);
		removeView(mContainerProgressBar);
		mProgressBar = null;
		mContainerProgressBar = null;
	}
	
	
	/**
	 * Remove the progress bar from its container.
	 */
	public void makeProgressBarInvisible(){
		// Empties the progress container but keeps its bordered box, unlike
		// removeContainerProgressBar, which hides the container and forgets it.
		mContainerProgressBar.removeAllViews();
	}
	
	/**
	 * Set border around icon when it is pressed on screen.
	 */
	public void setBgColorChecked(){
		
		mImageView.setBackgroundResource(R.drawable.border_checked_view);
		
		if (mContainerProgressBar != null)
		{
			// The progress container, if still present, gets the same checked border so the
			// highlight covers whichever of the two is showing.
			mContainerProgressBar.setBackgroundResource(R.drawable.border_checked_view);
		}
		
	}
	
	/**
	 * Set background when to off the press.
	 */
	public void setBgColorUnchecked(){
		
		// Restores the outline built from the text colour given at construction.
		mImageView.setBackgroundDrawable(getBorder(mTextColor));
		
		if (mContainerProgressBar != null){
			mContainerProgressBar.setBackgroundDrawable(getBorder(mTextColor));			
		}
		
	}
	
	/**
	 * Set a bitMap on Image view.
	 * @param bitmap -> to be added.
	 */
	public void setBitmapImageView(Bitmap bitmap){
		// A null bitmap is ignored and the spinner stays up.
		if (bitmap != null)
		{
			// Removing the spinner before setting the image leaves nothing for the onChangeImage
			// callback from setImageBitmap to remove.
			removeContainerProgressBar();
			mImageView.setVisibility(View.VISIBLE);
			mImageView.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * @return image view.
	 */
	public ImageView getImageView(){
		return mImageView;
	}

	/**
	 * @return index displayed on the menu.
	 */
	public int getPositionInList() {
		return mPositionInList;
	}

	/**
	 * Set the view index.
	 * @param positionInList -> Index of the view.
	 */
	public void setPositionInList(int positionInList) {
		mPositionInList = positionInList;
	}
	
	/**
	 * @return Label of this view.
	 */
	public TextView getLabelView(){
		return mLabelView;
	}

	/**
	 * @return Return the menu item information.
	 */
	public MenuItem getMenuItem() {
		return mMenuItem;
	}

	/**
	 * Set the menuItem to this icon.
	 * @param menuItem
	 */
	public void setMenuItem(MenuItem menuItem) {
		mMenuItem = menuItem;
	}

	public boolean isEditMode() {
		return mEditMode;
	}

	public void setEditMode(boolean editMode) {
		mEditMode = editMode;
		// Shows or hides the delete badge and the overlay together, then plays a fade-in on the
		// badge; fill-after keeps the animation's end state after it finishes.
		mImageViewDelete.setVisibility((editMode)? View.VISIBLE: View.GONE);
		containerEditBackground.setVisibility((editMode)? View.VISIBLE: View.GONE);
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 0.2f);
		AlphaAnimation alpha2 = new AlphaAnimation(0.0f, 1.0f);
		alpha.setFillAfter(true);
		alpha.setRepeatMode(AlphaAnimation.REVERSE);
		alpha2.setFillAfter(true);
		alpha2.setRepeatMode(AlphaAnimation.REVERSE);
		AnimationSet ast = new AnimationSet(true);
		ast.addAnimation(alpha2);
		ast.addAnimation(alpha);
		
		mImageViewDelete.startAnimation(ast);
		if (mMenuItem != null) {
			// Writes the badge's visibility back to the item, which the constructor reads through
			// isEditMode to restore the mode.
			mMenuItem.setEditMode((mImageViewDelete.getVisibility() == View.VISIBLE));
		}
	}
	
	@Override
	public void setSelected(boolean selected) {
		if (mMenuItem != null) {
			// Copies the selection into the item before updating the view's own selected state.
			mMenuItem.setSelected(selected);
		}
		super.setSelected(selected);
	}

	@Override
	public void onChangeImage(Bitmap bmp) {
		// Fires from MenuImageView after each setImageBitmap; the image is already set then, so
		// only the spinner and visibility change here.
		if (bmp != null)
		{
			removeContainerProgressBar();
			mImageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (mCallbackOnClick != null) {
			// Passes this tile, not the badge, as the clicked view, so the listener gets the
			// MenuIcon whether the tile or its delete badge was tapped.
			mCallbackOnClick.onClick(this);
		}
	}
}
