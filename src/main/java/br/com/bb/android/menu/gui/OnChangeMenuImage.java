package br.com.bb.android.menu.gui;

import android.graphics.Bitmap;

/**
 * Told when a menu icon's image has been set or replaced.
 */
public interface OnChangeMenuImage {

    void onChangeImage(Bitmap bmp);
}
