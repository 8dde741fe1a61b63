package tmplogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TmpLayoutsTest {
    @Test
    public void inflate() throws Exception {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater li = LayoutInflater.from(c);
        String[] names = {"ActivityInitialBinding@ar.com.evsania.android.databinding","FragmentWelcomeBinding@ar.com.evsania.android.databinding","FragmentTermsBinding@ar.com.evsania.android.databinding",
          "DetailsTycDialogFragmentBinding","ActivityLoginRedesignBinding","FragmentLoginRedesignBinding","ActivityErrorTokenBinding","BottomDialogActionsBinding","DialogAccountChoiceBinding","DialogDocumentChoiceBinding","FragmentAcousticInfoBinding","FragmentErrorTokenBinding","FragmentLoadingTokenBinding","FragmentMainMenuBinding","FragmentSectionMyAccountBinding","FragmentSectionMyActionsBinding","FragmentSectionMyBenefitsBinding","FragmentSectionMyCardsBinding","FragmentSectionMyServicesBinding","ItemAccountChoiceBinding","ItemActionBinding","ItemBenefitSectionBinding","ItemCardBinding","ItemDocumentChoiceBinding","ItemFooterMenuBinding","ItemHeaderMenuBinding","ItemOptionSectionMenuBinding","ItemSectionMenuBinding","FragmentHomeContentBinding","ActionBarMainBinding"};
        StringBuilder fails = new StringBuilder();
        for (String n : names) {
            String cls = n.contains("@") ? n.split("@")[1] + "." + n.split("@")[0] : "br.com.bb.android.app.databinding." + n;
            try {
                Class.forName(cls).getMethod("inflate", LayoutInflater.class).invoke(null, li);
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                fails.append(n).append(": ").append(r).append('\n');
            }
        }
        System.out.println("LAYOUT-FAILS:\n" + fails);
    }
}
