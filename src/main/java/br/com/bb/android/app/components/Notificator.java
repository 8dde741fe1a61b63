package br.com.bb.android.app.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import br.com.bb.android.app.R;

/**
 * Componente com layout totalmente customizado.
 * Sua funcao eh apresentar uma notificacao para o usuario com possibilidade de mostrar uma
 * View extra (opcional).
 */

public class Notificator extends RelativeLayout {

	private ImageButton mImageButton;
	private MovimentDirection eMovementDirection;
	private GestureDetector mDetector;


	private float mMaximazedHeightPercent;
	private boolean m_bCompensarIrmao ;

	private Drawable mDrawableImageButton;
	/**
	 * mMinimumY is the Y offset that leaves only a bottom strip visible. mMaximazeY is its
	 * negation and is the top margin of the fully open panel.
	 */
	private float mMaximazeY, mMinimumY ;


	/**
	 * Listener de evento de onFullScrool
	 */
	private OnFullScrollListener mScrollListener;

	public Notificator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Obtaining our attributes.

		final int mAttrsLayoutHeight[] = new int[] { android.R.attr.layout_height };
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.Notificator, 0, 0);
		TypedArray b = context.obtainStyledAttributes(attrs, mAttrsLayoutHeight);

		try {
			setAlpha(0.95f);
			// 30 scaled pixels for the visible strip, for example 60 px at scaledDensity 2.0.
			float heightScroolDpi = getResources().getDisplayMetrics().scaledDensity * 30;	// é o tamanho da notificação quando ainda não foi totalente aberta
		 	mMaximazedHeightPercent = a.getFloat(R.styleable.Notificator_maximazedHeight, 1.0f);
		    mDrawableImageButton = getResources().getDrawable(R.drawable.ic_notificator);
		    // With layout_height 600 px and a 60 px strip, mMinimumY is -540. If layout_height is
		    // absent, 300 px is used.
		    mMinimumY = b.getDimensionPixelSize(0, 300) * -1 + heightScroolDpi;	// altura da view completa negada, mais a parte visivel
		                                                                            // inicializando mMinimumy como sendo a view recolhida apta a scrolar.
		} finally {
			// The finally block recycles both TypedArrays even if reading an attribute throws.
			a.recycle();
			b.recycle();
		}
		setBackgroundColor(Color.TRANSPARENT);
		// Runs after the attributes because it uses mMinimumY and the button drawable.
		init();
	}

	private void init() {
		eMovementDirection = MovimentDirection.NONE;
		setGravity(Gravity.BOTTOM);
		m_bCompensarIrmao = false;
		mDetector = new GestureDetector(getContext(), new GestureListener());
		mDetector.setIsLongpressEnabled(false);

		mImageButton = new ImageButton(getContext());
		mImageButton.setBackgroundColor(Color.TRANSPARENT);
		mImageButton.setImageDrawable(mDrawableImageButton);
		// Fixed id so the single child can be placed ABOVE the button in onFinishInflate.
		mImageButton.setId(1234567881);
		mImageButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The detector sees the touch first. A release or cancel it does not consume
				// toggles the panel fully open or closed. Anything else goes to this view's
				// onTouchEvent.
				if(!mDetector.onTouchEvent(event)){
					if (event.getAction() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
						performFullScroll();
						return true;
					}
				}
				return onTouchEvent(event);
			}
		});
		mImageButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		mMinimumY += mImageButton.getMeasuredHeight();
		mMaximazeY = mMinimumY * -1;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mImageButton.setLayoutParams( params );
		mImageButton.setClickable(false);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only a lone XML child is resized to the open height and placed above the button. With
		// zero or several children their params stay as declared. The button is always added last.
		if (getChildCount() == 1) {
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int)mMaximazeY );
			params.addRule(RelativeLayout.ABOVE, mImageButton.getId());
			View child = getChildAt(0);
			child.setLayoutParams(params);
		}

		addView(mImageButton);
	}

	/**
	 * A zero diff counts as TOP_BOTTOM.
	 */
	private MovimentDirection getMovimentDirection(int diff) {
		if(diff > 0){
		   return MovimentDirection.BOTTOM_TOP;
		}
		return	MovimentDirection.TOP_BOTTOM;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = mDetector.onTouchEvent(event);

		// Any release or cancel snaps the panel open or closed.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			finishMovimentScroll();
			return true;
		}
		return b;
	}

	private void finishMovimentScroll(){
		MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
		// Past half the open height it opens, otherwise it closes. With mMaximazeY 540, a margin
		// of 300 exceeds 270 and goes to 540, while 200 goes to 0.
		float maxHeightToScroll = mMaximazeY/2;
		int targetY =  (int) ((params.topMargin > (maxHeightToScroll)) ? mMaximazeY : 0);
		float diff = (targetY - params.topMargin); // Posição final - Posição Atual
		if(mScrollListener != null){
			// topMargin + diff equals targetY, so onScroolUp fires when closing to 0 and
			// onScroolDown when opening. Their return values are ignored here.
			if(params.topMargin + diff <= 0){
				mScrollListener.onScroolUp();
			}else{
				mScrollListener.onScroolDown();
			}
		}
		performScroll(targetY,300);
	}

	public void performFullScroll() {
		MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
		// A margin of 0 or -1 counts as closed and opens; otherwise it closes. The listener can
		// veto, and onMovementStart is called here and again in performScroll.
		int targetY = (int) ((params.topMargin <= 0) ? mMaximazeY : 0);
		boolean allowScroll = true;
		if(mScrollListener != null){
			mScrollListener.onMovementStart();
			float diff = (targetY - params.topMargin); // Posição final - Posição Atual
			if(params.topMargin + diff <= 0){
				allowScroll =  mScrollListener.onScroolUp();
			}else{
				allowScroll =  mScrollListener.onScroolDown();
			}
		}

		if(allowScroll){
			performScroll(targetY, 500);
		}
	}

	public void close(){
		MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
		// Closes without asking the listener.
		performScroll(0, 500);
	}


	/**
	 * Animates the layout margins rather than a view transform, so the layout itself moves. The
	 * left margin is also driven to 0.
	 */
	private void performScroll(final int endValueY, int duration) {
		AnimationSet animSet = new AnimationSet(true);
		final MarginLayoutParams marginLayoutParams = (MarginLayoutParams) getLayoutParams();
		final int startValueX = marginLayoutParams.leftMargin;
		final int startValueY = marginLayoutParams.topMargin;

		if(mScrollListener != null){
			mScrollListener.onMovementStart();
		}

		Animation animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				marginLayoutParams.leftMargin = (int) (startValueX + (0 - startValueX) * interpolatedTime);
				marginLayoutParams.topMargin = (int) (startValueY + (endValueY - startValueY) * interpolatedTime);
				requestLayout();
				// Notifica Listener sobre o termino da animação.
				if(mScrollListener != null && interpolatedTime >= 1f && marginLayoutParams.topMargin == endValueY){
					mScrollListener.onMovementFinish();
				}
			}
		};
		animation.setFillAfter(true);
		animation.setDuration(duration);
		animSet.addAnimation(animation);
		animSet.setInterpolator(new DecelerateInterpolator());
		startAnimation(animSet);
	}

	private boolean show(float moveinY) {
		MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
		// Positive distanceY, a finger moving up, lowers the margin. The result is clamped to
		// mMaximazeY at the top and -1 below 0, which performFullScroll and isShown treat as
		// closed.
		float proximo = (params.topMargin - moveinY);
		if (proximo >= mMaximazeY) {
			params.topMargin = (int) mMaximazeY;
		} else if (proximo < 0) {
			params.topMargin = -1;
		}  else if(proximo < mMaximazeY) {
			params.topMargin = (int) proximo;
		}
		invalidate();
		requestLayout();
		// Always false; callers ignore it.
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Shifts the view by mMinimumY only on the first layout, leaving just the strip visible;
		// later layouts keep that Y.
		if(!m_bCompensarIrmao){
			setY( mMinimumY );// Retira o espaço da View mimizada do lado inferior da tela.
			m_bCompensarIrmao = true;
		}
	}

	@Override
	public boolean isShown() {
		boolean bShown = super.isShown();

		//Bug que na proxima chamada a View ja está visivel porém a animação ainda esta ocorrendo.
		MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
		// Open only while topMargin > 0, so a closed panel reports false even when attached and
		// visible.
		return bShown && (params.topMargin > 0);
	}


	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		private float fInvertMovement = 0f;

		@Override
		public boolean onDown(MotionEvent e) {
			// Claiming the DOWN lets the following MOVE events reach this view.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			// For example, 320 dpi gives 2, so each scrolled pixel moves the margin by 2.
			float yDPCPeresentMovimentUnit = getResources().getDisplayMetrics().ydpi / 160; // Fator de densidade vertical da tela
			// Auxiliando a suavizar os colisores de evento com extrema precisão.

			float fRealMovement = (distanceY  * yDPCPeresentMovimentUnit );
			// The first step after a reversal is stored in fInvertMovement without moving and
			// without changing direction. The next step is added and applied. Going BOTTOM_TOP,
			// then -5 and -4, gives no move and then show(-9).
			if (eMovementDirection == MovimentDirection.NONE) {
				show(fRealMovement);
			} else {

				if (eMovementDirection == MovimentDirection.BOTTOM_TOP) {
					if (getMovimentDirection((int) fRealMovement) == MovimentDirection.BOTTOM_TOP) {
						show(fRealMovement);
					} else {
						//Inicio da compensacao da troca de eMovimentDirection.
						if(fInvertMovement == 0f){
							// Bug deste algoritimo:
							// NAO TEMOS LOGICA DE NEGOCIO PARA CASOS ESPECIAIS DESTE COMO POR EXEMPLO
							// o usuario usar uma ação de onDown depois de uma sequencia de onScrools
							// - (Diferente de finishMovement()), alem de uma invalidação total
							// de direção de movimento sempre que o usuario soltar o dedo ou
							// o scrool finalizar. Apesar de podermos juntar ACTION_UP com ACTION_UP
							// e mandar a resultado de soma diretamente a findMovement() nao
							// levaria em conta o cancelamento de movement.
							fInvertMovement = fRealMovement;
							return true;
						}

						//Final da compensacao da troca de direção repentina.

						fInvertMovement+=fRealMovement;
						show(fInvertMovement);
					}
				} else if (eMovementDirection == MovimentDirection.TOP_BOTTOM) {
					if (getMovimentDirection((int) fRealMovement) == MovimentDirection.TOP_BOTTOM) {
						show(fRealMovement);
					} else {
						if(fInvertMovement == 0f){
							// Bug deste algoritimo:
							// NAO TEMOS LOGICA DE NEGOCIO PARA CASOS ESPECIAIS DESTE COMO POR EXEMPLO
							// o usuario usar uma ação de onDown depois de uma sequencia de onScrools
							// - (Diferente de finishMovement()), alem de uma invalidação total
							// de direção de movimento sempre que o usuario soltar o dedo ou
							// o scrool finalizar. Apesar de podermos juntar ACTION_UP com ACTION_UP
							// e mandar a resultado de soma diretamente a findMovement() nao
							// levaria em conta o cancelamento de movement.
							fInvertMovement = fRealMovement;
							return true;
						}
						fInvertMovement +=fRealMovement;
						show(fInvertMovement);
					}
				}
			}
			// Reset after every applied step. The direction follows this step's sign, and zero
			// counts as TOP_BOTTOM.
			fInvertMovement = 0f;
			if (fRealMovement > 0) {
				eMovementDirection = MovimentDirection.BOTTOM_TOP;
			} else {
				eMovementDirection = MovimentDirection.TOP_BOTTOM;
			}
			return true;
		}

	}

	/**
	 * Define o listener para os elementos do componente.
	 *
	 * @param listener Listener a ser atribuido.
	 */
	public void setOnFullScrollListener(final OnFullScrollListener listener) {
		this.mScrollListener = listener;
	}

	/**
	 * Desliga o onFullScrollListener.
	 */
	public void unregisterOnFullScrollListener() {
		this.mScrollListener = null;
	}

	/**
	 * Interface de escuta dos eventos de scroll do componente.
	 */
	public  interface OnFullScrollListener {
		/**
		 * Escuta o evento de tentativa de scrool Up completo, com direito a tentar cancelar o evento.
		 * Não possui lógica para cancelar um evento onScroolDown
		 * @return Se retorna verdadeiro ele continua scrolando ou retorna falso para não continuar
		 *         o evento de scrool Up
		 */
		public boolean onScroolUp();

		/**
		 * Escuta o evento de tentativa de scrool Down completo, com direito a tentar cancelar o evento.
		 * Este evento não possui lógica para tentar cancelar um onScrollDown o retorno da ação
		 * será direto para o botão interno.
		 * @return Se retorna verdadeiro ele continua scrolando ou retorna falso para não continuar
		 *         o evento de scrool Down
		 */
		public boolean onScroolDown();

		/**
		 * Avisa sobre o evento de tentativa de scrool mesmo antes dele ser inicializado.
		 * @return Se retorna verdadeiro ele continua scrolando ou retorna falso para não continuar
		 *         o evento de scrool
		 */
		public boolean onMovementStart();

		/**
		 * Informa sobre o término do evento de scrool e posicionamento final da view
		 */
		public void onMovementFinish();

	}


	public static enum StartPosition {
		TOP, BOTTOM;
	}
	/**
	 * NONE holds only until the first scroll, and nothing shown sets it back.
	 */
	public static enum MovimentDirection {
		NONE, BOTTOM_TOP, TOP_BOTTOM;
	}
}
