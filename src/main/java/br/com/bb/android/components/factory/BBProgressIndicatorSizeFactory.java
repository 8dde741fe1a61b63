/*
 * Turns a component's text-size name into a size in dp: 20, 30, 40, 50 or 60 on smartphones for
 * very small through very large, and 10 more on other devices. It returns 0 when the component or
 * its text size is null or the name matches none of the sizes. BBProgressIndicatorFactory treats 0
 * as "use the style's height".
 */
package br.com.bb.android.components.factory;

import android.content.Context;

import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.TextSize;
import br.com.bb.android.utils.AndroidUtil;

public class BBProgressIndicatorSizeFactory {
	
	public static int getSize(Component componente, Context context){
		int size 		= 0;
		String textSize = null;
		
		if (componente != null && componente.getTextSize() != null) {
			textSize 	= componente.getTextSize();
		} else {
			return size;
		}
		
		if( AndroidUtil.isSmartphone(context) ){
			if(TextSize.isNomal(textSize))
				size = 40;
			else
				if(TextSize.isSmall(textSize))
					size = 30;
				else
					if(TextSize.isLarge(textSize))
						size = 50;
					else
						if(TextSize.isVerySmall(textSize))
							size = 20;
						else
							if(TextSize.isVeryLarge(textSize))
								size = 60;
		}else{
			if(TextSize.isNomal(textSize))
				size = 50;
			else
				if(TextSize.isSmall(textSize))
					size = 40;
				else
					if(TextSize.isLarge(textSize))
						size = 60;
					else
						if(TextSize.isVerySmall(textSize))
							size = 30;
						else
							if(TextSize.isVeryLarge(textSize))
								size = 70;
		}
		
		return size;
	}

}
