/*
 * JPA entity for one characteristic: an optional from and to value, a unit and a list of value
 * rows. Its ID is generated on the first save, and the value rows travel with it through every
 * persistence operation.
 */
package com.ai.bss.characteristic.spec.model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

@Entity
public class CharacteristicSpec {
    
    @Id
    @GeneratedValue
    private Long charSpecId;
    
    /**
     * Held as free text, like valueTo; nothing here checks that the two form an ordered range.
     */
    private String valueFrom;
    
    private String valueTo;
    
    private String unit;
    
    /**
     * Every operation cascades to the value rows, and they load with the spec. This side writes
     * each row's CHAR_SPEC_ID, because the value entity has no field for it.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "CHAR_SPEC_ID")
    private List<CharacteristicSpecValue> characteristicSpecValues = new ArrayList<>();
    
    public Long getCharSpecId() {
        return charSpecId;
    }
    
    public void setCharSpecId(Long charSpecId) {
        this.charSpecId = charSpecId;
    }
    
    public String getValueFrom() {
        return valueFrom;
    }
    
    public void setValueFrom(String valueFrom) {
        this.valueFrom = valueFrom;
    }
    
    public String getValueTo() {
        return valueTo;
    }
    
    public void setValueTo(String valueTo) {
        this.valueTo = valueTo;
    }
    
    public String getUnit() {
        return unit;
    }
    
    public void setUnit(String unit) {
        this.unit = unit;
    }
    
    /**
     * Returns the live list, so entries added to it are saved with the spec.
     */
    public List<CharacteristicSpecValue> getCharacteristicSpecValues() {
        return characteristicSpecValues;
    }
    
    public void setCharacteristicSpecValues(List<CharacteristicSpecValue> characteristicSpecValues) {
        this.characteristicSpecValues = characteristicSpecValues;
    }
}
