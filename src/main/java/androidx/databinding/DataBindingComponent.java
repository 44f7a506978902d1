package androidx.databinding;

/**
 * The app's binding component; no binding adapters need instances here.
 */
public interface DataBindingComponent {
}
