/*
 * Integration tests that post JSON to the resource spec endpoints through MockMvc against a test
 * database, then check the stored state through the resource spec and characteristic spec
 * services. Most tests first call save, which posts a spec and reads it back by ID. The class is
 * not transactional, so rows saved by one test stay visible to later ones. The searches therefore
 * depend on no other test's spec name containing the text they look for.
 */
package com.ai.bss.resource.spec;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ai.bss.characteristic.spec.model.CharacteristicSpec;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecService;
import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.resource.spec.model.ResourceSpec;
import com.ai.bss.resource.spec.service.ResourceSpecService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureTestDatabase
public class ResourceSpecTest {
    
    @Autowired
    MockMvc mvc;
    
    @Autowired
    ResourceSpecService resourceSpecService;
    
    @Autowired
    CharacteristicSpecService characteristicSpecService;
    
    /**
     * Posts a JSON body to an endpoint under /dmp/resourceSpec/; the returned actions let the
     * caller assert on the JSON envelope.
     */
    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/dmp/resourceSpec/" + path).contentType(MediaType.APPLICATION_JSON).content(body));
    }
    
    /**
     * Builds a zero-based PageInfo and calls the service search directly, bypassing HTTP.
     */
    private List<ResourceSpec> search(String text, int pageNumber, int pageSize) {
        PageInfo page = new PageInfo();
        page.setPageNumber(pageNumber);
        page.setPageSize(pageSize);
        return resourceSpecService.findResourceSpecAll(text, page);
    }
    
    /** Saves a spec with two characteristics, the first with values a and b, and returns it as looked up. */
    private ResourceSpec save(String specName) throws Exception {
        // The second characteristic sends no values, so it gets no value rows.
        call("saveResourceSpec", "{\"specName\":\"" + specName + "\",\"deviceModel\":\"m1\",\"characteristicSpecs\":["
                + "{\"unit\":\"V\",\"characteristicSpecValues\":[{\"value\":\"a\"},{\"value\":\"b\"}]},{\"unit\":\"A\"}]}")
                .andExpect(jsonPath("$.success").value(true));
        // get(0) takes the first search hit, so the name must match no earlier spec.
        // findResourceSpec then reloads that spec by ID, the lookup the other tests expect to fill
        // characteristicSpecs.
        return resourceSpecService.findResourceSpec(search(specName, 0, 10).get(0).getSpecId());
    }
    
    @Test
    public void saveResourceSpecStoresCharacteristicsAndLinks() throws Exception {
        ResourceSpec resourceSpec = save("saved");
        assertEquals("m1", resourceSpec.getDeviceModel());
        // Two characteristics in the body give two link rows.
        assertEquals(2, resourceSpec.getBusinessSpecCharacteristicUses().size());
        // The first link row leads to the V characteristic, whose second value is b, so link order
        // and value order follow the request.
        CharacteristicSpec characteristicSpec = characteristicSpecService.acquireCharacteristicSpec(resourceSpec.getBusinessSpecCharacteristicUses().get(0).getCharSpecId());
        assertEquals("b", characteristicSpec.getCharacteristicSpecValues().get(1).getValue());
    }
    
    @Test
    public void findResourceSpecFillsCharacteristicSpecs() throws Exception {
        ResourceSpec resourceSpec = save("found");
        // characteristicSpecs holds both characteristic specs in request order, with a as the
        // first value of the first one.
        assertEquals(2, resourceSpec.getCharacteristicSpecs().size());
        assertEquals("a", resourceSpec.getCharacteristicSpecs().get(0).getCharacteristicSpecValues().get(0).getValue());
        // An ID that no spec has yields null rather than an exception.
        assertNull(resourceSpecService.findResourceSpec(Long.MAX_VALUE));
    }
    
    @Test
    public void updateResourceSpecPatchesByPositionAndAddsNew() throws Exception {
        ResourceSpec resourceSpec = save("updated");
        Long charSpecId = resourceSpec.getCharacteristicSpecs().get(0).getCharSpecId();
        // The body sends a new name, patches the first characteristic by its charSpecId with three
        // values where it had two, and adds a W characteristic that has no ID.
        call("updateResourceSpec", "{\"specId\":" + resourceSpec.getSpecId() + ",\"specName\":\"renamed\",\"deviceModel\":\"m2\",\"description\":\"d2\","
                + "\"characteristicSpecs\":[{\"charSpecId\":" + charSpecId + ",\"valueFrom\":\"1\",\"unit\":\"mV\",\"characteristicSpecValues\":[{\"value\":\"x\"},{\"value\":\"y\"},{\"value\":\"z\"}]},{\"unit\":\"W\"}]}")
                .andExpect(jsonPath("$.success").value(true));
        resourceSpec = resourceSpecService.findResourceSpec(resourceSpec.getSpecId());
        // The name stays the old one, so update changes device model and description but not
        // specName.
        assertEquals("updated", resourceSpec.getSpecName());
        assertEquals("m2", resourceSpec.getDeviceModel());
        assertEquals("d2", resourceSpec.getDescription());
        // The two original characteristics plus the added W one give three.
        assertEquals(3, resourceSpec.getCharacteristicSpecs().size());
        CharacteristicSpec characteristicSpec = characteristicSpecService.acquireCharacteristicSpec(charSpecId);
        assertEquals("mV", characteristicSpec.getUnit());
        assertEquals("1", characteristicSpec.getValueFrom());
        // Values are patched by position: index 1 becomes y, and z is appended as a third value.
        assertEquals(3, characteristicSpec.getCharacteristicSpecValues().size());
        assertEquals("y", characteristicSpec.getCharacteristicSpecValues().get(1).getValue());
        assertEquals("z", characteristicSpec.getCharacteristicSpecValues().get(2).getValue());
        // The new characteristic is appended after both existing ones.
        assertEquals("W", resourceSpec.getCharacteristicSpecs().get(2).getUnit());
    }
    
    @Test
    public void deleteResourceSpecRemovesCharacteristics() throws Exception {
        ResourceSpec resourceSpec = save("deleted");
        // Deleting the spec takes the top-level specId, not a businessParams wrapper.
        call("deleteResourceSpec", "{\"specId\":" + resourceSpec.getSpecId() + "}").andExpect(jsonPath("$.success").value(true));
        assertNull(resourceSpecService.findResourceSpec(resourceSpec.getSpecId()));
        // The characteristic spec itself is gone, not just its link row; resourceSpec still holds
        // the IDs read before the delete.
        assertNull(characteristicSpecService.acquireCharacteristicSpec(resourceSpec.getCharacteristicSpecs().get(0).getCharSpecId()));
    }
    
    @Test
    public void deleteBusinessSpecCharacteristicUseRemovesOneCharacteristic() throws Exception {
        ResourceSpec resourceSpec = save("unlinked");
        Long charSpecId = resourceSpec.getCharacteristicSpecs().get(0).getCharSpecId();
        // A spec ID that no spec has may throw, and the exception is ignored; either way the
        // characteristic spec must survive, which the next line checks.
        try {
            resourceSpecService.deleteBusinessSpecCharacteristicUse(Long.MAX_VALUE, charSpecId);
        } catch (RuntimeException e) {
        }
        assertNotNull(characteristicSpecService.acquireCharacteristicSpec(charSpecId));
        // This endpoint wraps its fields in businessParams, unlike the others, which take them at
        // the top level.
        call("deleteBusinessSpecCharacteristicUse", "{\"businessParams\":{\"specId\":" + resourceSpec.getSpecId() + ",\"charSpecId\":" + charSpecId + "}}")
                .andExpect(jsonPath("$.success").value(true));
        resourceSpec = resourceSpecService.findResourceSpec(resourceSpec.getSpecId());
        // Removing the V link leaves only the A characteristic.
        assertEquals(1, resourceSpec.getCharacteristicSpecs().size());
        assertEquals("A", resourceSpec.getCharacteristicSpecs().get(0).getUnit());
        // Unlinking also deletes the characteristic spec itself.
        assertNull(characteristicSpecService.acquireCharacteristicSpec(charSpecId));
    }
    
    @Test
    public void findProductKeyGivesFreshHexPair() throws Exception {
        // Posted with no body; the regex fixes key order in the JSON and needs 32 lowercase hex
        // digits for both key and secret.
        String first = mvc.perform(post("/dmp/resourceSpec/findProductKey")).andReturn().getResponse().getContentAsString();
        assertTrue(first, first.matches(".*\"success\":true.*\"productKey\":\"[0-9a-f]{32}\",\"productSecret\":\"[0-9a-f]{32}\".*"));
        // A second call must give a different body, so the pair is not fixed.
        assertNotEquals(first, mvc.perform(post("/dmp/resourceSpec/findProductKey")).andReturn().getResponse().getContentAsString());
    }
    
    @Test
    public void findResourceSpecAllMatchesIdOrNameAndPages() throws Exception {
        Long specId = save("searched").getSpecId();
        // This spec's name contains the first spec's ID as text.
        save("named " + specId);
        // Searching that ID as text finds both specs, the first by its ID and the second by its
        // name.
        assertEquals(2, search(String.valueOf(specId), 0, 10).size());
        // A partial name finds the spec by substring.
        List<ResourceSpec> byName = search("earche", 0, 10);
        assertEquals(1, byName.size());
        assertEquals("searched", byName.get(0).getSpecName());
        save("searched too");
        // With two names containing searched and a page size of 1, page 1 holds one spec.
        assertEquals(1, search("searched", 1, 1).size());
        // Page 1's spec differs from page 0's, so the pages do not overlap.
        assertNotEquals(search("searched", 0, 1).get(0).getSpecId(), search("searched", 1, 1).get(0).getSpecId());
    }
    
    @Test
    public void badRequestsAnswerTheServiceMessage() throws Exception {
        // Each bad request answers success false with the service's message, and the test compares
        // those strings exactly.
        call("saveResourceSpec", "{\"specName\":\"\"}").andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.message").value("web端传入的规格名称为空"));
        call("deleteResourceSpec", "{\"specId\":" + Long.MAX_VALUE + "}").andExpect(jsonPath("$.message").value("数据库查找的规格实体为空"));
        // A businessParams that has a specId but no charSpecId fails with its own message.
        call("deleteBusinessSpecCharacteristicUse", "{\"businessParams\":{\"specId\":1}}").andExpect(jsonPath("$.message").value("web端传入的规格属性ID为空"));
    }
}
