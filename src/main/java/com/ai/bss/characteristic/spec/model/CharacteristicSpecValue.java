/*
 * JPA entity for a single value row; its owning characteristic spec sets the CHAR_SPEC_ID foreign
 * key, which has no field here.
 */
package com.ai.bss.characteristic.spec.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class CharacteristicSpecValue {
    
    @Id
    @GeneratedValue
    private Long id;
    
    private String value;
    
    public String getValue() {
        return value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
}
