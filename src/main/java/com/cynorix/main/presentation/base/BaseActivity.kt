package com.cynorix.main.presentation.base

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base class representing any screen extending it.
 *
 * @param B Inherited from [ViewBinding].
 */
internal abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * Binding object from [B] type.
     */
    lateinit var binding: B

    /**
     * Abstract getter to layout from [R].
     */
    abstract val layout: Int

    /**
     * Abstract getter to [viewBinding] from binding.
     */
    abstract val viewBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is read once here, so its getter runs only once. Anything touching binding
        // before this line fails with an uninitialized lateinit error.
        binding = viewBinding
        setContentView(binding.root)
    }

    /**
     * Shows a toast with message [message].
     *
     * @param message Message to be displayed.
     */
    fun toast(message: String) {
        try {
            // Posting to the UI thread lets toast be called from background threads. On the main
            // thread it runs at once.
            runOnUiThread {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e(
                "BaseActivity",
                e.message.toString()
            )
        }
    }
}
