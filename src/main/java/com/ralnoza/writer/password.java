/*
 * Gates entry to MainActivity behind a three-tap colour pattern. The pattern is checked against an
 * int stored under key "p" of preferences "p", with a fallback recovery pin read from key "s" of
 * preferences "s". onCreate binds the five colour dots and the centre key button and reads both
 * stored values once. onClick gathers taps in arr while flag counts them, and on the third tap
 * joins the digits into a number and compares it. A match plays lastanim on the key button, whose
 * listener starts MainActivity when it ends. Tapping the key button with no full pattern pending
 * opens a pin dialog, and long-pressing it clears the task and opens dps.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class password extends Activity implements View.OnClickListener, View.OnLongClickListener{

ImageView yellow,green,red,blue,pink,open,key;
Animation animationScale,animationScale2,animationScale3,animationScale4,animationScale5,lastanim;
/**
 * flag counts colour taps in the current attempt, and the pattern is checked when it reaches 3.
 * count counts failed attempts and drops back to 0 once it reaches 2 and the hint dialog has been
 * shown.
 */
int flag=0,count=0;
/**
 * Digits of the current attempt in tap order, one per dot: yellow 1, green 2, red 3, blue 4, pink
 * 5.
 */
ArrayList<Integer> arr = new ArrayList<>();
SharedPreferences patternPrefs;
    TextView hi;
    SharedPreferences pinPrefs;
    /**
     * Recovery pin as written by the security screen, 0 when none is stored; it is read only in
     * onCreate, so a newly saved pin is seen only after this activity is created again.
     */
    int recoveryPin;
    /**
     * Stored pattern number, 0 when none is stored; no attempt can equal 0, because a three-digit
     * number built from the digits 1 to 5 is at least 111.
     */
    int storedPattern;
    SharedPreferences colorPrefs;

    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.password);
  yellow= (ImageView) findViewById(R.id.imageView19);
    green = (ImageView) findViewById(R.id.imageView20);
    red = (ImageView) findViewById(R.id.imageView21);
    blue= (ImageView) findViewById(R.id.imageView22);
    pink = (ImageView) findViewById(R.id.imageView24);
    open = (ImageView) findViewById(R.id.imageView25);
    key = (ImageView) findViewById(R.id.ima);

    // Key icon shown and greeting hidden until a successful unlock swaps them in onAnimationStart.
    key.setVisibility(View.VISIBLE);
    hi = (TextView) findViewById(R.id.textView6);
    hi.setVisibility(View.INVISIBLE);

    // themed() sets the key button's background, so it must run after open has been bound above.
    themed();
    animationScale =AnimationUtils.loadAnimation(this,R.anim.scalegames);
    animationScale2 =AnimationUtils.loadAnimation(this,R.anim.scalegames);
    animationScale3 =AnimationUtils.loadAnimation(this,R.anim.scalegames);
    animationScale4 =AnimationUtils.loadAnimation(this,R.anim.scalegames);
    animationScale5 =AnimationUtils.loadAnimation(this,R.anim.scalegames);
    lastanim =AnimationUtils.loadAnimation(this,R.anim.scales);
    // Keeps the key button in lastanim's end state after it finishes, instead of snapping back
    // while MainActivity is being opened.
    lastanim.setFillAfter(true);
    patternPrefs =getSharedPreferences("p", Activity.MODE_PRIVATE);

    pinPrefs = getSharedPreferences("s",Activity.MODE_PRIVATE);
    storedPattern  =patternPrefs.getInt("p",0);
    recoveryPin =pinPrefs.getInt("s",0);
    red.setOnClickListener(this);
    yellow.setOnClickListener(this);
    green.setOnClickListener(this);
    blue.setOnClickListener(this);
    pink.setOnClickListener(this);
    open.setOnClickListener(this);
    // The key button takes both a tap, which opens the recovery pin dialog, and a long press,
    // handled in onLongClick.
    open.setOnLongClickListener(this);


}
    public void onClick(View v) {
        // Taps are recorded only while flag is at most 3; a tap on the key button matches none of
        // these branches and adds no digit.
        if (flag <= 3){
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

        // Checked after every click, so the comparison runs on the same tap that records the third
        // digit. Example: red, yellow, pink gives "3"+"1"+"5" = "315", parsed to 315 and compared
        // with storedPattern.
        if (flag==3){
            String s  = String.valueOf(arr.get(0)) + String.valueOf(arr.get(1)) + String.valueOf(arr.get(2));
            int pass = Integer.parseInt(s);
            if(storedPattern==pass){
                flag = 0;
                arr.clear();
                open.startAnimation(lastanim);
                // The listener's callbacks hide the key, show the greeting, and open MainActivity
                // once the scale animation on the key button has ended.
                lastanim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        key.setVisibility(View.INVISIBLE);
                        hi.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // MainActivity is started without finishing this activity.
                        Intent i = new Intent(password.this,MainActivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            else {
                // A wrong pattern empties arr and resets flag, so the next three taps form a fresh
                // attempt.
                flag = 0;
                count++;
                arr.clear();
                Toast.makeText(this,"Invalid Code", Toast.LENGTH_SHORT).show();
                // Every second failed attempt shows a hint pointing to the key button and restarts
                // the failure count at 0.
                if(count==2)
                {
                    android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(this);
                    b.setTitle("Forgot Password?");
                    b.setMessage("Click the middle button with Key Icon.\nThen enter recovery Pin.");
                    b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    b.show();
                    flag=0;
                    count=0;
                }
            }
        }
        else if (v.getId()==open.getId()) {
            final EditText input = new EditText(this);
            // The keyboard allows signed and decimal entry, but the pin is read with
            // Integer.parseInt. Text such as "1.5" or "-" therefore throws, and the catch below
            // shows "INVALID PIN".
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(lp);
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setView(input);
            b.setMessage("Enter Recovery Pin");
            b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String s = input.getText().toString();
                    try {

                        // The pin is compared as an int, so leading zeros do not count: typing
                        // "0042" matches a stored 42.
                        if (recoveryPin == Integer.parseInt(s)) {

                            // Same unlock sequence as the pattern path: animate the key button,
                            // swap the key for the greeting, and open MainActivity when the
                            // animation ends.
                            open.startAnimation(lastanim);
                            lastanim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    key.setVisibility(View.INVISIBLE);
                                    hi.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    Intent i = new Intent(password.this,MainActivity.class);
                                    startActivity(i);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                        }
                        else if(input.getText().toString().isEmpty())
                        Toast.makeText(password.this,"INVALID PIN",Toast.LENGTH_SHORT).show();

                        else
                            Toast.makeText(password.this,"INVALID PIN",Toast.LENGTH_SHORT).show();

                    }catch(Exception e){
                        Toast.makeText(password.this,"INVALID PIN",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            b.show();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Finishes this activity and any below it in the same task before opening dps, so going
        // back from dps does not return here.
        ActivityCompat.finishAffinity(password.this);
        Intent i = new Intent(password.this,dps.class);
        startActivity(i);
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back never finishes this activity; it only brings the home screen forward.
        exitAppMethod();
    }
    public void exitAppMethod() {

        // Home intent: the launcher comes to the front while this activity stays in place,
        // unfinished.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        }

        /**
         * Picks the key button's background from the int under "color" in preferences "color". The
         * default 4 selects indigo, a stored 9 selects green, and any value outside 0 to 24 leaves
         * the layout's own background unchanged.
         */
        public void themed(){

        colorPrefs = getSharedPreferences("color", Activity.MODE_PRIVATE);
        int colorIndex =colorPrefs.getInt("color",4);
            if(colorIndex==0)
            {
                open.setBackground(getResources().getDrawable(R.drawable.red));
            }
            else if(colorIndex==1)
            {
                open.setBackground(getResources().getDrawable(R.drawable.pik));
            }
            else if(colorIndex==2)
            {
                open.setBackground(getResources().getDrawable(R.drawable.pur));
            }
            else if(colorIndex==3)
            {
                open.setBackground(getResources().getDrawable(R.drawable.dpur));
            }
            else if(colorIndex==4)
            {
                open.setBackground(getResources().getDrawable(R.drawable.indigo));
            }
            else if(colorIndex==5)
            {
                open.setBackground(getResources().getDrawable(R.drawable.blue));
            }
            else if(colorIndex==6)
            {
                open.setBackground(getResources().getDrawable(R.drawable.lblue));
            }
            else if(colorIndex==7)
            {
                open.setBackground(getResources().getDrawable(R.drawable.cyan));
            }
            else if(colorIndex==8)
            {
                open.setBackground(getResources().getDrawable(R.drawable.teal));
            }
            else if(colorIndex==9)
            {
                open.setBackground(getResources().getDrawable(R.drawable.green));
            }
            else if(colorIndex==10)
            {
                open.setBackground(getResources().getDrawable(R.drawable.lgreen));
            }
            else if(colorIndex==11)
            {
                open.setBackground(getResources().getDrawable(R.drawable.lime));
            }
            else if(colorIndex==12)
            {
                open.setBackground(getResources().getDrawable(R.drawable.yellow));
            }
            else if(colorIndex==13)
            {
                open.setBackground(getResources().getDrawable(R.drawable.amb));
            }
            else if(colorIndex==14)
            {
                open.setBackground(getResources().getDrawable(R.drawable.ora));
            }
            else if(colorIndex==15)
            {
                open.setBackground(getResources().getDrawable(R.drawable.dora));
            }
            else if(colorIndex==16)
            {
                open.setBackground(getResources().getDrawable(R.drawable.bro));
            }
            else if(colorIndex==17)
            {
                open.setBackground(getResources().getDrawable(R.drawable.grey));
            }
            else if(colorIndex==18)
            {
                open.setBackground(getResources().getDrawable(R.drawable.bgre));
            }
            else if(colorIndex==19)
            {
                open.setBackground(getResources().getDrawable(R.drawable.black));
            }
            else if(colorIndex==20)
            {
                open.setBackground(getResources().getDrawable(R.drawable.gold));
            }
            else if(colorIndex==21)
            {
                open.setBackground(getResources().getDrawable(R.drawable.vgreen));
            }
            else if(colorIndex==22)
            {
                open.setBackground(getResources().getDrawable(R.drawable.copper));
            }
            else if(colorIndex==23)
            {
                open.setBackground(getResources().getDrawable(R.drawable.gpred));
            }
            else if(colorIndex==24)
            {
                open.setBackground(getResources().getDrawable(R.drawable.wagreen));
            }
        }
}
