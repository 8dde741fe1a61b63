/*
 * Drives a two-sided value bar in which a seek bar splits a fixed total between a left and a right
 * text view. The total is read once, when the handler runs, from the two views' current texts.
 * Moving the seek bar snaps the progress to a step and writes the remainder to the left view and
 * the snapped value to the right view. It stores both in the component's first two options and the
 * right one as the bar's value. The arrow buttons move the right value by one scale step and set
 * it as the progress, which runs the same update.
 */
package br.com.bb.android.components.handler;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.SeekBar;

import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.BBValueTransferBar;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.RendererUtils;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Option;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BBValueTransferBarHandler implements ComponentHandlerInterface {

    public static final String TAG = BBValueTransferBarHandler.class.getSimpleName();

    @Override
    public void handleBehavior(Context context, final BBViewComponent bbViewComponent, ScreenTree screenTree) {
        final BBValueTransferBar bbValueTransferBar = (BBValueTransferBar) bbViewComponent;

        /**
         * seek bar logic
         */

        final int total = getTotal(bbValueTransferBar);

        // Every progress change goes through this listener, whether from the user or from
        // setProgress in the arrow handlers.
        bbValueTransferBar.getBBSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    /**
                     * first arrange the textview right value
                     */

                    BigDecimal dec = null;

                    int rightValue;

                    // The scale is parsed on every change; a non-numeric scale logs an error and
                    // leaves both texts unchanged.
                    int intScale = Integer.parseInt(bbValueTransferBar.getComponent().getScale());

                    // Progress over scale is rounded to two decimals and multiplied back, snapping
                    // the right value to steps of scale/100; for example scale 1000 and progress
                    // 1234 give 1.234, then 1.23, then 1230.
                    dec = new BigDecimal(((float) progress / (float) intScale));

                    dec = dec.setScale(2, RoundingMode.HALF_EVEN);

                    int multi = (int) (dec.floatValue() * (float) intScale);

                    rightValue = multi;

                    /**
                     * applyMask and set text of left and right values
                     */
                    int textLeftValue = total - rightValue;

                    // With a total of 5000 and a right value of 1230, the left side gets 3770
                    // before the mask is applied.
                    SpannableStringBuilder builerLeft = new SpannableStringBuilder(String.valueOf(textLeftValue));
                    bbValueTransferBar.getBBLeftTextViewValue().setText(RendererUtils.applySimpleMask(builerLeft,
                                                                                                      bbViewComponent.getComponent().getMask(),
                                                                                                      bbViewComponent.getComponent()));

                    // Requires at least two options; the unmasked digits of each side are stored
                    // in options 0 and 1.
                    bbValueTransferBar.getComponent().getOptions().get(0).setValue(builerLeft.toString());

                    SpannableStringBuilder builerRight = new SpannableStringBuilder(String.valueOf(rightValue));
                    bbValueTransferBar.getBBRightTextViewValue().setText(RendererUtils.applySimpleMask(builerRight,
                                                                                                       bbViewComponent.getComponent().getMask(),
                                                                                                       bbViewComponent.getComponent()));

                    bbValueTransferBar.getComponent().getOptions().get(1).setValue(builerRight.toString());

                    // The bar's value is the unmasked right-hand amount.
                    bbValueTransferBar.setValue(String.valueOf(rightValue));

                } catch (NumberFormatException e) {
                    BBLog.e(TAG, "Cannot parse scale value");
                }
            }
        });

        bbValueTransferBar.getLeftArrowContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides are read back from their masked texts with the separators stripped.
                int rightValue = removeMask(bbValueTransferBar.getBBRightTextViewValue());
                int leftValue = removeMask(bbValueTransferBar.getBBLeftTextViewValue());

                // When everything is on the left the click does nothing; otherwise the right value
                // drops by one scale step, and SeekBar clamps a progress below its minimum.
                if (leftValue != total) {
                    try {
                        rightValue = rightValue - Integer.parseInt(bbValueTransferBar.getComponent().getScale());
                        bbValueTransferBar.getBBSeekBar().setProgress(rightValue);
                    } catch (NumberFormatException e) {
                        BBLog.e(TAG, "Cannot parse scale value");
                    }
                }
            }
        });

        bbValueTransferBar.getRightArrowContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int rightValue = removeMask(bbValueTransferBar.getBBRightTextViewValue());
                // The right value is read a second time for the comparison; when it equals the
                // total, the click does nothing.
                int currentRightValue = removeMask(bbValueTransferBar.getBBRightTextViewValue());

                if (currentRightValue != total) {
                    try {
                        // SeekBar clamps a progress above its maximum to that maximum.
                        rightValue = rightValue + Integer.parseInt(bbValueTransferBar.getComponent().getScale());
                        bbValueTransferBar.getBBSeekBar().setProgress(rightValue);
                    } catch (NumberFormatException e) {
                        BBLog.e(TAG, "Cannot parse scale value");
                    }
                }
            }
        });
    }

    /**
     * @param bbViewComponent the transfer bar whose left and right values are summed
     * @return the sum of both values, or 0 if either cannot be parsed
     */
    private int getTotal(BBValueTransferBar bbViewComponent) {
        // Takes the texts as displayed, so the total depends on what the views show when the
        // handler runs.
        String textLeft = bbViewComponent.getBBLeftTextViewValue().getText().toString();
        String textRight = bbViewComponent.getBBRightTextViewValue().getText().toString();

        // Dots and commas are removed, so "1.500,00" becomes 150000 and any decimal part stays in
        // the digits.
        textLeft = textLeft.replace(".", "");
        textRight = textRight.replace(".", "");
        textLeft = textLeft.replace(",", "");

        textRight = textRight.replace(",", "");

        int left;

        int right;
        try {
            left = Integer.parseInt(textLeft);
        } catch (NumberFormatException e) {
            BBLog.e(TAG, "Cannot parse value");
            return 0;
        }

        try {
            right = Integer.parseInt(textRight);
        } catch (NumberFormatException e) {
            BBLog.e(TAG, "Cannot parse value");
            return 0;
        }

        return left + right;
    }

    /**
     * @param bbTextViewValue the text view holding a masked value
     * @return the value without separators, or 0 if it cannot be parsed
     */
    private int removeMask(BBTextView bbTextViewValue) {
        String text = bbTextViewValue.getText().toString();

        // As in getTotal, both separators are dropped, so "1.230" reads as 1230.
        text = text.replace(".", "");
        text = text.replace(",", "");

        int value = 0;

        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Empty text also fails to parse, so it reads as 0.
            value = 0;
        }

        return value;
    }
}
