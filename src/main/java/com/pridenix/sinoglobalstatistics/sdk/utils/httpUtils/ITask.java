package com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils;

/**
 * 
 * 描述:异步任务需要实现的接口
 *
 * @param <Params>
 * @param <Progress>
 * @param <Result>
 */
public interface ITask<Params, Progress, Result> {
	
	
	/**
	 * 
	 * 描述:异步数据请求。
	 */
	Result before(Params... params) throws Exception;
	
	
	/**
	 * 
	 * 描述:请求数据后的操作。
	 */
	void after(Result result);
	
	void exception();
}
