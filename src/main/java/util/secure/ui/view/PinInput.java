package util.secure.ui.view;

import com.galtador.gemalto.d1.PINEntryUI;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

/** A PIN being entered: it can be submitted or wiped, and tells its listener how the entry goes. */
public abstract class PinInput implements PINEntryUI {

    /** What happened in the entry. */
    public enum ActionKind {
        NEXT,
        MATCHED,
        MISMATCHED
    }

    /** Told each step of the entry, with the error if there is one. */
    public interface Listener {
        void onEvent(ActionKind kind, D1CException error);
    }

    @Override
    public abstract void wipe();

    @Override
    public abstract void submit(D1CCallback<Void> callback);
}
