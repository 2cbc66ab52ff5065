package com.garnelor.ahb.common;

/**
 * The inspection service's paths; relative, resolved against Url.baseUrl. Answers are bare JSON.
 * Paths ending in '/' are prefixes the caller appends ids or page numbers to.
 */
public class SmartUrl {
    public static final String TASKS = "/smart/tasks";
    public static final String START = "/smart/task/start/";
    public static final String CLEARTASK = "/smart/task/clear/";
    public static final String UNSOLVED_TASK = "/smart/task/unsolved";
    public static final String ENDTASK = "/smart/task/end";
    public static final String NEW_SUBMIT = "/smart/task/submit";
    public static final String TEMPLATES = "/smart/templates/";
    public static final String DETAIL = "/smart/point/detail";
    public static final String HISTORY = "/smart/point/history/";
    /** + pageSize + "/" + pageIndex */
    public static final String QUERY = "/smart/records/";
    /** + pageIndex */
    public static final String QUERYDETAIL = "/smart/record-details/";
    /** + record id + "/files" */
    public static final String PREVIEWPIC = "/smart/pictures/";
}
