/*
 * A horizontal RecyclerView that shows a component's child components one page at a time and
 * scrolls through them by itself. setComponent installs the adapter, a horizontal
 * LinearLayoutManager, a PagerSnapHelper and a spacing decoration, then starts a timed loop
 * through ScrollIfinito. The loop's Handler and Runnable are kept in fields so that
 * onAttachedToWindow can restart the loop and onDetachedFromWindow can stop it. The remaining
 * methods hold validation, name and segmented state for BBViewComponent.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.Validation;
import br.com.bb.android.parser.Component;
import br.com.bb.android.utils.StringUtil;

public class BPImageCarrusel extends RecyclerView implements BBViewComponent {


    private Validation mValidation;

    private Component mComponent;

    private boolean mSegmented = false;

    /**
     * Handler and runnable of the current scroll loop; both are null until the first setComponent.
     */
    private Handler mScrollHandler;

    private Runnable mScrollRunnable;




    public BPImageCarrusel(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public Validation getValidation() {
        return mValidation;
    }

    @Override
    public void setValidation(Validation validation) {
        mValidation = validation;
    }

    @Override
    public Component getComponent() {
        return mComponent;
    }

    @Override
    public void setComponent(Component component) {
        // Every call builds a new adapter, layout manager and snap helper. It also adds one more
        // item decoration and restarts the scroll loop.
        mComponent = component;
        this.setAdapter(new RecyclerViewAdapter(component));
        this.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false) );
        SnapHelper helper = new PagerSnapHelper();

        // Remove o fling listener atual antes de anexar o SnapHelper
        this.setOnFlingListener(null);

        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
        // already set, which a second setComponent would otherwise cause.
        helper.attachToRecyclerView(this);
        ScrollIfinito();

        this.addItemDecoration(new CardImageItemDecorator(getContext()));
    }

    /**
     * The Handler is bound to the calling thread's looper. The runnable reposts itself every 3000
     * ms while the view is attached to a window.
     */
    public void ScrollIfinito(){
        // Stops the previous loop first so that only one runnable keeps reposting itself.
        if (mScrollHandler != null) {
            mScrollHandler.removeCallbacks(mScrollRunnable);
        }
        Handler handler = new Handler();
        mScrollHandler = handler;
        final BPImageCarrusel recyclerView = this;
        final int speedScroll = 3000;
        final Runnable runnable = new Runnable() {
            int count = 0;
            @Override
            public void run() {
                // count advances before each scroll and wraps to 0 once it equals the child count;
                // with three children the positions are 1, 2, 3, 0, 1 and so on. mComponent is
                // read on every tick.
                if(count < mComponent.getComponents().size())
                {
                    count++;
                }
                else
                    {
                    count = 0;
                }
                recyclerView.smoothScrollToPosition(count);
                handler.postDelayed(this, speedScroll);
            }
        };
        mScrollRunnable = runnable;
        handler.postDelayed(runnable, speedScroll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting prevents a second copy of the loop; the runnable keeps its
        // count, so scrolling resumes from where it stopped.
        if (mScrollHandler != null) {
            mScrollHandler.removeCallbacks(mScrollRunnable);
            mScrollHandler.postDelayed(mScrollRunnable, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting while the view is off screen.
        if (mScrollHandler != null) {
            mScrollHandler.removeCallbacks(mScrollRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean hasName() {
        // True only when a component is set and its name is not empty.
        return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName());
    }

    @Override
    public void setSegmented(boolean isSegmented) {
        mSegmented = isSegmented;
    }

    @Override
    public boolean isSegmented() {
        return mSegmented;
    }



}
