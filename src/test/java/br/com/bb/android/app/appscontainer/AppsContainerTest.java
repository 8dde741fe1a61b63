package br.com.bb.android.app.appscontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Apps container: the smartphone container lays its apps out in the pager, with the "more apps"
 * cell last, and a tap on an app runs its action (here the more-apps list).
 */
@RunWith(RobolectricTestRunner.class)
public class AppsContainerTest {

    @Test
    public void pagerShowsTheAppsAndMoreAppsOpensTheRest() {
        AppsContainerActivitySmartphone activity =
                Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertTrue(pager.getAdapter().getCount() >= 1);

        AppsContainerPage.RowColumn more = new AppsContainerPage.RowColumn();
        more.setAppIdentifier(AppIdentifier.MORE_APPS);
        activity.onAppClicked(more);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<?> items = next.getParcelableArrayListExtra("items");
        assertTrue(items != null && !items.isEmpty());
    }
}
