/*
 * Lets the user choose a note sort order by writing 1, 2 or 3 under key "SORT" in the "SORT"
 * preferences, then restarting MainActivity. It reuses the insideui layout and relabels its three
 * buttons in onCreate. Each click commits the value before closing the task affinity and starting
 * a new MainActivity.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class SortNotes extends Activity implements View.OnClickListener
{
    Button defaultButton,newestButton,alphabeticButton;
    SharedPreferences sortPrefs;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insideui);
        sortPrefs=getSharedPreferences("SORT",MODE_PRIVATE);
        defaultButton=(Button)findViewById(R.id.button6);
        newestButton=(Button)findViewById(R.id.button7);
        alphabeticButton=(Button)findViewById(R.id.button8);

        defaultButton.setText("Default");
        newestButton.setText("Newest Note First");
        alphabeticButton.setText("Alphabetic Sort");

        alphabeticButton.setOnClickListener(this);
        newestButton.setOnClickListener(this);
        defaultButton.setOnClickListener(this);

    }
    public void onClick(View view)
    {
        if(view.getId()==R.id.button6)
        {
         SharedPreferences.Editor editor =sortPrefs.edit();
            // 1 goes with the "Sorting Default" toast, 2 with newest first and 3 with alphabetic,
            // as set in the branches below.
            editor.putInt("SORT",1);
            // commit writes synchronously, so the value is stored before the task is closed and
            // restarted.
            editor.commit();
            ActivityCompat.finishAffinity(this);
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            Toast.makeText(this,"Sorting Default",Toast.LENGTH_SHORT).show();

        }
        else if(view.getId()==R.id.button7)
        {
            SharedPreferences.Editor editor =sortPrefs.edit();
            editor.putInt("SORT",2);
            editor.commit();
            ActivityCompat.finishAffinity(this);
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            Toast.makeText(this,"Sorting Newest First",Toast.LENGTH_SHORT).show();
        }
        else if(view.getId()==R.id.button8)
        {
            SharedPreferences.Editor editor =sortPrefs.edit();
            editor.putInt("SORT",3);
            editor.commit();
            ActivityCompat.finishAffinity(this);
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            Toast.makeText(this,"Sorting Aphabetically",Toast.LENGTH_SHORT).show();
        }

    }
}
