/*
 * The activity sets up its top bar, reads the page-id and title extras, then fetches the
 * PageModel. On success it fills an empty title with the page's name and puts a TmsCommonPage for
 * that page into the fragment container. One request is made per onCreate, so a recreated activity
 * fetches again.
 */
package com.norrenia.tms.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.activity.DzTopBarActivity;
import com.norrenia.tms.R;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.PageModel;

/**
 * Shows one TMS page, read from the server by the intent's "page_id" (the home page when none is
 * given). It is the app's launcher. A page opened by id has the app's top bar, with back and the
 * intent's "title" (the page's name when none is given); the launcher has none.
 */
public class TmsPageActivity extends DzTopBarActivity {

    public static final String KEY_PAGE_ID = "page_id";
    public static final String KEY_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_top_bar);
        getActFinishImg().setOnClickListener(v -> onBackPressed());
        // Only an intent without a page id hides the title bar and its bottom line.
        if (!getIntent().hasExtra(KEY_PAGE_ID)) {
            ((View) getTitleTextView().getParent()).setVisibility(View.GONE);
            setBottomLineVisiable(false);
        }
        String title = getIntent().getStringExtra(KEY_TITLE);
        getTitleTextView().setText(title);
        long pageId = getIntent().getLongExtra(KEY_PAGE_ID, getResources().getInteger(R.integer.tms_home_page_id));
        TmsApi.getInstance().getPage(pageId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PageModel>() {
                    @Override
                    protected void onSuccess(PageModel page) {
                        // The reply may come after the user has left, and isFinishing stops work
                        // on a closing activity.
                        if (!isFinishing()) {
                            // title is the intent's value. A launcher intent has none, so the page
                            // name is set even though the bar is hidden.
                            if (TextUtils.isEmpty(title)) {
                                getTitleTextView().setText(page.getName());
                            }
                            // commitAllowingStateLoss still places the fragment when the reply
                            // lands after state was saved, where commit would throw.
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.top_bar_fragment_container, TmsCommonPage.newInstance(page))
                                    .commitAllowingStateLoss();
                        }
                    }
                });
    }
}
