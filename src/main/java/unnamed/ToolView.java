/*
 * Inflates its layout into itself, wires each handle and lets a DragTouchListener move the whole
 * view. Rotation and scaling come from touches on the rotate and scale handles. Both are measured
 * in screen coordinates against the view's centre, captured when the handle is pressed. Each drag
 * therefore works from its starting rotation and scale rather than adding up step by step.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

/**
 * A sticker on the sticker layer, with its border and handles: delete removes it, flip mirrors
 * it, and dragging rotate or scale turns or sizes it about its centre. The body drags, and a tap
 * shows the border and handles.
 */
@SuppressLint("ClickableViewAccessibility")
public class ToolView extends FrameLayout {
    public final ImageView stickerImage;
    public final View frameBorder, deleteControl, rotateControl, scaleControl, flipControl;
    /**
     * Captured on each handle press and reused by the moves of that press.
     */
    private float centreX, centreY, startAngle, startDistance, startRotation, startScale;

    public ToolView(Context context, int stickerResource) {
        super(context);
        inflate(context, R.layout.tool_view_starunity_dev, this);
        stickerImage = findViewById(R.id.dev_starunity_stickerImage);
        stickerImage.setImageResource(stickerResource);
        frameBorder = findViewById(R.id.dev_starunity_stickerBorder);
        deleteControl = findViewById(R.id.dev_starunity_stickerDelete);
        rotateControl = findViewById(R.id.dev_starunity_stickerRotate);
        scaleControl = findViewById(R.id.dev_starunity_stickerScale);
        flipControl = findViewById(R.id.dev_starunity_stickerFlip);

        deleteControl.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        // Only the image is mirrored, so the handles stay put and the view's own scale is
        // untouched; a second tap undoes the first.
        flipControl.setOnClickListener(v -> stickerImage.setScaleX(-stickerImage.getScaleX()));
        rotateControl.setOnTouchListener(this::onHandleTouch);
        scaleControl.setOnTouchListener(this::onHandleTouch);
        // Not scalable and with no change listener, so the body only drags. Its tap shows the
        // border and handles but never hides them.
        DragTouchListener dragListener = new DragTouchListener(null, null, null, false, null);
        dragListener.gestureCallback = v -> {
            for (View control : new View[]{frameBorder, deleteControl, rotateControl, scaleControl, flipControl}) {
                control.setVisibility(VISIBLE);
            }
        };
        setOnTouchListener(dragListener);
    }

    private boolean onHandleTouch(View handle, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int[] parentOnScreen = new int[2];
            ((View) getParent()).getLocationOnScreen(parentOnScreen);
            // getX includes the translation from dragging, and rotation and scale keep the default
            // centre pivot, so this is the view's centre on screen.
            centreX = parentOnScreen[0] + getX() + getWidth() / 2f;
            centreY = parentOnScreen[1] + getY() + getHeight() / 2f;
            startAngle = angle(event);
            startDistance = distance(event);
            startRotation = getRotation();
            startScale = getScaleX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (handle == rotateControl) {
                // Example: pressed level to the right of the centre (0°) and dragged straight
                // below it (90°), the view turns 90° clockwise from its start rotation.
                setRotation(startRotation + angle(event) - startAngle);
            } else if (startDistance > 0) {
                // Example: pressed 100 px from the centre and dragged out to 200 px, the view
                // doubles its starting scale; a zero start distance is skipped.
                setScaleX(startScale * distance(event) / startDistance);
                setScaleY(getScaleX());
            }
        }
        return true;
    }

    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY() - centreY, event.getRawX() - centreX));
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getRawX() - centreX, event.getRawY() - centreY);
    }
}
