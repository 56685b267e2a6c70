package androidx.databinding;

/**
 * The binding component interface that the data binding compiler generates in the app (the runtime
 * refers to it but does not ship it). It has one getter per class holding instance binding adapters
 * that a binding class calls through its component; the app's binding classes call their adapters
 * statically, so it declares none.
 */
public interface DataBindingComponent {
}
