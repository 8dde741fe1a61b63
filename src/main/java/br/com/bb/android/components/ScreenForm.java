/*
 * Collects the pieces of a rendered screen: the parsed Components of input views and of group
 * views in two separate lists, every registered view in one ordered list, and a map from each view
 * to its container. It also holds the required form validator, the session parameters, a paste
 * handler for edit texts, the target area width, a back button and a reload flag. Its getters
 * create the lists and the map lazily, so none of them is null when read through those getters.
 */
package br.com.bb.android.components;

import br.com.bb.android.components.handler.BBMultiplePasteEditTextHandler;
import br.com.bb.android.parser.Component;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenForm implements ScreenTree {

    private static final long serialVersionUID = 12113234341L;
    private List<Component> mInputComponents;
    private List<Component> mGroupViewComponents;
    private Map<BBViewComponent, BBViewComponent> mScreenContainers;
    /**
     * Holds the map exactly as the constructor received it; no copy is made.
     */
    private Map<String, String> mSessionParameters;

    private List<BBViewComponent> mBBViewComponents;
    private ScreenFormValidator mScreenFormValidator;
    private BBMultiplePasteEditTextHandler bbPasteEditTextHandler;
    /**
     * Stays 0 until setTargetAreaWidth is called.
     */
    private int mTargetAreaWidth = 0;
    private BBButton buttonBack = null;
    private boolean reloadBack = false;


    public ScreenForm(ScreenFormValidator screenFormValidator,
                      Map<String, String> sessionParameters) {
        // A validator is mandatory; a null session map is stored as given.
        if (screenFormValidator == null) {
            throw new NullPointerException("screenFormValidator = null");
        }

        mScreenFormValidator = screenFormValidator;
        mSessionParameters = sessionParameters;
        // Each form gets its own paste handler instance.
        bbPasteEditTextHandler = new BBMultiplePasteEditTextHandler();
    }

    @Override
    public ScreenTree addInputComponent(BBViewComponent bbViewComponent, BBViewComponent container) {
        // Adding a view again appends it to both lists a second time, while its container entry is
        // replaced by the latest one.
        getInputScreenComponents().add(bbViewComponent.getComponent());
        getContainers().put(bbViewComponent, container);
        getBBViewComponents().add(bbViewComponent);
        return this;
    }

    @Override
    public ScreenTree addGroupViewComponent(BBViewComponent bbViewComponent, BBViewComponent container) {
        getGroupViewScreenComponents().add(bbViewComponent.getComponent());
        getContainers().put(bbViewComponent, container);
        getBBViewComponents().add(bbViewComponent);
        return this;
    }

    @Override
    public List<BBViewComponent> getBBViewComponents() {
        if (mBBViewComponents == null) {
            mBBViewComponents = new ArrayList<>();
        }
        return mBBViewComponents;
    }

    @Override
    public BBViewComponent getContainer(BBViewComponent stcLabel) {
        // Returns null for a view that was never added.
        return getContainers().get(stcLabel);
    }

    @Override
    public String toString() {
        // Always returns an empty string.
        StringBuilder sb = new StringBuilder("");
        return sb.toString();
    }

    @Override
    public ScreenFormValidator getScreenFormValidator() {
        return mScreenFormValidator;
    }

    private Map<BBViewComponent, BBViewComponent> getContainers() {
        if (mScreenContainers == null) {
            mScreenContainers = new HashMap<>();
        }
        return mScreenContainers;
    }

    @Override
    public BBViewComponent getBBViewComponent(String name) {
        // Scans in insertion order, skips unnamed views and returns the first name match, or null
        // if there is none.
        for (BBViewComponent bbViewComponent : getBBViewComponents()) {
            if (bbViewComponent.hasName() && bbViewComponent.getComponent().getName().equals(name)) {
                return bbViewComponent;
            }
        }
        return null;
    }

    @Override
    public Map<String, String> getSessionParameters() {
        return mSessionParameters;
    }

    @Override
    public List<Component> getInputScreenComponents() {
        if (mInputComponents == null) {
            mInputComponents = new ArrayList<>();
        }
        return mInputComponents;
    }

    @Override
    public List<Component> getGroupViewScreenComponents() {
        if (mGroupViewComponents == null) {
            mGroupViewComponents = new ArrayList<>();
        }
        return mGroupViewComponents;
    }

    public BBMultiplePasteEditTextHandler getBbPasteEditTextHandler() {
        return bbPasteEditTextHandler;
    }

    /**
     * Because these hooks are empty, serialization stores no field data, so a deserialized form
     * has a null validator and paste handler, zero width and false flags, and its lists are
     * rebuilt empty on first access.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
    }

    @Override
    public int getTargetAreaWidth() {
        return mTargetAreaWidth;
    }

    @Override
    public void setTargetAreaWidth(int targetAreaWidth) {
        mTargetAreaWidth = targetAreaWidth;
    }

    @Override
    public void setButtonBack(BBButton button) {
        this.buttonBack = button;
    }

    @Override
    public BBButton getButtonBack() {
        return this.buttonBack;
    }

    @Override
    public boolean isReloadBack() {
        return reloadBack;
    }

    @Override
    public void setReloadBack(boolean reloadBack) {
        this.reloadBack = reloadBack;
    }
}
