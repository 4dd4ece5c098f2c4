package com.telnorel.commonlibrary.bean;

import com.telnorel.commonlibrary.widget.wheelview.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A province of assets/city.json (or one plain picker choice: name and code).
 */
public class CityListBean implements IPickerViewData, Serializable {
    public String code;
    public String name;
    public List<CityBean> children;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
