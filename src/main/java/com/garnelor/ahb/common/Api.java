/*
 * Holds the path constants that the app's RxHttp calls use for accounts, customers, messages, live
 * lists, clinic questions, equipment and plant statistics. Emission, material and production each
 * have day, month and year paths, and emission also has an all variant for each period. Material
 * also has day and month total paths.
 */
package com.garnelor.ahb.common;

/**
 * The account, message and plant paths; relative, resolved against Url.baseUrl. Every answer is
 * the {code, msg, data} envelope. Paths with %s take format arguments (RxHttp.get(path, args)).
 */
public class Api {
    public static final String APPVERSION = "/api/app/version";
    public static final String LOGIN = "/api/account/login";
    public static final String REFESHTOKEN = "/api/account/refresh-token";
    public static final String ISREGISTERED = "/api/account/registered";
    public static final String GETCODE = "/api/account/sms-code";
    public static final String COMFORMCODE = "/api/account/confirm-code";
    public static final String REGISTER = "/api/account/register";
    public static final String BINDPHONE = "/api/account/bind-phone";
    public static final String MODIFYPASS = "/api/account/password";
    public static final String GETCOMLIST = "/api/company/names";
    public static final String GETUSERINFO = "/api/user/info";
    public static final String UPDATEUSERINFO = "/api/user/update";
    public static final String BATCHUPLOAD = "/api/file/batch-upload";
    public static final String GETBONDCUSTOMERS = "/api/customer/bound";
    public static final String CREATECUSTTOKEN = "/api/customer/token";
    public static final String CUSTOMINFO = "/api/customer/info";
    public static final String CUSTOMSHOWLIST = "/api/customer/menus";
    /** type, pageIndex, pageSize */
    public static final String MESSAGELIST = "/api/messages/%s/%s/%s";
    /** pageIndex, pageSize */
    public static final String INBOX = "/api/inbox/%s/%s";
    /** message type */
    public static final String ALLREAD = "/api/messages/read-all/%s";
    /** message id */
    public static final String MSGDETAIL = "/api/message/%s";
    public static final String ISREAD = "/api/message/read";
    public static final String NOREADCOUNTALL = "/api/message/unread-count";
    public static final String VZANLIST = "/api/live/list";
    /**
     * AdviceActivity sends ordering, status, shared and paging values as query parameters on this
     * path.
     */
    public static final String HOT = "/api/clinic/hot";
    public static final String GETEQUIPID = "/api/equipment/towers";
    public static final String GETEQUIPINFO = "/api/equipment/info";
    public static final String ALLCONTROL = "/api/control/all";
    /**
     * The emission, material and production groups below each follow a day, month, year order.
     */
    public static final String EMISSIONDAY = "/api/emission/day";
    public static final String EMISSIONMONTH = "/api/emission/month";
    public static final String EMISSIONYEAR = "/api/emission/year";
    public static final String EMISSIONDAYALL = "/api/emission/day/all";
    public static final String EMISSIONMONTHALL = "/api/emission/month/all";
    public static final String EMISSIONYEARALL = "/api/emission/year/all";
    public static final String MATERIALDAY = "/api/material/day";
    public static final String MATERIALMONTH = "/api/material/month";
    public static final String MATERIALYEAR = "/api/material/year";
    public static final String QUERYDAYTOTAL = "/api/material/day-total";
    public static final String QUERYMONTHTOTAL = "/api/material/month-total";
    public static final String PRODUCTIONDAY = "/api/production/day";
    public static final String PRODUCTIONMONTH = "/api/production/month";
    public static final String PRODUCTIONYEAR = "/api/production/year";
}
