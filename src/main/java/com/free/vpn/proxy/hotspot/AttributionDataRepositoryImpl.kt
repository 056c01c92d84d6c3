package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the install attribution in the attribution_data table: the pairs of the bundled
 * attribution.json (loadLocal) and the email and phone of a signed-in account.
 */
class AttributionDataRepositoryImpl(
    val assetLoader: AssetJsonReader,
    val dao: AttributionDataDao,
) : AttributionDataRepository2 {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override suspend fun loadLocal(): String? = assetLoader.readAssetText("attribution.json")

    /** data is a JSON object; each of its fields is stored as one pair, tagged with the source. */
    override suspend fun attribute(data: String, source: AttributionSource) {
        val pairs = assetLoader.gson.fromJson(data, Map::class.java) ?: return
        dao.insertAll(pairs.mapNotNull { (key, value) ->
            if (key == null || value == null) null else AttributionDataEntity(key.toString(), value.toString(), source.name)
        })
    }

    override fun save(response: AccountResponse) {
        if (response.isError) return
        val user = response.account?.takeIf { it.success }?.user ?: return
        val pairs = listOf("email" to user.email, "phone" to user.phone).mapNotNull { (key, value) ->
            value?.takeIf { it.isNotBlank() }?.let { AttributionDataEntity(key, it, AttributionSource.Account.name) }
        }
        if (pairs.isNotEmpty()) scope.launch { dao.insertAll(pairs) }
    }

    fun onAccountResponse(response: AccountResponse) = save(response)

    override suspend fun getAttributionData(): MutableMap<String, String> =
        dao.getAll().associateTo(linkedMapOf()) { it.key to it.value }
}
