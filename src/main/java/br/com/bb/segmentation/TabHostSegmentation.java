/*
 * Picks the tab layout and the tab background drawable for the client's account segment. Two
 * static tables are filled once when the class loads, and the constructor fixes the client once.
 * paintTab and paintBackground then switch on that client's segment to choose a table key.
 */
package br.com.bb.segmentation;

import br.com.bb.android.accountmanager.R;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.Map;

public class TabHostSegmentation {

  private SegmentedClientAccount client;

  /**
   * Every key that the paint methods look up is inserted in the static block, so get never returns
   * null and unboxing to int cannot fail.
   */
  private static final Map<String, Integer> TAB_SEGMENTATION = new HashMap<String, Integer>();

  private static final Map<String, Integer> TAB_BACKGROUND = new HashMap<String, Integer>();

  static {

    TAB_SEGMENTATION.put("estilo", R.layout.tab_my_page_style_estilo);

    TAB_SEGMENTATION.put("private", R.layout.tab_my_page_style_private);

    TAB_SEGMENTATION.put("pessoa_fisica", R.layout.tab_my_page_style_fisica);

    TAB_BACKGROUND.put("estilo", R.drawable.background_tab_estilo);

    TAB_BACKGROUND.put("private", R.drawable.background_tab_private);

    TAB_BACKGROUND.put("pessoa_fisica", R.drawable.background_tab_fisica);
  }

  public TabHostSegmentation() {

    if (ApplicationSession.isValid()) {

      // The session's logged account must be a SegmentedClientAccount, or this cast throws
      // ClassCastException.
      client = (SegmentedClientAccount)ApplicationSession.getInstance().getLoggedClientAccount();

    } else {

      client = new SegmentedClientAccount();

      // The string passes through EAccountSegment.retrieveAccountSegmentFrom, which returns ESTILO
      // for any input, so this fallback client takes the estilo entries.
      client.setEAccountSegment("PESSOA_FISICA");
    }

  }

  public int paintTab() {

    int tab = 0;

    switch (client.getEAccountSegment()) {
      case PESSOA_FISICA:
        tab = TAB_SEGMENTATION.get("pessoa_fisica");
        break;
      case ESTILO:
        tab = TAB_SEGMENTATION.get("estilo");
        break;
      case PRIVATE:
        tab = TAB_SEGMENTATION.get("private");
        break;
      // EXCLUSIVO has no entry of its own and shares the pessoa_fisica layout with the default
      // branch.
      case EXCLUSIVO:
      default:
        tab = TAB_SEGMENTATION.get("pessoa_fisica");
        break;
    }

    return tab;

  }

  public int paintBackground() {

    int bg = 0;

    switch (client.getEAccountSegment()) {
      case PESSOA_FISICA:
        bg = TAB_BACKGROUND.get("pessoa_fisica");
        break;
      case ESTILO:
        bg = TAB_BACKGROUND.get("estilo");
        break;
      case PRIVATE:
        bg = TAB_BACKGROUND.get("private");
        break;
      case EXCLUSIVO:
      default:
        bg = TAB_BACKGROUND.get("pessoa_fisica");
        break;
    }

    return bg;

  }

}
