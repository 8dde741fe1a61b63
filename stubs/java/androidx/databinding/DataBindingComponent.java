package androidx.databinding;

/**
 * Stand-in for the interface that the data binding compiler generates into every app that uses
 * data binding (empty when, as here, no binding adapter is an instance method). The Maven build
 * runs no data binding compiler, so it stands here.
 */
public interface DataBindingComponent {
}
