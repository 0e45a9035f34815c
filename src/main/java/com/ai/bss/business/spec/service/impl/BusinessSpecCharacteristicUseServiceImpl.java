/*
 * Passes link-row lookups and deletions straight to the Spring Data repository, adding no checks
 * of its own.
 */
package com.ai.bss.business.spec.service.impl;

import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;
import com.ai.bss.business.spec.repository.BusinessSpecCharacteristicUseRepository;
import com.ai.bss.business.spec.service.BusinessSpecCharacteristicUseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusinessSpecCharacteristicUseServiceImpl implements BusinessSpecCharacteristicUseService{
    
    /**
     * Injected by Spring into the field, so the bean only works once the container has built it.
     */
    @Autowired
    BusinessSpecCharacteristicUseRepository businessSpecCharacteristicUseRepository;
    
    @Override
    public BusinessSpecCharacteristicUse findBusinessSpecCharacteristicUse(Long specId, Long charSpecId) {
        // Yields null when no link row has this spec and characteristic spec pair.
        return businessSpecCharacteristicUseRepository.findBySpecIdAndCharSpecId(specId, charSpecId);
    }
    
    @Override
    public void deleteBusinessSpecCharacteristicUse(BusinessSpecCharacteristicUse businessSpecCharacteristicUse) {
        // Removes only the link row; the characteristic spec named by its charSpecId is not
        // touched here.
        businessSpecCharacteristicUseRepository.delete(businessSpecCharacteristicUse);
    }
}
