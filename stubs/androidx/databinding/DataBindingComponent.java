/*
 * Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not
 * available to this build). The app declares no binding adapters that need a component, so the
 * interface is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
