package com.telnorel.commonlibrary.bean;

import com.telnorel.commonlibrary.widget.wheelview.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A city or district of assets/city.json: name, area code and (for cities) its districts.
 */
public class CityBean implements IPickerViewData, Serializable {
    public String name;
    public String code;
    public List<CityBean> children;

    public CityBean() {
    }

    public CityBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
