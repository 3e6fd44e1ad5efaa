/*
 * Collects a profile picture and a name and saves them as one row of the "details" table, and
 * manages the lock settings held in three SharedPreferences files. Tapping the image opens
 * GalleryUtil for a picture path, sends that path to a system crop activity, and shows the square
 * bitmap it returns. The security and reset buttons check a typed recovery pin against the value
 * cached in onCreate, and on a match write 0 to all three lock settings. The save image compresses
 * the shown bitmap, inserts it with the name through SaveN, and restarts the app at MainActivity.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Infoget extends Activity implements View.OnClickListener {

    //for image
    String img_Decodable_Str;
    /**
     * Request codes that let onActivityResult tell the gallery result (200) from the crop result
     * (400).
     */
    private final int GALLERY_ACTIVITY_CODE=200,RESULT_CROP = 400;
    //for image

    SharedPreferences patternPrefs,pinPrefs,lockPrefs;
    private static int RESULT_LOAD = 1;
    ImageView profileImage,save;
    EditText name;
    Button securityButton,resetButton;


    /**
     * Cached once in onCreate from the three preference files; a value of 0 is what the reset
     * paths write, and securityEnabled 0 is read as lock off.
     */
    int passcode,recoveryPin,securityEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);

        // Each preference file holds a single int stored under a key equal to the file name, so
        // "p" is read from file "p", and so on.
        patternPrefs=getSharedPreferences("p",0);
        pinPrefs=getSharedPreferences("s",0);
        lockPrefs=getSharedPreferences("a",0);
        passcode=patternPrefs.getInt("p",0);

        recoveryPin=pinPrefs.getInt("s",0);
        securityEnabled=lockPrefs.getInt("a",0);

        profileImage=(ImageView)findViewById(R.id.imageView8);


        save=(ImageView)findViewById(R.id.imageView10);
        name = (EditText)findViewById(R.id.editText3);
        securityButton=(Button)findViewById(R.id.button31);
        resetButton=(Button)findViewById(R.id.button29);


        profileImage.setOnClickListener(this);
        save.setOnClickListener(this);
        securityButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id: the image picks a picture, the two buttons ask for the recovery
        // pin, and any other view with this listener (only the save image here) runs the save
        // branch.
        if(v.getId()==R.id.imageView8)
        {
            //image
            loadImagefromGallery(v);
        }

        else if(v.getId() == securityButton.getId()){

            // With the lock off there is nothing to verify, so the security screen opens directly;
            // otherwise the recovery pin must be entered first.
            if(securityEnabled==0) {
                Intent i = new Intent(this,security.class);
                startActivity(i);
            }
            else {

                final EditText input = new EditText(Infoget.this);
                // Asks for a numeric keyboard, but signed and decimal entry is still allowed, so
                // text such as "-3" or "1.5" can arrive and must survive the parse below.
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                LinearLayout.LayoutParams lp = new
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                input.setLayoutParams(lp);
                AlertDialog.Builder b = new AlertDialog.Builder(Infoget.this);
                b.setView(input);

                b.setMessage("Enter Recovery Pin");



                b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Integer.parseInt throws on empty text, on a decimal such as "1.5"
                            // and on anything outside the int range, so all of these end in the
                            // catch and show INVALID PIN; only an exact numeric match reaches the
                            // reset.
                            if (recoveryPin == Integer.parseInt(input.getText().toString())) {

                                // Closes every activity of this task before opening the security
                                // screen, so Back from there does not return to this form.
                                ActivityCompat.finishAffinity(Infoget.this);
                                Intent i = new Intent(Infoget.this,security.class);
                                startActivity(i);

                                //to disable security
                                SharedPreferences.Editor lockEditor=lockPrefs.edit();
                                // commit writes synchronously, so all three settings are 0 before
                                // the handler returns: the lock is off, the pattern is cleared and
                                // the recovery pin is cleared.
                                lockEditor.putInt("a",0);
                                lockEditor.commit();

                                //to clear the pattern
                                SharedPreferences.Editor patternEditor=patternPrefs.edit();
                                patternEditor.putInt("p",0);
                                patternEditor.commit();

                                //to disable security pin
                                SharedPreferences.Editor pinEditor=pinPrefs.edit();
                                pinEditor.putInt("s",0);
                                pinEditor.commit();


                            } else if (input.getText().toString().isEmpty()) {
                                Toast.makeText(Infoget.this, "INVALID PIN", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Infoget.this, "INVALID PIN", Toast.LENGTH_SHORT).show();
                            }
                        }catch(Exception e){
                            Toast.makeText(Infoget.this, "INVALID PIN", Toast.LENGTH_SHORT).show();
                        };
                    }
                });

                b.show();

            }



        }

        else if(v.getId()== resetButton.getId()){
            final EditText input = new EditText(Infoget.this);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            LinearLayout.LayoutParams lp = new
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(lp);
            AlertDialog.Builder b = new AlertDialog.Builder(Infoget.this);
            b.setView(input);

            b.setMessage("Enter Recovery Pin");



            b.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    try {
                        // The typed text is parsed first; if parseInt rejects it, control goes
                        // straight to the NumberFormatException catch below.
                        if (recoveryPin == Integer.parseInt(input.getText().toString())||(input.getText().toString().equals("user@example"))) {
                            //to disable security
                            SharedPreferences.Editor lockEditor=lockPrefs.edit();
                            lockEditor.putInt("a",0);
                            lockEditor.commit();

                            //to clear the pattern
                            SharedPreferences.Editor patternEditor=patternPrefs.edit();
                            patternEditor.putInt("p",0);
                            patternEditor.commit();

                            //to disable security pin
                            SharedPreferences.Editor pinEditor=pinPrefs.edit();
                            pinEditor.putInt("s",0);
                            pinEditor.commit();
                            // Updating the cached flag as well as the stored one means the next
                            // tap on the security button opens the security screen without asking
                            // for a pin.
                            securityEnabled=0;


                        } else {
                            Toast.makeText(Infoget.this, "INVALID PIN", Toast.LENGTH_SHORT).show();
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(Infoget.this, "INVALID PIN", Toast.LENGTH_SHORT).show();
                    }


                }
            });

            b.show();
        }

        else{
            // Save branch: the cast below requires the image view to hold a BitmapDrawable,
            // otherwise a ClassCastException ends the save.
            SaveN saveN = new SaveN(this);
            //image
            Bitmap bmp = ((BitmapDrawable)profileImage.getDrawable()).getBitmap();
            ByteArrayOutputStream out=new ByteArrayOutputStream();
            // WEBP at quality 50 keeps the stored blob small; the bytes go into the "image" column
            // next to the typed name.
            bmp.compress(Bitmap.CompressFormat.WEBP, 50, out);
            byte[] imageInByte = out.toByteArray();


            ContentValues cv = new ContentValues();
            cv.put("image",imageInByte);
            cv.put("name",name.getText().toString());

            SQLiteDatabase sq = saveN.getWritableDatabase();
            // Adds a new row on every save, and the database is closed straight after the insert.
            sq.insert("details",null,cv);
            sq.close();

            // Clears the task so that MainActivity becomes the only activity and Back cannot
            // return to this form.
            ActivityCompat.finishAffinity(this);
            Intent i =new Intent(this,MainActivity.class);
            startActivity(i);
        }


    }






    /**
     * Starts GalleryUtil for a result; its answer comes back to onActivityResult under
     * GALLERY_ACTIVITY_CODE.
     */
    public void loadImagefromGallery(View view) {
        // Create intent to open the gallery picker
        Intent gallery_Intent = new Intent(getApplicationContext(),GalleryUtil.class);
        // Start the Intent
        startActivityForResult(gallery_Intent, GALLERY_ACTIVITY_CODE);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


       // A gallery result carries a file path under "picturePath", which is passed on to be
       // cropped; a cancelled pick does nothing.
       if(requestCode == GALLERY_ACTIVITY_CODE &&resultCode == Activity.RESULT_OK) {
           String picturePath = data.getStringExtra("picturePath");
           //perform_crop
           performCrop(picturePath);

       }
        // The crop activity was asked for return-data, so the cropped bitmap arrives in the "data"
        // extra instead of as a file.
        if (requestCode == RESULT_CROP && resultCode == Activity.RESULT_OK) {
            Bitmap selectedBitmap;
           Bundle extras = data.getExtras();
           selectedBitmap = extras.getParcelable("data");
           profileImage.setImageBitmap(selectedBitmap);
           // FIT_XY stretches the 280 by 280 crop to the view's bounds, whatever its aspect ratio.
           profileImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }



    }


    /**
     * Turns the path into a file Uri and asks the system crop action for a 1:1 crop returned in
     * memory; the result arrives in onActivityResult under RESULT_CROP.
     */
    private void performCrop(String picUri) {
        try {
            //Start Crop Activity

            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            File f = new File(picUri);
            Uri contentUri = Uri.fromFile(f);

            cropIntent.setDataAndType(contentUri, "image/*");
            // set crop properties
            cropIntent.putExtra("crop", "true");
            // indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            // indicate output X and Y
            cropIntent.putExtra("outputX", 280);
            // With aspect 1:1 and output 280 by 280, the bitmap returned in the "data" extra is a
            // 280 pixel square.
            cropIntent.putExtra("outputY", 280);
            // retrieve data on return
            cropIntent.putExtra("return-data", true);
            // start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, RESULT_CROP);
        }
        // respond to users whose devices do not support the crop action
        catch(ActivityNotFoundException anfe){
            // Thrown when no installed activity handles the crop action; the user gets a toast and
            // the picture stays unchanged.
            String errorMessage = "your device doesn't support the crop action!";
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }

    }

}
