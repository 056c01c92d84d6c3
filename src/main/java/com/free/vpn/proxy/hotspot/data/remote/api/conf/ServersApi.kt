package com.free.vpn.proxy.hotspot.data.remote.api.conf

import com.free.vpn.proxy.hotspot.data.model.vpn.ServersResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit API of the servers list (DependencyFactory #44). The body comes encrypted and
 * ServersCryptInterceptor decrypts it; ServersRepository calls it on each stored app server URL.
 */
interface ServersApi {
    @GET
    suspend fun getServers(@Url url: String, @Query("corpId") corpId: String): ServersResponse
}
