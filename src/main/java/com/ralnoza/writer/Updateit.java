/*
 * An Android screen for editing an existing note, opened with the note's title, body and a color
 * code as intent extras. onCreate fills the two text fields and tints the header from the color
 * code through themed(); tapping a swatch in the color grid retints the header and replaces the
 * code through onItemClick. The save button hands the original title, the edited text and the
 * current code to SaveN.updateC, plays a scale animation and then swaps this screen for
 * MainActivity. The back key returns to MainActivity without saving anything.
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

/**
 * Serves as its own click listener for the save and drawer buttons and its own item listener for
 * the color grid, so onClick and onItemClick both share the fields below.
 */
public class Updateit extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
    EditText titleEditText, bodyEditText;
    /**
     * title keeps the title exactly as received, so updateC gets it even after the user edits the
     * field. col is the current single-character color code, replaced by onItemClick and written
     * out only when save is pressed.
     */
    String title, body, col;
    String newtitle, newbody;
    ImageButton saveButton, animButton, drawerButton;
    Animation animationScale;
    DrawerLayout drawerLayout;
    GridView colorGrid;
    SharedPreferences colorPrefs, backgroundColorPrefs;
    ImageView headerBackground;
    RelativeLayout bar;
    /**
     * The intent must carry extras with "title", "body" and "color". col has to be non-null before
     * themed() runs, because themed() calls contains on it straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notepad);
        titleEditText = (EditText)findViewById(R.id.editText);
        bodyEditText = (EditText)findViewById(R.id.editText2);
        saveButton = (ImageButton)findViewById(R.id.imageButton2);
        headerBackground = (ImageView)findViewById(R.id.imageView);
        animButton = (ImageButton)findViewById(R.id.animb);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout2);
        colorGrid = (GridView)findViewById(R.id.colpic);
        bar = (RelativeLayout)findViewById(R.id.bar2);
        drawerButton = (ImageButton)findViewById(R.id.imageButton9);
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        body = extras.getString("body");
        col = extras.getString("color");
        // Runs before the text fields are filled. Its 'p' branch reads the title field, which
        // already holds the extra, so the order of these calls does not change the result.
        themed();
        titleEditText.setText(title);
        bodyEditText.setText(body);
        animationScale = AnimationUtils.loadAnimation(this, R.anim.scale);
        // Keeps the scaled end state of the animation on screen after it finishes, so the button
        // does not snap back during the moment before the next activity appears.
        animationScale.setFillAfter(true);
        saveButton.setOnClickListener(this);
        drawerButton.setOnClickListener(this);
        // The grid's item positions are mapped to colors by hand in onItemClick, so that mapping
        // must stay in step with the order of swatches this adapter supplies.
        colpicAdap colpicAdap = new colpicAdap(Updateit.this);
        colorGrid.setAdapter(colpicAdap);
        colorGrid.setOnItemClickListener(this);
    }
    /**
     * Handles the save button and the drawer button. Any other view id that reaches this listener
     * is ignored.
     */
    public void onClick(View v){
        if(v.getId() == R.id.imageButton2){
            newtitle = titleEditText.getText().toString();
            newbody = bodyEditText.getText().toString();
            SaveN saveN = new SaveN(this);
            // Passes the title as loaded, not as edited, together with the new title, the new body
            // and col. col is either the code that came in or the last swatch picked, and if a
            // swatch was picked, a 'p' code is no longer what gets saved.
            saveN.updateC(title, newtitle, newbody, col);
            // The no-animation flag, together with the zero transitions set in onPause, keeps the
            // switch between screens from adding a system animation on top of the scale effect.
            final Intent intent = new Intent(Updateit.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The save is already done by this point, so the animation only delays leaving the
            // screen. The animation is attached to animButton, not to the button that was tapped.
            animButton.startAnimation(animationScale);
            animationScale.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }
                // Closes this screen and then starts a new MainActivity, so the editor is not left
                // on the back stack once the note has been saved.
                public void onAnimationEnd(Animation animation) {
                    finish();
                    startActivity(intent);
                }

                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else if (v.getId() == R.id.imageButton9){
            // Opens the drawer that holds bar, which is where the color grid sits, so the user can
            // pick a new header color.
            drawerLayout.openDrawer(bar);
        }
    }
    protected void onPause(){
        super.onPause();
        // Passing 0 for both animation resources disables the enter and exit transitions when
        // this activity is paused.
        overridePendingTransition(0, 0);
    }
    /**
     * Does not call the superclass. It finishes and starts MainActivity with no call to updateC,
     * so unsaved edits and any color picked since opening are dropped.
     */
    public void onBackPressed(){
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Chooses a header color from col by testing contains for each code in the fixed order 0–9,
     * then a–p, and the first match wins. With a one-character code this is a plain lookup: "c"
     * matches only the 'c' test. With a longer string, the earliest test that matches decides, so
     * "a1" gets the color for '1'. If col contains none of these codes, the header keeps its
     * layout background.
     */
    public void themed(){
        if(col.contains("0")){
            headerBackground.setBackgroundColor(Color.parseColor("#D32F2F"));
        }else if(col.contains("1")) {
            headerBackground.setBackgroundColor(Color.parseColor("#C2185B"));
        }else if(col.contains("2")) {
            headerBackground.setBackgroundColor(Color.parseColor("#7B1FA2"));
        }else if(col.contains("3")) {
            headerBackground.setBackgroundColor(Color.parseColor("#512DA8"));
        }else if(col.contains("4")) {
            headerBackground.setBackgroundColor(Color.parseColor("#303F9F"));
        }else if(col.contains("5")) {
            headerBackground.setBackgroundColor(Color.parseColor("#1976D2"));
        }else if(col.contains("6")) {
            headerBackground.setBackgroundColor(Color.parseColor("#0288D1"));
        }else if(col.contains("7")) {
            headerBackground.setBackgroundColor(Color.parseColor("#0097A7"));
        }else if(col.contains("8")) {
            headerBackground.setBackgroundColor(Color.parseColor("#009688"));
        }else if(col.contains("9")) {
            headerBackground.setBackgroundColor(Color.parseColor("#00ac48"));
        }else if(col.contains("a")) {
            headerBackground.setBackgroundColor(Color.parseColor("#8BC34A"));
        }else if(col.contains("b")) {
            headerBackground.setBackgroundColor(Color.parseColor("#CDDC39"));
        }else if(col.contains("c")) {
            headerBackground.setBackgroundColor(Color.parseColor("#FFEB3B"));
        }else if(col.contains("d")) {
            headerBackground.setBackgroundColor(Color.parseColor("#FFC107"));
        }else if(col.contains("e")) {
            headerBackground.setBackgroundColor(Color.parseColor("#FF9800"));
        }else if(col.contains("f")) {
            headerBackground.setBackgroundColor(Color.parseColor("#FF5722"));
        }else if(col.contains("g")) {
            headerBackground.setBackgroundColor(Color.parseColor("#795548"));
        }else if(col.contains("h")) {
                headerBackground.setBackgroundColor(Color.parseColor("#9E9E9E"));
        }else if(col.contains("i")) {
            headerBackground.setBackgroundColor(Color.parseColor("#607D8B"));
        }else if(col.contains("j")) {
            headerBackground.setBackgroundColor(Color.parseColor("#212121"));
        }else if(col.contains("k")) {
            headerBackground.setBackgroundColor(Color.parseColor("#f5a623"));
        }else if(col.contains("l")) {
            headerBackground.setBackgroundColor(Color.parseColor("#00bf8f"));
        }else if(col.contains("m")) {
            headerBackground.setBackgroundColor(Color.parseColor("#b58c48"));
        }else if(col.contains("n")) {
            headerBackground.setBackgroundColor(Color.parseColor("#bb4b39"));
        }else if(col.contains("o")) {
            headerBackground.setBackgroundColor(Color.parseColor("#064d45"));
        }else if(col.contains("p")) {
            // Color derived from the first character of the title
            char headSymbol = title.isEmpty() ? ' ' : title.charAt(0);
            // Only ASCII letters are matched, with upper and lower case paired, so the title's
            // first letter gives the same color in either case. A title beginning with "Kitchen"
            // or "kitchen" takes the 'K' branch.
            if (headSymbol == 'A' || headSymbol == 'a') {
                headerBackground.setBackgroundColor(Color.rgb(0, 151, 167));
            } else if (headSymbol == 'B' || headSymbol == 'b') {
                headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
            } else if (headSymbol == 'C' || headSymbol == 'c') {
                headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
            } else if (headSymbol == 'D' || headSymbol == 'd') {
                headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
            } else if (headSymbol == 'E' || headSymbol == 'e') {
                headerBackground.setBackgroundColor(Color.rgb(121, 85, 72));
            } else if (headSymbol == 'F' || headSymbol == 'f') {
                headerBackground.setBackgroundColor(Color.rgb(194, 24, 91));
            } else if (headSymbol == 'G' || headSymbol == 'g') {
                headerBackground.setBackgroundColor(Color.rgb(123, 31, 162));
            } else if (headSymbol == 'H' || headSymbol == 'h') {
                headerBackground.setBackgroundColor(Color.rgb(81, 45, 168));
            } else if (headSymbol == 'I' || headSymbol == 'i') {
                headerBackground.setBackgroundColor(Color.rgb(25, 118, 210));
            } else if (headSymbol == 'J' || headSymbol == 'j') {
                headerBackground.setBackgroundColor(Color.rgb(2, 136, 209));
            } else if (headSymbol == 'K' || headSymbol == 'k') {
                headerBackground.setBackgroundColor(Color.rgb(0, 150, 136));
            } else if (headSymbol == 'L' || headSymbol == 'l') {
                headerBackground.setBackgroundColor(Color.parseColor("#4CAF50"));
            } else if (headSymbol == 'M' || headSymbol == 'm') {
                headerBackground.setBackgroundColor(Color.rgb(139, 195, 74));
            } else if (headSymbol == 'N' || headSymbol == 'n') {
                headerBackground.setBackgroundColor(Color.parseColor("#212121"));
            } else if (headSymbol == 'O' || headSymbol == 'o') {
                headerBackground.setBackgroundColor(Color.rgb(205, 220, 57));
            } else if (headSymbol == 'P' || headSymbol == 'p') {
                headerBackground.setBackgroundColor(Color.parseColor("#0097a7"));
            } else if (headSymbol == 'q' || headSymbol == 'Q') {
                headerBackground.setBackgroundColor(Color.parseColor("#FFEB3B"));
            } else if (headSymbol == 'R' || headSymbol == 'r') {
                headerBackground.setBackgroundColor(Color.parseColor("#FF9800"));
            } else if (headSymbol == 's' || headSymbol == 'S') {
                headerBackground.setBackgroundColor(Color.parseColor("#FF5722"));
            } else if (headSymbol == 't' || headSymbol == 'T') {
                headerBackground.setBackgroundColor(Color.parseColor("#9E9E9E"));
            } else if (headSymbol == 'u' || headSymbol == 'U') {
                headerBackground.setBackgroundColor(Color.parseColor("#607D8B"));
            } else if (headSymbol == 'v' || headSymbol == 'V') {
                headerBackground.setBackgroundColor(Color.parseColor("#212121"));
            } else if (headSymbol == 'w' || headSymbol == 'W') {
                headerBackground.setBackgroundColor(Color.parseColor("#e74c3c"));
            } else if (headSymbol == 'x' || headSymbol == 'X') {
                headerBackground.setBackgroundColor(Color.parseColor("#34495e"));
            } else if (headSymbol == 'y' || headSymbol == 'Y') {
                headerBackground.setBackgroundColor(Color.parseColor("#95a5a6"));
            } else if (headSymbol == 'z' || headSymbol == 'Z') {
                headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
            } else{
                // This is reached for any first character that is not an ASCII letter. Digits 0–4
                // are tested here and 5–9 in the nested block below. For example, a title "3
                // ideas" takes the '3' branch.
                if(headSymbol == '0'){
                    headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
                } else if(headSymbol == '1'){
                    headerBackground.setBackgroundColor(Color.rgb(0, 151, 167));
                }else if(headSymbol == '2'){
                    headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
                }else if(headSymbol == '3'){
                    headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
                }else if(headSymbol == '4'){
                    headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
                }else {
                    // Some digits share a color: '5' and '9' reuse the '0' color, '6' the '1'
                    // color, and '8' the '3' color.
                    if(headSymbol == '5'){
                        headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
                    } else if(headSymbol == '6'){
                        headerBackground.setBackgroundColor(Color.rgb(0, 151, 167));
                    }else if(headSymbol == '7'){
                        headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
                    }else if(headSymbol == '8'){
                        headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
                    }else if(headSymbol == '9'){
                        headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
                    } else {
                        headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
                    }
                }
            }
        }
        }
        /**
         * Maps grid positions 0–24 to the codes "0"–"9" and then "a"–"o", and sets the matching
         * header color directly, without calling themed(). Position 10 gives "a" and position 24
         * gives "o". No position produces "p", so picking any swatch replaces title-based coloring
         * with a fixed color. A position above 24 changes neither the header nor col. The new code
         * lasts only until the screen closes unless save is pressed.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Each color set here is meant to match the color themed() picks for the same code, so
            // a note reopened later looks as it did when picked. If either table changes, the
            // other needs the same change.
            if(position == 0){
                headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
                col = "0";
            } else if(position == 1){
                headerBackground.setBackgroundColor(Color.rgb(194, 24, 91));
                col = "1";
            } else if(position == 2){
                headerBackground.setBackgroundColor(Color.rgb(123, 31, 162));
                col = "2";
            } else if(position == 3){
                headerBackground.setBackgroundColor(Color.rgb(81, 45, 168));
                col = "3";
            } else if(position == 4){
                headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
                col = "4";
            }else if(position == 5){
                headerBackground.setBackgroundColor(Color.rgb(25, 118, 210));
                col = "5";
            }else if(position == 6){
                headerBackground.setBackgroundColor(Color.rgb(2, 136, 209));
                col = "6";
            }else if(position == 7){
                headerBackground.setBackgroundColor(Color.rgb(0, 151, 167));
                col = "7";
            }else if(position == 8){
                headerBackground.setBackgroundColor(Color.rgb(0, 150, 136));
                col = "8";
            }else if(position == 9){
                headerBackground.setBackgroundColor(Color.parseColor("#00ac48"));
                col = "9";
            }else if(position == 10){
                headerBackground.setBackgroundColor(Color.rgb(139, 195, 74));
                col = "a";
            }else if(position == 11){
                headerBackground.setBackgroundColor(Color.rgb(205, 220, 57));
                col = "b";
            }else if(position == 12){
                headerBackground.setBackgroundColor(Color.rgb(255, 235, 59));
                col = "c";
            }else if(position == 13){
                headerBackground.setBackgroundColor(Color.rgb(255, 193, 7));
                col = "d";
            }else if(position == 14){
                headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
                col = "e";
            }else if(position == 15){
                headerBackground.setBackgroundColor(Color.rgb(255, 87, 34));
                col = "f";
            }else if(position == 16){
                headerBackground.setBackgroundColor(Color.rgb(121, 85, 72));
                col = "g";
            }else if(position == 17){
                headerBackground.setBackgroundColor(Color.rgb(158, 158, 158));
                col = "h";
            }else if(position == 18){
                headerBackground.setBackgroundColor(Color.rgb(96, 125, 139));
                col = "i";
            }else if(position == 19){
                headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
                col = "j";
            }else if(position == 20){
                headerBackground.setBackgroundColor(Color.parseColor("#f5a623"));
                col = "k";
            }else if(position == 21){
                headerBackground.setBackgroundColor(Color.parseColor("#00bf8f"));
                col = "l";
            }else if(position == 22){
                headerBackground.setBackgroundColor(Color.parseColor("#b58c48"));
                col = "m";
            }else if(position == 23){
                headerBackground.setBackgroundColor(Color.parseColor("#bb4b39"));
                col = "n";
            }else if(position == 24){
                headerBackground.setBackgroundColor(Color.parseColor("#064d45"));
                col = "o";
            }

        }
}
