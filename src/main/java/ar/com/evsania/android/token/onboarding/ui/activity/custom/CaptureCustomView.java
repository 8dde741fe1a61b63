/*
 * A reusable capture card that inflates its own layout into itself and shows one of three looks:
 * enabled, disabled or complete. The title comes from the captureTitle XML attribute at
 * construction, or later from setTitle. Each state method rewrites the text colors, image,
 * container background and click listener, so whichever state method ran last decides the look.
 * Only the enabled state makes the card clickable. Only the complete state changes the description
 * text.
 */
package ar.com.evsania.android.token.onboarding.ui.activity.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.LayoutCaptureBinding;

public class CaptureCustomView extends ConstraintLayout {

    /**
     * Kept so the state methods can resolve colors and drawables after construction.
     */
    private Context context;
    private LayoutCaptureBinding binding;

    public CaptureCustomView(Context context) {
        super(context);
        initView(context, null);
    }

    public CaptureCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CaptureCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CaptureCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Every constructor ends here; attrs is null only from the one-argument constructor, and then
     * the title keeps whatever the inflated layout defines.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        String title;
        // attachToRoot true makes the inflated layout a child of this view, so every binding view
        // lives inside the card.
        binding = LayoutCaptureBinding.inflate(LayoutInflater.from(context), this, true);
        if(attrs != null) {
            TypedArray attributes =  context.obtainStyledAttributes(attrs, R.styleable.CaptureCustomView);
            // getString returns null when the attribute is absent, and setTitle then clears the
            // title text.
            title = attributes.getString(R.styleable.CaptureCustomView_captureTitle);
            setTitle(title);
            // Recycling must follow the read, since the array is released for reuse.
            attributes.recycle();
        }
    }

    public void setTitle(String title) {
        binding.captureTitle.setText(title);
    }

    /**
     * The listener goes on the inner container rather than on this view, so taps reach it only
     * inside the container's bounds.
     */
    public void setEnableState(OnClickListener listener) {
        binding.captureTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        binding.captureDesc.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        binding.captureImage.setImageResource(R.drawable.ic_capture_enable_state);
        binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_capture_selected));
        binding.container.setOnClickListener(listener);
    }

    /**
     * Passing null to setOnClickListener removes the listener that setEnableState installed.
     */
    public void setDisableState(){
        binding.captureTitle.setTextColor(ContextCompat.getColor(context, br.com.bb.android.app.R.color.text_gray_color));
        binding.captureDesc.setTextColor(ContextCompat.getColor(context, br.com.bb.android.app.R.color.text_gray_color));
        binding.captureImage.setImageResource(R.drawable.ic_capture_disable_state);
        binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_capture_unselected));
        binding.container.setOnClickListener(null);
    }

    public void setCompleteState(){
        // No other state method sets this text, so switching back to enabled or disabled keeps the
        // completion text.
        binding.captureDesc.setText(R.string.global_complete);
        binding.captureTitle.setTextColor(ContextCompat.getColor(context, br.com.bb.android.app.R.color.text_gray_color));
        binding.captureDesc.setTextColor(ContextCompat.getColor(context, br.com.bb.android.app.R.color.text_gray_color));
        binding.captureImage.setImageResource(R.drawable.ic_capture_complete_state);
        binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_capture_unselected));
        binding.container.setOnClickListener(null);
    }

}
