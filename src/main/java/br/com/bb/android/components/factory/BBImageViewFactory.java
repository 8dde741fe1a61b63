package br.com.bb.android.components.factory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.bb.android.R;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ComponentType;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.imageloader.ImageDownload;
import br.com.bb.android.imageloader.ImageLoadTask;
import br.com.bb.android.imageloader.ImageLoader;
import br.com.bb.android.imageloader.ImageLoaderCallback;
import br.com.bb.android.imageversionmanager.ImageVersionManagerImpl;
import br.com.bb.android.listener.BPImageViewResizer;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BorderType;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Size;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.ui.touchimage.BBImageViewerActivity;
import br.com.bb.android.ui.touchimage.BBTouchImageUtil;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.android.utils.StringUtil;

/**
 * Cria o {@link BBImageView} dando o zoom se necessário na imagem para que caiba no tamanho do display
 */
public class BBImageViewFactory extends AbstractComponentRendererFactory {

	/** log tag */
	private static final String TAG = BBImageViewFactory.class.getSimpleName();
	private static final float LARGE_SIZE_FACTOR = 230f; //230 for 160 density 

	public BBViewComponent componentFactory(Context context, Component currentComponent, int targetAreaWidth, UIStyle style) {
		BBImageView bbImageView = new BBImageView(context);
		bbImageView.setComponent(currentComponent);

		// Plain, original and web images are loaded only when the origin is non-empty. Otherwise
		// the view is returned with no image.
		if (ComponentType.isImageIcon(currentComponent.getType())) {
			startLoadingImage(context, bbImageView, currentComponent.getBackgroundImageUrl(), currentComponent.getBackgroundImageHashInHexa(), targetAreaWidth);
		} else if (ComponentType.isImagePhoto(currentComponent.getType())) {
			buildImage(currentComponent, bbImageView, context);
		} else if (ComponentType.isImageLocalResource(currentComponent.getType())) {
			buildImageLocalResource(currentComponent, bbImageView, getForm(style), context);
		} else if ((ComponentType.isImage(currentComponent.getType()) || ComponentType.isImageOriginal(currentComponent.getType()) ||
				ComponentType.isImageWeb(currentComponent.getType()))
				&& !StringUtil.isEmptyString(currentComponent.getOrigin())) {

			//seta tamanho de imagem pra largura total do componente
			if (currentComponent.getSize().equals(Size.LARGE)) {
				// LARGE images are 230 px tall at 160 dpi and scale with density. For example, 320
				// dpi gives 2.0 * 230 = 460 px.
				float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
				LinearLayout.LayoutParams params =
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								Math.round(scale * LARGE_SIZE_FACTOR));//230 for 160 density 
				bbImageView.setLayoutParams(params);
			}

			// This runs after the LARGE block, so an original image that is also LARGE ends up
			// with these params and wrap-content height. For example, density 2.0 gives margins of
			// 30 px.
			if (ComponentType.isImageOriginal(currentComponent.getType())) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMarginStart((int) (15 * context.getResources().getDisplayMetrics().density));
				params.setMarginEnd((int) (15 * context.getResources().getDisplayMetrics().density));
				bbImageView.setLayoutParams(params);
				// Lets the wrap-content height follow the bitmap's aspect ratio.
				bbImageView.setAdjustViewBounds(true);
			}

			startLoadingImage(context, bbImageView, currentComponent.getOrigin(), currentComponent.getHashInHexa(), targetAreaWidth);

			// Images that cause an action get no viewer listener.
			if (currentComponent.isViewable() && !currentComponent.causeAction()) {
				configureImageViewer(context, currentComponent, bbImageView);
			}
		}

		// The content description is applied for every image type. Failures are only logged, so
		// the view is still returned.
		try {
			if (!StringUtil.isEmptyString(currentComponent.getmContentDescription())) {
				bbImageView.setContentDescription(currentComponent.getmContentDescription());
			}
		} catch (Exception e) {
			BBLog.w(TAG, "Error en setContentDescription: " + BBTextView.class);
		}

		return bbImageView;
	}

	@Override
	public BBViewComponent componentFactory(Context context, Component currentComponent, ScreenTree screenTree, UIStyle style) {
		// The screen tree contributes only its target area width.
		return componentFactory(context, currentComponent, screenTree.getTargetAreaWidth(), style);
	}

	private void configureImageViewer(final Context context, final Component currentComponent, final BBImageView bbImageView) {
		//Imagens clicaveis para abrir visualizador.
		bbImageView.setClickable(true);
		bbImageView.setFocusable(true);
		bbImageView.setEnabled(true);
		bbImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicks before a successful load, or on non-viewable images, are ignored.
				if (bbImageView != null && bbImageView.getImageBytes() != null) {
					try {
						//Salva a imagem em uma pasta temporaria e gera o nome para a ImageViewerActivity saber que imagem visualizar.
						String fileNameOfImage = BBTouchImageUtil.convertServerPathToFileName(currentComponent.getOrigin());
						// The file must be written before the activity starts, since the intent
						// carries only its name.
						BBTouchImageUtil.saveBytes(context, fileNameOfImage, bbImageView.getImageBytes(), 90);

						//Abre a Activity com visualizador que dara o zoom na imagem.
						Intent intent = new Intent(context, BBImageViewerActivity.class);
						intent.putExtra("extra_file_name", fileNameOfImage);
						context.startActivity(intent);
					} catch (Exception ex) {
						BBLog.e(TAG, "Erro ao abrir o visualizador de imagem", ex);
					}
				}
			}
		});
	}

	private void buildImage(Component currentComponent, BBImageView bbImageView, Context context) {
		float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
		// This is a 59 dp square. For example, 480 dpi gives a scale of 3 and 177 px.
		int dimension = (int) (59 * scale);
		LinearLayout.LayoutParams paramsd = new LinearLayout.LayoutParams(dimension, dimension);

		bbImageView.setLayoutParams(paramsd);

		if (currentComponent != null) {
			bbImageView.setImageDrawable(new BitmapDrawable(context.getResources(),
					GraphicsUtil.drawAsCircularImageWithBorder(GraphicsUtil.convertBase64ToBitmapOrGetAvatar(context, currentComponent.getImageContent()))));
		} else {
			bbImageView.setImageDrawable(new BitmapDrawable(context.getResources(),
					GraphicsUtil.drawAsCircularImageWithBorder(GraphicsUtil.convertBase64ToBitmapOrGetAvatar(context, null))));
		}
	}

	/**
	 * Recupera uma imagem presente no aplicativo. Útil nos casos onde a imagem é referenciada diretamente no arquivo de estilo e não há nenhuma imagem armazenada no banco.
	 */
	private void buildImageLocalResource(Component currentComponent, BBImageView bbImageView, Form form, Context context) {
		bbImageView.setImageResource(currentComponent.getResource());
		// The icon is a square whose side is the form's font size scaled by scaleDip, truncated to
		// whole pixels.
		float tamanho = AndroidUtil.scaleDip(form.getText().getFontSize(), context) * 1f;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) tamanho, (int) tamanho);
		bbImageView.setLayoutParams(params);
	}

	/**
	 * Inicia a tarefa assincrona responsavel por fazer o download da imagem e carrega-la na {@link BBImageView}. 
	 * <p>Apos o download a imagem é redimensionada, caso seu tamanho seja superior a largura destinada a ela.</p>
	 */
	private void startLoadingImage(Context context, BBImageView receiver, String url, String versionHash, int targetAreaWidth) {

		ImageLoadTask imageLoaderTask = ImageLoadTask.creatAnAsynchronousImageLoadTask()
				.requestingImageOn(url)
				.withVersionHash(versionHash)
				.withinContext(context)
				.notifyingOnFinish(new ImageBitmapHandler(receiver, targetAreaWidth));

		ImageLoader.getImageLoaderInstance().load(imageLoaderTask, ImageVersionManagerImpl.getInstance(context));

	}

	/**
	 * This class keeps only the view and the target width, and reads the component's type and
	 * flags from the view when the load finishes.
	 */
	static class ImageBitmapHandler implements ImageLoaderCallback {

		private int mTargetAreaWidth;
		private BBImageView mBBImageView;

		public ImageBitmapHandler(BBImageView bbImageView, int targetAreaWidth) {
			this.mBBImageView = bbImageView;
			this.mTargetAreaWidth = targetAreaWidth;
		}

		@Override
		public void notify(ImageDownload.ImageLoadStatusEnum loadStatus, byte[] imageBytes) {
			if(isLoadDone(loadStatus, imageBytes)){
				
				Bitmap originalBmp = null;
				
				if(isIconImage()){
					originalBmp = BitmapFactory.decodeByteArray(imageBytes, 0,imageBytes.length);
					//Diminui o icones para adequar à barra de ações
					if(originalBmp != null && BorderType.isRounded(mBBImageView.getComponent().getBorderType())){
						mBBImageView.setImageBitmap(GraphicsUtil.drawAsRoundedCornerImage(originalBmp));							
					} else {
						mBBImageView.setImageBitmap(originalBmp);
					}
					int iconSize = mBBImageView.getContext().getResources().getDimensionPixelSize(R.dimen.action_icon_dimension);
					// Icons are resized to the action icon dimension rather than the area width,
					// so this must be set before resizeImageIfNeeded reads mTargetAreaWidth.
					mTargetAreaWidth = iconSize;
				} else {

					// Only viewable images keep their bytes, because the viewer click listener
					// does nothing while getImageBytes() is null.
					if(mBBImageView.getComponent().isViewable()){
						//faz o decode do bitmap em memoria para ser exibido na imageview
						originalBmp = BBTouchImageUtil.createBitmapFromBytes(imageBytes, mTargetAreaWidth);
						//passa os dados de bytes para a imagem guardar, e outras componentes da view utilizarem.
						mBBImageView.setImageBytes(imageBytes);
					} else {
						//TODO: Criar um base adapter para as outras imagens, incluindo para as listas de imagens e passar a utilizar o outro decode, pois ele nao estoura memoria.
						originalBmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
					}
					
					mBBImageView.setImageBitmap(originalBmp);
				}
				
				resizeImageIfNeeded(originalBmp);


			} else {

				BBLog.d(TAG, "Couldn't download an image.");

				if (mBBImageView != null) {
					//mudando a imagem para a default da matrix, se falhar carregando ícone ou imagem.
					mBBImageView.setImageBitmap(BitmapFactory.decodeResource(mBBImageView.getContext().getResources(),
							R.drawable.ic_default_image));
					// A failed image is made unclickable, so the viewer listener set earlier
					// cannot fire on the placeholder.
					mBBImageView.setClickable(false);
					mBBImageView.setFocusable(false);
					mBBImageView.setEnabled(false);
				}

			}
		}
		
		private boolean isIconImage() {
			return ComponentType.isImageIcon(mBBImageView.getComponent().getType());
		}
		
		/**
		 * Anything short of OK status with non-null bytes and a non-null view takes the failure
		 * branch and shows the default image.
		 */
		private boolean isLoadDone(ImageDownload.ImageLoadStatusEnum loadStatus, byte[] imageBytes) {
			return ImageDownload.ImageLoadStatusEnum.OK.equals(loadStatus) && imageBytes != null && mBBImageView != null;
		}
		
		private void resizeImageIfNeeded(Bitmap originalBmp) {
			if(mBBImageView.isShouldResize()){

				// The resizer is replaced only when a bitmap was decoded, while resize() runs
				// whenever the view asks for resizing.
				if (originalBmp != null) {
					BPImageViewResizer resizer = new BPImageViewResizer(mBBImageView, originalBmp.getWidth(),
							originalBmp.getHeight(), mTargetAreaWidth);
					mBBImageView.setResizer(resizer);
				}

				mBBImageView.resize();
			}
		}
	}

}
