/*
 * Static adapters that store booleans, ints and floats through SQLiteStatement's long and double
 * bindings and read them back, plus a column-name list.
 */
package com.free.vpn.proxy.hotspot;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for a Statement.
 */
public abstract class SqliteStatementHelper {

    static public void bindBoolean(SQLiteStatement statement, int index, boolean value) {
        // Booleans are stored as 1 or 0.
        statement.bindLong(index, value ? 1 : 0);
    }

    static public boolean getBoolean(SQLiteStatement statement, int index) {
        // Any nonzero stored value reads as true, e.g. 5 gives true.
        return statement.getLong(index) != 0L;
    }

    static public void bindInt(SQLiteStatement statement, int index, int value) {
        statement.bindLong(index, (long) value);
    }

    static public int getInt(SQLiteStatement statement, int index) {
        // The narrowing cast keeps the low 32 bits: a stored 4294967297 reads as 1.
        return (int) statement.getLong(index);
    }

    static public void bindFloat(SQLiteStatement statement, int index, float value) {
        statement.bindDouble(index, (double) value);
    }

    static public float getFloat(SQLiteStatement statement, int index) {
        // Narrowing from double to float can lose precision.
        return (float) statement.getDouble(index);
    }

    static public List<String> getColumnNames(SQLiteStatement statement) {
        int size = statement.getColumnCount();
        // Names come back in column index order; zero columns give an empty list.
        List<String> list = new ArrayList<>(size);
        for (int index = 0; index < size; ++index) {
            list.add(statement.getColumnName(index));
        }
        return list;
    }
}
