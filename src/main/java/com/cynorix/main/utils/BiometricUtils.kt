/*
 * Wraps the androidx biometric library. authenticate shows a prompt attached to a fragment and
 * forwards its outcomes to the caller's three lambdas. hasBiometricAuthenticator asks
 * BiometricManager whether usable, enrolled biometrics exist. biometricType reads PackageManager
 * features to report a single sensor kind. The functions share no state and can be called in any
 * order.
 */
package com.cynorix.main.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object BiometricUtils {

    fun authenticate(
        fragment: Fragment,
        onSuccess: () -> Unit,
        onError: (errorCode: Int, errorMessage: String) -> Unit,
        onAuthenticationFailed: () -> Unit
    ) {
        // The main executor delivers every callback on the UI thread, so the lambdas may touch
        // views directly.
        val executor = ContextCompat.getMainExecutor(fragment.requireContext())

        // STRONG or WEAK biometrics are accepted; because device credentials are not allowed, the
        // builder requires a negative button text, which "Cancelar" supplies.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Vamos a validar tu identidad")
            .setSubtitle("Por tu seguridad te vamos a pedir que escanees tu huella. Es fácil y rápido.")
            .setNegativeButtonText("Cancelar")
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG or
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
            ).build()

        BiometricPrompt(fragment, executor, object : BiometricPrompt.AuthenticationCallback() {

            // An error ends the prompt (for example cancel, lockout or the negative button), so
            // onError fires at most once per prompt.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                onError.invoke(errorCode, errString.toString())
            }

            // Fires for each unrecognised attempt while the prompt stays open, so it may run
            // several times before success or error.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                onAuthenticationFailed.invoke()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onSuccess.invoke()
            }
        }).authenticate(promptInfo)
    }

    fun hasBiometricAuthenticator(context: Context): Boolean {
        // On API 30 and above only the STRONG class counts; below that WEAK is queried.
        val biometricManager =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BiometricManager.from(context)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            } else {
                BiometricManager.from(context)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            }

        // Any other status, such as no hardware or nothing enrolled, gives false.
        return biometricManager == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun biometricType(context: Context): BiometricType {
        val packageManager: PackageManager = context.packageManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The order decides ties: a device with both face and fingerprint features reports
            // FACE.
            return when {
                packageManager.hasSystemFeature(PackageManager.FEATURE_FACE) -> {
                    BiometricType.FACE
                }
                packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS) -> {
                    BiometricType.IRIS
                }
                packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> {
                    BiometricType.FINGERPRINT
                }
                else -> {
                    BiometricType.NONE
                }
            }
        } else {
            // Before Q only fingerprint is checked, since the face and iris feature constants
            // arrive in API 29.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                BiometricType.FINGERPRINT
            } else {
                BiometricType.NONE
            }
        }
    }

    /**
     * NONE means no matching system feature, not that nothing is enrolled.
     */
    enum class BiometricType {
        FINGERPRINT,
        FACE,
        IRIS,
        NONE,
    }

}
