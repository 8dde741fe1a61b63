package com.cynorix.main.presentation.base

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.presentation.CynoRixActivity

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

    /** The design JSON that CynoRixActivity loaded at its start. */
    fun jsonModo(): JSONModo = (requireActivity() as CynoRixActivity).jsonModo()

    fun toast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun navigate(resId: Int) {
        findNavController().navigate(resId)
    }

    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
