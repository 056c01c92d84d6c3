package com.free.vpn.proxy.hotspot.di

import androidx.room.RoomDatabase

/**
 * The callback the app database is built with; it keeps Room's default create and open steps.
 */
class MainDatabaseCallback : RoomDatabase.Callback()
