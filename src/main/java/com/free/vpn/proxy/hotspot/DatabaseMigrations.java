/*
 * Collects seventeen Room Migration objects from AppDatabaseKt into static fields of one holder
 * class. Going by their constant names, the steps run from schema 21 to 38 with no gap, and each
 * field covers one version step. All of them are read once, when this class is first initialized,
 * and that read also initializes AppDatabaseKt.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.migration.Migration;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt;

/**
 * Being abstract and holding only static fields, this class cannot be instantiated and serves as a
 * holder for the fields.
 */
public abstract class DatabaseMigrations {
    public static final Migration ordersMigration24To25;
    public static final Migration serversMigration23To24;
    public static final Migration ordersMigration22To23;
    public static final Migration migration21To22;
    public static final Migration websitesMigration25To26;
    public static final Migration ordersMigration26To27;
    public static final Migration serversMigration27To28;
    public static final Migration serversMigration28To29;
    public static final Migration serversMigration29To30;
    public static final Migration serversMigration30To31;
    public static final Migration countryMigration31To32;
    public static final Migration ordersMigration32To33;
    public static final Migration ordersMigration33To34;
    public static final Migration serversMigration34To35;
    public static final Migration ordersMigration35To36;
    public static final Migration gptMigration36To37;
    public static final Migration attributionDataMigration37To38;

    static {
        ordersMigration24To25 = AppDatabaseKt.ORDERS_MIGRATION_24_25;
        serversMigration23To24 = AppDatabaseKt.SERVERS_MIGRATION_23_24;
        ordersMigration22To23 = AppDatabaseKt.ORDERS_MIGRATION_22_23;
        migration21To22 = AppDatabaseKt.MIGRATION_21_22;
        websitesMigration25To26 = AppDatabaseKt.WEBSITES_MIGRATION_25_26;
        ordersMigration26To27 = AppDatabaseKt.ORDERS_MIGRATION_26_27;
        serversMigration27To28 = AppDatabaseKt.SERVERS_MIGRATION_27_28;
        serversMigration28To29 = AppDatabaseKt.SERVERS_MIGRATION_28_29;
        serversMigration29To30 = AppDatabaseKt.SERVERS_MIGRATION_29_30;
        serversMigration30To31 = AppDatabaseKt.SERVERS_MIGRATION_30_31;
        countryMigration31To32 = AppDatabaseKt.COUNTRY_MIGRATION_31_32;
        ordersMigration32To33 = AppDatabaseKt.ORDERS_MIGRATION_32_33;
        ordersMigration33To34 = AppDatabaseKt.ORDERS_MIGRATION_33_34;
        serversMigration34To35 = AppDatabaseKt.SERVERS_MIGRATION_34_35;
        ordersMigration35To36 = AppDatabaseKt.ORDERS_MIGRATION_35_36;
        gptMigration36To37 = AppDatabaseKt.GPT_MIGRATION_36_37;
        attributionDataMigration37To38 = AppDatabaseKt.ATTRIBUTION_DATA_MIGRATION_37_38;
    }
}
