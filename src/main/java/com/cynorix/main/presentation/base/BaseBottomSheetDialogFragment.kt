package com.cynorix.main.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.presentation.CynoRixActivity

/**
 * Base bottom sheet that sets the view's binding in [onCreateView].
 *
 * @param F Binding responsible for each value needed from the view.
 */
abstract class BaseBottomSheetDialogFragment<F : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Binding of [F] instance.
     */
    lateinit var binding: F

    /**
     * Abstract getter to [viewBinding] property from binding.
     */
    abstract val viewBinding: F

    /**
     * Only valid while attached to a CynoRixActivity. The cast fails for any other host or when
     * detached.
     */
    fun jsonModo(): JSONModo = (activity as CynoRixActivity).jsonModo()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is assigned before the view is returned, so it is ready from onViewCreated
        // onward.
        binding = viewBinding
        return binding.root
    }
}
