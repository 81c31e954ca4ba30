/*
 * Checked exception signalling that no data is available; its constructors mirror Exception's four
 * standard forms and add no fields or behaviour.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-----------------------没有数据异常
 * 
 */
public class NoDataException extends Exception{

    private static final long serialVersionUID = 738131917943443382L ;

    public NoDataException(){
        super();
    }
    public NoDataException(String detailMessage) {
        super(detailMessage);
    }
    
    public NoDataException(String msg,Throwable throwable) {
        super(msg,throwable);
    }
    
    public NoDataException(Throwable cause){
        super(cause);
    }
}
