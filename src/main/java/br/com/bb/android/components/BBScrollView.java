/*
 * A ScrollView that pins the header of the section being scrolled through at its top. Callers
 * register header and content pairs in on-screen order. On each draw with a non-zero scroll,
 * calculateVisibleHeaders finds the first section that is partly visible and, if that section's
 * header has scrolled out of view, copies the header's text and style into a shared Session.
 * onDraw then paints that text over a blurred band and clips the canvas below it, but only when
 * anchorage is on.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.ScrollView;

import br.com.bb.android.R;
import br.com.bb.android.utils.AndroidUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BBScrollView extends ScrollView {
	
	private boolean m_bAnchorage = false;
	private List<Map.Entry<BBTextView,BBLinearLayout>> m_listSessions = new ArrayList<Map.Entry<BBTextView,BBLinearLayout>>();
	private BBScrollView.Session m_stTopSession = new BBScrollView.Session();
	private Paint m_headerPainter = new Paint();
	/**
	 * Created once and reused; OUTER draws the blur only outside the drawn rectangle.
	 */
	private BlurMaskFilter m_blurMaskFilter = new BlurMaskFilter(25, BlurMaskFilter.Blur.OUTER);
    private Context mContext;

	public BBScrollView(Context context) {
		super(context);
        this.mContext = context;
	}
	
	public void setAnchorage(boolean bAnchorage) {
		this.m_bAnchorage = bAnchorage;
	}

	public boolean GetAnchorage() {
		return m_bAnchorage;
	}
	
	public void registerSession(BBTextView headerText,BBLinearLayout sessionContent) {
		Map.Entry<BBTextView, BBLinearLayout> header = new AbstractMap.SimpleEntry<BBTextView, BBLinearLayout>(headerText, sessionContent);
		m_listSessions.add(header);
	}
	
	public void registerSession(Map.Entry<BBTextView,BBLinearLayout> headerAndSection) {
		this.m_listSessions.add(headerAndSection);
	}

	public BBTextView getRegistedHeaderSessions(int posicao) {
		Map.Entry<BBTextView,BBLinearLayout> headerText = this.m_listSessions.get(posicao);
		return headerText.getKey();
	}
	
	public Map.Entry<BBTextView, BBLinearLayout> getRegistedSessions(int posicao) {
		return this.m_listSessions.get(posicao);
	}

	public int getNumberOfRegistedSessions() {
		return this.m_listSessions.size();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Left margin and baseline offset for the pinned text: 25 dp, which is 50 px at a density
		// of 2.
		int	iPixels = (int) AndroidUtil.convertDipToPixel(25, getContext());
		// At the very top the real headers are in place, so nothing is pinned and the session
		// state is not refreshed.
		if (getScrollY() != 0) {
			this.calculateVisibleHeaders();

			if (m_stTopSession.m_bVisivel && m_bAnchorage) {
				m_headerPainter.reset();

                if(AndroidUtil.isSmartphone(mContext)){
                    m_headerPainter.setColor(getResources().getColor(R.color.gray_color));
                }else{
                    m_headerPainter.setColor(Color.WHITE);
                }
				m_headerPainter.setMaskFilter(m_blurMaskFilter);
				// This band is sized with the text size of the paint just after reset, not the
				// header's, so its height does not follow the session's text size.
				canvas.drawRect(0, getScrollY()-m_headerPainter.getTextSize(), canvas.getWidth(), getScrollY()+iPixels+m_headerPainter.getTextSize()/2, m_headerPainter);

				m_headerPainter.reset();
				m_headerPainter.setTypeface(m_stTopSession.m_tfTypeFace);
				m_headerPainter.setTextSize(m_stTopSession.m_fTextSize);
				m_headerPainter.setColor(m_stTopSession.m_iTextColor);
				canvas.drawText(m_stTopSession.m_strTexto, iPixels, getScrollY()+iPixels, m_headerPainter);
				// The clip starts half the header's text size below the baseline. It stays on the
				// canvas while the children are drawn after onDraw, so content scrolling under the
				// pinned header is hidden.
				canvas.clipRect(0, getScrollY()+iPixels+m_headerPainter.getTextSize()/2, canvas.getWidth(), canvas.getHeight()+getScrollY()+iPixels+m_headerPainter.getTextSize()/2);
			}
		}
	}
	
	private void calculateVisibleHeaders() {
		// Sessions are checked in registration order, and the loop ends at the first one whose
		// content is at least partly visible. If none is visible, the previous session state is
		// kept.
		for (int i=0; i<this.getNumberOfRegistedSessions(); i++) {
			Map.Entry<BBTextView,BBLinearLayout> eCurr = this.getRegistedSessions(i);

			BBLinearLayout sessionContent = eCurr.getValue();
			Rect scrollBounds = new Rect();
			sessionContent.getHitRect(scrollBounds);
			if (sessionContent.getLocalVisibleRect(scrollBounds)) {

				Rect headerBounds = new Rect();
				BBTextView headerText = eCurr.getKey();
				headerText.getHitRect(headerBounds);
				// A header still on screen needs no copy, so the pinned text is cleared. Otherwise
				// its text and style are copied so onDraw can repaint it.
				if (headerText.getLocalVisibleRect(headerBounds)) {
					m_stTopSession.m_strTexto = "";
					m_stTopSession.m_bVisivel = false;
				}
				else {
					m_stTopSession.m_strTexto = headerText.getText().toString();
					m_stTopSession.m_bVisivel = true;
					m_stTopSession.m_iTextColor = headerText.getCurrentTextColor();
					m_stTopSession.m_fTextSize = headerText.getTextSize();
					m_stTopSession.m_tfTypeFace = headerText.getTypeface();
				}
			return;
			}
		}
	}
	
	private class Session {
		public int m_iTextColor;
		public String m_strTexto;
		public float m_fTextSize;
		public Typeface m_tfTypeFace;
		public boolean m_bVisivel;
	}

	@Override
	public boolean hasOverlappingRendering() {
		return false;
	}

}
