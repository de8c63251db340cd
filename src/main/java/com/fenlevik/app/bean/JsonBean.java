package com.fenlevik.app.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A province in the today's-oil-price picker (CityAndGradeDataUtil, TodayOilPriceAct): Gson reads
 * {"name": ...}; the picker row shows the name.
 */
public class JsonBean implements IPickerViewData {
    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
