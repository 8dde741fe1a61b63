/*
 * Static lookups of colors and drawables for segmented screens. Each method takes an account
 * segment but returns the same fixed resource whatever segment is passed. Methods given a Context
 * resolve the id to a color value through its resources, while the others hand back a raw resource
 * id for the caller to resolve. Ids come from two R classes: the accountmanager one for drawables
 * and the icon color, and br.com.bb.android for the shared text and background colors.
 */
package br.com.bb.segmentation;

import android.content.Context;

import br.com.bb.android.accountmanager.R;
import br.com.bb.segmentation.client.EAccountSegment;

public final class SegmentationUtil {

	/**
	 * Private so the class cannot be instantiated, since every member is static.
	 */
	private SegmentationUtil() {
		// utility class
	}

	public static String getColorIconResource(Context mContext, EAccountSegment accountSegment) {

		return mContext.getResources().getString(R.color.bb_style_icon_color);
	}

	public static int getMoreAppsSegmentedTextColor(Context mContext, EAccountSegment accountSegment) {

		return mContext.getResources().getColor(br.com.bb.android.R.color.blue_bp);
	}

	public static int getSegmentedTextColor(Context mContext, EAccountSegment accountSegment) {
        return mContext.getResources().getColor(br.com.bb.android.R.color.blue_bp);
    }

    public static int getSegmentedDivisorColor(Context mContext, EAccountSegment accountSegment) {
        return mContext.getResources().getColor(br.com.bb.android.R.color.blue_bp);
    }

	public static int getIconBackgroundResource(EAccountSegment accountSegment) {

		return R.drawable.bg_icon_container_bb_style;
	}

	/**
	 * Neither the context nor the length changes the result; each call returns the same container
	 * drawable.
	 */
	public static int getAppsContainerBackgroundResource(EAccountSegment accountSegment, Context context, int length) {

		return R.drawable.bg_container_bb_pf;
	}

	/**
	 * Returns the color resource id itself, unlike the Context-taking methods, which return the
	 * resolved color.
	 */
	public static int getAppsContainerFooterBackgroundResource(EAccountSegment accountSegment) {

		return br.com.bb.android.R.color.blue_bp;
	}

    public static int getSegmentedButtonbackgroundColor(Context context, EAccountSegment accountSegment) {
        return context.getResources().getColor(br.com.bb.android.R.color.blue_bp);
    }

    public static int getSegmentedContextItemColor(Context context, EAccountSegment accountSegment) {
        return context.getResources().getColor(br.com.bb.android.R.color.white);
    }

    public static int getNewPasswordSegmentedBackground(Context context, EAccountSegment accountSegment) {
        return context.getResources().getColor(br.com.bb.android.R.color.blue_bp);
    }

    public static int getSegmentedButtonTextColor(Context context, EAccountSegment accountSegment) {
        return context.getResources().getColor(br.com.bb.android.R.color.white);
    }
}
