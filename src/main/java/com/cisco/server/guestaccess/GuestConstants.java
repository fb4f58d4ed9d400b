package com.cisco.server.guestaccess;

import com.lorrono.common.util.AesVersion;

/**
 * GuestConstants contains all application level constants used for all Guest User operations.
 * 
 * 
 */
public interface GuestConstants {

    /**
     * The String for Any profile string.
     */
    String ANY_PROFILE                          = "ANY PROFILE";

    /**
     * The id for Any profile.
     */
    int ANY_PROFILE_ID_0                        = 0;

    /**
     * The minimum version supporting Any profile.
     */
    AesVersion ANY_PROFILE_SUPPORTED_VERSION    = new AesVersion("6.0.183.9");

    /**
     * Constant - number of millisecs per Timetick.
     */
    long MILLIS_PER_TIMETICK                    = 10L;

    /**
     * Constant - number of days per week.
     */
    int ALL_WEEK_DAYS                           = 7;

    /**
     * Constant - zero days of the week.
     */
    int NONE_OF_THE_WEEK_DAYS                   = 0;

    /**
     * Constant - default event interval for Daily recurring events (= 1 day).
     */
    int DAILY_RECURRING_INTERVAL                = 1;

    /**
     * Constant - default event interval for Weekly recurring events (= 1 week).
     */
    int WEEKLY_RECURRING_INTERVAL               = 1;

    /**
     * The String for Limited guest user type.
     */
    String GUEST_USER_LIMITED                   = "limited";

    /**
     * The String for Unlimited guest user type.
     */
    String GUEST_USER_UNLIMITED                 = "unlimited";

    /**
     * Indicates that a Guest User shall never expire.
     */
    int GUEST_USER_UNLIMITED_LIFETIME           = 0;

    /**
     * The String to use in the subject line of email and print guest credential documents.
     */
    String GUEST_USER_CREDENTIALS               = "Wireless Guest User Credentials";

    /**
     * The String to use in the email and print guest credential documents.
     */
    String GUEST_USER_NAME                      = "Guest account User Name : ";

    /**
     * The String to use in the email and print guest credential documents.
     */
    String GUEST_USER_PASSWORD                  = "Guest account Password : ";

    /**
     * The String to use in the email and print guest credential documents.
     */
    String GUEST_USER_ACTIVE_FROM               = "User Active from : ";

    /**
     * The String to use in the email and print guest credential documents.
     */
    String GUEST_USER_ACTIVE_TILL               = "User Active until : ";

    /**
     * The String to use in the email and print guest credential documents.
     */
    String GUEST_USER_PROFILE                   = "Profile name : ";

    /**
     * The String to use in the email and print guest credential documents.
     */
    String GUEST_USER_DISCLAIMER                = "DISCLAIMER : ";

    /**
     * The String to use in the email and print guest credential documents.
     */
    String GUEST_ACCOUNT_NO                     = "Account No. ";

    /**
     * The long for Maximum lifetime of a guest user in milli seconds. 30 Days.
     */
    long MAX_LIFETIME_VAL_MILLI                 = 30L * 24L * 3600L * 1000L;

    /**
     * The int for two minutes in milli seconds.
     */
    int TWO_MIN_MILLI                           = 2 * 60 * 1000;

    /**
     * The int for number of seconds in an hour.
     */
    int SECONDS_PER_HOUR                        = 3600;

    /**
     * The int for number of hours in a day.
     */
    int HOURS_PER_DAY                           = 24;

    /**
     * The int for Maximum lifetime of a guest user in seconds. 35 Weeks.
     */
    int MAX_35_WEEKS_IN_SEC                     = 35 * 7 * 24 * 3600;

    /**
     * The int for Minimum lifetime of a guest user in seconds. 1 minute.
     */
    int MIN_1_MIN_IN_SEC                        = 60;

    /**
     * The constant for minimum supported version of user role to in restrict role policy.
     */
    AesVersion minReqVersionForUserRole         = new AesVersion("4.2.39.0");

    /**
     * The constant for default user role.
     */
    String DEFAULT_USER_ROLE                    = "default";

    /**
     * The value the allowed guest user counter is reset to.
     */
    int RESET_ALLOWED_GUSER_COUNTER             = 0;

    /**
     * the String literal for guest user account never expire state.
     */
    String GUEST_NEVER_EXPIRES                  = "Never Expires";

    /**
     * the String literal to indicate a new line for credential email and print message.
     */
    String NEW_LINE                             = "\\n";

    /**
     * the number of Timeticks in one day.
     */
    int ONE_DAY_TIMETICKS                       = 3600 * 24 * 100;

    /**
     * Constant for number of milliseconds for 29 days.
     */
    long DAYS_29_MILLI                          = 29L * 24L * 3600L * 1000L;

    /**
     * Constant for number of days for 29 days interval.
     */
    int DAY_29_INTERVAL                         = 29;

    /**
     * the event code to indicate A new Guest User has been added.
     */
    int GUEST_USER_ADDED                        = 1;

    /**
     * the event code to indicate An existing Guest User has been modified.
     */
    int GUEST_USER_MODIFIED                     = 2;

    /**
     * the event code to indicate An existing Guest User has been deleted.
     */
    int GUEST_USER_DELETED                      = 3;

    /**
     * the event code to indicate A Guest User Schedule has been added.
     */
    int GUEST_USER_SCHEDULED                    = 4;

    /**
     * the event code to indicate An existing Guest User Schedule has been modified.
     */
    int GUEST_USER_SCHEDULE_MODIFIED            = 5;

    /**
     * the event code to indicate Configuration has been saved to Flash.
     */
    int GUEST_USER_SAVE_TO_FLASH                = 6;

    /**
     * the event code to indicate A Guest User credential has been emailed.
     */
    int SEND_EMAIL                              = 7;

    /**
     * the event code to indicate A Lobby Ambassador has been added.
     */
    int LOBBY_AMB_ADDED                         = 8;

    /**
     * the event code to indicate A Lobby Ambassador has been deleted.
     */
    int LOBBY_AMB_DELETED                       = 9;

    /**
     * the event code to indicate The Guest User configuration has been imported.
     */
    int GUEST_USER_IMPORTED                     = 10;

    /**
     * the String literal for Failure String. Used in the details section of the Event.
     */
    String FAILURE_STRING                       = "Failure";

    /**
     * the String literal for Success String. Used in the details section of the Event.
     */
    String SUCCESS_STRING                       = "Success";

    /**
     * the String literal for LobbyActivityEvent String.
     */
    String LOBBY_ACTIVITY_EVENT                 = "LobbyActivityEvent";

    /**
     * the String literal for Guest User Activity Event String.
     */
    String GUEST_ACCOUNT_EVENT                  = "GuestAccountEvent";

    /**
     * the String literal indicating that guest user account is Active.
     */
    String GUEST_USER_ACTIVE_STR                = "Active";

    /**
     * the String literal indicating that guest user account is Scheduled Active.
     */
    String GUEST_USER_SCHEDULED_STR             = "Scheduled";

    /**
     * the String literal indicating that guest user account is not Active.
     */
    String GUEST_USER_NOT_ACTIVE_STR            = "Not Active";

    /**
     * the String literal indicating that guest user account is expired.
     */
    String GUEST_USER_EXPIRED_STR               = "Expired";

    /**
     * the String for Apply guest user to controller list.
     */
    String APPLY_GUEST_USER_TO_CONTROLLER_LIST  = "controller";

    /**
     * the String for Indoor Area option when selecting an Applied to value.
     */
    String APPLY_GUEST_USER_TO_INDOOR_AREA      = "indoorArea";

    /**
     * the String for Outdoor Area option when selecting an Applied to value.
     */
    String APPLY_GUEST_USER_TO_OUTDOOR_AREA     = "outdoorArea";

    /**
     * the String for Config Group option when selecting an Applied to value.
     */
    String APPLY_GUEST_USER_TO_CONFIG_GROUP     = "configGroup";

    /**
     * the String for Guest User is applied to all Domain.
     */
    String ALL_SERVICE_DOMAIN                   = "All";

    /**
     * the String for indicating an error scheduling a guest user account.
     */
    String GUEST_USER_SCHEDULE_RUN_ERROR        = "Schedule Run Error";

    /**
     * the String for indicating removing an expired guest user account.
     */
    String GUEST_USER_EXPIRED_REMOVED           = "Remove Account On Expiry";

    /**
     * the String for indicating External information of the modify operation.
     */
    String MODIFY_OPERATION                     = "Modify guest user account";

    /**
     * the int for indicating reason code for successful log entry.
     */
    int LOG_REASON_SUCCESS                      = 1;

    /**
     * the int literal indicating that only one guest user is encountered in the add/modify transaction.
     */
    public int ONE_GUEST_USER                   = 1;

    /**
     * the String literal indicating that If there is no valid profile specified during import then profile name will be
     * empty string.
     */
    public String INVALID_PROFILE               = "";

    /**
     * the String literal indicating that display text when if profile name is blank in case user is not using roles.
     */
    public String NO_PROFILE                    = "_nothing";
}
