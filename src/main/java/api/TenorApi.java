package api;

import cdff.mobileapp.Model.TenorResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The GIF search service: one page of GIFs for a query, from the position the previous page ended at (null for
 * the first page).
 */
public interface TenorApi {
    @GET("search")
    Call<TenorResponse> search(@Query("q") String query, @Query("key") String key, @Query("client_key") String clientKey,
                               @Query("limit") int limit, @Query("pos") String position);
}
