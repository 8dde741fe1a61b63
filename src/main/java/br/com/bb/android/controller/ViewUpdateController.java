package br.com.bb.android.controller;

import android.content.Context;
import android.view.View;

import br.com.bb.android.parser.Container;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.layout.ProfileType;
import br.com.bb.android.renderer.BaseRenderer;
import br.com.bb.android.renderer.RendererException;

/**
 * Finds screens in a container and builds their views.
 */
public class ViewUpdateController {

    /**
     * Holds no state, and each build below uses a fresh BaseRenderer.
     */
    public ViewUpdateController() {


    }

    /**
     * Looks in the container for the screen whose name is screenId
     *
     * @param screenId
     * @return the matching screen, or null if there is none
     */
    public Screen findScreen(String screenId, Container container) {
        Screen screen = null;

        // A null container, a null list and an empty list all give null instead of throwing.
        if (container == null || container.getScreens() == null || container.getScreens().isEmpty()) {
            return null;
        }

        // Procura pela tela com nome igual a string passada
        for (Screen listScreen : container.getScreens()) {
            // Screens without a name are skipped, and a null screenId never matches. When names
            // repeat, the first match wins.
            if (listScreen.getName() != null
                    && listScreen.getName().equals(screenId)) {
                screen = listScreen;
                break;
            }
        }

        return screen;
    }

    /**
     * Returns the initial screen in the container
     *
     * @return the first screen, or null if there is none
     */
    public static Screen findRootScreen(Container container) {
        Screen screen = null;

        if (container == null || container.getScreens() == null || container.getScreens().isEmpty()) {
            return null;
        }

        // The first screen in the list is taken as the root.
        screen = container.getScreens().get(0);

        return screen;
    }


    /**
     * Builds the view of the container's root screen
     *
     * @param container
     */
    public View beginViewUpdate(Container container, Context context,
                                ProfileType profileType) throws RendererException {

        // This is null when the container has no screens, and it is passed to the renderer as is.
        Screen screen = findRootScreen(container);

        return new BaseRenderer().buildNewView(context, screen, profileType);
    }

    /**
     * Builds the view of the given screen
     *
     * @param screen
     */
    public View beginViewUpdate(Screen screen, Context context, ProfileType profileType) throws RendererException {

        return new BaseRenderer().buildNewView(context, screen, profileType);
    }

    /**
     * Builds the view of the given screen
     *
     * @param screen
     * @throws RendererException
     */
    public View beginViewUpdate(Screen screen, Context context, Integer groupIdentifier, ProfileType profileType) throws RendererException {

        // Same as the three-argument overload, plus a group identifier forwarded to the renderer.
        return new BaseRenderer().buildNewView(context, screen, groupIdentifier, profileType);

    }

}
