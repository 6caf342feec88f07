// Stands in for androidx.databinding.DataBindingComponent (data binding runtime, not served):
// the holder of instance binding adapters that generated bindings receive. The app's bindings
// call only static adapters, so it declares no members.
package androidx.databinding;

public interface DataBindingComponent {
}
