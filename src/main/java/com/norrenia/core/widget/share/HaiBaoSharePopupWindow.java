package com.norrenia.core.widget.share;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrenia.core.R;

/**
 * The poster of a content: its picture, title and date on a card, to be saved or shown.
 */
public class HaiBaoSharePopupWindow {

    private final Context context;
    private final String title;
    private final String thumb;
    private final long time;

    public HaiBaoSharePopupWindow(Context context, String title, String thumb, long time, long cmsId, boolean isCommunity) {
        this(context, title, thumb, time);
    }

    public HaiBaoSharePopupWindow(Context context, String title, String thumb, long time, long cmsId, int shareHaibaoType, boolean isVertical) {
        this(context, title, thumb, time);
    }

    public HaiBaoSharePopupWindow(Context context, String title, String thumb, long time, long cmsId, long segmentId) {
        this(context, title, thumb, time);
    }

    private HaiBaoSharePopupWindow(Context context, String title, String thumb, long time) {
        this.context = context;
        this.title = title;
        this.thumb = thumb;
        this.time = time;
    }

    public void show(View parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_haibao_share, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ((TextView) view.findViewById(R.id.haibao_title)).setText(title);
        ((TextView) view.findViewById(R.id.haibao_time)).setText(time > 0 ? DateFormat.format("yyyy-MM-dd", time) : "");
        Glide.with(context).load(thumb).into((ImageView) view.findViewById(R.id.haibao_image));
        view.findViewById(R.id.haibao_close).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
