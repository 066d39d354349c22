/*
 * Shows the list of feedback categories for one applet and opens the submit screen for the
 * category the user taps. start packs the question type and app id into the intent. onCreate sets
 * up theme, orientation, layout and status bar, then initView reads those extras back. initView
 * picks the title and the category list from the type, and binds each FeedBackType row to a click
 * that forwards the type, app id and category name to FeedBackSubmitActivity.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.thirdparty.multitype.MultiTypeAdapter
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.ext.IntentUtils
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.utils.OrientationUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil

class FeedBackTypeListActivity : BaseFeedBackActivity() {

    lateinit var navigationBar: NavigationBar
    lateinit var rvQuestionTypes: RecyclerView
    private val adapter = MultiTypeAdapter()

    companion object {

        private val functionTypes = listOf(
            FeedBackType.CANT_OPEN_APP,
            FeedBackType.APP_FALL_BACK,
            FeedBackType.APP_STUCK,
            FeedBackType.WB_SCREE,
            FeedBackType.CRASH,
            FeedBackType.SURFACE_MIS,
            FeedBackType.SURFACE_LOAD_SLOW,
            FeedBackType.OTHER,
        )

        private val complaintTypes = listOf(
            FeedBackType.PORNOGRAPHIC,
            FeedBackType.ERR_GUIDE,
            FeedBackType.HARASS,
            FeedBackType.FAKE,
            FeedBackType.SMEAR_CAMPAIGN,
            FeedBackType.INCONSISTEN_SVR,
            FeedBackType.ILLEGAL_CRIME,
            FeedBackType.TORT,
            FeedBackType.DISINFORMATION,
            FeedBackType.COLL_PRI_INFO,
            FeedBackType.REPORT_OTHER
        )

        // The app id goes under two keys; this class reads back only the "FeedBackAppletActivity"
        // key.
        fun start(context: Context, type: String, appId: String) {
            context.startActivity(IntentUtils.createIntent(context, FeedBackTypeListActivity::class.java,
                    "QUESTION_TYPE" to type,
                    "FeedBackAppletActivity" to appId,
                    "fin_app_id" to appId
            ))
        }
    }

    private fun initView() {
        navigationBar = findViewById(R.id.navigationBar)
        rvQuestionTypes = findViewById(R.id.rv_question_types)

        // Absent extras become empty strings, so a missing or unknown type gets the complaint
        // title and the complaint list.
        val type = intent.getStringExtra("QUESTION_TYPE") ?: ""
        val appId = intent.getStringExtra("FeedBackAppletActivity") ?: ""
        navigationBar.setTitle(
            getString(
                when (type) {
                    "proSuggestion" -> R.string.fin_applet_fdbk_product_suggestions
                    "dysfunction" -> R.string.fin_applet_fdbk_abnormal_function
                    else -> R.string.fin_applet_fdbk_complaint_and_report
                }
            )
        )

        rvQuestionTypes.layoutManager = LinearLayoutManager(this)
        // The row binder is registered before items and the adapter are set, and the click lambda
        // receives the tapped FeedBackType, whose enum name is sent on.
        adapter.register(FeedBackType::class.java, FeedBackTypeAdapter(this) {
            FeedBackSubmitActivity.start(this@FeedBackTypeListActivity, type, appId, it.name)
        })
        adapter.items = if (type == "dysfunction") functionTypes else complaintTypes
        rvQuestionTypes.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme and orientation are set before setContentView; initView runs last because its
        // findViewById calls need the inflated layout.
        ThemeModeUtil.configActivityDarkMode(this, FinAppEnv.finAppConfig.uiConfig)
        OrientationUtil.configOrientation(this)
        setContentView(R.layout.fin_applet_activity_feedback_type_list)
        initStatusBar()
        initView()
    }
}
