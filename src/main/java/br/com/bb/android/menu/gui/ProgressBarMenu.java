/*
 * Vertical container that stacks a transparent spinner above a centered white label in thin
 * sans-serif, and keeps both children's backgrounds matching its own.
 */
package br.com.bb.android.menu.gui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Container para ProgressBar e texto explicativo.
 */
public class ProgressBarMenu extends LinearLayout {

    /**
     * mProgressBar
     */
    private ProgressBar mProgressBar;

    /**
     * mLabelMessage
     */
    private TextView    mLabelMessage;

    /**
     * Construtor
     * 
     * @param context
     */
    public ProgressBarMenu(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.mProgressBar = new ProgressBar(context);
        this.mProgressBar.setBackgroundColor(Color.TRANSPARENT);
        super.addView(mProgressBar);

        // Ajustando a margem superior da barra de progresso.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mProgressBar
                .getLayoutParams();
        // The cast works because addView has just given the child LinearLayout.LayoutParams; the
        // 20 is raw pixels, not dp, and the change takes effect at the first layout pass.
        params.topMargin += 20;

        // Criando e configurando texto.
        this.mLabelMessage = new TextView(context);
        this.mLabelMessage.setTextColor(Color.WHITE);
        // Size 14 is in scaled pixels (sp), the default unit of TextView.setTextSize.
        this.mLabelMessage.setTextSize(14);
        this.mLabelMessage.setBackgroundColor(Color.TRANSPARENT);
        this.mLabelMessage.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
        this.mLabelMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        this.mLabelMessage.setPadding(0, 0, 0, 0);
        super.addView(mLabelMessage);
    }

    /**
     * @return the mProgressBar
     */
    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    /**
     * @return the mLabelMessage
     */
    public TextView getLabelMessage() {
        return mLabelMessage;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Both children start transparent; this override gives them the container's color, so
        // later calls repaint all three views together.
        this.mLabelMessage.setBackgroundColor(color);
        this.mProgressBar.setBackgroundColor(color);
    }
}
