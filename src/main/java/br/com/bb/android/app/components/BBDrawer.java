package br.com.bb.android.app.components;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.bb.android.utils.AndroidUtil;

/**
 * Side drawer that slides the root frame left until only the control strip stays visible, and
 * fades the icon container. Call config, then run, once the activity's views exist.
 */
public class BBDrawer 
{
	/**
	 * Milliseconds for each slide and fade.
	 */
	private static final int DEFAULT_ANIMATION_INTERVAL = 350; // in mls
	
	/**
	 * Drawer width as a percentage of the screen height in dp (see init).
	 */
	private float mDrawerPercentageWidth = 33.333333f;
	private float mTranslationPercentage;
	private float mTotalWidth;
	private float mWidthDpConteinerFrame;
	private float mWidthDpControlFrame;
	private float mAlphaTransitionOpened = 1.0f;
	private float mAlphaTransitionClosed = 0.6f;
	private int mAnimationInterval = DEFAULT_ANIMATION_INTERVAL;
	
	private Handler mHandler;
	
	private Activity mActivity;
	private int mRootFrameId;
	private int mConteinerFrameId;
	private int mControlFrameId;
	private int mImageViewDrawerId;
	private int mIconDrawerOpenedId;
	private int mIconDrawerClosedId;

	/**
	 * <p>Configura a origem da animação, ou seja considerando o "start" do drawer</p>
	 * <p>
	 * 		<b>rootFrameId:</b> linearLayout que ficará invisível e será deslizado para que seu conteudo seja invisibilizado.
	 * </p>
	 * <p>
	 * 		<b>conteinerFrameId:</b> linearLayout que representa os icones do drawer.
	 * </p>
	 * 
	 * @param activity
	 * 		Activity onde o drawer deverá ser configurado.
	 * @param rootFrameId
	 * 		<p>
	 *			linearLayout que ficará invisível e será deslizado para que 
	 *			seu conteudo seja invisibilizado.
	 *		</p>
	 * @param conteinerFrameId
	 * 		linearLayout que representa os icones do drawer.
	 * @param imageViewDrawerId
	 * 		ID da image de controle do drawer
	 * @param iconDrawerOpenedId
	 * 		ID do icone para drawer aberto.
	 * @param iconDrawerClosedId
	 * 		ID do icone para drawer fechado.
	 */
	public BBDrawer config(final Activity activity, 
							final int rootFrameId, 
							final int conteinerFrameId, 
							final int controlFrameId, 
							final int imageViewDrawerId,
							final int iconDrawerOpenedId, 
							final int iconDrawerClosedId) 
	{
		mActivity = activity;
		mRootFrameId = rootFrameId;
		mConteinerFrameId = conteinerFrameId;
		mControlFrameId = controlFrameId;
		mImageViewDrawerId = imageViewDrawerId;
		mIconDrawerOpenedId = iconDrawerOpenedId;
		mIconDrawerClosedId = iconDrawerClosedId;
		return this;
	}
	
	/**
	 * <p>Configura a origem da animação, ou seja considerando o "start" do drawer</p>
	 * <p>
	 * 		<b>rootFrameId:</b> linearLayout que ficará invisível e será deslizado para que seu conteudo seja invisibilizado.
	 * </p>
	 * <p>
	 * 		<b>conteinerFrameId:</b> linearLayout que representa os icones do drawer.
	 * </p>
	 * 
	 * @param activity
	 * 		Activity onde o drawer deverá ser configurado.
	 * @param rootFrameId
	 * 		<p>
	 *			linearLayout que ficará invisível e será deslizado para que 
	 *			seu conteudo seja invisibilizado.
	 *		</p>
	 * @param conteinerFrameId
	 * 		linearLayout que representa os icones do drawer.
	 * @param imageViewDrawerId
	 * 		ID da image de controle do drawer
	 * @param iconDrawerOpenedId
	 * 		ID do icone para drawer aberto.
	 * @param iconDrawerClosedId
	 * 		ID do icone para drawer fechado.
	 * @param drawerPercentageWidth
	 * 		Porcentagem de tela que o drawer deve ocupar. 0 á 100
	 * @param alphaTransitionOpened
	 * 		Alfa da transição do drawer. 0 à 1. Efeito aplicado quando este esta na tela.
	 * @param alphaTransitionClosed
	 * 		Alfa da transição do drawer. 0 à 1. Efeito aplicado quando este NÃO esta na tela.
	 */
	public BBDrawer config(final Activity activity,
			final int rootFrameId,
			final int conteinerFrameId,
			final int controlFrameId,
			final int imageViewDrawerId,
			final int iconDrawerOpenedId,
			final int iconDrawerClosedId,
			final float drawerPercentageWidth,
			final float alphaTransitionOpened,
			final float alphaTransitionClosed) 
	{
		mActivity = activity;
		mRootFrameId = rootFrameId;
		mConteinerFrameId = conteinerFrameId;
		mControlFrameId = controlFrameId;
		mImageViewDrawerId = imageViewDrawerId;
		mIconDrawerOpenedId = iconDrawerOpenedId;
		mIconDrawerClosedId = iconDrawerClosedId;
		mDrawerPercentageWidth = drawerPercentageWidth;
		mAlphaTransitionClosed = alphaTransitionClosed;
		mAlphaTransitionOpened = alphaTransitionOpened;
		return this;
	}
	
	/**
	 * <p>Modifica a velocidade da animação do menu.</p>
	 * 
	 * @param animationInterval
	 * 		<p>Velocidade em milisegundos. <b>default = 350</b></p>
	 * @return
	 * 		Esta instancia de BBDrawer configurada.
	 */
	public BBDrawer withAnimationInterval(final int animationInterval){
		mAnimationInterval = animationInterval;
		return this;
	}
	
	/**
	 * Dispara o display do drawer.
	 */
	public void run()
	{	
		// Sizes the frames, then hides the drawer after twice the interval (700 ms by default) so
		// it is first seen open.
		init();
		
		final LinearLayout linearLayoutRootFrame = getLinearLayoutRootFrame();
		final LinearLayout linearLayoutConteinerFrame = getLinearLayoutConteinerFrame();
		
		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() 
			{
				animateHide(linearLayoutRootFrame, linearLayoutConteinerFrame);
			}
		}, mAnimationInterval * 2);
		
		/* Configurações do ponto de interação */
		final ImageView ico = (ImageView)findViewById(mImageViewDrawerId);
		// The touch listener returns false, so the click listener still receives taps.
		ico.setOnTouchListener(new BBDrawerMotionController(this));
		ico.setOnClickListener(this.new OnClickListenerShow());
		/* FIM: Configurações do ponto de interação */
	}
	
	/**
	 * Método responsável por fazer o setup dos parâmetros e Animations do drawer. 
	 * **/
	private void init()
	{
		final LinearLayout linearLayoutRootFrame = getLinearLayoutRootFrame();
		final LinearLayout linearLayoutConteinerFrame = getLinearLayoutConteinerFrame();
		final LinearLayout linearLayoutControlFrame = getLinearLayoutControlFrame();
		
		// The width is derived from the screen height. For example, 1280 px at scale 2 gives 640
		// dp, and 33.33% of that gives a container of about 213.3 dp (426.7 px) and a control
		// strip of about 17.8 dp (35.6 px). The widths are kept in pixels.
		int hPx = getResources().getDisplayMetrics().heightPixels;
		
		float scale = AndroidUtil.getScreenScale(mActivity);
		float hDp = (hPx / scale);
		
		float widthPercentage = hDp/100;
		
		mWidthDpConteinerFrame = mDrawerPercentageWidth * widthPercentage * scale;
		
		float divisionFactorForControlFrame = 12;
		// The control strip is always one twelfth of the container.
		mWidthDpControlFrame = mWidthDpConteinerFrame/divisionFactorForControlFrame;
		
		linearLayoutControlFrame.setLayoutParams(new LinearLayout.LayoutParams((int) mWidthDpControlFrame, LayoutParams.MATCH_PARENT));
		linearLayoutConteinerFrame.setLayoutParams(new LinearLayout.LayoutParams((int) mWidthDpConteinerFrame,LayoutParams.MATCH_PARENT));
				
		linearLayoutRootFrame.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		
		mTotalWidth = mWidthDpControlFrame + mWidthDpConteinerFrame;
		
		// Always 12/13 (about 0.923), because the control strip is a fixed fraction of the
		// container. Hiding by this share of the frame's width leaves only the strip visible.
		mTranslationPercentage = mWidthDpConteinerFrame/mTotalWidth;
		
		final ImageView ico = (ImageView)findViewById(mImageViewDrawerId);
		ico.setImageDrawable(getResources().getDrawable(mIconDrawerOpenedId));
		
	}
	
	/**
	 * <p>Método utilizado para esconder o drawer</p>
	 * 
	 * @param linearLayoutToTranslate
	 * 		Elemento que receberá a animação de deslizamento
	 * @param linearLayoutToFade
	 * 		Elemento que receberá a animação de fade
	 */
	private void animateHide(final LinearLayout linearLayoutToTranslate, final LinearLayout linearLayoutToFade)
	{
		final AnimationSet set = new AnimationSet(true);
		final AnimationSet fadeSet = new AnimationSet(true);
		
		float fromX = 0.0f;
		// RELATIVE_TO_SELF makes toX a fraction of the root frame's own width.
		float toX = -1.0f * mTranslationPercentage;
		float fromY = 0.0f;
		float toY = 0.0f;
		
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		translateAnimation.setDuration(mAnimationInterval);
		set.addAnimation(translateAnimation);
		
		// View animations do not move the view itself, so the listener sets the final X when the
		// animation ends.
		set.setAnimationListener(new AnimationListenerHide());
		
		AlphaAnimation fadeAnim = new AlphaAnimation(mAlphaTransitionOpened, mAlphaTransitionClosed);
		
		fadeAnim.setDuration(this.mAnimationInterval);
		
		fadeSet.addAnimation(fadeAnim);
		
		linearLayoutToFade.startAnimation(fadeSet);
		
		linearLayoutToTranslate.startAnimation(set);
	}
	
	/**
	 * Método responsável por gerar a animação de exibição do drawer.
	 * 
	 * @param linearLayoutToTranslate
	 * 		layout para ser animado.
	 * @param linearLayoutToFade
	 * 		layout para animação de fade
	 */
	private void animateShow(final LinearLayout linearLayoutToTranslate, final LinearLayout linearLayoutToFade)
	{
		// The frame is placed back at 0 first so that the translation from the hidden offset ends
		// at the open position.
		linearLayoutToTranslate.setX(0);
		
		final AnimationSet set = new AnimationSet(true);
		final AnimationSet fadeSet = new AnimationSet(true);
		
		float fromX = -1.0f * mTranslationPercentage;
		float toX = 0.0f;
		
		float fromY = 0.0f;
		float toY = 0.0f;
		
		final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		translateAnimation.setDuration(mAnimationInterval);
		set.addAnimation(translateAnimation);
		set.setAnimationListener(new AnimationListenerShow());
		
		AlphaAnimation fadeAnim = new AlphaAnimation(mAlphaTransitionClosed, mAlphaTransitionOpened);
		
		fadeAnim.setDuration(this.mAnimationInterval);
		
		fadeSet.addAnimation(fadeAnim);
		
		linearLayoutToFade.startAnimation(fadeSet);
		
		linearLayoutToTranslate.startAnimation(set);
	}
	
	/**
	 * <p>Atualiza a imagem e reposiciona o linearLayoutRootFrame para X(-largura do conteiner) de forma que seu conteudo já não estará visivel na tela.</p>
	 * <p>Método utilizado aos termina a animação de "esconder" a root frame</p>
	 */
	public void updateHideState() 
	{
		LinearLayout linearLayoutRootFrame = (LinearLayout)this.findViewById(this.mRootFrameId);
		// Keeps the frame at the position the hide animation ended on, which is the container
		// width to the left.
		linearLayoutRootFrame.setX(this.mWidthDpConteinerFrame * -1);
		final ImageView ico = (ImageView)findViewById(mImageViewDrawerId);
		ico.setImageDrawable(getResources().getDrawable(mIconDrawerClosedId));
		// The icon now toggles: a click shows the drawer, and once shown (AnimationListenerShow)
		// the next click hides it.
		ico.setOnClickListener(this.new OnClickListenerShow());
	}
	
	/* CLASSES AUXILIARES */
	/**
	 * Listener que exibe o drawer ao clicar no icone de controle.
	 * */
	public class OnClickListenerShow implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			LinearLayout linearLayoutRootFrame = (LinearLayout)findViewById(BBDrawer.this.mRootFrameId);
			LinearLayout linearLayoutConteinerFrame = (LinearLayout)findViewById(BBDrawer.this.mConteinerFrameId);
			animateShow(linearLayoutRootFrame, linearLayoutConteinerFrame);
			final ImageView ico = (ImageView)findViewById(mImageViewDrawerId);
			ico.setImageDrawable(getResources().getDrawable(mIconDrawerOpenedId));
		}
	}
	
	/**
	 * Listener que esconde o drawer ao clicar no icone de controle.
	 * */
	public class OnClickListenerHide implements OnClickListener
	{	
		@Override
		public void onClick(View v) 
		{
			final LinearLayout linearLayoutRootFrame = (LinearLayout)findViewById(BBDrawer.this.mRootFrameId);
			final LinearLayout linearLayoutConteinerFrame = (LinearLayout)findViewById(BBDrawer.this.mConteinerFrameId);
			animateHide(linearLayoutRootFrame, linearLayoutConteinerFrame);
			final ImageView ico = (ImageView)findViewById(mImageViewDrawerId);
			ico.setImageDrawable(getResources().getDrawable(mIconDrawerClosedId));
		}
	}
	
	/**
	 * Listener utilizado para configuração do posicionamento da range apos a animação de hide
	 * */
	public class AnimationListenerHide implements AnimationListener
	{

		@Override
		public void onAnimationStart(Animation animation) {
			//Do nothing
		}

		@Override
		public void onAnimationEnd(Animation animation) 
		{
			updateHideState();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			//Do nothing
		}

	};
	
	/**
	 * Listener utilizado para configuração do posicionamento da range apos a animação de show
	 * */
	public class AnimationListenerShow implements AnimationListener
	{

		@Override
		public void onAnimationStart(Animation animation) {
			//Do nothing
		}

		@Override
		public void onAnimationEnd(Animation animation) 
		{
			LinearLayout linearLayoutRootFrame = (LinearLayout)findViewById(mRootFrameId);
			linearLayoutRootFrame.setX(0);
			final ImageView ico = (ImageView)findViewById(mImageViewDrawerId);
			ico.setImageDrawable(getResources().getDrawable(mIconDrawerOpenedId));
			ico.setOnClickListener(BBDrawer.this.new OnClickListenerHide());
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			//Do nothing
		}
	}
	/* FIM: CLASSES AUXILIARES */
	
	/* MÉTODOS AUXILIARES */
	private Resources getResources()
	{
		return mActivity.getResources();
	}
	
	private View findViewById(int id)
	{
		return mActivity.findViewById(id);
	}
	
	/**
	 * Package-private so BBDrawerMotionController can move the same frame.
	 */
	LinearLayout getLinearLayoutConteinerFrame()
	{
		return (LinearLayout)findViewById(mConteinerFrameId);
	}
	
	LinearLayout getLinearLayoutRootFrame()
	{
		return (LinearLayout)findViewById(mRootFrameId);
	}
	
	LinearLayout getLinearLayoutControlFrame()
	{
		return (LinearLayout)findViewById(mControlFrameId);
	}
	
	public Activity getActivity()
	{
		return mActivity;
	}
	/* FIM: MÉTODOS AUXILIARES */
}
