/*
 * Two static tests on a Request's MetricsSource: validate accepts exactly level one, and isValid
 * accepts a level above one whose code equals Codes.TWO on a KeyProvider source.
 */
package util.y.keys;

import util.keys.KeyProvider;
import util.keys.MetricsSource;

public final class Checks {
	private static boolean isValidSource(MetricsSource _source) {
		//Requires a level above one, the code TWO and a KeyProvider source
		
		if ( _source.getLevel() > 1 )
			if ( _source.getCode().equals( Codes.TWO ) )
				if ( _source instanceof KeyProvider )
					return true;
				else
					return false;
			else
				return false;
		else
			return false;
	}
	
	
	private static boolean hasSingleLevel(MetricsSource _source) {
	// Only level 1 passes; levels 0 and 2 both fail.
	if (1 == _source.getLevel() )
	     return true;
	     
		else
	     return false;
		
	}

	
	public static boolean validate(Request request) {
	MetricsSource _source = request.getMetrics();
			return hasSingleLevel(_source);
	}

	public static boolean isValid(Request request) {
		MetricsSource _source = request.getMetrics();
		return isValidSource(_source);

	}
	}
