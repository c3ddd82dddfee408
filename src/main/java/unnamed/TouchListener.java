/*
 * A drag listener with pinch scaling on and no change notices.
 */
package unnamed;

/** Moves and pinch-scales the photo under the frame. */
public class TouchListener extends DragTouchListener {

    public TouchListener() {
        super(null, null, null, true, null);
    }
}
