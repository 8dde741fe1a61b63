/*
 * Modal dialog that shows one message and, when its OK button is pressed, closes and may open
 * another Activity. The constructor stores the text, the target class, two flags and a GlobalInfo.
 * The OK handler set up in onCreate reads those fields to pick the Intent flags and to decide
 * whether the GlobalInfo travels as an extra.
 */
package ar.com.evsania.android.clavesinhouse.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import ar.com.evsania.android.R;

import br.com.bb.android.models.GlobalInfo;

public class MessageWindows extends Dialog {

    public Activity c;
    public String message;
    private TextView tvMessage;
    private Class classToGo;
    private boolean globalInfob;
    private boolean preguntaSeguridad;
    private GlobalInfo globalInfo;

    public MessageWindows(Activity c, String message, Class classToGo, boolean globalInfob, boolean preguntaSeguridad, GlobalInfo globalInfo) {
        super(c);
        this.c = c;
        this.message = message;
        this.classToGo = classToGo;
        this.globalInfob = globalInfob;
        this.preguntaSeguridad = preguntaSeguridad;
        this.globalInfo = globalInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_layout_claves_inhouse);
        // Taps outside the dialog do not close it, so such a tap can't skip the navigation done by
        // the OK handler.
        setCanceledOnTouchOutside(false);
        tvMessage = (TextView) findViewById(R.id.dialog_text);
        tvMessage.setText(message);
        // Called after setContentView so the window spans the full width and is only as tall as
        // its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            try {

                dismiss();
                // Only this exact, case-sensitive message text also finishes the calling Activity,
                // before any target is started.
                if (message.equals("El token no se encuentra activo, por favor dirijase a un cajero automático para activarlo.")) {
                    c.finish();
                }
                if (classToGo != null) {
                    Intent intent = new Intent(c, classToGo);
                    // With globalInfob true and preguntaSeguridad false, the GlobalInfo is added
                    // under the key "Info" with CLEAR_TOP. With both true, CLEAR_TOP is set but no
                    // extra is added. With globalInfob false, the target starts in a new task and
                    // the old task is cleared.
                    if (globalInfob && !preguntaSeguridad) {
                        intent.putExtra("Info", globalInfo);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        c.startActivity(intent);
                    } else if (globalInfob && preguntaSeguridad) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        c.startActivity(intent);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        c.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                message = e.getMessage();
            }
        });

    }
}
