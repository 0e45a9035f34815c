/*
 * Registers a Spring bean for the value service contract; it has no behaviour.
 */
package com.ai.bss.characteristic.spec.service.impl;

import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;

import org.springframework.stereotype.Service;

@Service
public class CharacteristicSpecValueServiceImpl implements CharacteristicSpecValueService{
}
