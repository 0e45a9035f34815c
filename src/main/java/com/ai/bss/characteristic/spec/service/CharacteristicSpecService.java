/*
 * Contract to save a characteristic spec, delete one by ID and fetch one by ID.
 */
package com.ai.bss.characteristic.spec.service;

import com.ai.bss.characteristic.spec.model.CharacteristicSpec;

public interface CharacteristicSpecService {
    
    public void saveCharacteristicSpec(CharacteristicSpec characteristicSpec);
    
    public void deleteCharacteristicSpec(Long charSpecId);
    
    public CharacteristicSpec acquireCharacteristicSpec(Long charSpecId);
}
