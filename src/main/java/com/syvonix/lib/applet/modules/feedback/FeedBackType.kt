/*
 * Nineteen report categories, each tying a constant to the string resource shown for it. The
 * submit screen carries the constant's name and reads it back with valueOf, so renaming a constant
 * changes the value that must be passed in.
 */
package com.syvonix.lib.applet.modules.feedback

import com.syvonix.lib.applet.R

/**
 * Feedback categories; the constant's name is what the submit screen carries.
 */
enum class FeedBackType(val label: Int) {
    /**
     * label is a string resource id, resolved with getString wherever the category is displayed.
     */
    CANT_OPEN_APP(R.string.fin_applet_fdbk_cant_open_app),
    APP_FALL_BACK(R.string.fin_applet_fdbk_app_fall_back),
    APP_STUCK(R.string.fin_applet_fdbk_app_stuck),
    WB_SCREE(R.string.fin_applet_fdbk_wb_scree),
    CRASH(R.string.fin_applet_fdbk_crash),
    SURFACE_MIS(R.string.fin_applet_fdbk_surface_mis),
    SURFACE_LOAD_SLOW(R.string.fin_applet_fdbk_surface_load_slow),
    OTHER(R.string.fin_applet_fdbk_other),
    PORNOGRAPHIC(R.string.fin_applet_fdbk_pornographic),
    ERR_GUIDE(R.string.fin_applet_fdbk_err_guide),
    HARASS(R.string.fin_applet_fdbk_harass),
    FAKE(R.string.fin_applet_fdbk_fake),
    SMEAR_CAMPAIGN(R.string.fin_applet_fdbk_smear_campaign),
    INCONSISTEN_SVR(R.string.fin_applet_fdbk_inconsisten_svr),
    ILLEGAL_CRIME(R.string.fin_applet_fdbk_illegal_crime),
    TORT(R.string.fin_applet_fdbk_tort),
    DISINFORMATION(R.string.fin_applet_fdbk_disinformation),
    COLL_PRI_INFO(R.string.fin_applet_fdbk_coll_pri_info),
    REPORT_OTHER(R.string.fin_applet_fdbk_report_other)
}
