/*
 * Enum that pairs each constant with an integer id and a string tag. The ID_TAB_* constants carry
 * ids in the 999990–999995 range. The POSITION_* constants carry a zero-based tab position and
 * reuse the tag of the matching ID_TAB_* constant.
 */
package br.com.bb.android.app.telas.tabs;

public enum MenuTabsUtil {

  ID_TAB_MENU(999990, "TAB_MENU"),
  ID_TAB_HOME(999991, "TAB_HOME"),
  ID_TAB_FAVORITOS(999992, "TAB_FAVORITOS"),
  ID_TAB_FACEBANK(999993, "TAB_FACEBANK"),
  ID_TAB_CONFIG(999994, "TAB_CONFIG"),
  ID_TAB_BACK_TO_HOME(999995, "BACK_HOME"),

  POSITION_HOME(0, MenuTabsUtil.ID_TAB_HOME.toTag()),
  POSITION_FAVORITES(1, MenuTabsUtil.ID_TAB_FAVORITOS.toTag()),
  POSITION_FACEBANK(2, MenuTabsUtil.ID_TAB_FACEBANK.toTag()),
  POSITION_CONFIG(3, MenuTabsUtil.ID_TAB_CONFIG.toTag());

  private int mId;
  private String mTag;

  MenuTabsUtil(final int pId, final String pTag) {
    this.mId = pId;
    this.mTag = pTag;
  }

  public int toId() {
    return this.mId;
  }

  public String toTag() {
    return this.mTag;
  }

  @Override
  public String toString() {
    // Formats as id:tag. For example, ID_TAB_HOME gives "999991:TAB_HOME" and POSITION_HOME gives
    // "0:TAB_HOME".
    return this.toId() + ":" + this.mTag;
  }

  }
