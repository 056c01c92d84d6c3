package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/** The update server as the update worker and the update notifier use it (RemoteRepository). */
interface RemoteRepository2 {
    /** The update config for this app's flavor. */
    fun syncUpdatesConfig(): Single<UpdateConfig>

    /** The response of a GET of the given URL, body unread (the APK download). */
    fun downloadFile(url: String): Single<Response<ResponseBody>>
}
