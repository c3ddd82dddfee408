/*
 * On click, moves its view from the editor's addedViews to redoViews and takes it off the parent
 * view.
 */
package unnamed;

import android.view.View;

/** Removes an added view from the editor; redo can bring it back. */
public class RemoveViewClickListener implements View.OnClickListener {
    public final EditorContext controller;
    public final View view;

    public RemoveViewClickListener(EditorContext controller, View view, ViewType viewType) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // remove reports whether the view was present, so a second click adds no duplicate to
        // redoViews.
        if (controller.addedViews.remove(view)) {
            controller.parentView.removeView(view);
            controller.redoViews.add(view);
        }
    }
}
