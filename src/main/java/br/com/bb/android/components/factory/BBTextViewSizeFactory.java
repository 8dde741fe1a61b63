/*
 * Maps a component's symbolic text size to an "sp" string, using one of two tables depending on
 * whether AndroidUtil reports a smartphone. getSize reads the size name and looks it up in the
 * device table. If that misses, a special size is split into a base name and a multiplier, the
 * base is looked up in the same table, and the two are combined. Any other name gets the device
 * default, 15sp or 23sp. getSizeAsFloat and getTextSizeStandar turn these strings into floats for
 * callers that need a number.
 */
package br.com.bb.android.components.factory;

import android.content.Context;

import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.TextSize;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

public class BBTextViewSizeFactory {

	  private static final String TEXT_SIZE_NORMAL_SMART_PHONE = "15sp";
	  private static final String TEXT_SIZE_NORMAL_TABLET = "23sp";

	  /**
	   * A null component yields null. A name that matches neither the table nor the special form
	   * gets the device default instead of null.
	   */
	  public static String getSize(Component component, Context context) {
	    String sizeText = null;

	    if (component != null) {
	      String textSize = component.getTextSize();

	      if (AndroidUtil.isSmartphone(context)) {
	        sizeText = getSizeTextSmartPhone(textSize);
	        if (sizeText == null) {

	          // The special form is tried only after the plain table misses, so a name the table
	          // recognises is never read as a special size.
	          if (TextSize.isSpecialSize(textSize)) {
	            String specialSizeType = AndroidUtil.getSpecialSizeType(textSize);
	            String specialSizeMultipler = AndroidUtil.getSpecialSizeMultipler(textSize);

	            String sizeValueNormal = getSizeTextSmartPhone(specialSizeType);
	            sizeText = AndroidUtil.getSizeValueMultipler(sizeValueNormal, specialSizeMultipler);
	          } else {
	            sizeText = TEXT_SIZE_NORMAL_SMART_PHONE;
	          }

	        }
	      } else {
	        sizeText = getSizeText(textSize);

	        if (sizeText == null) {

	          if (TextSize.isSpecialSize(textSize)) {
	            String specialSizeType = AndroidUtil.getSpecialSizeType(textSize);
	            String specialSizeMultipler = AndroidUtil.getSpecialSizeMultipler(textSize);

	            String sizeValueNormal = getSizeText(specialSizeType);
	            sizeText = AndroidUtil.getSizeValueMultipler(sizeValueNormal, specialSizeMultipler);

	          } else {
	            sizeText = TEXT_SIZE_NORMAL_TABLET;
	          }

	        }
	      }
	    }

	    return sizeText;
	  }

	  /**
	   * Smartphone table: small gives "13sp" and very small "11sp", while large and very large
	   * both give the tablet normal size of 23sp. Extra large gives 30sp, and a name matching none
	   * returns null, which getSize treats as not found.
	   */
	  private static String getSizeTextSmartPhone(final String textSize) {
	    String sizeText = null;

	    if (TextSize.isNomal(textSize)) {
	      sizeText = TEXT_SIZE_NORMAL_SMART_PHONE;
	    } else if (TextSize.isSmall(textSize)) {
	      sizeText = "13sp";
	    } else if (TextSize.isLarge(textSize)) {
	      sizeText = TEXT_SIZE_NORMAL_TABLET;
	    } else if (TextSize.isVerySmall(textSize)) {
	      sizeText = "11sp";
	    } else if (TextSize.isVeryLarge(textSize)) {
	      sizeText = TEXT_SIZE_NORMAL_TABLET;
	    } else if (TextSize.isExtraLarge(textSize)) {
	      sizeText = "30sp";
	    }

	    return sizeText;
	  }

	  /**
	   * Tamanho font tablets.
	   */
	  private static String getSizeText(final String textSize) {
	    // Tablet table: small reuses the smartphone normal of 15sp, normal is 23sp, large 30sp,
	    // very large 40sp and extra large 53sp. Unknown names return null.
	    String sizeText = null;

	    if (TextSize.isNomal(textSize)) {
	      sizeText = TEXT_SIZE_NORMAL_TABLET;
	    } else if (TextSize.isSmall(textSize)) {
	      sizeText = TEXT_SIZE_NORMAL_SMART_PHONE;
	    } else if (TextSize.isLarge(textSize)) {
	      sizeText = "30sp";
	    } else if (TextSize.isVerySmall(textSize)) {
	      sizeText = "13sp";
	    } else if (TextSize.isVeryLarge(textSize)) {
	      sizeText = "40sp";
	    } else if (TextSize.isExtraLarge(textSize)) {
	      sizeText = "53sp";
	    }

	    return sizeText;
	  }

	  public static String getSize(String textSize, Context context) {
	    // Wraps the bare name in a throwaway Component so the string form follows the same rules
	    // as the component form, defaults included.
	    Component component = new Component();
	    component.setTextSize(textSize);
	    return getSize(component, context);
	  }

	  public static float getSizeAsFloat(Component component, Context context) {
	    String size = getSize(component, context);
	    // A null or empty result, such as from a null component, uses the device default size
	    // instead of being parsed.
	    if (StringUtil.isEmptyString(size)) {
	      return getTextSizeStandar(context);
	    } else {
	      return AndroidUtil.getSizeAsFloat(size);
	    }
	  }

	  /**
	   * No celular o padrão é 15 nas tablets 23.
	   */
	  public static float getTextSizeStandar(Context context) {
	    if (AndroidUtil.isSmartphone(context)) {
	      return AndroidUtil.getSizeAsFloat(TEXT_SIZE_NORMAL_SMART_PHONE);
	    } else {
	      return AndroidUtil.getSizeAsFloat(TEXT_SIZE_NORMAL_TABLET);
	    }

	  }

	}
