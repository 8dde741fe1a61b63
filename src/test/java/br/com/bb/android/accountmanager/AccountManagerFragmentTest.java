/*
 * Robolectric tests for the stored-accounts screen. setUp stores two accounts in the shared SQLite
 * repository, attaches the fragment with a listener that records the chosen account, an observer
 * that records deleted accounts and a stub notification counter that reads the unread field, and
 * then idles the main looper. Each test finds the ListView by walking the view tree and reaches
 * rows by adapter position through row(). Removal is driven by synthetic swipes, and the undo
 * period is made to expire by advancing time in steps.
 */
package br.com.bb.android.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.accountmanager.ui.AccountManagerFragment;
import br.com.bb.android.accountmanager.ui.ClientAccountItemView;
import br.com.bb.android.components.BBBadgedCircleImageView;
import br.com.bb.notification.counter.NotificationCounter;
import br.com.bb.segmentation.client.EAccountSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The stored accounts manager: the accounts saved on the device (SQLite) are listed, a tap chooses the one to log in
 * with, a swipe removes one from the device and the undo bar puts it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerFragmentTest {

    /**
     * The controller is kept so that removalEndsAfterTheAppComesBack can take the activity through
     * a full pause-to-resume cycle.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private SqliteClientAccountRepository repository;
    private AccountManagerFragment fragment;
    /**
     * Filled by the listener set in setUp, one entry per tap on a row.
     */
    private final List<ClientAccount> chosen = new ArrayList<ClientAccount>();
    /**
     * Each removal batch the observer reports is appended here; the remaining list it also
     * receives is ignored.
     */
    private final List<ClientAccount> removed = new ArrayList<ClientAccount>();
    /**
     * The stub counter returns this value on every call, so a test can change it and then call
     * updateBadgeImage to change the badge.
     */
    private int unread;

    /**
     * Only the name and number vary between accounts; branch, holder and segment are fixed.
     */
    private static ClientAccount account(String name, String number) {
        ClientAccount a = new ClientAccount();
        a.setClientName(name);
        a.setAccountNumber(number);
        a.setClientBranch("0101");
        a.setHolder(1);
        a.setClientSegment(EAccountSegment.PESSOA_FISICA);
        return a;
    }

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        repository = SqliteClientAccountRepository.getSharedInstance(activity);
        repository.insert(account("JUAN PEREZ", "123456"));
        // Under Robolectric this advances the clock, so the second insert counts as more recent
        // and is listed first; listsChoosesRemovesAndUndoes expects MARIA GOMEZ at position 1 and
        // JUAN PEREZ at 2.
        SystemClock.sleep(5);
        repository.insert(account("MARIA GOMEZ", "654321"));

        fragment = new AccountManagerFragment();
        fragment.setAccountManagerViewListener(chosen::add);
        fragment.setAccountRemovedObservers((remaining, deleted) -> removed.addAll(deleted));
        fragment.setNotificationCounter(new NotificationCounter() {
            @Override public int getDefaultNotificationsNotRead(ClientAccount a) { return unread; }
            @Override public int getBBMessagesNotRead(ClientAccount a) { return 0; }
        });
        // commitNow attaches the fragment synchronously, and the idle that follows runs whatever
        // it posted, so the rows exist before any test looks for them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order and returns the first ListView found, or null if there
     * is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * getChildAt takes a visible index, so the first visible position is subtracted; for example,
     * position 2 with position 0 on top gives child 2. The row must be on screen, and position 0
     * is the header, not an account row.
     */
    private ClientAccountItemView row(ListView list, int position) {
        return (ClientAccountItemView) list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Presses at x = 10 and drags in two moves to 80% of the width; for a 480-pixel list the moves
     * land at x = 160 and x = 384. Every event shares the down time t, so the list treats them as
     * one gesture.
     */
    private void swipe(ListView list, int position) {
        View row = row(list, position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float w = list.getWidth();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w / 3, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.8f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, w * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsChoosesRemovesAndUndoes() throws Exception {
        ListView list = findList(fragment.getView());
        // a header row, then the stored accounts, the last used first
        assertEquals(3, list.getCount());
        ClientAccountItemView first = row(list, 1);
        assertEquals("MARIA GOMEZ", ((ClientAccount) list.getItemAtPosition(1)).getClientName());

        // Tapping the front view passes that row's account to the listener, here the account
        // numbered 654321.
        first.getFrontView().performClick();
        assertEquals(1, chosen.size());
        assertEquals("654321", chosen.get(0).getAccountNumber());

        // Position 2 holds JUAN PEREZ, because the more recent MARIA GOMEZ sits at position 1.
        swipe(list, 2);
        assertEquals(1, repository.listAllLogonAccounts().size());
        assertEquals("JUAN PEREZ", removed.get(0).getClientName());

        // the undo button on the opened row puts the account back on the device
        row(list, 2).getUndoButton().performClick();
        // Runs the undo work posted to the main looper before the repository is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, repository.listAllLogonAccounts().size());
    }

    @Test
    public void removalStaysWhenNotUndone() throws Exception {
        ListView list = findList(fragment.getView());
        // Removes MARIA GOMEZ, the first account row.
        swipe(list, 1);
        assertEquals(1, repository.listAllLogonAccounts().size());
        undoTimeRunsOut(list);
        // Two rows remain: the header and JUAN PEREZ.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("JUAN PEREZ", ((ClientAccount) list.getItemAtPosition(1)).getClientName());
        assertNull(repository.search(account("MARIA GOMEZ", "654321")));
    }

    /** The app sent to the background and brought back while a removal waits: the row still leaves. */
    @Test
    public void removalEndsAfterTheAppComesBack() throws Exception {
        ListView list = findList(fragment.getView());
        swipe(list, 1);
        // Takes the activity through a full background-and-return cycle, saving its state, while
        // the removal is still waiting.
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        undoTimeRunsOut(list);
        assertEquals(2, list.getAdapter().getCount());
    }

    /** The undo time (5 s) runs out: the row leaves the list for good. */
    private static void undoTimeRunsOut(ListView list) throws InterruptedException {
        // Each turn advances both real time and the main looper's clock by 100 ms, for at most 70
        // turns or 7 s, which is past the 5 s undo time. The loop stops early once the list is
        // down to two rows.
        for (int i = 0; i < 70 && list.getAdapter().getCount() > 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** A stored account is found in a hash set by its identifier, whatever form its number takes. */
    @Test
    public void aStoredAccountIsFoundInASetByItsIdentifier() throws Exception {
        ClientAccount stored = repository.listAllLogonAccounts().get(0);
        // Same identifier, branch and holder, but the number gains leading zeros, for example
        // "123456" becomes "00123456". The set lookup can succeed only if equals and hashCode
        // ignore that difference.
        ClientAccount same = ClientAccount.recostituteLogon(stored.getIdentifier(), "00" + stored.getAccountNumber(),
                stored.getClientBranch(), stored.getHolder(), null);
        assertTrue(new HashSet<ClientAccount>(Collections.singletonList(stored)).contains(same));
    }

    private static BBBadgedCircleImageView picture(View v) {
        if (v instanceof BBBadgedCircleImageView) {
            return (BBBadgedCircleImageView) v;
        }
        // The ViewGroup check sits in the loop condition, so a view that is not a group skips the
        // loop and returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            BBBadgedCircleImageView p = picture(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void theUnreadBadgeGoesOnceTheNotificationsAreRead() {
        ListView list = findList(fragment.getView());
        // Read by the stub counter when updateBadgeImage asks for the account's unread count.
        unread = 2;
        fragment.updateBadgeImage();
        shadowOf(Looper.getMainLooper()).idle();
        // the account's picture and its badge
        assertEquals(2, ((ViewGroup) picture(row(list, 1)).getParent()).getChildCount());

        unread = 0;
        fragment.updateBadgeImage();
        shadowOf(Looper.getMainLooper()).idle();
        // With no unread notifications the badge is removed, leaving the picture alone in its
        // parent.
        assertEquals(1, ((ViewGroup) picture(row(list, 1)).getParent()).getChildCount());
    }

    /** A picture sized by its parent, not in pixels, gets its badge once it is laid out. */
    @Test
    public void aPictureSizedByItsParentGetsItsBadge() {
        LinearLayout parent = new LinearLayout(activity);
        BBBadgedCircleImageView picture = new BBBadgedCircleImageView(activity);
        parent.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The badge is requested before any measure pass, while the picture still has no size.
        picture.updateBadge(3);
        // Gives the parent exactly 90 pixels in each direction, so the MATCH_PARENT picture is
        // also 90 by 90 once laid out.
        int exactly90 = View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY);
        parent.measure(exactly90, exactly90);
        parent.layout(0, 0, 90, 90);
        // the picture and its badge
        assertEquals(2, ((ViewGroup) picture.getParent()).getChildCount());
    }
}
