/*
 * Finds the public IP by fetching plain text from one of two lookup services. fetchPublicIp makes
 * a blocking HTTP request on the calling thread inside suspendCancellableCoroutine and resumes
 * with a Result, turning every failure into a plain IOException. ipFlow wraps a single call and
 * chooses the service from a counter shared by all of its collections. On failure it retries once
 * with the next service.
 */
package com.free.vpn.proxy.hotspot

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.suspendCancellableCoroutine

object PublicIpFetcher {
    val ipServices = arrayListOf(
        "https://ipinfo.io/ip",
        "http://ip-api.com/line/?fields=query",
    )

    suspend fun fetchPublicIp(url: String): Result<String> =
        suspendCancellableCoroutine { continuation ->
            var urlConnection: HttpURLConnection? = null
            var inputStream: BufferedInputStream? = null
            try {
                val apiUrl: URL?
                apiUrl = URL(url)

                urlConnection = apiUrl.openConnection() as HttpURLConnection?
                if (urlConnection != null) {
                    // The timeouts are set before inputStream is read, because reading it opens
                    // the connection.
                    urlConnection.readTimeout = 5000
                    urlConnection.connectTimeout = 5000
                    // The stream is fetched before the status check. For error statuses this
                    // getter usually throws, so the catch block produces the failure.
                    inputStream = BufferedInputStream(urlConnection.inputStream)
                    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        val bufferedReader = BufferedReader(InputStreamReader(inputStream))

                        val responseOut = StringBuffer()
                        // Lines are joined without separators, so a trailing newline is dropped
                        // from the result.
                        var inputLine: String? = bufferedReader.readLine()
                        while (inputLine != null) {
                            responseOut.append(inputLine)
                            inputLine = bufferedReader.readLine()
                        }
                        val response = responseOut.toString()
                        Registry.defaultInstance.e("Current Ip: $response")
                        continuation.resume(Result.success(response))
                    } else {
                        continuation.resume(Result.failure(IOException()))
                    }
                } else {
                    continuation.resume(Result.failure(IOException()))
                }
            } catch (e: Exception) {
                // The caught exception is only logged. Callers get a new IOException with no
                // cause.
                Registry.defaultInstance.e(e)
                continuation.resume(Result.failure(IOException()))
            } finally {
                urlConnection?.disconnect()
                inputStream?.close()
            }
        }

    val ipFlow: Flow<String> =
        AtomicInteger(0).let { serviceIndex ->
            flow {
                // getOrThrow rethrows the IOException from a failed Result so that retryWhen can
                // see it.
                emit(fetchPublicIp(ipServices[serviceIndex.get() % ipServices.size]).getOrThrow())
            }
                .retryWhen { cause, attempt ->
                    serviceIndex.incrementAndGet()
                    (attempt < 1) && (cause is IOException)
                }
        }
}
