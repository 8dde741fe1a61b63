/*
 * Gives press feedback to a share button from the secondary-button section of a JSONModo. It calls
 * the view's full setProperties on each press and release rather than changing only the
 * background.
 */
package com.cynorix.main.presentation.components.button

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.cynorix.main.R
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.presentation.base.GestureHelper

/**
 * Touch listener that restyles an IconButtonView. It shows the pressed background on ACTION_DOWN
 * and the normal one on ACTION_UP or ACTION_CANCEL.
 */
open class SecondaryButtonMODO(
    context: Context,
    jsonModo: JSONModo,
    button: IconButtonView
) : GestureHelper(context) {

    /**
     * Starts as the constructor's button but is replaced by whichever view is touched, so one
     * listener can serve several IconButtonViews.
     */
    private var mButton: IconButtonView = button
    private val mJsonModo: JSONModo = jsonModo
    private val mContext: Context = context

    /**
     * The touched view must be an IconButtonView or the cast throws. Both branches pass the same
     * icon, text, font and radius and differ only in background color; release also restores full
     * alpha. Other actions such as ACTION_MOVE change nothing, and GestureHelper decides the
     * return value.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {

        mButton = view as IconButtonView
        if (event.action == MotionEvent.ACTION_DOWN) {
            mButton.setProperties(
                R.drawable.ic_share,
                mJsonModo.components.secondaryButton.iconColor,
                mJsonModo.components.secondaryButton.backgroundColorPressed,
                mJsonModo.components.secondaryButton.fontSize,
                mJsonModo.components.secondaryButton.fontType,
                mJsonModo.components.secondaryButton.fontColor,
                mContext.getString(R.string.shareVoucher),
                mJsonModo.components.secondaryButton.radius,
                mJsonModo.components.secondaryButton.allowCaps,
                mJsonModo
            )
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            mButton.alpha = 1f
            mButton.setProperties(
                R.drawable.ic_share,
                mJsonModo.components.secondaryButton.iconColor,
                mJsonModo.components.secondaryButton.backgroundColor,
                mJsonModo.components.secondaryButton.fontSize,
                mJsonModo.components.secondaryButton.fontType,
                mJsonModo.components.secondaryButton.fontColor,
                mContext.getString(R.string.shareVoucher),
                mJsonModo.components.secondaryButton.radius,
                mJsonModo.components.secondaryButton.allowCaps,
                mJsonModo
            )
        }
        return super.onTouch(view, event)
    }

}
