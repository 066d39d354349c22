/*
 * Opens the grid screen for column 12. It checks that the six contents are laid out three per row,
 * that the top bar's bottom line is hidden, and that tapping a cell opens NewCmsDetailsActivity
 * with that content's id. Before opening the screen, the test waits until ColumnBasicListManager
 * holds an entry for column 12.
 */
package com.norrenia.cms.ui.fragment.wechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.cms.R;
import com.norrenia.cms.ui.activity.details.detail.NewCmsDetailsActivity;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WechatOfficeLatexFragmentTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void showsTheColumnContentsAsAGridAndTappingOneOpensIt() {
        // the app reads the columns at its start
        Await.until(() -> ColumnBasicListManager.getInstance().findEntryById(12) != null);
        Bundle arguments = new Bundle();
        arguments.putLong("columnId", 12);
        Fragment screen = Screens.open(WechatOfficeLatexFragment.class, arguments);
        RecyclerView grid = screen.requireView().findViewById(R.id.wechat_latex_recycler);
        // The item count comes first and the child count after, because the data arrives before
        // the grid lays out its cells.
        Await.until(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Await.until(() -> grid.getChildCount() == 6);
        // Child 1 is the second cell, the middle of the first row with three spans.
        assertEquals("会理发布", ((TextView) grid.getChildAt(1).findViewById(R.id.item_column_name)).getText().toString());
        assertEquals(View.GONE, screen.requireActivity().findViewById(com.norrenia.core.R.id.top_bar_bottom_line).getVisibility());

        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(NewCmsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // 3002 is the id of that second content; with 0 as the default, a missing extra fails the
        // check.
        assertEquals(3002, opened.getLongExtra(NewCmsDetailsActivity.CONTENT_ID, 0));
    }
}
