package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$ATTRIBUTION_DATA_MIGRATION_37_38$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$COUNTRY_MIGRATION_31_32$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$GPT_MIGRATION_36_37$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$MIGRATION_21_22$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$ORDERS_MIGRATION_22_23$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$ORDERS_MIGRATION_24_25$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$ORDERS_MIGRATION_26_27$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$ORDERS_MIGRATION_32_33$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$ORDERS_MIGRATION_33_34$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$ORDERS_MIGRATION_35_36$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$SERVERS_MIGRATION_23_24$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$SERVERS_MIGRATION_27_28$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$SERVERS_MIGRATION_28_29$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$SERVERS_MIGRATION_29_30$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$SERVERS_MIGRATION_30_31$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$SERVERS_MIGRATION_34_35$1;
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabaseKt$WEBSITES_MIGRATION_25_26$1;

/**
 * Holds one shared instance of each schema migration. The name of each gives the version pair it
 * moves between, and the steps run from 21 to 38 with no gap.
 */
public abstract class DatabaseMigrations {
    /**
     * Declaration order is not version order (24_25 sits above 23_24), so nothing should depend on
     * the order of these fields.
     */
    public static final AppDatabaseKt$ORDERS_MIGRATION_24_25$1 ordersMigration24To25;
    public static final AppDatabaseKt$SERVERS_MIGRATION_23_24$1 serversMigration23To24;
    public static final AppDatabaseKt$ORDERS_MIGRATION_22_23$1 ordersMigration22To23;
    public static final AppDatabaseKt$MIGRATION_21_22$1 migration21To22;
    public static final AppDatabaseKt$WEBSITES_MIGRATION_25_26$1 websitesMigration25To26;
    public static final AppDatabaseKt$ORDERS_MIGRATION_26_27$1 ordersMigration26To27;
    public static final AppDatabaseKt$SERVERS_MIGRATION_27_28$1 serversMigration27To28;
    public static final AppDatabaseKt$SERVERS_MIGRATION_28_29$1 serversMigration28To29;
    public static final AppDatabaseKt$SERVERS_MIGRATION_29_30$1 serversMigration29To30;
    public static final AppDatabaseKt$SERVERS_MIGRATION_30_31$1 serversMigration30To31;
    public static final AppDatabaseKt$COUNTRY_MIGRATION_31_32$1 countryMigration31To32;
    public static final AppDatabaseKt$ORDERS_MIGRATION_32_33$1 ordersMigration32To33;
    public static final AppDatabaseKt$ORDERS_MIGRATION_33_34$1 ordersMigration33To34;
    public static final AppDatabaseKt$SERVERS_MIGRATION_34_35$1 serversMigration34To35;
    public static final AppDatabaseKt$ORDERS_MIGRATION_35_36$1 ordersMigration35To36;
    public static final AppDatabaseKt$GPT_MIGRATION_36_37$1 gptMigration36To37;
    public static final AppDatabaseKt$ATTRIBUTION_DATA_MIGRATION_37_38$1 attributionDataMigration37To38;

    static {
        // Each migration is built without arguments and independently of the others. Instances are
        // made once when the class loads, and every reader gets the same object.
        ordersMigration24To25 = new AppDatabaseKt$ORDERS_MIGRATION_24_25$1();
        serversMigration23To24 = new AppDatabaseKt$SERVERS_MIGRATION_23_24$1();
        ordersMigration22To23 = new AppDatabaseKt$ORDERS_MIGRATION_22_23$1();
        migration21To22 = new AppDatabaseKt$MIGRATION_21_22$1();
        websitesMigration25To26 = new AppDatabaseKt$WEBSITES_MIGRATION_25_26$1();
        ordersMigration26To27 = new AppDatabaseKt$ORDERS_MIGRATION_26_27$1();
        serversMigration27To28 = new AppDatabaseKt$SERVERS_MIGRATION_27_28$1();
        serversMigration28To29 = new AppDatabaseKt$SERVERS_MIGRATION_28_29$1();
        serversMigration29To30 = new AppDatabaseKt$SERVERS_MIGRATION_29_30$1();
        serversMigration30To31 = new AppDatabaseKt$SERVERS_MIGRATION_30_31$1();
        countryMigration31To32 = new AppDatabaseKt$COUNTRY_MIGRATION_31_32$1();
        ordersMigration32To33 = new AppDatabaseKt$ORDERS_MIGRATION_32_33$1();
        ordersMigration33To34 = new AppDatabaseKt$ORDERS_MIGRATION_33_34$1();
        serversMigration34To35 = new AppDatabaseKt$SERVERS_MIGRATION_34_35$1();
        ordersMigration35To36 = new AppDatabaseKt$ORDERS_MIGRATION_35_36$1();
        gptMigration36To37 = new AppDatabaseKt$GPT_MIGRATION_36_37$1();
        // A new step from 38 to 39 would follow the naming pattern above and be created here.
        attributionDataMigration37To38 = new AppDatabaseKt$ATTRIBUTION_DATA_MIGRATION_37_38$1();
    }
}
