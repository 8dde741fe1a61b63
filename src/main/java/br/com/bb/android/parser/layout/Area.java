package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link Area}: a named region of a {@link Profile} (the renderer looks it up by name),
 * with its header, action bar and body styles. Missing keys stay null.
 */
public class Area implements UIStyle {

    @JsonProperty("name")
    private String mName;

    @JsonProperty("head")
    private Head mHead;

    @JsonProperty("actionBar")
    private ActionBar mActionBar;

    @JsonProperty("body")
    private Body mBody;

    public String getName() {
        return mName;
    }

    @JsonSetter("name")
    public void setName(String name) {
        this.mName = name;
    }

    public Head getHead() {
        return mHead;
    }

    @JsonSetter("head")
    public void setHead(Head head) {
        this.mHead = head;
    }

    public ActionBar getActionBar() {
        return mActionBar;
    }

    @JsonSetter("actionBar")
    public void setActionBar(ActionBar actionBar) {
        this.mActionBar = actionBar;
    }

    public Body getBody() {
        return mBody;
    }

    @JsonSetter("body")
    public void setBody(Body body) {
        this.mBody = body;
    }

    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.AREA;
    }
}
