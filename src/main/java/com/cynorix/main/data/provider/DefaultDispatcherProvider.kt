/*
 * Returns the standard kotlinx Dispatchers.IO and Dispatchers.Main as the default dispatcher pair.
 */
package com.cynorix.main.data.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : CoroutineDispatcherProvider {
    override fun IO(): CoroutineDispatcher = Dispatchers.IO
    override fun Main(): CoroutineDispatcher = Dispatchers.Main
}
