/*
 * Thin service that passes saves, deletes and lookups of characteristic specs through to the
 * repository.
 */
package com.ai.bss.characteristic.spec.service.impl;

import com.ai.bss.characteristic.spec.model.CharacteristicSpec;
import com.ai.bss.characteristic.spec.repository.CharacteristicSpecRepository;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CharacteristicSpecServiceImpl implements CharacteristicSpecService{
    
    @Autowired
    CharacteristicSpecRepository characteristicSpecRepository;
    
    @Override
    public void saveCharacteristicSpec(CharacteristicSpec characteristicSpec) {
        // The cascade on the entity carries the save to its value rows, and generated IDs are
        // assigned to new rows.
        characteristicSpecRepository.save(characteristicSpec);
    }
    
    @Override
    public void deleteCharacteristicSpec(Long charSpecId) {
        // Spring Data's delete by ID throws when no row has that ID, and the cascade removes the
        // spec's value rows with it.
        characteristicSpecRepository.delete(charSpecId);
    }
    
    @Override
    public CharacteristicSpec acquireCharacteristicSpec(Long charSpecId) {
        // findOne gives null for an unknown ID, which the tests check after deletes.
        return characteristicSpecRepository.findOne(charSpecId);
    }
}
