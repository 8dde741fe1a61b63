/*
 * Session is one section of a Screen, bound by Jackson: its cells, header, layout flags, style,
 * collapsing, filter field, action icons and margin size. It also keeps a back-reference to its
 * parent Screen, which Screen sets after deserialization; Session then passes that reference on to
 * every cell. equals and hashCode look only at cells and header.
 */
package br.com.bb.android.parser;

import br.com.bb.android.parser.deserializer.StyleDeserializer;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.List;

public class Session implements Serializable {
    private static final long serialVersionUID = 8054166109238613150L;

    @JsonProperty("celulas")
    private List<Cell> mCells;
    @JsonProperty("cabecalho")
    private String mHeader;
    @JsonProperty("segmentado")
    private boolean mSegmented;
    /**
     * Defaults to CARD when the JSON has no "estilo" key; an explicit value goes through
     * StyleDeserializer in setStyle.
     */
    @JsonProperty("estilo")
    private Style mStyle = Style.CARD;
    @JsonProperty("colapsavel")
    private Collapsible mCollapsible;
    @JsonProperty("campoDeFiltro")
    private Search mSearch;
    @JsonProperty("iconesDeAcao")
    private List<Component> mActionIcons;

    @JsonProperty("tamanhoMargem")
    private String mMarginSize;

    /**
     * Has no JSON binding; it is filled only through setParentScreen once the owning Screen
     * receives its sessions.
     */
    private Screen mParentScreen;

    public List<Cell> getCells() {
        return mCells;
    }

    @JsonSetter("celulas")
    public void setCells(List<Cell> cells) {
        // Does not pass the parent down, so cells set after setParentScreen keep whatever parent
        // they already had.
        mCells = cells;
    }

    @JsonSetter("cabecalho")
    public void setHeader(String header) {
        mHeader = header;
    }

    public String getHeader() {
        return mHeader;
    }

    @JsonSetter("segmentado")
    public void setSegmented(boolean segmented) {
        mSegmented = segmented;
    }

    public boolean isSegmented() {
        return mSegmented;
    }

    public Style getStyle() {
        return mStyle;
    }

    @JsonSetter("estilo")
    @JsonDeserialize(using = StyleDeserializer.class)
    public void setStyle(Style style) {
        mStyle = style;
    }

    public Collapsible getCollapsible() {
        return mCollapsible;
    }

    @JsonSetter("colapsavel")
    public void setCollapsible(Collapsible collapsible) {
        mCollapsible = collapsible;
    }

    public Search getSearch() {
        return mSearch;
    }

    @JsonSetter("campoDeFiltro")
    public void setSearch(Search search) {
        mSearch = search;
    }

    public List<Component> getActionIcons() {
        return mActionIcons;
    }

    @JsonSetter("iconesDeAcao")
    public void setActionIcons(List<Component> actionIcons) {
        mActionIcons = actionIcons;
    }

    public Screen getParentScreen() {
        return mParentScreen;
    }

    /**
     * Package-private, so only classes in this package, such as Screen, can link a session to its
     * screen; the cells are updated right away.
     */
    void setParentScreen(Screen parentScreen) {
        mParentScreen = parentScreen;
        defineParentScreenReferenceToChildCells();
    }

    public String getMarginSize() {
        return mMarginSize;
    }

    public void setMarginSize(String marginSize) {
        mMarginSize = marginSize;
    }


    /**
     * A null or empty cell list is skipped; each cell gets the same Screen reference this session
     * holds.
     */
    private void defineParentScreenReferenceToChildCells() {
        if (mCells != null && !mCells.isEmpty()) {
            for(Cell cell : mCells) cell.setParentScreen(mParentScreen);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mCells == null) ? 0 : mCells.hashCode());
        result = prime * result + ((mHeader == null) ? 0 : mHeader.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Session other = (Session) obj;
        if (mCells == null) {
            if (other.mCells != null) {
                return false;
            }
        } else if (!mCells.equals(other.mCells)) {
            return false;
        }
        if (mHeader == null) {
            if (other.mHeader != null) {
                return false;
            }
        } else if (!mHeader.equals(other.mHeader)) {
            return false;
        }
        return true;
    }
}
