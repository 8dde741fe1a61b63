/*
 * Menu element for one titled section and its option entries; MenuViewModel fills both through
 * setters after using the no-argument constructor.
 */
package br.com.bb.android.app.nativo.redesign.menu.ui.custom.model;

import java.util.List;

public class SectionItemMenu extends MenuElement {

    /**
     * Holds the list it is given, not a copy; null until set, and empty when every source option
     * had empty text.
     */
    private List<OptionSectionItemMenu> optionSectionItemMenuList;
    private String title;

    public List<OptionSectionItemMenu> getOptionSectionItemMenuList() {
        return this.optionSectionItemMenuList;
    }

    public void setOptionSectionItemMenuList(List<OptionSectionItemMenu> optionSectionItemMenuList) {
        this.optionSectionItemMenuList = optionSectionItemMenuList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SectionItemMenu{" +
                "title='" + title + '\'' +
                ", optionSectionItemMenuList=" + optionSectionItemMenuList +
                '}';
    }
}
