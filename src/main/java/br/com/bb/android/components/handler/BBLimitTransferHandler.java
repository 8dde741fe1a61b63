/*
 * Connects one or two seek bars of a limit-transfer component to their text fields and plus/minus
 * buttons, and stores the chosen amounts as the component's value. handleBehavior finds each part
 * by view tag ("<name>", "<name>-edittext", "<name>-minus-container", "<name>-plus-container"),
 * installs the listeners and publishes the fields' initial text. With two bars, moving one moves
 * the other by the same number of steps the other way. Each BBSeekBar's listener-block flag
 * decides which bar leads and which only follows. Text edits come in through changeSeekBarProgress
 * and updateEditText, which expect the component's tag to hold a list of TextWatchers: index 0
 * belongs to the first bar's field and index 1 to the second's.
 */
package br.com.bb.android.components.handler;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBLimitTransfer;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBSeekBar;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.RendererUtils;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Option;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;

/**
 * Keeps the component, bars and amounts from the last handleBehavior call, so that call must come
 * before any listener, updateEditText or setFinalValue uses mBBLimitTransfer.
 */
public class BBLimitTransferHandler implements ComponentHandlerInterface {

    public static final String TAG = "BBValueTransferBarHandler";
    private BBLimitTransfer mBBLimitTransfer;
    /**
     * Amount strings for the first and second bar. mFinalValue2 stays null when there is one bar,
     * so setFinalValue then writes only the first amount.
     */
    public String mFinalValue1;
    public String mFinalValue2;
    public BBSeekBar mBBSeekBar1;
    public BBSeekBar mBBSeekBar2;
    /**
     * Last progress step of each bar, written in onProgressChanged. The fields are static, so
     * every handler instance shares them.
     */
    public static int sSeekBarValue1;
    public static int sSeekBarValue2;
    public static int sCurrentCursorPosition;
    /**
     * Cleared while a bar is being dragged. changeSeekBarProgress moves a bar only while this is
     * true, so typed text cannot move a bar mid-drag.
     */
    public static boolean sChangeSeekBarAction = true;
    public static boolean sChangeCursorPosition = true;
    /**
     * True only during a drag or inside a plus/minus click. onProgressChanged rewrites a field's
     * text only then, so progress set from typed text does not overwrite the field being typed in.
     */
    public static boolean sChangeEditTextValue = false;
    public boolean mBBSeekBar1BlockListener = true;
    public boolean mBBSeekBar2BlockListener = true;
    /**
     * Baseline progress of each bar, -1 until first bound. onProgressChanged measures step deltas
     * against it.
     */
    public int mSeekBar1CurrentValue = -1;
    public int mSeekBar2CurrentValue = -1;

	@Override
	public void handleBehavior(Context context, BBViewComponent view,
			ScreenTree currentScreen) {

        // Assumes the component is a BBLimitTransfer and registers this handler with it.
        mBBLimitTransfer = (BBLimitTransfer) view;
        mBBLimitTransfer.setLimitTransferHandler(BBLimitTransferHandler.this);
        // Reset so that rebinding to a one-bar component does not keep a second amount from
        // before.
        mFinalValue1 = null;
        mFinalValue2 = null;

        // With more than one bar, only the first two are wired.
        if (mBBLimitTransfer.getComponent().getBars().size() > 1) {
            mBBSeekBar1 = (BBSeekBar) mBBLimitTransfer.findViewWithTag(mBBLimitTransfer.getComponent().getBars().get(0).getName().toString());
            mBBSeekBar2 = (BBSeekBar) mBBLimitTransfer.findViewWithTag(mBBLimitTransfer.getComponent().getBars().get(1).getName().toString());

            EditText bbEditTextD = (EditText) mBBLimitTransfer.findViewWithTag(mBBLimitTransfer.getComponent().getBars().get(0).getName() + "-edittext");
            EditText bbEditTextC = (EditText) mBBLimitTransfer.findViewWithTag(mBBLimitTransfer.getComponent().getBars().get(1).getName() + "-edittext");

            // Initial amounts are the fields' current text as shown, including any mask
            // characters.
            mFinalValue1 = bbEditTextD.getText().toString();
            mFinalValue2 = bbEditTextC.getText().toString();
        } else {
            mBBSeekBar1 = (BBSeekBar) mBBLimitTransfer.findViewWithTag(mBBLimitTransfer.getComponent().getBars().get(0).getName().toString());

            EditText editText = (EditText) mBBLimitTransfer.findViewWithTag(mBBLimitTransfer.getComponent().getBars().get(0).getName() + "-edittext");
            mFinalValue1 = editText.getText().toString();
        }

        if (mBBSeekBar1 != null) {
            handleSeekBar1Behavior(mBBSeekBar1, mBBLimitTransfer);
        }

        if (mBBSeekBar2 != null) {
            handleSeekBar2Behavior(mBBSeekBar2, mBBLimitTransfer);
        }

        // Publishes the starting value, e.g. "100;200" with two bars or "100" with one.
        setFinalValue(mFinalValue1, mFinalValue2);
	}

    /**
     * Wires bar 1. Its drag, its progress changes and its plus/minus clicks all lead bar 2 (when
     * present) and rewrite bar 1's field.
     */
    private void handleSeekBar1Behavior(final BBSeekBar seekBar, final BBLimitTransfer bbLimitTransfer) {

        final Option bars = bbLimitTransfer.getComponent().getBars().get(0);

        // The baseline is taken only on first binding; a rebind keeps the progress already
        // tracked.
        if (mSeekBar1CurrentValue == -1) {
            mSeekBar1CurrentValue = seekBar.getProgress();
        }

        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Drag finished: typed text may move bars again and progress changes stop
                // rewriting fields.
                sChangeSeekBarAction = true;
                sChangeEditTextValue = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Bar 1 leads and bar 2 is blocked. Setting bar 2's progress below still fires its
                // listener, but it then skips shifting bar 1, which stops the two bars from
                // pushing each other back and forth.
                mBBSeekBar1.setmListenerBlocked(false);

                if (mBBSeekBar2 != null) {
                    mBBSeekBar2.setmListenerBlocked(true);
                }

                sChangeSeekBarAction = false;
                sChangeEditTextValue = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                try {

                    Option bars = bbLimitTransfer.getComponent().getBars().get(0);

                    // Blocked when bar 2 is leading and moves this bar, so here only this bar's
                    // own text and amount are updated.
                    if (!mBBSeekBar1.ismListenerBlocked()) {

                        // Moving this bar shifts the other one by the same amount in the opposite direction
                        if (mBBSeekBar2 != null) {
                            // Example: baseline 10 and new progress 13 give a difference of 3, so
                            // bar 2 goes from 20 to 17. Equal values fall to the else branch with
                            // a difference of 0.
                            if (progressValue > mSeekBar1CurrentValue) {
                                int difference = progressValue - mSeekBar1CurrentValue;
                                int newValue2 = mBBSeekBar2.getProgress() - difference;
                                mBBSeekBar2.setProgress(newValue2);

                                mSeekBar2CurrentValue = newValue2;
                            } else {
                                int difference = mSeekBar1CurrentValue - progressValue;
                                int newValue2 = mBBSeekBar2.getProgress() + difference;
                                mBBSeekBar2.setProgress(newValue2);

                                mSeekBar2CurrentValue = newValue2;
                            }

                            // Later changes are measured from this progress.
                            mSeekBar1CurrentValue = progressValue;
                        }
                    }

                    // Amount is steps times the bar's increment. Progress 15 with an increment of
                    // 100 gives "1500"; intValue drops any fraction of the increment.
                    mFinalValue1 = String
                            .valueOf((seekBar.getProgress() * bars.getIncrementalValue().intValue()));
                    SpannableStringBuilder formattedValue = new SpannableStringBuilder(
                            String.valueOf(mFinalValue1));
                    BBEditText editText = (BBEditText) bbLimitTransfer
                            .findViewWithTag(bars.getName() + "-edittext");
                    sSeekBarValue1 = seekBar.getProgress();

                    if (sChangeEditTextValue) {
                        // Watcher 0 is detached while the masked text is set, so the program's own
                        // setText is not handled as if the user had typed.
                        ArrayList<TextWatcher> listeners = (ArrayList<TextWatcher>) mBBLimitTransfer.getTag();
                        editText.removeTextChangedListener(listeners.get(0));
                        editText.setText(RendererUtils.applySimpleMask(formattedValue,
                                bars.getMask(), bbLimitTransfer.getComponent()));
                        editText.addTextChangedListener(listeners.get(0));

                        setFinalValue(mFinalValue1, mFinalValue2);
                    }
                } catch (NumberFormatException e) {
                    // Only a NumberFormatException is caught; it is logged and the rest of this
                    // change is skipped.
                    BBLog.e(TAG, "Cannot parse scale value");
                }
            }
        });

        ((BBLinearLayout) bbLimitTransfer.findViewWithTag(bars.getName()
                + "-minus-container"))
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Acts as a one-step drag of bar 1. The flag is raised so that the
                        // listener, which setProgress calls right away, rewrites the field; the
                        // flag is then lowered again.
                        sChangeEditTextValue = true;
                        mBBSeekBar1.setmListenerBlocked(false);

                        if (mBBSeekBar2 != null) {
                            mBBSeekBar2.setmListenerBlocked(true);
                        }

                        // At progress 0 the SeekBar clamps the -1, so nothing moves.
                        seekBar.setProgress(seekBar.getProgress() - 1);
                        sChangeEditTextValue = false;
                    }
                });

        ((BBLinearLayout) bbLimitTransfer.findViewWithTag(bars.getName()
                + "-plus-container"))
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        sChangeEditTextValue = true;
                        mBBSeekBar1.setmListenerBlocked(false);

                        if (mBBSeekBar2 != null) {
                            mBBSeekBar2.setmListenerBlocked(true);
                        }

                        // At the bar's maximum the SeekBar clamps the +1 the same way.
                        seekBar.setProgress(seekBar.getProgress() + 1);
                        sChangeEditTextValue = false;
                    }
                });
    }

    /**
     * Mirror of the bar-1 wiring, with bar 2 leading and bar 1 following. It is called only when a
     * second bar exists and also uses mBBSeekBar1.
     */
    private void handleSeekBar2Behavior(final BBSeekBar seekBar, final BBLimitTransfer bbLimitTransfer) {

        final Option bars = bbLimitTransfer.getComponent().getBars().get(1);

        if (mSeekBar2CurrentValue == -1) {
            mSeekBar2CurrentValue = seekBar.getProgress();
        }

        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sChangeSeekBarAction = true;
                sChangeEditTextValue = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Bar 2 leads the drag, and blocking bar 1 keeps its listener from shifting bar 2
                // back.
                mBBSeekBar1.setmListenerBlocked(true);
                mBBSeekBar2.setmListenerBlocked(false);
                sChangeSeekBarAction = false;
                sChangeEditTextValue = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                try {

                    Option bars = bbLimitTransfer.getComponent().getBars().get(1);

                    // Example: baseline 20 and new progress 18 give a difference of 2, so bar 1
                    // goes from 10 to 12.
                    if (!mBBSeekBar2.ismListenerBlocked()) {

                        if (progressValue > mSeekBar2CurrentValue) {
                            int difference = progressValue - mSeekBar2CurrentValue;
                            int newValue1 = mBBSeekBar1.getProgress() - difference;
                            mBBSeekBar1.setProgress(newValue1);

                            mSeekBar1CurrentValue = newValue1;
                        } else {
                            int difference = mSeekBar2CurrentValue - progressValue;
                            int newValue1 = mBBSeekBar1.getProgress() + difference;
                            mBBSeekBar1.setProgress(newValue1);

                            mSeekBar1CurrentValue = newValue1;
                        }

                        mSeekBar2CurrentValue = progressValue;
                    }

                    BBEditText editText = (BBEditText) bbLimitTransfer
                            .findViewWithTag(bars.getName() + "-edittext");
                    // Same steps-times-increment amount as bar 1, stored as the second half of the
                    // value.
                    mFinalValue2 = String
                            .valueOf((seekBar.getProgress() * bars.getIncrementalValue().intValue()));
                    SpannableStringBuilder formattedValue = new SpannableStringBuilder(String.valueOf(mFinalValue2));
                    sSeekBarValue2 = seekBar.getProgress();

                    if (sChangeEditTextValue) {
                        ArrayList<TextWatcher> listeners = (ArrayList<TextWatcher>) mBBLimitTransfer.getTag();
                        // Watcher 1 belongs to the second bar's field and is detached while the
                        // text is set.
                        editText.removeTextChangedListener(listeners.get(1));
                        editText.setText(RendererUtils.applySimpleMask(formattedValue,
                                bars.getMask(), bbLimitTransfer.getComponent()));
                        editText.addTextChangedListener(listeners.get(1));

                        setFinalValue(mFinalValue1, mFinalValue2);
                    }
                } catch (NumberFormatException e) {
                    BBLog.e(TAG, "Cannot parse scale value");
                }
            }
        });

        ((BBLinearLayout) bbLimitTransfer.findViewWithTag(bars.getName()
                + "-minus-container"))
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        sChangeEditTextValue = true;
                        mBBSeekBar1.setmListenerBlocked(true);
                        mBBSeekBar2.setmListenerBlocked(false);
                        // SeekBar clamps this step at the ends of its range, as with bar 1.
                        seekBar.setProgress(seekBar.getProgress() - 1);
                        sChangeEditTextValue = false;
                    }
                });

        ((BBLinearLayout) bbLimitTransfer.findViewWithTag(bars.getName()
                + "-plus-container"))
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        sChangeEditTextValue = true;
                        mBBSeekBar1.setmListenerBlocked(true);
                        mBBSeekBar2.setmListenerBlocked(false);
                        seekBar.setProgress(seekBar.getProgress() + 1);
                        sChangeEditTextValue = false;
                    }
                });
    }

    /**
     * Moves the bar that matches the edited field to the typed amount. The bars are looked up
     * three parents above the field, and the bar's own listener then shifts its partner. Nothing
     * happens while a bar is being dragged.
     */
    public void changeSeekBarProgress(String value,
                                      BBEditText bbEditText, BBLimitTransfer bbLimitTransfer) {

        BBSeekBar seekBar1 = null;
        BBSeekBar seekBar2 = null;

        ViewGroup container = (ViewGroup) ((ViewGroup) ((ViewGroup) bbEditText
                .getParent()).getParent()).getParent();

        this.sChangeCursorPosition = false;
        // The field's tag ("<name>-edittext") is matched against the first bar's name; any other
        // field counts as the second bar's.
        String bbEditTextTag = bbEditText.getTag().toString();

        if (sChangeSeekBarAction) {
            if (bbEditTextTag.contains(bbLimitTransfer.getComponent().getBars().get(0).getName())) {
                if (bbLimitTransfer.getComponent().getBars().size() > 1) {
                    seekBar1 = (BBSeekBar) container.findViewWithTag(bbLimitTransfer
                            .getComponent().getBars().get(0).getName());
                    seekBar2 = (BBSeekBar) container.findViewWithTag(bbLimitTransfer
                            .getComponent().getBars().get(1).getName());
                } else {
                    seekBar1 = (BBSeekBar) container.findViewWithTag(bbLimitTransfer
                            .getComponent().getBars().get(0).getName());
                }

                // Unblocking the edited bar lets its listener move the partner, and blocking the
                // partner stops it from moving back.
                seekBar1.setmListenerBlocked(false);

                if (seekBar2 != null) {
                    seekBar2.setmListenerBlocked(true);
                }

                // Empty text sets the bar to 0.
                if (value.isEmpty()) {
                    seekBar1.setProgress(0);
                } else {
                    // Commas and dots are stripped, then the number is divided by the increment.
                    // "1.550" with an increment of 100 becomes 1550 / 100 = 15 steps; the
                    // remainder is dropped.
                    seekBar1.setProgress((Integer.parseInt(value.replaceAll("[,.]", "")))
                            / bbLimitTransfer.getComponent().getBars().get(0).getIncrementalValue().intValue());
                }
            } else {
                if (bbLimitTransfer.getComponent().getBars().size() > 1) {
                    seekBar1 = (BBSeekBar) container.findViewWithTag(bbLimitTransfer
                            .getComponent().getBars().get(0).getName());
                    seekBar2 = (BBSeekBar) container.findViewWithTag(bbLimitTransfer
                            .getComponent().getBars().get(1).getName());
                } else {
                    seekBar1 = (BBSeekBar) container.findViewWithTag(bbLimitTransfer
                            .getComponent().getBars().get(0).getName());
                }

                // Same lead/follow setup as above, with the second bar leading.
                seekBar1.setmListenerBlocked(true);
                seekBar2.setmListenerBlocked(false);

                if (value.isEmpty()) {
                    seekBar2.setProgress(0);
                } else {
                    seekBar2.setProgress((Integer.parseInt(value.replaceAll("[,.]", "")))
                            / bbLimitTransfer.getComponent().getBars().get(1).getIncrementalValue().intValue());
                }
            }
        }
    }

    /**
     * Applies a field edit to the other field with the opposite sign and records both amounts.
     * With one bar, editing its field only republishes the stored amounts.
     */
    public void updateEditText(String value, BBEditText bbEditText, BBLimitTransfer bbLimitTransfer) {
        BBEditText bbEditTextSecundary;
        Integer oldValue = 0;
        Integer difference;

        // An empty field leaves oldValue at 0.
        if(!StringUtil.isEmptyString(bbEditText.getText().toString())) {
            oldValue = Integer.valueOf(StringUtil.retrieveOnlyNumbers(bbEditText.getText().toString()));
        }

        // value is the field's number before the edit and oldValue its text now, so the difference
        // is the previous number minus the new one, e.g. 200 changed to 300 gives -100.
        difference = parseOnlyNumbers(value) - oldValue;

        // Same container lookup as changeSeekBarProgress: three parents above the field.
        ViewGroup container = (ViewGroup) ((ViewGroup) ((ViewGroup) bbEditText
                .getParent()).getParent()).getParent();

        sChangeCursorPosition = false;
        String bbEditTextTag = bbEditText.getTag().toString();
        ArrayList<TextWatcher> listeners = (ArrayList<TextWatcher>) bbLimitTransfer.getTag();

        // Decides which bar was edited by whether the tag contains the first bar's name.
        if (bbEditTextTag.contains(bbLimitTransfer.getComponent().getBars().get(0).getName())) {
            if (bbLimitTransfer.getComponent().getBars().size() > 1) {
                bbEditTextSecundary = (BBEditText) container.findViewWithTag(bbLimitTransfer.
                        getComponent().getBars().get(1).getName() + "-edittext");

                // A field whose text has no digits counts as 0.
                Integer secundaryOldValue = parseOnlyNumbers(bbEditTextSecundary.getText().toString());
                // Example: this field goes from 200 to 300, a difference of -100, so the other
                // field goes from 800 to 700. The total stays at 1000.
                SpannableStringBuilder formattedValue = new SpannableStringBuilder(String.valueOf(secundaryOldValue + difference));
                mFinalValue2 = formattedValue.toString();
                // The edited bar's final value is its field's text, which already holds the
                // newly typed amount.
                mFinalValue1 = oldValue.toString();

                // Watcher 1 is detached so the masked setText does not feed back into this method.
                bbEditTextSecundary.removeTextChangedListener(listeners.get(1));
                bbEditTextSecundary.setText(RendererUtils.applySimpleMask(formattedValue, bbLimitTransfer.getComponent().getBars().get(1).getMask(), bbLimitTransfer.getComponent()));
                bbEditTextSecundary.addTextChangedListener(listeners.get(1));
            }
        } else {
            // The edited field belongs to the second bar, so the first bar's field is the one
            // adjusted.
            bbEditTextSecundary = (BBEditText) container.findViewWithTag(bbLimitTransfer
                    .getComponent().getBars().get(0).getName() + "-edittext");

            Integer secundaryOldValue = parseOnlyNumbers(bbEditTextSecundary.getText().toString());
            SpannableStringBuilder formattedValue = new SpannableStringBuilder(String.valueOf(secundaryOldValue + difference));
            // The first bar's amount is the adjusted other field and the second's is the edited
            // field's digits.
            mFinalValue1 = formattedValue.toString();
            mFinalValue2 = oldValue.toString();


            // Watcher 0 is detached while the first field's text is set.
            bbEditTextSecundary.removeTextChangedListener(listeners.get(0));
            bbEditTextSecundary.setText(RendererUtils.applySimpleMask(formattedValue,
                    bbLimitTransfer.getComponent().getBars().get(0).getMask(), bbLimitTransfer.getComponent()));
            bbEditTextSecundary.addTextChangedListener(listeners.get(0));
        }

        // Publishes both amounts after every edit, in either branch.
        setFinalValue(mFinalValue1, mFinalValue2);
    }

    /**
     * Writes "first;second", e.g. "1500;500", or only the first amount when there is no second
     * value.
     */
    private void setFinalValue(String value1, String value2){
        if (value2 == null){
            mBBLimitTransfer.getComponent().setValue(value1);
        } else {
            mBBLimitTransfer.getComponent().setValue(value1 + ";" + value2);
        }
    }

    /**
     * Keeps only the digits, so "1.500" becomes 1500 and text with no digits becomes 0. A digit
     * string beyond int range makes parseInt throw NumberFormatException.
     */
    private int parseOnlyNumbers(String text) {
        String numbers = StringUtil.retrieveOnlyNumbers(text);
        return StringUtil.isEmptyString(numbers) ? 0 : Integer.parseInt(numbers);
    }
}
