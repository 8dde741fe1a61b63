/*
 * Builds WalletRepository objects: each provide() call returns a new WalletDataRepository, while
 * the two data sources are created lazily once and shared by all results.
 */
package com.cynorix.main.data.provider

import com.cynorix.main.data.datasource.WalletDataSource
import com.cynorix.main.data.datasource.local.LocalWalletDataSource
import com.cynorix.main.data.datasource.remote.RemoteWalletDataSource
import com.cynorix.main.data.repository.WalletDataRepository
import com.cynorix.main.data.service.ApiService
import com.cynorix.main.domain.repository.WalletRepository

object WalletRepositoryProvider {

    private val localDataSource: WalletDataSource by lazy {
        LocalWalletDataSource()
    }

    /**
     * provide() always reads this property, so the Retrofit-backed source is built on its first
     * call even when the local source ends up being used.
     */
    private val remoteDataSource: WalletDataSource by lazy {
        val apiService = RetrofitProvider
            .instance
            .create(ApiService::class.java)
        RemoteWalletDataSource(apiService)
    }

    fun provide(): WalletRepository {
        return WalletDataRepository(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource
        )
    }
}
