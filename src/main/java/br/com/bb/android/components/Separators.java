/*
 * Holds the separator views for the left, top, right and bottom of a component; they are set once
 * in the constructor and only read afterwards.
 */
package br.com.bb.android.components;

import android.view.View;

public class Separators {
	private View mLeftSeparador;
	private View mTopSeparador; 
	private View mRightSeparador; 
	private View mBottomSeparador;
	
	public Separators(View leftSeparador, View topSeparador, View rightSeparador, View bottomSeparador){
		mLeftSeparador = leftSeparador;
		mTopSeparador = topSeparador;
		mRightSeparador = rightSeparador;
		mBottomSeparador = bottomSeparador;
	}
	
	public View getLeftSeparador(){
		return mLeftSeparador;
	}
	
	public View getTopSeparador(){
		return mTopSeparador;
	}
	
	public View getRightSeparador(){
		return mRightSeparador;
	}
	
	public View getBottomSeparador(){
		return mBottomSeparador;
	}

}
