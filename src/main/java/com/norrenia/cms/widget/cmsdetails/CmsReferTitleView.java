/*
 * Shows the entry's yinti field in a grey TextView that stays hidden unless the yinti_show field
 * is positive. The text size is then recalculated from char_per_line_ptitle and the view's current
 * content width.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norrenia.cms.ui.activity.details.detail.BlockType;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import java.util.HashMap;

public class CmsReferTitleView extends FrameLayout implements ICmsContentView {

    public CmsReferTitleView(Context context) {
        this(context, null);
    }

    public CmsReferTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmsReferTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(textInfo = createView());
        textInfo.setVisibility(GONE);
    }

    @Override
    public BlockType getType() {
        return BlockType.referTitle;
    }

    TextView textInfo;

    @Override
    public void setContentEntry(ContentCmsInfoEntry contentCmsInfoEntry) {
        if (contentCmsInfoEntry == null) return;
        HashMap<String, Object> fieldsMap = contentCmsInfoEntry.getFieldsMap();
        // The view is made visible only when yinti_show and yinti are both present, yinti is
        // non-empty and yinti_show is above 0. The values are cast to Double and String.
        Double yinti_show = 0D;
        if (fieldsMap != null && fieldsMap.size() > 0) {
            if (fieldsMap.containsKey("yinti_show") && fieldsMap.containsKey("yinti")) {
                yinti_show = (Double) fieldsMap.get("yinti_show");
                String yinti = (String) fieldsMap.get("yinti");
                if (yinti != null && yinti.length() > 0 && yinti_show > 0) {
                    textInfo.setVisibility(VISIBLE);
                    textInfo.setText(yinti);
                }
            }
        }
        try {//引题文字尺寸
            // The size is the content width in dp divided by the characters per line, applied in
            // sp: 360 dp and 18 characters per line give 20. Before layout the width is 0, so the
            // default 18 stays. Any exception, such as a value that is not a Double, is swallowed
            // and the previous size is kept.
            int width = getWidth() - getPaddingStart() - getPaddingEnd();
            float widthDp = Util.px2dp(getContext(), width);
            if (widthDp > 0 && contentCmsInfoEntry.getFieldsMap() != null
                    && contentCmsInfoEntry.getFieldsMap().containsKey("char_per_line_ptitle")
                    && contentCmsInfoEntry.getFieldsMap().get("char_per_line_ptitle") != null) {
                Double char_per_line_ptitle = (Double)
                        contentCmsInfoEntry.getFieldsMap().get("char_per_line_ptitle");
                if (char_per_line_ptitle > 0) {
                    float characterSize = widthDp / char_per_line_ptitle.intValue();
                    textInfo.setTextSize(characterSize);
                }
            }
        } catch (Exception e) {

        }
    }

    private TextView createView() {
        // The text shows at most 10 lines with an end ellipsis, has 16 dp of padding on the top
        // and sides and none below, and starts at 18 sp until setContentEntry resizes it.
        TextView textInfo = new TextView(getContext());
        textInfo.setMaxLines(10);
        textInfo.setEllipsize(TextUtils.TruncateAt.END);
        textInfo.setTextColor(Color.parseColor("#999999"));
        int padding = Util.dp2px(getContext(), 16);
        textInfo.setPadding(padding, padding, padding, 0);
        textInfo.setTextSize(18);
        return textInfo;
    }
}
