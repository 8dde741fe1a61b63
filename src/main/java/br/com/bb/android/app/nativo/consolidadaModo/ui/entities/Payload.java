/*
 * Gson fills the list from the "activities" key and leaves it null when the key is missing;
 * setActivities replaces the whole list.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The movements of the activity feed.
 */
public class Payload {

    @SerializedName("activities")
    private List<Activity> mActivities;

    public List<Activity> getActivities() {
        return mActivities;
    }

    public void setActivities(List<Activity> activities) {
        mActivities = activities;
    }
}
