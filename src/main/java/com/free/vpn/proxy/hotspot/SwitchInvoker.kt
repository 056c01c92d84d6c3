/*
 * Packs a target object and an integer selector into a no-argument function. A call dispatches on
 * the selector, casts the target to the type that case expects and returns that case's result.
 * Most cases pass the target to a single helper call, and a few build their value inline. Selector
 * 26 walks the class path: it collects directory roots from the class loader and opens each
 * manifest-bearing jar as a read-only zip file system, after parsing its end of central directory
 * record, any zip64 record and its central directory entries. Nothing runs until invoke is called,
 * and each call repeats the work.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.internal.NavDestinationImpl
import androidx.room.RoomDatabase
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase_Impl
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PayMethodsBottomSheetFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesFragment
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment
import com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment
import com.free.vpn.proxy.hotspot.ui.servers.personal.PersonalServersFragment
import com.superior.billing.impl.data.action.order.OrdersDB_Impl
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import kotlin.jvm.internal.Ref

/** Lazily evaluated action chosen by [selector] and applied to [target]. */
class SwitchInvoker(
    @JvmField val target: Any?,
    @JvmField val selector: Int,
) : () -> Any? {

    /**
     * Selectors 0 to 28 each pick one case; any other value, negative included, reaches the else
     * branch and is cast to ViewModelStoreOwner. A target of the wrong type for its selector
     * throws ClassCastException, and a null target fails its cast in every case because all casts
     * are to non-null types.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> ActivityResultCallerLauncher.a(target as ActivityResultCallerLauncher<*>)
        1 -> AnalyticsDatabase_Impl.e(target as AnalyticsDatabase_Impl)
        // Returns a fresh iterator over the array rather than the array itself, so each call
        // starts from the first element.
        2 -> (target as Array<*>).iterator()
        3 -> CityServersFragment.g(target as CityServersFragment)
        4 -> CommonLimitOffsetImpl.a(target as CommonLimitOffsetImpl<*>)
        5 -> ConnectPlan.b(target as Handshake)
        6 -> CoroutineLiveData.a(target as CoroutineLiveData<*>)
        7 -> DevicesFragment.d(target as DevicesFragment)
        // The explicit Context cast fails if the helper's context property holds anything else.
        8 -> LayoutInflater.from((target as EmailAutocompleteHelper).context as Context)
        9 -> FrameworkSQLiteOpenHelper.i(target as FrameworkSQLiteOpenHelper)
        10 -> Http2Connection.U(target as Http2Connection)
        11 -> NavBackStackEntry.a(target as NavBackStackEntry)
        12 -> NavDestinationImpl.b(target as String)
        13 -> NavHostFragment.d(target as NavHostFragment)
        // Runs the callback for its effect and always yields Unit, discarding whatever the
        // callback returned.
        14 -> {
            (target as ActionHandler).callback.invoke()
            Unit
        }
        15 -> {
            val response = target as ResponseBodyImpl
            // Kind 0 means the body already is a ChannelEndpoint and is returned as is. Every
            // other kind treats the body as an InputStream and wraps it in a read channel that is
            // given Dispatchers.IO.
            when (response.kind) {
                0 -> response.body as ChannelEndpoint
                else -> {
                    val input = response.body as InputStream
                    SourceReadChannel(StreamSource(input), Dispatchers.IO)
                }
            }
        }
        16 -> OrdersDB_Impl.e(target as OrdersDB_Impl)
        17 -> PassthroughConnectionPool.i(target as PassthroughConnectionPool)
        18 -> PayMethodsBottomSheetFragment.d(target as PayMethodsBottomSheetFragment)
        19 -> PersonalServersFragment.f(target as PersonalServersFragment)
        20 -> {
            val serializer = target as PolymorphicTypeSerializer
            // Builds a descriptor of polymorphic kind with the fixed serial name shown and no
            // elements, handing the serializer and 8 to IndexedAction. It then pairs the
            // descriptor with the serializer's base class.
            val descriptor = SerialDescriptors.buildDescriptor(
                "kotlinx.serialization.Polymorphic",
                DescriptorKinds.POLYMORPHIC,
                emptyArray<ElementDescriptor>(),
                IndexedAction(serializer, 8),
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }
        21 -> {
            // Puts the source into a one-element list and passes it with the value 2 to
            // InjectionParameters.
            val parameters = arrayOf<Any?>(target as ReviewSource)
            InjectionParameters(ArrayUtils.toArrayList(parameters), 2)
        }
        // The flow builder is cold, so the block over the manager runs only when the adapted flow
        // is collected.
        22 -> FlowAdapters.adapt(flow(IndexedFlowBlock(target as ConnectionManager2, null, 1)))
        23 -> RealWebSocket.b(target as RealWebSocket)
        24 -> RealWebSocket.a(target as WebSocketWriter)
        25 -> RealWebSocket.c(target as Ref.ObjectRef<*>)
        26 -> classpathRoots(target as ClasspathResources)
        27 -> RoomDatabase.b(target as Callable<*>)
        28 -> SandboxFragment.g(target as SandboxFragment)
        else -> SavedStateHandlesProvider.a(target as ViewModelStoreOwner)
    }

    /** Lists the roots of the class path: plain directories first collected, then jar files opened as zips. */
    private fun classpathRoots(resources: ClasspathResources): List<Pair<Any, Any?>> {
        val classLoader = resources.classLoader
        val fileSystem = resources.fileSystem

        val fileRoots = ArrayList<Pair<Any, Any?>>()
        // Only file: URLs among the roots the loader reports for the empty name are kept. Each one
        // becomes a path paired with the outer file system.
        for (url in Collections.list(classLoader.getResources(""))) {
            if (url.protocol == "file") {
                fileRoots.add(fileSystem to PathFactory.fromFile(File(url.toURI())))
            }
        }

        val jarRoots = ArrayList<Pair<Any, Any?>>()
        // Jars are found through their manifest, so a jar without META-INF/MANIFEST.MF is never
        // listed.
        for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
            val urlString = url.toString()
            if (!urlString.startsWith("jar:file:")) continue
            // For jar:file:/x/lib.jar!/META-INF/MANIFEST.MF, substring(4, suffixStart) drops the
            // jar: prefix and everything from the last '!' onward, which leaves file:/x/lib.jar
            // for the URI.
            val suffixStart = urlString.lastIndexOf("!")
            if (suffixStart == -1) continue
            val zipPath = PathFactory.fromFile(File(URI.create(urlString.substring(4, suffixStart))))
            val predicate = IndexedPredicate(14)
            // The handle is opened before parsing, so both the failure path and the success path
            // below close it.
            val fileHandle = fileSystem.openReadOnly(zipPath)
            val zipFileSystem = try {
                // Scan backwards for the end of central directory record, which may be followed by a comment.
                var scanOffset = fileHandle.size() - 22
                // Files shorter than 22 bytes give a negative start and are rejected at once; a
                // 30-byte file starts scanning at offset 8.
                if (scanOffset < 0L) {
                    throw IOException("not a zip: size=${fileHandle.size()}")
                }
                // The scan goes back at most 65536 bytes: for a 100000-byte file it tries offsets
                // 99978 down to 34442, then gives up.
                val stopOffset = maxOf(scanOffset - 65536L, 0L)
                var record: EndOfCentralDirectory
                var commentByteCount: Int
                while (true) {
                    // Each candidate offset gets its own buffered source, which is closed in
                    // finally whether or not the signature matched.
                    val source = IoStreams.buffer(fileHandle.source(scanOffset))
                    try {
                        if (source.readIntLe() == 101010256) {
                            // Two-byte fields are masked with 0xffff so they read as unsigned
                            // values.
                            val diskNumber = source.readShortLe().toInt() and 0xffff
                            val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                            // The entry count for this disk must equal the total count, and both
                            // disk numbers must be 0. Anything else is treated as a spanned
                            // archive and rejected.
                            if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                diskNumber != 0 || diskWithCentralDirectory != 0
                            ) {
                                throw IOException("unsupported zip: spanned")
                            }
                            source.skip(4L)
                            // The four skipped bytes are passed over, and the offset is masked to
                            // read as an unsigned 32-bit value.
                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                            commentByteCount = source.readShortLe().toInt() and 0xffff
                            record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                            // The comment is read and discarded; only its length is kept in the
                            // record.
                            source.readUtf8(commentByteCount.toLong())
                            break
                        }
                    } finally {
                        source.close()
                    }
                    // On no match, step back one byte and try again until the stop offset is
                    // passed.
                    scanOffset--
                    if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                    }
                }

                // A zip64 locator just before the record points to the zip64 end of central directory record.
                val zip64LocatorOffset = scanOffset - 20
                // Checked only when the record sits more than 20 bytes into the file. A matching
                // locator leads to a record that replaces the one built above, keeping the earlier
                // comment length.
                if (zip64LocatorOffset > 0L) {
                    IoStreams.buffer(fileHandle.source(zip64LocatorOffset)).use { locator ->
                        if (locator.readIntLe() == 117853008) {
                            val diskWithCentralDirectory = locator.readIntLe()
                            val zip64RecordOffset = locator.readLongLe()
                            // The locator's last field must be 1 and its disk field 0; otherwise
                            // the archive counts as spanned.
                            if (locator.readIntLe() != 1 || diskWithCentralDirectory != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            IoStreams.buffer(fileHandle.source(zip64RecordOffset)).use { zip64Record ->
                                val signature = zip64Record.readIntLe()
                                if (signature != 101075792) {
                                    throw IOException(
                                        "bad zip: expected " + ZipFiles.toHexString(101075792) +
                                            " but was " + ZipFiles.toHexString(signature)
                                    )
                                }
                                // Skips the 12 bytes between the signature and the disk number.
                                zip64Record.skip(12L)
                                val diskNumber = zip64Record.readIntLe()
                                val diskWithCentralDirectoryStart = zip64Record.readIntLe()
                                val entryCount = zip64Record.readLongLe()
                                if (entryCount != zip64Record.readLongLe() ||
                                    diskNumber != 0 || diskWithCentralDirectoryStart != 0
                                ) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // Skips 8 bytes between the repeated count and the 64-bit central
                                // directory offset.
                                zip64Record.skip(8L)
                                val centralDirectoryOffset = zip64Record.readLongLe()
                                record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                            }
                        }
                    }
                }

                val entries = ArrayList<ZipArchiveEntry>()
                // Reads exactly entryCount entries back to back, starting at the central directory
                // offset.
                IoStreams.buffer(fileHandle.source(record.centralDirectoryOffset)).use { source ->
                    for (index in 0L until record.entryCount) {
                        val entry = ZipFiles.readCentralDirectoryEntry(source)
                        // Every local header must lie before the central directory. A single entry
                        // that breaks this aborts this jar and, through the rethrow below, the
                        // whole listing.
                        if (entry.offset >= record.centralDirectoryOffset) {
                            throw IOException("bad zip: local file header offset >= central directory offset")
                        }
                        // Entries the predicate rejects are dropped before the index is built.
                        if (predicate.invoke(entry) as Boolean) {
                            entries.add(entry)
                        }
                    }
                }
                ZipArchiveFileSystem(zipPath, fileSystem, ZipFiles.buildIndex(entries))
            } catch (e: Throwable) {
                try {
                    fileHandle.close()
                } catch (closeError: Throwable) {
                    e.addSuppressed(closeError)
                }
                throw e
            }
            // Failing to close the handle after a successful read is ignored.
            try {
                fileHandle.close()
            } catch (ignored: Throwable) {
            }
            // Jar roots pair the zip file system with ClasspathResources.ROOT, while directory
            // roots pair the outer file system with their own path.
            jarRoots.add(zipFileSystem to ClasspathResources.ROOT)
        }

        // The returned list puts every jar root before any directory root, even though directories
        // are collected first.
        return jarRoots + fileRoots
    }
}
