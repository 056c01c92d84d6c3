/*
 * A single one-argument function whose behaviour is picked by caseId. The cases include queries on
 * the SupportMessages and websites tables, system-bar dark-mode checks and state copies for
 * TrialSession, WebsitesState and WelcomeState. The rest are mappers that hand off to VpnFragment,
 * VpnVM, WebsitesAdapter and WebsitesVM. Each case casts the argument to the type it expects, so a
 * wrong argument fails with ClassCastException. Any caseId outside 0 to 21, negative ones
 * included, reaches the else branch.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM
import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeState
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM
import kotlin.random.Random

class SwitchFunction2(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(caseId) {
            0 -> {
                return FontResource(2132083936).resolveText(p1 as Context)
            }
            1 -> {
                p1 as SQLiteConnection
                // Counts the unread support messages. If no row comes back the result is 0, and
                // the Long count is narrowed to Int.
                val _stmt = p1.prepare("SELECT COUNT(*) FROM SupportMessages WHERE read = 0")
                try {
                    var _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement even when step() or getLong()
                    // throws.
                    _stmt.close()
                }
            }
            2 -> {
                p1 as SQLiteConnection
                // Marks every support message as read. This case returns nothing itself, so it
                // ends with Unit.
                val _stmt = p1.prepare("UPDATE SupportMessages SET read = 1")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            // 3 to 5: SystemBarStyle's dark-mode checks (light, dark, auto).
            3 -> {
                p1 as Resources
                return false
            }
            4 -> {
                p1 as Resources
                return true
            }
            5 -> {
                // Keeps only the night bits of uiMode. NIGHT_NO and NIGHT_UNDEFINED both give
                // false.
                val uiMode = (p1 as Resources).configuration.uiMode
                return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            // Room's execSQL step.
            6 -> {
                return (p1 as SQLiteStatement).step()
            }
            7 -> {
                p1 as TrialSession
                return p1.copy(trialState = DailyTrialState.ActiveSubscription)
            }
            8 -> {
                p1 as TrialSession
                return p1.copy(trialState = DailyTrialState.Idle)
            }
            9 -> {
                // Room's invalidation check: the ids of the tables that changed.
                p1 as SQLiteStatement
                // Gathering the ids into a set collapses duplicates, and iteration stops when
                // step() returns false.
                return buildSet { while (p1.step()) add(p1.getLong(0).toInt()) }
            }
            10 -> {
                // Formats a query-style pair: ("a", 1) gives "a=1", while ("b", null) gives just
                // "b".
                val it = p1 as Pair<String, *>
                return if (it.second != null) {
                    "${it.first}=${it.second}"
                } else {
                    it.first
                }
            }
            11 -> {
                // Only Connected and Reconnected count as connected. Null and every other state
                // give false.
                val isConnected = when (p1) {
                    is VpnConnectionState.Connected, is VpnConnectionState.Reconnected -> true
                    else -> false
                }

                return isConnected
            }
            12 -> return VpnFragment.mapViewState(p1 as FragmentViewState)
            13 -> return VpnFragment.mapDiscountVariant(p1 as DiscountPromoVariant)
            14 -> return VpnFragment.selectViewState(p1 as FragmentViewState)
            15 -> return VpnFragment.extractViewState(p1 as FragmentViewState)
            16 -> return VpnVM.mapViewState(p1 as FragmentViewState)
            17 -> return WebsitesAdapter.mapSiteItem(p1 as SiteItem)
            18 -> {
                p1 as SQLiteConnection
                // Loads every saved website, newest first by added_at.
                val _stmt = p1.prepare("SELECT * FROM websites ORDER BY added_at DESC")
                try {
                    // The column indexes are looked up once, before the row loop. A missing column
                    // throws here.
                    val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfIconUrl = getColumnIndexOrThrow(_stmt, "icon_url")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfAddedAt = getColumnIndexOrThrow(_stmt, "added_at")
                    val _result: MutableList<WebsiteEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: WebsiteEntity
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        val _tmpIconUrl: String?
                        _tmpIconUrl = if (_stmt.isNull(_columnIndexOfIconUrl)) {
                            null
                        } else {
                            _stmt.getText(_columnIndexOfIconUrl)
                        }
                        val _tmpTitle: String?
                        _tmpTitle = if (_stmt.isNull(_columnIndexOfTitle)) {
                            null
                        } else {
                            _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpAddedAt: Long
                        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                        // Rows are added in the query's order, so the list stays newest first.
                        _item = WebsiteEntity(url=_tmpUrl,iconUrl=_tmpIconUrl,title=_tmpTitle,addedAt=_tmpAddedAt)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            19 -> return WebsitesVM.mapState(p1 as WebsitesState)
            // Only isLoading changes; every other field of the state is copied as it is.
            20 -> return (p1 as WebsitesState).copy(isLoading = true)
            // Random free-server speed in [5.01, 8.99), rounded to two decimals, e.g. 6.4271
            // becomes 6.43.
            21 -> return (p1 as WelcomeState).copy(freeServersSpeed = Random.nextDouble(5.01, 8.99).toFloat().roundTo(2))
            else -> return (p1 as WelcomeState).copy(paidServersSpeed = Random.nextDouble(110.01, 150.99).toFloat().roundTo(2))
        }
        // Reached only by case 2, the one case without its own return.
        return Unit

    }
}
