/*
 * Read back from an added view's tag by DragTouchListener.
 */
package unnamed;

/** The kinds of view the editor adds over the photo. */
public enum ViewType {
    EMOJI
}
