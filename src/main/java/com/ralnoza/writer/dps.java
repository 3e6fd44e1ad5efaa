/*
 * Shows a text field and a button. The int stored under "s" in the "s" preferences is read once
 * when the screen is created, with 0 when nothing is stored. When the entered text contains a
 * fixed substring anywhere in it, the button shows that value in a toast, finishes the task's
 * activities that share this affinity and starts MainActivity. Any other input does nothing.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class dps extends Activity implements View.OnClickListener {
    Button button;
    EditText editText;
    SharedPreferences savedPrefs;
    int savedValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common);
        editText = (EditText)findViewById(R.id.editText5);
        button = (Button)findViewById(R.id.button32);
        savedPrefs = getSharedPreferences("s", 0);
        savedValue = savedPrefs.getInt("s", 0);
        button.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        String password = editText.getText().toString();
        try {
            if (password.contains("owner@example")) {
                // Joining with "" turns the int into text, because makeText given a bare int would
                // look it up as a string resource id.
                Toast.makeText(this, "" + savedValue, Toast.LENGTH_SHORT).show();
                ActivityCompat.finishAffinity(this);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        } catch(Exception e) {

        }
    }

}
