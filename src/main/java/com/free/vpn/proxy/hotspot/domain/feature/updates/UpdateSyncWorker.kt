/*
 * Runs a background job that fetches the update config, stores it, and then either reports an
 * update already on disk, stops when the remote version code is 286 or lower, or downloads and
 * saves the new file. Each stage logs an UpdateEvent through analytics. The response body goes to
 * an UpdateSyncInvoker of kind 0, and the disk check afterwards goes to one of kind 1. Whatever
 * Result the chain emits, UpdateScheduler schedules another run with 60; any error schedules one
 * with 30.
 */
package com.free.vpn.proxy.hotspot.domain.feature.updates

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.free.vpn.proxy.hotspot.data.model.analytics.UpdateEvent
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.UpdateManager
import retrofit2.Response as ApiResponse
import com.free.vpn.proxy.hotspot.RemoteRepository2
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.UpdateScheduler
import com.free.vpn.proxy.hotspot.UpdateSyncInvoker
import com.free.vpn.proxy.hotspot.safeOnError
import com.free.vpn.proxy.hotspot.toErrorMessage

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

@HiltWorker
@StabilityInferred(parameters = 0)
class UpdateSyncWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val remoteRepository: RemoteRepository2,
    private val updateManager: UpdateManager,
    private val settingsStore: SettingsStore3,
    private val analytics: AnalyticsTracker
) : RxWorker(context, params) {

    /**
     * The start event is logged when createWork is called, before the returned Single is
     * subscribed.
     */
    override fun createWork(): Single<Result> {
        analytics.logEvent(UpdateEvent("CONFIG_SYNC_STARTED"))

        return remoteRepository.syncUpdatesConfig()
            .doOnSuccess { syncInfo ->
                analytics.logEvent(
                    UpdateEvent("CONFIG_SYNC_SUCCESS", updateConfig = syncInfo)
                )
                // The config is saved before the download branch runs, so it is kept even when the
                // download or the check later fails.
                settingsStore.updateConfig = syncInfo
            }.doOnError {
                // This only logs. The error still travels down the chain, skips flatMap and ends
                // in the retry branch at the bottom.
                analytics.logEvent(
                    UpdateEvent("CONFIG_SYNC_ERROR", errorMsg = it.toErrorMessage())
                )
            }.flatMap { config ->

                if (updateManager.isUpdateDownloaded()) {
                    // update downloaded
                    analytics.logEvent(
                        UpdateEvent("FILE_VERIFICATION_SUCCESS", updateConfig = config)
                    )
                    // A file already on disk ends the run here without using config.link, even
                    // when config.versionCode is 286 or lower.
                    updateManager.showUpdateNotification(
                        isChecked = true
                    )
                    Single.just(Result.success())

                } else if (config.versionCode <= 286) {
                    // no update available
                    Single.just(Result.failure())
                } else {

                    // This is reached only when no file is on disk and versionCode is above 286,
                    // e.g. 287. A value of 286 instead emits Result.failure(), which still counts
                    // as a success for the rescheduling with 60.
                    val startTime = System.currentTimeMillis()

                    analytics.logEvent(
                        UpdateEvent("FILE_DOWNLOAD_STARTED", updateConfig = config)
                    )

                    // download
                    remoteRepository.downloadFile(config.link)
                        .flatMap(UpdateSyncInvoker(this, config, 0) as (ApiResponse<ResponseBody>) -> Single<File>)
                        .doOnSuccess { file ->

                            analytics.logEvent(
                                UpdateEvent(
                                    "FILE_DOWNLOAD_SUCCESS",
                                    updateConfig = config,
                                    durationMs = System.currentTimeMillis() - startTime,
                                )
                            )
                        }
                        .doOnError { throwable ->
                            analytics.logEvent(
                                UpdateEvent(
                                    "FILE_DOWNLOAD_ERROR",
                                    errorMsg = throwable.toErrorMessage(),
                                    updateConfig = config,
                                    durationMs = System.currentTimeMillis() - startTime
                                )
                            )
                        }
                        .map {
                            // The File from the save step is discarded. The outcome rests on
                            // isUpdateDownloaded() checking the disk again, and the kind 1 invoker
                            // turns that Boolean into a Result.
                            updateManager.isUpdateDownloaded()
                        }

                        .map(UpdateSyncInvoker(this, config, 1) as (Boolean) -> Result)
                }
            }
            .doOnSuccess {
                // schedule next check
                UpdateScheduler.schedule(context, 60.toLong())
            }
            .doOnError {
                // schedule retry
                UpdateScheduler.schedule(context, 30.toLong())
            }
    }

    /**
     * These static functions take the worker as an argument, so code outside the class can reach
     * saveFile and the worker's analytics and updateManager.
     */
    companion object {
        /** Kind 0 of UpdateSyncInvoker: saves the downloaded update. */
        @JvmStatic
        fun saveDownloadedFile(worker: UpdateSyncWorker, config: UpdateConfig, responseBody: ApiResponse<ResponseBody>): Single<File> =
            worker.saveFile(
                config,
                responseBody
            )

        /** Kind 1 of UpdateSyncInvoker: checks the saved update. */
        @JvmStatic
        fun verifyDownloadedFile(worker: UpdateSyncWorker, config: UpdateConfig, success: Boolean): Result =
            if (success) {

                // This logs the same event and shows the same notification as the branch in
                // createWork that finds a file already on disk.
                worker.analytics.logEvent(
                    UpdateEvent("FILE_VERIFICATION_SUCCESS", updateConfig = config)
                )
                worker.updateManager.showUpdateNotification(true)
                Result.success()

            } else {

                worker.analytics.logEvent(
                    UpdateEvent("FILE_VERIFICATION_FAILED", updateConfig = config)
                )
                Result.failure()
            }
    }

    /**
     * Writes the response body to the file returned by updateManager.getApkFile(), replacing any
     * earlier file. It emits that File, or the caught exception as an error.
     */
    private fun saveFile(config: UpdateConfig, i: ApiResponse<ResponseBody>): Single<File> {
        return Single.create<File> {

            try {
                // When there is no target file, the Single fails with an IOException and the
                // create block returns early.
                val downloadedFile = updateManager.getApkFile() ?: run {
                    it.safeOnError(IOException())
                    return@create
                }
                if (downloadedFile.exists()) {
                    downloadedFile.delete()
                }

                var stateWriter: InputStream? = null
                var streamWriter: FileOutputStream? = null

                try {
                    val buff = ByteArray(4096)
                    downloadedFile.createNewFile()

                    // A null body leaves the stream null, so read yields -1 at once and an empty
                    // file is emitted as success. The later isUpdateDownloaded check then decides
                    // the outcome.
                    stateWriter = i.body()?.byteStream()
                    streamWriter = FileOutputStream(downloadedFile)

                    var read: Int = stateWriter?.read(buff) ?: -1

                    // Copies in 4096-byte chunks. Each write uses only the count just read, so a
                    // final partial chunk of, say, 1000 bytes writes exactly those bytes.
                    while (read != -1) {
                        streamWriter.write(buff, 0, read)
                        read = stateWriter?.read(buff) ?: -1
                    }

                    streamWriter.flush()
                    // No value is emitted once the subscriber has disposed.
                    if (!it.isDisposed)
                        it.onSuccess(downloadedFile)

                } catch (e: Exception) {
                    e.printStackTrace()

                    it.safeOnError(e)

                } finally {
                    // Both streams are closed whether the copy ends normally or by an exception.
                    // Either may still be null if an earlier step threw.
                    stateWriter?.close()
                    streamWriter?.close()
                }
            } catch (e: Exception) {
                // Catches failures from getApkFile, delete and the closes in finally, none of
                // which the inner catch covers.
                e.printStackTrace()
                it.safeOnError(e)
            }
        }
    }
}
