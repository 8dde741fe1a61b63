/*
 * Keeps application-wide layout settings in a single instance: the renderer area name, the parsed
 * BBLayout and the ScreenConfig. These are written once through the nested LayoutConfigPrototyper,
 * whose build copies them in. Per fragment class name, it also keeps a LayoutAdapter and a profile
 * id, which the paint methods use to draw the action bar, facebank and menu. Profile lookups match
 * both the profile id and the device type, smartphone or tablet, as decided by
 * AndroidUtil.isSmartphone. getArea, getProfile and getProfilePosition dereference mBBLayout, so
 * build must first run with a layout.
 */
package br.com.bb.android.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

import br.com.bb.android.components.BBEditText;
import br.com.bb.android.parser.layout.Area;
import br.com.bb.android.parser.layout.BBLayout;
import br.com.bb.android.parser.layout.Profile;
import br.com.bb.android.utils.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

public class LayoutConfig {
    private static final LayoutConfig SINGLETON = new LayoutConfig();
    /**
     * Static and shared with the builder. Once it is true, further build calls leave the singleton
     * unchanged.
     */
    private static boolean mBuilt = false;
    private String mRendererAreaName;
    private BBLayout mBBLayout;
    private ScreenConfig mScreenConfig;
    private Drawable backgroundDrawable;

    private LayoutConfig() {}

    /**
     * Both maps are keyed by fragment class name; registering the same name again replaces the
     * earlier adapter and profile.
     */
    private Map<String, LayoutAdapter> mAdapters = new HashMap<String, LayoutAdapter>();
    private Map<String, String> mProfiles = new HashMap<String, String>();

    public final void paintWithLayoutAdapterOnProfile(LayoutAdapter layoutAdapter,
                                                      String profileId, String fragmentClassName) {
        mAdapters.put(fragmentClassName, layoutAdapter);
        mProfiles.put(fragmentClassName, profileId);
    }

    /**
     * The id must already be registered through paintWithLayoutAdapterOnProfile. Otherwise get
     * returns null and the call throws NullPointerException.
     */
    public final void paintOnCreateForAdapterId(String id) {
        mAdapters.get(id).paintActionBar(mProfiles.get(id));
    }

    /**
     * Same precondition as paintOnCreateForAdapterId. The facebank is painted before the menu,
     * each with the profile registered for this id.
     */
    public final void paintOnResumeForAdapterId(String id) {
        mAdapters.get(id).paintFacebank(mProfiles.get(id));
        mAdapters.get(id).paintMenu(mProfiles.get(id));
    }

    /**
     * Takes the background of a newly created BBEditText on the first call and caches it. Later
     * calls return that same Drawable, whatever context is passed.
     */
    public Drawable getBackgroundDrawable(Context context) {
        if (backgroundDrawable == null) {
            backgroundDrawable = new BBEditText(context).getBackground();
        }

        return backgroundDrawable;
    }

    public static LayoutConfig getInstance() {
        return SINGLETON;
    }

    public String getRendererAreaName() {
        return mRendererAreaName;
    }

    public BBLayout getBBLayout() {
        return mBBLayout;
    }

    public ScreenConfig getScreenConfig() {
        return mScreenConfig;
    }

    /**
     * Searches the profile at getProfilePosition's index for the first area with this name, and
     * returns null when none matches. If no profile matches, the index is -1 and List.get throws.
     */
    public Area getArea(String aProfile, String aName, Context ctx) {
        Area area = null;
        for (Area ar : mBBLayout.getProfiles().get(getProfilePosition(aProfile, ctx)).getAreas()) {
            if (ar.getName().equals(aName)) {
                area = ar;
                break;
            }
        }

        return area;
    }

    public Profile getProfile(String aProfile, Context ctx) {
        Profile profile = null;
        for (Profile p : mBBLayout.getProfiles()) {
            // && binds tighter than ||, so this reads as (smartphone device, profile typed
            // "smartphone", same id) or (other device, profile typed "tablet", same id).
            if (AndroidUtil.isSmartphone(ctx)
                    && p.getDeviceType().equals("smartphone")
                    && p.getId().equals(aProfile) || !AndroidUtil.isSmartphone(ctx)
                    && p.getDeviceType().equals("tablet") && p.getId().equals(aProfile)) {
                profile = p;
                break;
            }
        }

        return profile;
    }

    /**
     * Returns the index of the first profile that matches the id and device type, or -1. The
     * counter stops at a match; with no match it runs up to the size, so three profiles with none
     * matching give 3, which is then mapped to -1.
     */
    public int getProfilePosition(String aProfile, Context ctx) {
        int profile = 0;
        for (Profile p : mBBLayout.getProfiles()) {
            if (AndroidUtil.isSmartphone(ctx)
                    && p.getDeviceType().equals("smartphone")
                    && p.getId().equals(aProfile) || !AndroidUtil.isSmartphone(ctx)
                    && p.getDeviceType().equals("tablet") && p.getId().equals(aProfile))
                break;
            profile++;
        }
        if (profile == mBBLayout.getProfiles().size()) {
            profile = -1;
        }

        return profile;
    }

    private void setRendererAreaName(String rendererAreaName) {
        this.mRendererAreaName = rendererAreaName;
    }

    public void setBBLayout(BBLayout bbLayout) {
        this.mBBLayout = bbLayout;
    }

    public void setScreenConfig(ScreenConfig screenConfig) {
        this.mScreenConfig = screenConfig;
    }

    /**
     * Single shared builder whose fields persist between uses, so build copies whatever values
     * were set before it.
     */
    public static final LayoutConfigPrototyper BUILDER = new LayoutConfigPrototyper();

    public static final class LayoutConfigPrototyper {
        private String mRendererAreaName;
        private BBLayout mBBLayout;
        private ScreenConfig mScreenConfig;

        private LayoutConfigPrototyper() {}

        public LayoutConfigPrototyper withRendererAreaName(String rendererAreaName) {
            this.mRendererAreaName = rendererAreaName;
            return this;
        }

        public LayoutConfigPrototyper withBBLayout(BBLayout bbLayout) {
            this.mBBLayout = bbLayout;
            return this;
        }

        /**
         * Unlike the other with methods, this returns the ScreenConfig itself, created on the
         * first call. The caller fills it in, and build hands that same object to the singleton.
         */
        public ScreenConfig withScreenConfig() {
            if (mScreenConfig == null) {
                mScreenConfig = new ScreenConfig();
            }
            return mScreenConfig;
        }

        /**
         * Copies the builder fields into the singleton only on the first call. Later calls are
         * ignored, even with new values, because mBuilt is static and never reset.
         */
        public void build() {
            if (!mBuilt) {
                SINGLETON.setRendererAreaName(mRendererAreaName);
                SINGLETON.setBBLayout(mBBLayout);
                SINGLETON.setScreenConfig(mScreenConfig);

                mBuilt = true;
            }
        }
    }

    /**
     * Paints parts of the screen for a profile id. paintOnCreateForAdapterId calls paintActionBar,
     * and paintOnResumeForAdapterId calls paintFacebank and then paintMenu.
     */
    public interface LayoutAdapter {
        public void paintActionBar(String profile);

        public void paintFacebank(String profile);

        public void paintMenu(String profile);
    }
}
