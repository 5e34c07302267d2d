package androidx.databinding;

/**
 * The component that binding adapters of instance methods are fetched from; the app has no such
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
