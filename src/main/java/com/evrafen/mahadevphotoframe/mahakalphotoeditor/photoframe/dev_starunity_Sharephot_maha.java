/*
 * Shows a saved image and lets the user send it to another app. The file path comes from the
 * launching intent's data URI. It is read once to decode the preview and again on each share tap,
 * so the intent must carry a file path.
 */
package com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor.R;

import java.io.File;

/** Share screen: shows the image saved at the intent's data path and shares it. */
public class dev_starunity_Sharephot_maha extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_starunity_dev);
        ImageView imageView = findViewById(R.id.dev_starunity_shareImage);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getData().getPath()));
        findViewById(R.id.dev_starunity_share).setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // FileProvider turns the file into a content URI under this package's ".fileprovider"
            // authority. The authority must match a declared provider whose paths cover the file,
            // or getUriForFile throws.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(getIntent().getData().getPath())));
            // Without this grant the receiving app could not open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Image using"));
        });
    }
}
