/*
 * Collects key strings as constants so callers share one definition instead of repeating literals.
 * Every value is distinct and starts with "key:". The class is final and has no state or methods.
 */
package org.melvinor.android.ui;

public final class BundleKeys {

    public static final String PROGRESS_TEXT = "key:text";
    public static final String STATUS_TEXT = "key:status_text";
    public static final String START_LEVEL = "key:start_level";
    public static final String STATUS_STATE = "key:state";
    public static final String STATUS_TITLE = "key:statues_title";

    public static final String START = "key:start";
    public static final String SHOULD_SAVE_NUMBER = "key:save_number";
    public static final String SAVED_NUMBER = "key:number";
    public static final String AIRTIME_MAKE_PAYMENT = "key:make_payment";

    public static final String RECHARGE_AMOUNT = "key:amount";

    public static final String PAYMENT_TAB = "key:tab";
}
