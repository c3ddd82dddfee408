/*
 * Shows a bottom-sheet dialog holding a five-column grid of emojis read from a string-array
 * resource. Tapping a cell, when a listener is set, builds a text view for that emoji in the
 * editing activity's editor context. That view is made draggable with a removable border, centred
 * in the editor's parent view and recorded among the added views, and the activity's tool label is
 * updated. The sheet then closes, and it also closes whenever the sheet is dragged to the hidden
 * state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe.dev_starunity_Edit_Activity;
import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

import java.util.ArrayList;

public class EmojiSheetFragment extends BaseSheetFragment {
    public EmojiSelectionListener emojiListener;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.fragment_stickeremoji_starunity_dev, null);
        dialog.setContentView(contentView);
        // The inflated view only has a parent once setContentView has run, and that parent's
        // layout params are cast to CoordinatorLayout params to reach the sheet behavior.
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        final CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The hide callback is attached only when the behavior is a BottomSheetBehavior.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        RecyclerView emojiRecyclerView = contentView.findViewById(R.id.dev_starunity_Emoji);
        emojiRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        EmojiAdapter adapter = new EmojiAdapter();
        emojiRecyclerView.setAdapter(adapter);

    }
    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN; slide offsets are ignored.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissSheet();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

        public ArrayList<String> emojis;

        public EmojiAdapter() {
            // The list is built once, when the adapter is created in setupDialog, and reading the
            // resource needs the fragment attached to an activity.
            emojis = convertToStringArrayList(getActivity().getResources().getStringArray(R.array.photo_editor_emoji));
        }

        @NonNull
        @Override
        public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_texts_starunity_dev, parent, false);
            return new EmojiViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
            holder.textView.setText(emojis.get(position));
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        public class EmojiViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public EmojiViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.dev_starunity_txtEmoji);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a tap only closes the sheet.
                        if (emojiListener != null) {
                            // getLayoutPosition gives the tapped cell's position as currently laid
                            // out, which indexes the same list the adapter binds from.
                            String emoji = emojis.get(getLayoutPosition());
                            // The listener is cast to the editing activity, so a listener of any
                            // other type throws ClassCastException here.
                            dev_starunity_Edit_Activity activity = (dev_starunity_Edit_Activity) emojiListener;
                            EditorContext controller = activity.editorContext;
                            controller.drawingView.setBrushDrawingMode(false);
                            ViewType viewKind = ViewType.EMOJI;
                            final View emojiRootView = controller.inflater.inflate(R.layout.view_photo_editor_text, null);
                            TextView emojiTextView = emojiRootView.findViewById(R.id.tvPhotoEditorText);
                            if (emojiTextView != null) {
                                emojiTextView.setGravity(Gravity.CENTER);
                                emojiTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }
                            // The tag marks the view as an emoji, and the same kind is handed to
                            // the close button's remove listener.
                            emojiRootView.setTag(viewKind);
                            ImageView closeView = emojiRootView.findViewById(R.id.imgPhotoEditorClose);
                            if (closeView != null) {
                                closeView.setOnClickListener(new RemoveViewClickListener(controller, emojiRootView, viewKind));
                            }
                            FrameLayout frameBorder = emojiRootView.findViewById(R.id.frmBorder);
                            emojiTextView.setTextSize(56.0F);
                            emojiTextView.setText(emoji);
                            // The drag listener works within the editor's parent and source views
                            // using its scale option. Its gesture callback is given this view's
                            // border frame and close button.
                            DragTouchListener touchListener = new DragTouchListener(null, controller.parentView, controller.sourceView, controller.scaleOption, null);
                            touchListener.gestureCallback = new BorderGestureCallback(controller, frameBorder, closeView);
                            emojiRootView.setOnTouchListener(touchListener);
                            // centre the new emoji in the editing area
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            controller.parentView.addView(emojiRootView, layoutParams);
                            // The view is both added to the parent view and recorded in
                            // addedViews.
                            controller.addedViews.add(emojiRootView);
                            activity.currentToolText.setText(R.string.label_emoji);
                        }
                        // The sheet closes after every tap, whether or not an emoji was added.
                        dismissSheet();
                    }
                });
            }
        }

        /**
         * convert emoji unicode to string
         *
         * @param content contains all emoji used as resources for layout
         * @return an arraylist contains string is easy to setText
         */
        private ArrayList<String> convertToStringArrayList(String[] content)  {
            // Drops the first two characters of each entry and reads the rest as a hexadecimal
            // code point. For example, a remainder of 1F600 becomes code point U+1F600, two Java
            // chars. The output holds one string per input, in the same order.
            ArrayList<String> emojis = new ArrayList<>();
            for (String emoji : content) {
                String uni = "";
                try {
                    int code = Integer.parseInt(emoji.substring(2), 16);
                    uni = new String(Character.toChars(code));
                } catch (NumberFormatException nfe) {
                    // an entry that cannot be parsed stays empty
                }
                emojis.add(uni);
            }
            return emojis;
        }
    }

    /**
     * Declares no methods; the click handler only checks it for null and casts it to the editing
     * activity.
     */
    public interface EmojiSelectionListener {
    }
}
