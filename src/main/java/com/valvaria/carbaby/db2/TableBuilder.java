/*
 * Collects column definitions for one SQLite table and turns them into a single CREATE TABLE IF
 * NOT EXISTS statement. The constructor adds an _id INTEGER primary-key column first. addColumn
 * appends more columns in call order and returns the builder for chaining. createTable builds the
 * statement and runs it.
 */
package com.valvaria.carbaby.db2;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class TableBuilder {

    String tableName;

    ArrayList columns = new ArrayList();

    public TableBuilder(String tableName) {
        this.tableName = tableName;
        // Every table starts with this column, so it always comes first in the column list.
        columns.add(new ColumnDef("_id", ColumnConstraint.PRIMARY_KEY,
                ColumnType.INTEGER));
    }

    public TableBuilder addColumn(String name, ColumnType type) {
        columns.add(new ColumnDef(name, null, type));
        return this;
    }


    public void createTable(SQLiteDatabase sqliteDb) {
        StringBuilder sql = new StringBuilder();
        // Table and column names go into the SQL text as written, so they must already be valid
        // identifiers.
        sql.append("CREATE TABLE IF NOT EXISTS " + tableName + "(");
        int size = columns.size();
        int index = 0;
        for (Object obj : columns) {
            ColumnDef def = (ColumnDef) obj;
            sql.append(def.getName()).append(String.format(" %s", def
                    .getType().name()));
            ColumnConstraint constraint = def.getConstraint();
            if (constraint != null) {
                sql.append(String.format(" %s", constraint));
            }
            // Commas go only between columns: with three columns, indexes 0 and 1 get one and
            // index 2 does not.
            if (index < size - 1) {
                sql.append(",");
            }
            index += 1;
        }
        sql.append(");");
        sqliteDb.execSQL(sql.toString());
    }
}
