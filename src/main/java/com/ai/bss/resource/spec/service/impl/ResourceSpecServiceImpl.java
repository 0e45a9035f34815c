/*
 * Keeps resource specs linked to their characteristic specs through BusinessSpecCharacteristicUse
 * rows that hold only the characteristic ID. Saving and updating first save each characteristic
 * spec through CharacteristicSpecService, then record its ID in a link row on the resource spec
 * before the repository save. Deleting walks the same links to delete the characteristic specs.
 * Lookup by ID rebuilds the characteristic list from the links, and the list query pages a
 * Criteria filter over name or ID. Missing input is reported by throwing BaseException with a
 * message.
 */
package com.ai.bss.resource.spec.service.impl;

import com.ai.abc.exception.BaseException;
import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;
import com.ai.bss.business.spec.service.BusinessSpecCharacteristicUseService;
import com.ai.bss.characteristic.spec.model.CharacteristicSpec;
import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecService;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;
import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.resource.spec.model.ResourceSpec;
import com.ai.bss.resource.spec.repository.ResourceSpecRepository;
import com.ai.bss.resource.spec.service.ResourceSpecService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ResourceSpecServiceImpl implements ResourceSpecService{
    
    @Autowired
    ResourceSpecRepository resourceSpecRepository;
    
    @Autowired
    CharacteristicSpecService characteristicSpecService;
    
    @Autowired
    BusinessSpecCharacteristicUseService businessSpecCharacteristicUseService;
    
    @Autowired
    CharacteristicSpecValueService characteristicSpecValueService;
    
    @Override
    @Transactional
    public void saveResourceSpec(ResourceSpec resourceSpec) {
        
        // Spring's StringUtils.isEmpty on an object is true only for null or an empty string, so
        // for an entity or a Long it acts as a null check.
        if(StringUtils.isEmpty(resourceSpec)){
            throw new BaseException("web端传入的资源规格实体为空");
        }
        
        if(StringUtils.isEmpty(resourceSpec.getSpecName())){
            throw new BaseException("web端传入的规格名称为空");
        }
        
        List<BusinessSpecCharacteristicUse> businessSpecCharacteristicUses = new ArrayList<>();
        
        // The request must carry a non-null characteristic list; an empty one saves the spec with
        // no links.
        for(CharacteristicSpec characteristicSpec: resourceSpec.getCharacteristicSpecs()){
            // The ID is read only after the save, so the link row gets whatever ID the save leaves
            // on the object.
            characteristicSpecService.saveCharacteristicSpec(characteristicSpec);
            BusinessSpecCharacteristicUse businessSpecCharacteristicUse = new BusinessSpecCharacteristicUse();
            businessSpecCharacteristicUse.setCharSpecId(characteristicSpec.getCharSpecId());
            businessSpecCharacteristicUses.add(businessSpecCharacteristicUse);
        }
        
        resourceSpec.setBusinessSpecCharacteristicUses(businessSpecCharacteristicUses);
        resourceSpecRepository.save(resourceSpec);
        
    }
    
    @Override
    @Transactional
    public void deleteResourceSpec(Long specId) {
        
        if(StringUtils.isEmpty(specId)){
            throw new BaseException("web端传入的规格ID为空");
        }
        
        // findOne yields null when no row has this ID, which the next check turns into a
        // BaseException.
        ResourceSpec resourceSpec = resourceSpecRepository.findOne(specId);
        
        if (StringUtils.isEmpty(resourceSpec)){
            throw new BaseException("数据库查找的规格实体为空");
        }
        
        // Every characteristic spec linked to this resource spec is deleted with it, before the
        // resource spec row itself.
        resourceSpec.getBusinessSpecCharacteristicUses().forEach(item -> {
            characteristicSpecService.deleteCharacteristicSpec(item.getCharSpecId());
        });
        
        resourceSpecRepository.delete(resourceSpec);
        
    }
    
    @Override
    @Transactional
    public void updateResourceSpec(ResourceSpec resourceSpec) {
        
        if(StringUtils.isEmpty(resourceSpec)){
            throw new BaseException("web端传入的资源规格实体为空");
        }
        
        if(StringUtils.isEmpty(resourceSpec.getSpecId())){
            throw new BaseException("web端传入的规格ID为空");
        }
        
        ResourceSpec storedResourceSpec = resourceSpecRepository.findOne(resourceSpec.getSpecId());
        
        if (StringUtils.isEmpty(storedResourceSpec)){
            throw new BaseException("数据库查找的规格实体为空");
        }
        
        // Only device model and description are copied from the request; the name and other stored
        // fields keep their values.
        storedResourceSpec.setDeviceModel(resourceSpec.getDeviceModel());
        
        storedResourceSpec.setDescription(resourceSpec.getDescription());
        
        // New links are appended to the stored list, so existing links are kept and only ever
        // added to.
        List<BusinessSpecCharacteristicUse> businessSpecCharacteristicUses = storedResourceSpec.getBusinessSpecCharacteristicUses();
        
        List<CharacteristicSpec> characteristicSpecs = resourceSpec.getCharacteristicSpecs();
        for(int i=0; i<characteristicSpecs.size(); i++) {
            // A characteristic with an ID updates the stored one; one without an ID is saved as
            // new and linked to this spec.
            if(!StringUtils.isEmpty(characteristicSpecs.get(i).getCharSpecId())) {
                CharacteristicSpec characteristicSpec = characteristicSpecService.acquireCharacteristicSpec(characteristicSpecs.get(i).getCharSpecId());
                // Range and unit are overwritten as sent, even when the request leaves them null.
                characteristicSpec.setValueFrom(characteristicSpecs.get(i).getValueFrom());
                characteristicSpec.setValueTo(characteristicSpecs.get(i).getValueTo());
                characteristicSpec.setUnit(characteristicSpecs.get(i).getUnit());
                List<CharacteristicSpecValue> characteristicSpecValues = characteristicSpec.getCharacteristicSpecValues();
                List<CharacteristicSpecValue> requestedCharacteristicSpecValues = characteristicSpecs.get(i).getCharacteristicSpecValues();
                // Values are matched by list position: request value j overwrites stored value j, and
                // request values beyond the stored ones are added.
                for(int j=0; j<requestedCharacteristicSpecValues.size(); j++) {
                    CharacteristicSpecValue requestedCharacteristicSpecValue = requestedCharacteristicSpecValues.get(j);
                    // Example: stored values [a, b] and requested [x, y, z] give [x, y, z], with a
                    // and b changed in place and z added; requested [x] gives [x, b], so stored
                    // values are never removed here.
                    if(j < characteristicSpecValues.size()) {
                        CharacteristicSpecValue characteristicSpecValue = characteristicSpecValues.get(j);
                        characteristicSpecValue.setValue(requestedCharacteristicSpecValue.getValue());
                    }else {
                        characteristicSpecValues.add(requestedCharacteristicSpecValue);
                    }
                }
                // The stored value list, now updated and extended, is set back before the
                // characteristic spec is saved.
                characteristicSpec.setCharacteristicSpecValues(characteristicSpecValues);
                characteristicSpecService.saveCharacteristicSpec(characteristicSpec);
            }else {
                // After this save the request's own object is read for the ID of the new link.
                characteristicSpecService.saveCharacteristicSpec(characteristicSpecs.get(i));
                BusinessSpecCharacteristicUse businessSpecCharacteristicUse = new BusinessSpecCharacteristicUse();
                businessSpecCharacteristicUse.setCharSpecId(characteristicSpecs.get(i).getCharSpecId());
                businessSpecCharacteristicUses.add(businessSpecCharacteristicUse);
            }
        }
        storedResourceSpec.setBusinessSpecCharacteristicUses(businessSpecCharacteristicUses);
        
        // The stored entity is saved, not the request, so fields the request omitted stay
        // unchanged.
        resourceSpecRepository.save(storedResourceSpec);
        
    }
    
    @Override
    public ResourceSpec findResourceSpec(Long specId) {
        
        // The ID is checked but a missing spec is not: the result is null when no row matches.
        if(StringUtils.isEmpty(specId)){
            throw new BaseException("web端传入的规格ID为空");
        }
        
        ResourceSpec resourceSpec = resourceSpecRepository.findOne(specId);
        
        if(! StringUtils.isEmpty(resourceSpec)) {
            for(BusinessSpecCharacteristicUse businessSpecCharacteristicUse: resourceSpec.getBusinessSpecCharacteristicUses()) {
                // Each linked characteristic spec is loaded by ID and appended to the returned
                // entity's characteristic list, in link order.
                resourceSpec.getCharacteristicSpecs().add(characteristicSpecService.acquireCharacteristicSpec(businessSpecCharacteristicUse.getCharSpecId()));
            }
        }
        
        return resourceSpec;
    }
    
    @Override
    public List<ResourceSpec> findResourceSpecAll(String specName, PageInfo page) {
        
        Specification<ResourceSpec> specification = new Specification<ResourceSpec>() {
            
            @Override
            public Predicate toPredicate(Root<ResourceSpec> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                
                List<Predicate> list = new ArrayList<>();
                
                // An empty or null name adds no predicate; and() over zero predicates is always
                // true, so every spec matches.
                if(! StringUtils.isEmpty(specName)){
                    // Digits beyond the long range are not taken as an integer and match only by name.
                    if(isInteger(specName)) {
                        // A numeric term matches the spec with that exact ID or any name
                        // containing it, e.g. 12 finds spec 12 and a name such as X12.
                        list.add(criteriaBuilder.or(
                                criteriaBuilder.equal(root.get("specId"), Long.parseLong(specName)), 
                                criteriaBuilder.like(root.get("specName"), "%" + specName + "%")
                                ));
                    }else {
                        // The term goes into the pattern unescaped, so % or _ inside it act as
                        // LIKE wildcards.
                        list.add(criteriaBuilder.like(root.get("specName"), "%" + specName + "%"));
                    }
                }
                
                Predicate[] p = new Predicate[list.size()];  
                return criteriaBuilder.and(list.toArray(p));
            }
        };
        
        // Spring Data counts pages from 0, so the caller's page number is used as a zero-based
        // index.
        Pageable pageable = new PageRequest(page.getPageNumber(), page.getPageSize());
        
        // Only the rows of the requested page are returned; the total count the page carries is
        // dropped.
        return resourceSpecRepository.findAll(specification, pageable).getContent();

    }
    
    @Override
    @Transactional
    public void deleteBusinessSpecCharacteristicUse(Long specId, Long charSpecId) {
        
        if(StringUtils.isEmpty(specId)){
            throw new BaseException("web端传入的规格ID为空");
        }
        
        if(StringUtils.isEmpty(charSpecId)){
            throw new BaseException("web端传入的规格属性ID为空");
        }
        
        // The characteristic spec is deleted first; the link row is then looked up by the spec and
        // characteristic pair and removed. When the pair isn't linked, the transaction rolls back
        // the deletion.
        characteristicSpecService.deleteCharacteristicSpec(charSpecId);
        
        BusinessSpecCharacteristicUse businessSpecCharacteristicUse = businessSpecCharacteristicUseService.findBusinessSpecCharacteristicUse(specId, charSpecId);
        
        businessSpecCharacteristicUseService.deleteBusinessSpecCharacteristicUse(businessSpecCharacteristicUse);
        
    }
    
    private boolean isInteger(String str) {
        
        // Optional leading + or -, then one or more digits and nothing else, within the long range.
        // "+7" and "-3" match; "", "1.5" and "99999999999999999999" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        
        // The bit length check keeps Long.parseLong from throwing: 9223372036854775807 has 63 bits
        // and passes, 9223372036854775808 has 64 and fails, and -9223372036854775808 has 63 and
        // passes.
        return pattern.matcher(str).matches() && new BigInteger(str).bitLength() < 64;
    }

}
