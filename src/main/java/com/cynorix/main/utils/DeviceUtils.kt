/*
 * Decides heuristically whether the app runs on an emulator. It compares Build properties against
 * known emulator strings, then probes for emulator files and sockets. isEmulator returns true at
 * the first match, so the file-system probes run only when no property matched. A separate check
 * reports whether the screen density is exactly hdpi.
 */
package com.cynorix.main.utils

import android.content.Context
import android.os.Build
import java.io.File

class DeviceUtils {
    companion object {

        /**
         * Paths checked with File.exists; the socket entries are absolute, while the other names
         * are relative and resolve against the process working directory.
         */
        private val GENY_FILES = arrayOf("/dev/socket/genyd", "/dev/socket/baseband_genyd")
        private val PIPES = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")
        private val X86_FILES = arrayOf(
            "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86",
            "init.vbox86.rc", "ueventd.vbox86.rc"
        )
        private val ANDY_FILES = arrayOf("fstab.andy", "ueventd.andy.rc")
        private val NOX_FILES = arrayOf(
            "fstab.nox", "init.nox.rc", "ueventd.nox.rc"
        )

        private fun checkEmulatorFiles(): Boolean {
            // Short-circuits at the first group with an existing file.
            return checkFiles(GENY_FILES) || checkFiles(ANDY_FILES)
                    || checkFiles(NOX_FILES) || checkFiles(X86_FILES)
                    || checkFiles(PIPES)
        }

        /**
         * Returns true at the first existing path; an empty array gives false.
         */
        private fun checkFiles(targets: Array<String>): Boolean {
            for (pipe in targets) {
                val f = File(pipe)
                if (f.exists()) {
                    return true
                }
            }
            return false
        }

        fun isEmulator(): Boolean {
            val manufacturer = Build.MANUFACTURER
            if (manufacturer.contains("Genymotion")) {
                return true
            }

            val model = Build.MODEL
            if (model.contains("google_sdk")) {
                return true
            } else if (model.lowercase().contains("droid4x")) {
                return true
            } else if (model.contains("Emulator")) {
                return true
            } else if (model.contains("Android SDK built for x86")) {
                return true
            }

            val hardware = Build.HARDWARE
            // These hardware names must match exactly, while "nox" may appear anywhere in any
            // case.
            if (hardware == "goldfish" || hardware == "vbox86") {
                return true
            } else if (hardware.lowercase().contains("nox")) {
                return true
            }

            val fingerprint = Build.FINGERPRINT
            if (fingerprint.startsWith("generic")) {
                return true
            }

            val product = Build.PRODUCT
            if (product == "sdk" || product == "google_sdk" || product == "sdk_x86" ||
                product == "vbox86p"
            ) {
                return true
            } else if (product.lowercase().contains("nox")) {
                return true
            }

            val board = Build.BOARD
            if (board.lowercase().contains("nox")) {
                return true
            }

            val brand = Build.BRAND
            val device = Build.DEVICE
            // Brand and device must both start with "generic"; one alone does not count.
            if (brand.startsWith("generic") && device.startsWith("generic")) {
                return true
            }

            // Reached only when no Build property matched.
            return checkEmulatorFiles()
        }

        fun isScreenHdpi(context: Context): Boolean {
            // 240 is the hdpi density; the test is exact, so for example 320 (xhdpi) gives false.
            return context.resources.displayMetrics.densityDpi == 240
        }

    }
}
