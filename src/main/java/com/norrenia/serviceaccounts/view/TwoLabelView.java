/*
 * Shows two tappable labels that choose between the "new" and "hot" types. typeOrders maps the
 * first and second label to a type, and setLabelText sets their text from that order. A click
 * styles the tapped label as selected and the other as normal, then reports the tapped label's
 * type to OnChooseTypeListener.
 */
package com.norrenia.serviceaccounts.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;

public class TwoLabelView extends FrameLayout {
    @BindView(R2.id.text_first)
    TextView textFirst;
    @BindView(R2.id.text_second)
    TextView textSecond;

    /**
     * Index 0 is the type for the first label, and index 1 is the type for the second.
     */
    private int[] typeOrders = {OnChooseTypeListener.TYPE_NEW, OnChooseTypeListener.TYPE_HOT_HOT};

    public TwoLabelView(Context context) {
        this(context,null);
    }

    public TwoLabelView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TwoLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating without attaching and then calling addView places the layout as this frame's
        // single child.
        View root = inflater.inflate(R.layout.service_two_label,this,false);
        addView(root);
        ButterKnife.bind(this);
        // Runs after binding, because it writes into the bound text views.
        setLabelText();
    }

    /**
     * The array needs at least two entries: index 0 is read for the text and index 1 when the
     * second label is clicked. For example, {TYPE_HOT_HOT, TYPE_NEW} shows "hot" first, and
     * tapping it reports 1.
     */
    public void setTypeOrders(int[] orders){
        this.typeOrders = orders;
        setLabelText();
    }

    private OnChooseTypeListener chooseTypeListener;

    public void setChooseTypeListener(OnChooseTypeListener l){
        this.chooseTypeListener = l;
    }

    private void setLabelText(){
        // Only the first entry is checked: TYPE_NEW gives new then hot, and any other value gives
        // hot then new.
        if(typeOrders[0] == OnChooseTypeListener.TYPE_NEW){
            textFirst.setText(getContext().getString(R.string.label_new));
            textSecond.setText(getContext().getString(R.string.label_hot));
        }else {
            textFirst.setText(getContext().getString(R.string.label_hot));
            textSecond.setText(getContext().getString(R.string.label_new));
        }
    }

    @OnClick({R2.id.text_first,R2.id.text_second})
    public void onViewClicked(View view){
        final int id = view.getId();

        if(id == R.id.text_first){
            setSelectedStyle(textFirst);
            setNormalStyle(textSecond);
            if(chooseTypeListener != null){
                // Reports the type mapped to the position that was tapped, not a fixed type, so
                // swapping typeOrders swaps what each label reports.
                chooseTypeListener.onChooseType(typeOrders[0]);
            }
        }else if(id == R.id.text_second){
            setSelectedStyle(textSecond);
            setNormalStyle(textFirst);
            if(chooseTypeListener != null){
                chooseTypeListener.onChooseType(typeOrders[1]);
            }
        }
    }

    private void setNormalStyle(TextView textView){
        textView.setTextColor(getContext().getResources().
                getColor(R.color.color_label_unselect));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void setSelectedStyle(TextView textView){
        textView.setTextColor(getContext().getResources().
                getColor(R.color.color_label_select));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public interface OnChooseTypeListener {
        /**
         * The type values reported to onChooseType; setTypeOrders only checks TYPE_NEW.
         */
        int TYPE_NEW = 0;
        int TYPE_HOT_HOT = 1;

        void onChooseType(int type);
    }
}
