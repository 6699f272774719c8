package com.valvaria.carbaby.util;

import com.valvaria.carbaby.activity.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Provinces, their cities and the cities' districts for widget.CityPicker, read from the asset
 * area_data.json: [{"name": province, "city": [{"name": city, "area": [district, ...]}]}].
 */
public class AreaDataUtil {
    private JSONArray provinces = new JSONArray();

    public AreaDataUtil() {
        try {
            provinces = new JSONArray(CarConfigLoader.readStream(
                    App.getAppContext().getResources().getAssets().open("area_data.json")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList getProvinceList() {
        ArrayList list = new ArrayList();
        for (int i = 0; i < provinces.length(); i++) {
            list.add(provinces.optJSONObject(i).optString("name"));
        }
        return list;
    }

    /** The cities of the named province; empty when there is no such province. */
    public ArrayList getCityList(String province) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < provinces.length(); i++) {
            if (provinces.optJSONObject(i).optString("name").equals(province)) {
                JSONArray cities = provinces.optJSONObject(i).optJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    list.add(cities.optJSONObject(j).optString("name"));
                }
            }
        }
        return list;
    }

    /** The districts of the first city with that name; empty when there is none. */
    public ArrayList getDistrictList(String city) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < provinces.length(); i++) {
            JSONArray cities = provinces.optJSONObject(i).optJSONArray("city");
            for (int j = 0; j < cities.length(); j++) {
                JSONObject item = cities.optJSONObject(j);
                if (item.optString("name").equals(city)) {
                    JSONArray areas = item.optJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        list.add(areas.optString(k));
                    }
                    return list;
                }
            }
        }
        return list;
    }
}
