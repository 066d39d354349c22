/*
 * Shows a form made of SimpleOptionEntry rows, each drawn by one of five item providers chosen by
 * the entry's option type. getViewType turns the SimpleOptionType into an int constant, and the
 * library's provider delegate uses that int to pick the provider registered for it.
 */
package com.norrenia.serviceaccounts.adapter.simpleOption;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class SimpleOptionAdapter extends MultipleItemRvAdapter<SimpleOptionEntry,BaseViewHolder> {

    /**
     * View type ids. The delegate matches on this value, so each constant must equal the
     * viewType() of the provider meant to draw that option type.
     */
    public static final int TYPE_INPUT = 0;
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_TEXTAREA = 2;
    public static final int TYPE_ATTACHMENT = 3;
    public static final int TYPE_LOGO = 4;


    public SimpleOptionAdapter(List<SimpleOptionEntry> data) {
        super(data);

        // finishInitialize runs registerItemProvider and sets up the type lookup; it must come
        // after super(data), and without it no provider is registered.
        finishInitialize();
    }

    @Override
    protected int getViewType(SimpleOptionEntry entry) {
        // A null entry, or an option type with no case below, falls back to TYPE_INPUT.
        int type = TYPE_INPUT;
        if (entry != null) {
            switch (entry.getOptionType()) {
                case INPUT:
                    type = TYPE_INPUT;
                    break;
                case LOGO:
                    type = TYPE_LOGO;
                    break;
                case SELECT:
                    type = TYPE_SELECT;
                    break;
                case TEXTAREA:
                    type = TYPE_TEXTAREA;
                    break;
                case ATTACHMENT:
                    type = TYPE_ATTACHMENT;
                    break;
            }
        }
        return type;
    }

    @Override
    public void registerItemProvider() {
        // Registration order does not matter, since the delegate keys each provider by its view
        // type.
        mProviderDelegate.registerProvider(new SimpleOptionInputProvider());
        mProviderDelegate.registerProvider(new SimpleOptionSelectProvider());
        mProviderDelegate.registerProvider(new SimpleOptionTextAreaProvider());
        mProviderDelegate.registerProvider(new SimpleOptionAttachProvider());
        mProviderDelegate.registerProvider(new SimpleOptionLogoProvider());
    }
}
