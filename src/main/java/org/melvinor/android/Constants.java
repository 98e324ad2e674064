package org.melvinor.android;

/**
 * Constants for the application
 */
@SuppressWarnings("unused")
public final class Constants {

    /**
     * Must end with a slash so relative paths append correctly; APIBaseUrl builds on it.
     */
    public static final String BaseUrl = "https://app.church.example/";
    public static final String APIBaseUrl = BaseUrl + "api/v1/";

    /**
     * =================================================================================
     * Below are Category Ids as we Have currently on the Server, Put into Static Constants in Order
     * To have the same Id's across the board
     * =================================================================================
     */

    public static final String Sunday_Service = "8dcc7400-090c-11e8-9f29-997951bcbf9b";
    /**
     * Category ids must match the server's records exactly; changing one here breaks lookups for
     * that series.
     */
    public static final String Tuesdays_Revival_Hour = "8dcb4920-090c-11e8-948d-03feb97300a8";
    public static final String Thursdays_counseling = "8dcc0140-090c-11e8-b6ce-c3bfba650490";
    public static final String Saturdays_workers_meeting = "8dcc45e0-090c-11e8-8f0f-4dd8daa01e34";
    public static final String Holiness_Series = "8dcd2cf0-090c-11e8-be99-d76b41753bc7";
    public static final String Pastors_Corner = "8dccbd80-090c-11e8-8c03-9b3195d00aa5";
    public static final String Marriage_Series = "8dccf3e0-090c-11e8-8c4b-1bc16219be94";

    /**
     * The number of items on each load
     */
    public static final int PER_PAGE = 20;

    /**
     * Request code for the external storage permission
     */
    public static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;

    /**
     * Must differ from EXTERNAL_STORAGE_PERMISSION_CONSTANT so activity and permission results can
     * be told apart.
     */
    public static final int REQUEST_PERMISSION_SETTING = 101;


    private Constants() {
    }

    /**
     * Keywords compared against server response status values.
     */
    public static final String ERROR_KEYWORD = "error";
    public static final String SUCCESS_KEYWORD = "success";

}
