package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes for each app: it hands the
 * binding classes the instances of non-static binding adapters. This app's adapters are all
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
