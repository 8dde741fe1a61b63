package br.com.bb.android.app.protocol.receipt;

import androidx.fragment.app.DialogFragment;

/**
 * Base {@link DialogFragment} for receipt share dialogs.
 */
public abstract class AbstractReceiptShareDialogFragment extends DialogFragment {
	
}
