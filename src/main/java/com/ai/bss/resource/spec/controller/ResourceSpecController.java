/*
 * Exposes resource spec operations as POST endpoints under /dmp/resourceSpec that read a JSON
 * body, pass it to ResourceSpecService and wrap the outcome in a ResponseResult. A service call
 * that throws BaseException becomes an error result carrying that exception's message, and any
 * other exception leaves the handler uncaught. The product key endpoint calls no service and just
 * returns a freshly generated key and secret.
 */
package com.ai.bss.resource.spec.controller;

import com.ai.abc.exception.BaseException;
import com.ai.bss.infrastructure.protocol.RequestParams;
import com.ai.bss.infrastructure.protocol.ResponseResult;
import com.ai.bss.resource.spec.dto.ProductKey;
import com.ai.bss.resource.spec.dto.ResourceSpecDto;
import com.ai.bss.resource.spec.model.ResourceSpec;
import com.ai.bss.resource.spec.service.ResourceSpecService;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/dmp/resourceSpec")
public class ResourceSpecController {
    
    @Autowired
    ResourceSpecService resourceSpecService;
    
    @PostMapping(value = "/saveResourceSpec")
    public ResponseResult saveResourceSpec(@RequestBody ResourceSpec resourceSpec){
        
        try {
            resourceSpecService.saveResourceSpec(resourceSpec);
        } catch (BaseException e) {
            // Only BaseException is turned into an error result; a failure of any other type
            // propagates out of this method.
            return ResponseResult.error(e.getMessage());
        }
        return ResponseResult.sucess();
    }
    
    @PostMapping(value = "/deleteResourceSpec")
    public ResponseResult deleteResourceSpec(@RequestBody ResourceSpec resourceSpec){
        
        try {
            // Only the specId of the posted entity is used; every other field in the body is
            // ignored.
            resourceSpecService.deleteResourceSpec(resourceSpec.getSpecId());
        } catch (BaseException e) {
            return ResponseResult.error(e.getMessage());
        }
        return ResponseResult.sucess();
    }
    
    @PostMapping(value = "/updateResourceSpec")
    public ResponseResult updateResourceSpec(@RequestBody ResourceSpec resourceSpec){
        
        try {
            resourceSpecService.updateResourceSpec(resourceSpec);
        } catch (BaseException e) {
            return ResponseResult.error(e.getMessage());
        }
        return ResponseResult.sucess();
    }
    
    @PostMapping(value = "/deleteBusinessSpecCharacteristicUse")
    public ResponseResult deleteBusinessSpecCharacteristicUse(@RequestBody RequestParams<ResourceSpecDto> requestParams){
        
        try {
            // Both IDs are read from the businessParams of the request wrapper, so that object
            // must be present in the body.
            resourceSpecService.deleteBusinessSpecCharacteristicUse(requestParams.getBusinessParams().getSpecId(), requestParams.getBusinessParams().getCharSpecId());
        } catch (BaseException e) {
            return ResponseResult.error(e.getMessage());
        }
        return ResponseResult.sucess();
    }
    
    @PostMapping(value = "/findProductKey")
    public ResponseResult findProductKey(){
        ProductKey productKey = new ProductKey();
        // A random UUID string with its four hyphens removed leaves 32 hexadecimal characters.
        String productKeyGuid = UUID.randomUUID().toString().replace("-", "");
        // The secret comes from a second, independent UUID, and neither value is stored by this
        // method, so the caller has to keep the pair.
        String productSecret = UUID.randomUUID().toString().replace("-", "");
        productKey.setProductKey(productKeyGuid);
        productKey.setProductSecret(productSecret);
        return ResponseResult.sucess(productKey);
    }
    
}
