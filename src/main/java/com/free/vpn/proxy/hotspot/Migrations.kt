package com.free.vpn.proxy.hotspot

import androidx.room.migration.Migration

/**
 * The app database's migrations by step number: MIGRATION_1 moves version 21 to 22, and so on up
 * to MIGRATION_17 (37 to 38). They are the shared instances of [DatabaseMigrations].
 */
object Migrations {
    @JvmField
    val MIGRATION_1: Migration = DatabaseMigrations.migration21To22

    @JvmField
    val MIGRATION_2: Migration = DatabaseMigrations.ordersMigration22To23

    @JvmField
    val MIGRATION_3: Migration = DatabaseMigrations.serversMigration23To24

    @JvmField
    val MIGRATION_4: Migration = DatabaseMigrations.ordersMigration24To25

    @JvmField
    val MIGRATION_5: Migration = DatabaseMigrations.websitesMigration25To26

    @JvmField
    val MIGRATION_6: Migration = DatabaseMigrations.ordersMigration26To27

    @JvmField
    val MIGRATION_7: Migration = DatabaseMigrations.serversMigration27To28

    @JvmField
    val MIGRATION_8: Migration = DatabaseMigrations.serversMigration28To29

    @JvmField
    val MIGRATION_9: Migration = DatabaseMigrations.serversMigration29To30

    @JvmField
    val MIGRATION_10: Migration = DatabaseMigrations.serversMigration30To31

    @JvmField
    val MIGRATION_11: Migration = DatabaseMigrations.countryMigration31To32

    @JvmField
    val MIGRATION_12: Migration = DatabaseMigrations.ordersMigration32To33

    @JvmField
    val MIGRATION_13: Migration = DatabaseMigrations.ordersMigration33To34

    @JvmField
    val MIGRATION_14: Migration = DatabaseMigrations.serversMigration34To35

    @JvmField
    val MIGRATION_15: Migration = DatabaseMigrations.ordersMigration35To36

    @JvmField
    val MIGRATION_16: Migration = DatabaseMigrations.gptMigration36To37

    @JvmField
    val MIGRATION_17: Migration = DatabaseMigrations.attributionDataMigration37To38
}
