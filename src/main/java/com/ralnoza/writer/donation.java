/*
 * Shows a fixed donation message on a background tinted from the colour index stored under "color"
 * in the "color" preferences, with 4 used when nothing is stored. The OK button shows a toast and
 * starts MainActivity. The donate button shows a toast and hands a store web page to whatever app
 * handles ACTION_VIEW. Back finishes this task's activities that share this affinity before
 * starting MainActivity.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class donation extends Activity implements View.OnClickListener {
    Button okButton;
    ImageButton donateButton;
    TextView donationText;
    SharedPreferences colorPrefs;
    SharedPreferences backgroundColorPrefs;
    RelativeLayout backgroundLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donate);
        backgroundLayout = (RelativeLayout)findViewById(R.id.donaback);
        donationText = (TextView)findViewById(R.id.donateText);
        okButton = (Button)findViewById(R.id.button34);
        donateButton = (ImageButton)findViewById(R.id.imageButton5);
        // themed() sets the background of backgroundLayout, so it has to run after the
        // findViewById calls above.
        themed();
        okButton.setOnClickListener(this);
        donateButton.setOnClickListener(this);
        donationText.setText("Lanternworks is hell bent toward the goal of providing free to use services. Easy Pad is a free application and will always remain free of cost whatsoever. All the updates of Easy Pad will always remain free of cost. On top of everything, whatever Lanternworks is doing to make \"Note making a fun task\",we do not show any advertisement on the application to keep the User experience clean and optimal. If you think the amount of work we've done to make this app as best as possible is appreciable you can provide us a very small amount of donation by downloading the donate key for Easy Pad by clicking the donate button bellow. Thank You for Using Easy pad.");
    }

    /**
     * The index follows the same 0 to 24 order as the colour grid in Updateit2: 4, the default,
     * gives rgb(48, 63, 159) and 9 gives #00ac48. An index outside 0 to 24 leaves the background
     * set in the layout file.
     */
    public void themed() {
        // Mode 0 is Context.MODE_PRIVATE, so these preference files are open only to this app.
        colorPrefs = getSharedPreferences("color", 0);
        backgroundColorPrefs = getSharedPreferences("colorb", 0);
        int value = colorPrefs.getInt("color", 4);
        System.out.println("VALUE RETURNED color ==" + value);
        if (value==0) {
            backgroundLayout.setBackgroundColor(Color.rgb(211, 47, 47));
        } else if (value==1) {
            backgroundLayout.setBackgroundColor(Color.rgb(194, 24, 91));
        } else if (value==2) {
            backgroundLayout.setBackgroundColor(Color.rgb(123,31,162));
        } else if (value==3) {
            backgroundLayout.setBackgroundColor(Color.rgb(81,45,168));
        } else if (value==4) {
            backgroundLayout.setBackgroundColor(Color.rgb(48,63,159));
        } else if (value==5) {
            backgroundLayout.setBackgroundColor(Color.rgb(25,118,210));
        } else if (value==6) {
            backgroundLayout.setBackgroundColor(Color.rgb(2,136,209));
        } else if (value==7) {
            backgroundLayout.setBackgroundColor(Color.rgb(0,151,167));
        } else if (value==8) {
            backgroundLayout.setBackgroundColor(Color.rgb(0,150,136));
        } else if (value==9) {
            backgroundLayout.setBackgroundColor(Color.parseColor("#00ac48"));
        } else if (value==10) {
            backgroundLayout.setBackgroundColor(Color.rgb(139,195,74));
        } else if (value==11) {
            backgroundLayout.setBackgroundColor(Color.rgb(205,220,57));
        } else if (value==12) {
            backgroundLayout.setBackgroundColor(Color.rgb(255,235,59));
        } else if (value==13) {
            backgroundLayout.setBackgroundColor(Color.rgb(255,193,7));
        } else if (value==14) {
            backgroundLayout.setBackgroundColor(Color.rgb(255,152,0));
        } else if (value==15) {
            backgroundLayout.setBackgroundColor(Color.rgb(255,87,34));
        } else if (value==16) {
            backgroundLayout.setBackgroundColor(Color.rgb(121,85,72));
        } else if (value==17) {
            backgroundLayout.setBackgroundColor(Color.rgb(158,158,158));
        } else if (value==18) {
            backgroundLayout.setBackgroundColor(Color.rgb(96,125,139));
        } else if (value==19) {
            backgroundLayout.setBackgroundColor(Color.rgb(33,33,33));
        } else if (value==20) {
            backgroundLayout.setBackgroundColor(Color.parseColor("#f5a623"));
        } else if (value==21) {
            backgroundLayout.setBackgroundColor(Color.parseColor("#00bf8f"));
        } else if (value==22){
            backgroundLayout.setBackgroundColor(Color.parseColor("#b58c48"));
        } else if (value==23) {
            backgroundLayout.setBackgroundColor(Color.parseColor("#bb4b39"));
        } else if (value==24) {
            backgroundLayout.setBackgroundColor(Color.parseColor("#064d45"));
        }
    }

    @Override
    public void onClick(View v) {
        // Only okButton and donateButton are registered, so any click that is not okButton is
        // handled as the donate button.
        if (v.getId()==okButton.getId()) {
            Toast.makeText(this, "Okay,thanks", Toast.LENGTH_LONG).show();
            // This activity is not finished here, so it stays in the back stack under
            // MainActivity.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Loading...", Toast.LENGTH_LONG).show();
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.easypadkey");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            // startActivity throws ActivityNotFoundException when no installed app can view the
            // link.
            startActivity(webIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so MainActivity then starts as a fresh screen rather than on top of older
        // ones.
        ActivityCompat.finishAffinity(this);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
