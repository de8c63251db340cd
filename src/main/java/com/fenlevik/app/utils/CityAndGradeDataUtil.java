package com.fenlevik.app.utils;

import android.content.Context;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.JsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Region lists for the pickers, from the JSON in res/raw.
 */
public class CityAndGradeDataUtil {

    /**
     * China's provinces, municipalities and regions (res/raw/province.json), in the usual order;
     * an ArrayList.
     */
    public static List<JsonBean> getProvinceList(Context context) {
        Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.province), Charset.forName("UTF-8"));
        return new Gson().fromJson(reader, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
    }
}
