/*
 * Declares the resource spec operations the controller relies on: create, delete, update, lookup
 * by ID, a paged search by name, and removal of one characteristic link from a spec.
 */
package com.ai.bss.resource.spec.service;

import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.resource.spec.model.ResourceSpec;

import java.util.List;

public interface ResourceSpecService {
    
    public void saveResourceSpec(ResourceSpec resourceSpec);
    
    public void deleteResourceSpec(Long specId);
    
    public void updateResourceSpec(ResourceSpec resourceSpec);
    
    public ResourceSpec findResourceSpec(Long specId);
    
    public List<ResourceSpec> findResourceSpecAll(String specName, PageInfo page);
    
    public void deleteBusinessSpecCharacteristicUse(Long specId, Long charSpecId);
}
