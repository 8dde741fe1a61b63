package br.com.bb.android.app.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.components.BBFloatingActionButton;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.FacebankSegmentation;

/**
 * Horizontal row holding a white text label and a 72dp floating action button after it. Despite
 * the name, this class is the view itself, and everything is built in the constructor.
 */
public class BBFloatingButtonWithLabelFactory extends LinearLayout {

	public BBFloatingButtonWithLabelFactory(final Context context, String labelInfo, final Drawable drawable, int color,  View.OnClickListener onClickListener) {
		super(context);
		
		// A null label becomes empty, so the TextView is still added and the row keeps its shape.
		if (labelInfo == null) {
			labelInfo = "";
		}
		
		// 72dp in pixels for this screen, for example 144 px at density 2.0. It is used for both
		// width and height, so the button stays square.
		final int bbFloatActionButnDiameter = (int) AndroidUtil.convertDipToPixel(72f, context);

		// configura LinearLayout principal para acomodar o TextView + Botao	
		LinearLayout.LayoutParams mainLayoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(mainLayoutParam);
		setOrientation(LinearLayout.HORIZONTAL);

		// cria TextView que ficara inserido NO container linearLayout
		final TextView textPopUp = new TextView(context);
        // configura LinearLayoutParams para dar layout_width/layout_height no textView
        LinearLayout.LayoutParams linLayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        linLayParams.gravity = Gravity.CENTER; //setar Gravity
        textPopUp.setLayoutParams(linLayParams);
        textPopUp.setPadding(0, 0, 3, 0);  // ajusta padding
        textPopUp.setText(labelInfo); // Seta texto
        textPopUp.setTextColor(Color.WHITE); // Seta cor do texto
        // seta Background  // verifica se SDK atual eh maior ou igual 4.1 / 16
        if (AndroidUtil.getCurrentAndroidVersion() >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            textPopUp.setBackground(context.getResources().getDrawable(R.drawable.ballon));
        } else {
            textPopUp.setBackgroundColor(Color.BLACK);			
        }
      
      //adiciona view no linearlayout
        addView(textPopUp);
        
      //instancia o botao.
        BBFloatingActionButton fb = new BBFloatingActionButton(context);
  		fb.setLayoutParams(new LayoutParams(bbFloatActionButnDiameter, bbFloatActionButnDiameter));
  		fb.setAlpha(0.7f);
  		fb.setColor(context.getResources().getColor(new FacebankSegmentation().paintTextColor()));
  		if (onClickListener != null) {
  			fb.setOnClickListener(onClickListener);
  			textPopUp.setOnClickListener(onClickListener);
  		}
  		// Without a drawable the button has no icon and color is ignored.
  		if (drawable != null) { fb.setDrawableWithColor(drawable, color); }
  		addView(fb);
	}
}
