/*
 * Builds the response envelope through static factories. sucess sets success to true with optional
 * data; error leaves success false and sets only the message.
 */
package com.ai.bss.infrastructure.protocol;

/**
 * The body every endpoint answers with: success, a message and the data.
 */
public class ResponseResult {
    
    private boolean success;
    
    private String message;
    
    private Object data;
    
    /**
     * Same as sucess(null): success true, with no data and no message.
     */
    public static ResponseResult sucess() {
        return sucess(null);
    }
    
    public static ResponseResult sucess(Object data) {
        ResponseResult responseResult = new ResponseResult();
        responseResult.success = true;
        responseResult.data = data;
        return responseResult;
    }
    
    /**
     * success keeps its default of false and data stays null, so clients tell failure by the flag
     * and read the message.
     */
    public static ResponseResult error(String message) {
        ResponseResult responseResult = new ResponseResult();
        responseResult.message = message;
        return responseResult;
    }
    
    public boolean isSuccess() {
        return success;
    }
    
    public String getMessage() {
        return message;
    }
    
    public Object getData() {
        return data;
    }
}
