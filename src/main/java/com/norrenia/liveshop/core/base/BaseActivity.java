/*
 * Fixes the order of setup for a data-bound screen in onCreate. Subclasses supply the layout, the
 * BR variable id and the view model, and may override initParam and initData. The binding and
 * viewModel fields are set during onCreate and are null before it runs.
 */
package com.norrenia.liveshop.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The MVVM base of the liveshop screens: it reads the screen's parameters, sets the content
 * through its data binding, creates the view model, hands it to the binding and then loads the
 * screen's data.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, so parameters are in place when initContentView and
        // initViewModel read them.
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        // initVariableId must be the id the layout declares (for example BR.viewModel);
        // setVariable returns false for an unknown id, and nothing is bound then.
        binding.setVariable(initVariableId(), viewModel);
        // Gives the binding a lifecycle so LiveData values used by the layout update the views
        // only while this screen is active.
        binding.setLifecycleOwner(this);
        initData();
    }

    /** The layout of the screen. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The BR id of the layout's view-model variable. */
    public abstract int initVariableId();

    /** The screen's view model. */
    public abstract VM initViewModel();

    /** Reads the screen's parameters (its intent) before anything else is set up. */
    public void initParam() {
    }

    /** Loads the screen's data once the binding and the view model are in place. */
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding removes the binding's listeners on its observables, so the views stop being
        // updated after destroy.
        if (binding != null) {
            binding.unbind();
        }
    }
}
