/*
 * Small conversion helpers: screen orientation and page name as strings, JSON responses into
 * beans, a list of Data into one comma-joined string, and a location to and from the "lat,lng"
 * form that PhysicsDataUtils stores in preferences.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;

import com.pridenix.sinoglobalstatistics.sdk.bean.BaseVo;
import com.pridenix.sinoglobalstatistics.sdk.bean.Data;
import com.pridenix.sinoglobalstatistics.sdk.bean.LocationDataBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @项目名称: PrideNixAnalysisSDK
 * @类名称: SdkUtils
 */
public class SdkUtils {
	
	/**
	 * @注释 获取横竖屏
	 * @return 0竖屏、1横屏
	 * */
	public static String getOrientation(Context context){
		// Anything other than portrait, including an undefined orientation, reports "1".
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "0" : "1";
	}
	/**
	 * 获取当前run的activity的简写名
	 * */
	@SuppressWarnings("rawtypes")
	public static String getPageName(Context context){
		String pkgName = context.getPackageName();
		Class cls = context.getClass();
		// Strips the package prefix: with package com.example.app, class com.example.app.ui.Main
		// gives "ui.Main". A class outside the package keeps its full name.
		return cls.getName().replace(pkgName + ".", "");
	}
	
	public static BaseVo inflateJsonToBV(String json){
		BaseVo baseVo = new BaseVo();
		// Parse errors and missing keys are swallowed, so the bean may come back with no fields
		// set, or only those read before the failure.
		try {
			JSONObject jsonObject = new JSONObject(json);
			baseVo.setRescode(jsonObject.getString("rescode"));
			baseVo.setResdesc(jsonObject.getString("resdesc"));
		} catch (JSONException e) {
		}
		return baseVo;
	}
	public static LocationDataBean inflateJsonToLDB(String json){
		LocationDataBean locationDataBean = new LocationDataBean();
		// Fields are read in this order, and the first missing key or wrong type stops the rest,
		// leaving later fields unset.
		try {
			JSONObject jsonObject = new JSONObject(json);
			locationDataBean.setCity(jsonObject.getString("city"));
			locationDataBean.setCountry(jsonObject.getString("country"));
			locationDataBean.setDesc(jsonObject.getString("desc"));
			locationDataBean.setDistrict(jsonObject.getString("district"));
			locationDataBean.setEnd(jsonObject.getString("end"));
			locationDataBean.setIsp(jsonObject.getString("isp"));
			locationDataBean.setProvince(jsonObject.getString("province"));
			locationDataBean.setRet(jsonObject.getInt("ret"));
			locationDataBean.setStart(jsonObject.getString("start"));
			locationDataBean.setType(jsonObject.getString("type"));
		} catch (JSONException e) {
		}
		return locationDataBean;
	}
		
	public static String transferToJson(ArrayList<Data> dataList){
		String value = "";
		// A null list gives "". Elements are joined with commas and no enclosing brackets, and
		// null elements are skipped.
		if(dataList==null){
			return value;
		}
		StringBuffer jsonStr = new StringBuffer();
		int size = dataList.size();
		for (int i = 0; i < size; i++) {
			Data data = dataList.get(i);
			if(data!=null){
				if(i==size-1){
					jsonStr.append(data.getData());
				}else{
					jsonStr.append(data.getData()+",");
				}
			}
		}
		value = jsonStr.toString();
		return value;
	}
	
	public static Location transferToLocation(String strLocation){
		Location location = null;
		// Expects the "lat,lng" form written by transferToString. Empty input gives a
		// passive-provider Location at 0,0, and malformed input throws.
		if(TextUtils.stringIsNull(strLocation)){
			location = new Location(LocationManager.PASSIVE_PROVIDER);
		}else{
			location = new Location(LocationManager.PASSIVE_PROVIDER);
			String[] split = strLocation.split(",");
			location.setLatitude(Double.parseDouble(split[0]));
			location.setLongitude(Double.parseDouble(split[1]));
		}
		return location;
	}
	
	public static String transferToString(Location location){
		// For example, latitude 39.9 and longitude 116.4 give "39.9,116.4".
		return location.getLatitude()+","+location.getLongitude();
	}
	
}
