/*
 * Formats typed text against masks that use '#' as a placeholder. putMask fills the placeholders
 * from the right with the input's characters, applySimpleMask first cleans the input according to
 * the keyboard type, and applyMode11Mask rebuilds a number with a separator before its final check
 * character. Helpers strip non-digits, filter to digits and X, and replace characters.
 */
package br.com.bb.android.components;

import android.text.Editable;

import br.com.bb.android.parser.Component;
import br.com.bb.android.utils.StringUtil;

public class RendererUtils {
	public static String applySimpleMask(Editable editable, String format, Component component){
		return applySimpleMask(editable, format, KeyboardType.retrieveKeyboardType(component.getKeyboardType()));
	}

	public static String applySimpleMask(Editable editable, String format, KeyboardType keyboardType){
		String result = "";
		switch (keyboardType){
			case NUMBER:
				case PHONE:
				String onlyNumbersString;
				// Input no longer than the mask is reduced to digits; longer input only loses its
				// last character and is not filtered, so the extra keystroke is dropped.
				if(editable.length() <= format.length()){
					onlyNumbersString = keepOnlyNumbers(editable.toString());
				}else{
					onlyNumbersString = editable.subSequence(0, editable.length() - 1).toString();
				}
				String helperString = onlyNumbersString;
				// For masks containing "#,##", leading zeros are removed and the digits padded to
				// at least three: typing 7 after "0,05" with "#.###,##" gives "0057", then "057",
				// then "0,57".
				if(isCurrencyInput(format)){
					helperString = cropLeftZeros(helperString);
					helperString = fillWithLeftZeros(helperString);
				}
				result = putMask(helperString, format);
				break;
			default:
				result = putMask(StringUtil.retrieveOnlyNumbers(editable.toString()), format);
				break;
		}
		return result;
	}

	private static boolean isCurrencyInput(String format) {
		if (format.contains("#,##")){
			return true;
		}
		else {
			return false;
		}
	}

	private static String cropLeftZeros(String value) {
		return (value != null && value.length() > 0 && value.startsWith("0")) ? value.replaceFirst("^0*","") : value;
	}

	private static String fillWithLeftZeros(String value) {
		if(value.length() == 1){
			value = "00" + value;
		}
		if(value.length() == 2){
			value = "0" + value;
		}
		return value;
	}

	public static String applyMode11Mask(Editable editable, String mode11Mask, boolean isBackScreen){
		return applyMode11Mask(editable.toString(), mode11Mask);
	}

	public static String applyMode11Mask(String editable, String mode11Mask){
		if(StringUtil.isEmptyString(editable)){
			return "";
		}else{
			String result = editable;
			String helperString;
			String remove2DigitsString;
			String first2DigitsString;
			String math11CheckDigitStirng;
			// After '#' is removed, the mask's last remaining character is the separator, for
			// example "-" for "#######-#"; a mask made only of '#' returns the input unchanged.
			mode11Mask = mode11Mask.replaceAll("#", "");
			if(StringUtil.isEmptyString(mode11Mask) || StringUtil.isEmptyString(mode11Mask)){
				return result;
			}
			math11CheckDigitStirng = mode11Mask.substring(mode11Mask.length() - 1, mode11Mask.length());
			if(editable.equals(math11CheckDigitStirng)){
				return "";
			}
			// Every separator is removed before refiltering, then the last kept character becomes
			// the check character: "1234X" becomes "1234-X", and "1234567-8" stays "1234567-8".
			remove2DigitsString = editable.replace(math11CheckDigitStirng, "");
			helperString = keepOnlyNumbersOrXForMode11(remove2DigitsString);
			// When nothing is left, as with input holding no digit or X, the result is empty.
			if(helperString.length() == 0){
				return "";
			}
			first2DigitsString = helperString.substring(helperString.length()-1, helperString.length());
			result = keepOnlyNumbers(helperString.substring(0, helperString.length() - 1)) + math11CheckDigitStirng + first2DigitsString;
			return result;
		}
	}

	private static String preFormat(String editable, String mode11Mask){
		if(!editable.contains(mode11Mask) && editable.length() > 1){
			char last = editable.charAt(editable.length()-1);
			editable = editable.substring(0, editable.length() - 1) + (mode11Mask) + (last);
		}
		return editable;
	}
	
	private static String buildInitialTextForMode11Mask(String editable, boolean iSBackScreen, String mode11MaskNumber){
		String result = editable;
			if(!iSBackScreen){
					result = result.substring(0, result.length()-1);
					if(result.endsWith(mode11MaskNumber)){
						result = result.substring(0, result.length()-1);
					}
			}
		return result;
	}

	public static String putMask(String editable , String mask) {
		char[] caracteresNumericos;
		// The mask's literals become a regex character class that strips them from the input
		// before the reversed fill.
		String noFormat =  "[" + mask.replaceAll("#", "") + "]" ;
		
		if(!noFormat.equals("[]")){
			String noFormatVal = new StringBuffer(editable.replaceAll(noFormat, "")).reverse().toString();
			caracteresNumericos = noFormatVal.toCharArray();
		}else{
			String reverse = new StringBuffer(editable).reverse().toString();
			caracteresNumericos = reverse.toCharArray();
		}
		 
	    char[] caracteresMascara = mask.toCharArray();
	    StringBuffer resultado = new StringBuffer();
	    int jj = 0;
	    // Walks the mask right to left and appends a literal only while input remains, so no
	    // separator is left dangling: "12345" with "#.###,##" gives "123,45". Input longer than
	    // the placeholders keeps only its rightmost characters, so "12345" with "###" gives "345".
	    for (int i = caracteresMascara.length - 1; i >= 0; i--) {
	        char caracterMascara = caracteresMascara[i];
	        if (jj < caracteresNumericos.length) {
	            if (caracterMascara == '#') {
	                resultado.append(caracteresNumericos[jj++]);
	            }else{
	            	resultado.append(caracterMascara);
	            }
	        } 
	    }

	    String val = resultado.reverse().toString();
	    return val;
	}
	
	public static String keepOnlyNumbers(String editable){ 
		return editable.replaceAll("[^\\d]", "");
	}

	public static String keepOnlyNumbersOrXForMode11(String editable){
		// Uppercases, keeps digits and X, and turns each non-overlapping XX into X; if an X is not
		// last, it drops one trailing digit, so "1x23" becomes "1X2".
		String newString =
				editable.toUpperCase()
						.replaceAll("[^\\dX]","");
		newString = newString.replaceAll("[X]{2}", "X");
		if(newString.contains("X") && !newString.endsWith("X")){
			newString = newString.replaceAll("[\\d]$", "");
		}
		return newString;
	}

	public static String removeChar(String str, char charToBeRemoved) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) != charToBeRemoved) {
				sb.append(str.charAt(i));
			}
		}
		return sb.toString();
	}

	public static String replaceXfor0(String editable){
		return editable.replace("x", "0").replace("X", "0");
	}
}
