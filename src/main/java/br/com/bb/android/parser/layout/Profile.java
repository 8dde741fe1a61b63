/*
 * Describes one profile read from JSON: an id string, a device type string and a list of Area
 * entries. Jackson fills the fields through the annotated setters. getType tags the object as
 * PROFILE.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

/**
 * Layout {@link Profile}.
 */
public class Profile implements UIStyle {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("deviceType")
    private String mDeviceType;

    /**
     * The setter stores the list it is given, and the getter returns that same list. A caller who
     * modifies the returned list changes this profile. The field is null when the JSON has no
     * areas key.
     */
    @JsonProperty("areas")
    private List<Area> mAreas;

    public String getId() {
        return mId;
    }

    @JsonSetter("id")
    public void setId(String id) {
        this.mId = id;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    @JsonSetter("deviceType")
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public List<Area> getAreas() {
        return mAreas;
    }

    @JsonSetter("areas")
    public void setAreas(List<Area> areas) {
        this.mAreas = areas;
    }

    @Override
    public UIStyleTypes getType() {
        return UIStyleTypes.PROFILE;
    }
}
