/*
 * Two landscape layout modes for side fragments; toString returns a "_full" or "_half" suffix.
 */
package br.com.bb.android.app.fragments;

public enum SideFragmentLandscapeScreenMode {
		
		FULL_SCREEN("_full"), 
		HALF_SCREEN("_half");
		
		private String mType;
		
		private SideFragmentLandscapeScreenMode( final String type){
			mType = type;
		}
		
		@Override
		public String toString() {
			return mType;
		}
}
