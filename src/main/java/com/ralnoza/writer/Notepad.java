/*
 * Lets the user write a new note with a title and body, pick a header colour from a grid in a side
 * drawer, and store the note as one database row. onCreate binds the views and calls themed(),
 * which paints the header from the saved theme colour. onItemClick then repaints the header and
 * records the picked colour as a one-character code in col. The save button's onClick reads both
 * fields and col, inserts the row, plays a scale animation and only then replaces this screen with
 * MainActivity. Back navigation also ends in MainActivity.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Registers itself as the click listener for the save and drawer buttons and the header, and as
 * the item listener for the colour grid, so onClick dispatches by view id and onItemClick by grid
 * position.
 */
public class Notepad extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener
{
    EditText etitle,ebody;
    ImageButton noteButton,animButton,drawerButton;
    ImageView headerBackground;
    Animation animationScale;
    DrawerLayout drawerLayout;
    /**
     * colorPrefs holds the theme index that themed() reads; both preference objects are only
     * assigned inside themed(), so they stay null until onCreate has called it.
     */
    SharedPreferences colorPrefs,backgroundColorPrefs;
    GridView colorGrid;
    RelativeLayout drawerPanel;
    int flag=0;
    /**
     * Colour code stored with the note. It starts as "p", which no grid position sets, so a note
     * saved without touching the grid is stored with "p". Positions 0 to 9 give "0" to "9", and 10
     * to 24 give "a" to "o".
     */
    String col="p";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notepad);
        etitle=(EditText)findViewById(R.id.editText);
        ebody=(EditText)findViewById(R.id.editText2);
        noteButton=(ImageButton)findViewById(R.id.imageButton2);
        animButton=(ImageButton)findViewById(R.id.animb);
        drawerButton=(ImageButton)findViewById(R.id.imageButton9);
        headerBackground=(ImageView)findViewById(R.id.imageView);
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout2);
        colorGrid=(GridView)findViewById(R.id.colpic);
        drawerPanel=(RelativeLayout)findViewById(R.id.bar2);
        etitle.setOnClickListener(this);
        // The scale animation is loaded once and reused. setFillAfter keeps the button at its
        // final scaled state instead of snapping back, which matters because the screen stays open
        // until the animation ends.
        animationScale= AnimationUtils.loadAnimation(this,R.anim.scale);
        animationScale.setFillAfter(true);
        // themed() must run after headerBackground is bound above, since it sets that view's
        // background.
        themed();

        noteButton.setOnClickListener(this);
        drawerButton.setOnClickListener(this);
        headerBackground.setOnClickListener(this);



        // The grid is filled by colpicAdap. onItemClick only handles positions 0 to 24, so any
        // other position changes nothing and leaves the drawer open.
        colpicAdap colorAdapter=new colpicAdap(this);
        colorGrid.setAdapter(colorAdapter);

        colorGrid.setOnItemClickListener(this);


    }

    public void onClick(View v)
    {
        if(v.getId()==R.id.imageButton2)
        {
            // The title is read here only for validation; the insert below reads both fields again
            // from the views, and nothing in this method changes them between the two reads.
            String title=etitle.getText().toString();
            if(title.isEmpty())
            {
                Toast.makeText(this, "Add title",Toast.LENGTH_SHORT).show();

            }
           else
            {

                // Any title containing a single quote is refused with a long toast and nothing is
                // written. For example, "Bob's list" is rejected, while "Bobs list" is saved.
                if (!title.contains("'")) {
                    Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                    ContentValues cv = new ContentValues();
                    cv.put("title", etitle.getText().toString());
                    cv.put("body", ebody.getText().toString());
                    // col holds the code of the last grid pick on this screen, or "p" if none was
                    // made; the theme index applied by themed() is not what gets written here.
                    cv.put("color", col);
                    SaveN saveHelper = new SaveN(this);
                    // A new helper and writable database are opened for each save and closed right
                    // after the single insert, so no connection stays open while the animation
                    // runs.
                    SQLiteDatabase sq = saveHelper.getWritableDatabase();
                    // One new row goes into the notes table, with the columns title, body and
                    // color taken from the values above.
                    sq.insert("EasyPadStorage", null, cv);
                    sq.close();
                    // Disabling the save button stops a second tap from inserting a duplicate row
                    // while the animation plays and the screen is still open.
                    v.setEnabled(false);
                    final Intent i = new Intent(this, MainActivity.class);
                    // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when
                    // MainActivity opens, so the scale animation on animButton is the visible
                    // effect.
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    animButton.startAnimation(animationScale);
                    animationScale.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Leaving and opening the list wait until the animation ends, so the
                            // scale effect is seen first; the save button is disabled meanwhile.
                            finish();
                            startActivity(i);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                else
                {
                    Toast.makeText(this, "Remove (') from Title",Toast.LENGTH_LONG).show();

                }

            }

        }

        else if(v.getId()==R.id.imageButton9)
        {
            // The drawer button opens drawerPanel inside drawerLayout. If that throws, the
            // exception's string form is written into the body field, replacing whatever was typed
            // there.
            try {

                drawerLayout.openDrawer(drawerPanel);

            }
            catch (Exception e)
            {
                ebody.setText(""+e);
            }
        }

    }

    protected void onPause() {
        super.onPause();
        // Passing 0 for both transitions switches off the exit animation when this screen pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        {
            ActivityCompat.finishAffinity(this);
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
        }
    }

    /**
     * Reads the int under key "color" from the "color" preferences and paints the header with the
     * matching one of 25 colours, numbered 0 to 24. Any other stored value leaves the background
     * the layout gave the header.
     */
    public void themed()
    {
        colorPrefs=getSharedPreferences("color", MODE_PRIVATE);
        backgroundColorPrefs=getSharedPreferences("colorb",MODE_PRIVATE);

        // When nothing has been saved under the key, the default of 4 selects branch 4,
        // rgb(48,63,159).
        int set = colorPrefs.getInt("color", 4);
        // On Android, System.out output goes to the system log, so the index read can be checked
        // there.
        System.out.println("VALUE RETURNED color ==" + set);
        if(set==0) {
            headerBackground.setBackgroundColor(Color.rgb(211,47,47));
        }
        else if(set==1)
        {
            headerBackground.setBackgroundColor(Color.rgb(194,24,91));
        }
        else if(set==2)
        {
            headerBackground.setBackgroundColor(Color.rgb(123,31,162));

        }
        else if(set==3)
        {
            headerBackground.setBackgroundColor(Color.rgb(81,45,168));
        }
        else if(set==4)
        {
            headerBackground.setBackgroundColor(Color.rgb(48,63,159));
        }
        else if(set==5)
        {
            headerBackground.setBackgroundColor(Color.rgb(25,118,210));
        }
        else if(set==6)
        {
            headerBackground.setBackgroundColor(Color.rgb(2,136,209));
        }
        else if(set==7)
        {
            headerBackground.setBackgroundColor(Color.rgb(0,151,167));
        }
        else if(set==8)
        {
            headerBackground.setBackgroundColor(Color.rgb(0,150,136));
        }
        else if(set==9)
        {
            // Branches 9 and 20 to 24 use hex strings instead of rgb. parseColor throws on a
            // malformed string, so these literals must stay in #rrggbb form.
            headerBackground.setBackgroundColor(Color.parseColor("#00ac48"));
        }
        else if(set==10)
        {
            headerBackground.setBackgroundColor(Color.rgb(139,195,74));
        }
        else if(set==11)
        {
            headerBackground.setBackgroundColor(Color.rgb(205,220,57));
        }
        else if(set==12)
        {
            headerBackground.setBackgroundColor(Color.rgb(255,235,59));
        }
        else if(set==13)
        {
            headerBackground.setBackgroundColor(Color.rgb(255,193,7));
        }
        else if(set==14)
        {
            headerBackground.setBackgroundColor(Color.rgb(255,152,0));

        }
        else if(set==15)
        {
            headerBackground.setBackgroundColor(Color.rgb(255,87,34));


        }
        else if(set==16)
        {
            headerBackground.setBackgroundColor(Color.rgb(121,85,72));


        }
        else if(set==17)
        {
            headerBackground.setBackgroundColor(Color.rgb(158,158,158));


        }
        else if(set==18)
        {
            headerBackground.setBackgroundColor(Color.rgb(96,125,139));


        }
        else if(set==19)
        {
            headerBackground.setBackgroundColor(Color.rgb(33,33,33));


        }
        else if(set==20)
        {
            headerBackground.setBackgroundColor(Color.parseColor("#f5a623"));

        }
        else if(set==21)
        {
            headerBackground.setBackgroundColor(Color.parseColor("#00bf8f"));

        }
        else if(set==22)
        {
            headerBackground.setBackgroundColor(Color.parseColor("#b58c48"));


        }
        else if(set==23)
        {
            headerBackground.setBackgroundColor(Color.parseColor("#bb4b39"));


        }
        else if(set==24)
        {
            headerBackground.setBackgroundColor(Color.parseColor("#064d45"));


        }
    }

    /**
     * The third parameter is the grid position, named set like the preference value in themed().
     * Each handled position repaints the header with the same colour themed() uses for that
     * number, stores its code in col and closes the drawer.
     */
    public void onItemClick(AdapterView<?> parent, View view, int set, long id) {

        if (set == 0) {
            headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
            col = "0";
            drawerLayout.closeDrawer(drawerPanel);
        } else if (set == 1) {
            headerBackground.setBackgroundColor(Color.rgb(194, 24, 91));
            col = "1";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 2) {
            headerBackground.setBackgroundColor(Color.rgb(123, 31, 162));
            col = "2";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 3) {
            headerBackground.setBackgroundColor(Color.rgb(81, 45, 168));
            col = "3";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 4) {
            headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
            col = "4";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 5) {
            headerBackground.setBackgroundColor(Color.rgb(25, 118, 210));
            col = "5";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 6) {
            headerBackground.setBackgroundColor(Color.rgb(2, 136, 209));
            col = "6";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 7) {
            headerBackground.setBackgroundColor(Color.rgb(0, 151, 167));
            col = "7";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 8) {
            headerBackground.setBackgroundColor(Color.rgb(0, 150, 136));
            col = "8";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 9) {
            headerBackground.setBackgroundColor(Color.parseColor("#00ac48"));
            col = "9";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 10) {
            headerBackground.setBackgroundColor(Color.rgb(139, 195, 74));
            // From position 10 the codes switch to letters, so every code stays one character. For
            // example, 10 gives "a", 12 gives "c", and 24 gives "o", the fifteenth letter.
            col = "a";

            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 11) {
            headerBackground.setBackgroundColor(Color.rgb(205, 220, 57));
            col = "b";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 12) {
            headerBackground.setBackgroundColor(Color.rgb(255, 235, 59));
            col = "c";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 13) {
            headerBackground.setBackgroundColor(Color.rgb(255, 193, 7));
            col = "d";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 14) {
            headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
            col = "e";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 15) {
            headerBackground.setBackgroundColor(Color.rgb(255, 87, 34));
            col = "f";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 16) {
            headerBackground.setBackgroundColor(Color.rgb(121, 85, 72));
            col = "g";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 17) {
            headerBackground.setBackgroundColor(Color.rgb(158, 158, 158));
            col = "h";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 18) {
            headerBackground.setBackgroundColor(Color.rgb(96, 125, 139));
            col = "i";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 19) {
            headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
            col = "j";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 20) {
            headerBackground.setBackgroundColor(Color.parseColor("#f5a623"));
            col = "k";
            drawerLayout.closeDrawer(drawerPanel);
        } else if (set == 21) {
            headerBackground.setBackgroundColor(Color.parseColor("#00bf8f"));
            col = "l";
            drawerLayout.closeDrawer(drawerPanel);
        } else if (set == 22) {
            headerBackground.setBackgroundColor(Color.parseColor("#b58c48"));
            col = "m";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 23) {
            headerBackground.setBackgroundColor(Color.parseColor("#bb4b39"));
            col = "n";
            drawerLayout.closeDrawer(drawerPanel);

        } else if (set == 24) {
            headerBackground.setBackgroundColor(Color.parseColor("#064d45"));
            col = "o";
            drawerLayout.closeDrawer(drawerPanel);

        }


    }
}
