/*
 * Drives BBCodeKnowHowActivity and BBCodeActivity under Robolectric, and judges which tutorial
 * step is on screen by the drawable resource that the pager's current page was loaded from
 * (shownStep). The first test covers a plain start, the second a recreate that restores fragments
 * from saved state, and the third a trip through the camera's result into the configuration
 * screen. After each change the main looper is idled, so pending fragment transactions and layout
 * have run before anything is asserted.
 */
package br.com.bb.android.app.bbcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;
import br.com.bb.android.bbcode.ShadowSaxXml;
import br.com.bb.android.bbcode.controller.BBCodeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Encrypted-QR "know how": the activity hosts BBCodeKnowHowFragment, whose pager shows the first
 * and then the second step of the tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class BBCodeKnowHowActivityTest {

    @Test
    public void pagerShowsBothTutorialSteps() {
        // setup() runs create, start and resume, so the fragment and its pager are attached before
        // they are looked up.
        ActivityController<BBCodeKnowHowActivity> controller = Robolectric.buildActivity(BBCodeKnowHowActivity.class).setup();
        BBCodeKnowHowActivity activity = controller.get();

        ViewPager pager = activity.findViewById(R.id.bbcode_pager_tutorial);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(R.drawable.ic_bb_code_primeiro_passo, shownStep(pager));

        // Passing false skips the scroll animation so the page changes at once; the idle lets the
        // adapter attach the second page's view before shownStep reads it.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_bb_code_segundo_passo, shownStep(pager));
    }

    /** Turned (recreated): the tutorial shows once, not a second copy over the restored one. */
    @Test
    public void turningTheScreenKeepsOneTutorial() {
        ActivityController<BBCodeKnowHowActivity> controller = Robolectric.buildActivity(BBCodeKnowHowActivity.class).setup();
        // recreate() saves state, destroys the activity and builds a new one, and the fragment
        // manager restores the saved fragment; if onCreate also added a fresh one, the container
        // would hold two children.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        // The container's child count is the number of fragment views attached to it, so 1 means a
        // single tutorial.
        assertEquals(1, ((android.view.ViewGroup) controller.get().findViewById(R.id.bbcode_know_how_fragment_container)).getChildCount());
    }

    /** The configuration screen, chosen in the camera, opens the same tutorial from its know-how button. */
    @Test
    @Config(shadows = ShadowSaxXml.class)
    public void configurationScreenOpensTheTutorial() {
        Context app = RuntimeEnvironment.getApplication();
        BBCodeService service = new BBCodeService();
        // Stored keys are cleared and one is saved for each flag value, so the screen starts from
        // a known key state whatever an earlier test left.
        service.limparChaves(app);
        service.salvarChave(true, app, "00112233445566778899AABBCCDDEEFF00112233445566778899AABBCCDDEEFF0123456789");
        service.salvarChave(false, app, "F0E1D2C3B4A5968778695A4B3C2D1E0F1032547698BADCFE0123456789ABCDEF0011223344");
        BBCodeActivity screen = Robolectric.buildActivity(BBCodeActivity.class).setup().get();
        // BBCodeActivity starts the camera for a result on its own; receiveResult answers that
        // same request, as the camera would when configurations are chosen.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("option", "configurations_selected"));
        ShadowLooper.idleMainLooper();

        // The idle after the click runs the transaction that shows the tutorial, before its pager
        // is looked up.
        screen.findViewById(R.id.button_know_how).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = screen.findViewById(R.id.bbcode_pager_tutorial);
        assertEquals(R.drawable.ic_bb_code_primeiro_passo, shownStep(pager));
    }

    private static int shownStep(ViewPager pager) {
        // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already made for
        // that position, so this reads the page on screen rather than a new one.
        BBCodeTutorialImagesFragment page = (BBCodeTutorialImagesFragment)
                ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        ImageView image = page.getView().findViewById(R.id.bbcode_tutorial_image);
        // getCreatedFromResId gives the resource id the drawable was loaded from, which is
        // compared with the step drawables.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
