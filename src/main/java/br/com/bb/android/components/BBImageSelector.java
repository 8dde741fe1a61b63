/*
 * Wraps an inflated image-selector layout (the class itself is not a View) showing a label, a
 * take-photo button, a required-message text and either a rectangular or a circular preview of the
 * image held as the component's value. The Component supplies the value, document type, border
 * style, border color and preview shape, and the document-type checks decide how the preview is
 * sized and framed. The value is read as Base64 image data or as a file path, and bundled avatar
 * drawables stand in for a photo whose value is empty or does not decode. Observers are kept per
 * event type and are called only when notifyAll is invoked. The constructor must run first, since
 * it fills every view field the other methods use.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.bb.android.R;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObservable;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.DocumentType;
import br.com.bb.android.parser.Event;
import br.com.bb.android.parser.PreviewType;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBImageSelector implements BBViewComponent, BBInputView, BBObservable {

    private static final String TAG = "BBImageSelector";

    private boolean mSegmented = false;

    // layout
    private BBRelativeLayout mChoosePhoto = null;

    private ImageButton mTakePhoto = null;

    private BBTextView mLabel = null;

    private BBTextView mRequireMessage = null;

    // image view
    private View mLayoutView = null;

    private ImageView mImagePreview = null;

    private BBCircleImageView mImageCirclePreview = null;

    /**
     * Event type to the observers registered for it; each list is created when the first observer
     * for that type is added.
     */
    private Map<BBEventType, List<BBObserver>> mObservers;

    private Component mComponent;

    private BBErrorView mErrorView;

    private Validation mValidation;

    private Context mContext;

    /**
     * Filled on the first call to getMaxFileSizeBytes and never recomputed afterwards.
     */
    private Double maxFileSizeBytes;

    private String label;

    /**
     * Bound to the JSON property "tamanhoMaximo"; isImageSizeValid reads it in units of 1000
     * bytes.
     */
    @JsonProperty("tamanhoMaximo")
    private double maxLength;

    private double maxWidth;
    private double maxHeight;
    /**
     * File that getImage decodes.
     */
    private String imagePath;
    private double imageLength;

    public double getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(double maxWidth) {
        this.maxWidth = maxWidth;
    }

    public double getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(double maxHeight) {
        this.maxHeight = maxHeight;
    }

    public double getImageLength() {
        return imageLength;
    }

    public void setImageLength(double length) {
        this.imageLength = length;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public BBImageSelector(Context context, Component component) {

        this.mObservers = new HashMap<BBEventType, List<BBObserver>>();
        // The component is set before any view work; every document-type check dereferences it, so
        // a null component makes those checks throw.
        setComponent(component);
        this.mContext = context;

        //inicializa o layout do seletor de imagem
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent and not attached, so the caller must add getView() to a
        // hierarchy itself.
        mLayoutView = layoutInflater.inflate(R.layout.bbimage_selector, null, false);

        //Inicializa o imageview que exibira a imagem de preview
        this.mImagePreview = (BBImageView) mLayoutView.findViewById(R.id.imv_preview);
        this.mImagePreview.setTag(new String());

        //Inicializa a imagem de preview circular
        this.mImageCirclePreview = (BBCircleImageView) mLayoutView.findViewById(R.id.imv_circle_preview);

        this.mChoosePhoto = (BBRelativeLayout) mLayoutView.findViewById(R.id.container_bbimage_selector);
        this.mLabel = (BBTextView) mLayoutView.findViewById(R.id.txv_information_text);

        //Inicializa o botao tirar nova foto
        this.mTakePhoto = (ImageButton) mLayoutView.findViewById(R.id.imb_new_photo);

        this.mRequireMessage = (BBTextView) mLayoutView.findViewById(R.id.txv_message_required);
    }

    public void configureImagePreview(){
        // Renavam and default documents only widen the preview to fill its parent.
        if (this.isRenavam() || this.isPadrao()) {
            this.mImagePreview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Cheques stretch the image to fill the view with no padding; requestLayout makes the
        // changed layout params take effect.
        if (this.isCheque()) {
            this.mImagePreview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.mImagePreview.setScaleType(ImageView.ScaleType.FIT_XY);
            this.mImagePreview.setPadding(0,0,0,0);
            this.mImagePreview.requestLayout();
        }

        // Photos are framed from the current value or, when it is empty or does not decode, from
        // an avatar drawable.
        if (this.isFoto()) {
            configurePreview(getImageOrAvatar());
        }
    }

    public void configurePreview(Bitmap imgAvatar) {

        // Used as border widths in pixels: 10 for a bordered circle, 0 for none.
        final int REDONDO = 10;
        final int QUADRADO = 0;

        if (this.isFoto()) {
            this.mImagePreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // getBorder must be non-null here, because equals is called on it; "ARREDONDADO"
            // selects the bordered path.
            if (mComponent.getBorder().equals("ARREDONDADO")) {

                // Stays 0 (fully transparent in ARGB) when no border color is given, which also
                // makes defineSquadView draw no frame.
                int corBorda = 0;

                if (mComponent.getBorderColor() != null) {
                    corBorda = Color.parseColor(mComponent.getBorderColor());
                }

                // On the bordered path a preview type that is neither ROUNDED nor SQUARE leaves
                // the preview untouched.
                if (mComponent.getBorderPreview().equals(PreviewType.ROUNDED)) {
                    defineCircleView(imgAvatar, corBorda, REDONDO);
                }

                if (mComponent.getBorderPreview().equals(PreviewType.SQUARE)) {
                    defineSquadView(imgAvatar, corBorda);
                }
            } else {
                // Without a border, any preview type other than ROUNDED falls through to the
                // square view.
                if (mComponent.getBorderPreview().equals(PreviewType.ROUNDED)) {
                    defineCircleView(imgAvatar, 0, QUADRADO);
                } else {
                    defineSquadView(imgAvatar, 0);
                }
            }
        }
    }

    public void defineSquadView(Bitmap imgAvatar, int corBorda) {
        final int REDONDO = 10;
        final int QUADRADO = 0;
        // Border width follows the color: with a nonzero color, a 100x80 source becomes a 120x100
        // bitmap filled with that color, and the source is drawn at (10,10).
        int larguraBorda = corBorda == 0 ? QUADRADO : REDONDO;
        mImageCirclePreview.setVisibility(View.GONE);
        mImagePreview.setVisibility(View.VISIBLE);
        Bitmap src = imgAvatar;
        Bitmap croppedBmp = Bitmap.createBitmap(src.getWidth() + 2 * larguraBorda,
                src.getHeight() + 2 * larguraBorda, src.getConfig());
        Canvas canvas = new Canvas(croppedBmp);
        canvas.drawColor(corBorda);
        canvas.drawBitmap(src, larguraBorda, larguraBorda, null);
        mImagePreview.setImageBitmap(croppedBmp);
        // The input bitmap is recycled once it has been copied, so callers must not use it
        // afterwards; the view keeps the new bitmap.
        imgAvatar.recycle();
    }

    public void defineCircleView(Bitmap imgAvatar, int corBorda, int larguraBorda) {
        mImagePreview.setVisibility(View.GONE);
        mImageCirclePreview.setVisibility(View.VISIBLE);

        // With a width of 0 the circle view's border settings are left unchanged.
        if (larguraBorda > 0) {
            mImageCirclePreview.setBorderWidth(larguraBorda);
            mImageCirclePreview.setBorderColor(corBorda);
        }

        mImageCirclePreview.setImageBitmap(imgAvatar);
        mImageCirclePreview.setMinimumWidth(500);
        mImageCirclePreview.setMinimumHeight(500);
    }

    public RelativeLayout getLayout() {
        return mChoosePhoto;
    }

    public ImageButton getButtonPhoto() {
        return mTakePhoto;
    }

    /**
     * When a value exists, the label and the take-photo button are hidden. For photos, decode
     * failures fall back to an avatar through getImageOrAvatar; other types decode the value
     * directly.
     */
    public void setPreviewImageIfExists() {
        if (this.getComponent().getValue() != null) {
            if (this.isFoto()) {
                this.mImagePreview.setImageBitmap(this.getImageOrAvatar());
                this.mLabel.setVisibility(View.GONE);
                this.mTakePhoto.setVisibility(View.GONE);
            } else {
                this.mImagePreview.setImageBitmap(Utils.decodeImageToBase64(
                        this.getComponent().getValue()));
                this.mLabel.setVisibility(View.GONE);
                this.mTakePhoto.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The value is read as a file path when such a file exists, otherwise as Base64 image data.
     * An empty or null value is invalid.
     */
    public boolean isImageSizeValid() {

        if (this.getValue() == null || this.getValue().isEmpty()) {
            return false;
        }

        // If the value names an existing regular file its length on disk is measured; otherwise
        // the value is decoded as Base64 and the decoded byte count is used.
        File image = new File(this.getValue());
        long size;
        if (image.isFile()) {
            size = image.length();
        } else {
            try {
                size = Base64.decode(this.getValue(), Base64.DEFAULT).length;
            } catch (IllegalArgumentException e) {
                // Malformed Base64 counts as an invalid size instead of propagating the exception.
                return false;
            }
        }

        // The limit is maxLength * 1000 bytes. For example, a maxLength of 500 allows up to 500000
        // bytes.
        if (size > this.getMaxLength() * 1000) {
            return false;
        }

        return true;
    }

    public void showErrorMessage(String error, boolean show) {
        // The text is replaced whether the message is being shown or hidden.
        this.mRequireMessage.setText(error);
        if (show==true) {
            this.mRequireMessage.setVisibility(View.VISIBLE);
        } else {
            this.mRequireMessage.setVisibility(View.GONE);
        }
    }

    public void setRequiredMessage(String text) {
        this.mRequireMessage.setText(text);
    }

    public String getRequiredMessage() {
        return this.mRequireMessage.getText().toString();
    }

    public android.graphics.Bitmap getImage() {
        int widthVisual = (int) this.getMaxWidth();
        int heightVisual = (int) this.getMaxHeight();
        int maxWeight = 525;
        int maxHeight = 700;
        // The bitmap is read from imagePath with fixed bounds of 525 by 700 passed to
        // GraphicsUtil.
        Bitmap img = GraphicsUtil.getBitmapFromPath(this.imagePath, maxWeight, maxHeight);
        return img;
    }

    public View getView() {
        return mLayoutView;
    }

    @Override
    public Component getComponent() {
        return mComponent;
    }

    @Override
    public void setComponent(Component component) {
        mComponent = component;
    }

    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean hashEvent() {
        // True only when the event list exists and has at least one entry.
        return mComponent.getEvents() != null && mComponent.getEvents().size() > 0;
    }

    @Override
    public List<Event> getEvents() {
        return mComponent.getEvents();
    }

    // ===============================================================
    // BEGIN BBObservable methods
    @Override
    public void addObserver(BBObserver observer) {
        try {
            // Keyed by the observer's registerTo() type. The same observer added twice is stored
            // twice and notified twice, and any exception is logged and swallowed.
            if (!this.mObservers.containsKey(observer.registerTo())) {
                this.mObservers.put(observer.registerTo(), new ArrayList<BBObserver>());
            }
            this.mObservers.get(observer.registerTo()).add(observer);

        } catch (Exception e) {
            BBLog.d(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void removeObserver(BBObserver observer) {
        try {
            if (this.mObservers.containsKey(observer.registerTo())) {
                // Removes a single occurrence; other registrations of the same observer stay.
                this.mObservers.get(observer.registerTo()).remove(observer);
            }
        } catch (Exception e) {
            BBLog.d(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void notifyAll(View view, BBEventType BBEventType, Bundle parameters) {
        // An event type with no registered observers does nothing; otherwise observers run in the
        // order they were added.
        List<BBObserver> list = this.mObservers.get(BBEventType);
        if (list != null) {
            for (BBObserver observer : list) {
                observer.update(view, parameters);
            }
        }
    }
    // END BBObservable methods
    // ===============================================================

    @Override
    public String getName() {
        // hasName returns false, so this returns null.
        return this.hasName() == true ? this.getComponent().getName() : null;
    }

    @Override
    public String getValue() {
        // The value lives in the component, so getValue and setValue read and write the same data
        // the component serializes.
        return this.getComponent().getValue();
    }

    public void setValue(String value) {
        this.getComponent().setValue(value);
    }

    public void setSegmented(boolean segmented) {
        this.mSegmented = segmented;
    }

    public boolean isSegmented() {
        return this.mSegmented;
    }

    public Validation getValidation() {
        return mValidation;
    }

    public void setValidation(Validation validation) {
        this.mValidation = validation;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        // Keeps the stored label and the on-screen text in step.
        mLabel.setText(label);
    }

    public BBTextView getBBTextViewLabel(){
        return mLabel;
    }

    public ImageButton getImageButtonTakePhoto(){
        return mTakePhoto;
    }

    @JsonProperty("tamanhoMaximo")
    public double getMaxLength() {
        return maxLength;
    }

    @JsonProperty("tamanhoMaximo")
    public void setMaxLength(double maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void setErrorView(BBErrorView view) {
        mErrorView = view;
    }

    @Override
    public BBErrorView getErrorView() {
        return mErrorView;
    }

    public BBImageView getPreview(){
        // Relies on imv_preview being a BBImageView, the same cast the constructor makes.
        return (BBImageView) mImagePreview;
    }

    public boolean isPadrao(){
        if (this.mComponent.getDocumentType() != null) {
            return this.mComponent.getDocumentType().equals(DocumentType.PADRAO);
        }
        return false;
    }

    public boolean isCheque(){
        if (this.mComponent.getDocumentType() != null) {
            return this.mComponent.getDocumentType().equals(DocumentType.CHEQUE);
        }
        return false;
    }

    public boolean isRenavam(){
        if (this.mComponent.getDocumentType() != null) {
            return this.mComponent.getDocumentType().equals(DocumentType.RENAVAM);
        }
        return false;
    }

    public boolean isFoto(){
        if (this.mComponent.getDocumentType() != null) {
            return this.mComponent.getDocumentType().equals(DocumentType.FOTO);
        }
        return false;
    }

    public Double getMaxFileSizeBytes() {
        if (this.maxFileSizeBytes == null) {
            // Uses the component's max length times 1024; for example 500 gives 512000.0. The
            // result is cached, so later changes to the component do not change it.
            this.maxFileSizeBytes = (double) (this.mComponent.getMaxLength() * 1024);
        }
        return this.maxFileSizeBytes;
    }

    public android.graphics.Bitmap getImageOrAvatar() {
        Bitmap result = null;
        // A photo with an empty value gets the avatar that matches its preview shape; any other
        // shape yields null.
        if (isFoto() && StringUtil.isEmptyString(getComponent().getValue())) {
            if (getComponent().getBorderPreview().equals(PreviewType.ROUNDED)) {
                result = BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.client_avatar);
            } else if (getComponent().getBorderPreview().equals(PreviewType.SQUARE)) {
                result = BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.client_avatar_square);
            }
        } else {
            try {
            // Non-photos and photos with a value both come here. A decoded value is used; a null
            // decode or an exception falls back to the shape's avatar.
            if (Utils.decodeImageToBase64(getComponent().getValue()) != null) {
                result = Utils.decodeImageToBase64(getComponent().getValue());
            } else {
                if (getComponent().getBorderPreview().equals(PreviewType.ROUNDED)) {
                    result = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.client_avatar);
                } else if (getComponent().getBorderPreview().equals(PreviewType.SQUARE)) {
                    result = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.client_avatar_square);
                }
            }
            } catch(Exception e) {
                if (getComponent().getBorderPreview().equals(PreviewType.ROUNDED)) {
                    result = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.client_avatar);
                } else if (getComponent().getBorderPreview().equals(PreviewType.SQUARE)) {
                    result = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.client_avatar_square);
                }
            }
        }

        return result;
    }

}
