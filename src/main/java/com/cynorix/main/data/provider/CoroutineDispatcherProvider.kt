/*
 * Lets implementations supply the dispatchers used for IO work and main-thread work.
 */
package com.cynorix.main.data.provider

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatcherProvider {
    fun IO(): CoroutineDispatcher
    fun Main():CoroutineDispatcher
}
