/*
 * Posts the text typed in editText2 as an expandable notification titled with its first
 * space-separated word, then closes. The notification id is the sum of the first word's char
 * codes, so posting again with the same first word replaces the earlier notification instead of
 * adding one.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class tooQuick extends Activity implements View.OnClickListener{

EditText ebody;
    String title;
    ImageButton save;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);setContentView(R.layout.widgetpad);

    ebody = (EditText)findViewById(R.id.editText2);
        save = (ImageButton) findViewById(R.id.imageButton2);
     save.setOnClickListener(this);
     }
    @Override
    public void onClick(View v) {
        if(v.getId()==save.getId()){
            if (ebody.getText().toString().isEmpty()) {
                Toast.makeText(this, "Add Text", Toast.LENGTH_SHORT).show();
            }
            else {
                // A split with limit 2 yields at most two parts; text that begins with a space
                // gives an empty first word, so an empty title and id 0.
                String[] words = ebody.getText().toString().split(" ",2);
                title  = words[0];
                tooQuick(title);
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {

        exitAppMethod();
    }

    public void exitAppMethod() {

        // Finishes this activity and those below it in its task, then brings up the home screen.
        ActivityCompat.finishAffinity(tooQuick.this);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);    }

    public void tooQuick(String title){

        // Example: "Hi there" sums 'H' (72) and 'i' (105) to id 177; anagram words such as "ab"
        // and "ba" get the same id.
        int id =0;
        for(int i=0;i<title.length();i++) {
            id = id+title.charAt(i);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent buttonIntent = new Intent(this, MainActivity.class);
        buttonIntent.putExtra("notificationId", id);

        PendingIntent pIntent = PendingIntent.getActivity(this, 0, buttonIntent, 0);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

    // Auto-cancel removes the notification once its content is tapped; BigTextStyle shows the full
    // text when the notification is expanded.
    Notification n  = new Notification.Builder(this)
            .setContentTitle(title)
            .setContentText(ebody.getText().toString())
            .setSmallIcon(R.drawable.epnoti)
            .setLargeIcon(largeIcon)
            .setContentIntent(pIntent)
            .setAutoCancel(true)
            .setStyle(new Notification.BigTextStyle().bigText(ebody.getText().toString()))
            .build();

notificationManager.notify(id, n);
}}
