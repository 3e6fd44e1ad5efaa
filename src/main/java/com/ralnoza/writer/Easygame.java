/*
 * Runs a short tap sequence. Red is the only view not hidden in onCreate, and tapping each visible
 * view plays a scale animation whose end reveals the next view and repaints the root background,
 * in the order red, yellow, green, blue, teal. Teal plays a different animation whose end shows
 * both easy and reset. Reset, like the back button, clears the task and starts MainActivity; easy
 * has a listener but no branch in onClick, so tapping it does nothing.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Easygame extends Activity implements View.OnClickListener {
	 
	ImageView red;
     ImageView blue;
     ImageView green;
     ImageView yellow;
     ImageView teal;
     ImageView easy, reset;


    /**
     * Repainted at the end of each of the first four animations, so its color matches the last
     * step completed.
     */
    RelativeLayout rootLayout;
     /**
      * One Animation per view, so each setAnimationListener call replaces only that view's
      * listener; with a shared instance, a later tap would overwrite the listener of an animation
      * still running.
      */
     Animation animationScale, animationScale2, animationScale3, animationScale4, animationBig;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.easygame);

         red = (ImageView) findViewById(R.id.imageView13);
         blue = (ImageView) findViewById(R.id.imageView15);
         green = (ImageView) findViewById(R.id.imageView14);
         yellow = (ImageView) findViewById(R.id.imageView12);
         teal = (ImageView) findViewById(R.id.imageView16);
         easy = (ImageView) findViewById(R.id.imageView17);
         reset = (ImageView) findViewById(R.id.imageView18);

         rootLayout = (RelativeLayout)findViewById(R.id.rlay);

         // Invisible views receive no touches, so hiding these enforces the tap order: each view
         // can only be tapped after the step before it has revealed it.
         blue.setVisibility(View.INVISIBLE);
         green.setVisibility(View.INVISIBLE);

         yellow.setVisibility(View.INVISIBLE);

         teal.setVisibility(View.INVISIBLE);

         easy.setVisibility(View.INVISIBLE);
         reset.setVisibility(View.INVISIBLE);

         animationScale = AnimationUtils.loadAnimation(this, R.anim.scalegame);
         // setFillAfter keeps each view at its scaled end state instead of snapping back when the
         // animation finishes.
         animationScale.setFillAfter(true);

         animationScale2 = AnimationUtils.loadAnimation(this, R.anim.scalegame);
         animationScale2.setFillAfter(true);

         animationScale3 = AnimationUtils.loadAnimation(this, R.anim.scalegame);
         animationScale3.setFillAfter(true);

         animationScale4 = AnimationUtils.loadAnimation(this, R.anim.scalegame);
         animationScale4.setFillAfter(true);

         animationBig = AnimationUtils.loadAnimation(this, R.anim.scaleg);
         animationBig.setFillAfter(true);

         // All seven views share this activity as their listener, and onClick tells them apart by
         // id.
         red.setOnClickListener(this);
         blue.setOnClickListener(this);
         green.setOnClickListener(this);
         yellow.setOnClickListener(this);
         teal.setOnClickListener(this);
         easy.setOnClickListener(this);
         reset.setOnClickListener(this);

     }

     @Override
     public void onClick(View v) {

         if (v.getId() == red.getId()) {


             red.startAnimation(animationScale);
             // The listener is attached right after startAnimation, in the same UI-thread pass and
             // before the animation's first frame, so onAnimationEnd still fires for this run.
             // Tapping red again restarts the animation and repeats the same reveal and background
             // color.
             animationScale.setAnimationListener(new Animation.AnimationListener() {

                 @Override
                 public void onAnimationStart(Animation animation) {
                 }

                 @Override
                 public void onAnimationEnd(Animation animation) {
                     yellow.setVisibility(View.VISIBLE);
                     rootLayout.setBackgroundColor(Color.rgb(211, 47, 47));

                 }

                 @Override
                 public void onAnimationRepeat(Animation animation) {
                 }
             });

         } else if (v.getId() == yellow.getId()){

             yellow.startAnimation(animationScale2);
             animationScale2.setAnimationListener(new Animation.AnimationListener() {

                 @Override
                 public void onAnimationStart(Animation animation) {
                 }

                 @Override
                 public void onAnimationEnd(Animation animation) {
                     green.setVisibility(View.VISIBLE);
                     rootLayout.setBackgroundColor(Color.rgb(255, 193, 7));
                 }

                 @Override
                 public void onAnimationRepeat(Animation animation) {

                 }
             });
         } else  if (v.getId() == green.getId()){

             green.startAnimation(animationScale3);
             animationScale3.setAnimationListener(new Animation.AnimationListener() {

                 @Override
                 public void onAnimationStart(Animation animation) {
                 }

                 @Override
                 public void onAnimationEnd(Animation animation) {

                     blue.setVisibility(View.VISIBLE);
                     rootLayout.setBackgroundColor(Color.rgb(76, 175, 80));

                 }

                 @Override
                 public void onAnimationRepeat(Animation animation) {
                 }
             });

         } else if (v.getId() == blue.getId()){
             blue.startAnimation(animationScale4);
             animationScale4.setAnimationListener(new Animation.AnimationListener() {

                 @Override
                 public void onAnimationStart(Animation animation) {
                 }

                 @Override
                 public void onAnimationEnd(Animation animation) {
                     teal.setVisibility(View.VISIBLE);
                     rootLayout.setBackgroundColor(Color.rgb(25, 118, 210));
                 }

                 @Override
                 public void onAnimationRepeat(Animation animation) {
                 }
             });
         } else if (v.getId() == teal.getId()){
             // animationBig is loaded from R.anim.scaleg rather than scalegame, and its end
             // reveals the two closing controls instead of another color step.
             teal.startAnimation(animationBig);
             animationBig.setAnimationListener(new Animation.AnimationListener() {

                 @Override
                 public void onAnimationStart(Animation animation) {
                 }

                 @Override
                 public void onAnimationEnd(Animation animation) {
                     easy.setVisibility(View.VISIBLE);
                     reset.setVisibility(View.VISIBLE);
                 }

                 @Override
                 public void onAnimationRepeat(Animation animation) {
                 }
             });
         } else if (v.getId() == reset.getId()){
             // Same as exitAppMethod: finishes the activities of this affinity in the task, then
             // opens MainActivity.
             ActivityCompat.finishAffinity(this);
             Intent i = new Intent(this, MainActivity.class);
             startActivity(i);
         }

     }

    @Override
    public void onBackPressed() {
        exitAppMethod();
    }

    /**
     * The task is cleared before MainActivity starts, so going back from there does not lead to
     * this screen.
     */
    public void exitAppMethod() {
        ActivityCompat.finishAffinity(this);
        Intent i = new Intent(this , MainActivity.class);
        startActivity(i);
    }
 }
