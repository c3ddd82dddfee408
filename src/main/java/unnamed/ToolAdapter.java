/*
 * Lists the editor's tools as centred, padded text cells, one per TOOL_NAMES entry. Each holder
 * wires its click once, when it is created, and reads its position at click time. A recycled cell
 * therefore opens the sheet of the tool it currently shows.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe.dev_starunity_Edit_Activity;
import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

/** The editor's tool strip: "Emoji" and "Sticker", each showing its sheet. */
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {
    private static final int[] TOOL_NAMES = {R.string.label_emoji, R.string.label_sticker};
    public final ToolListener toolListener;

    public ToolAdapter(ToolListener toolListener) {
        this.toolListener = toolListener;
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(48, 24, 48, 24);
        textView.setTextSize(18);
        return new ToolViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        // Cell positions are TOOL_NAMES indexes, which the click handler below maps to sheets.
        holder.textView.setText(TOOL_NAMES[position]);
    }

    @Override
    public int getItemCount() {
        return TOOL_NAMES.length;
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ToolViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
            textView.setOnClickListener(v -> {
                // The listener must be the editor activity, whose two sheets are chosen here:
                // position 0 gives the emoji sheet and any other position the sticker sheet.
                dev_starunity_Edit_Activity activity = (dev_starunity_Edit_Activity) toolListener;
                BaseSheetFragment sheet = getLayoutPosition() == 0 ? activity.emojiSheet : activity.stickerSheet;
                // The sheet's simple class name serves as its fragment tag.
                sheet.show(activity.getSupportFragmentManager(), sheet.getClass().getSimpleName());
            });
        }
    }

    public interface ToolListener {
    }
}
