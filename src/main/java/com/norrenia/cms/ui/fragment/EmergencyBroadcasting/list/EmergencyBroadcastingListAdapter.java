/*
 * Binds each ContentCmsEntry of the emergency broadcast list to one item row, showing title,
 * summary, formatted publish time, event type and a severity badge. The badge and event rules
 * match those in the detail fragment's setDetailView, so a severity gets the same label and colors
 * in the list and on the detail page.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.list;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.cms.R;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class EmergencyBroadcastingListAdapter extends BaseQuickAdapter<ContentCmsEntry, BaseViewHolder> {

    /**
     * Rows use item_emergency_broadcasting_list; the list passed in is the one the list fragment
     * later fills and refreshes with notifyDataSetChanged.
     */
    public EmergencyBroadcastingListAdapter(List<ContentCmsEntry>  entries) {
        super(R.layout.item_emergency_broadcasting_list,entries);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentCmsEntry mContentCmsEntry) {

        try{
            // Views are looked up on each bind from a recycled holder, so every view below is set
            // on each call; otherwise a row could show values from a previous item.
            TextView titleTextV = helper.getView(R.id.title_textV);
            TextView contentTextV = helper.getView(R.id.content_textV);
            TextView timeTextV = helper.getView(R.id.time_textV);
            TextView eventTextV = helper.getView(R.id.event_textV);
            QMUIRoundButton levelBtn =helper.getView(R.id.level_btn);

            titleTextV.setText(mContentCmsEntry.getTitle());
            contentTextV.setText(mContentCmsEntry.getSummary());
            timeTextV.setText(UtilHelp.getTimeString("yyyy.MM.dd HH:mm",mContentCmsEntry.getPublish_time() ));


            // Reset to the default first, because a reused row may still show the previous item's
            // event type.
            eventTextV.setText("未知事件");
            if (mContentCmsEntry.getFieldsMap() != null
                    && mContentCmsEntry.getFieldsMap().containsKey("event_type") && mContentCmsEntry.getFieldsMap().get("event_type")!= null) {
                eventTextV.setText(mContentCmsEntry.getFieldsMap().get("event_type").toString());
            }

            // Hidden first for the same reason. A row with no severity, or one whose value is not
            // a Double, keeps the badge invisible but still reserves its space.
            levelBtn.setVisibility(View.INVISIBLE);
            if (mContentCmsEntry.getFieldsMap() != null
                    && mContentCmsEntry.getFieldsMap().containsKey("severity")&& mContentCmsEntry.getFieldsMap().get("severity")!= null) {
                // Truncation example: 3.0 and 3.9 both give 3, the yellow label; values outside 0
                // to 4 take the grey fallback at the end.
                int severity=((Double)mContentCmsEntry.getFieldsMap().get("severity")).intValue();
                //0 便民信息（灰色），  1红色/特别重大  2 橙色/重大  3 黄色/较大  4 蓝色/一般
                if (severity==0){
                    levelBtn.setText("便民信息");
                    levelBtn.setTextColor(Color.parseColor("#666666"));
                    levelBtn.setBackgroundColor(Color.parseColor("#1F666666"));
                }else if (severity==1){
                    levelBtn.setText("红色/特别重大");
                    levelBtn.setTextColor(Color.parseColor("#FF510D"));
                    levelBtn.setBackgroundColor(Color.parseColor("#1FFF510D"));
                }else if (severity==2){
                    levelBtn.setText("橙色/重大");
                    levelBtn.setTextColor(Color.parseColor("#FF720D"));
                    levelBtn.setBackgroundColor(Color.parseColor("#1FFF720D"));
                }else if (severity==3){
                    levelBtn.setText("黄色/较大");
                    levelBtn.setTextColor(Color.parseColor("#FAA200"));
                    levelBtn.setBackgroundColor(Color.parseColor("#1FFAA200"));
                }else if (severity==4){
                    levelBtn.setText("蓝色/一般");
                    levelBtn.setTextColor(Color.parseColor("#006AFF"));
                    levelBtn.setBackgroundColor(Color.parseColor("#1F006AFF"));
                }else {
                    levelBtn.setText("日常预警");
                    levelBtn.setTextColor(Color.parseColor("#666666"));
                    levelBtn.setBackgroundColor(Color.parseColor("#1F666666"));
                }

                levelBtn.setVisibility(View.VISIBLE);
            }




        }catch (Exception ex){
            // A failing row is only logged; views set before the failure keep their new values,
            // and the rest keep whatever the recycled row showed.
            Log.d(EmergencyBroadcastingListAdapter.class.getName(),"error:"+ex.getMessage());
        }


    }
}
