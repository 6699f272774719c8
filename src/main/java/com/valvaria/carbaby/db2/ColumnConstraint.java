package com.valvaria.carbaby.db2;

/**
 * A column constraint; toString() gives the SQL text that TableBuilder writes after the type.
 */
public enum ColumnConstraint {
    PRIMARY_KEY("PRIMARY KEY AUTOINCREMENT");

    private final String sql;

    ColumnConstraint(String sql) {
        this.sql = sql;
    }

    @Override
    public String toString() {
        return sql;
    }
}
