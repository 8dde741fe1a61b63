package com.cynorix.main.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/**
 * Base of the module's screens: inflates the binding of [B] in onCreateView and navigates
 * within CynoRixActivity's graph.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B

    abstract fun getViewBinding(): B

    /**
     * Where a 401 leads from this screen (GlobalNavigator asks the screen on show); none by
     * default.
     */
    open fun getNavDirectionsToUnAuthorizedScreen(): NavDirections? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding()
        return binding.root
    }

    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
