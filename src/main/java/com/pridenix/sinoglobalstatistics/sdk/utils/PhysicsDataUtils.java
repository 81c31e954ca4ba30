/*
 * Gathers device, app and network facts from Android system services and manifest meta-data, and
 * fills two transfer beans with them. injectData and getUnchangeable read through a cache in
 * PhySharedPreferenceUtils. When a key's stored value is the empty string, the matching private
 * getter computes the value and it is saved; otherwise the stored string is reused, so most values
 * stay fixed after the first call. replenishData instead recomputes the values that can change
 * between uploads and keeps only the channel id cached. Both methods share the location handling:
 * a fresh fix is stored as "lat,lng" through SdkUtils, and the stored one is the fallback.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.pridenix.sinoglobalstatistics.sdk.bean.AppUsageDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.PhysicsDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.ScreenSize;
import com.pridenix.sinoglobalstatistics.sdk.bean.UnchangeableData;
import com.pridenix.sinoglobalstatistics.sdk.exception.NullAppkeyException;
import com.pridenix.sinoglobalstatistics.sdk.service.httpService.HttpService;

import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

/**
 * @项目名称: PrideNixAnalysisSDK
 * @类名称: PhysicsDataUtils
 */
public class PhysicsDataUtils {
	
	
	/**
	 * @注释 获取AppKey
	 */
	private static String getAppKey(Context context) {
		String value = null;
		try {  
			// Any failure here, including a missing meta-data bundle or package, is only logged;
			// value stays null and the check below decides the outcome.
			ApplicationInfo appInfo = context.getPackageManager()  
					.getApplicationInfo(context.getPackageName(),  
							PackageManager.GET_META_DATA);  
			Bundle data = appInfo.metaData; 
			value = data.getString("APP_KEY");
		} catch (Exception e) {  
			SALogUtils.w("------------failed to get APP_KEY--------------");
		}
		// A missing key and the literal "YOUR_APP_KEY" both throw NullAppkeyException. Nothing in
		// this class catches it, so it reaches callers of getUnchangeable and injectData.
		if(TextUtils.stringIsNull(value)||"YOUR_APP_KEY".equals(value)){
			throw new NullAppkeyException();
		}
		return value;
	}

	/**
	 * @注释 得到App版名版本号
	 */
	public static String getAppVersion(Context context) {

		String versionName = null;

		PackageManager pm = context.getPackageManager();

		try {
			// Flag 0 asks for no extra package details; the result is null when the lookup fails
			// or versionName is unset.
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

			if (pi != null) {

				versionName = pi.versionName;

			}

		} catch (Exception e) {
			SALogUtils.w("--------------failed to get versionName ! --------------");
		}

		return versionName;
	}
	
	/**
	 * @注释 渠道id
	 * */
	public static String getChannelId(Context context){
		String value = null;
		try {  
			// Unlike getAppKey, a missing CHANNEL_ID is not an error: null is returned, and
			// callers store whatever comes back.
			ApplicationInfo appInfo = context.getPackageManager()  
					.getApplicationInfo(context.getPackageName(),  
							PackageManager.GET_META_DATA);  
			Bundle data = appInfo.metaData;  
			value = data.getString("CHANNEL_ID");
		} catch (Exception e) {  
			SALogUtils.w("--------------failed to get CHANNEL_ID ! --------------");
		}  
		return value;
	}
	
	
	/**
	 * 获取当前设备的IMEI(失败了MAC)
	 * <p/>
	 */
	private static String getImei(Context context) {  
		// Each step is tried only while the result is still empty: the telephony device id, then
		// the subscriber id, then the eth0 hardware address with colons removed, then the Wi-Fi
		// MAC, which keeps its colons. A SecurityException from a missing phone permission is
		// swallowed so the chain can go on.
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);//获取IMEI或MEID号  
		String imei = null;
		try {
			imei = telephonyManager.getDeviceId();  
		} catch (SecurityException e) {
		}
		
		if(TextUtils.stringIsNull(imei) ){
			SALogUtils.w("---------failed to get imei ,replacing by imsi ...----------");
			try {
				imei = telephonyManager.getSubscriberId();
			} catch (SecurityException e) {
			}
		}
		if(TextUtils.stringIsNull(imei)){
			SALogUtils.w("---------failed to get imsi ,replacing by mac ... ----------");
			imei=getUniquelyCodeFromMacAddress(getLocalMacAddress());
		}
		if(!TextUtils.stringIsNotNull(imei)){
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
			try{
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();  
				// getConnectionInfo can fail without the Wi-Fi state permission; the failure is
				// logged and imei keeps its earlier value, possibly null.
				imei = wifiInfo.getMacAddress(); //获取网卡的MAC地址  
			}catch (Exception e) {
				SALogUtils.w("---------failed to get mac ,ACCESS_WIFI_STATE permission is needed ! ----------");
			}
			
		}
		return imei;  
	}
	/**
	 * @注释 获取设备IP
	 * */
	private static String getIp(Context context) {
		String ip = null;
		try {
			// The first choice is the start field of HttpService's location info. Any exception on
			// this path is ignored, and the local lookups below run instead.
			ip=HttpService.getInstance().getLocationInfo().getStart();
		} catch (Exception e) {
			
		}
		if (!TextUtils.stringIsNotNull(ip)) {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (wifiManager.isWifiEnabled()) {
				ip = intToIp(wifiManager.getConnectionInfo().getIpAddress());
			} else {
				//非Wifi时遍历网络接口，取第一个非回环地址
				try {
					  // Returns straight out of the method with the first non-loopback address on
					  // any interface, which may be IPv4 or IPv6. Only when none is found, or
					  // enumeration throws, does ip end up null.
					  for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();  
					         en.hasMoreElements();) {  
					             NetworkInterface intf = en.nextElement();  
					             for (Enumeration<InetAddress> enumIpAddr = intf  
					                     .getInetAddresses(); enumIpAddr.hasMoreElements();) {  
					                 InetAddress inetAddress = enumIpAddr.nextElement();  
					                 if (!inetAddress.isLoopbackAddress()) {  
					                     return inetAddress.getHostAddress(); 
					                 }  
					             }  
					         }  
					     } catch (SocketException ex){  
					          ex.printStackTrace();
					     } 
				ip = null;
			}

		}
		return ip;
	}
	
	/**
	 * 从 busybox ifconfig 的输出中截取 HWaddr 后的MAC地址
	 * */
	private static String getLocalMacAddress() {  
		char[] buffer = new char[1024];  
		String macSerial = null;  
		try {  
			// Needs a busybox binary on the device; if exec fails, the exception is swallowed and
			// null is returned. Only one read of at most 1024 chars is taken, so HWaddr must
			// appear early in the output.
			Process pp = Runtime.getRuntime().exec("busybox ifconfig eth0");  
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());  
			ir.read(buffer);  
			ir.close();
			pp.destroy();
			String output = new String(buffer);  
			// indexOf gives -1 when HWaddr is absent, so start becomes 6 and the check rejects it;
			// otherwise +7 skips "HWaddr" and the space after it. 17 chars fits a colon form such
			// as aa:bb:cc:dd:ee:ff; if fewer remain, substring throws and null is returned.
			int start = output.indexOf("HWaddr") + 7;  
			if (start >= 7) {
				macSerial = output.substring(start, start + 17);  
			}
		} catch (Exception ex) {} 
		return macSerial;
	}  
	/**
	 * @注释 获取地理位置经纬度
	 * */
	private static Location getLocation(Context context){
		Location location = null;
		LocationManager locationManager = null;
		try {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// Makes up to five passes over all providers and takes the first non-null last known
			// fix. No new fix is requested, so a device with no cached fix yields null. A
			// SecurityException from any provider ends the whole search.
			List<String> providerNames = locationManager.getAllProviders();
			for(int i=0;i<5&&location==null;i++){
				for (String s : providerNames) {
					Location tempLocation = locationManager.getLastKnownLocation(s);
					if(tempLocation!=null){
						location=tempLocation;
						break;
					}
				}
			}
			
		} catch (SecurityException e) {
			SALogUtils.w("----failed to get location , ACCESS_FINE_LOCATION permission and ACCESS_COARSE_LOCATION are needed !-----");
		}
		return location;
	}
	
	
	
	/**
	 * @注释 获取联网方式
	 * */
	private static String getNetworkingWay(Context context){
		String value = "其他";
		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE); 
		// 激活的网络 
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo(); 
		// With no active network the label "其他" is returned; otherwise the network type name, for
		// example WIFI or MOBILE.
		if(activeNetInfo==null){
			return value;
		}else{
			value = activeNetInfo.getTypeName();
		}
		return value;
	}
	/**
	 * @注释 综合判断是否联网
	 * */
	public static boolean isNetworking(Context context){
		boolean value = false;
		ConnectivityManager conMgr = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		// getNetworkInfo returns null for a type the device lacks, hence the null checks. Any one
		// of mobile, Wi-Fi or the default network being connected makes the result true.
		NetworkInfo mobileNet = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);// mobile 3G Data Network  
		NetworkInfo wifiNet = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo activeNet = conMgr.getActiveNetworkInfo();// 当前的默认数据网络
		if((mobileNet!=null&&mobileNet.isConnected())||
				(wifiNet!=null&&wifiNet.isConnected())||
				(activeNet!=null&&activeNet.isConnected())){
			value=true;
		}
		return value;
	}
	/**
	 * @注释 获取电话号码
	 * */
	private static String getPhoneNum(Context context){
		String value = null;
		TelephonyManager telephonyManager = null;
		try {
			telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// Can be null or empty when the SIM does not hold the number; a permission failure
			// also leaves null.
			value = telephonyManager.getLine1Number();
		} catch (SecurityException e) {
		}
		return value;
	}
	
	/**
	 * @注释 获取运营商名字
	 * */
	 private static String getProvidersName(Context context){  
		 String value = "其他";
		 TelephonyManager telephonyManager = null;
		 try {
			 telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 
			 // A null subscriber id becomes "", so startsWith below cannot throw. The first five
			 // digits of the id select one of three carrier labels, and any other prefix or a
			 // permission failure keeps the default "其他".
			 String IMSI = telephonyManager.getSubscriberId()==null?"":telephonyManager.getSubscriberId();
			 if(IMSI.startsWith("46000") || IMSI.startsWith("46002")){
				value = "中国移动";
			 }else if (IMSI.startsWith("46001")) { 
				value = "中国联通";
			 } else if (IMSI.startsWith("46003")) { 
				value = "中国电信";
			 }
		} catch (SecurityException e) {
			 //不做处理，使值为默认值：其他
		}
		return value;
	 }  
	/**
	 * @注释 获取屏幕尺寸
	 * 
	 * */
	private static ScreenSize getScreenSize(Context context){
		ScreenSize screenSize = new ScreenSize();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenSize.setHeight(dm.heightPixels);
		screenSize.setWidth(dm.widthPixels);
		return screenSize;
	}
	
	/**
	 * @注释 获取操作系统版本
	 * */
	private static String getSystemVersion(Context context){
		// For example, SDK_INT 19 gives "android_API_19"; the context is not used.
		return "android_API_" +android.os.Build.VERSION.SDK_INT;
	}
	
	/**
	 * @注释 获取终端设备型号
	 * */
	public static String getTerminalDevice(Context context){
		// BRAND and DEVICE are joined by one space.
		return android.os.Build.BRAND+" "+android.os.Build.DEVICE;
	}
	
	/**
	 * 获取不变的数据（AppKey、IMEI、Android系统版本）
	 * */
	public static String getUnchangeable(Context context){
		UnchangeableData unData = new UnchangeableData();
		// An empty stored string means not yet cached: the value is computed, stored and used.
		// Otherwise the stored string is used. The same rule holds for all three fields.
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.IMEI))){
			unData.setImei(PhysicsDataUtils.getImei(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.IMEI, unData.getImei());
		}else{
			unData.setImei(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.IMEI));
		}
		//假设操作系统不会改变
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.SYSTEM_VERSION))){
			unData.setSystemVersion(PhysicsDataUtils.getSystemVersion(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.SYSTEM_VERSION, unData.getSystemVersion());
		}else{
			unData.setSystemVersion(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.SYSTEM_VERSION));
		}
		//记录应用的APPKEY
		if ("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.APP_KEY))) {
			// getAppKey may throw NullAppkeyException here, after IMEI and system version are
			// already saved.
			unData.setAppKey(PhysicsDataUtils.getAppKey(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.APP_KEY,unData.getAppKey());
		}else{
			unData.setAppKey(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.APP_KEY));
		}
		// Returns the bean's toString form, whose format is set by UnchangeableData.
		return unData.toString();
	}
	/**
	 * @注释 自己设置的传输模型的数据（在两次数据传输中属于静止属性的东西）
	 * */
	public static void injectData(Context context,PhysicsDataBean pdb) {
		// Each block below follows the same read-through rule as getUnchangeable and uses the same
		// preference keys, so a value cached by either method is reused by the other.
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.IMEI))){
			pdb.setImei(PhysicsDataUtils.getImei(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.IMEI,pdb.getImei());
		}else{
			pdb.setImei(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.IMEI));
		}
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.CHANNEL_ID))){
			pdb.setChannelId(PhysicsDataUtils.getChannelId(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.CHANNEL_ID, pdb.getChannelId());
		}else{
			pdb.setChannelId(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.CHANNEL_ID));
		}
		// The IP is cached as well, so later calls keep the first address even after the network
		// changes; replenishData reads it fresh instead.
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.IP))){
			pdb.setIp(PhysicsDataUtils.getIp(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.IP, pdb.getIp());
		}else{
			pdb.setIp(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.IP));
		}
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.APP_VERSION))){
			pdb.setAppVersion(PhysicsDataUtils.getAppVersion(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.APP_VERSION, pdb.getAppVersion());
		}else{
			pdb.setAppVersion(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.APP_VERSION));
		}
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.PHONE))){
			pdb.setPhoneNum(PhysicsDataUtils.getPhoneNum(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.PHONE, pdb.getPhoneNum());
		}else{
			pdb.setPhoneNum(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.PHONE));
		}
		if ("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.APP_KEY))) {
			// A missing key throws NullAppkeyException out of this method. pdb is left partly
			// filled, and the earlier keys are already saved.
			pdb.setAppKey(PhysicsDataUtils.getAppKey(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.APP_KEY,pdb.getAppKey());
		}else{
			pdb.setAppKey(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.APP_KEY));
		}
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.SCREEN_SIZE))){
			pdb.setScreenSize(PhysicsDataUtils.getScreenSize(context));
			// Written with ScreenSize.toString and read back with ScreenSize.parseScreenSize, so
			// those two formats must stay in step.
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.SCREEN_SIZE, pdb.getScreenSize().toString());
		}else{
			pdb.setScreenSize(ScreenSize.parseScreenSize(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.SCREEN_SIZE)));
		}
		if("".equals(PhySharedPreferenceUtils.getString(context,PhySharedPreferenceUtils.SYSTEM_VERSION))){
			pdb.setSystemVersion(PhysicsDataUtils.getSystemVersion(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.SYSTEM_VERSION, pdb.getSystemVersion());
		}else{
			pdb.setSystemVersion(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.SYSTEM_VERSION));
		}
		if("".equals(PhySharedPreferenceUtils.getString(context,PhySharedPreferenceUtils.TERMINAL_DEVICE))){
			pdb.setTerminalDevice(PhysicsDataUtils.getTerminalDevice(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.TERMINAL_DEVICE, pdb.getTerminalDevice());
		}else{
			pdb.setTerminalDevice(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.TERMINAL_DEVICE));
		}
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.RECORD_TIME))){
			// Set once on the first call as epoch milliseconds and reused after that, so it marks
			// the first recording, not the current one.
			pdb.setRecordTime(""+System.currentTimeMillis());
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.RECORD_TIME, pdb.getRecordTime());
		}else{
			pdb.setRecordTime(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.RECORD_TIME));
		}
		// A fresh fix is used and saved as "lat,lng". Without one, the saved string is parsed;
		// with nothing saved, an empty passive-provider Location at 0,0 is used.
		if(getLocation(context)==null){
			if("".equals(PhySharedPreferenceUtils.getString(context,PhySharedPreferenceUtils.LOCATION))){
				pdb.setLocation(new Location(LocationManager.PASSIVE_PROVIDER));
			}else{
				pdb.setLocation(SdkUtils.transferToLocation(PhySharedPreferenceUtils.getString(context,PhySharedPreferenceUtils.LOCATION)));
			}
		}else{
			pdb.setLocation(getLocation(context));
			PhySharedPreferenceUtils.saveString(context,PhySharedPreferenceUtils.LOCATION, SdkUtils.transferToString(getLocation(context)));
		}
	}
	
	/**
	 *@注释 自己设置的传输模型的数据（在两次数据传输中可能变化的东西）
	 * */
	public static AppUsageDataBean replenishData(Context context,AppUsageDataBean auDataBean){
		// Only the channel id is cached; every value after it is read fresh on each call.
		if("".equals(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.CHANNEL_ID))){
			auDataBean.setChannelId(PhysicsDataUtils.getChannelId(context));
			PhySharedPreferenceUtils.saveString(context, PhySharedPreferenceUtils.CHANNEL_ID, auDataBean.getChannelId());
		}else{
			auDataBean.setChannelId(PhySharedPreferenceUtils.getString(context, PhySharedPreferenceUtils.CHANNEL_ID));
		}
		auDataBean.setNetworkingWay(PhysicsDataUtils.getNetworkingWay(context));
		auDataBean.setAppVersion(PhysicsDataUtils.getAppVersion(context));
		// Goes through getIp each time, which tries HttpService's location info first.
		auDataBean.setIp(PhysicsDataUtils.getIp(context));
		auDataBean.setPhoneNum(PhysicsDataUtils.getPhoneNum(context));
		auDataBean.setProvidersName(PhysicsDataUtils.getProvidersName(context));
		// Same location fallback as injectData, sharing the LOCATION key.
		if(getLocation(context)==null){
			if("".equals(PhySharedPreferenceUtils.getString(context,PhySharedPreferenceUtils.LOCATION))){
				auDataBean.setLocation(new Location(LocationManager.PASSIVE_PROVIDER));
			}else{
				auDataBean.setLocation(SdkUtils.transferToLocation(PhySharedPreferenceUtils.getString(context,PhySharedPreferenceUtils.LOCATION)));
			}
		}else{
			auDataBean.setLocation(getLocation(context));
			PhySharedPreferenceUtils.saveString(context,PhySharedPreferenceUtils.LOCATION, SdkUtils.transferToString(getLocation(context)));
		}
		// Returns the same bean it was given, now filled.
		return auDataBean;
	}
	
	/**
	 * @注释 输入mac地址，去掉冒号后作为唯一码
	 * */
	private static String getUniquelyCodeFromMacAddress(String mac){
		// Removes every colon, so aa:bb:cc:dd:ee:ff becomes aabbccddeeff; null passes through
		// unchanged.
		return mac == null ? null : mac.replaceAll(":", "");
	}
	/**把整型的ip转换成字符串形式的ip*/
	private static String intToIp(int i) {
		// The low byte becomes the first octet; for example, 0x0100A8C0 gives 192.168.0.1.
		return (i & 0xFF)+ "." + 
				((i >> 8 ) & 0xFF) + "." +( (i >> 16 ) & 0xFF) + "."+ ( i >> 24 & 0xFF ) ;
	}
}
