/*
 * Reads province and city settings from a JSON asset bundled with the app. Its root holds a
 * configs array of provinces, each with a citys array. Every public loader opens and parses the
 * whole asset again through readStream, so repeated calls repeat that cost. loadProvinces lists
 * the provinces, loadCities lists the cities of one province, and loadCity looks one city up
 * across all provinces. Failures are printed and swallowed, and callers get whatever had been
 * collected before the error.
 */
package com.valvaria.carbaby.util;

import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.bean.CityInfo;
import com.valvaria.carbaby.bean.ProvinceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置读取工具类
 * 主要用于读取省份和城市配置信息
 *
 */
public class CarConfigLoader {

	/**
	 * Reads the whole stream in the platform default charset and ends every line with \n. The
	 * stream is closed in the finally block; after a read error the text read so far is returned.
	 */
	public static String readStream(InputStream io) {
		BufferedReader br = new BufferedReader(new InputStreamReader(io));
		String string;
		StringBuilder builder = new StringBuilder();
		try {
			while ((string = br.readLine()) != null) {
				builder.append(string+"\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				io.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();
	}
	
	/**
	 * 读取assets目录下的json文件,获得省份信息
	 * @return   加载的省份信息列表,list为空表示加载失败
	 */
	public static List loadProvinces() {
		// Entries are added in the asset's order; if a later entry is malformed, the provinces
		// parsed before it stay in the returned list.
		List list = new ArrayList();
		try {
			InputStream io = App.getAppContext().getResources().getAssets().open("cheshouye_config.json");
			String str = readStream(io);

			JSONObject json = new JSONObject(str);
			// json对象中的数组
			JSONArray array = json.getJSONArray("configs");

			for (int i = 0; i < array.length(); i++) {
				JSONObject config = (JSONObject) array.get(i);

				// getInt and getString throw JSONException when a key is missing, and that ends
				// the whole scan.
				int provinceId = config.getInt("province_id");
				String provinceName = config.getString("province_name");
				String shortName = config.getString("province_short_name");

				ProvinceInfo info = new ProvinceInfo();
				info.setProvinceId(provinceId);
				info.setProvinceName(provinceName);
				info.setProvinceShortName(shortName);
				
				list.add(info);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据省份id加载城市信息
	 * @param provinceId  省份id
	 * @return  对应城市的列表
	 */
	public static List loadCities(int provinceId) {
		// Only the first config whose province_id matches is used; an unknown id leaves the list
		// empty.
		List list = new ArrayList();
		try {
			InputStream io = App.getAppContext().getResources().getAssets().open("cheshouye_config.json");
			String str = readStream(io);
			JSONObject json = new JSONObject(str);
			JSONArray configs = json.getJSONArray("configs");
			for (int i = 0; i < configs.length(); i++) {
				JSONObject config = (JSONObject) configs.get(i);
				int province_id = config.getInt("province_id");
				//如果相等，则取当前config的数据
				if (provinceId == province_id) {
					// 获取城市信息
					JSONArray citys = config.getJSONArray("citys");
					for (int j = 0; j < citys.length(); j++) {
						JSONObject city = citys.getJSONObject(j);
						int cityId = city.getInt("city_id");
						String cityName = city.getString("city_name");
						String carHead = city.getString("car_head");
						// classno, engineno and registno must be integers in the asset, or the
						// remaining cities are lost.
						int classno = city.getInt("classno");
						int engineno = city.getInt("engineno");
						int registno = city.getInt("registno");
						
						CityInfo info = new CityInfo();
						info.setCityId(cityId);
						info.setCityName(cityName);
						info.setCarHead(carHead);
						info.setClassno(classno);
						info.setEngineno(engineno);
						info.setRegistno(registno);
						
						list.add(info);
					}
					// Returning here stops the scan as soon as the province's cities are
					// collected.
					return list;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 根据cityId加载对应的城市信息
	 * @param cityId  城市id
	 * @return   包含城市信息的CityInfo对象
	 */
	public static CityInfo loadCity(int cityId) {
		// Every city of every province is scanned without stopping. If several cities share the
		// id, the last one's values remain; if none matches, the object keeps its initial values.
		CityInfo info = new CityInfo();
		try {
			InputStream io = App.getAppContext().getResources().getAssets().open("cheshouye_config.json");
			String str = readStream(io);

			JSONObject json = new JSONObject(str);
			// json对象中的数组
			JSONArray configs = json.getJSONArray("configs");
			for (int i = 0; i < configs.length(); i++) {
				JSONObject config = (JSONObject) configs.get(i);
				// A config without a citys array throws, which ends the search for every later
				// province.
				JSONArray citys = config.getJSONArray("citys");
				for (int j = 0; j < citys.length(); j++) {
					JSONObject city = citys.getJSONObject(j);
					int city_id = city.getInt("city_id");
					if (cityId == city_id) {
						info.setCityId(city.getInt("city_id"));
						info.setCityName(city.getString("city_name"));
						info.setCarHead(city.getString("car_head"));
						info.setClassno(city.getInt("classno"));
						info.setEngineno(city.getInt("engineno"));
						info.setRegistno(city.getInt("registno"));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	
}
