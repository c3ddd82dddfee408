/*
 * Tracks one gesture at a time from the touch stream. ACTION_DOWN records the start point. Moves
 * then either translate the view or, with a second finger, rescale it. ACTION_UP decides whether
 * the gesture was a tap. The moved flag carries that decision across events and is reset on every
 * new down.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Moves the touched view with one finger, scales it with two when scalable, and hands a tap to
 * gestureCallback. The listener, when given, is told when a move starts and stops.
 */
public class DragTouchListener implements View.OnTouchListener {
    public View.OnClickListener gestureCallback;
    private final boolean scalable;
    private final ViewChangeListener listener;
    private float lastX, lastY, startDistance, startScale;
    private boolean moved;

    /** deleteView, parent and source are taken in the callers' form; a drag needs none of them. */
    public DragTouchListener(View deleteView, View parent, ImageView source, boolean scalable, ViewChangeListener listener) {
        this.scalable = scalable;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own translation would shift
                // view-relative ones with every step.
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                if (listener != null) listener.onStartViewChange((ViewType) view.getTag());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Once a second finger lands, the gesture can no longer end as a tap.
                moved = true;
                startDistance = distance(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                if (event.getPointerCount() > 1) {
                    // The startDistance check avoids dividing by zero when both fingers landed on
                    // one spot. Example: fingers 100 px apart at scale 1, now 150 px apart, give
                    // scale 1.5.
                    if (scalable && startDistance > 0) {
                        view.setScaleX(startScale * distance(event) / startDistance);
                        view.setScaleY(view.getScaleX());
                    }
                } else if (moved || Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    moved = true;
                    view.setTranslationX(view.getTranslationX() + dx);
                    view.setTranslationY(view.getTranslationY() + dy);
                } else {
                    // Leaving lastX and lastY unchanged keeps measuring from the down point. With
                    // an 8 px slop, a 10 px drift therefore moves the view by the full 10 px.
                    break;
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && gestureCallback != null) gestureCallback.onClick(view);
                if (listener != null) listener.onStopViewChange((ViewType) view.getTag());
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
