/*
 * Screen states a consumer branches on; network failures carry a ResponseErrorModel, while the
 * Room variants report errors only as a string.
 */
package com.cynorix.main.presentation.model

sealed class UiState<out T> {
    data class Init<out T>(val data: T? = null) : UiState<T>()
    data class Loading<out T>(val isLoading: Boolean) : UiState<T>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error<out T>(val errorModel: ResponseErrorModel) : UiState<T>()
    data class SuccessRoom<out T>(val data: T) : UiState<T>()
    data class ErrorRoom<out T>(val exception: String) : UiState<T>()
}
