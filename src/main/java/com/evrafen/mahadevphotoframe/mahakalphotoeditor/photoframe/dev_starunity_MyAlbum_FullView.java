/*
 * Shows one saved album image full screen, with buttons to share or delete it. The grid screen
 * hands over the image by setting the static SharedImage.bitmap and SharedImage.path before it
 * starts this activity, so both must be set first. Sharing turns that path into a content Uri;
 * deleting works on the same path.
 */
package com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

import java.io.File;
import java.io.IOException;

import unnamed.SharedImage;

public class dev_starunity_MyAlbum_FullView extends Activity {

    public ImageView photoView;
    public ImageView backButton;
    public Button shareButton;
    public Button deleteButton;

    @Override
    public void onBackPressed() {
        // Sends a broadcast with action ACTION_CLOSE to any receiver registered for it, then
        // closes this screen; the back icon goes through the same method.
        Intent intent=new Intent("ACTION_CLOSE");
        sendBroadcast(intent);
        finish();
    }
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myalbum_full_starunity_dev);

        photoView=findViewById(R.id.dev_starunity_efullview);
        shareButton=findViewById(R.id.dev_starunityy_picShares);
        deleteButton=findViewById(R.id.dev_starunity_picdelete);
        backButton=findViewById(R.id.dev_starunity_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_starunity_MyAlbum_FullView.this.onBackPressed();
            }
        });

        // Plays the bounce animation on the image once as the screen opens.
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);
        photoView.setAnimation(loadAnimation);
        loadAnimation.start();

        // The bitmap comes from the static field, not from the intent. When it is null only a
        // toast is shown and the image view stays empty, while share and delete still use
        // SharedImage.path.
        Bitmap bmp= SharedImage.bitmap;
        if(bmp != null)
        {
            photoView.setImageBitmap(bmp);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // SharedImage.path is a plain file path; the app's FileProvider gives it as a
                // content Uri that the receiving app may read.
                Uri screenshotUri = FileProvider.getUriForFile(dev_starunity_MyAlbum_FullView.this, getPackageName() + ".fileprovider", new File(SharedImage.path));
                // The read grant lets the chosen app open the content Uri without needing a
                // storage permission of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/*");
                // The text extra sends the app name and a store link along with the image.
                share.putExtra(Intent.EXTRA_TEXT, "Mahadev Photo Frame" + " Create By : " + "https://play.google.com/store/apps/details?id=com.example.photoframe.editor");
                share.putExtra(Intent.EXTRA_STREAM, screenshotUri);


                Intent chooser = Intent.createChooser(share, "Share Image using");
                Toast.makeText(dev_starunity_MyAlbum_FullView.this.getApplicationContext(), "Share Image", Toast.LENGTH_SHORT).show();
                startActivity(chooser);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion tries up to three ways, each only if the file still exists: the path as
                // given, then its canonical path, then its name through Context.deleteFile.
                // deleteFile looks only in the app's private files directory. The toast tells
                // whether the file is gone. The grid list and SharedImage keep the old entry.
                File file = new File(SharedImage.path);
                file.delete();
                if(file.exists()){
                    try {
                        file.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if(file.exists()){
                        getApplicationContext().deleteFile(file.getName());
                    }
                }
                Toast.makeText(getApplicationContext(), file.exists() ? "Image Not Deleted" : "Delet Image", Toast.LENGTH_SHORT).show();
            }
        });


    }









}
