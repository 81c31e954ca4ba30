package com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

/**
 * 全局共用的HttpClient（多个线程同时使用，故用线程安全的连接管理）
 */
public class CustomerHttpClient {

	private static HttpClient customerHttpClient;

	private CustomerHttpClient() {
	}

	public static synchronized HttpClient getInstance() {
		if (customerHttpClient == null) {
			HttpParams params = new BasicHttpParams();
			SchemeRegistry schemes = new SchemeRegistry();
			schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			customerHttpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
		}
		return customerHttpClient;
	}
}
