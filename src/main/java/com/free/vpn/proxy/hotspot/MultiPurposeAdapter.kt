/*
 * Implements many unrelated callback interfaces in one class; the constructor's kind changes
 * behaviour only in convert. It covers logging under the FirebaseCrashlytics tag, listing this
 * app's running processes, a bitmap pool that keeps nothing, settings parsed from JSON,
 * ByteBuffer-backed media sources, GIF bytes as a resource, and small hooks for dependency lookup
 * and request pipelines. Most remaining members return fixed values or do nothing. The companion
 * holds shared instances of kinds 1 to 7 and the process listing that getCurrentProcess builds on.
 */
package com.free.vpn.proxy.hotspot

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Process
import android.util.Log
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

public open class MultiPurposeAdapter(
    @JvmField public val kind: Int
) : BodyConverter,ResultProvider,ClientRequestRegistrar,Hook,BitmapPool,EventLog,PoolResetter,JsonModelFactory,DependencyFactory,ValueScaler,DataSourceInitializer,ResourceConverter {

    /**
     * Builds an adapter of kind 17, which convert treats like every kind other than 1.
     */
    public constructor(i: SourceHolder) : this(17) {
        val regexValue = i.content
    }

    /**
     * Level 2 is Android's VERBOSE, so this prints only when the tag is enabled for verbose
     * output.
     */
    public fun logVerbose(message: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    public companion object {

        @JvmField
        public val KIND_1: MultiPurposeAdapter = MultiPurposeAdapter(1)
        @JvmField
        public val KIND_2: MultiPurposeAdapter = MultiPurposeAdapter(2)
        @JvmField
        public val KIND_3: MultiPurposeAdapter = MultiPurposeAdapter(3)
        @JvmField
        public val KIND_4: MultiPurposeAdapter = MultiPurposeAdapter(4)
        @JvmField
        public val KIND_5: MultiPurposeAdapter = MultiPurposeAdapter(5)
        @JvmField
        public val KIND_6: MultiPurposeAdapter = MultiPurposeAdapter(6)
        @JvmField
        public val KIND_7: MultiPurposeAdapter = MultiPurposeAdapter(7)

    /**
     * Only 16, 24 or 32 characters pass, the AES key sizes when each character is one byte; any
     * other length, 0 included, fails.
     */
    @JvmStatic
    public fun isValidAesKeyLength(keyString: String): Boolean {
        val keyChars = KeyChars.ALPHABET
        return keyString.length == 16 || keyString.length == 24 || keyString.length == 32
    }

    @JvmStatic
    public fun listAppProcesses(context: Context): ArrayList<ProcessDetails> {
        val mainProcessInfo = context.applicationInfo
        val mainProcessUid = mainProcessInfo.uid
        val mainProcessName = mainProcessInfo.processName

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningAppProcesses = (activityManager?.runningAppProcesses ?: emptyList()).O()
        val appProcesses = runningAppProcesses
            .filterTo(ArrayList()) { process -> process.uid == mainProcessUid }

        return appProcesses.map { process ->
            val processDetails = ProcessDetailsBuilder()
            // A running process without a name aborts the whole listing with a
            // NullPointerException.
            val processName = process.processName?:throw NullPointerException("Null processName")
            processDetails.processName = processName
            processDetails.pid = process.pid
            processDetails.importance = process.importance
            // Only the process whose name matches the application's main process name counts as
            // the default one.
            processDetails.isDefaultProcess = (processName == mainProcessName)
            processDetails.setFlags = (processDetails.setFlags.toInt() or 1 or 2 or 4).toByte()
            processDetails.build()
        }.toCollection(ArrayList())
    }

    }

    /**
     * Looks for the caller's pid in listAppProcesses. If it is absent, builds an entry from the
     * platform's process name, with importance 0 and isDefaultProcess false.
     */
    public fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        var currentProcess: ProcessDetails? = null
        val processList = listAppProcesses(context)
        val iterator = processList.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            // The cast requires every listed entry to be a ProcessDetailsImpl; any other type
            // throws ClassCastException.
            if ((element as ProcessDetailsImpl).pid == pid) {
                currentProcess = element
                break
            }
        }
        if (currentProcess == null) {
            // Uses Process.myProcessName above API 33, Application.getProcessName on 28 through
            // 33, and an empty name below 28.
            val processName: String = if (Build.VERSION.SDK_INT > 33) {
                Process.myProcessName()
            } else {
                if (Build.VERSION.SDK_INT >= 28) {
                    Application.getProcessName()?: ""
                } else {
                    ""
                }
            }
            val processDetails = ProcessDetailsBuilder()
            processDetails.processName = processName
            processDetails.pid = pid
            processDetails.importance = 0
            processDetails.isDefaultProcess = false
            processDetails.setFlags = (processDetails.setFlags.toInt() or 1 or 2 or 4).toByte()
            return processDetails.build()
        }
        return currentProcess
    }

    public fun isLoggable(level: Int): Boolean {
        // Levels 4 and up (INFO, WARN, ERROR) always pass; lower levels pass only when the
        // FirebaseCrashlytics tag is enabled. So logDebug depends on the tag and logWarning does
        // not.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    public fun logDebug(message: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }
    public fun logWarning(exception: Exception, str: String) {
        if (!isLoggable(5)) {
            return
        }
        Log.w("FirebaseCrashlytics", str, exception)
    }
    public override fun trimMemory(level: Int) {}
    override fun clearMemory() {
    }
    override fun flush() {
    }
    /**
     * No bitmaps are kept: get and getDirty always allocate, and put recycles what it receives, so
     * a bitmap must not be used after put.
     */
    public override fun get(width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }
    override fun getLabel(): String? {
        return null
    }

    override fun convert(body: Any): Any {
    // Kind 1 reads the whole body into a Buffer2 and returns a new body with the same content type
    // and length, closing the original even when reading fails. Any other kind parses the body
    // text as a Float, so text such as "abc" throws NumberFormatException.
    when (kind) {
        1 -> {
            val it = body as ResponseBody
            val buffer: Buffer2 = Buffer2()
            try {
                it.source().readAll(buffer)
                return ResponseBody.create(it.contentType(), it.contentLength(), buffer)
            } finally {
                it.close()
            }
        }

        else -> return (body as ResponseBody).string().toFloat()
    }
    }
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    public override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    public override fun onEvent(str: String, bundle: String?) {
    }

    @Throws(JSONException::class)
    public override fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): SettingsData {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val session: SessionData = if (json.has("session")) {
            SessionData(json.getJSONObject("session").optInt("max_custom_exception_events", 8))
        } else {
            // Without a session object, the empty JSONObject yields the default of 8.
            SessionData(JSONObject().optInt("max_custom_exception_events", 8))
        }
        val features = json.getJSONObject("features")
        val flags = FeatureFlags(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false)
        )
        // Without expires_at, the expiry is now plus cache_duration in milliseconds: 3600 gives
        // 3,600,000 ms ahead. The 1000L keeps the product in Long.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return SettingsData(expiresAt, session, flags, uploadRate, backoffBase, backoffStepSeconds)
    }

    @Throws(IOException::class)
    public override fun setExtractorSource(extractor: MediaExtractor, buffer: Any) {
        // The buffer must be a ByteBuffer; anything else throws ClassCastException before the
        // extractor is touched.
        extractor.setDataSource(ByteBufferMediaDataSource(buffer as ByteBuffer))
    }

    public override fun transformGif(
        resource: TransformValue,
        argv3: TransformContext
    ): TransformValue {
        val buffer: ByteBuffer = (resource.get() as GifDrawable).buffer
        val bufferRef: AtomicReference<*> = ByteBufferIo.bufferRef
        // Reuse the backing array only when it exactly covers the buffer contents
        val safeArray = if (!buffer.isReadOnly && buffer.hasArray()) {
            SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        // A 100-byte array with offset 0 and limit 100 is returned as is, while a limit of 60
        // copies 60 bytes from index 0. The copy goes through a read-only view, so the drawable
        // buffer's own position is not moved.
        val bytes: ByteArray = if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
            buffer.array()
        } else {
            val readOnly = buffer.asReadOnlyBuffer()
            val array = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(array)
            array
        }
        return ByteArrayResource(bytes)
    }

    public override fun setRetrieverSource(retrieverMetadata: MediaMetadataRetriever, buffer: Any) {
        retrieverMetadata.setDataSource(ByteBufferMediaDataSource(buffer as ByteBuffer))
    }
    public override fun resolveUrl(template: String): String? {
        return null
    }
    public override fun scaleValue(jsonValue: JsonValueReader, scale: Float): Any {
        // Reads one float from the JSON reader and multiplies it by scale; 2.5 at scale 2.0 gives
        // 5.0.
        return JsonValueParser.readFloat(jsonValue) * scale
    }
    public override fun resolve(container: ComponentContainer): Any {
                // Looks up the Executor registered under ExecutorQualifier and wraps it as a
                // coroutine dispatcher.
                val provider = container.get(Qualified(ExecutorQualifier::class.java, Executor::class.java))
                val executor = provider as Executor
        return  executor.asCoroutineDispatcher()
    }
    public override fun registerHandler(m: ChannelOwner, body: SuspendLambdaBase) {
                val handler = body as Function3<*, *, *, *>
                // Adds the handler as an interceptor at the HANDLER phase of the owner's request
                // pipeline.
                m.requestPipeline.intercept(RequestPhases.HANDLER, HandlerInterceptor(handler, null, 2))
    }
    public override fun clearList(list: Any) {
        (list as MutableList<*>).clear()
    }

    public override fun writeToLog(timestamp: Long, message: String) {}

    public open fun describeParameter(method: Method, index: Int): String {
        // The index is 0-based and the text 1-based: index 0 gives "parameter #1".
        return "parameter #" + (index + 1)
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Always throws AssertionError; isDefaultMethod returns false in this class.
     */
    public open fun invokeDefaultMethod(method: Method, declaringClass: Class<*>, proxy: Any, args: Array<Any?>): Any? {
        throw AssertionError()
    }

    public open fun isDefaultMethod(method: Method): Boolean {
        return false
    }
}
