/*
 * Compound view that inflates a layout holding a document-type Spinner into itself, and exposes
 * that spinner's selection through three pass-through methods.
 */
package ar.com.evsania.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Spinner;

import ar.com.evsania.android.R;

public class DocumentTypePicker extends LinearLayout {

    private Spinner mDocTypeSp;

    /**
     * Every constructor delegates to the one-argument form, so the XML attributes and style
     * arguments are not applied.
     */
    public DocumentTypePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        this(context);
    }

    public DocumentTypePicker(Context context, AttributeSet attrs, int defStyleAttr)
    {
        this(context);
    }

    public DocumentTypePicker(Context context, AttributeSet attrs)
    {
        this(context);
    }

    public DocumentTypePicker(Context context)
    {
        super(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById below can reach the spinner.
        inflater.inflate(R.layout.component_document_type_picker_without_user, this, true);
        mDocTypeSp = (Spinner) findViewById(R.id.login_sp_tipo_documento);
    }

    public Object getSelectedItem()
    {
        return mDocTypeSp.getSelectedItem();
    }

    public int getSelectedItemPosition()
    {
        return mDocTypeSp.getSelectedItemPosition();
    }

    public void setSelection(int itemPosition)
    {
        mDocTypeSp.setSelection(itemPosition);
    }
}
