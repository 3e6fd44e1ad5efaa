/*
 * Builds the themes screen from four buttons and a grid of colour swatches. The two colour buttons
 * only switch which preference key the next swatch tap writes. The sort and settings buttons open
 * their screens and leave that key alone. A swatch tap writes its position under the current key,
 * clears the task and opens a new home screen.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

/**
 * Themes screen. A swatch tap stores its position (0-24, the colpicAdap order) as the app colour,
 * prefs "color", or the background colour, prefs "colorb", and restarts MainActivity with it.
 */
public class Insideui extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener
{
    Button appColorButton,backgroundButton,sortButton,settingsButton;
    GridView colorGrid;
    /**
     * Starts as the app colour key, so a swatch tapped before either colour button sets "color".
     */
    String key="color";

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insideui);
        appColorButton=(Button)findViewById(R.id.button6);
        backgroundButton=(Button)findViewById(R.id.button7);
        sortButton=(Button)findViewById(R.id.button8);
        settingsButton=(Button)findViewById(R.id.button9);
        colorGrid=(GridView)findViewById(R.id.colpic);

        settingsButton.setVisibility(View.VISIBLE);
        colorGrid.setAdapter(new colpicAdap(this));
        colorGrid.setOnItemClickListener(this);
        appColorButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    public void onClick(View view)
    {
        if(view.getId()==R.id.button6)
        {
            key="color";
        }
        else if(view.getId()==R.id.button7)
        {
            key="colorb";
        }
        else if(view.getId()==R.id.button8)
        {
            startActivity(new Intent(this,SortNotes.class));
        }
        else if(view.getId()==R.id.button9)
        {
            startActivity(new Intent(this,Settings.class));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The key names both the preferences file and the entry in it. The app colour lives in
        // file "color" under "color", the background in file "colorb" under "colorb".
        SharedPreferences.Editor editor=getSharedPreferences(key,MODE_PRIVATE).edit();
        editor.putInt(key,i);
        // commit writes synchronously, so the value is stored before the new MainActivity starts.
        editor.commit();
        // Closes every screen of this task, the old home included, so only the freshly started
        // MainActivity remains.
        ActivityCompat.finishAffinity(this);
        startActivity(new Intent(this,MainActivity.class));
    }
}
