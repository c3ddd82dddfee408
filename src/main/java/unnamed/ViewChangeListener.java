/*
 * Called on touch down and up with the touched view's tag.
 */
package unnamed;

/** Told when the user starts and stops moving an added view. */
public interface ViewChangeListener {
    void onStartViewChange(ViewType viewType);

    void onStopViewChange(ViewType viewType);
}
