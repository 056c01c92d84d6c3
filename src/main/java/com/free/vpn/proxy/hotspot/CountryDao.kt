package com.free.vpn.proxy.hotspot

/**
 * Room DAO of the countries table in the app database ([CountryDaoImpl]).
 */
interface CountryDao
