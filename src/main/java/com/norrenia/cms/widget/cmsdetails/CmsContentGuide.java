/*
 * Shows the entry's summary as a lead-in line with a grey "导读: " label. The text is rendered
 * through Html.fromHtml into the tv_guide view. As a LifecycleObserver, the view disposes
 * segmentDisposable in onDestroy when that field is set.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.norrenia.cms.R;
import com.norrenia.cms.ui.activity.details.detail.BlockType;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import io.reactivex.disposables.Disposable;

public class CmsContentGuide extends FrameLayout implements ICmsContentView, LifecycleObserver {
    TextView textTitle;
    TextView textInfo;
    TextView textCompleteVideo;
    TextView textGuide;
    ContentCmsInfoEntry cmsInfoEntry;
    Disposable segmentDisposable;

    public CmsContentGuide(Context context) {
        this(context, null);
    }

    public CmsContentGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmsContentGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_cms_content_guide,this,true);
        textGuide = findViewById(R.id.tv_guide);
    }

    @Override
    public void setContentEntry(ContentCmsInfoEntry entry) {
        this.cmsInfoEntry = entry;
        String guide = entry.getSummary();
        // A null, empty or whitespace-only summary leaves textGuide untouched.
        if(guide!=null&&!TextUtils.isEmpty(guide.trim())){
            // The summary is joined into HTML unescaped, so any markup inside it is also rendered.
            String str = "<font color=\"#333333\">导读: </font>" + guide;
            textGuide.setVisibility(VISIBLE);
            textGuide.setText(Html.fromHtml(str));
        }
    }


    /**
     * Runs only if this view has been added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (segmentDisposable != null) segmentDisposable.dispose();
    }

    @Override
    public BlockType getType() {
        return BlockType.guide;
    }
}
