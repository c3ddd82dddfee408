/*
 * Draws its undo stack of paths in order, oldest first, with one black, 12 px, anti-aliased stroke
 * paint, so later strokes cover earlier ones. The redo stack is held but not drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Stack;

/** The drawing layer: it draws the strokes on its undo stack; undone strokes wait on the redo stack. */
public class StackedView extends View {
    public final Stack<Path> undoStack = new Stack<>();
    public final Stack<Path> redoStack = new Stack<>();
    public EditorContext changeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StackedView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        paint.setColor(Color.BLACK);
    }

    /** In brush mode the layer takes the touches; otherwise they reach the views under it. */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        // A clickable view consumes touches in the default onTouchEvent; a non-clickable one lets
        // them fall through.
        setClickable(brushDrawingMode);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path path : undoStack) {
            canvas.drawPath(path, paint);
        }
    }
}
