/*
 * Sets up the module and opens its first screen. onCreate loads the design JSON first, because the
 * base URL and crash reporting are built from it. It then initialises networking, the database and
 * analytics, and registers with GlobalNavigator before inflating the layout. On a fresh start the
 * graph's first screen comes from the process type, and the intent extras become the graph's
 * arguments. Fragments read the loaded JSON through jsonModo().
 */
package com.cynorix.main.presentation

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.manager.SentryManager
import com.cynorix.main.data.manager.UrlManager
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.provider.JsonModoProvider
import com.cynorix.main.data.provider.RetrofitProvider
import com.cynorix.main.data.provider.RoomProvider
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams.ProcessTypes
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.helper.GlobalNavigationHandler
import com.cynorix.main.presentation.helper.GlobalNavigator

/**
 * Hosts the module's fragments. Its start sets up what they rely on (network, database, crash
 * reporting, analytics, the unauthorized-screen handler) and opens the graph at the screen of
 * the process type it was started for.
 */
class CynoRixActivity : AppCompatActivity(), GlobalNavigationHandler {

    private var jsonModo: JSONModo? = null

    /**
     * Throws if called before onCreate has loaded the JSON.
     */
    fun jsonModo(): JSONModo = jsonModo!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jsonModo = JsonModoProvider(this).provide()
        RetrofitProvider(this).initialize(UrlManager.getBaseUrl(CynoRix.SETTINGS, jsonModo))
        RoomProvider().initialize(this)
        jsonModo?.let { SentryManager.init(applicationContext, it) }
        AmplitudeManager.setUp(this)
        GlobalNavigator.registerHandler(this)
        setContentView(R.layout.activity_cynorix)
        val navHost = supportFragmentManager.findFragmentById(R.id.cynorix_nav_host) as NavHostFragment
        // Only on a fresh start: after recreation the NavHostFragment restores its own graph and
        // back stack, and setting the graph again would reset them.
        if (savedInstanceState == null) {
            val graph = navHost.navController.navInflater.inflate(R.navigation.cynorix_nav_graph)
            // The extra must hold an enum constant's name, such as "REFUND"; without the extra the
            // session's process type is used.
            val processType = intent.getStringExtra(CynoRix.EXTRA_PROCESS_TYPE)
                ?.let { ProcessTypes.valueOf(it) } ?: CynoRix.session.processType
            // Used as an argument, the when must cover every ProcessTypes value, so each new value
            // needs its start screen here.
            graph.setStartDestination(
                when (processType) {
                    ProcessTypes.PAYMENT -> R.id.fragment_qr_scanner
                    ProcessTypes.REFUND -> R.id.fragment_refund_detail
                    ProcessTypes.DEEP_LINK -> R.id.fragment_ecommerce_start
                    ProcessTypes.ACTIVITY_FEED -> R.id.fragment_activity_feed
                }
            )
            // The extras become the start screen's arguments.
            navHost.navController.setGraph(graph, intent.extras)
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        GlobalNavigator.unregisterHandler()
        super.onDestroy()
    }

    /**
     * Opens the unauthorized screen of the fragment on show.
     */
    override fun navigateToUnAuthorizedScreen() {
        // runOnUiThread lets callers on any thread use this, since navigation must run on the main
        // thread.
        runOnUiThread {
            val navHost = supportFragmentManager.findFragmentById(R.id.cynorix_nav_host) as? NavHostFragment
            val current = navHost?.childFragmentManager?.primaryNavigationFragment as? BaseFragment<*>
            // Nothing happens when the shown fragment is not a BaseFragment or returns no
            // directions.
            current?.getNavDirectionsToUnAuthorizedScreen()?.let { navHost.navController.navigate(it) }
        }
    }

    fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from.
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
