// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

/** Marker type that generated bindings and mappers pass along; the tree defines no binding-adapter component. */
public interface DataBindingComponent {
}
