/*
 * Creates the unlock pattern and recovery pin that the lock screen later checks. The user types a
 * pin into editText4, taps three colour dots into arr, confirms a prompt, then taps three more
 * into brr, with flag tracking progress through these stages. When brr is full the two sequences
 * are compared; on a match the dots hide and password becomes "YES". The save button then stores
 * the pattern under key "p" of preferences "p", the pin under key "s" of preferences "s", and 1
 * under key "a" of preferences "a", and returns to MainActivity; reset returns every field to its
 * start.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

public class security extends Activity implements View.OnClickListener {

ImageView yellow,green,red,blue,pink,save;
    Animation animationScale,animationScale2,animationScale3,animationScale4,animationScale5,lastanim;
/**
 * Stage counter: 0 to 3 while the first sequence is tapped, held at 3 until the confirmation
 * prompt's Okay, 4 to 7 while the repeat is tapped, and 8 after a match.
 */
int flag=0;
/**
 * Becomes "YES" only after both sequences match; while it is "NO", the save button shows "ENTER
 * CODE" and stores nothing.
 */
String password="NO";
/**
 * arr holds the first sequence and brr the confirmation, one digit per dot: yellow 1, green 2, red
 * 3, blue 4, pink 5.
 */
ArrayList<Integer> arr = new ArrayList<>();
    ArrayList<Integer> brr = new ArrayList<>();
    SharedPreferences patternPrefs;
    Button reset;
    EditText pin;
    SharedPreferences pinPrefs;
    SharedPreferences lockPrefs;
    SharedPreferences colorPrefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security);

        patternPrefs = getSharedPreferences("p", Activity.MODE_PRIVATE);
        pinPrefs = getSharedPreferences("s",Activity.MODE_PRIVATE);
        lockPrefs = getSharedPreferences("a",Activity.MODE_PRIVATE);

        // The instructions dialog appears every time this screen opens; its Okay handler does
        // nothing beyond the dialog closing.
        android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(this);
        b.setTitle("Instructions");
        b.setMessage("To create password First Insert the PIN you will use in case you forget password.\nThen Tap on any 3 color dots of your choice.\n" +
                "The color dots you tap becomes your password\nNever forget your pin.\nIt is required for:\n*Reseting the password\n*Removing the password\n" +
                "*And also in case you forget the password.");
        b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        b.show();
        pin = (EditText) findViewById(R.id.editText4);
        yellow= (ImageView) findViewById(R.id.imageView19);
        green = (ImageView) findViewById(R.id.imageView20);
        red = (ImageView) findViewById(R.id.imageView21);
        blue= (ImageView) findViewById(R.id.imageView22);
        pink = (ImageView) findViewById(R.id.imageView24);
        save = (ImageView) findViewById(R.id.imageView25);
        reset = (Button) findViewById(R.id.button30);

        themed();
        animationScale =AnimationUtils.loadAnimation(this,R.anim.scalegames);
        animationScale2 =AnimationUtils.loadAnimation(this,R.anim.scalegames);
        animationScale3 =AnimationUtils.loadAnimation(this,R.anim.scalegames);
        animationScale4 =AnimationUtils.loadAnimation(this,R.anim.scalegames);
        animationScale5 =AnimationUtils.loadAnimation(this,R.anim.scalegames);
        // Unlike the lock screen's, this lastanim loads the same scale resource as the dots and
        // has no fill-after.
        lastanim =AnimationUtils.loadAnimation(this,R.anim.scalegames);

        red.setOnClickListener(this);
        yellow.setOnClickListener(this);
        green.setOnClickListener(this);
        blue.setOnClickListener(this);
        pink.setOnClickListener(this);
        save.setOnClickListener(this);
        reset.setOnClickListener(this);

    }

    public void onClick(View v) {
        // One builder per click, used by whichever branch needs a dialog during this click.
        android.app.AlertDialog.Builder b= new android.app.AlertDialog.Builder(this);
        // Dot taps are recorded only while neither list holds more than three entries.
        if(arr.size()<= 3 && brr.size()<=3 ) {
            // First sequence: each dot tap appends its digit to arr and moves flag toward 3; save
            // and reset taps match no branch here.
            if (flag < 3){
                if (v.getId() == yellow.getId()) {
                arr.add(1);
                flag++;
                yellow.startAnimation(animationScale);
            } else if (v.getId() == green.getId()) {
                arr.add(2);
                flag++;
                green.startAnimation(animationScale2);
            } else if (v.getId() == red.getId()) {
                arr.add(3);
                flag++;
                red.startAnimation(animationScale3);
            } else if (v.getId() == blue.getId()) {
                arr.add(4);
                flag++;
                blue.startAnimation(animationScale4);
            }  else if (v.getId() == pink.getId()) {
                arr.add(5);
                flag++;
                pink.startAnimation(animationScale5);
            }
        }
            // After the third digit, flag stays at 3 until Okay is pressed, and that handler
            // raises it to 4 so the next dot taps fill brr. Any click while flag is 3, including
            // save or reset, shows this prompt again.
            if (flag == 3) {
                b.setMessage("Re-Insert Password for Confirmation");
                b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        flag++;
                    }
                });
                b.show();
        }
            // Not reached on the tap that brought flag to 3, because the prompt's Okay handler
            // runs only after this method has returned. Taps here append to brr and move flag from
            // 4 to 7.
            if (flag>= 4) {
                if (v.getId() == yellow.getId()) {
                    brr.add(1);
                    flag++;
                    yellow.startAnimation(animationScale);
                } else if (v.getId() == green.getId()) {
                    brr.add(2);
                    flag++;
                    green.startAnimation(animationScale2);
                } else if (v.getId() == red.getId()) {
                    brr.add(3);
                    flag++;
                    red.startAnimation(animationScale3);
                } else if (v.getId() == blue.getId()) {
                    brr.add(4);
                    flag++;
                    blue.startAnimation(animationScale4);
                } else if (v.getId() == pink.getId()) {
                    brr.add(5);
                    flag++;
                    pink.startAnimation(animationScale5);
                }
            }
        }
        // Runs on the tap that records the third repeated digit. Digits are compared position by
        // position, so 3-1-5 followed by 5-1-3 fails.
        if(flag==7)
        {
            if(arr.get(0)==brr.get(0) && arr.get(1)==brr.get(1) && arr.get(2)==brr.get(2))
            {
                // flag moves to 8 so later clicks skip this comparison, and the dots are made
                // invisible so they no longer take taps.
                password="YES";
                flag++;
                Toast.makeText(this,"Code Verified",Toast.LENGTH_SHORT).show();
                red.startAnimation(lastanim);
                blue.startAnimation(lastanim);
                green.startAnimation(lastanim);
                yellow.startAnimation(lastanim);
                pink.startAnimation(lastanim);
                red.setVisibility(View.INVISIBLE);
                blue.setVisibility(View.INVISIBLE);
                green.setVisibility(View.INVISIBLE);
                yellow.setVisibility(View.INVISIBLE);
                pink.setVisibility(View.INVISIBLE);
            }
            else {

                // A mismatch discards both sequences and the pin text, so the user starts again
                // from the pin field.
                b.setMessage("In valid Code\nRe-enter all details");
                b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                b.show();
                pin.setText("");
                arr.clear();
                brr.clear();
                flag= 0;
            }
        }
        else if(v.getId()==save.getId()) {
            // Saving needs a confirmed pattern first, then a non-empty pin field.
            if(password=="NO")
            {
                b.setMessage("ENTER CODE");
                b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                b.show();
            }
            else if (pin.getText().toString().isEmpty())
                Toast.makeText(this, "ENTER PIN", Toast.LENGTH_SHORT).show();

            else {
                b.setMessage("SAVED");
                b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing Okay finishes this activity and any below it in the task, then
                        // opens MainActivity.
                        ActivityCompat.finishAffinity(security.this);
                        Intent i = new Intent(security.this, MainActivity.class);
                        startActivity(i);
                    }
                });
                b.show();
                // These writes run as soon as the dialog is shown, before Okay is pressed, and
                // each is committed synchronously with commit().
                SharedPreferences.Editor lockEditor = lockPrefs.edit();
                lockEditor.putInt("a",1);
                lockEditor.commit();
                // Same encoding the lock screen compares against: digits joined in tap order, so
                // green, blue, red gives "243", stored as 243.
                String s = String.valueOf(arr.get(0)) + String.valueOf(arr.get(1)) + String.valueOf(arr.get(2));
                int pass = Integer.parseInt(s);
                SharedPreferences.Editor patternEditor = patternPrefs.edit();
                patternEditor.putInt("p", pass);
                patternEditor.commit();
                // The pin is stored as an int, so leading zeros are dropped: "0042" is stored as
                // 42.
                int pinValue = Integer.parseInt(pin.getText().toString());
                SharedPreferences.Editor pinEditor = pinPrefs.edit();
                pinEditor.putInt("s", pinValue);
                pinEditor.commit();
            }
        }
        else if(v.getId()==reset.getId())
        {
            // Reset works at any stage: it shows the dots again, empties the pin, both sequences,
            // flag and the confirmed password, and allows a fresh pin and pattern.
            Toast.makeText(this,"Values Reset",Toast.LENGTH_SHORT).show();
            red.startAnimation(lastanim);
            blue.startAnimation(lastanim);
            green.startAnimation(lastanim);
            yellow.startAnimation(lastanim);
            pink.startAnimation(lastanim);
            red.setVisibility(View.VISIBLE);
            blue.setVisibility(View.VISIBLE);
            green.setVisibility(View.VISIBLE);
            yellow.setVisibility(View.VISIBLE);
            pink.setVisibility(View.VISIBLE);
            pin.setText("");
            flag= 0;
            password="NO";
            arr.clear();
            brr.clear();
        }
    }

    /**
     * Sets the save button's background from the int under "colorb" in preferences "colorb", a
     * setting separate from the lock screen's "color". The default 4 selects indigo, and any value
     * outside 0 to 24 leaves the layout's background.
     */
    public void themed(){

        colorPrefs = getSharedPreferences("colorb", Activity.MODE_PRIVATE);
        int colorIndex =colorPrefs.getInt("colorb",4);
        if(colorIndex==0)
        {
            save.setBackground(getResources().getDrawable(R.drawable.red));
        }
        else if(colorIndex==1)
        {
            save.setBackground(getResources().getDrawable(R.drawable.pik));
        }
        else if(colorIndex==2)
        {
            save.setBackground(getResources().getDrawable(R.drawable.pur));
        }
        else if(colorIndex==3)
        {
            save.setBackground(getResources().getDrawable(R.drawable.dpur));
        }
        else if(colorIndex==4)
        {
            save.setBackground(getResources().getDrawable(R.drawable.indigo));
        }
        else if(colorIndex==5)
        {
            save.setBackground(getResources().getDrawable(R.drawable.blue));
        }
        else if(colorIndex==6)
        {
            save.setBackground(getResources().getDrawable(R.drawable.lblue));
        }
        else if(colorIndex==7)
        {
            save.setBackground(getResources().getDrawable(R.drawable.cyan));
        }
        else if(colorIndex==8)
        {
            save.setBackground(getResources().getDrawable(R.drawable.teal));
        }
        else if(colorIndex==9)
        {
            save.setBackground(getResources().getDrawable(R.drawable.green));
        }
        else if(colorIndex==10)
        {
            save.setBackground(getResources().getDrawable(R.drawable.lgreen));
        }
        else if(colorIndex==11)
        {
            save.setBackground(getResources().getDrawable(R.drawable.lime));
        }
        else if(colorIndex==12)
        {
            save.setBackground(getResources().getDrawable(R.drawable.yellow));
        }
        else if(colorIndex==13)
        {
            save.setBackground(getResources().getDrawable(R.drawable.amb));
        }
        else if(colorIndex==14)
        {
            save.setBackground(getResources().getDrawable(R.drawable.ora));
        }
        else if(colorIndex==15)
        {
            save.setBackground(getResources().getDrawable(R.drawable.dora));
        }
        else if(colorIndex==16)
        {
            save.setBackground(getResources().getDrawable(R.drawable.bro));
        }
        else if(colorIndex==17)
        {
            save.setBackground(getResources().getDrawable(R.drawable.grey));
        }
        else if(colorIndex==18)
        {
            save.setBackground(getResources().getDrawable(R.drawable.bgre));
        }
        else if(colorIndex==19)
        {
            save.setBackground(getResources().getDrawable(R.drawable.black));
        }
        else if(colorIndex==20)
        {
            save.setBackground(getResources().getDrawable(R.drawable.gold));
        }
        else if(colorIndex==21)
        {
            save.setBackground(getResources().getDrawable(R.drawable.vgreen));
        }
        else if(colorIndex==22)
        {
            save.setBackground(getResources().getDrawable(R.drawable.copper));
        }
        else if(colorIndex==23)
        {
            save.setBackground(getResources().getDrawable(R.drawable.gpred));
        }
        else if(colorIndex==24)
        {
            save.setBackground(getResources().getDrawable(R.drawable.wagreen));
        }
    }
}
