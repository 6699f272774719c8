/*
 * Runs CarDao against the Robolectric application's database. A car is added, then violations for
 * its number, and the car list must carry the summed fines and points until the car is deleted.
 */
package com.valvaria.carbaby.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.valvaria.carbaby.bean.CarBean;
import com.valvaria.carbaby.bean.WeiZhangBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarDaoTest {

	private static WeiZhangBean violation(String date, String money, String fen) {
		WeiZhangBean w = new WeiZhangBean();
		w.setCarNumber("京A12345");
		w.setOccurDate(date);
		w.setInfo("闯红灯");
		w.setMoney(money);
		w.setFen(fen);
		return w;
	}

	@Test
	public void savedCarCarriesItsViolationTotalsUntilDeleted() {
		CarDao dao = new CarDao(RuntimeEnvironment.getApplication());
		CarBean car = new CarBean();
		car.setFavCarNumber("京A12345");
		car.setClassno("123456");
		car.setEngineno("E987");
		car.setCityId("189");
		assertFalse(dao.hasCar(car));
		dao.addCar(car);
		assertTrue(dao.hasCar(car));

		dao.addWeiZhang(violation("2015-01-02", "200", "6"));
		// A second violation identical to the first, with the same date, fine and points.
		dao.addWeiZhang(violation("2015-01-02", "200", "6"));
		dao.addWeiZhang(violation("2015-03-04", "100", "3"));
		Cursor cars = dao.queryCars();
		assertEquals(1, cars.getCount());
		cars.moveToFirst();
		// The duplicate is counted once: 200 + 100 gives ￥300, and 6 + 3 points gives -9分.
		assertEquals("￥300", cars.getString(cars.getColumnIndex("money")));
		assertEquals("-9分", cars.getString(cars.getColumnIndex("fen")));
		Cursor byNumber = dao.queryByCarNumber("京A12345");
		byNumber.moveToFirst();
		assertEquals("E987", byNumber.getString(byNumber.getColumnIndex("engineno")));
		assertEquals("189", byNumber.getString(byNumber.getColumnIndex("city_id")));

		dao.deleteCar("京A12345");
		assertEquals(0, dao.queryCars().getCount());
	}
}
