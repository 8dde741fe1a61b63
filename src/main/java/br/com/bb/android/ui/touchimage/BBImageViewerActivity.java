/*
 * Shows one image from the touch-image cache folder, named by the EXTRA_FILE_NAME extra, and
 * deletes that file when the activity is destroyed. The image is decoded at reduced size to fit
 * the longer screen side. Any error while loading is logged and closes the screen.
 */
package br.com.bb.android.ui.touchimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import br.com.bb.android.R;
import br.com.bb.android.log.BBLog;

/**
 * 
 * EXTRA_FILE_NAME = Deve ser enviado o nome do arquivo onde a imagem está salva.
 * 
 *
 */
public class BBImageViewerActivity extends Activity {

    public static final String EXTRA_FILE_NAME = "extra_file_name";
    
    private static final String TAG = "BBImageViewerActivity";
    
    private String mFileName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bb_image_viewer);
        
        BBTouchImageView imageView = (BBTouchImageView) findViewById(R.id.iv_photo);
        try {
            mFileName = getIntent().getStringExtra(EXTRA_FILE_NAME);
            // The longer display side limits the decoded width. For example, a 1080x1920 display
            // gives 1920.
            int mMaxDimen = Math.max(BBTouchImageUtil.getDisplayWidth(this), BBTouchImageUtil.getDisplayHeight(this));
            Bitmap mBitmap = BBTouchImageUtil.createBitmapFromFile(this, mFileName, mMaxDimen);
            imageView.setImageBitmap(mBitmap);
        } catch (Exception e) {
            BBLog.e(TAG, "Erro ao abrir imagem", e);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // This deletes the file even after a failed load, and deleteFile logs any error here
        // instead of throwing.
        BBTouchImageUtil.deleteFile(this, mFileName);
        
        super.onDestroy();
    }
    
}
