/*
 * Callback pair for the photo and folder buttons, each told whether to cancel.
 */
package br.com.bb.android.app.user.configurations;

public interface HandlePictureConfig {
    void onClickPhotoButton(boolean shouldCancel);

    void onClickFolderButton(boolean shouldCancel);
}
