/*
 * Builds a screen that styles a text view, a plain button, a back button, a header and two icon
 * buttons from the JSONModo configuration, then shows a toast saying whether the two icon buttons
 * are visible. onViewCreated calls one private styler per view in a fixed order. Each styler reads
 * its own section of jsonModo.components and wraps all its work in a try/catch that logs the
 * exception. A bad value therefore stops only that view's styling, and the stylers after it still
 * run.
 */
package com.cynorix.main.presentation.components

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.cynorix.main.R
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.provider.JsonModoProvider
import com.cynorix.main.databinding.FragmentTestComponentsBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.button.BackButtonView
import com.cynorix.main.presentation.components.button.IconButtonView

class TestComponentsFragment : BaseFragment<FragmentTestComponentsBinding>() {

    /**
     * Created on first use, which happens in onViewCreated while the fragment is attached, so
     * requireActivity does not throw there. The provider gets the application context rather than
     * the activity. If provide() returns null, the !! throws. A lazy whose initializer throws
     * stays uninitialized, so each later styler tries again, fails again and logs the error.
     */
    private val jsonModo: JSONModo by lazy {
        JsonModoProvider(requireActivity().applicationContext).provide()!!
    }

    companion object {
        @JvmStatic
        fun newInstance() = TestComponentsFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TextView
        textViewComponent(binding.textViewComponent)

        // Button
        buttonComponent(binding.buttonComponent)

        // BackButtonView
        backButtonViewComponent(binding.backButtonView)

        // HeaderView
        headerViewComponent(binding.headerView)

        // ShareButtonView
        shareButtonViewComponent(binding.shareIconButtonView)

        // DownloadButtonView
        downloadButtonViewComponent(binding.downloadIconButtonView)

        // Runs after all six stylers. Neither icon-button styler changes visibility, so the toast
        // reports the visibility the views already had.
        Toast.makeText(
            requireActivity(),
            "shareButton: ${binding.shareIconButtonView.isVisible}, downloadButton: ${binding.downloadIconButtonView.isVisible}",
            Toast.LENGTH_SHORT).show()
    }

    /**
     * Inflates the layout with the fragment's own layoutInflater and no parent.
     */
    override fun getViewBinding(): FragmentTestComponentsBinding =
        FragmentTestComponentsBinding.inflate(layoutInflater)

    private fun textViewComponent(textViewComponent: TextView) {
        try {
            textViewComponent.setProperties(
                jsonModo.components.merchantLabel.fontColor,
                jsonModo.components.merchantLabel.fontType,
                jsonModo.components.merchantLabel.fontSize,
                jsonModo
            )
        } catch (ex: Exception) {
            // ex.message may be null, in which case toString() logs the text "null".
            Log.e(TestComponentsFragment::class.simpleName, ex.message.toString())
        }
    }

    private fun buttonComponent(button: Button) {
        try {
            button.setProperties(
                jsonModo.components.primaryButton.fontColor,
                jsonModo.components.primaryButton.fontType,
                jsonModo.components.primaryButton.fontSize,
                jsonModo.components.primaryButton.backgroundColor,
                jsonModo.components.primaryButton.radius,
                false,
                jsonModo
            )
        } catch (ex: Exception) {
            Log.e(TestComponentsFragment::class.simpleName, ex.message.toString())
        }
    }

    private fun backButtonViewComponent(backButtonView: BackButtonView) {
        try {
            backButtonView.setIcon(R.drawable.ic_left_arrow)
            // setColorFilter parses this string with Color.parseColor, so a value it cannot parse
            // throws IllegalArgumentException, which the catch below logs. The icon set on the
            // line before stays, and the click listener is then not attached.
            backButtonView.setColorFilter(jsonModo.components.backButton.color)

            backButtonView.setOnClickListener { requireActivity().onBackPressed() }
        } catch (ex: Exception) {
            Log.e(TestComponentsFragment::class.simpleName, ex.message.toString())
        }
    }

    private fun shareButtonViewComponent(shareIconButtonView: IconButtonView) {
        try {
            // radius is converted to Float here, and IconButtonView multiplies it by 3, so a
            // radius of 4 gives 12-pixel corners. If any lookup or parse inside this call throws,
            // the click listener below is never set.
            shareIconButtonView.setProperties(
                icon = R.drawable.ic_download,
                leftButtonColor = jsonModo.components.shareButton.iconColor,
                backgroundColor = jsonModo.components.shareButton.backgroundColor,
                fontSize = jsonModo.components.shareButton.fontSize,
                fontFamily = jsonModo.components.shareButton.fontType,
                fontColor = jsonModo.components.shareButton.fontColor,
                textIconButton = "Compartir",
                radius = jsonModo.components.shareButton.radius.toFloat(),
                allowCaps = false,
                jsonModo = jsonModo
            )
            // The listener goes on the whole IconButtonView and is set only after setProperties
            // returns without throwing.
            shareIconButtonView.setOnClickListener {
                Toast.makeText(requireContext(), "ShareButton", Toast.LENGTH_SHORT).show()
            }
        } catch (ex: Exception) {
            Log.e(TestComponentsFragment::class.simpleName, ex.message.toString())
        }
    }

    private fun downloadButtonViewComponent(downloadIconButtonView: IconButtonView) {
        try {
            // Unlike the share button, whose caps are fixed to false, caps here follow
            // secondaryButton.allowCaps.
            downloadIconButtonView.setProperties(
                icon = R.drawable.ic_share,
                leftButtonColor = jsonModo.components.downloadButton.iconColor,
                backgroundColor = jsonModo.components.downloadButton.backgroundColor,
                fontSize = jsonModo.components.downloadButton.fontSize,
                fontFamily = jsonModo.components.downloadButton.fontType,
                fontColor = jsonModo.components.downloadButton.fontColor,
                textIconButton = "Descargar",
                radius = jsonModo.components.downloadButton.radius.toFloat(),
                allowCaps = jsonModo.components.secondaryButton.allowCaps,
                jsonModo = jsonModo
            )
            downloadIconButtonView.setOnClickListener {
                Toast.makeText(requireContext(), "DownloadButton", Toast.LENGTH_SHORT).show()
            }
        } catch (ex: Exception) {
            Log.e(TestComponentsFragment::class.simpleName, ex.message.toString())
        }
    }

    private fun headerViewComponent(headerView: HeaderView) {
        try {
            headerView.setHeaderProperties(
                image = R.drawable.ic_left_arrow,
                titleColor = jsonModo.components.header.itemsColor,
                backgroundColor = jsonModo.components.header.backgroundColor,
                fontTypeId = jsonModo.components.header.fontType,
                fontSize = jsonModo.components.header.fontSize,
                title = "",
                jsonModo = jsonModo
            )
            // backButton may be null, in which case no back listener is attached and nothing is
            // logged.
            headerView.backButton?.setOnClickListener { requireActivity().onBackPressed() }
        } catch (ex: Exception) {
            Log.e(TestComponentsFragment::class.simpleName, ex.message.toString())
        }
    }
}
