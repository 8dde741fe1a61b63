package br.com.bb.android.menu.gui;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.log.BBLog;

public class ViewPagerMenu extends ViewPager {

    private Point   mSizeIcon = new Point();

    private boolean mRefresh  = false;

    /**
     * Construtor.
     * 
     * @param context context
     */
    public ViewPagerMenu(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // Captured now because resetting the adapter returns the pager to the first page.
        final int currentPage = getCurrentItem();
        if (mRefresh) {

            // Reaplica o adapter para redesenhar as paginas com o novo tamanho de icone.
            Handler handler = new Handler(Looper.getMainLooper());

            // Re-set 100 ms later rather than during the size change. The flag is cleared at once,
            // so each icon-size change triggers one re-set.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        setAdapter(getAdapter());
                        setCurrentItem(currentPage);
                    } catch (Exception e) {
                        BBLog.e("ViewPagerMenu", "Error resizing", e);
                    }
                }
            }, 100);
            mRefresh = false;
        }
    }

    /**
     * @return the mSizeIcon
     */
    public Point getSizeIcon() {
        return mSizeIcon;
    }

    /**
     * @param x x
     * @param y y
     */
    public void setSizeIcon(int x, int y) {
        setSizeIcon(new Point(x, y));
    }

    /**
     * @param sizeIcon sizeIcon
     */
    public void setSizeIcon(Point sizeIcon) {
        // Point.equals compares x and y; an unchanged size keeps a pending refresh, which
        // onSizeChanged clears once it has redrawn the pages.
        if (!this.mSizeIcon.equals(sizeIcon)) {
            this.mSizeIcon = sizeIcon;
            mRefresh = true;
        }
    }
}
