/*
 * Bundles small adapters in one class. The integer kind chosen at construction decides how convert
 * treats a response body and which loader createProcessor builds. The other overrides ignore kind.
 * The companion keeps one shared instance for each kind from 1 to 7, opens GET connections and
 * turns file paths into root-relative ones.
 */
package com.free.vpn.proxy.hotspot

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.firebase.components.ComponentRegistrar
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executor
import javax.crypto.Mac
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.ResponseBody

class ApiResponseConverter(val kind: Int) :
    Converter,
    ResultProvider,
    ContentTypeMatcher,
    ProcessorFactory,
    Encoder2,
    MacEngineFactory,
    TimeProvider,
    ActivityCallback {
    /**
     * A null provider falls back to the default provider lookup, and an unknown algorithm throws
     * NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }

    override fun now(): Long = System.currentTimeMillis()

    /**
     * value must be a ResponseBody. Kind 1 only closes it and returns null. Kind 5 gives true only
     * for "true" in any letter case, so "1" gives false. Every other kind returns the whole text.
     * string() consumes the body, so each body converts once.
     */
    override fun convert(value: Any?): Any? {
        return when (kind) {
            1 -> {
                (value as ResponseBody).close()
                null
            }
            5 -> { java.lang.Boolean.valueOf((value as ResponseBody).string()) }
            else -> { (value as ResponseBody).string() }
        }
    }

    override fun getDataClass(): Class<*> = InputStream::class.java

    /**
     * Accepts JSON and any application/...+json type, ignoring case. Parameters are dropped first,
     * so "application/vnd.api+json; charset=utf-8" passes, while "text/plain" fails.
     */
    override fun matches(contentType: MediaContentType): Boolean {
        if (!contentType.match(ApplicationContentTypes.JSON)) {
            // Compare without parameters such as charset
            val value = (if (contentType.parameters.isNotEmpty()) {
                MediaContentType(contentType.type, contentType.subtype, EmptyValues.LIST)
            } else {
                contentType
            }).toString()
            if (!value.startsWith("application/", true) || !value.endsWith("+json", true)) {
                return false
            }
        }
        return true
    }

    override fun onActivity(activity: FragmentActivity) {}

    /**
     * Keeps the registrar's order. Each named component is rebuilt with its factory replaced by a
     * ResultHandler around the name and the original. Unnamed components are added unchanged.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<RegisteredComponent<*>> {
        val list = ArrayList<RegisteredComponent<*>>()
        @Suppress("UNCHECKED_CAST")
        for (component in registrar.components as List<RegisteredComponent<*>>) {
            var current = component
            val name = current.name
            if (name != null) {
                val factory = ResultHandler(2, name, current)
                current = RegisteredComponent(
                    name,
                    current.providedInterfaces,
                    current.dependencies,
                    current.instantiation,
                    current.type,
                    factory,
                    current.publishedEvents
                )
            }
            list.add(current)
        }
        return list
    }

    /**
     * Kind 7 shares the file loader. Kind 21 builds a Uri-to-InputStream loader, and every other
     * kind builds a GlideUrlKey-to-InputStream one.
     */
    override fun createProcessor(factory: PreferenceProperty): ResourceDecoder<Any> {
        return when (kind) {
            7 -> FileLoaders.FILE_LOADER
            21 -> ResourceLoader<Uri>(
                factory.build(
                    Uri::class.java,
                    InputStream::class.java
                ),
                0
            )

            else -> ResourceLoader<GlideUrlKey>(
                factory.build(
                    GlideUrlKey::class.java,
                    InputStream::class.java
                ),
                1
            )
        }
    }

    /**
     * Wraps the Executor registered under the ApiMarker qualifier as a coroutine dispatcher.
     */
    override fun resolve(container: ComponentContainer): Any? {
        val qualified = Qualified<Executor>(
            ApiMarker::class.java,
            Executor::class.java
        )
        return (container.get(qualified) as Executor).asCoroutineDispatcher()
    }

    override fun fromBytes(bytes: ByteArray): Any = ByteArrayInputStream(bytes)

    /**
     * Kinds 2, 3, 4 and 6 behave alike in both convert and createProcessor.
     */
    companion object {
        val CLOSE_BODY: ApiResponseConverter = ApiResponseConverter(1)
        val STRING_BODY: ApiResponseConverter = ApiResponseConverter(2)
        val RAW_BODY: ApiResponseConverter = ApiResponseConverter(3)
        val ECHO_BODY: ApiResponseConverter = ApiResponseConverter(4)
        val BOOLEAN_BODY: ApiResponseConverter = ApiResponseConverter(5)
        val JSON_BODY: ApiResponseConverter = ApiResponseConverter(6)
        val STREAM_BODY: ApiResponseConverter = ApiResponseConverter(7)

        @Throws(IOException::class)
        fun openConnection(url: String): HttpConnectionHandle {
            // Bad URLs and connect failures throw IOException, so no handle is returned.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpConnectionHandle(connection, 0)
        }

        // Handles both paths as UTF-8 text. With base "C:\a" and file "C:\a\b\c.txt", the text
        // becomes "/b/c.txt" before it is resolved against ROOT. A file outside base keeps its
        // whole path.
        fun relativePath(file: FileSource, base: FileSource): FileSource {
            val basePath = base.bytes.utf8()
            return ResourceRoots.ROOT.resolve(
                file.bytes.utf8().removePrefix(basePath)
                    .replace('\\', '/')
            )
        }

        // The test ignores case, so "A.CLASS" is a class file.
        fun isNotClassFile(path: FileSource): Boolean {
            return !path.name.endsWith(".class", true)
        }
    }
}
