/*
 * Plain holder for a generated product key and secret pair; the tests expect each as 32 lowercase
 * hex characters in the findProductKey response.
 */
package com.ai.bss.resource.spec.dto;

public class ProductKey {
    
    private String productKey;
    
    private String productSecret;
    
    public String getProductKey() {
        return productKey;
    }
    
    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
    
    public String getProductSecret() {
        return productSecret;
    }
    
    public void setProductSecret(String productSecret) {
        this.productSecret = productSecret;
    }
}
