package com.cynorix.state

import androidx.lifecycle.MutableLiveData
import com.cynorix.main.presentation.model.UiState
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Only bit 0 of defaultsMask is checked; marker is never read, and value is dropped when that bit
 * is set.
 */
object InitStatePoster {
    @JvmStatic
    fun postInitState(
        value: Any?,
        defaultsMask: Int,
        marker: DefaultConstructorMarker?,
        stateData: MutableLiveData<UiState<Any?>>
    ) {
        // Bit 0 of the mask selects Init's default argument instead of the given value
        stateData.value = if ((defaultsMask and 1) != 0) UiState.Init() else UiState.Init(value)
    }
}
