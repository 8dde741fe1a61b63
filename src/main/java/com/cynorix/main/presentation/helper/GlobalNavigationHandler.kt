/*
 * A callback that GlobalNavigator forwards requests for the unauthorized screen to.
 */
package com.cynorix.main.presentation.helper

internal interface GlobalNavigationHandler {
    fun navigateToUnAuthorizedScreen()
}
