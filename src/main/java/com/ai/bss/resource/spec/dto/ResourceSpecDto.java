/*
 * Carries a spec ID and a characteristic spec ID, the same pair that identifies one link row
 * between them.
 */
package com.ai.bss.resource.spec.dto;

public class ResourceSpecDto {
    
    private Long specId;
    
    private Long charSpecId;
    
    public Long getSpecId() {
        return specId;
    }
    
    public void setSpecId(Long specId) {
        this.specId = specId;
    }
    
    public Long getCharSpecId() {
        return charSpecId;
    }
    
    public void setCharSpecId(Long charSpecId) {
        this.charSpecId = charSpecId;
    }
}
