/*
 * A store whose single data field each operation casts to the type it needs. The name-based
 * methods cast it to a map of string lists, asList and isEmptyOrNull to a list, enqueueBounded to
 * a deque, checkType to a Class, and applyUpdate and getInstance to a Source. The kind-only
 * constructor picks the collection: a Kotlin ArrayDeque for kind 3, an IgnoreCaseMap for kind 5,
 * and otherwise a java.util ArrayDeque with capacity 20. readContextSpecific decodes a
 * context-specific tagged object, sends implicit encodings through overridable hooks, and checks
 * the result with checkType. Subclasses supply getBody and loadData and may override checkItem and
 * checkMap to reject values or new names.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.text.TextUtils
import java.util.ArrayDeque
import java.util.Collections

abstract class MultiValueStore: MarkerInterface2, ComboSource, MarkerInterface3 {
    /**
     * kind chooses the behaviour of equals and toString, and in the kind-only constructor it also
     * chooses the backing collection.
     */
    val kind: Int

    /**
     * The type of data is not checked here, so a mismatch only shows up as a ClassCastException in
     * whichever method casts it.
     */
    val data: Any?

    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    // The backing collection depends on the kind of store
    constructor(kind: Int) {
        this.kind = kind
        data = when (kind) {
            3 -> kotlin.collections.ArrayDeque<Any?>()
            5 -> IgnoreCaseMap()
            else -> ArrayDeque<Any?>(20)
        }
    }

    open override fun entries(): Set<Map.Entry<*, *>> =
        Collections.unmodifiableSet((data as Map<*, *>).entries)

    /**
     * A list holding exactly one TokenDetails that is itself empty also counts as empty. For
     * example, [] and [emptyToken] are both empty, but [emptyToken, emptyToken] is not.
     */
    open override fun isEmptyOrNull() = with(data as List<*>) {
        isEmpty() || size == 1 && (get(0) as TokenDetails).isEmpty()
    }

    open override fun create(ed: LoaderFactory): Loader =
        FieldCache(data as FieldSource, 2)

    open override fun asList(): List<*> = data as List<*>

    /**
     * Kind 0 compares by identity only; every other kind defers to the superclass.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> this === other
        else -> super.equals(other)
    }

    open fun checkType(n: EncodedObject) {
        // data must be a Class here, and an object that is not an instance of it is rejected with
        // its runtime class name.
        if (!(data as Class<*>).isInstance(n))
            throw IllegalStateException("unexpected object: ${n.javaClass.name}")
    }

    open fun implicitConstructed(q: ConstructedEncoding): EncodedObject =
        throw IllegalStateException("unexpected implicit constructed encoding")

    open fun implicitPrimitive(qf: PrimitiveEncoding): EncodedObject =
        throw IllegalStateException("unexpected implicit primitive encoding")

    /**
     * Entries are offered only while the deque holds fewer than 20, so the 21st and later entries
     * are silently dropped.
     */
    open fun enqueueBounded(ao: PoolEntry) {
        with(data as ArrayDeque<PoolEntry>) {
            if (size < 20)
                offer(ao)
        }
    }

    abstract fun getBody(): String

    abstract fun loadData(): LoadData

    open fun readContextSpecific(aj1: TaggedObject, constructed: Boolean): EncodedObject {
        // Tag class 128 is the context-specific class; any other class fails before the object is
        // read.
        if (128 != aj1.tagClass)
            throw IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags")
        val explicitness = aj1.explicitness
        val source = aj1.obj
        var n: EncodedObject
        // The constructed path requires explicit tagging and checks the inner object directly.
        if (constructed) {
            if (!aj1.isExplicit())
                throw IllegalStateException("object explicit - implicit expected.")
            n = source.toObject()
            checkType(n)
        } else {
            if (1 == explicitness)
                throw IllegalStateException("object explicit - implicit expected.")
            n = source.toObject()
            // In the non-constructed path, explicitness 3 wraps the object in a sequence, 4
            // dispatches on its encoding type, and any other value is type-checked as it stands.
            if (explicitness != 3) {
                if (explicitness != 4) {
                    checkType(n)
                } else if (n is ConstructedEncoding) {
                    n = implicitConstructed(n)
                } else {
                    n = implicitPrimitive(n as PrimitiveEncoding)
                }
            } else {
                // Wrap the base object in a sequence of the tag's encoding kind
                val q: ConstructedEncoding = when (aj1.encoding) {
                    0 -> DefiniteSequence(n)
                    1 -> TaggedSequence(n, 0).also { it.cachedLength = -1 }
                    else -> TaggedSequence(n, 1).also { it.cachedLength = -1 }
                }
                n = implicitConstructed(q)
            }
        }
        // Every path ends with this check, so the constructed path is checked twice and hook
        // results are checked once.
        checkType(n)
        return n
    }


    open fun checkItem(value: String) {}

    open fun checkMap(name: String) {}

    open override fun putAll(name: String, values: List<String>) {
        // The list is fetched or created before validation, so a rejected value can still leave an
        // empty list stored under the name.
        getOrCreateList(name).apply {
            values.forEach { checkItem(it) }
            ListHelpers.addAll(values, this)
        }
    }

    open fun append(name: String, value: String) {
        // The value is validated before the list is looked up, so a rejected value never creates a
        // new name.
        checkItem(value)
        getOrCreateList(name).add(value)
    }

    open fun getOrCreateList(name: String): MutableList<String> =
        with(data as MutableMap<String, MutableList<String>>) {
            val entry = get(name)
            if (entry != null) entry else {
                val values = mutableListOf<String>()
                // checkMap runs only for a name not seen before, and before put, so a throw leaves
                // the map unchanged.
                checkMap(name)
                put(name, values)
                values
            }
        }

    open fun get(name: String): String? {
        val list = getAll(name)
        if (list != null) {
            // Returns the first value, or null when the name is absent or its list is empty.
            return list.firstOrNull()
        }
        return null
    }

    open fun getAll(name: String): List<String>? =
        (data as Map<*, *>)[name] as List<String>?


    open fun onStart(ld: LoadData) {}

    open fun applyUpdate(kd: StoreEvent) {
        with(data as Source) {
            if (kd is FieldUpdate) {
                val d = kd.config
                // Settings are reconfigured and saved only when the config is non-empty and the
                // built Settings differ. The identifier is written only when it is non-empty and
                // differs from the stored value, which avoids redundant writes.
                if (!TextUtils.isEmpty(d)) {
                    val ae = Settings.build(d)
                    val e = settings as Settings
                    if (e != ae) {
                        e.configure(ae)
                        (store as Store).saveConfigPref(e)
                    }
                    if (!TextUtils.isEmpty(e.identifier)) {
                        val handle = preferences()
                        val key = Source.keyRef.value as String
                        val value = e.identifier
                        val prefs = handle.backend as KeyValueStore
                        val current = prefs.getString(key)
                        if (current == null || current != value)
                            prefs.putString(key, value)
                    }
                }
            }
        }
    }

    open fun getInstance(): LiveDataResetController? {
        val context = (data as Source).context as Context
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from each creating one.
        if (LiveDataResetController.instance == null) {
            synchronized(LiveDataResetController::class.java) {
                if (LiveDataResetController.instance == null) {
                    LiveDataResetController.instance = LiveDataResetController(context)
                }
            }
        }
        return LiveDataResetController.instance
    }



    open fun onPrepare() {

    }

    open fun executeAsync() {
        // onPrepare runs on the caller's thread before the task is queued on the shared executor.
        onPrepare()
        Executors.executor.execute(IndexedRunnable(this, 14))
    }

    open override fun toString(): String = when (kind) {
        1 -> {
            with(data as List<*>) {
                buildString {
                    if (isNotEmpty()) {
                        // Kind 1 gives "values=[...]" for a non-empty list and an empty string for
                        // an empty one; trim removes the newline that appendLine adds.
                        appendLine("values=${toTypedArray().contentToString()}")
                    }
                }.trim()
            }
        }
        else -> super.toString()
    }

}
