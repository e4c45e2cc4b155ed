/*
 * Stand-in for androidx.viewbinding's ViewBinding interface (not served), which PermissionX's
 * classes name.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
