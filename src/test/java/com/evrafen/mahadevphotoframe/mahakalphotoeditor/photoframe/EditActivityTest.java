/*
 * Robolectric tests drive the photo-frame edit screen through its own views and read its
 * package-visible fields to check the results. open() builds a fresh activity for each test with a
 * frame drawable extra and sets it up, and close() destroys it, so no state carries between tests.
 * The helpers either click a view and then drain the main looper, or feed hand-made MotionEvents
 * straight to a view so that its touch handling runs without hit-testing. Undo and redo state
 * lives in the EditorContext lists addedViews and redoViews and in the drawing view's stacks, and
 * the tests both seed and inspect it.
 */
package com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseSheetFragment;
import unnamed.EditorContext;
import unnamed.StackedView;
import unnamed.ToolView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Bitmap and Canvas real, so created bitmaps, decoded photos and saved
 * JPEGs hold actual pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    private ActivityController<dev_starunity_Edit_Activity> controller;
    private dev_starunity_Edit_Activity activity;
    private EditorContext editor;

    @Before
    public void open() {
        // The int extra "image" is a drawable resource id, and the first test checks that the
        // frame ImageView was loaded from exactly this id.
        Intent intent = new Intent().putExtra("image", R.drawable.frame_1);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before any test touches them.
        controller = Robolectric.buildActivity(dev_starunity_Edit_Activity.class, intent).setup();
        activity = controller.get();
        // This object is shared with the activity, so lists changed here are the ones its undo and
        // redo buttons read.
        editor = activity.editorContext;
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Idling the main looper runs anything the click posted, such as showing a sheet or committing
     * a fragment, before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The event is given in the view's own coordinates and goes straight to dispatchTouchEvent, so
     * the parent's hit-testing is bypassed.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Drags from the view's centre, away from its close icon and handles. */
    private static void drag(View view, float dx, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // DOWN, MOVE and UP carry the same offset, so a drag of (40, 30) should leave a
        // translation of exactly (40, 30).
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static void tap(View view) {
        // This is a drag of zero length: the view sees DOWN and UP at one point, and the tests
        // treat that as a tap that toggles borders and handles.
        drag(view, 0, 0);
    }

    private Bitmap photo() {
        // Throws ClassCastException if the source ImageView holds anything other than a
        // BitmapDrawable.
        return ((BitmapDrawable) activity.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    /** Taps tool strip entry tool, then item of its sheet. */
    private void pick(int tool, BaseSheetFragment sheet, int item) {
        // The tool index is the position in the strip, 0 for Emoji and 1 for Sticker, as the first
        // test shows; idling lets the sheet's dialog appear so that getDialog() is not null.
        activity.toolRecycler.getChildAt(tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = sheet.getDialog().findViewById(R.id.dev_starunity_Emoji);
        // Nothing lays out the dialog's list here, and a RecyclerView binds no view holders before
        // layout, so without this findViewHolderForAdapterPosition would give null; the item must
        // also fall inside the 1000 by 1000 area to be bound.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        // The second idle lets the pick dismiss the sheet and add its view before the caller
        // checks.
        items.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ToolView pickSticker(int item) {
        pick(1, activity.stickerSheet, item);
        // Assumes the picked sticker was appended as the last child of photoSortLayout.
        return (ToolView) activity.photoSortLayout.getChildAt(activity.photoSortLayout.getChildCount() - 1);
    }

    @Test
    public void opensWithTheFrameFromTheExtraAndTheToolStrip() {
        assertEquals(R.drawable.frame_1, shadowOf(activity.imageView.getDrawable()).getCreatedFromResId());
        assertEquals("Emoji", ((TextView) activity.toolRecycler.getChildAt(0)).getText().toString());
        assertEquals("Sticker", ((TextView) activity.toolRecycler.getChildAt(1)).getText().toString());
    }

    @Test
    public void cameraResultBecomesThePhotoAndClearsOverlays() {
        // The overlay goes into both parentView and addedViews so that it looks like an earlier
        // edit, which a new photo must discard.
        View overlay = new View(activity);
        editor.parentView.addView(overlay);
        editor.addedViews.add(overlay);
        click(R.id.dev_starunity_Camera);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", request.intent.getAction());
        // 52 is the camera's request code; the gallery test expects 53.
        assertEquals(52, request.requestCode);
        Bitmap taken = Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888);
        // receiveResult hands the result to onActivityResult, and the "data" extra carries the
        // small bitmap that ACTION_IMAGE_CAPTURE returns when no output file is given.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        // assertSame shows that the bitmap from the result is displayed as it is, without being
        // copied or scaled.
        assertSame(taken, photo());
        assertTrue(editor.addedViews.isEmpty());
        assertNull(overlay.getParent());
    }

    @Test
    public void galleryPickBecomesThePhoto() {
        click(R.id.dev_starunity_imgGallery);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent wraps the GET_CONTENT request in EXTRA_INTENT, so the action and the
        // type are read from the inner intent.
        Intent getContent = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(53, request.requestCode);
        assertEquals("android.intent.action.GET_CONTENT", getContent.getAction());
        assertEquals("image/*", getContent.getType());
        Bitmap before = Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888);
        // A known bitmap goes in first, so assertNotSame proves the result replaced it; the test
        // checks only that some new bitmap arrived.
        activity.photoEditorView.getSource().setImageBitmap(before);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertNotNull(photo());
        assertNotSame(before, photo());
    }

    @Test
    public void undoAndRedoMoveAddedViewsAndDrawingStrokes() {
        View first = new View(activity), second = new View(activity);
        for (View view : Arrays.asList(first, second)) {
            editor.parentView.addView(view);
            editor.addedViews.add(view);
        }
        // Each undo takes the newest entry of addedViews, detaches it and appends it to redoViews,
        // so two undos give [second, first].
        click(R.id.dev_starunity_back);
        click(R.id.dev_starunity_back);
        assertEquals(Arrays.asList(second, first), editor.redoViews);
        assertNull(first.getParent());
        // Redo takes the last entry of redoViews, which is the most recently undone view, back
        // into addedViews and parentView, and this leaves [second].
        click(R.id.dev_starunity_forwad);
        assertEquals(List.of(first), editor.addedViews);
        assertSame(editor.parentView, first.getParent());

        // For the drawing view, undo moves its newest Path from undoStack to redoStack but keeps
        // the view attached; only the lists move it, so redoViews becomes [second, drawing].
        StackedView drawing = editor.drawingView;
        drawing.undoStack.push(new Path());
        editor.addedViews.add(drawing);
        click(R.id.dev_starunity_back);
        assertEquals(1, drawing.redoStack.size());
        assertTrue(drawing.undoStack.empty());
        assertEquals(List.of(second, drawing), editor.redoViews);
        assertSame(editor.parentView, drawing.getParent());
        // Redo moves the Path back and puts the drawing view at the end of addedViews, while
        // second, which was undone earlier, stays in redoViews.
        click(R.id.dev_starunity_forwad);
        assertEquals(1, drawing.undoStack.size());
        assertEquals(List.of(first, drawing), editor.addedViews);
        assertEquals(List.of(second), editor.redoViews);
    }

    @Test
    public void emojiPickAddsAnEmojiThatDragsTogglesItsBorderAndCloses() {
        // Picks the first two entries of the emoji sheet; the parse test below shows that
        // "0x1F600" becomes the first pair asserted here.
        pick(0, activity.emojiSheet, 0);
        pick(0, activity.emojiSheet, 1);
        assertEquals("Emoji", activity.currentToolText.getText().toString());
        View first = editor.addedViews.get(0), second = editor.addedViews.get(1);
        assertEquals("\uD83D\uDE00", ((TextView) first.findViewById(R.id.tvPhotoEditorText)).getText().toString());
        assertEquals("\uD83D\uDE01", ((TextView) second.findViewById(R.id.tvPhotoEditorText)).getText().toString());
        assertSame(editor.parentView, second.getParent());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("EmojiSheetFragment"));

        drag(second, 40, 30);
        assertEquals(40, second.getTranslationX(), 0.01);
        assertEquals(30, second.getTranslationY(), 0.01);
        View firstClose = first.findViewById(R.id.imgPhotoEditorClose), secondClose = second.findViewById(R.id.imgPhotoEditorClose);
        // The first tap hides the close icon and the second shows it again; showing one emoji's
        // icon hides the other's, so only one emoji stays selected.
        tap(second);
        assertEquals(View.GONE, secondClose.getVisibility());
        tap(second);
        assertEquals(View.VISIBLE, secondClose.getVisibility());
        assertEquals(View.GONE, firstClose.getVisibility());

        // Closing detaches the view but records it as an undo would, so redo brings it back into
        // parentView.
        secondClose.performClick();
        assertNull(second.getParent());
        click(R.id.dev_starunity_forwad);
        assertSame(editor.parentView, second.getParent());
    }

    @Test
    public void emojiEntryThatDoesNotParseGivesAnEmptyItem() throws Exception {
        // The sheet is opened only to reach its adapter; nothing is picked.
        activity.toolRecycler.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object adapter = ((RecyclerView) activity.emojiSheet.getDialog().findViewById(R.id.dev_starunity_Emoji)).getAdapter();
        // This calls a private method by reflection, so renaming it or changing its String[]
        // parameter breaks the test at run time rather than at compile time.
        Method convert = adapter.getClass().getDeclaredMethod("convertToStringArrayList", String[].class);
        convert.setAccessible(true);
        // Each entry is parsed as a hex code point; an entry that fails to parse gives an empty
        // string instead of an exception, so the list keeps its length.
        assertEquals(List.of("\uD83D\uDE00", ""), convert.invoke(adapter, (Object) new String[]{"0x1F600", "0xZZ"}));
    }

    @Test
    public void stickerPickAddsAToolViewWhoseHandlesWork() {
        // Item 2 is expected to load sticker_3, so adapter position n maps to the drawable
        // numbered n + 1.
        ToolView removed = pickSticker(0), sticker = pickSticker(2);
        assertEquals("Sticker", activity.currentToolText.getText().toString());
        assertEquals(R.drawable.sticker_3, shadowOf(sticker.stickerImage.getDrawable()).getCreatedFromResId());
        removed.deleteControl.performClick();
        assertNull(removed.getParent());
        // Flipping mirrors the inner stickerImage with a scaleX of -1, which leaves the ToolView's
        // own scale to the scale handle.
        sticker.flipControl.performClick();
        assertEquals(-1, sticker.stickerImage.getScaleX(), 0.01);

        int[] layer = new int[2];
        activity.photoSortLayout.getLocationOnScreen(layer);
        // This is the sticker's centre in screen coordinates: the layer's position on screen, plus
        // the sticker's position within it, plus half its size. The handle events below are placed
        // around this centre, so their angle and distance from it set the rotation and the scale.
        float x = layer[0] + sticker.getX() + sticker.getWidth() / 2f, y = layer[1] + sticker.getY() + sticker.getHeight() / 2f;
        touch(sticker.rotateControl, MotionEvent.ACTION_DOWN, x + 100, y);
        touch(sticker.rotateControl, MotionEvent.ACTION_MOVE, x, y + 100);
        // DOWN at 100 px to the right of the centre is angle 0, and moving to 100 px below it is
        // 90 degrees because screen y grows downward, so the rotation becomes 90.
        assertEquals(90, sticker.getRotation(), 0.01);
        touch(sticker.scaleControl, MotionEvent.ACTION_DOWN, x + 50, y);
        touch(sticker.scaleControl, MotionEvent.ACTION_MOVE, x, y - 100);
        // DOWN at 50 px from the centre and a move to 100 px above it double the distance, from 50
        // to 100, so the scale becomes 2.
        assertEquals(2, sticker.getScaleX(), 0.01);
        drag(sticker, -30, 20);
        // The translation follows the drag delta of -30 even though the sticker is now rotated by
        // 90 degrees and scaled by 2.
        assertEquals(-30, sticker.getTranslationX(), 0.01);
    }

    @Test
    public void backgroundTapHidesHandlesAndGalleryAndAStickerTapShowsItsOwn() {
        ToolView sticker = pickSticker(0);
        activity.gallery.setVisibility(View.VISIBLE);
        // A click on the background layer deselects: the five handles become INVISIBLE, which
        // keeps their space, and the gallery becomes GONE.
        activity.photoSortLayout.performClick();
        View[] controls = {sticker.frameBorder, sticker.deleteControl, sticker.rotateControl, sticker.scaleControl, sticker.flipControl};
        for (View control : controls) assertEquals(View.INVISIBLE, control.getVisibility());
        assertEquals(View.GONE, activity.gallery.getVisibility());
        tap(sticker);
        for (View control : controls) assertEquals(View.VISIBLE, control.getVisibility());
    }

    /** A two-finger event with the fingers spread apart by twice spread. */
    private static MotionEvent pinch(int action, float spread) {
        // The pointer ids are 0 and 1 and both points sit at y 0, so the fingers lie 2 × spread
        // apart along x, centred on x 100.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        fingers[1].id = 1;
        at[0].x = 100 - spread;
        at[1].x = 100 + spread;
        // The arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
        // deviceId 0, edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(0, 0, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesAndPinchScalesThePhoto() {
        View photo = activity.photoEditorView;
        // A one-finger drag moves the photo by (50, 80) first, and the pinch then starts from
        // scale 1.
        drag(photo, 50, 80);
        assertEquals(50, photo.getTranslationX(), 0.01);
        assertEquals(80, photo.getTranslationY(), 0.01);
        touch(photo, MotionEvent.ACTION_DOWN, 50, 0);
        // ACTION_POINTER_DOWN with pointer index 1 in the index bits adds the second finger; a
        // spread of 50 puts the fingers 100 apart, and the first finger is already down at x 50.
        photo.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50));
        photo.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 75));
        // Moving to a spread of 75 puts the fingers 150 apart, and 150 / 100 gives 1.5 on both
        // axes.
        assertEquals(1.5, photo.getScaleX(), 0.01);
        assertEquals(1.5, photo.getScaleY(), 0.01);
    }

    @Test
    public void saveWritesBothFilesAndTheShareScreenSendsTheJpeg() throws Exception {
        AlbumTest.forgetProviderRoots();
        // Registers the media folder under external storage as an external dir in Robolectric's
        // environment before saving, as StartApp also does.
        ShadowEnvironment.addExternalDir(new File(Environment.getExternalStorageDirectory(), "media").getPath());
        activity.saveButton.performClick();
        // One save writes two JPEGs: one named "Cake <digits>.jpg" in the "Mahadev Photo Frame"
        // album, and one in "Stuttering Effect", whose path is passed to the share screen.
        File[] album = new File(Environment.getExternalStorageDirectory(), "Mahadev Photo Frame").listFiles();
        assertEquals(1, album.length);
        assertTrue(album[0].getName().matches("Cake \\d+\\.jpg"));
        Intent shareScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(dev_starunity_Sharephot_maha.class.getName(), shareScreen.getComponent().getClassName());
        File jpeg = new File(shareScreen.getData().getPath());
        assertEquals("Stuttering Effect", jpeg.getParentFile().getName());
        assertTrue(jpeg.length() > 0);
        assertTrue(activity.isFinishing());

        // The share screen is built from the intent that the save started, so it reads the same
        // file.
        dev_starunity_Sharephot_maha share = Robolectric.buildActivity(dev_starunity_Sharephot_maha.class, shareScreen).setup().get();
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.dev_starunity_shareImage)).getDrawable()).getBitmap());
        share.findViewById(R.id.dev_starunity_share).performClick();
        // The share click starts a wrapper intent, and the ACTION_SEND intent inside its
        // EXTRA_INTENT carries the stream.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(jpeg.length(), AlbumTest.readStream(send));
    }

    @Test
    public void closeFinishesTheScreen() {
        click(R.id.dev_starunity_bandh);
        assertTrue(activity.isFinishing());
    }
}
