/*
 * Starts a one-off, high-accuracy AMap location request with address lookup and passes the
 * address, the coordinates and the raw fix to the registered callback. The callback is read when
 * the fix arrives, so setLocationCallBack may be called before or after startLocate as long as it
 * comes before the fix. With no callback set, the fix is dropped.
 */
package com.fenlevik.app.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix through AMap. The callback runs only for a successful fix that names a
 * province.
 */
public class LocationUtil {

    private ILocationCallBack callBack;

    public interface ILocationCallBack {
        /**
         * @param text the address of the fix
         */
        void callBack(String text, double latitude, double longitude, AMapLocation location);
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void startLocate(Context context) {
        // Building the client on the application context keeps it from holding on to the calling
        // screen.
        AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        // Asks for the address as well, which the callback's text and the province check both rely
        // on.
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == 0 && location.getProvince() != null && callBack != null) {
                    callBack.callBack(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
                }
            }
        });
        locationClient.startLocation();
    }
}
