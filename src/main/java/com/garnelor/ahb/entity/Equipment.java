/*
 * Groups one EquipmentInfo with five lists whose elements are typed Object, all behind getters
 * with no setters.
 */
package com.garnelor.ahb.entity;

import java.util.List;

public class Equipment {
    /**
     * Elements are typed Object, so each one's runtime type must be checked before use; the
     * getters return the stored list itself, so changes made through it reach this object.
     */
    private List<Object>blueprint;
    private List<Object>instructions;
    private List<Object>repairRule;
    private List<Object>operationRule;
    private EquipmentInfo equipmentInformation;
    private List<Object>equipmentAccessoryList;

    public List<Object> getBlueprint() {
        return blueprint;
    }

    public List<Object> getInstructions() {
        return instructions;
    }

    public List<Object> getRepairRule() {
        return repairRule;
    }

    public List<Object> getEquipmentAccessoryList() {
        return equipmentAccessoryList;
    }

    public List<Object> getOperationRule() {
        return operationRule;
    }

    public EquipmentInfo getEquipmentInformation() {
        return equipmentInformation;
    }
}
