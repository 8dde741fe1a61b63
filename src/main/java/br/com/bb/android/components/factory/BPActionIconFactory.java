/*
 * Builds a BBImageView for an action-icon component and fills it asynchronously. componentFactory
 * creates the view, passes the component's background image URL and version hash to the shared
 * ImageLoader, and returns the view before any image has arrived. When loading ends,
 * ImageBitmapHandler gets the status and raw bytes. It then shows the decoded bitmap, rounded when
 * the border type asks for it and sized by a BBImageViewResizer, or shows the default drawable and
 * disables the view. A click listener is attached only for components that are viewable and do not
 * cause an action.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import br.com.bb.android.R;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.imageloader.ImageDownload;
import br.com.bb.android.imageloader.ImageLoadTask;
import br.com.bb.android.imageloader.ImageLoader;
import br.com.bb.android.imageloader.ImageLoaderCallback;
import br.com.bb.android.imageversionmanager.ImageVersionManagerImpl;
import br.com.bb.android.listener.BBImageViewResizer;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BorderType;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.GraphicsUtil;

/**
 * Factory para gerar um BBImageView.
 */
public class BPActionIconFactory extends AbstractComponentRendererFactory {

    private static final String TAG = BPActionIconFactory.class.getSimpleName();

    @Override
    public BBViewComponent componentFactory(Context applicationContext, Component component, ScreenTree screenTree, UIStyle uiStyle) {
        BBImageView imageView = new BBImageView(applicationContext);
        imageView.setComponent(component);
        // The screen tree's target area width is captured here; the resizer later uses it to size
        // the image.
        startLoadingImage(applicationContext, imageView, component.getBackgroundImageUrl(),
                component.getBackgroundImageHashInHexa(), screenTree.getTargetAreaWidth());

        // Example: viewable=true with causeAction=false gives true and a listener is attached; any
        // other combination leaves the view without one.
        boolean actionHasToBeExecuted = component.isViewable() && !component.causeAction();
        if (actionHasToBeExecuted)
            configureAction(applicationContext, component, imageView);

        return imageView;
    }

    private void configureAction(Context applicationContext, Component component, BBImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bbImageView) {
                // FIXME Stub!!! implement the action
            }
        });
    }

    private void startLoadingImage(Context applicationContext, BBImageView imageView, String imageUrl,
                                   String hashInHexaImage, final int targetAreaWidth) {
        // The task carries the URL, the version hash checked by the version manager, the context
        // and the callback; the view is reached only through the callback object.
        ImageLoadTask imageLoadTask =
                ImageLoadTask.creatAnAsynchronousImageLoadTask()
                        .requestingImageOn(imageUrl)
                        .withVersionHash(hashInHexaImage)
                        .withinContext(applicationContext)
                        .notifyingOnFinish(new ImageBitmapHandler(imageView, targetAreaWidth));

        // Loading is asynchronous, so notify runs later, possibly after this view has been
        // returned and placed on screen.
        ImageLoader.getImageLoaderInstance()
                .load(imageLoadTask, ImageVersionManagerImpl.getInstance(applicationContext));
    }

    /**
     * Static, so the callback holds only the view and the width it needs, not the enclosing
     * factory.
     */
    static class ImageBitmapHandler implements ImageLoaderCallback {

        private BBImageView mBBImageView;

        private int mTargetAreaWidth;

        public ImageBitmapHandler(BBImageView bbImageView, int targetAreaWidth) {
            mBBImageView = bbImageView;
            mTargetAreaWidth = targetAreaWidth;
        }

        @Override
        public void notify(ImageDownload.ImageLoadStatusEnum status, byte[] bytePNG) {
            // Success needs an OK status, non-null bytes, a view and bytes that decode to a
            // bitmap. Anything else takes the fallback branch.
            Bitmap bitmap = null;
            if (ImageDownload.ImageLoadStatusEnum.OK.equals(status) && bytePNG != null && mBBImageView != null)
                bitmap = BitmapFactory.decodeByteArray(bytePNG, 0, bytePNG.length);
            if (bitmap != null) {
                if (BorderType.isRounded(mBBImageView.getComponent().getBorderType()))
                    mBBImageView.setImageBitmap(GraphicsUtil.drawAsRoundedCornerImage(bitmap));
                else
                    mBBImageView.setImageBitmap(bitmap);

                // The resizer gets the decoded bitmap's own width and height together with the
                // target width, and resize applies it at once.
                mBBImageView.setResizer(new BBImageViewResizer(mBBImageView, bitmap.getWidth(), bitmap.getHeight(), mTargetAreaWidth));
                mBBImageView.resize();
            } else {
                BBLog.d(TAG, "Couldn't download an image.");
                if (mBBImageView != null) {
                    // The default image replaces any earlier content, and the view is made
                    // non-clickable, non-focusable and disabled.
                    mBBImageView.setImageBitmap(BitmapFactory.decodeResource(mBBImageView.getContext().getResources(), R.drawable.ic_default_image));
                    mBBImageView.setClickable(false);
                    mBBImageView.setFocusable(false);
                    mBBImageView.setEnabled(false);
                }
            }
        }
    }

}
