package com.norrenia.tms.ui.page;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.tms.R;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.PageModel;

/**
 * Shows one TMS page, read from the server by the intent's "page_id" (the home page when none is
 * given). It is the app's launcher.
 */
public class TmsPageActivity extends AppCompatActivity {

    public static final String KEY_PAGE_ID = "page_id";
    public static final String KEY_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_page);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        long pageId = getIntent().getLongExtra(KEY_PAGE_ID, getResources().getInteger(R.integer.tms_home_page_id));
        TmsApi.getInstance().getPage(pageId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PageModel>() {
                    @Override
                    protected void onSuccess(PageModel page) {
                        if (!isFinishing()) {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.tms_page_container, TmsCommonPage.newInstance(page))
                                    .commitAllowingStateLoss();
                        }
                    }
                });
    }
}
