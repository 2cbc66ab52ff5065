/*
 * Repeats several Api paths under /system instead of /api: version, token refresh, customer info
 * and menus, control, material day and month totals, clinic and batch upload. It also adds paths
 * for listing and switching customers and for uploading a single file.
 */
package com.garnelor.ahb.common;

/**
 * The system service's paths; relative, resolved against Url.baseUrl. Every answer is the
 * {code, msg, data} envelope.
 */
public class SystemUrl {
    public static final String APPVERSION = "/system/app/version";
    public static final String REFESHTOKEN = "/system/account/refresh-token";
    /**
     * Listing all customers and switching customer have no counterpart in Api.
     */
    public static final String GETALLCUSTOM = "/system/customer/all";
    public static final String CHANGECUSTOM = "/system/customer/change";
    public static final String CUSTOMINFO = "/system/customer/info";
    public static final String CUSTOMSHOWLIST = "/system/customer/menus";
    public static final String ALLCONTROL = "/system/control/all";
    public static final String QUERYDAYTOTAL = "/system/material/day-total";
    public static final String QUERYMONTHTOTAL = "/system/material/month-total";
    public static final String HOT = "/system/clinic/hot";
    public static final String UPLOADPIC = "/system/file/upload";
    public static final String BATCHUPLOAD = "/system/file/batch-upload";
}
