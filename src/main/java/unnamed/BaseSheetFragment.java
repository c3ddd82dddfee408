/*
 * Gives the editor's bottom sheets one shared way to close themselves.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet of the editor's tools. */
public class BaseSheetFragment extends BottomSheetDialogFragment {

    public void dismissSheet() {
        dismiss();
    }
}
