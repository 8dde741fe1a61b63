/*
 * Styles the content of segmented sessions with a drawn background, centered gravity and 8dp top
 * and bottom padding.
 */
package br.com.bb.android.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.parser.Session;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;

final class SegmentRendererHelper {

	private SegmentRendererHelper() {
		
	}
	
	/**
	 * Does nothing for a non-segmented session. The background is built from the form session's
	 * background and font colors and a 2dp size.
	 */
	public static void centerContentOnSegmented(Context context, Session session, Form form, BBLinearLayout viewToApply) {
		if (session.isSegmented()) {
			viewToApply.setBackgroundDrawable(GraphicsUtil.createBackgoundRectangle(Color.parseColor(form.getSession().getBackgroundColor()), 
					Color.parseColor(form.getSession().getFontColor()), (int) AndroidUtil.scaleDip(2, context)));
			centerOnSegmented(viewToApply, session);
			viewToApply.setPadding(0, (int) AndroidUtil.scaleDip(8, context), 0, (int) AndroidUtil.scaleDip(8, context));
		}
	}

	/**
	 * Centers the view, then recurses into its first child while that child is also a
	 * BBLinearLayout, so nested wrappers are centered too; any other first child stops the
	 * descent.
	 */
	private static void centerOnSegmented(BBLinearLayout viewToModify, Session session) {
		if (session.isSegmented()) {
			viewToModify.setGravity(Gravity.CENTER);
		    
			if (viewToModify.getChildCount() > 0 && viewToModify.getChildAt(0) instanceof BBLinearLayout) {
				centerOnSegmented((BBLinearLayout) viewToModify.getChildAt(0), session);
			} 
		}
	}
}
