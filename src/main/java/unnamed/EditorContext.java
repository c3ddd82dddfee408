/*
 * Built once from a Builder around a PhotoEditorView, it lays a full-size drawing layer over the
 * photo. It keeps two ordered lists: addedViews for what is on the photo and redoViews for what
 * was taken off. The drawing layer can appear in addedViews once per restored stroke, which is why
 * clearing spares it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's state around its PhotoEditorView: the views added over the photo, in order, for
 * undo, the views undone, for redo, and the drawing layer.
 */
public class EditorContext {
    public final PhotoEditorView parentView;
    public final ImageView sourceView;
    public final LayoutInflater inflater;
    public final boolean scaleOption;
    public final StackedView drawingView;
    public final List<View> addedViews = new ArrayList<>();
    public final List<View> redoViews = new ArrayList<>();

    public EditorContext(Builder builder) {
        parentView = builder.parentView;
        sourceView = parentView.getSource();
        inflater = LayoutInflater.from(builder.context);
        scaleOption = builder.enabled;
        // The layer reports back to this context. Being added after the source view puts it above
        // the photo.
        drawingView = new StackedView(builder.context);
        drawingView.changeListener = this;
        parentView.addView(drawingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Removes every added view and forgets undo, redo and the drawing's strokes. */
    public void clearAllViews() {
        for (View view : addedViews) {
            // The drawing layer is an entry in the list but must stay in the parent; only its
            // strokes are cleared.
            if (view != drawingView) {
                parentView.removeView(view);
            }
        }
        addedViews.clear();
        redoViews.clear();
        drawingView.undoStack.clear();
        drawingView.redoStack.clear();
        // Redraws the now empty layer.
        drawingView.invalidate();
    }

    /** A stroke came back from redo: its drawing entry moves from redoViews to addedViews. */
    public void onDrawingRestored(StackedView view) {
        // Assumes the newest redo entry belongs to this stroke; with an empty list the stroke is
        // just appended.
        if (redoViews.size() > 0) {
            redoViews.remove(redoViews.size() - 1);
        }
        addedViews.add(view);
    }

    public static class Builder {
        public final Context context;
        public final PhotoEditorView parentView;
        /** Whether added views may be pinch-scaled. */
        public boolean enabled;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }
}
