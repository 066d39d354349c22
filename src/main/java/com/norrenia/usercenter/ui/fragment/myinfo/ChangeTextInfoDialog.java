/*
 * Builds its view in onCreateView from the title, hint and maxLength given to the constructor, and
 * wires cancel to dismiss and confirm to the OnClickY stored by setOnClickY; confirm itself never
 * closes the dialog.
 */
package com.norrenia.usercenter.ui.fragment.myinfo;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norrenia.usercenter.R;

/**
 * Asks for one line of text (at most maxLength characters) under a title; confirming hands the
 * text to OnClickY, which decides whether to dismiss.
 */
public class ChangeTextInfoDialog extends DialogFragment {

    public interface OnClickY {
        void clickY(String text);
    }

    private final String hint;
    private final String title;
    private final int maxLength;
    private OnClickY onClickY;

    public ChangeTextInfoDialog(String hint, String title, int maxLength) {
        this.hint = hint;
        this.title = title;
        this.maxLength = maxLength;
    }

    public void setOnClickY(OnClickY onClickY) {
        this.onClickY = onClickY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_text_info, container, false);
        ((TextView) view.findViewById(R.id.change_text_title)).setText(title);
        EditText edit = view.findViewById(R.id.change_text_edit);
        edit.setHint(hint);
        // LengthFilter cuts typed or pasted text past maxLength, e.g. with 10 a 12-character paste
        // keeps its first 10; setFilters replaces any filters from the layout.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        view.findViewById(R.id.change_text_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.change_text_sure).setOnClickListener(v -> {
            // With no OnClickY set, confirm does nothing and the dialog stays open.
            if (onClickY != null) {
                // The raw text goes out, empty or with spaces as typed.
                onClickY.clickY(edit.getText().toString());
            }
        });
        return view;
    }
}
