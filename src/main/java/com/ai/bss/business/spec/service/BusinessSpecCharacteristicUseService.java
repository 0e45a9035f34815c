/*
 * Contract to look up one link row by its spec and characteristic spec IDs, and to delete a given
 * row.
 */
package com.ai.bss.business.spec.service;

import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;

public interface BusinessSpecCharacteristicUseService {
    
    public BusinessSpecCharacteristicUse findBusinessSpecCharacteristicUse(Long specId, Long charSpecId);
    
    public void deleteBusinessSpecCharacteristicUse(BusinessSpecCharacteristicUse businessSpecCharacteristicUse);
}
