package util.manager;

import com.galtador.gemalto.d1.core.D1CException;

import util.card4.Digitizer;
import util.crypt.StringDecryptor;

/**
 * Base of the card SDK's singleton managers: the shared instance and the secure store it works on.
 * What the resets clear is not told by the callers; plainest reading: reset clears nothing of the base's
 * own, resetAll drops the shared instance so the next getInstance builds a fresh one.
 */
public abstract class BaseManager {

    /** The one manager, built on first use by the subclass's getInstance. */
    protected static StringDecryptor instance;

    /** The secure store that the manager's codes are kept in. */
    protected Digitizer digitizer;

    public void reset() throws D1CException {
    }

    public void resetAll() throws D1CException {
        synchronized (BaseManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
