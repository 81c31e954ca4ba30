/*
 * Runs an ITask on Android's AsyncTask: before does the work in the background, after receives the
 * result on the UI thread, and exception is called instead whenever the task was cancelled,
 * including when before threw. The optional Context is used only to show toasts.
 */
package com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pridenix.sinoglobalstatistics.sdk.exception.HttpTransportSENoConnectionException;
import com.pridenix.sinoglobalstatistics.sdk.exception.NoDataException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 描述:将网络请求、异常处理等通用操作封装在此类中，子类分别实现基类的before()和after()方法，即可通用。
 *
 * @param <Params>
 * @param <Progress>
 * @param <Result>
 */
public abstract class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> implements
		ITask<Params, Progress, Result> {
	
	/**
	 * The no-argument constructor leaves this null, so showShortToastMessage needs the Context
	 * constructor.
	 */
	private Context context;
	
	public MyAsyncTask() {}
	
	public MyAsyncTask(Context context) {
		this.context = context;
	}

	public static int RESULT_DATA = 1;

	@Override
	protected Result doInBackground(Params... params) {
		// Every catch branch acts the same: cancel(false) marks the task cancelled without
		// interrupting it, then null is returned, so the framework calls onCancelled rather than
		// onPostExecute.
		try {
			return before(params);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			cancel(false);
		} catch (NoDataException e) {
			e.printStackTrace();
			cancel(false);
		}catch(SocketException e){
			e.printStackTrace();
			cancel(false);
		}catch(SocketTimeoutException e){
			e.printStackTrace();
			cancel(false);
		}catch (HttpTransportSENoConnectionException e) {
			e.printStackTrace();
			cancel(false);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			cancel(false);
		} catch (Exception e) {
			e.printStackTrace();
			cancel(false);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		// Runs only when the task was not cancelled.
		after(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// exception() gets no details of the failure and also runs when outside code cancels the
		// task.
		exception();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 
	 * 描述:显示短时间提示信息。
	 *
	 * @param msgContent
	 */
	public void showShortToastMessage(String msgContent) {
		Toast.makeText(context, msgContent, Toast.LENGTH_SHORT).show();
	}
}
