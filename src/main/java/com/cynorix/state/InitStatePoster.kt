/*
 * Sets a MutableLiveData of UiState to an Init state, either with a value or with Init's default,
 * and every overload and the extension end in the mask-based function.
 */
package com.cynorix.state

import androidx.lifecycle.MutableLiveData
import com.cynorix.main.presentation.model.UiState
import kotlin.jvm.internal.DefaultConstructorMarker

object InitStatePoster {
    @JvmStatic
    fun <T> postInitState(
        value: T?,
        defaultsMask: Int,
        marker: DefaultConstructorMarker?,
        stateData: MutableLiveData<UiState<T>>
    ) {
        // Bit 0 of the mask selects Init's default argument instead of the given value
        stateData.value = if ((defaultsMask and 1) != 0) UiState.Init() else UiState.Init(value)
    }

    @JvmStatic
    fun <T> postInitState(stateData: MutableLiveData<UiState<T>>) = postInitState(null, 1, null, stateData)

    @JvmStatic
    fun <T> postInitState(value: T?, stateData: MutableLiveData<UiState<T>>) = postInitState(value, 0, null, stateData)
}

/**
 * Goes through the two-argument overload with mask 0, so a null value yields Init(null) rather
 * than Init().
 */
fun <T> MutableLiveData<UiState<T>>.postInitState(value: T? = null) = InitStatePoster.postInitState(value, stateData = this)
