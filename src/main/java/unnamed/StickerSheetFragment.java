/*
 * Reuses the emoji sheet's dialog and swaps in its own list. After the parent sets up the dialog,
 * the emoji RecyclerView gets a three-column grid and an adapter over the fixed STICKERS array.
 * Tapping a cell adds a new sticker view centred on the editor's sticker layer, sets the current
 * tool label and closes the sheet.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe.dev_starunity_Edit_Activity;
import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

/** The sticker sheet: the emoji sheet's bottom sheet and layout, listing stickers instead. */
public class StickerSheetFragment extends EmojiSheetFragment {
    private static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};
    public StickerSelectionListener listener;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        // The parent call must come first, because it provides the layout whose RecyclerView is
        // reused below.
        super.setupDialog(dialog, style);
        RecyclerView recyclerView = dialog.findViewById(R.id.dev_starunity_Emoji);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new StickerAdapter());
    }

    public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each cell spans its column and is 240 px tall with 16 px of padding.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
            imageView.setPadding(16, 16, 16, 16);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(imageView) {
            };
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener must be the editor activity, since its sticker layer and tool
                    // label are reached through this cast.
                    dev_starunity_Edit_Activity activity = (dev_starunity_Edit_Activity) listener;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    // The position is read at tap time, because a recycled holder may show a
                    // different sticker than when it was created. Each tap adds another sticker,
                    // duplicates included.
                    activity.photoSortLayout.addView(new ToolView(activity, STICKERS[holder.getLayoutPosition()]), layoutParams);
                    activity.currentToolText.setText(R.string.label_sticker);
                }
                // The sheet closes after every tap, even when no listener is set.
                dismissSheet();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(STICKERS[position]);
        }

        @Override
        public int getItemCount() {
            return STICKERS.length;
        }
    }

    public interface StickerSelectionListener {
    }
}
