package androidx.databinding;

/**
 * Written by hand in the data-binding generator's shape: the app's bindings use no component
 * instance adapters.
 */
public interface DataBindingComponent {
}
