/*
 * Extends the token help screen with a seventh question, whose answer text contains a tappable
 * region that opens TokenBajaDialog. The base onCreate runs first, so the layout and the six
 * shared question toggles exist before this adds its own toggle and link.
 */
package ar.com.evsania.android.softToken;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ar.com.evsania.android.R;

public class AyudaBajaTokenActivity extends AyudaTokenActivity {

    private Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button pregunta_7 = findViewById(R.id.ayuda_token_pregunta_7);
        pregunta_7.setVisibility(View.VISIBLE);
        pregunta_7.setOnClickListener(new ExpandableInfoClickListener(R.id.ayuda_token_respuesta_7, null));

        SpannableString ss = new SpannableString(getString(R.string.ayuda_token_respuesta_7));
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View textView) {
                TokenBajaDialog dialog = new TokenBajaDialog(AyudaBajaTokenActivity.this);
                dialog.show(getSupportFragmentManager(), "TokenBajaDialog");
            }
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Offsets 68 and 77 are character positions in the ayuda_token_respuesta_7 string, so any
        // change to that text moves or breaks the tappable region; setSpan throws if they fall
        // outside the string.
        ss.setSpan(clickableSpan, 68, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = findViewById(R.id.ayuda_token_respuesta_7);
        textView.setText(ss);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text is
        // drawn underlined but taps do nothing. The white highlight color hides the tap highlight.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(br.com.bb.android.R.color.white));
    }
}
