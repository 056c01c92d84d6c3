package com.free.vpn.proxy.hotspot.data.remote.websites

import com.free.vpn.proxy.hotspot.WebSitesDao
import com.free.vpn.proxy.hotspot.WebsiteEntity
import com.free.vpn.proxy.hotspot.WebsiteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.free.vpn.proxy.hotspot.WebSitesRepository as WebSitesSource

/**
 * The user's websites list, kept in the websites table.
 */
class WebSitesRepository(val dao: WebSitesDao, val api: WebsitesApi) : WebSitesSource {
    override fun getWebSites(): Flow<List<WebsiteModel>> =
        dao.getWebSites().map { sites -> sites.map { WebsiteModel(it.url, it.iconUrl, it.title) } }

    override suspend fun addNewSite(websiteToAdd: String): Any? {
        dao.upsert(WebsiteEntity(websiteToAdd, null, null, System.currentTimeMillis()))
        return Unit
    }

    /** The edited site keeps its place in the list (its added_at). */
    override suspend fun editSite(websiteToEdit: String, newSite: String): Any? {
        val old = dao.getWebSite(websiteToEdit)
        dao.delete(websiteToEdit)
        dao.upsert(WebsiteEntity(newSite, null, null, old?.addedAt ?: System.currentTimeMillis()))
        return Unit
    }

    override suspend fun deleteSite(websiteToDelete: String): Any? {
        dao.delete(websiteToDelete)
        return Unit
    }

}
