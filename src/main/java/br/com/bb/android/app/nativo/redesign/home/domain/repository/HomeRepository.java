/*
 * Contract for fetching the home screen data as a Retrofit call.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.repository;

import br.com.bb.android.app.nativo.redesign.home.data.model.HomeDataResponse;

import retrofit2.Call;

public interface HomeRepository {
    Call<HomeDataResponse> getHomeData();
}
