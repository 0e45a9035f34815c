/*
 * JPA entity for a resource spec with a name, a device model and a description. Its stored link
 * rows name the characteristic specs it uses by ID only. characteristicSpecs holds full
 * characteristic spec objects in memory alone, so anything that needs them must fill that list
 * itself, for example from a request body or a separate lookup.
 */
package com.ai.bss.resource.spec.model;

import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;
import com.ai.bss.characteristic.spec.model.CharacteristicSpec;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

@Entity
public class ResourceSpec {
    
    /**
     * Generated on the first save; the link rows' SPEC_ID takes this value through the join
     * column.
     */
    @Id
    @GeneratedValue
    private Long specId;
    
    private String specName;
    
    private String deviceModel;
    
    private String description;
    
    /**
     * Every operation cascades to the link rows and they load eagerly with the spec, so deleting a
     * spec removes its link rows. This side writes SPEC_ID on each row when the spec is saved.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "SPEC_ID")
    private List<BusinessSpecCharacteristicUse> businessSpecCharacteristicUses = new ArrayList<>();
    
    // Not stored: the characteristic specs are linked through businessSpecCharacteristicUses.
    @Transient
    private List<CharacteristicSpec> characteristicSpecs = new ArrayList<>();
    
    public Long getSpecId() {
        return specId;
    }
    
    public void setSpecId(Long specId) {
        this.specId = specId;
    }
    
    public String getSpecName() {
        return specName;
    }
    
    public void setSpecName(String specName) {
        this.specName = specName;
    }
    
    public String getDeviceModel() {
        return deviceModel;
    }
    
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * Returns the live list, so link rows added to it are saved with the spec.
     */
    public List<BusinessSpecCharacteristicUse> getBusinessSpecCharacteristicUses() {
        return businessSpecCharacteristicUses;
    }
    
    public void setBusinessSpecCharacteristicUses(List<BusinessSpecCharacteristicUse> businessSpecCharacteristicUses) {
        this.businessSpecCharacteristicUses = businessSpecCharacteristicUses;
    }
    
    /**
     * Empty after a plain repository load, because JPA ignores the transient field and the field
     * initializer leaves an empty list.
     */
    public List<CharacteristicSpec> getCharacteristicSpecs() {
        return characteristicSpecs;
    }
    
    public void setCharacteristicSpecs(List<CharacteristicSpec> characteristicSpecs) {
        this.characteristicSpecs = characteristicSpecs;
    }
}
