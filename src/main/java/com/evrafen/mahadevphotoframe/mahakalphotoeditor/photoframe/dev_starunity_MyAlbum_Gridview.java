/*
 * Lists every file in a fixed folder at the external storage root as a grid of thumbnails and
 * opens one full screen when it is tapped. onCreate loads a banner ad, creates the folder if it is
 * missing, fills imagePaths through the adapter, and shows saveImage only when the list is empty.
 * Each grid cell decodes its own file. On tap, a cell stores its bitmap and path in the static
 * SharedImage fields, which the full-view activity reads.
 */
package com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.BannerAdListener;
import unnamed.SharedImage;
import unnamed.StringUtils;

public class dev_starunity_MyAlbum_Gridview extends Activity {

    public ImageGridAdapter gridAdapter;
    public ImageView saveImage, backButton;
    /**
     * Paths shown by the grid, which the inner adapter reads and appends to; a path's index in the
     * list is its grid position.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public TextView titleText;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myalbum_grid_starunity_dev);

        RelativeLayout adContainer = findViewById(R.id.ad_banner_50);

        // A banner ad 50 dp high is added to its container and then loaded; load results go to
        // BannerAdListener.
        com.facebook.ads.AdView adView =
                new com.facebook.ads.AdView(this.getApplicationContext(),
                        this.getResources().getString(R.string.banner_fb),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        adContainer.addView(adView);

        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(new BannerAdListener(this))
                        .build());

        backButton = findViewById(R.id.dev_starunity_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_starunity_MyAlbum_Gridview.this.onBackPressed();
            }
        });


        titleText = findViewById(R.id.text_dev);


        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_holi);
        titleText.setAnimation(loadAnimation);
        loadAnimation.start();

        GridView gridView = findViewById(R.id.dev_starunity_picGridviews);
        saveImage = findViewById(R.id.dev_starunity_picSave);

        gridAdapter = new ImageGridAdapter(this);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
            }
        });


        String folder = Environment.getExternalStorageDirectory().toString();

        // The folder is created first so that the listing below finds it on a first run.
        new File(StringUtils.join(folder, "/", "Mahadev Photo Frame")).mkdirs();

        String file = StringUtils.join(Environment.getExternalStorageDirectory().getAbsolutePath(), "/", "Mahadev Photo Frame");


        File direcFile = new File(file);
        // Every entry is added, not only images, in the order listFiles returns, which is not
        // guaranteed to be sorted. listFiles gives null when the folder can't be read, as without
        // the storage permission; the grid then stays empty.
        File[] files = direcFile.listFiles();
        for(File newFile: files == null ? new File[0] : files)
        {
            gridAdapter.addItem(newFile.getAbsolutePath());
        }

        // saveImage is shown only when no files were found.
        if(!imagePaths.isEmpty()){
            saveImage.setVisibility(View.GONE);
        }
        else
            saveImage.setVisibility(View.VISIBLE);
    }

    /**
     * Adapter over the outer imagePaths list; it keeps no data of its own.
     */
    public class ImageGridAdapter extends BaseAdapter {
        public Context context;

        public ImageGridAdapter(Context activityContext) {
            context = activityContext;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values; taps are handled by a listener on each
            // cell, not through item lookup.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        @SuppressLint("InlinedApi")
        public View getView(int position, View recycledView, ViewGroup parent) {

            ImageView imageView = null;
            if (recycledView == null) {
                imageView = new ImageView(context);
                // New cells get a fixed height of 300 pixels and are center-cropped, so thumbnails
                // of any size fill the same box.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            } else {
                imageView = (ImageView) recycledView;
            }
            // The full file is decoded on the main thread each time a cell is bound; decodeFile
            // returns null for a file that is not an image, which leaves the cell blank.
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position));
            imageView.setImageBitmap(bitmap);
            // A new listener is set on every bind, so a recycled cell always opens its current
            // position and bitmap.
            imageView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), dev_starunity_MyAlbum_FullView.class);
                    // These static fields carry the image to the full view, which reads them in
                    // its onCreate.
                    SharedImage.bitmap = bitmap;
                    SharedImage.path = imagePaths.get(position);

                    ActivityOptions options =
                            ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.said_holi, R.anim.said_holi);
                    Bundle bndlanimation =
                            options.toBundle();
                    startActivity(intent, bndlanimation);
                }
            });
            return imageView;
        }

        /**
         * Appends without notifying the grid; it is called only from onCreate, before the grid's
         * first layout reads getCount.
         */
        public void addItem(String path) {
            imagePaths.add(path);
        }


    }
}
