package com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * 全局共用的HttpClient
 */
public class CustomerHttpClient {

	private static HttpClient customerHttpClient;

	private CustomerHttpClient() {
	}

	public static synchronized HttpClient getInstance() {
		if (customerHttpClient == null) {
			customerHttpClient = HttpClientBuilder.create().build();
		}
		return customerHttpClient;
	}
}
