/*
 * Robolectric tests for the feedback flow. The type list, opened through its own start helper,
 * shows categories chosen by the question type. A tap on a row launches FeedBackSubmitActivity
 * with the row's type code, the app id and the question type as extras. The submit form refuses an
 * empty description and returns the trimmed text with RESULT_OK. open builds the list from the
 * exact intent that start produces, and rows forces a layout so that row views exist to read and
 * click.
 */
package com.syvonix.lib.applet.modules.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvonix.lib.applet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTypeListActivityTest {

    /** Opens the list as its start(...) does, from another screen. */
    private static FeedBackTypeListActivity open(String type) {
        // start needs a launching Activity. Robolectric records the intent it fires instead of
        // switching screens, and getNextStartedActivity takes that recorded intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FeedBackTypeListActivity.Companion.start(caller, type, "app-1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(FeedBackTypeListActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(FeedBackTypeListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_question_types);
        // Without a measure and layout pass the RecyclerView creates no children, so getChildAt(0)
        // would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 2000);
        return rv;
    }

    @Test
    public void tappingAFunctionFaultOpensItsSubmitFormForTheApplet() {
        FeedBackTypeListActivity list = open("dysfunction");
        RecyclerView rv = rows(list);
        // "dysfunction" gives eight rows. The first row's label is shown as text, while the extra
        // sent on carries the code CANT_OPEN_APP, not the label.
        assertEquals(8, rv.getAdapter().getItemCount());
        TextView first = (TextView) rv.getChildAt(0);
        assertEquals("无法打开小程序", first.getText().toString());
        first.performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedBackSubmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CANT_OPEN_APP", next.getStringExtra(FeedBackSubmitActivity.EXTRA_FEEDBACK_TYPE));
        assertEquals("app-1", next.getStringExtra(FeedBackSubmitActivity.EXTRA_APP_ID));
        assertEquals("dysfunction", next.getStringExtra(FeedBackSubmitActivity.EXTRA_QUESTION_TYPE));

        // Building the form from the forwarded intent checks that the app id extra reaches
        // tv_app_id.
        FeedBackSubmitActivity form = Robolectric.buildActivity(FeedBackSubmitActivity.class, next).setup().get();
        assertEquals("app-1", ((TextView) form.findViewById(R.id.tv_app_id)).getText().toString());
    }

    @Test
    public void anyOtherTypeListsTheComplaintCategories() {
        RecyclerView rv = rows(open("proSuggestion"));
        // A type other than dysfunction, here proSuggestion, gives eleven complaint rows.
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("色情低俗", ((TextView) rv.getChildAt(0)).getText().toString());
    }

    @Test
    public void theFormRefusesAnEmptyDescriptionAndHandsBackAFilledOne() {
        // The form is started directly and without EXTRA_QUESTION_TYPE, so it must work with only
        // the type and app id.
        Intent intent = new Intent().putExtra(FeedBackSubmitActivity.EXTRA_FEEDBACK_TYPE, "CRASH")
                .putExtra(FeedBackSubmitActivity.EXTRA_APP_ID, "app-1");
        FeedBackSubmitActivity form = Robolectric.buildActivity(FeedBackSubmitActivity.class, intent).setup().get();
        form.findViewById(R.id.btn_submit).performClick();
        // An empty description leaves the screen open and only shows a toast.
        assertFalse(form.isFinishing());
        assertEquals("请先描述问题", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_content)).setText(" 打开就退出 ");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getResultIntent();
        // The typed text had a space on each side, and the returned content has neither.
        assertEquals("打开就退出", result.getStringExtra(FeedBackSubmitActivity.EXTRA_CONTENT));
        assertEquals("CRASH", result.getStringExtra(FeedBackSubmitActivity.EXTRA_FEEDBACK_TYPE));
    }
}
