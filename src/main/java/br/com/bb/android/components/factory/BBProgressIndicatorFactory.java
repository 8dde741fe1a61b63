package br.com.bb.android.components.factory;

import android.content.Context;
import android.graphics.Color;

import br.com.bb.android.components.BBProgressIndicator;
import br.com.bb.android.components.BBProgressIndicatorStep;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.ProgressIndicator;
import br.com.bb.android.parser.layout.Text;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;

/**
 *   Factory responsible for drawing a progress indicator based component. 
 */
public class BBProgressIndicatorFactory extends AbstractComponentRendererFactory {

	@Override
	public BBViewComponent componentFactory(Context context, Component component, ScreenTree stack, UIStyle style) {

		ProgressIndicator progressIndicator = getProgressIndicator(style);
		Text text = getText(style);
		
		// A size of 0 means no text size was recognised, so the style height is used. Any other
		// size is in dp and is converted to pixels.
		int size = BBProgressIndicatorSizeFactory.getSize(component, context);
		if (size == 0)
			size = getDpLayoutParam(context, progressIndicator.getHeight());
		else
			size = (int)AndroidUtil.convertDipToPixel(size, context);
		
		BBProgressIndicator bbProgressIndicator = BBProgressIndicator.build(context, size);

		int i = 1;
		// i is 1 for the first step (no arrow), then the previous step's colour, which its
		// arrow takes. Each step's getColor() must be a string Color.parseColor accepts.
		for (Component step : component.getStepsList()) {
			bbProgressIndicator.addStep( BBProgressIndicatorStep.build(context, step, text, i, size) );
			i = Color.parseColor(step.getColor());
		}
		
		return bbProgressIndicator;
	}

}
