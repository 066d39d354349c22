/*
 * A FrameLayout painted in the navigation-bar colour that holds two text views: a back label at
 * the start, and a title centred over the whole bar that setTitle fills.
 */
package com.syvonix.lib.applet.page.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.R

/**
 * The title bar of the SDK's screens: a back button and a centred title.
 */
class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val tvTitle = TextView(context)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.fin_applet_navigation_bar))
        val back = TextView(context)
        back.setText(R.string.fin_applet_back)
        back.gravity = Gravity.CENTER_VERTICAL
        // The padding is in raw pixels, not dp.
        back.setPadding(32, 0, 32, 0)
        // Only an Activity context receives the back press; in any other context a tap does
        // nothing.
        back.setOnClickListener { (context as? Activity)?.onBackPressed() }
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        // textSize takes sp, so the title is 17sp.
        tvTitle.textSize = 17f
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }
}
