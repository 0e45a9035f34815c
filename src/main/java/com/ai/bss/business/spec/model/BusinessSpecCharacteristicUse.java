package com.ai.bss.business.spec.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * The link row between a resource spec and one of its characteristic specs.
 */
@Entity
public class BusinessSpecCharacteristicUse {
    
    @Id
    @GeneratedValue
    private Long id;
    
    // Written by ResourceSpec's join column on the same column.
    @Column(name = "SPEC_ID", insertable = false, updatable = false)
    private Long specId;
    
    private Long charSpecId;
    
    public Long getSpecId() {
        return specId;
    }
    
    public Long getCharSpecId() {
        return charSpecId;
    }
    
    public void setCharSpecId(Long charSpecId) {
        this.charSpecId = charSpecId;
    }
}
