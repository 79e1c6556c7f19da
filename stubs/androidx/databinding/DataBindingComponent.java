// Stand-in for the androidx data binding runtime (not served by any registry): the component type
// that bindings carry. The app declares no binding adapters with instance methods, so it has none.
package androidx.databinding;

public interface DataBindingComponent {
}
