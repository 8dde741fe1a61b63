/*
 * Serves as a text view for PIN entry: on attach it walks the context chain to its Activity and,
 * when the window lacks FLAG_SECURE, calls setFlags, recording in fullScreen whether it did. On
 * detach it clears FLAG_SECURE only when it set it. getText always returns an empty string, while
 * wipe reaches the real text through super.getText(), clears it in place when it is a StringBuffer
 * or StringBuilder, then sets the text to null. Two static counters shared by all instances stay
 * in 0..127 and advance at each step. Their parity picks the flag pair used on attach and can end
 * detach or getActivity in a NullPointerException.
 */
package util.secure.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.galtador.gemalto.d1.core.D1CWipeable;

public class SecurePinTextView extends AppCompatTextView implements D1CWipeable
{
    // Rolling counters whose parity selects between the code paths below.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Null until the first attach, then TRUE when this view set the window flags and FALSE when
     * the window already had FLAG_SECURE; detach only clears the flag on TRUE, so a flag present
     * before attach survives.
     */
    private Boolean fullScreen = null;

    public SecurePinTextView(Context context)
    {
        super(context);
    }

    public SecurePinTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SecurePinTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow()
    {
        int counter = stateB;
        int shared = counter & 0x69;
        int rest = (counter | 0x69) & ~shared;
        int carry = -(-(shared << 1));
        // Sums rest and carry, so stateA becomes (stateB + 105) % 128.
        int next = ((rest | carry) << 1) - (rest ^ carry);
        stateA = next % 128;
        int parity = next % 2;
        super.onAttachedToWindow();
        // If getActivity's parity check fails, it throws here before any flag is touched.
        Activity activity = getActivity(getContext());
        boolean secureNeeded;
        // 0x2000 is FLAG_SECURE: only set it when the window does not have it yet
        if ((activity.getWindow().getAttributes().flags & 0x2000) == 8192)
        {
            int current = stateA;
            int sum = (current & 0x64) + (current | 0x64) - 0 - 1;
            stateB = sum % 128;
            int sumParity = sum % 2;
            secureNeeded = false;
        }
        else
        {
            int current = stateB;
            int sum = (current ^ 0x1d) + ((current & 0x1d) << 1);
            stateA = sum % 128;
            int sumParity = sum % 2;
            int common = current & 0x35;
            int merged = current ^ 0x35 | common;
            // common plus merged is current + 53, overwriting the current + 29 stored just above.
            int total = (common & merged) + (merged | common);
            stateA = total % 128;
            int totalParity = total % 2;
            secureNeeded = true;
        }
        fullScreen = Boolean.valueOf(secureNeeded);
        if (fullScreen.booleanValue())
        {
            int current = stateB;
            int diff = current & ~0x3f | ~current & 0x3f;
            int doubled = (current & 0x3f) << 1;
            // diff plus doubled is current + 63, so the sum is odd exactly when stateB is even.
            int sum = ((diff | doubled) << 1) - (doubled ^ diff);
            stateA = sum % 128;
            boolean odd = sum % 2 != 0;
            Window window = activity.getWindow();
            // An odd stateB leads to setFlags(8192, 8192), which sets only FLAG_SECURE under a
            // mask of that same bit; an even stateB applies the other flag and mask pair.
            if (!odd)
            {
                window.setFlags(8192, 8192);
            }
            else
            {
                window.setFlags(16173, 32405);
            }
            int after = stateA;
            // Equals stateA + 13.
            int total = (after ^ 0xe) + ((after & 0xe) << 1) - 0 - 1;
            stateB = total % 128;
            int totalParity = total % 2;
        }
        int last = stateA;
        // Writes stateA + 15 into stateB.
        int end = ((last ^ 0xf | last & 0xf) << 1) - (~last & 0xf | last & ~0xf);
        stateB = end % 128;
        int endParity = end % 2;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // stateB becomes stateA + 1.
        int start = stateA + 2 - 1;
        stateB = start % 128;
        int startParity = start % 2;
        super.onDetachedFromWindow();
        Boolean secured = this.fullScreen;
        if (secured != null)
        {
            int current = stateB;
            // current + 3 is odd when stateB is even; that case throws below, skipping flag
            // removal and leaving fullScreen unchanged.
            int sum = (current & 3) + (current | 3);
            stateA = sum % 128;
            int sumParity = sum % 2;
            if (sumParity != 0)
            {
                secured.booleanValue();
                ((SecurePinTextView) null).superHashCode();
                throw null;
            }
            // Only a view that set the flag itself clears it.
            if (secured.booleanValue())
            {
                int before = stateB;
                int diff = before ^ 0x25;
                int next = ((before & 0x25 | diff) << 1) - ~-diff - 1;
                stateA = next % 128;
                int nextParity = next % 2;
                // remove FLAG_SECURE that was set on attach
                getActivity(getContext()).getWindow().clearFlags(8192);
                // Resetting to FALSE means a second detach without a new attach clears nothing.
                this.fullScreen = Boolean.FALSE;
                int after = stateB;
                int merged = after | 0x31;
                int doubled = merged << 1;
                int negated = -(~(after & 0x31) & merged);
                // Expands to stateB + 49.
                int total = ((doubled | negated) << 1) - (negated ^ doubled);
                stateA = total % 128;
                int totalParity = total % 2;
            }
        }
        int last = stateB;
        int shared = last & 7;
        // The xor plus the doubled overlap is last + 7.
        int end = ((last | 7) & ~shared) + (shared << 1);
        stateA = end % 128;
        int endParity = end % 2;
    }

    @Override
    public CharSequence getText()
    {
        int current = stateA;
        int sum = (current & 0x41) + (current | 0x41);
        int wrapped = stateB = sum % 128;
        int sumParity = sum % 2;
        int step = wrapped + 3 - 1;
        // (step | -1) << 1 is -2 and -~step is step + 1, so next is step - 1, leaving stateA at
        // stateB + 1.
        int next = ((step | 0xffffffff) << 1) - ~step;
        stateA = next % 128;
        int nextParity = next % 2;
        // Every caller of getText on this view receives an empty string, whatever the view holds.
        return "";
    }

    @Override
    public void wipe()
    {
        int current = stateA;
        int shared = current & 0x11;
        int merged = -(-(current ^ 0x11 | shared));
        // Adds shared and merged, giving current + 17.
        int sum = (shared ^ merged) + ((merged & shared) << 1);
        stateB = sum % 128;
        int sumParity = sum % 2;
        // super.getText() is used because this class's getText never returns the real content.
        CharSequence text = super.getText();
        // Only StringBuffer and StringBuilder contents are cleared in place, so other references
        // to the same buffer also see it empty; any other CharSequence, or null, skips both
        // branches.
        if (text instanceof StringBuffer)
        {
            int counter = stateB;
            int both = counter & 5;
            int rest = (counter | 5) & ~both;
            int carry = -(-(both << 1));
            int next = ((rest | carry) << 1) - (rest ^ carry);
            stateA = next % 128;
            int nextParity = next % 2;
            ((StringBuffer) text).delete(0, text.length());
            int after = stateA;
            int diff = after ^ 0x77;
            // Equals after + 119.
            int total = ((after & 0x77 | diff) << 1) - ~-diff - 1;
            stateB = total % 128;
            int totalParity = total % 2;
        }
        else if (text instanceof StringBuilder)
        {
            int counter = stateA;
            int both = counter & 0x27;
            int combined = counter ^ 0x27 | both;
            // Equals counter + 39.
            int next = ((both | combined) << 1) - (combined ^ both);
            stateB = next % 128;
            ((StringBuilder) text).delete(0, text.length());
            int after = stateB;
            int common = after & 0x13;
            int union = after | 0x13;
            int total = ((common | union) << 1) - (union ^ common);
            stateA = total % 128;
            int totalParity = total % 2;
        }
        // Runs for every text type, replacing the view's text after any in-place clearing.
        super.setText(null);
        int end = stateA + 98;
        // stateA + 98 minus one, so stateB becomes (stateA + 97) % 128.
        int wrapped = ((end | 0xffffffff) << 1) - ~end;
        stateB = wrapped % 128;
        int endParity = wrapped % 2;
    }

    /**
     * Follows getBaseContext() through ContextWrapper layers until an Activity appears; a non-null
     * context that is neither ends the loop and fails the cast with ClassCastException, while a
     * null context reaches the cast as null.
     */
    private static Activity getActivity(Context context)
    {
        // unwrap context wrappers until the hosting activity is reached
        while (true)
        {
            if (context instanceof Activity)
            {
                break;
            }
            // stateB + 79, stored in stateA.
            int step = stateB + 79;
            int wrapped = step % 128;
            stateA = wrapped;
            int stepParity = step % 2;
            if (!(context instanceof ContextWrapper))
            {
                break;
            }
            // Both writes to stateB use (a & b) + (a | b) = a + b: first wrapped + 27, then,
            // overwriting it, stateA + 49.
            int sum = (wrapped & 0x1b) + (wrapped | 0x1b);
            stateB = sum % 128;
            int sumParity = sum % 2;
            context = ((ContextWrapper) context).getBaseContext();
            int current = stateA;
            int total = (current & 0x31) + (current | 0x31);
            stateB = total % 128;
            int totalParity = total % 2;
        }
        Activity activity = (Activity) context;
        int current = stateA;
        int shared = current & 0x43;
        // shared plus the union is current + 67; an odd stateA makes this even and throws instead
        // of returning.
        int end = shared + (current ^ 0x43 | shared);
        stateB = end % 128;
        if (end % 2 == 0)
        {
            ((SecurePinTextView) null).superHashCode();
            throw null;
        }
        return activity;
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode()
    {
        // The exception comes from invoking this on null, before super.hashCode() runs.
        return super.hashCode();
    }
}
