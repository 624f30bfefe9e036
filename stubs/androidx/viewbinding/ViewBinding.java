// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not served by
// any registry here): only the members this app's binding classes use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by every class in databinding/; getRoot is the top view of the bound layout.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
