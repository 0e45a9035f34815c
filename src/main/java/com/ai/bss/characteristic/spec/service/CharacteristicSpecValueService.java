/*
 * Empty service contract for characteristic spec values; it declares no methods.
 */
package com.ai.bss.characteristic.spec.service;

public interface CharacteristicSpecValueService {
}
