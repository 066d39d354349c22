/*
 * The screen is launched through start with string extras. onCreate turns the feedback-type name
 * back into a FeedBackType for the title and shows the app id. On submit it returns a copy of the
 * launch intent with the trimmed text added.
 */
package com.syvonix.lib.applet.modules.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.ext.IntentUtils
import com.syvonix.lib.applet.page.view.NavigationBar

/**
 * The feedback form for one category of one applet: the user describes the problem and submits
 * (an empty description is refused); the filled form goes back to the caller as the result.
 */
class FeedBackSubmitActivity : BaseFeedBackActivity() {

    companion object {
        const val EXTRA_QUESTION_TYPE = "QUESTION_TYPE"
        const val EXTRA_APP_ID = "fin_app_id"
        const val EXTRA_FEEDBACK_TYPE = "FEEDBACK_TYPE"
        const val EXTRA_CONTENT = "FEEDBACK_CONTENT"

        /**
         * type goes under EXTRA_QUESTION_TYPE, which this screen doesn't read but passes back
         * inside the result copy. feedBackType must be the name of a FeedBackType constant, such
         * as "CRASH".
         */
        fun start(context: Context, type: String, appId: String, feedBackType: String) {
            context.startActivity(IntentUtils.createIntent(context, FeedBackSubmitActivity::class.java,
                    EXTRA_QUESTION_TYPE to type,
                    EXTRA_APP_ID to appId,
                    EXTRA_FEEDBACK_TYPE to feedBackType
            ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_feedback_submit)
        initStatusBar()
        // valueOf matches the exact constant name, so the title shown is the label of the matching
        // FeedBackType entry.
        val feedBackType = FeedBackType.valueOf(intent.getStringExtra(EXTRA_FEEDBACK_TYPE) ?: "")
        findViewById<NavigationBar>(R.id.navigationBar).setTitle(getString(feedBackType.label))
        findViewById<TextView>(R.id.tv_app_id).text = intent.getStringExtra(EXTRA_APP_ID)
        val etContent = findViewById<EditText>(R.id.et_content)
        val btnSubmit = findViewById<Button>(R.id.btn_submit)
        btnSubmit.setOnClickListener {
            // Text made only of whitespace counts as empty.
            if (etContent.text.isBlank()) {
                Toast.makeText(this, R.string.fin_applet_fdbk_content_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Copying the launch intent keeps the app id, question type and feedback type in the
            // result; "  slow load  " comes back as "slow load".
            setResult(Activity.RESULT_OK, Intent(intent).putExtra(EXTRA_CONTENT, etContent.text.toString().trim()))
            finish()
        }
    }
}
