package com.free.vpn.proxy.hotspot.data.model.country

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the countries table, in the column order the country queries read: name, code, flag.
 */
@Entity(tableName = "countries")
data class CountryEntity(
    val name: String,
    @PrimaryKey val code: String,
    val flag: String,
)
