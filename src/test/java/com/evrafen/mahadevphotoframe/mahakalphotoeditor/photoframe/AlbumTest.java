/*
 * Drives the album grid and full-view screens in Robolectric with native graphics, so images are
 * really encoded and decoded. Each test writes small PNGs into the album folder on the test's
 * external storage. It then starts the activity and checks what it shows, starts or deletes.
 * SharedImage carries the chosen image between the screens as static state. It is cleared after
 * every test so that one test's image cannot leak into the next.
 */
package com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import unnamed.SharedImage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    /**
     * Resolved per test instance, so it points into that test's own storage folder.
     */
    private final File album = new File(Environment.getExternalStorageDirectory(), "Mahadev Photo Frame");

    @After
    public void clear() {
        SharedImage.bitmap = null;
        SharedImage.path = null;
    }

    private File save(String name) throws IOException {
        album.mkdirs();
        File file = new File(album, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 4 by 4 PNG whatever the file's extension; the width checks below depend on
            // it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** FileProvider keeps the storage roots it first read, and each test has its own storage folder. */
    static void forgetProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so reflection reads it from the class itself with a
        // null target.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Reads the shared stream as a receiving app would, through the content resolver. */
    static long readStream(Intent share) throws IOException {
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            // The byte count is compared with the file's length to show that the stream is the
            // saved file.
            return in.readAllBytes().length;
        }
    }

    private dev_starunity_MyAlbum_FullView openFullView(File file) {
        // Set before the activity is built, because the full view reads it during setup.
        SharedImage.path = file.getPath();
        return Robolectric.buildActivity(dev_starunity_MyAlbum_FullView.class).setup().get();
    }

    @Test
    public void gridListsTheAlbumAndShowsThePlaceholderOnlyWhenEmpty() throws IOException {
        // A plain file where the folder should be still leaves the grid showing its placeholder.
        assertTrue(album.createNewFile());
        assertEquals(View.VISIBLE, Robolectric.setupActivity(dev_starunity_MyAlbum_Gridview.class).saveImage.getVisibility());
        assertTrue(album.delete());

        dev_starunity_MyAlbum_Gridview empty = Robolectric.setupActivity(dev_starunity_MyAlbum_Gridview.class);
        // With the folder gone the grid lists nothing, shows the placeholder and still puts one
        // banner in its slot; back then finishes it.
        assertEquals(0, empty.gridAdapter.getCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.dev_starunity_picSave).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) empty.findViewById(R.id.ad_banner_50)).getChildCount());
        empty.backButton.performClick();
        assertTrue(empty.isFinishing());

        // save recreates the folder, so both images are listed and the placeholder hides.
        save("Cake 1.jpg");
        save("Cake 2.jpg");
        dev_starunity_MyAlbum_Gridview grid = Robolectric.setupActivity(dev_starunity_MyAlbum_Gridview.class);
        assertEquals(2, grid.gridAdapter.getCount());
        assertEquals(View.GONE, grid.saveImage.getVisibility());
    }

    @Test
    public void cellTapOpensTheFullViewWithThatImage() throws IOException {
        File file = save("Cake 3.jpg");
        dev_starunity_MyAlbum_Gridview grid = Robolectric.setupActivity(dev_starunity_MyAlbum_Gridview.class);
        ((GridView) grid.findViewById(R.id.dev_starunity_picGridviews)).getChildAt(0).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(dev_starunity_MyAlbum_FullView.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getPath(), SharedImage.path);
        // The decoded bitmap is the 4 px wide image written by save.
        assertEquals(4, SharedImage.bitmap.getWidth());
    }

    @Test
    public void fullViewShowsTheSharedBitmapOrSaysItIsMissing() throws IOException {
        SharedImage.bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        dev_starunity_MyAlbum_FullView full = openFullView(save("Cake 4.jpg"));
        // assertSame shows the view uses the shared bitmap as it is, not one decoded again from
        // the path.
        assertSame(SharedImage.bitmap, ((BitmapDrawable) full.photoView.getDrawable()).getBitmap());

        SharedImage.bitmap = null;
        assertNull(openFullView(save("Cake 5.jpg")).photoView.getDrawable());
        // With no shared bitmap the view stays empty and a toast reports it.
        assertEquals("Image Not Loaded...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullViewSharesTheImage() throws Exception {
        // Drops roots cached by an earlier test, so the provider maps this test's storage.
        forgetProviderRoots();
        File file = save("Cake 6.jpg");
        openFullView(file).shareButton.performClick();
        // The share goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(file.length(), readStream(share));
    }

    @Test
    public void fullViewDeletesTheFile() throws IOException {
        File file = save("Cake 7.jpg");
        openFullView(file).deleteButton.performClick();
        assertFalse(file.exists());
    }

    @Test
    public void fullViewBackBroadcastsCloseAndFinishes() throws IOException {
        dev_starunity_MyAlbum_FullView full = openFullView(save("Cake 8.jpg"));
        full.backButton.performClick();
        // The close broadcast is the first one sent during this test.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(full.isFinishing());
    }
}
