/*
 * A process-wide singleton holding at most one handler; navigation requests go to it, or do
 * nothing when none is registered.
 */
package com.cynorix.main.presentation.helper

internal object GlobalNavigator {
    private var handler: GlobalNavigationHandler? = null

    /**
     * Replaces any handler registered before.
     */
    fun registerHandler(handler: GlobalNavigationHandler) {
        this.handler = handler
    }

    fun unregisterHandler() {
        handler = null
    }

    fun navigateToUnAuthorizedScreen() {
        handler?.navigateToUnAuthorizedScreen()
    }
}
