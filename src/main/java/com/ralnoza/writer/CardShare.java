/*
 * Renders one card from intent extras and saves it as a PNG. onCreate fills the card layout with
 * the title and body, colors the image through themed, then posts a click on the image 100 ms
 * later. The click handler draws the R.id.rl view into a bitmap, writes it to
 * EasyPadFiles/<title>.png under external storage, opens it with an ACTION_VIEW intent and
 * finishes the activity. Failures while drawing or writing end in a toast instead of the viewer.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class CardShare extends Activity {

    TextView mTitleText, mBodyText;
    ImageView cardImage;
    SharedPreferences generalPrefs, settingsPrefs;
    boolean ready = false;
    /**
     * Copied from the launching intent's extras in onCreate. The title also becomes the PNG file
     * name, so two cards with the same title write the same file and the later one overwrites the
     * earlier.
     */
    String title, body, col;
    int id = 0;
    File appDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardadp);

        // The result of mkdir is ignored; if the folder is missing and cannot be made, the
        // FileOutputStream in takeScreenshot throws and the catch shows the toast.
        appDir = new File(Environment.getExternalStorageDirectory() + File.separator + "//EasyPadFiles");
        appDir.mkdir();

        mTitleText = (TextView) findViewById(R.id.textView11);
        mBodyText = (TextView) findViewById(R.id.textView12);
        cardImage = (ImageView) findViewById(R.id.imageView);

        // Assumes the intent carries extras: getExtras returns null when it has none, and the
        // getString calls below would then throw.
        Bundle extras = getIntent().getExtras();

        title = extras.getString("title");
        body = extras.getString("body");
        col = extras.getString("color");

        // Must run after cardImage is looked up and col is read, since themed uses both; a null
        // col throws inside it.
        themed();

        mTitleText.setText(title);
        mBodyText.setText(body);

        // A user tap runs this same handler as the automatic click posted below, so it also saves,
        // opens and finishes.
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Now we take a screenshot
                takeScreenshot();
                finish();

            }
        });

        // The Handler is bound to the main looper, so the click runs on the UI thread after 100
        // ms. If R.id.rl has not been laid out by then, its width or height is 0,
        // Bitmap.createBitmap throws, and the catch shows the toast instead.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                cardImage.performClick();
            }

        }, 100);

    }

    @Override
    public void onBackPressed(){
        // Finishes every activity of this affinity in the task, then starts MainActivity as a
        // fresh entry.
        ActivityCompat.finishAffinity(this);
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    /**
     * Tests col against 0 through 9 then a through o, in that order, and the first character found
     * wins wherever it appears: "b7" gets the "7" color #0097A7. A col with none of these leaves
     * the layout background. It uses the same table as the adapter's branch for codes without "p".
     */
    public void themed(){
        if(col.contains("0")){
            cardImage.setBackgroundColor(Color.parseColor("#D32F2F"));
        } else if (col.contains("1")){
            cardImage.setBackgroundColor(Color.parseColor("#C2185B"));
        } else if (col.contains("2")){
            cardImage.setBackgroundColor(Color.parseColor("#7B1FA2"));
        } else if (col.contains("3")){
            cardImage.setBackgroundColor(Color.parseColor("#512DA8"));
        } else if (col.contains("4")) {
            cardImage.setBackgroundColor(Color.parseColor("#303F9F"));
        } else if (col.contains("5")){
            cardImage.setBackgroundColor(Color.parseColor("#1976D2"));
        } else if (col.contains("6")){
            cardImage.setBackgroundColor(Color.parseColor("#0288D1"));
        } else if (col.contains("7")){
            cardImage.setBackgroundColor(Color.parseColor("#0097A7"));
        } else if (col.contains("8")){
            cardImage.setBackgroundColor(Color.parseColor("#009688"));
        } else if (col.contains("9")){
            cardImage.setBackgroundColor(Color.parseColor("#00ac48"));
        } else if (col.contains("a")){
            cardImage.setBackgroundColor(Color.parseColor("#8BC34A"));
        }  else if (col.contains("b")){
            cardImage.setBackgroundColor(Color.parseColor("#CDDC39"));
        }else if (col.contains("c")){
            cardImage.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (col.contains("d")){
            cardImage.setBackgroundColor(Color.parseColor("#FFC107"));
        }  else if (col.contains("e")){
            cardImage.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (col.contains("f")){
            cardImage.setBackgroundColor(Color.parseColor("#FF5722"));
        } else if (col.contains("g")){
            cardImage.setBackgroundColor(Color.parseColor("#795548"));
        }else if (col.contains("h")){
            cardImage.setBackgroundColor(Color.parseColor("#9E9E9E"));
        } else if (col.contains("i")){
            cardImage.setBackgroundColor(Color.parseColor("#607D8B"));
        } else if (col.contains("j")){
            cardImage.setBackgroundColor(Color.parseColor("#212121"));
        } else if (col.contains("k")){
            cardImage.setBackgroundColor(Color.parseColor("#f5a623"));
        } else if (col.contains("l")){
            cardImage.setBackgroundColor(Color.parseColor("#00bf8f"));
        } else if (col.contains("m")){
            cardImage.setBackgroundColor(Color.parseColor("#b58c48"));
        } else if (col.contains("n")){
            cardImage.setBackgroundColor(Color.parseColor("#bb4b39"));
        } else if (col.contains("o")){
            cardImage.setBackgroundColor(Color.parseColor("#064d45"));
        }

    }

    private void openScreenshot(File imageFile) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    /**
     * The bitmap's size comes from the width and height arguments. layout() places v at the origin
     * using its layout params, then v.draw paints it onto the canvas backing the bitmap.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }

    private void takeScreenshot() {
        try {
            // The card title is used as is for the file name, so the saved file is exactly the
            // title plus .png inside EasyPadFiles.
            String mPath = Environment.getExternalStorageDirectory().toString() + "//EasyPadFiles/" + title + ".png";
            View v1 = findViewById(R.id.rl);
            // Width and height are read from the view's current layout; both are 0 before the
            // first layout pass.
            int totalHeight = v1.getHeight();
            v1.setDrawingCacheEnabled(true);
            Bitmap b = loadBitmapFromView(v1, v1.getWidth(), totalHeight);
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                // PNG is lossless, so the quality value does not change the output.
                int quality = 100;
                b.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // Reached only after the file has been fully written and closed.
            openScreenshot(imageFile);
        } catch (Throwable e) {
            // Several errors may come out of file handling
            e.printStackTrace();
            Toast.makeText(this, "Screen", Toast.LENGTH_LONG).show();
        }
    }
}
