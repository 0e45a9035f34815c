/*
 * Spring Data access to link rows, with one derived finder that selects a row by its spec ID and
 * characteristic spec ID together.
 */
package com.ai.bss.business.spec.repository;

import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;

import org.springframework.data.jpa.repository.JpaRepository;

public interface BusinessSpecCharacteristicUseRepository extends JpaRepository<BusinessSpecCharacteristicUse, Long> {
    
    public BusinessSpecCharacteristicUse findBySpecIdAndCharSpecId(Long specId, Long charSpecId);
}
