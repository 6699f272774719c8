/*
 * Read-only description of one table column: its name, its SQL type and an optional constraint.
 * The constraint is null for columns added through TableBuilder.addColumn, and TableBuilder then
 * leaves it out of the SQL.
 */
package com.valvaria.carbaby.db2;

public class ColumnDef {

    private String name;

    private ColumnConstraint constraint;

    private ColumnType type;

    public ColumnDef(String name, ColumnConstraint constraint, ColumnType
            type) {
        this.name = name;
        this.constraint = constraint;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public ColumnConstraint getConstraint() {
        return constraint;
    }

    public ColumnType getType() {
        return type;
    }

}
