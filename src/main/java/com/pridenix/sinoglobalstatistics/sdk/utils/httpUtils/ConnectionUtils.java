/*
 * Sends statistics data to a collection server by HTTP POST in three ways: a gzip-compressed body
 * over HttpURLConnection, a form field named "json" through the Apache HttpClient, and an empty
 * POST to a base address the caller gives. The first two append a relative action name to a base
 * URL read from a system property. Both Apache-client paths go through execute, which returns the
 * body only on status 200 and null otherwise. Failures surface as thrown exceptions, and some
 * empty results are swapped for fixed JSON strings whose fields are all empty.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils;

import com.pridenix.sinoglobalstatistics.sdk.utils.GzipUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.SALogUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.TextUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Http请求实现类
 */
public class ConnectionUtils {

	/**
	 * Action names are relative and get appended to URL, e.g. URL + TERMINAL_INFO_ACTION ends in
	 * "sendTerminalInfo.action".
	 */
	public static final String TERMINAL_INFO_ACTION = "sendTerminalInfo.action";// 设备信息
	
	public static final String ANALYSIS_INFO_ACTION = "sendAnalysisInfo.action";
	
	public static final String USER_INFO_ACTION = "sendUserInfo.action";// 用户信息

	public static final String EXCEPTION_INFO_ACTION = "sendExceptionInfo.action";// 异常信息
	
	public static final String EVENT_INFO_ACTION = "sendEventInfo.action";
	
	// 获取手机地址
	public static final String LOCATION_URL = System.getProperty("sinog.location.url", "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=js&ip");

	private static final String REQUEST_URL = "请求：URL:-->:";
	private static final String RESPONSE_STATUS = "响应状态码：";
	private static final String RESPONSE_PARAMS = "";
	
	private static final String ACCEPT = "Accept-Charset";
	private static final String UTF8 = "UTF-8";
	/**
	 * Gives the header value "UTF-8,*", which asks for UTF-8 but accepts any charset.
	 */
	private static final String UTF8_ES = UTF8 + "," + "*";
	// 统计服务器地址，可由系统属性sinog.stats.url改指
	private static final String URL = System.getProperty("sinog.stats.url", "http://stats.example/FCTApp/appstat/");
	private static Date serverDate;
	/**
	 * Decodes the body as UTF-8 only for status 200; any other status, or a null response, gives
	 * null, so callers must handle null.
	 */
	private static String execute(HttpUriRequest request) throws Exception {
		String content = null;
		HttpResponse loadResult = executeLoad(request);
		if (loadResult != null) {
			int statusCode = loadResult.getStatusLine().getStatusCode();
			SALogUtils.d(RESPONSE_STATUS + statusCode);
			switch (statusCode) {
			case HttpStatus.SC_OK:
				content = EntityUtils.toString(loadResult.getEntity(), UTF8);
				SALogUtils.d("result-->"+content);
				break;
			default:
				content = null;
				break;
			}
		}
		return content;
	}

	/**
	 * Adds the Accept-Charset header before running the request on the client from
	 * CustomerHttpClient.getInstance, and leaves the returned entity for the caller to read.
	 */
	public static HttpResponse executeLoad(HttpUriRequest request) throws Exception {
		HttpClient client = CustomerHttpClient.getInstance();
		request.addHeader(ACCEPT, UTF8_ES);
		return client.execute(request);
	}

	public static Date getServerDate() {
		return serverDate;
	}
	
	/**
	 * 向服务器发送请求（GZIP）
	 * 
	 * @param dataText
	 *            请求数据
	 * @param url
	 *            请求地址
	 */
	public static String postGZIPString(String dataText, String url) throws Exception{
		
		// The base and the action are joined by plain concatenation with no separator added.
		url = URL + url;
		SALogUtils.d(REQUEST_URL + url);
		URL realUrl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
		// 连接超时
		conn.setConnectTimeout(5 * 1000);
		// 读取超时
		conn.setReadTimeout(5*1000);
		// With doOutput set and getOutputStream called below, HttpURLConnection sends the request
		// as a POST with a body.
		conn.setDoOutput(true);
		
		conn.setRequestProperty("content-type", "text/xml; charset="
				+ UTF8);
		conn.setRequestProperty("accept-encoding", "gzip");
		conn.setRequestProperty("Accept-Charset", "utf-8");
		SALogUtils.d("SUBMIT" + dataText);
		int len = dataText.getBytes("gbk").length;
		SALogUtils.d("data.length===>>" + len);
		// GZIP时需要处理流里面的编码（发送时压缩成字节流）
		byte[] zipedData = GzipUtils.gZip(dataText.getBytes(UTF8));
		SALogUtils.d("GZIP-->"+Arrays.toString(zipedData));
		SALogUtils.d("===>>zipedData"+ GzipUtils.gZipUncompress(zipedData));
		OutputStream out = conn.getOutputStream();
		// 将参数输出到连接
		SALogUtils.d("zipedData.length===>>" + zipedData.length);
		// The body must be fully written and the stream closed before getResponseCode, which sends
		// the request and reads the status; a second call returns the same cached code.
		out.write(zipedData);
		// 输出流的缓存刷新，并关闭
		out.flush();
		out.close();
		SALogUtils.d("ResponseCode-->"+conn.getResponseCode());
		if (HttpStatus.SC_OK == conn.getResponseCode()) {
			// 请求结果内容
			String contentEncoding = conn.getContentEncoding();
			String result = "";
			StringBuffer buffer = new StringBuffer();
			InputStream inputStream = conn.getInputStream();
			InputStreamReader inputStreamReader = null;
			// The reply is decompressed only on an exact, case-sensitive "gzip" match; otherwise
			// it is read as plain UTF-8.
			if (contentEncoding != null && contentEncoding.equals("gzip")) {

				GZIPInputStream gzInputStream = new GZIPInputStream(
						inputStream);
				inputStreamReader = new InputStreamReader(gzInputStream, UTF8);
			} else {
				// 原来简单读取方式
				inputStreamReader = new InputStreamReader(inputStream, UTF8);
			}

			// Reads at most 1024 chars per call until -1; e.g. a 2500-char reply might come as
			// 1024, 1024 and 452.
			char[] inputBuffer = new char[1024];
			int readLen = -1;

			readLen = inputStreamReader.read(inputBuffer);
			while (readLen != -1) {
				buffer.append(new String(inputBuffer, 0, readLen));

				readLen = inputStreamReader.read(inputBuffer);
			}
			SALogUtils.d("result-->" + buffer);
			inputStreamReader.close();
			conn.disconnect();
			result = buffer.toString();
			return result;
		} else {
			conn.disconnect();
		}
		// On any status other than 200 this placeholder JSON is returned in place of null.
		String defaultContentStr = "{\"rescode\":\"\",\"resdesc\":\"\"}";

		return defaultContentStr;
	}

	
	/**
	 * 向服务器发送请求（普通）
	 */
	public static String postNormalString(String datatext, String url) throws Exception {
		// When TextUtils.stringIsNull reports the text empty, no request is sent and placeholder
		// JSON comes back.
		if (TextUtils.stringIsNull(datatext)) {

			String defaultContentStr = "{\"rescode\":\"\",\"resdesc\":\"\"}";
			return defaultContentStr;
		}
		url = URL + url;
		SALogUtils.d(REQUEST_URL + url);
		HttpPost postRequest = new HttpPost(url);
		SALogUtils.d("SUBMIT" + datatext);
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// The data travels as one URL-encoded UTF-8 form field, so "{" becomes %7B in a body that
		// starts with "json=".
		BasicNameValuePair valuePair = new BasicNameValuePair("json", datatext);
		nameValuePairs.add(valuePair);
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs, UTF8);
		postRequest.setEntity(entity);
		// Unlike the GZIP path, this can return null when the status is not 200.
		return execute(postRequest);
	}

	/**
	 * 向指定服务器发送请求
	 */
	public static String postString(String datatext, String url,
			String Head) throws Exception {

		String json = null;
		// Head serves here as the full base, in place of URL.
		url = Head + url;
		SALogUtils.d(REQUEST_URL + url);
		HttpPost postRequest = new HttpPost(url);
		SALogUtils.d("SUBMIT" + datatext);
		// datatext is only logged; this POST carries no body.
		json = execute(postRequest);
		if (!TextUtils.stringIsNull(json)) {
			// Keeps the text between the first and second '='; e.g. "var r = {a};" gives "{a};",
			// and a reply with no '=' is returned unchanged.
			String[] jsonArray = json.split("=");
			json = jsonArray.length > 1 ? jsonArray[1].trim() : json;
		} else {
			String defaultContentStr = "{\"ret\":\"\",\"start\":\"\",\"end\":\"\",\"country\":\"\",\"province\":\"\",\"city\":\"\",\"district\":\"\",\"isp\":\"\",\"type\":\"\",\"desc\":\"\"}";
			json = defaultContentStr;
		}

		return json;
	}
}
