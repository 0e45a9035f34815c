package com.ai.bss.infrastructure.protocol;

/**
 * The request body that wraps the parameters of a call in businessParams.
 */
public class RequestParams<T> {
    
    private T businessParams;
    
    public T getBusinessParams() {
        return businessParams;
    }
    
    public void setBusinessParams(T businessParams) {
        this.businessParams = businessParams;
    }
}
