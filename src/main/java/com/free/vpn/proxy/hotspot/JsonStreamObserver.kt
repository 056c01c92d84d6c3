/*
 * Shares one target and one busy flag across several unrelated jobs, each expecting a different
 * target type: relaying Retrofit responses to an RxJava observer, joining ints with commas into a
 * StringBuilder, writing numbers and quoted, escaped JSON strings into a BitmapCache, recycling
 * Glide resources or posting them to a Handler, and playing a raw sound through a Context. busy
 * means something different for each job: a stream that has already ended, the next item being the
 * first, or a recycle in progress. The constructor used must match the methods called later,
 * because each method casts target and throws ClassCastException otherwise.
 */
package com.free.vpn.proxy.hotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.load.engine.Resource
import com.lanvenor.vpn.oxy.dot.hot.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import retrofit2.adapter.rxjava2.HttpException
import retrofit2.Response as ApiResponse
import java.io.IOException
import java.io.Serializable

open class JsonStreamObserver : Observer<Any>, ItemAppender {
    var target: Any? = null
    var busy: Boolean = false

    companion object {
        /**
         * Shared slot read by releaseReceiver. It must be set before that call, since every access
         * goes through !! and throws NullPointerException while it is null.
         */
        var instance: JsonStreamObserver? = null
        /**
         * target must be a BroadcastReceiver or null, or the cast throws. Afterwards busy is false
         * and target is null.
         */
        fun releaseReceiver(context: Context) {
            this.instance!!.busy = false
            val receiver = (this.instance!!.target as BroadcastReceiver?)
            if (receiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            }
            this.instance!!.target = null
        }
    }

    constructor(target: Observer<*>?, busy: Boolean) {
        this.target = target
        this.busy = busy
    }

    constructor(busy: Boolean, target: Serializable?) {
        this.busy = busy
        this.target = target
    }

    constructor(writer: BitmapCache) {
        this.target = writer
        this.busy = true
    }

    constructor()

    fun onStart() {}

    fun onFinish() {}

    /**
     * busy here means onNext has already sent an error downstream, so completion is not forwarded
     * after it.
     */
    override fun onComplete() {
        if (!this.busy) {
            (this.target as Observer<Any>).onComplete()
        }
    }

    override fun onError(e: Throwable) {
        if (!this.busy) {
            (this.target as Observer<Any>).onError(e)
        } else {
            // An error that arrives after the downstream has already received one cannot be
            // delivered. It is wrapped in an AssertionError and sent to the global RxJavaPlugins
            // handler instead.
            val ae: AssertionError =
                AssertionError("This should never happen! Report as a bug with the full stacktrace.")
            ae.initCause(e)
            RxJavaPlugins.onError(ae)
        }
    }

    override fun onNext(o: Any) {
        val response = o as ApiResponse<*>
        val observer = target as Observer<Any>
        // isSuccessful holds for HTTP codes 200 to 299. In that case the body is forwarded, and a
        // null body throws NullPointerException at !!.
        if (response.raw().isSuccessful) {
            observer.onNext(response.body()!!)
        } else {
            // busy is set before onError, so any later onComplete or onError from upstream is
            // suppressed.
            busy = true
            val error = HttpException(response)
            try {
                observer.onError(error)
            } catch (inner: Throwable) {
                // Fatal errors are rethrown. Any other failure thrown by the downstream is
                // reported together with the HTTP error.
                Exceptions.throwIfFatal(inner)
                RxJavaPlugins.onError(CompositeException(error, inner))
            }
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        (this.target as Observer<Any>).onSubscribe(disposable)
    }

    /**
     * busy marks the next item as the first one. Starting with busy true, appending 3 then 5 gives
     * "3, 5"; starting with busy false gives ", 3, 5".
     */
    override fun appendItem(sink: JsonSink, value: Int) {
        val builder: StringBuilder = this.target as StringBuilder
        if (this.busy) {
            this.busy = false
        } else {
            builder.append(", ")
        }
        builder.append(value)
    }

    /**
     * The byte, int, long and short writers all append the decimal text of the value; for example,
     * byte -1 appends "-1".
     */
    fun writeByte(value: Byte) {
        val cache = this.target as BitmapCache
        cache.append(value.toLong().toString())
    }

    /**
     * Reserves room for one char at the current length, writes the char there and then advances
     * length by one.
     */
    fun writeChar(value: Char) {
        val cache = this.target as BitmapCache
        cache.ensureCapacity(cache.length, 1)
        val storage = cache.storage as CharArray
        val index = cache.length
        cache.length = index + 1
        storage[index] = value
    }

    fun writeInt(value: Int) {
        val cache = this.target as BitmapCache
        cache.append(value.toLong().toString())
    }

    fun writeLong(value: Long) {
        val cache = this.target as BitmapCache
        cache.append(value.toString())
    }

    fun writeRaw(v: String) {
        val cache = this.target as BitmapCache
        cache.append(v)
    }

    fun writeShort(value: Short) {
        val cache = this.target as BitmapCache
        cache.append(value.toLong().toString())
    }

    // Writes the string in quotes; switches to escaping once a character flagged in JsonEscapes.flags is found.
    fun writeEscapedString(value: String) {
        val cache = this.target as BitmapCache
        // Two extra chars are needed for the opening and closing quotes.
        val required = value.length + 2
        cache.ensureCapacity(cache.length, required)
        val storage = cache.storage as CharArray
        val start = cache.length
        val contentStart = start + 1
        storage[start] = '"'
        val length = value.length
        value.toCharArray(storage, contentStart, 0, length)
        val end = length + contentStart
        // The whole string is copied first and then scanned. For "ab" on an empty cache with
        // nothing flagged, storage ends as the quoted "ab" and length becomes 4.
        for (position in contentStart until end) {
            val ch = storage[position]
            val flags = JsonEscapes.flags
            // A char whose code is at or above the table size is never escaped.
            if (ch.code < flags.size && flags[ch.code] != 0.toByte()) {
                // The chars before position are already in place from the copy, so writing resumes
                // at position. index maps that position back into value.
                var out = position
                val valueLength = value.length
                for (index in position - contentStart until valueLength) {
                    // Room for a two-char escape is reserved before each char. The array is then
                    // fetched again after ensureCapacity, so writes go to whatever storage the
                    // cache holds at that point.
                    cache.ensureCapacity(out, 2)
                    val current = value[index]
                    val escapeFlags = JsonEscapes.flags
                    if (current.code < escapeFlags.size) {
                        val marker = escapeFlags[current.code]
                        if (marker != 0.toByte()) {
                            // Marker 1 writes the replacement string from
                            // JsonEscapes.replacements. Any other non-zero marker writes a
                            // backslash followed by the marker read as a char.
                            if (marker == 1.toByte()) {
                                val replacement = JsonEscapes.replacements[current.code]!!
                                cache.ensureCapacity(out, replacement.length)
                                val chars = cache.storage as CharArray
                                replacement.toCharArray(chars, out, 0, replacement.length)
                                out = replacement.length + out
                                cache.length = out
                                continue
                            }
                            val chars = cache.storage as CharArray
                            chars[out] = '\\'
                            chars[out + 1] = marker.toInt().toChar()
                            out += 2
                            cache.length = out
                            continue
                        }
                    }
                    val chars = cache.storage as CharArray
                    chars[out] = current
                    // A plain char advances out without updating length; the closing quote sets
                    // the final length.
                    out += 1
                }
                cache.ensureCapacity(out, 1)
                (cache.storage as CharArray)[out] = '"'
                cache.length = out + 1
                return
            }
        }
        storage[end] = '"'
        cache.length = end + 1
    }

    fun markIdle() {
        busy = false
    }

    fun markBusy() {
        busy = true
    }

    /**
     * Synchronized methods are reentrant, so if recycle leads back here on the same thread, busy
     * is still true and the value is posted instead of being recycled inside another recycle. The
     * inline path needs a non-null value. The posted path sends what 1 with value as the message
     * object to the target Handler.
     */
    @Synchronized
    fun recycleOrPost(value: Resource<*>?, forcePost: Boolean) {
        if (!this.busy && !forcePost) {
            this.busy = true
            value!!.recycle()
            this.busy = false
        } else {
            val handler = target as Handler
            val message = handler.obtainMessage(1, value)
            message.sendToTarget()
        }
    }

    fun resetBusy() {
        busy = false
    }

    /**
     * target must be a Context. The ready sound plays at 10 percent volume on both channels. The
     * file descriptor is closed once setDataSource has been called on it. Only an IOException is
     * caught, and it resets and releases the player; other exceptions propagate.
     */
    open fun playRawResource() {
        val mp = MediaPlayer()
        val audioAttributes =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        mp.setAudioAttributes(audioAttributes)
        mp.setOnCompletionListener(CompletionListener())
        mp.setOnErrorListener(ErrorListener())
        try {
            val af = (this.target as Context).resources.openRawResourceFd(R.raw.ready)
            try {
                mp.setDataSource(af.fileDescriptor, af.startOffset, af.length)
            } finally {
                af.close()
            }
            mp.setVolume(0.10f, 0.10f)
            mp.prepare()
            mp.start()
        } catch (e: IOException) {
            Log.w("bo", e)
            mp.reset()
            mp.release()
        }
    }

}
