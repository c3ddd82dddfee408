/*
 * Keeps at most one added view selected. On a tap it clears the border and close icon of every
 * view in the editor's addedViews, then marks the tapped view if it was not already marked.
 */
package unnamed;

import android.view.View;

import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

/** A tap on an added view toggles its border and close icon, and hides those of the others. */
public class BorderGestureCallback implements View.OnClickListener {
    public final EditorContext controller;
    public final View frameBorder;
    public final View closeImage;

    public BorderGestureCallback(EditorContext controller, View frameBorder, View closeImage) {
        this.controller = controller;
        this.frameBorder = frameBorder;
        this.closeImage = closeImage;
    }

    @Override
    public void onClick(View view) {
        // Read before the loop, which also hides this view's own close icon; tapping a marked view
        // thus unmarks it.
        boolean show = closeImage.getVisibility() != View.VISIBLE;
        for (View added : controller.addedViews) {
            View border = added.findViewById(R.id.frmBorder), close = added.findViewById(R.id.imgPhotoEditorClose);
            // Views that lack either id, such as the drawing layer, are skipped.
            if (border != null && close != null) {
                border.setBackground(null);
                close.setVisibility(View.GONE);
            }
        }
        if (show) {
            frameBorder.setBackgroundResource(R.drawable.rounded_border_tv);
            closeImage.setVisibility(View.VISIBLE);
        }
    }
}
