/*
 * Acts as a routing screen. It reads the int under key "a" from the "a" preferences; when the
 * value is 1 it closes the task and opens password, and for any other value, including the default
 * 0, it opens MainActivity. Both paths suppress transitions with the no-animation flag and
 * overridePendingTransition(0,0).
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class Switcher extends Activity
{

    SharedPreferences launchPrefs;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common);
        launchPrefs=getSharedPreferences("a",MODE_PRIVATE);
        int set=launchPrefs.getInt("a",0);
        if(set==1)
        {
            ActivityCompat.finishAffinity(this);
            Intent i=new Intent(this,password.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            overridePendingTransition(0,0);
        }
        else
        {
            ActivityCompat.finishAffinity(this);
            Intent i=new Intent(this,MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            overridePendingTransition(0, 0);
        }

    }
}
