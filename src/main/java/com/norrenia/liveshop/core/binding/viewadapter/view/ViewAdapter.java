/*
 * Binding adapters that layouts call through custom attributes. The show and hide effects cancel
 * any running animation and hide the view (GONE) only after the out animation ends. The margin
 * adapter converts dp to pixels, and the click adapter adds optional throttling. When requireAll
 * is false, data binding passes 0 or false for any attribute the layout omits.
 */
package com.norrenia.liveshop.core.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Data-binding adapters of any view: visibility (plain, sliding or scaling), top margin and click
 * commands.
 */
public class ViewAdapter {

    @BindingAdapter("isVisible")
    public static void isVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Slides the view in or out sideways: direction 0 from and to the left, otherwise the right.
     */
    @BindingAdapter(value = {"slideVisible", "slideDirection"}, requireAll = false)
    public static void slideVisible(View view, boolean visible, int direction) {
        // Width 300 with direction 0 gives -300, one view-width off to the left; Math.max keeps
        // the offset at least 1 pixel for a view that has not been laid out and still has width 0.
        float away = (direction == 0 ? -1 : 1) * Math.max(view.getWidth(), 1);
        // Cancelling first matters because ViewPropertyAnimator skips withEndAction on a cancelled
        // animation, so a running hide cannot set GONE after a show has started.
        view.animate().cancel();
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.setTranslationX(away);
            view.animate().translationX(0).setDuration(300).start();
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().translationX(away).setDuration(300).withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }

    /** Grows the view in or shrinks it out. */
    @BindingAdapter("scaleVisible")
    public static void scaleVisible(View view, boolean visible) {
        // Same cancel rule as slideVisible: a pending hide's GONE end action is dropped when a
        // show starts.
        view.animate().cancel();
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.setScaleX(0);
            view.setScaleY(0);
            view.animate().scaleX(1).scaleY(1).setDuration(300).start();
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().scaleX(0).scaleY(0).setDuration(300).withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }

    /** The view's top margin, in dp. */
    @BindingAdapter("layoutMarginTop")
    public static void layoutMarginTop(View view, int marginTopDp) {
        // Layout params without margins (or none at all) leave the view unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = QMUIDisplayHelper.dp2px(view.getContext(), marginTopDp);
            // Setting the params again makes the view lay out with the new margin.
            view.setLayoutParams(params);
        }
    }

    /**
     * Runs the command on a click; with isThrottleFirst, clicks within duration ms of the last run
     * are dropped.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst", "duration"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst, final long duration) {
        // Starting at Long.MIN_VALUE / 2 lets the first click always pass: now minus it stays a
        // large positive number, whereas Long.MIN_VALUE itself would overflow to a negative
        // difference and drop the first click.
        final long[] last = {Long.MIN_VALUE / 2};
        // Each call of this adapter installs a fresh listener with its own last time, so rebinding
        // restarts the throttle window.
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            // With duration 1000, a click at 5000 runs, one at 5600 is dropped and does not move
            // last, and one at 6000 runs; an omitted duration of 0 never drops a click.
            if (isThrottleFirst && now - last[0] < duration) {
                return;
            }
            last[0] = now;
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }
}
