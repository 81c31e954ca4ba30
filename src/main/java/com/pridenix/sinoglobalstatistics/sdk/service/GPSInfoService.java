package com.pridenix.sinoglobalstatistics.sdk.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.pridenix.sinoglobalstatistics.sdk.utils.PhySharedPreferenceUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.SALogUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.SdkUtils;

/**
 * 自动定位：监听位置变化，把最新位置保存到本地，供下次组装数据时读取
 */
public class GPSInfoService implements LocationListener {

	private static GPSInfoService instance;

	private Context context;

	private LocationManager locationManager;

	private GPSInfoService(Context context) {
		this.context = context;
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public static synchronized GPSInfoService getInstance(Context context) {
		if (instance == null) {
			instance = new GPSInfoService(context);
		}
		return instance;
	}

	@Override
	public void onLocationChanged(Location location) {
		PhySharedPreferenceUtils.saveString(context,
				PhySharedPreferenceUtils.LOCATION,
				SdkUtils.transferToString(location));
	}

	public void registenerLocationChangeListener() {
		try {
			for (String provider : locationManager.getProviders(true)) {
				locationManager.requestLocationUpdates(provider, 60000L, 0,
						this);
			}
		} catch (SecurityException e) {
			SALogUtils.w("----failed to listen location , ACCESS_FINE_LOCATION permission and ACCESS_COARSE_LOCATION are needed !-----");
		}
	}

	public void unRegisterLocationChangeListener() {
		locationManager.removeUpdates(this);
	}
}
