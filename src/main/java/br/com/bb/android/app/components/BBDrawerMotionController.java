/*
 * Lets the user drag the drawer's root frame sideways by touching the drawer icon. Move events
 * shift the frame by each finger step within the mMimX to mMaxX range, and an up or cancel event
 * ends the drag and snaps the frame. Touches are never consumed, so the icon's click listener from
 * BBDrawer still fires.
 */
package br.com.bb.android.app.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;

import br.com.bb.android.log.BBLog;

public class BBDrawerMotionController implements OnTouchListener
{
	private static final String TAG = BBDrawerMotionController.class.getSimpleName();
	private float mMaxX;
	private static final float mMimX = 0f;
	private boolean mStartMovement = false, mMoving = false;
	private int mHalfWindow;
	private float mLastX;
	private BBDrawer mBBDrawer;
	
	/**
	 * 
	 * @param BBDrawer
	 * 		Instancia do BBDrawer que será manipulado.
	 */
	public BBDrawerMotionController(final BBDrawer BBDrawer)
	{
		this.mBBDrawer = BBDrawer;
	}
	
	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_MOVE:
			actionMoveConstraints(event);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		{	
			actionUpConstraints();
			break;
		}
			
		default:
			break;
		}
		
		// Returning false leaves the event to the view, so taps still reach the icon's click
		// listener.
		return false;
		 
	}

	private void actionUpConstraints()
	{
        try 
        {
        	if (mMoving)
        	{ 
        		// Zeroing mLastX makes the next move event start a fresh drag.
        		mLastX = 0;
        		mMoving = false;
        		
        		// If the frame sits at mMaxX after the first branch, the check below moves it back
        		// to mMimX, so both branches end at mMimX.
        		if(getLinearLayoutRootFrame().getX() < mHalfWindow)
        			getLinearLayoutRootFrame().setX(mMimX);
        		
        		else if(getLinearLayoutRootFrame().getX() >= mHalfWindow)
        		{
        			final float widthWindow = mBBDrawer.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        			getLinearLayoutRootFrame().setX(mMaxX);
        		}
        		
        		if(getLinearLayoutRootFrame().getX() == mMaxX)
        			getLinearLayoutRootFrame().setX(mMimX);
        	}		
		} catch (Exception e)
		{
			BBLog.i(TAG, e.getMessage());
		}
	}

	private void actionMoveConstraints(final MotionEvent eventUp)
	{
		try 
        {
		    mStartMovement = true;
		    mMoving = true;
		    
		    // Zero means no previous sample, so an event at exactly x = 0 also restarts the drag.
		    if(mLastX == 0)
		    {
		    	mLastX = eventUp.getX();
		    } else {
			    
			    // Step is current minus previous x; from 100 to 130 gives 30, and the frame moves
			    // only if its new x stays within mMimX and mMaxX.
			    float difX = (mLastX - eventUp.getX()) * -1;
			    float newX = getLinearLayoutRootFrame().getX()+ difX;
			    
			    mLastX = eventUp.getX();
			    
			    if(newX >= mMimX && newX <= mMaxX)
			    		getLinearLayoutRootFrame().setX(newX);
			    
			    // A fifth of the step is applied when the result is at or below mMimX; with the
			    // frame at 0 and a step of -20 it moves to -4.
			    float newXForLimit = getLinearLayoutRootFrame().getX() + (difX/5);
			    
			    if(newXForLimit <= mMimX)
			    	getLinearLayoutRootFrame().setX(newXForLimit);
		    }
        } catch (Exception e)
        {
        	BBLog.i(TAG, e.getMessage());
        }
	}
	
	private LinearLayout getLinearLayoutRootFrame()
	{
		return mBBDrawer.getLinearLayoutRootFrame();
	}
}
