/*
 * Sizes its own height to its tallest page. Each measure pass measures every child at the pager's
 * width with no height limit, then hands the largest height to ViewPager as an exact size. Page
 * margin and padding clipping are set to 0 and true in the constructors and again on every pass.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.log.BBLog;

/**
 * ViewPager cuja altura é ajustada à altura do filho mais alto.
 *
 */
public class BPViewPager extends ViewPager {

    //Tag
    private static final String TAG = "BPViewPager";

    /**
     * Construtor
     * @param context
     */
    public BPViewPager(Context context) {
        super(context);
        this.setClipToPadding(true);
        this.setPageMargin(0);
    }

    /**
     * Construtor
     * @param context
     * @param attrs
     */
    public BPViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        this.setClipToPadding(true);
        this.setPageMargin(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        this.setPageMargin(0);
        this.setClipToPadding(true);
        int height = 0;
        try{

            for(int i = 0; i < getChildCount(); i++){
                View child = getChildAt(i);

                // An unspecified height lets each child report its natural height instead of being
                // capped by the pager.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                int h = child.getMeasuredHeight();
                if(h > height){
                    height = h;
                }
            }

            // For example, children measuring 120 and 300 pixels give an exact height of 300; with
            // no children, the pager gets height 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        catch(Exception e){
            BBLog.e(TAG,".onMeasure(int,int): " + e.getMessage());
        }
    }
}
