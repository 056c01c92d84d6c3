/*
 * Static helpers that split a WorkGenerationalId into its workSpecId and generation for DAO
 * lookups and removals. findSystemIdInfo and deleteSystemIdInfo only delegate to getSystemIdInfo
 * and removeSystemIdInfo.
 */
package com.free.vpn.proxy.hotspot

import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkGenerationalId

abstract class SystemIdInfoDaoUtils {

    companion object {
        @JvmStatic
        fun getSystemIdInfo(dao: SystemIdInfoDao, id: WorkGenerationalId): SystemIdInfo? {
            // Both the work spec id and the generation are passed, and the DAO's null result is
            // returned unchanged.
            return dao.getSystemIdInfo(id.workSpecId, id.generation)
        }

        @JvmStatic
        fun findSystemIdInfo(dao: SystemIdInfoDao, id: WorkGenerationalId): SystemIdInfo? {
            return getSystemIdInfo(dao, id)
        }

        @JvmStatic
        fun removeSystemIdInfo(dao: SystemIdInfoDao, id: WorkGenerationalId) {
            dao.removeSystemIdInfo(id.workSpecId, id.generation)
        }

        @JvmStatic
        fun deleteSystemIdInfo(dao: SystemIdInfoDao, id: WorkGenerationalId) {
            removeSystemIdInfo(dao, id)
        }
    }
}
