package br.com.bb.android.app.bbcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Encrypted-QR "know how": the activity hosts BBCodeKnowHowFragment, whose pager shows the first
 * and then the second step of the tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class BBCodeKnowHowActivityTest {

    @Test
    public void pagerShowsBothTutorialSteps() {
        ActivityController<BBCodeKnowHowActivity> controller = Robolectric.buildActivity(BBCodeKnowHowActivity.class).setup();
        BBCodeKnowHowActivity activity = controller.get();

        ViewPager pager = activity.findViewById(R.id.bbcode_pager_tutorial);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(R.drawable.ic_bb_code_primeiro_passo, shownStep(pager));

        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_bb_code_segundo_passo, shownStep(pager));
    }

    /** Turned (recreated): the tutorial shows once, not a second copy over the restored one. */
    @Test
    public void turningTheScreenKeepsOneTutorial() {
        ActivityController<BBCodeKnowHowActivity> controller = Robolectric.buildActivity(BBCodeKnowHowActivity.class).setup();
        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertEquals(1, ((android.view.ViewGroup) controller.get().findViewById(R.id.bbcode_know_how_fragment_container)).getChildCount());
    }

    private static int shownStep(ViewPager pager) {
        BBCodeTutorialImagesFragment page = (BBCodeTutorialImagesFragment)
                ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        ImageView image = page.getView().findViewById(R.id.bbcode_tutorial_image);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
