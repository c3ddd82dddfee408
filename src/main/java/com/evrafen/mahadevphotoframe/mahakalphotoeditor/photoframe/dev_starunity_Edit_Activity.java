/*
 * Lets the user place a frame image over a photo taken with the camera or picked from the gallery,
 * add tool views and drawings, step back and forward through them, and save the composed canvas.
 * The camera and gallery buttons start activities with request codes 52 and 53. Their results come
 * back in onActivityResult, which clears added views and replaces the editor's source bitmap. Undo
 * and redo move views between the EditorContext's addedViews and redoViews lists, and for drawings
 * also move strokes between the StackedView's undo and redo stacks. Saving takes a snapshot of
 * canvasLayout through its drawing cache, writes files to external storage, asks the media scanner
 * to index them, then opens the share screen with the saved path.
 */
package com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe.dev_Sharephoto.star_MyApp_dev;
import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import unnamed.BaseActivity;
import unnamed.EditorContext;
import unnamed.EmojiSheetFragment;
import unnamed.InterstitialAdListener;
import unnamed.StackedView;
import unnamed.StickerSheetFragment;
import unnamed.ToolAdapter;
import unnamed.TouchListener;
import unnamed.AppConfig;
import unnamed.ToolView;
import unnamed.ViewChangeListener;
import unnamed.ViewType;

public class dev_starunity_Edit_Activity extends BaseActivity implements ViewChangeListener, View.OnClickListener, StickerSheetFragment.StickerSelectionListener, EmojiSheetFragment.EmojiSelectionListener, ToolAdapter.ToolListener {
    public static final String TAG = dev_starunity_Edit_Activity.class.getSimpleName();
    public PhotoEditorView photoEditorView;
    /**
     * Created during field initialisation with this activity as its listener, so it exists before
     * onCreate attaches it to the tool RecyclerView.
     */
    public ToolAdapter toolAdapter = new ToolAdapter(this);
    public TextView currentToolText;
    public EmojiSheetFragment emojiSheet;
    public StickerSheetFragment stickerSheet;
    public EditorContext editorContext;
    public RecyclerView toolRecycler;
    public ImageView imageView;

    {
        new AppConfig();
    }

    public int delayMillis = 1000;
    public int lastViewIndex = -1;
    public Gallery gallery;
    public RelativeLayout photoSortLayout;
    public String[] fontNames = new String[]{"tx1.ttf", "tx2.ttf", "tx5.ttf", "tx6.ttf", "tx7.ttf", "tx8.ttf", "tx9.ttf", "tx10.ttf", "f31.ttf", "f32.ttf", "f33.ttf", "f34.ttf", "f35.ttf"};
    public int index;
    public Button actionButton;
    public EditText textInput;
    public SeekBar opacitySeekBar;
    public ImageView saveButton;
    public ViewGroup canvasLayout;
    /**
     * Set by savePhotoo to the written JPEG's path, or to an empty string when the write did not
     * finish; empty means the share screen is not opened.
     */
    public String savedPath;
    public MaxInterstitialAd interstitialAd;

    /**
     * Broadcasts a media-scanner request for the file at path so gallery apps can list it; nothing
     * is reported back, so a missing file raises no error here.
     */
    public final void scanFile(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        sendBroadcast(intent);
    }

    public void onStartViewChange(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChange(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick leaves the photo as it was. Request
     * 52 is the camera capture started in onClick, which returns a small bitmap in the "data"
     * extra. Request 53 is the gallery pick, whose content Uri is decoded through MediaStore. Any
     * other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Bitmap bitmap;
        if (resultCode == RESULT_OK) {
            if (requestCode != 52) {
                if (requestCode == 53) {
                    try {
                        // Added views are cleared before decoding, so they are gone even if
                        // getBitmap throws and the old photo stays on screen.
                        editorContext.clearAllViews();
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                        photoEditorView.getSource().setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                editorContext.clearAllViews();
                bitmap = (Bitmap) intent.getExtras().get("data");
                photoEditorView.getSource().setImageBitmap(bitmap);
            }
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Receives clicks for the camera, undo (dev_starunity_back), close (dev_starunity_bandh), redo
     * (dev_starunity_forwad) and gallery buttons; break and return both end the handler, since
     * nothing follows the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dev_starunity_Camera:
                // With no output Uri in the intent, the camera app returns only a thumbnail bitmap
                // in the result extras, which onActivityResult reads under request 52.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 52);
                return;
            case R.id.dev_starunity_back:
                // Undo looks only at the most recently added view. For example, with addedViews
                // [textA, stickerB], stickerB is detached from the parent and moved to redoViews,
                // which leaves [textA].
                if (this.editorContext.addedViews.size() > 0) {
                    View view = editorContext.addedViews.get(editorContext.addedViews.size() - 1);
                    // A StackedView entry stands for drawing. Undo pops one stroke from the
                    // drawing view's undoStack onto its redoStack and redraws. When the drawing
                    // view has a change-listener context, undo also moves that context's last
                    // added view to its redoViews, detaching it from the parent unless it is a
                    // StackedView.
                    if (view instanceof StackedView) {
                        if (editorContext.drawingView != null) {
                            StackedView drawingView = editorContext.drawingView;
                            if (!drawingView.undoStack.empty()) {
                                drawingView.redoStack.push(drawingView.undoStack.pop());
                                drawingView.invalidate();
                            }
                            if (drawingView.changeListener != null) {
                                EditorContext listenerContext = drawingView.changeListener;
                                if (listenerContext.addedViews.size() > 0) {
                                    View removed = listenerContext.addedViews.remove(listenerContext.addedViews.size() - 1);
                                    if (!(removed instanceof StackedView)) {
                                        listenerContext.parentView.removeView(removed);
                                    }
                                    listenerContext.redoViews.add(removed);
                                }
                            }
                            break;
                        } else {
                            // With no drawing view in the context there is nothing to undo, so the
                            // click does nothing.
                            return;
                        }
                    } else {
                        editorContext.addedViews.remove(editorContext.addedViews.size() - 1);
                        editorContext.parentView.removeView(view);
                        editorContext.redoViews.add(view);
                    }
                }
                return;
            case R.id.dev_starunity_bandh:
                onBackPressed();
                return;
            case R.id.dev_starunity_forwad:
                // Redo mirrors undo from the end of redoViews: a plain view is re-attached to the
                // parent and appended to addedViews, so repeated undo and redo keep moving the
                // same entry back and forth.
                if (this.editorContext.redoViews.size() > 0) {
                    View view = editorContext.redoViews.get(editorContext.redoViews.size() - 1);
                    // For a drawing entry, a stroke moves back from redoStack to undoStack and the
                    // listener's onDrawingRestored is called; this branch does not remove the
                    // entry from redoViews itself.
                    if (view instanceof StackedView) {
                        if (editorContext.drawingView != null) {
                            StackedView drawingView = editorContext.drawingView;
                            if (!drawingView.redoStack.empty()) {
                                drawingView.undoStack.push(drawingView.redoStack.pop());
                                drawingView.invalidate();
                            }
                            if (drawingView.changeListener != null) {
                                drawingView.changeListener.onDrawingRestored(drawingView);
                            }
                            break;
                        } else {
                            return;
                        }
                    } else {
                        editorContext.redoViews.remove(editorContext.redoViews.size() - 1);
                        editorContext.parentView.addView(view);
                        editorContext.addedViews.add(view);
                    }
                }
                return;
            case R.id.dev_starunity_imgGallery:
                // Lets any app that can return an image through ACTION_GET_CONTENT answer; the
                // result comes back as request 53.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                return;
            default:
                return;
        }
    }

    /**
     * Wires the layout, ad, listeners and EditorContext in one pass; editorContext has to be built
     * here, before any undo, redo or result handling, because those read it without a null check.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_starunity_dev);

        // The interstitial starts loading now so it can be ready by the time Save is pressed; the
        // save click shows it only when isReady is true.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.max_interstitial), this);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();

        imageView = findViewById(R.id.dev_starunity_Image);
        Intent intent = getIntent();
        // The frame drawn over the photo comes from the "image" extra as a drawable resource id;
        // when the extra is absent the default 0 is passed.
        imageView.setImageResource(intent.getIntExtra("image", 0));
        opacitySeekBar = findViewById(R.id.dev_starunity_opacity);
        photoEditorView = findViewById(R.id.dev_starunity_photoEditorView);
        currentToolText = findViewById(R.id.dev_starunity_CurrentTool);
        toolRecycler = findViewById(R.id.dev_starunity_ConstraintTool);

        findViewById(R.id.dev_starunity_back).setOnClickListener(this);
        findViewById(R.id.dev_starunity_forwad).setOnClickListener(this);
        findViewById(R.id.dev_starunity_Camera).setOnClickListener(this);
        findViewById(R.id.dev_starunity_imgGallery).setOnClickListener(this);
        findViewById(R.id.dev_starunity_Save).setOnClickListener(this);
        findViewById(R.id.dev_starunity_bandh).setOnClickListener(this);

        photoSortLayout = findViewById(R.id.dev_starunity_PhotoSortr);
        gallery = findViewById(R.id.dev_starunity_GrideView);
        canvasLayout = findViewById(R.id.main_relative);

        saveButton = findViewById(R.id.dev_starunity_Save);

        // The Save button blinks using an animation resource that is started straight away.
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_mah);
        saveButton.setAnimation(loadAnimation);
        loadAnimation.start();

        // This listener replaces the activity-wide one set on the same Save view above, so onClick
        // never receives that id.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is shown if it is loaded, but saving does not wait for it; the files are
                // written right after, behind the ad.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                Toast.makeText(dev_starunity_Edit_Activity.this.getApplicationContext(), " Successfully Save In Gallery", Toast.LENGTH_LONG).show();
                try {
                    // The drawing cache gives a bitmap of canvasLayout as it is currently laid
                    // out, with the photo, frame and added views.
                    dev_starunity_Edit_Activity.this.canvasLayout.setDrawingCacheEnabled(true);
                    Bitmap drawingCache = dev_starunity_Edit_Activity.this.canvasLayout.getDrawingCache();
                    // The first copy goes to a fixed folder at the external storage root; mkdirs
                    // does nothing when the folder already exists.
                    File folder = new File(Environment.getExternalStorageDirectory() + "/" + "Mahadev Photo Frame");
                    folder.mkdirs();
                    // The name carries the current time in milliseconds, so repeated saves make
                    // new files; a file that already has the same name is deleted first.
                    File imageFile = new File(folder, "Cake " + System.currentTimeMillis() + ".jpg");
                    String path = imageFile.getPath();
                    if (imageFile.exists()) imageFile.delete();
                    try {
                        if (!imageFile.exists()) {
                            imageFile.createNewFile();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality value 10 has no effect on the output.
                        drawingCache.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
                        fileOutputStream.close();
                        dev_starunity_Edit_Activity.this.canvasLayout.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(path)));
                    dev_starunity_Edit_Activity.this.sendBroadcast(intent);
                } catch (OutOfMemoryError error) {
                    Toast.makeText(dev_starunity_Edit_Activity.this.getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
                }

                // The cache is turned on again because the first copy turned it off; savePhotoo
                // then writes a second, JPEG copy and opens the share screen.
                dev_starunity_Edit_Activity.this.canvasLayout.setDrawingCacheEnabled(true);
                Bitmap drawingCache = dev_starunity_Edit_Activity.this.canvasLayout.getDrawingCache();
                savePhotoo(drawingCache);
            }
        });

        // Both bottom sheets are created once and report picks back to this activity through the
        // listener fields set just below.
        stickerSheet = new StickerSheetFragment();
        emojiSheet = new EmojiSheetFragment();

        emojiSheet.emojiListener = this;
        stickerSheet.listener = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        toolRecycler.setLayoutManager(linearLayoutManager);
        toolRecycler.setAdapter(toolAdapter);

        // enabled is set on the builder before the builder is passed to the EditorContext
        // constructor.
        EditorContext.Builder builder = new EditorContext.Builder(this, photoEditorView);
        builder.enabled = true;

        editorContext = new EditorContext(builder);
        photoEditorView.setOnTouchListener(new TouchListener());

        // A tap on the background hides the border and the delete, rotate, scale and flip handles
        // of every ToolView, and hides the gallery strip. The handles turn INVISIBLE, so they keep
        // their layout space.
        photoSortLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                for (int i = 0; i < photoSortLayout.getChildCount(); i++) {
                    if (photoSortLayout.getChildAt(i) instanceof ToolView) {
                        ToolView toolView = (ToolView) photoSortLayout.getChildAt(i);
                        toolView.frameBorder.setVisibility(View.INVISIBLE);
                        toolView.deleteControl.setVisibility(View.INVISIBLE);
                        toolView.rotateControl.setVisibility(View.INVISIBLE);
                        toolView.scaleControl.setVisibility(View.INVISIBLE);
                        toolView.flipControl.setVisibility(View.INVISIBLE);
                    }
                }
                gallery.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);


    }

    /**
     * Writes the canvas as a full-quality JPEG named IMG_ plus the time in milliseconds, taking
     * the snapshot itself from canvasLayout's drawing cache. On success it opens the share screen
     * and closes the editor.
     */
    private dev_starunity_Edit_Activity savePhotoo(Bitmap photo){
        String filePath = "";
        try {
            //Get the screenshot
            Toast.makeText(dev_starunity_Edit_Activity.this, "Successfully Save In Gallery", Toast.LENGTH_SHORT).show();
            canvasLayout.setDrawingCacheEnabled(true);
            Bitmap drawingCache = dev_starunity_Edit_Activity.this.canvasLayout.getDrawingCache();

            //Generate a file name
            String filename = "IMG_"+ Calendar.getInstance().getTimeInMillis() +".jpg";
            File file;
            // From Android 10 (Q) the folder is placed in the app's first external media
            // directory, read through the application context held in star_MyApp_dev; earlier
            // versions use the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = new File(star_MyApp_dev.appContext.getExternalMediaDirs()[0], "Stuttering Effect");
            } else {
                file = new File(Environment.getExternalStorageDirectory(), "Stuttering Effect");
            }

            if (!file.exists()) {
                file.mkdirs();
            }

            try
            {
                // The whole JPEG is encoded into memory first, then written to the file in one
                // call.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                File f = new File(file.getAbsolutePath() + File.separator + filename);
                Log.e("Vale", "savePhoto f: " + f.getAbsolutePath());
                f.createNewFile();

                FileOutputStream fo = new FileOutputStream(f);
                //write the bytes in file
                fo.write(stream.toByteArray());
                fo.flush();
                fo.close();
                // filePath is assigned only after the stream closes, so it stays empty when any
                // step of the write throws; both the finally block and the share step below test
                // it.
                filePath = file.getAbsolutePath() + File.separator + filename;
                Log.e("Vale", "savePhoto filesave: " + filePath);
                try {
                    // A scan failure is logged on its own and does not clear the saved path.
                    scanFile(filePath);
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            }
            catch (Exception e)
            {
                Log.e("Vale", "savePhoto e2: " + e.getMessage());
            }
            finally {
                // This runs whether or not the write succeeded; the frame image is cleared from
                // the screen only when the file was written, so a failed save keeps the work.
                canvasLayout.setDrawingCacheEnabled(false);
                if (!filePath.equals("")) imageView.setImageBitmap(null);
            }
        }
        catch (Exception e)
        {
            Log.e("Vale", "savePhoto e3: " + e.getMessage());
        }

        savedPath = filePath;

        // An empty path, as after a failed write, leaves the user in the editor with no share
        // screen.
        if (!savedPath.equals("")) {
            Intent intent = new Intent().setClass(dev_starunity_Edit_Activity.this, dev_starunity_Sharephot_maha.class);
            intent.setData(Uri.parse(savedPath));
            startActivity(intent);
            // Finishing means back from the share screen does not return to this editor.
            finish();
        }

        return dev_starunity_Edit_Activity.this;
    }
}
