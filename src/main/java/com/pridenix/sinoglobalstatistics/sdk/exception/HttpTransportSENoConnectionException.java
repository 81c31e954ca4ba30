/*
 * Checked exception for a network transport failure, so callers must catch or declare it. Its four
 * constructors pass straight through to Exception's no-argument, message, message-plus-cause and
 * cause forms.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk--------------网络返回异常
 * 
 */
public class HttpTransportSENoConnectionException extends Exception{

    /**
     * Each class checks its own serial UID, so sharing this value with NoDataException has no
     * effect.
     */
    private static final long serialVersionUID = 738131917943443382L  ;

    public HttpTransportSENoConnectionException(){
        super();
    }
    public HttpTransportSENoConnectionException(String detailMessage) {
        super(detailMessage);
    }
    
    public HttpTransportSENoConnectionException(String msg,Throwable throwable) {
        super(msg,throwable);
    }
    
    public HttpTransportSENoConnectionException(Throwable cause){
        super(cause);
    }
}
