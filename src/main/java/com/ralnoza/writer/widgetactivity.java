/*
 * Gives a single-screen note editor whose save button writes the typed text as a new row in the
 * EasyPadStorage table, using the first word as the title, then closes. Empty input only shows a
 * toast and stays open. Pressing back clears the app's activities and goes to the home screen.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class widgetactivity extends Activity implements View.OnClickListener
{
    EditText ebody;
    ImageButton save;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widgetpad);

        ebody = (EditText) findViewById(R.id.editText2);
        save = (ImageButton) findViewById(R.id.imageButton2);

        save.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == save.getId()) {
            if (ebody.getText().toString().isEmpty()) {
                Toast.makeText(this, "Add Text", Toast.LENGTH_SHORT).show();
            } else {
                // The limit of 2 splits only at the first space, so "buy milk today" gives the
                // title "buy". Text with no space makes the whole text the title, and a leading
                // space gives an empty title.
                String[] words = ebody.getText().toString().split(" ", 2);
                title = words[0];


                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                ContentValues values = new ContentValues();
                values.put("title", title);
                values.put("body", ebody.getText().toString());
                values.put("color", "p");

                SaveN saveN = new SaveN(this);
                SQLiteDatabase db = saveN.getWritableDatabase();

                db.insert(
                        "EasyPadStorage",
                        null,
                        values
                );
                // The database handle is opened per save and closed right after the single insert,
                // before the activity finishes.
                db.close();
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition when this screen leaves the
        // foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        exitAppMethod();
    }

    public void exitAppMethod() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity. The home intent then shows the launcher instead of an earlier app screen.
        ActivityCompat.finishAffinity(this);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
