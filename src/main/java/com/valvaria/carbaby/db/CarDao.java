/*
 * Keeps the saved cars and their traffic violations in two SQLite tables, linked by car_number.
 * addCar writes a car without totals; each addWeiZhang replaces one violation and then recomputes
 * that car's money and fen totals from all of its stored violations. deleteCar removes a car
 * together with its violations.
 */
package com.valvaria.carbaby.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvaria.carbaby.bean.CarBean;
import com.valvaria.carbaby.bean.WeiZhangBean;
import com.valvaria.carbaby.db2.ColumnType;
import com.valvaria.carbaby.db2.TableBuilder;

/**
 * The cars saved for the violation lookup and their violations, in SQLite. A car's money and fen
 * columns hold the totals of its stored violations, as the car list shows them.
 */
public class CarDao extends SQLiteOpenHelper {
    private static final String CAR = "car";
    private static final String WEIZHANG = "weizhang";

    public CarDao(Context context) {
        // This is database file carbaby.db at schema version 1.
        super(context, "carbaby.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, including money and fen, so amounts are stored as strings.
        new TableBuilder(CAR).addColumn("car_number", ColumnType.TEXT).addColumn("classno", ColumnType.TEXT)
                .addColumn("engineno", ColumnType.TEXT).addColumn("city_id", ColumnType.TEXT)
                .addColumn("money", ColumnType.TEXT).addColumn("fen", ColumnType.TEXT).createTable(db);
        new TableBuilder(WEIZHANG).addColumn("car_number", ColumnType.TEXT).addColumn("city_name", ColumnType.TEXT)
                .addColumn("occur_date", ColumnType.TEXT).addColumn("occur_area", ColumnType.TEXT)
                .addColumn("info", ColumnType.TEXT).addColumn("money", ColumnType.TEXT)
                .addColumn("fen", ColumnType.TEXT).addColumn("status", ColumnType.TEXT).createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The caller must close the returned cursor.
     */
    public Cursor queryCars() {
        return getReadableDatabase().query(CAR, null, null, null, null, null, "_id");
    }

    /**
     * The caller must close the returned cursor; more than one row can match, because addCar does
     * not check for duplicates.
     */
    public Cursor queryByCarNumber(String carNumber) {
        return getReadableDatabase().query(CAR, null, "car_number = ?", new String[]{carNumber}, null, null, null);
    }

    /**
     * Callers can check this before addCar to avoid a second row for the same plate.
     */
    public boolean hasCar(CarBean car) {
        Cursor cursor = queryByCarNumber(car.getFavCarNumber());
        try {
            return cursor.getCount() > 0;
        } finally {
            // The cursor is closed even though the method returns from inside the try.
            cursor.close();
        }
    }

    /**
     * The money and fen columns stay empty until the first addWeiZhang for this plate.
     */
    public void addCar(CarBean car) {
        ContentValues values = new ContentValues();
        values.put("car_number", car.getFavCarNumber());
        values.put("classno", car.getClassno());
        values.put("engineno", car.getEngineno());
        values.put("city_id", car.getCityId());
        getWritableDatabase().insert(CAR, null, values);
    }

    public void deleteCar(String carNumber) {
        SQLiteDatabase db = getWritableDatabase();
        // The car's violations are deleted together with the car, so no violation rows are left
        // with no car.
        db.delete(WEIZHANG, "car_number = ?", new String[]{carNumber});
        db.delete(CAR, "car_number = ?", new String[]{carNumber});
    }

    /** Stores a violation once (a repeated lookup replaces it) and updates its car's totals. */
    public void addWeiZhang(WeiZhangBean weiZhang) {
        SQLiteDatabase db = getWritableDatabase();
        String carNumber = weiZhang.getCarNumber();
        // The delete key is the plate, date and info, so looking up the same violation again
        // replaces the row instead of adding a second one; null dates or info become "null" in
        // both the delete and the insert, so they still match.
        db.delete(WEIZHANG, "car_number = ? AND occur_date = ? AND info = ?",
                new String[]{carNumber, String.valueOf(weiZhang.getOccurDate()), String.valueOf(weiZhang.getInfo())});
        ContentValues values = new ContentValues();
        values.put("car_number", carNumber);
        values.put("city_name", weiZhang.getCityName());
        values.put("occur_date", String.valueOf(weiZhang.getOccurDate()));
        values.put("occur_area", weiZhang.getOccurArea());
        values.put("info", String.valueOf(weiZhang.getInfo()));
        values.put("money", weiZhang.getMoney());
        values.put("fen", weiZhang.getFen());
        values.put("status", weiZhang.getStatus());
        db.insert(WEIZHANG, null, values);

        // SQLite's TOTAL returns 0.0, not NULL, when no rows match, and it reads numeric text as
        // numbers.
        Cursor sum = db.rawQuery("SELECT TOTAL(money), TOTAL(fen) FROM weizhang WHERE car_number = ?",
                new String[]{carNumber});
        try {
            // An aggregate query always yields exactly one row.
            sum.moveToFirst();
            ContentValues totals = new ContentValues();
            // The cast drops fractions; for example, fines of 200 and 150.5 give "￥350", and
            // points of 3 and 6 give "-9分".
            totals.put("money", "￥" + (long) sum.getDouble(0));
            totals.put("fen", "-" + (long) sum.getDouble(1) + "分");
            // Every car row with this plate gets the new totals.
            db.update(CAR, totals, "car_number = ?", new String[]{carNumber});
        } finally {
            sum.close();
        }
    }
}
