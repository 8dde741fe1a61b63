/*
 * Lists four closure outcomes: incomplete, success, timeout and rejected.
 */
package com.cynorix.main.launcher.model

enum class CynoRixClosureStatus {
    INCOMPLETE,
    SUCCESS,
    TIMEOUT,
    REJECTED
}
