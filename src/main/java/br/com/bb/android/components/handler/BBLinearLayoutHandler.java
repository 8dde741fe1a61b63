/*
 * Wires a layout cell's click action and its pressed look. handleBehavior first attaches an
 * on-click observer when the component causes an action and its protocol resolves. It then
 * installs a touch listener chosen by the component's action and segmented flags. The default
 * listener recolours the background and child texts on press and keeps the earlier text colours in
 * a map owned by that listener. It restores them 150 ms after each later touch event.
 */
package br.com.bb.android.components.handler;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.bb.android.R;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.config.Protocol;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolNotFoundException;
import br.com.bb.android.utils.ViewUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BBLinearLayoutHandler implements ComponentHandlerInterface {

	/**
	 * Used as the log tag, and with a prefix as the name given to the click observer.
	 */
	private static final String TAG = BBLinearLayoutHandler.class.getSimpleName();

	/**
	 * Delay in milliseconds passed to postDelayed before the pressed look is undone.
	 */
	protected static final int DEFAULT_DELAY_TIME = 150;

	@Override
	public void handleBehavior(Context context, BBViewComponent bbViewComponent, ScreenTree screenTree) {
		// Callers must pass a BBLinearLayout; any other component throws ClassCastException here.
		BBLinearLayout bbLinearLayout = (BBLinearLayout) bbViewComponent;
		handleActionBehavior(context, screenTree, bbLinearLayout);
		handleVisualBehavior(context, bbLinearLayout);
	}

	protected void handleVisualBehavior(Context context, final BBLinearLayout bbLinearLayout) {
		// A segmented layout never gets the highlight, even when it causes an action; a layout
		// that neither causes an action nor is segmented gets no touch listener from this handler.
		if (bbLinearLayout.getComponent().causeAction() && !bbLinearLayout.isSegmented()) {
			handleDefaultUIBehavior(context, bbLinearLayout);
		} else if (bbLinearLayout.isSegmented()) {
			handleSegmentedUIBehavior(context, bbLinearLayout);
		}

	}

	protected void handleDefaultUIBehavior(final Context context, final BBLinearLayout bbLinearLayout) {

		/**
		 * Highlights the cell and its texts while pressed and restores them afterwards
		 */

		bbLinearLayout.setOnTouchListener(new View.OnTouchListener() {

			// Maps each child text view to the colour it had before the press; both the down
			// branch and the delayed restore of this one listener read and change it.
			private Map<TextView, Integer> mChildrenTextView;

			{
				mChildrenTextView = new HashMap<TextView, Integer>();
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Each text's current colour is stored before recolouring, unless an earlier press
					// still awaits its restore, so the restore puts back what was showing before pressing.
					Collection<View> views = ViewUtil.getChildrenByType(bbLinearLayout, TextView.class);

					for (View view : views) {
						TextView textView = ((TextView) view);
						if (!mChildrenTextView.containsKey(textView)) {
							mChildrenTextView.put(textView, textView.getCurrentTextColor());
						}
					}

					// Rounded borders are matched case-insensitively and get a pressed drawable; a
					// null or any other border gets a flat pressed colour instead.
					boolean condition = bbLinearLayout.getComponent().getBorder() != null && bbLinearLayout.getComponent().getBorder()
							.equalsIgnoreCase("ARREDONDADO");

					if (condition) {
						bbLinearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.card_cell_pressed));
					} else {
						bbLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.cell_pressed_bg));
					}

					int colorFocus = context.getResources().getColor(R.color.cell_pressed_text_color);

					for (Map.Entry<TextView, Integer> entry : mChildrenTextView.entrySet()) {
						// Buttons inside the cell keep their own text colour.
						if (!(entry.getKey() instanceof BBButton)) {
							entry.getKey().setTextColor(colorFocus);
						}
					}

				} else {

					// Every event that is not a down, including moves, posts its own restore, so a
					// restore runs 150 ms after each one.
					bbLinearLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (bbLinearLayout.getComponent().getBorder() != null && bbLinearLayout.getComponent().getBorder()
									.equalsIgnoreCase("ARREDONDADO")) {
								bbLinearLayout.setBackground(ContextCompat.getDrawable(context, R
										.drawable.card_cell));
								// Setting a drawable background can replace the view's padding
								// with the drawable's, so the padding is reset right after.
								bbLinearLayout.resetPadding();
							} else {
								bbLinearLayout.setBackgroundColor(bbLinearLayout.getNormalBackgroundColor());
							}

							for (Map.Entry<TextView, Integer> entry : mChildrenTextView.entrySet()) {
								if (!(entry.getKey() instanceof BBButton)) {
									entry.getKey().setTextColor(entry.getValue());
								}
							}
							// Emptying the map lets the next press record the colours shown at
							// that moment.
							mChildrenTextView.clear();
						}
					}, DEFAULT_DELAY_TIME);
				}
				// Returning false leaves the event unconsumed, so the layout's own touch and click
				// handling still runs.
				return false;
			}
		});
	}

	protected void handleSegmentedUIBehavior(final Context context, final BBLinearLayout bbLinearLayout) {
		// This listener does nothing and consumes nothing, but it replaces any earlier touch
		// listener on the layout.
		bbLinearLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	protected void handleActionBehavior(Context context, ScreenTree screenTree, BBLinearLayout bbLinearLayout) {
		if (bbLinearLayout.getComponent().causeAction()) {
			// Enabled and clickable are set before the protocol lookup, so they stay on even when
			// no observer gets attached.
			bbLinearLayout.setEnabled(true);
			bbLinearLayout.setClickable(true);

            try {
                Protocol protocol = ProtocolsConfig.getInstance().getProtocol(bbLinearLayout.getComponent().getAction(),
                        bbLinearLayout.getComponent().getProtocol());

                // An unregistered protocol leaves the layout without a click observer and logs
                // nothing.
                if (protocol == null) {
                    return;
                }
                bbLinearLayout.addObserver(BBObserverOnClickForAction.BUILDER
                        .withAction(bbLinearLayout.getComponent().getAction())
                        .withProtocol(bbLinearLayout.getComponent().getProtocol())
                        .withCallbackRenderer(protocol.getActionCallback(context,
                                bbLinearLayout.getComponent().getAction()))
                        .withScreenTree(screenTree).withCompName("ACCIONA Celda " + TAG)
                        .build());
            } catch (InstantiationException e) {
                // The three checked lookup failures are logged at debug level and leave the layout
                // without an observer.
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            } catch (IllegalAccessException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            } catch (ProtocolNotFoundException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            } catch (Exception e) {
                // Any other exception, such as one thrown while building the callback, is logged
                // at error level instead of propagating.
                BBLog.e(TAG, "getActioncallback", e);
            }

        }
	}
}
