/*
 * Three linked wheels choose a province, a city and a district. The province list is loaded when
 * the view is constructed, and onFinishInflate fills each wheel starting from the first province
 * and its first city. When the province wheel settles on a new entry, the city wheel is reloaded
 * for it, and a new city reloads the district wheel the same way. The getters read each wheel's
 * selected text, so they only work after inflation.
 */
package com.valvaria.carbaby.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.AreaDataUtil;
import com.valvaria.carbaby.view.WheelView;

import java.util.ArrayList;

public class CityPicker extends LinearLayout {

    WheelView mProvincePicker;
    WheelView mCityPicker;
    WheelView mDistrictPicker;

    /**
     * -1 means nothing has been handled yet, so the first endSelect on each wheel always goes
     * through.
     */
    int mCurrProvinceIndex=-1;
    int mCurrCityIndex=-1;
    int mCurrDistrictIndex=-1;

    ArrayList mProvinceList=new ArrayList();
    private ArrayList mCityList=new ArrayList();

    AreaDataUtil mAreaDataUtil;



    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The province list is loaded here so that it is ready when onFinishInflate fills the
        // wheels.
        getAreaInfo();
    }

    private void getAreaInfo() {
        mAreaDataUtil=new AreaDataUtil();
        mProvinceList= mAreaDataUtil.getProvinceList();
    }

    public String getCity(){
        return mCityPicker.getSelectedText();
    }

    public String getDistrict(){
        return mDistrictPicker.getSelectedText();
    }

    public String getProvince(){
        return mProvincePicker.getSelectedText();
    }

    public void init(String provinceNum,String cityNum,String districtNum){


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflates city_picker into this layout; the three wheel ids below must exist in it.
        inflate(getContext(), R.layout.city_picker, this);
        mProvincePicker= (WheelView) findViewById(R.id.wheel_province);
        mCityPicker= (WheelView) findViewById(R.id.wheel_city);
        mDistrictPicker= (WheelView) findViewById(R.id.wheel_district);

        mProvincePicker.setData(mProvinceList);
        mProvincePicker.setDefault(0);

        ArrayList cityList;
        // The first province and its first city set the starting contents, so both lists need at
        // least one entry.
        String provinceName=(String) mProvinceList.get(0);
        cityList= mAreaDataUtil.getCityList(provinceName);
        mCityPicker.setData(cityList);
        mCityPicker.setDefault(0);

        ArrayList districtList;
        String cityName=(String)mAreaDataUtil.getCityList(provinceName).get(0);
        districtList= mAreaDataUtil.getDistrictList(cityName);
        mDistrictPicker.setData(districtList);
        mDistrictPicker.setDefault(1);

        mProvincePicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Skips empty text and an index equal to the one last handled, so a wheel that
                // settles on the same province does not reload the cities.
                if(TextUtils.isEmpty(text)||mCurrProvinceIndex==id)
                    return;
                mCurrProvinceIndex=id;
                if(TextUtils.isEmpty(mProvincePicker.getSelectedText()))
                    return;
                // The wheel id is used as an index into mProvinceList, so both must be in the same
                // order.
                ArrayList cityList= mAreaDataUtil.getCityList((String) mProvinceList.get(id));
                if(cityList.size()==0){
                    return;
                }
                // Clearing the city index makes sure the next city endSelect is handled even if it
                // reports the same index as under the old province.
                mCurrCityIndex=-1;
                mCityPicker.setData(cityList);
                // Three cities give setDefault(1) and one city gives setDefault(0).
                if(cityList.size()>1){
                    mCityPicker.setDefault(1);
                }
                else{
                    mCityPicker.setDefault(0);
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });



        mCityPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Skips empty text and an index equal to the one last handled, as on the province
                // wheel.
                if(TextUtils.isEmpty(text)||mCurrCityIndex==id)
                    return;
                mCurrCityIndex=id;
                if(TextUtils.isEmpty(mCityPicker.getSelectedText()))
                    return;
                // Districts are looked up by the selected city's name, not by its index.
                ArrayList districtList= mAreaDataUtil.getDistrictList(mCityPicker.getSelectedText());
                if(districtList.size()==0){
                    return;
                }
                mDistrictPicker.setData(districtList);
                if(districtList.size()>1){
                    mDistrictPicker.setDefault(1);
                }
                else{
                    mDistrictPicker.setDefault(0);
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });


        mDistrictPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if(TextUtils.isEmpty(text)||mCurrDistrictIndex==id)
                    return;
                mCurrDistrictIndex=id;
                String districtName = mDistrictPicker.getSelectedText();
                if(districtName==null || districtName.equals(""))
                    return ;
                // An id past the list size snaps back to the last entry: with 5 districts, id 7
                // gives setDefault(4).
                int districtNum=mDistrictPicker.getListSize();
                if(id>districtNum){
                    mDistrictPicker.setDefault(districtNum-1);
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
    }


}
