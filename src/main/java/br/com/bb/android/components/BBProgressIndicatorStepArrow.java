/*
 * Draws a square chevron joint between two progress steps. A triangle on the left is filled with
 * lastColor, and a shape on its right, notched to fit it, is filled with backColor; the two are
 * kept apart by a gap one fifth of the height wide. build sizes the view height by height and
 * turns on drawing. The three-argument constructor creates the paints and paths, onSizeChanged
 * computes the corner points for the current size, and onDraw rebuilds both paths from those
 * points on every draw.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import br.com.bb.android.parser.Component;
import br.com.bb.android.utils.StringUtil;

public class BBProgressIndicatorStepArrow extends FrameLayout implements BBViewComponent {

    private Validation mValidation;
    private boolean mSegmented = false;
    private Component mComponent;


    /**
     * lastColor fills the left triangle and backColor fills the notched shape on its right.
     */
    private int mLastColor, mBackColor;

    private Paint mPaintArrow, mPaintBack;
    private Path mPathArrow, mPathBack;
    private Point topLeft, bottomLeft, arrowTip, backTopLeft, backTopRight, backBottomRight, backBottomLeft, backTip;

    /**
     * Only this constructor calls prepareToDraw. drawObjects uses the paints and paths that
     * prepareToDraw creates, so views built through the other two constructors have nothing to
     * draw with.
     */
    public BBProgressIndicatorStepArrow(Context context, int lastColor, int backColor) {
        super(context);
        this.mLastColor = lastColor;
        this.mBackColor = backColor;

        prepareToDraw();
    }

    public BBProgressIndicatorStepArrow(Context context, AttributeSet attrs, int lastColor, int backColor) {
        super(context, attrs);
        this.mLastColor = lastColor;
        this.mBackColor = backColor;
    }

    public BBProgressIndicatorStepArrow(Context context, AttributeSet attrs, int defStyle, int lastColor, int backColor) {
        super(context, attrs, defStyle);
        this.mLastColor = lastColor;
        this.mBackColor = backColor;
    }

    public static BBProgressIndicatorStepArrow build(Context context, int height, int lastColor, int backColor){

        BBProgressIndicatorStepArrow arrow = new BBProgressIndicatorStepArrow(context, lastColor, backColor);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(

                height,

                height);
        Log.d("progress", ""+height);
        arrow.setLayoutParams(layoutParams);

        // FrameLayout is a ViewGroup, and a ViewGroup skips onDraw by default; without this call
        // the chevron is never painted.
        arrow.setWillNotDraw(false);

        return arrow;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Points are recomputed on every size change, and drawObjects needs them to have been set
        // by a size change first.
        prepareDimensionsToDraw(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        drawObjects(canvas);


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
        mComponent = component;
    }
    @Override
    public boolean hasName() {
        return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName());
    }

    @Override
    public void setSegmented(boolean segmented) {
        this.mSegmented = segmented;
    }

    @Override
    public boolean isSegmented() {
        return this.mSegmented;
    }

    private void prepareToDraw(){

        mPaintArrow = new Paint(Paint.ANTI_ALIAS_FLAG);
        // FILL_AND_STROKE with a 2 px stroke makes each shape spread about one pixel past its path
        // on every side.
        mPaintArrow.setStrokeWidth(2);
        mPaintArrow.setColor(mLastColor);
        mPaintArrow.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintArrow.setAntiAlias(true);

        mPaintBack = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBack.setStrokeWidth(2);
        mPaintBack.setColor(mBackColor);
        mPaintBack.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintBack.setAntiAlias(true);

        mPathArrow = new Path();

        mPathBack = new Path();

    }

    private void prepareDimensionsToDraw(int w, int h){

        // Worked example for the square view build makes with height 50: div is 10, the arrow is
        // (0,0), (0,50), (35,25), and the back shape is (10,0), (50,0), (50,50), (10,50), (45,25).
        // Each notch edge therefore runs parallel to an arrow edge, 10 px to its right.
        int div = h / 5;
        Log.d("progress", "draw" + w + " / " + h);
        topLeft = new Point(0, 0);
        bottomLeft = new Point(0, h);
        arrowTip = new Point(w / 2 + div , h / 2);

        this.backTopLeft = new Point(div, 0);
        backTopRight = new Point(w, 0);
        backTip = new Point(w / 2 + 2 * div, h / 2);
        backBottomRight = new Point(w, h);
        backBottomLeft = new Point(div, h);


    }

    private void drawObjects(Canvas canvas){


        // Both paths are reset before every draw so that points from earlier sizes or draws do not
        // pile up.
        mPathArrow.reset();
        mPathBack.reset();

        // There is no moveTo, so after reset the arrow path starts at the origin, which is the
        // same point as topLeft.
        mPathArrow.lineTo(bottomLeft.x, bottomLeft.y);
        mPathArrow.lineTo(arrowTip.x, arrowTip.y);
        mPathArrow.lineTo(topLeft.x, topLeft.y);
        mPathArrow.close();

        mPathBack.setFillType(Path.FillType.EVEN_ODD);
        mPathBack.moveTo(backTopLeft.x, backTopLeft.y);
        mPathBack.lineTo(backTopRight.x, backTopRight.y);
        mPathBack.lineTo(backBottomRight.x, backBottomRight.y);
        mPathBack.lineTo(backBottomLeft.x, backBottomLeft.y);
        mPathBack.lineTo(backTip.x, backTip.y);
        mPathBack.close();

        canvas.drawPath(mPathArrow, mPaintArrow);
        canvas.drawPath(mPathBack, mPaintBack);
    }

}
