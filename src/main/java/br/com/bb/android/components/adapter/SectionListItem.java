/*
 * Pairs an option with its section name and section rank. Items sort by rank and then by option
 * text, and print as the option's text.
 */
package br.com.bb.android.components.adapter;

import br.com.bb.android.parser.Option;

public class SectionListItem implements Comparable<SectionListItem> {
    public Option option;
    public String section;
    private Integer sectionPosition;

    public SectionListItem(Option item, String section, int sectionPosition) {
        this.option = item;
        this.section = section;
        this.sectionPosition = sectionPosition;
    }

    @Override
    public String toString() {
        return option.getText().toString();
    }

    @Override
    public int compareTo(SectionListItem another) {
        // The rank comparison is reduced to 1 or -1; equal ranks fall back to comparing option
        // texts.
        int comp = sectionPosition.compareTo(another.sectionPosition);
        if(comp == 0)
            return option.getText().compareTo(another.option.getText());
        else
            return (comp > 0) ? 1 : -1;
    }
}
