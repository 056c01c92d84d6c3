package com.free.vpn.proxy.hotspot.data.remote.api.conf

import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.MainAppConfig
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit API of the config server (base URL placeholder `https://config.example/`, DependencyFactory #1).
 * ConfigSyncer asks `<domain>/rest/applicationConfigs/config` of each stored config domain for one
 * config document, named by applicationId (and platform "seo" or "test" where the app has a test variant).
 */
interface ConfigApi {
    @GET
    suspend fun pushNotificationsConfig(@Url url: String, @Query("applicationId") applicationId: String, @Query("platform") platform: String): Response<PushNotificationsConfig>

    @GET
    suspend fun mainAppConfig(@Url url: String, @Query("applicationId") applicationId: String, @Query("platform") platform: String): Response<MainAppConfig>

    @GET
    suspend fun personalServersScreenConfig(@Url url: String, @Query("applicationId") applicationId: String, @Query("platform") platform: String): Response<PersonalServersScreenConfig>

    @GET
    suspend fun subscriptionScreenConfig(@Url url: String, @Query("applicationId") applicationId: String, @Query("platform") platform: String): Response<SubscriptionScreenConfig>

    @GET
    suspend fun domainsConfig(@Url url: String, @Query("applicationId") applicationId: String): Response<DomainsConfig>

    @GET
    suspend fun serversCascadeConfig(@Url url: String, @Query("applicationId") applicationId: String): Response<ServersCascadeConfig>

    @GET
    suspend fun faqConfig(@Url url: String, @Query("applicationId") applicationId: String): Response<FaqConfig>

    @GET
    suspend fun tutorialConfig(@Url url: String, @Query("applicationId") applicationId: String): Response<TutorialConfig>

    /** The update config for one flavor, asked of a config domain's own Retrofit (ApiProvider.appConfigApi). */
    @GET("rest/applicationConfigs/config")
    fun getUpdates(@Query("applicationId") applicationId: String = "updateConfig", @Query("platform") flavor: String): Single<Response<UpdateConfig>>
}
