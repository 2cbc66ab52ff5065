/*
 * Holds a device record of thirty String fields plus a list of picture strings, exposed through
 * getters only. Nothing in the class assigns them, so each stays null unless filled from outside.
 * Related values are split into separate id and name fields that the class never cross-checks.
 */
package com.garnelor.ahb.entity;

import java.util.List;

public class EquipmentInfo {
    private String manufactorNumber;
    private String aenvironmentEquipId;
    /**
     * levelId and levelName, like the system, subsystem, product line and classification pairs,
     * are stored separately; nothing here keeps an id consistent with its name.
     */
    private String levelId;
    private String serialNumber;
    private String supplier;
    private String specification;
    /**
     * Dates are held as text and never parsed here; manufactureDate and installDate keep whatever
     * format they were given.
     */
    private String manufactureDate;
    private String subsystemName;
    private String productLineId;
    /**
     * Kept as a String although it reads as a quantity, so callers must parse it before doing
     * arithmetic and handle null or non-numeric text.
     */
    private String amount;
    private String responsiblePerson;
    private String subsystemId;
    private String status;
    private String parameter;
    private String manufactor;
    private String responsibleDepartment;
    private String projectId;
    private String deviceName;
    private String afterSalesPerson;
    private String classificationId;
    private String installAddress;
    private String afterSalesPhone;
    /**
     * A String, not a boolean or enum; callers compare its text.
     */
    private String onlineStatus;
    private String installDate;
    private String classificationName;
    private String productLineName;
    private String systemName;
    private String id;
    private String levelName;
    private String systemId;
    /**
     * getDevicePictureList returns this list itself, so changes made through it reach this object;
     * null unless filled.
     */
    private List<String> devicePictureList;

    public String getManufactorNumber() {
        return manufactorNumber;
    }

    public String getAenvironmentEquipId() {
        return aenvironmentEquipId;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    public String getSubsystemName() {
        return subsystemName;
    }

    public String getProductLineId() {
        return productLineId;
    }

    public String getAmount() {
        return amount;
    }

    public String getResponsiblePerson() {
        return responsiblePerson;
    }

    public String getSubsystemId() {
        return subsystemId;
    }

    public String getStatus() {
        return status;
    }

    public String getParameter() {
        return parameter;
    }

    public String getManufactor() {
        return manufactor;
    }

    public String getResponsibleDepartment() {
        return responsibleDepartment;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAfterSalesPerson() {
        return afterSalesPerson;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public String getInstallAddress() {
        return installAddress;
    }

    public String getAfterSalesPhone() {
        return afterSalesPhone;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getInstallDate() {
        return installDate;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getId() {
        return id;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getSystemId() {
        return systemId;
    }

    public List<String> getDevicePictureList() {
        return devicePictureList;
    }
}
