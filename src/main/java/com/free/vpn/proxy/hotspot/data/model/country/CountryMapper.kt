package com.free.vpn.proxy.hotspot.data.model.country

import com.free.vpn.proxy.hotspot.CountryModel

/**
 * The row of a country, its code being the dialling code (root plus the only suffix; a root with
 * several suffixes, such as "+1", stands alone). Null when name or dialling root is missing.
 */
fun CountryResponse.asEntity(): CountryEntity? {
    val name = name?.common ?: return null
    val root = idd?.root ?: return null
    val suffix = idd.suffixes?.singleOrNull().orEmpty()
    return CountryEntity(name = name, code = root + suffix, flag = flags?.png.orEmpty())
}

fun CountryEntity.asModel(): CountryModel = CountryModel(mcc = code, flagUrl = flag, name = name)
