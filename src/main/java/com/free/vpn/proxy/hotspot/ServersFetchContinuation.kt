package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.ServersResponse
import com.free.vpn.proxy.hotspot.data.remote.ServersRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Loads the servers list for [owner].
 *
 * Kind 0 fills an empty local store from the bundled `s.dat` asset; any other kind
 * fetches the list from the remote repository, stores it locally and returns it as a [Result].
 */
internal class ServersFetchContinuation(
    private val owner: AppRepository,
    private val kind: Int,
) {
    suspend fun invokeSuspend(): Any? = if (kind == 0) firstStage() else secondStage()

    private suspend fun firstStage() {
        val localRepo = owner.localRepository as SettingsDaoRepository
        val localCached = withContext(Dispatchers.IO) { ServersLocalLoader(localRepo).countServers() }
        // A non-zero value means the local store already holds servers, so the bundled asset is
        // not read.
        if (((localCached as Number).toInt()) != 0) return

        // Read, decode and parse the bundled assets fallback. Failures are logged and
        // leave the list empty.
        val assets = owner.assetLoader
        val cypher = owner.cypher
        val fallback: ServersResponse? = try {
            val raw = assets.readAssetText("s.dat")
            // A missing asset text leaves fallback null without logging anything.
            val decrypted = raw?.let { cypher.decrypt(it) }
            decrypted?.let {
                assets.gson.fromJson(it, ServersResponse::class.java)
            }
        } catch (e: CancellationException) {
            // Timeouts are logged and treated as a failed read; any other cancellation is rethrown
            // so the coroutine still cancels.
            if (e !is TimeoutCancellationException) throw e
            Registry.defaultInstance.e(e)
            null
        } catch (e: Throwable) {
            Registry.defaultInstance.e(e)
            null
        }
        if (fallback != null) {
            val combined = ServersRepository.combineOvpnConfig(fallback)
            // A null or empty combined list leaves the local store untouched.
            if (!combined.isNullOrEmpty()) {
                withContext(Dispatchers.IO) { localRepo.saveServers(combined) }
            }
        }
    }

    private suspend fun secondStage(): Result<List<Server>> {
        try {
            // Corp accounts are disabled, so the account's corp id is not used and
            // servers are always requested with the default id.
            (owner.settings as AppSettings).getAccount()
            val result = owner.remoteRepository.fetchServers("0")
            if (result.isFailure) {
                // A failed fetch is returned as is, without touching the local store.
                return result
            }
            val newServers = result.getOrThrow()
            val localRepo = owner.localRepository as SettingsDaoRepository
            // Servers are saved before success is returned, so a caller seeing success knows the
            // store holds them.
            withContext(Dispatchers.IO) { localRepo.saveServers(newServers) }
            return Result.success(newServers)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Registry.defaultInstance.e(e)
            return Result.failure(e)
        }
    }
}
