/*
 * Cursor factory function that binds a support query's arguments and then creates a framework
 * SQLite cursor.
 */
package com.free.vpn.proxy.hotspot;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import kotlin.jvm.functions.Function4;

public final class SupportQueryAdapter implements Function4 {

    public final SupportSQLiteQuery query;

    public SupportQueryAdapter(SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public final Object invoke(
            Object db,
            Object cursor,
            Object table,
            Object column) {
        // Arguments are used by position: the fourth is the SQLiteQuery, the second the cursor
        // driver and the third the edit table, while the first is unused. Binding comes before the
        // cursor is created so the query runs with its arguments.
        this.query.bindTo(new FrameworkSQLiteProgram((SQLiteQuery) column));
        return new SQLiteCursor((SQLiteCursorDriver) cursor, (String) table, (SQLiteQuery) column);
    }
}
