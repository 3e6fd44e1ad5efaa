/*
 * Edits an existing note. The launching intent supplies TITLE, BODY and COLOR extras, the two text
 * fields are filled from them, and themed() tints the header from the colour code. Tapping a
 * swatch in the drawer's colour grid recolours the header at once and overwrites colorCode, but
 * nothing is written until the save button is tapped. Saving passes the title the note was opened
 * with, the edited title and body, and the current colorCode to SaveN.updateC, then plays a scale
 * animation whose end closes this screen and opens MainActivity. Back opens MainActivity without
 * calling updateC, so unsaved edits and colour picks are dropped.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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

public class Updateit2 extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ImageButton saveButton;
    EditText titleEdit;
    EditText bodyEdit;
    /**
     * title holds the TITLE extra for the whole session and edits never overwrite it, so updateC
     * always gets the title the note had on entry. newTitle and newBody are filled only when save
     * is tapped. colorCode starts as the COLOR extra and is replaced by each grid pick.
     */
    String title, body, newTitle, newBody, colorCode;
    ImageView headerBackground;
    /**
     * Used only as the target of the save animation; it gets no click listener here.
     */
    ImageButton animButton;
    ImageButton drawerButton;
    RelativeLayout drawerContent;
    DrawerLayout drawerLayout;
    GridView colorGrid;
    /**
     * Loaded once in onCreate and reused on every save tap.
     */
    Animation scaleAnimation;
    SharedPreferences colorPrefs;
    SharedPreferences backgroundColorPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notepad);
        titleEdit = (EditText)findViewById(R.id.editText);
        bodyEdit = (EditText)findViewById(R.id.editText2);
        saveButton = (ImageButton)findViewById(R.id.imageButton2);
        headerBackground = (ImageView)findViewById(R.id.imageView);
        animButton = (ImageButton)findViewById(R.id.animb);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout2);
        colorGrid = (GridView)findViewById(R.id.colpic);
        drawerButton = (ImageButton)findViewById(R.id.imageButton9);
        drawerContent = (RelativeLayout)findViewById(R.id.bar2);
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with TITLE, BODY and COLOR. A missing COLOR leaves colorCode null, and themed() would
        // then fail on contains().
        Bundle extras = getIntent().getExtras();
        title = extras.getString("TITLE");
        body =  extras.getString("BODY");
        colorCode = extras.getString("COLOR");
        // themed() reads only colorCode and title, both assigned on the lines above, so it can run
        // before the text fields are filled.
        themed();
        titleEdit.setText(title);
        bodyEdit.setText(body);
        scaleAnimation =  AnimationUtils.loadAnimation(this,  R.anim.scale);
        // setFillAfter keeps the button at its last scaled frame once the animation ends, so it
        // does not snap back while the screen is closing.
        scaleAnimation.setFillAfter(true);
        saveButton.setOnClickListener(this);
        drawerButton.setOnClickListener(this);
        // The adapter's 25 swatches are laid out in the position order that onItemClick turns into
        // colours and codes.
        colpicAdap colorAdapter = new colpicAdap(this);
        colorGrid.setAdapter(colorAdapter);
        colorGrid.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id; clicks from any other id
        // do nothing.
        if (v.getId()== R.id.imageButton2) {
            newTitle = titleEdit.getText().toString();
            newBody = bodyEdit.getText().toString();
            // A new SaveN is made on each save tap with this activity as context. The first
            // argument is the original title, not newTitle, so a renamed note is passed both its
            // old and its new title.
            SaveN saver = new SaveN(this);
            saver.updateC(title, newTitle, newBody, colorCode);
            // The intent is final so the anonymous listener below can capture it.
            // FLAG_ACTIVITY_NO_ANIMATION asks the system to skip the window transition when
            // MainActivity starts.
            final Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // The listener is attached right after startAnimation, in the same call. The animation
            // only begins on a later frame, so onAnimationEnd still fires. Each tap replaces the
            // listener on the shared Animation.
            animButton.startAnimation(scaleAnimation);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // finish() only marks the activity for closing and code after it still runs,
                    // so startActivity is reached. Navigation waits for the animation so the scale
                    // effect is seen before the screen goes.
                    finish();
                    startActivity(intent);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else if (v.getId()==R.id.imageButton9) {
            // Opens drawerContent, the panel inside drawerLayout.
            drawerLayout.openDrawer(drawerContent);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both means no enter or exit transition is played.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Unlike save, back neither calls updateC nor waits for an animation, and its intent
        // carries no FLAG_ACTIVITY_NO_ANIMATION.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Picks the header colour by testing colorCode with contains() in a fixed order: digits 0 to
     * 9, then letters a to p, and the first match wins. Codes set by onItemClick are single
     * characters, so one branch matches; for example "7" gives #0097A7. A longer code like "a3"
     * stops at "3" because digits are tested first. A code matching none of these leaves the
     * header's layout background.
     */
    public void themed() {
        // The colours for "0" to "o" are the same ones onItemClick sets for positions 0 to 24;
        // #D32F2F is rgb(211, 47, 47).
        if (colorCode.contains("0")) {
            headerBackground.setBackgroundColor(Color.parseColor("#D32F2F"));
        } else if (colorCode.contains("1")) {
            headerBackground.setBackgroundColor(Color.parseColor("#C2185B"));
        } else if (colorCode.contains("2")) {
            headerBackground.setBackgroundColor(Color.parseColor("#7B1FA2"));
        } else if (colorCode.contains("3")) {
            headerBackground.setBackgroundColor(Color.parseColor("#512DA8"));
        } else if (colorCode.contains("4")) {
            headerBackground.setBackgroundColor(Color.parseColor("#303F9F"));
        } else if (colorCode.contains("5")) {
            headerBackground.setBackgroundColor(Color.parseColor("#1976D2"));
        } else if (colorCode.contains("6")) {
            headerBackground.setBackgroundColor(Color.parseColor("#0288D1"));
        } else if (colorCode.contains("7")) {
            headerBackground.setBackgroundColor(Color.parseColor("#0097A7"));
        } else if (colorCode.contains("8")) {
            headerBackground.setBackgroundColor(Color.parseColor("#009688"));
        } else if (colorCode.contains("9")) {
            headerBackground.setBackgroundColor(Color.parseColor("#00ac48"));
        } else if (colorCode.contains("a")) {
            headerBackground.setBackgroundColor(Color.parseColor("#8BC34A"));
        } else if (colorCode.contains("b")) {
            headerBackground.setBackgroundColor(Color.parseColor("#CDDC39"));
        } else if (colorCode.contains("c")) {
            headerBackground.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (colorCode.contains("d")) {
            headerBackground.setBackgroundColor(Color.parseColor("#FFC107"));
        } else if (colorCode.contains("e")) {
            headerBackground.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (colorCode.contains("f")) {
            headerBackground.setBackgroundColor(Color.parseColor("#FF5722"));
        } else if (colorCode.contains("g")) {
            headerBackground.setBackgroundColor(Color.parseColor("#795548"));
        } else if (colorCode.contains("h")) {
            headerBackground.setBackgroundColor(Color.parseColor("#9E9E9E"));
        } else if (colorCode.contains("i")) {
            headerBackground.setBackgroundColor(Color.parseColor("#607D8B"));
        } else if (colorCode.contains("j")) {
            headerBackground.setBackgroundColor(Color.parseColor("#212121"));
        } else if (colorCode.contains("k")) {
            headerBackground.setBackgroundColor(Color.parseColor("#f5a623"));
        } else if (colorCode.contains("l")) {
            headerBackground.setBackgroundColor(Color.parseColor("#00bf8f"));
        } else if (colorCode.contains("m")){
            headerBackground.setBackgroundColor(Color.parseColor("#b58c48"));
        } else if (colorCode.contains("n")) {
            headerBackground.setBackgroundColor(Color.parseColor("#bb4b39"));
        } else if (colorCode.contains("o")) {
            headerBackground.setBackgroundColor(Color.parseColor("#064d45"));
        } else if (colorCode.contains("p")) {
            // Code "p" colours the header from the title's first character instead. Both cases are
            // compared, so "apple" and "Apple" both give rgb(0, 151, 167). An empty title becomes
            // a space, which matches no letter or digit and falls through to rgb(33, 33, 33).
            char firstLetter = title.isEmpty() ? ' ' : title.charAt(0);
            if (firstLetter == 'a'||firstLetter =='A') {
                headerBackground.setBackgroundColor(Color.rgb(0,151,167));
            }
            else if(firstLetter == 'b' || firstLetter == 'B') {
                headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
            }
            else if(firstLetter == 'c' || firstLetter == 'C') {
                headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
            }
            else if(firstLetter == 'd' || firstLetter == 'D') {
                headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
            }
            else if(firstLetter == 'e' || firstLetter == 'E') {
                headerBackground.setBackgroundColor(Color.rgb(121,85,72));
            }
            else if(firstLetter == 'f' || firstLetter == 'F') {
                headerBackground.setBackgroundColor(Color.parseColor("#C2185B"));
            }
            else if(firstLetter == 'g' || firstLetter == 'G') {
                headerBackground.setBackgroundColor(Color.parseColor("#7B1FA2"));
            }
            else if(firstLetter == 'h' || firstLetter == 'H') {
                headerBackground.setBackgroundColor(Color.parseColor("#512DA8"));
            }
            else if(firstLetter == 'i' || firstLetter == 'I') {
                headerBackground.setBackgroundColor(Color.parseColor("#1976D2"));
            }
            else if(firstLetter == 'j' || firstLetter == 'J') {
                headerBackground.setBackgroundColor(Color.parseColor("#0288D1"));
            }
            else if(firstLetter == 'k' || firstLetter == 'K') {
                headerBackground.setBackgroundColor(Color.parseColor("#009688"));
            }
            else if(firstLetter == 'l' || firstLetter == 'L') {
                headerBackground.setBackgroundColor(Color.parseColor("#4CAF50"));
            }
            else if(firstLetter == 'm' || firstLetter == 'M') {
                headerBackground.setBackgroundColor(Color.parseColor("#8BC34A"));
            }
            else if(firstLetter == 'n' || firstLetter == 'N') {
                headerBackground.setBackgroundColor(Color.parseColor("#212121"));
            }
            else if(firstLetter == 'o' || firstLetter == 'O') {
                headerBackground.setBackgroundColor(Color.parseColor("#CDDC39"));
            }
            else if(firstLetter == 'p' || firstLetter == 'P') {
                headerBackground.setBackgroundColor(Color.parseColor("#0097a7"));
            }
            else if(firstLetter == 'q' || firstLetter == 'Q') {
                headerBackground.setBackgroundColor(Color.parseColor("#FFEB3B"));
            }
            else if(firstLetter == 'R' || firstLetter == 'r') {
                headerBackground.setBackgroundColor(Color.parseColor("#FF9800"));
            }
            else if(firstLetter == 's' || firstLetter == 'S') {
                headerBackground.setBackgroundColor(Color.parseColor("#FF5722"));
            }
            else if(firstLetter == 't' || firstLetter == 'T') {
                headerBackground.setBackgroundColor(Color.parseColor("#9E9E9E"));
            }
            else if(firstLetter == 'u' || firstLetter == 'U') {
                headerBackground.setBackgroundColor(Color.parseColor("#607D8B"));
            }
            else if(firstLetter == 'v' || firstLetter == 'V') {
                headerBackground.setBackgroundColor(Color.parseColor("#212121"));
            }
            else if(firstLetter == 'w' || firstLetter == 'W') {
                headerBackground.setBackgroundColor(Color.parseColor("#e74c3c"));
            }
            else if(firstLetter == 'x' || firstLetter == 'X') {
                headerBackground.setBackgroundColor(Color.parseColor("#34495e"));
            }
            else if(firstLetter == 'y' || firstLetter == 'Y') {
                headerBackground.setBackgroundColor(Color.parseColor("#95a5a6"));
            }
            else if(firstLetter == 'z' || firstLetter == 'Z') {
                headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
            }
            else if(firstLetter == '0') {
                headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
            }
            else if(firstLetter == '1') {
                headerBackground.setBackgroundColor(Color.rgb(0, 151, 167));
            }
            else if(firstLetter == '2') {
                headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
            }
            else if(firstLetter == '3') {
                headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
            }
            else if(firstLetter == '4') {
                headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
            }
            else if(firstLetter == '5') {
                headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
            }
            else if(firstLetter == '6') {
                headerBackground.setBackgroundColor(Color.rgb(0, 151, 167));
            }
            else if(firstLetter == '7') {
                headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
            }
            else if(firstLetter == '8') {
                headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
            }
            else if(firstLetter == '9') {
                headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
            } else {
                // Any other first character, such as punctuation, a space or a non-Latin letter,
                // gets dark grey.
                headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
            }
        }
    }

    /**
     * Maps the tapped grid position to a header colour and a one-character code. Positions 0 to 9
     * become "0" to "9" and 10 to 24 become "a" to "o"; for example, position 12 sets rgb(255,
     * 235, 59) and "c", the same colour themed() gives for "c" (#FFEB3B). The code stays only in
     * this field until save passes it to updateC. Positions past 24 change nothing. No position
     * sets "p", so a note opened with "p" keeps title-based colouring only until a swatch is
     * picked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position==0) {
            headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
            colorCode = "0";
        } else if (position==1) {
            headerBackground.setBackgroundColor(Color.rgb(194, 24, 91));
            colorCode = "1";
        } else if (position==2) {
            headerBackground.setBackgroundColor(Color.rgb(123,31,162));
            colorCode = "2";
        } else if (position==3) {
            headerBackground.setBackgroundColor(Color.rgb(81,45,168));
            colorCode = "3";
        } else if (position==4) {
            headerBackground.setBackgroundColor(Color.rgb(48,63,159));
            colorCode = "4";
        } else if (position==5) {
            headerBackground.setBackgroundColor(Color.rgb(25,118,210));
            colorCode = "5";
        } else if (position==6) {
            headerBackground.setBackgroundColor(Color.rgb(2,136,209));
            colorCode = "6";
        } else if (position==7) {
            headerBackground.setBackgroundColor(Color.rgb(0,151,167));
            colorCode = "7";
        } else if (position==8) {
            headerBackground.setBackgroundColor(Color.rgb(0,150,136));
            colorCode = "8";
        } else if (position==9) {
            headerBackground.setBackgroundColor(Color.parseColor("#00ac48"));
            colorCode = "9";
        } else if (position==10) {
            headerBackground.setBackgroundColor(Color.rgb(139,195,74));
            colorCode = "a";
        } else if (position==11) {
            headerBackground.setBackgroundColor(Color.rgb(205,220,57));
            colorCode = "b";
        } else if (position==12) {
            headerBackground.setBackgroundColor(Color.rgb(255,235,59));
            colorCode = "c";
        } else if (position==13) {
            headerBackground.setBackgroundColor(Color.rgb(255,193,7));
            colorCode = "d";
        } else if (position==14) {
            headerBackground.setBackgroundColor(Color.rgb(255,152,0));
            colorCode = "e";
        } else if (position==15) {
            headerBackground.setBackgroundColor(Color.rgb(255,87,34));
            colorCode = "f";
        } else if (position==16) {
            headerBackground.setBackgroundColor(Color.rgb(121,85,72));
            colorCode = "g";
        } else if (position==17) {
            headerBackground.setBackgroundColor(Color.rgb(158,158,158));
            colorCode = "h";
        } else if (position==18) {
            headerBackground.setBackgroundColor(Color.rgb(96,125,139));
            colorCode = "i";
        } else if (position==19) {
            headerBackground.setBackgroundColor(Color.rgb(33,33,33));
            colorCode = "j";
        } else if (position==20) {
            headerBackground.setBackgroundColor(Color.parseColor("#f5a623"));
            colorCode = "k";
        } else if (position==21) {
            headerBackground.setBackgroundColor(Color.parseColor("#00bf8f"));
            colorCode = "l";
        } else if (position==22){
            headerBackground.setBackgroundColor(Color.parseColor("#b58c48"));
            colorCode = "m";
        } else if (position==23) {
            headerBackground.setBackgroundColor(Color.parseColor("#bb4b39"));
            colorCode = "n";
        } else if (position==24) {
            headerBackground.setBackgroundColor(Color.parseColor("#064d45"));
            colorCode = "o";
        }

    }
}
