/*
 * Builds its view from CustomRechargeDialogBinding in the constructor: the text watcher reprices
 * the entry on every change, and the recharge button closes the dialog before passing getCoins()
 * to the listener set by setOnCustomCoinsListener.
 */
package com.norrenia.usercenter.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.norrenia.core.utils.EditChangedLister;
import com.norrenia.usercenter.databinding.CustomRechargeDialogBinding;

/**
 * Asks for a custom number of coins to recharge, showing its price (10 coins a yuan), and hands
 * the number to its listener.
 */
public class CustomRechargeDialog extends Dialog {

    public interface onCustomCoinsListener {
        void customCoins(long coins);
    }

    private final CustomRechargeDialogBinding binding;
    private onCustomCoinsListener listener;

    public CustomRechargeDialog(Context context) {
        super(context);
        binding = CustomRechargeDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.closeImgV.setOnClickListener(v -> dismiss());
        // Long division drops the remainder: 25 coins show 2元 and 9 show 0元; the hasText flag is
        // not read.
        binding.enterEditTextV.addTextChangedListener(new EditChangedLister(hasText -> binding.moneyTextV.setText(getCoins() / 10 + "元")));
        binding.rechargeBtn.setOnClickListener(v -> {
            dismiss();
            // With no listener set, the button only closes the dialog.
            if (listener != null) {
                listener.customCoins(getCoins());
            }
        });
    }

    private long getCoins() {
        try {
            // Blank, non-numeric or out-of-range text gives 0, so the listener can get 0; a
            // leading minus parses, giving a negative count.
            return Long.parseLong(binding.enterEditTextV.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setOnCustomCoinsListener(onCustomCoinsListener listener) {
        this.listener = listener;
    }
}
