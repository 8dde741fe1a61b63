package util.secure.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.galtador.gemalto.d1.core.D1CWipeable;

import util.card.decoding.DecodeGlobals;
import util.codec3.TextReplacer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A text view for sensitive text. Implements D1CWipeable so that its text can be wiped.
 * <p>
 * {@link #getText()} always returns an empty string, and while the view is attached its window is marked with
 * FLAG_SECURE to prevent screen capture.
 */
public class SecureTextView extends AppCompatTextView implements D1CWipeable {

    private String separator;
    private int separatorPosition;

    // Whether this view set FLAG_SECURE on the window, or shares it with the secure view that did; null until the
    // view is attached.
    private Boolean windowFlagSet;

    // For each window, how many attached secure views share the FLAG_SECURE that one of them set.
    private static final Map<Window, Integer> flagSharers = new WeakHashMap<>();

    private static int nextSlot;
    private static int currentSlot = 1;


    public SecureTextView(Context context) {
        super(context);

        Object[] out = new Object[1];
        decodeText(null, Color.alpha(0) + 127, null, "", out);
        separator = ((String) out[0]).intern();
        separatorPosition = 0;
        windowFlagSet = null;
    }

    public SecureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        float getMaxVolume = AudioTrack.getMaxVolume();
        Object[] out = new Object[1];
        decodeText(null, 128 - (getMaxVolume > 0 ? 1 : (getMaxVolume == 0 ? 0 : -1)), null, "", out);
        separator = ((String) out[0]).intern();
        separatorPosition = 0;
        windowFlagSet = null;
    }

    public SecureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Object[] out = new Object[1];
        decodeText(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, "", out);
        separator = ((String) out[0]).intern();
        separatorPosition = 0;
        windowFlagSet = null;
    }

    /**
     * Called when the TextView is attached to a window. Sets the FLAG_SECURE flag to prevent screen capture of the
     * view's content, if the window does not already have it, and shares the flag if another secure view set it.
     */
    @Override
    protected void onAttachedToWindow() {
        int slot = currentSlot + 79;
        nextSlot = slot % 128;

        super.onAttachedToWindow();

        Activity activity = findActivity(getContext());
        boolean flagMissing = false;
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != WindowManager.LayoutParams.FLAG_SECURE) {
            int missingSlot = currentSlot + 49;
            nextSlot = missingSlot % 128;
            flagMissing = true;
        }
        windowFlagSet = flagMissing || flagSharers.containsKey(activity.getWindow());
        if (windowFlagSet) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            flagSharers.merge(activity.getWindow(), 1, Integer::sum);
        }

        int endSlot = currentSlot + 9;
        nextSlot = endSlot % 128;
        if (endSlot % 2 != 0) {
            ((SecureTextView) null).superHashCode();
            throw null;
        }
    }

    /**
     * Called when the TextView is detached from a window. Clears the FLAG_SECURE flag if this view set or shared it
     * and no other secure view sharing it is still attached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Boolean flagSet = windowFlagSet;
        if (flagSet != null) {
            int slot = currentSlot + 19;
            nextSlot = slot % 128;
            if (flagSet) {
                Window window = findActivity(getContext()).getWindow();
                if (flagSharers.compute(window, (w, sharers) -> sharers == 1 ? null : sharers - 1) == null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                windowFlagSet = false;
            }
        }
        int endSlot = currentSlot + 81;
        nextSlot = endSlot % 128;
    }

    /**
     * Returns an empty CharSequence to prevent text from being accessed.
     *
     * @return An empty CharSequence.
     */
    @Override
    public CharSequence getText() {
        int slot = currentSlot;
        int first = slot + 79;
        nextSlot = first % 128;
        int second = slot + 3;
        nextSlot = second % 128;
        return "";
    }

    /**
     * Wipes the text content of the TextView by emptying its buffer, if it is a mutable one, and clearing the text.
     */
    @Override
    public void wipe() {
        CharSequence cs = super.getText();
        if (!(cs instanceof StringBuffer)) {
            if (cs instanceof StringBuilder) {
                int slot = nextSlot + 65;
                currentSlot = slot % 128;
                ((StringBuilder) cs).delete(0, cs.length());
            }
        }
        else {
            int slot = currentSlot + 71;
            nextSlot = slot % 128;
            if (slot % 2 != 0) {
                ((StringBuffer) cs).delete(1, cs.length());
            }
            else {
                ((StringBuffer) cs).delete(0, cs.length());
            }
        }
        super.setText(null);

        int endSlot = nextSlot + 59;
        currentSlot = endSlot % 128;
        if (endSlot % 2 == 0) {
            ((SecureTextView) null).superHashCode();
            throw null;
        }
    }

    /**
     * Finds the Activity associated with the given Context. This method traverses the Context hierarchy until it finds
     * an Activity instance. If no Activity is found, a ClassCastException is thrown.
     *
     * @param context The Context to search.
     * @return The Activity associated with the given Context.
     * @throws ClassCastException If no Activity is found in the Context hierarchy.
     */
    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            int slot = currentSlot + 51;
            int next = slot % 128;
            nextSlot = next;
            if (!((context instanceof ContextWrapper))) {
                break;
            }
            else {
                next += 75;
                currentSlot = next % 128;

                context = ((ContextWrapper) context).getBaseContext();
            }
        }

        Activity activity = (Activity) context;
        int endSlot = currentSlot + 13;
        nextSlot = endSlot % 128;
        return activity;
    }

    /**
     * Copies the text from the TextView to the clipboard on the main thread and clears the temporary copy of the
     * text afterwards.
     */
    public void insecureCopyToClipboard() {
        final StringBuilder builder = new StringBuilder(super.getText());
        TextReplacer.removeAndInsert(builder, "", separator, separatorPosition);

        new Handler(Looper.getMainLooper()).post(() -> {
            int slot = currentSlot + 57;
            nextSlot = slot % 128;

            Context context = getContext();
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out = new Object[1];
            decodeText(null, (maxVolume > 0 ? 1 : (maxVolume == 0 ? 0 : -1)) + 126, null, "", out);
            ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(((String) out[0]).intern());
            ClipData clipData = ClipData.newPlainText("", builder.toString());
            clipboardManager.setPrimaryClip(clipData);

            builder.delete(0, builder.length());

            int endSlot = nextSlot + 45;
            currentSlot = endSlot % 128;
        });
        int slot = nextSlot + 7;
        currentSlot = slot % 128;
    }

    /**
     * Applies the given mask to the text and shows the result.
     */
    public void mask(int length, String mask) {
        StringBuilder builder = new StringBuilder(super.getText());
        TextReplacer.replaceRuns(builder, length, mask, separator);
        setText(builder.toString());

        builder.delete(0, builder.length());
        int slot = nextSlot + 5;
        currentSlot = slot % 128;
    }

    /**
     * Replaces the current separator in the text with the given one at the specified position, shows the result
     * and remembers the new separator and position.
     *
     * @param separator         The separator to be added.
     * @param separatorPosition The position at which to add the separator.
     */
    public void addSeparator(String separator, int separatorPosition) {
        StringBuilder builder = new StringBuilder(super.getText());
        TextReplacer.removeAndInsert(builder, separator, this.separator, separatorPosition);
        setText(builder);

        builder.delete(0, builder.length());
        this.separator = separator;
        this.separatorPosition = separatorPosition;

        int slot = nextSlot + 29;
        currentSlot = slot % 128;
        if (slot % 2 == 0) {
            ((SecureTextView) null).superHashCode();
            throw null;
        }
    }


    private static void decodeText(String charSource, int offset, int[] codeSource, String byteSource, Object[] out) {
        try {
            byte[] bytes = (byteSource == null ? null : byteSource.getBytes("ISO-8859-1"));
            char[] array = (charSource != null ? charSource.toCharArray() : null);
            String result;
            synchronized (DecodeGlobals.lock) {
                char[] table = keys;

                int d0 = keyOffset;
                if (bytesFirst) {
                    char[] c1 = (new char[DecodeGlobals.length = bytes.length]);
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        c1[DecodeGlobals.index] = (char) (table[(bytes[DecodeGlobals.length - 1 - DecodeGlobals.index]) + (offset)] - d0);
                        ++DecodeGlobals.index;
                    }
                    result = (new String(c1));
                }
                else {
                    if (charsFirst) {
                        char[] c1 = (new char[DecodeGlobals.length = array.length]);
                        DecodeGlobals.index = 0;
                        while (DecodeGlobals.index < DecodeGlobals.length) {
                            c1[DecodeGlobals.index] = (char) (table[array[DecodeGlobals.length - 1 - DecodeGlobals.index] - offset] - d0);
                            ++DecodeGlobals.index;
                        }
                        result = (new String(c1));
                    }
                    else {
                        char[] c1 = (new char[DecodeGlobals.length = codeSource.length]);
                        DecodeGlobals.index = 0;
                        while (DecodeGlobals.index < DecodeGlobals.length) {
                            c1[DecodeGlobals.index] = (char) (table[(codeSource[DecodeGlobals.length - 1 - DecodeGlobals.index]) - (offset)] - d0);
                            ++DecodeGlobals.index;
                        }
                        result = (new String(c1));
                    }
                }
            }

            out[0] = result;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public static char[] keys = {};
    public static boolean bytesFirst = true;
    public static boolean charsFirst = true;
    public static int keyOffset = 205;
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
