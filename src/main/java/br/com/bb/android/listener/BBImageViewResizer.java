package br.com.bb.android.listener;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import br.com.bb.android.R;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.ComponentType;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.OrientationDisplay;
import br.com.bb.android.parser.Size;
import br.com.bb.android.parser.layout.ProfileType;
import br.com.bb.android.utils.AndroidUtil;

/**
 * Ajusta o tamanho da imagem dentro do seu respectivo componente.
 * 
 */
public class BBImageViewResizer implements IBBImageViewResizer {

	private static final String TAG = "BBImageViewResizer";

	private BBImageView mBBImageView;

	private int mInitialWidth;

	private int mInitialHeight;

	private int mTargetAreaWidth;

	/**
	 * Shared by all instances. -1 means the dimension resource has not been read yet, so it is
	 * loaded once per process, using the first caller's context.
	 */
	static float mgetIconSizeDp = -1;

	private int MIN_DP = 20;

	/**
	 * MIN_DP converted to pixels once, for the density of the image's context. It is the lower
	 * bound for both sides in calculateImageSize.
	 */
	private int MIN_PX;

	ViewGroup mParentThatContainsWidth = null;

	public BBImageViewResizer(BBImageView imageView, int initialWidth,
			int initialHeight, int targetAreaWidth) {

		this.mBBImageView = imageView;
		this.mInitialWidth = initialWidth;
		this.mInitialHeight = initialHeight;
		this.mTargetAreaWidth = targetAreaWidth;
		this.MIN_PX = (int) AndroidUtil.convertDipToPixel(MIN_DP,
				mBBImageView.getContext());

	}

	@Override
	public void resize() {

		// Posting to the grandparent delays the resize until after the pending layout pass, when
		// ancestor widths and heights are measured. Nothing is scheduled if the image has no
		// parent or the grandparent is not a ViewGroup.
		if (mBBImageView.getParent() != null
				&& mBBImageView.getParent().getParent() instanceof ViewGroup) {
			((ViewGroup) mBBImageView.getParent().getParent())
					.post(new Runnable() {

						@Override
						public void run() {

							if (ComponentType.isImage(mBBImageView
									.getComponent().getType())) {
								if (mBBImageView.isWidthMatchParent()) {
									resizeImageAsWidthMatchParent();
								} else {
									resizeImageLimitingToSpaceInParent();
								}

							}
						}
					});
		}

	}

	/**
	 * Makes the image a square whose side is the smallest of the cell and division widths and
	 * heights. For example, a cell of 300x120 and a division of 200x150 give a side of 120.
	 */
	private void resizeByCellHeightDivWidthImgAspect() {

		View cell = getParentCellHeigth(mBBImageView);

		View divisao = getParentDivHeigth(mBBImageView);

		// With no division ancestor, the direct parent is used. If the parent is not a View, the
		// cell is used, and the cell is never null.
		if (divisao == null && mBBImageView.getParent() instanceof View) {
			divisao = (View) mBBImageView.getParent();
		} else if (divisao == null) {
			divisao = cell;
		}

		int divisaWidth = 0;
		int divisaoHeight = 0;
		int cellHeigth = 0;

		if (cell.getWidth() > divisao.getWidth()) {
			divisaWidth = divisao.getWidth();
		} else {
			divisaWidth = cell.getWidth();
		}

		if (cell.getHeight() > divisao.getHeight()) {
			divisaoHeight = divisao.getHeight();
		} else {
			divisaoHeight = cell.getHeight();
		}

		cellHeigth = divisaoHeight > divisaWidth ? divisaWidth : divisaoHeight;

		LinearLayout.LayoutParams params = null;

		if (mBBImageView.getLayoutParams() == null) {
			params = new LinearLayout.LayoutParams(cellHeigth, cellHeigth);
		} else {
			params = (LinearLayout.LayoutParams) mBBImageView.getLayoutParams();
			params.width = cellHeigth;
			params.height = cellHeigth;
		}

		if (mBBImageView.getComponent() != null
				&& mBBImageView.getComponent().getOrigin()
						.indexOf("/compartir.png") > 0) {
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}

		mBBImageView.setLayoutParams(params);

		mBBImageView.requestLayout();
		mBBImageView.setContentDescription("boton compartir");
	}

	/**
	 * Walks up to the first ancestor whose class is exactly BBLinearLayout and whose component is
	 * a cell; subclasses do not match. Returns the starting view when no cell is found or the walk
	 * fails.
	 */
	private View getParentCellHeigth(View imagemAtual) {

		Object obj = imagemAtual;

		while (obj != null) {
			try {

				if (obj.getClass() == BBLinearLayout.class
						&& ((BBLinearLayout) obj).getComponent() != null
						&& ComponentType
								.isCell(((BBLinearLayout) obj).getComponent()
										.getType())) {
					return (View) obj;
				}

				if (obj instanceof View) {
					obj = ((View) obj).getParent();
				} else {
					obj = ((ViewParent) obj).getParent();
				}
			} catch (Exception e) {
				BBLog.e(TAG,
						"Error al querer recuperar la celula de la imagen.", e);
				break;
			}
		}

		return imagemAtual;
	}

	/**
	 * Same walk for a division. Returns null when none is found or the walk fails.
	 */
	private View getParentDivHeigth(BBImageView imagemAtual) {

		Object obj = imagemAtual;
		try {

			while (obj != null) {

				if (obj.getClass() == BBLinearLayout.class
						&& ((BBLinearLayout) obj).getComponent() != null
						&& ComponentType
								.isDivision(((BBLinearLayout) obj)
										.getComponent().getType())) {
					return (View) obj;
				}

				if (obj instanceof View) {
					obj = ((View) obj).getParent();
				} else {
					obj = ((ViewParent) obj).getParent();
				}
			}
		} catch (Exception e) {

			BBLog.e(TAG, "Error al querer recuperar la divisao de la imagen.",
					e);

		}
		return null;
	}

	/**
	 * Redimensiona imagem que utiliza a largura total do componente pai.
	 */
	private void resizeImageAsWidthMatchParent() {
		try {

			Point newImageSize = setImageAsWidthMatchParent(mInitialWidth,
					mInitialHeight);
			LinearLayout.LayoutParams newParms = new LinearLayout.LayoutParams(
					newImageSize.x, newImageSize.y);

			// precisa ter gravity igual ao do componente para manter...
			setPreviousGravity(mBBImageView, newParms);

			mBBImageView.setLayoutParams(newParms);

			// verifica nivel acima para ajustar o layout e dar um so' update no
			// layout
			if (mBBImageView.getParent() != null
					&& mBBImageView.getParent() instanceof ViewGroup) {

				LinearLayout.LayoutParams newParmsAux = new LinearLayout.LayoutParams(
						newImageSize.x, newImageSize.y);
				setPreviousGravity(mBBImageView, newParmsAux);
				((ViewGroup) mBBImageView.getParent())
						.setLayoutParams(newParmsAux);
				if (mBBImageView.getParent().getParent() != null
						&& mBBImageView.getParent().getParent() instanceof ViewGroup) {
					((ViewGroup) mBBImageView.getParent().getParent())
							.setLayoutParams(newParmsAux);
				}
			}
		} catch (Exception e) {
			BBLog.e(TAG, "resizeImageAsWidthMatchParent()", e);
		}
	}

	/**
	 * Ajusta tamanho da imagem baseada no tamanho da area alvo.
	 * 
	 * @param imageWidth
	 *            a largura original.
	 * @param imageHeight
	 *            a altura original.
	 * @return um ponto que represente o novo tamanho da imagem.
	 */
	private Point setImageAsWidthMatchParent(int imageWidth, int imageHeight) {

		// The width is 70% of the target area. For example, a target of 600 px gives 420 px.
		double screenWidth = 0.7;

		int newImageWidth = (int) (mTargetAreaWidth * screenWidth);

		// With no usable target width: on a non-smartphone outside portrait, the full screen width
		// is used; otherwise, the transactional area width for the default profile.
		if (newImageWidth <= 0) {
			if (!AndroidUtil.isSmartphone(mBBImageView.getContext())
					&& AndroidUtil.getOrientationDisplay(mBBImageView
							.getContext()) != OrientationDisplay.PORTRAIT) {

				newImageWidth = (int) AndroidUtil.getScreenWidthInPixels(mBBImageView
						.getContext());
			} else {
				newImageWidth = (int) AndroidUtil.getTransactionalAreaWidth(
						mBBImageView.getContext(), ProfileType.DEFAULT);

			}
		}

		// Keeps the aspect ratio. For example, a 400x300 source at width 420 gives height 315,
		// truncated. An imageWidth of 0 throws ArithmeticException, which the caller's catch logs.
		int newImageHeight = (imageHeight * newImageWidth) / imageWidth;

		return new Point(newImageWidth, newImageHeight);
	}

	/**
	 * Redimensiona imagem que limita a altura e largura pelo tamanho do pai
	 * mais proximo.
	 * 
	 */
	private void resizeImageLimitingToSpaceInParent() {

		try {

			// Encaixe box perfeito
			if (mBBImageView.getComponent() != null
					&& "img/iconos/compartir.png"
							.equalsIgnoreCase(mBBImageView.getComponent()
									.getOrigin())) {

				// getDimension returns pixels, which are scaled by the Size factor and truncated.
				// For example, 40 px for LARGE gives 72 px.
				float imageSize = getIconSizeDp(mBBImageView.getContext())
						* getSizeFactor(mBBImageView.getComponent());
				int newSizePX = (int) imageSize;

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBBImageView
						.getLayoutParams();

				if (params == null) {
					params = new LinearLayout.LayoutParams(newSizePX,
							newSizePX);
				} else {
					params.height = newSizePX;
					params.width = newSizePX;
				}
				params.gravity = Gravity.CENTER_HORIZONTAL;

				mBBImageView.setLayoutParams(params);

			} else {

				final ViewGroup parent = getParentThatContainsWidth(mBBImageView);
				int parentHeight;
				// The width comes from the nearest ancestor with a positive width. The height
				// comes from that ancestor's parent when it is a ViewGroup.
				if (parent.getParent() instanceof ViewGroup) {

					ViewGroup pParent = (ViewGroup) parent.getParent();
					parentHeight = pParent.getHeight();

					@SuppressWarnings("unused")
					int parentPaddingTop = pParent.getPaddingTop();
					@SuppressWarnings("unused")
					int parentPaddingBottom = pParent.getPaddingBottom();
				} else {
					parentHeight = parent.getHeight();
				}
				@SuppressWarnings("unused")
				int parentPaddingTop = parent.getPaddingTop();
				@SuppressWarnings("unused")
				int parentPaddingBottom = parent.getPaddingBottom();

				try {
					@SuppressWarnings("unused")
					int topMargin = ((LinearLayout.LayoutParams) parent.getLayoutParams()).topMargin;

					@SuppressWarnings("unused")
					int bottomMargin = ((LinearLayout.LayoutParams) parent.getLayoutParams()).bottomMargin;
				} catch (Exception e) {
					BBLog.w(TAG, "resizeImageLimitingToSpaceInParent()", e);
				}

				// quando há necessidade de ajustar alguma margem, pode-se
				// incluir o ajuste aqui, somando ao result.y.
				Point result = limitImageSizeInParent(parent.getWidth(),
						parentHeight);

				// A fixed 20 raw pixels, not dp, is taken off the height.
				int circularProgressMaxHeight = 20;

				// Example: parent width 300 and grandparent height 200 give 300x200 from
				// limitImageSizeInParent, so the final size is 300x180.
				result.y -= circularProgressMaxHeight;

				LinearLayout.LayoutParams newParms = new LinearLayout.LayoutParams(
						result.x, result.y);

				// precisa ter gravity igual ao do componente para manter...
				setPreviousGravity(mBBImageView, newParms);

				mBBImageView.setLayoutParams(newParms);
			}

		} catch (Exception e) {
			BBLog.e(TAG, "resizeImageLimitingToSpaceInParent(): "
					+ mBBImageView.getComponent().getOrigin(), e);
		}
	}

	/**
	 * Multiplier per Size. A null or unlisted size falls back to 1.0.
	 */
	private float getSizeFactor(Component component) {

		if (component.getSize() == Size.NORMAL) {
			return 1.0f;
		}
		if (component.getSize() == Size.LARGE) {
			return 1.8f;
		}
		if (component.getSize() == Size.VERY_LARGE) {
			return 2.5f;
		}
		if (component.getSize() == Size.SMALL) {
			return 0.75f;
		}
		if (component.getSize() == Size.VERY_SMALL) {
			return 0.55f;
		}

		return 1.0f;
	}

	private float getIconSizeDp(Context context) {
		if (mgetIconSizeDp == -1) {
			mgetIconSizeDp = context.getResources().getDimension(
					R.dimen.icon_dimension);
		}
		return mgetIconSizeDp;
	}

	/**
	 * Limita tamanho da imagem baseada no tamanho da area mais proxima.
	 * 
	 * @param imageWidth
	 *            a largura original.
	 * @param imageHeight
	 *            a altura original.
	 * @return um ponto que represente o novo tamanho da imagem.
	 */
	private Point limitImageSizeInParent(int imageWidth, int imageHeight) {
		// The width limit is the nearest ancestor's width, or 0 when there is none. The height is
		// passed as -1, so it is never limited here.
		ViewGroup nextParent = getParentThatContainsWidth(mBBImageView);
		return calculateImageSize(imageWidth, imageHeight,
				(nextParent == null ? 0 : nextParent.getWidth()), -1);
	}

	/**
	 * Busca o primeiro nivel acima da view que possua largura definida.
	 * 
	 * @param view
	 *            view de partida
	 * @return o pai encontrado, ou o ultimo encontrado anteriormente
	 */
	private ViewGroup getParentThatContainsWidth(View view) {

		// Returns null only when the view is detached. Otherwise it returns the first ancestor
		// with a positive width or, if none has one, the ancestor remembered from an earlier call,
		// which is null on the first call.
		if (view.getParent() == null) {
			return null;
		}
		final ViewGroup parent = (ViewGroup) view.getParent();
		ViewGroup proximoParent = parent;

		do {

			if (proximoParent.getWidth() > 0) {
				mParentThatContainsWidth = proximoParent;
				return mParentThatContainsWidth;
			}

			proximoParent = (ViewGroup) proximoParent.getParent();

		} while (proximoParent != null);

		return mParentThatContainsWidth;
	}

	/**
	 * Redimensiona uma imagem para nao ultrapassar o espaco dado como parametro
	 * (maxX ou maxY). Usa LayoutParams.MATCH_PARENT no caso de maxX ou maxY ser
	 * -1.
	 * 
	 * @param imageWidth
	 *            largura da imagem
	 * @param imageHeight
	 *            altura da imagem
	 * @param maxX
	 *            largura maxima permitida
	 * @param maxY
	 *            altura maxima permitida
	 * @return indica a nova largura e altura da imagem redimensionada
	 */
	private Point calculateImageSize(int imageWidth, int imageHeight,
			int maxX, int maxY) {

		// Both sides are raised to at least MIN_PX before checking limits. maxY limits only when
		// positive, and maxX limits unless it equals MATCH_PARENT (-1).
		int newImageWidth = Math.max(imageWidth, MIN_PX);
		int newImageHeight = Math.max(imageHeight, MIN_PX);

		// Example: 400x300 with maxX 200 and maxY -1 scales by width to 200x150.
		if ((newImageHeight > maxY && maxY > 0)
				|| (newImageWidth > maxX && maxX != ViewGroup.LayoutParams.MATCH_PARENT)) {

			if (newImageHeight > maxY && maxY > 0) {
				if (newImageWidth > maxX && maxX > 0) {
					return redimensionaComBaseEmXeY(newImageWidth,
							newImageHeight, maxX, maxY);
				} else {
					return redimensionaComBaseEmY(newImageWidth,
							newImageHeight, maxY);
				}
			} else {
				return redimensionaComBaseEmX(newImageWidth, maxX,
						newImageHeight);
			}

		} else {
			return new Point(newImageWidth, newImageHeight);
		}
	}

	/**
	 * Redimensiona imagem tendo como referencia o ponto maxX.
	 * 
	 * @param imageWidth
	 *            largura da imagem
	 * @param maxX
	 *            largura maxima permitida
	 * @param imageHeight
	 *            altura da imagem
	 * @return indica a nova largura e altura da imagem redimensionada
	 */
	private Point redimensionaComBaseEmX(int imageWidth, int maxX,
			int imageHeight) {
		// Multiplying before dividing keeps integer precision. For example, height 300, maxX 200
		// and width 400 give 150.
		int newImageHeight = (imageHeight * maxX) / imageWidth;
		return new Point(maxX, newImageHeight);
	}

	/**
	 * Redimensiona imagem tendo como referencia o ponto maxY.
	 * 
	 * @param imageWidth
	 *            largura da imagem
	 * @param imageHeight
	 *            altura da imagem
	 * @param maxY
	 *            altura maxima permitida
	 * @return indica a nova largura e altura da imagem redimensionada
	 */
	private Point redimensionaComBaseEmY(int imageWidth, int imageHeight,
			int maxY) {
		// Example: width 400, maxY 150 and height 300 give 200.
		int newImageWidth = (imageWidth * maxY) / imageHeight;
		return new Point(newImageWidth, maxY);
	}

	/**
	 * Redimensiona a imagem tendo como referencia a menor entre a relacao entre
	 * o maxX e maxY.
	 * 
	 * @param imageWidth
	 *            largura da imagem
	 * @param imageHeight
	 *            altura da imagem
	 * @param maxX
	 *            largura maxima permitida
	 * @param maxY
	 *            altura maxima permitida
	 * @return indica a nova largura e altura da imagem redimensionada
	 */
	private Point redimensionaComBaseEmXeY(int imageWidth, int imageHeight,
			int maxX, int maxY) {
		// Floats keep the ratios from truncating to 0. For example, 400x300 into 200x200 gives
		// factors 0.5 and 0.667, so the result is 200x150.
		float width = imageWidth;
		float height = imageHeight;

		// a menor proporcao respeita os dois limites
		float factor = Math.min(maxX / width, maxY / height);

		return new Point((int) (width * factor), (int) (height * factor));
	}

	/**
	 * Define o valor do gravity (align) do layout como o anterior do elemento.
	 * 
	 * @param imageTarget
	 *            imagem alvo
	 * @param newParams
	 *            parametros atualizados
	 */
	private void setPreviousGravity(BBImageView imageTarget,
			LinearLayout.LayoutParams newParams) {
		try {
			// If the current params are null or not LinearLayout params, the exception is printed
			// and the new params keep their constructor gravity.
			newParams.gravity = ((LinearLayout.LayoutParams) imageTarget.getLayoutParams()).gravity;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
