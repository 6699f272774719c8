/*
 * SQL column types; TableBuilder writes each constant's name() into CREATE TABLE as it stands.
 */
package com.valvaria.carbaby.db2;

public enum ColumnType {
    NULL, INTEGER, REAL, TEXT, BLOB
}
