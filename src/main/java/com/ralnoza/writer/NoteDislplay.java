/*
 * Shows one note whose title, body and colour code arrive as intent extras, and colours the
 * background from that code or from the title's first letter. The menu button opens a context
 * menu, and each item acts on the same title and body fields. The items open the editor, save a
 * PNG of the note view or a TXT file under the EasyPadFiles folder on external storage, share the
 * text, or post and remove a notification. The notification id is derived from the title in
 * tooQuick and kept in a field, so removeQuick relies on tooQuick having run first.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

public class NoteDislplay extends Activity implements View.OnClickListener{

    TextView mBodyText,mTitleText;
    /**
     * Copied once from the launching intent in onCreate; every menu action, the file names and the
     * notification id use these values.
     */
    String title,body,col;
    ImageButton menuButton;
    /**
     * First the EasyPadFiles folder, later replaced by saveFile with the path of the note's text
     * file.
     */
    File noteFile;
    boolean fileExists=false;
    /**
     * Notification id, valid only after tooQuick has summed the title characters.
     */
    int id=0;
    ImageView backgroundView;
    SharedPreferences generalPrefs,settingsPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notedisplay);


        // Creates the EasyPadFiles folder if it is missing; mkdir simply returns false when it
        // already exists, and java.io.File collapses the doubled slashes.
        noteFile=new File(Environment.getExternalStorageDirectory()+ File.separator+"//EasyPadFiles");
        noteFile.mkdir();

        mTitleText=(TextView)findViewById(R.id.textView);
        mBodyText=(TextView)findViewById(R.id.textView2);
        menuButton=(ImageButton)findViewById(R.id.imageButton4);
        backgroundView=(ImageView)findViewById(R.id.imageView);

        // The launching intent must carry extras with a non-null "color", since themed calls
        // contains on it.
        Bundle extras=getIntent().getExtras();
        title=extras.getString("title");
        body=extras.getString("body");
        col=extras.getString("color");

        // themed needs both col and title already read from the extras, so it must stay after the
        // lines above.
        themed();
        mTitleText.setText(title);
        mBodyText.setText(body);
        // Registering the button means openContextMenu in onClick shows the menu built in
        // onCreateContextMenu.
        registerForContextMenu(menuButton);
        menuButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        openContextMenu(v);
    }

    /**
     * Writes the note to EasyPadFiles/<title>.txt and returns true, or shows the exception in a
     * toast and returns false.
     */
    public boolean saveFile(){
        noteFile=new File(Environment.getExternalStorageDirectory()+ File.separator+"//EasyPadFiles/"+title+".txt");
        fileExists = noteFile.exists();
            try {
                // createNewFile leaves an existing file in place, and FileWriter then truncates
                // it, so saving the same title twice overwrites the earlier text.
                noteFile.createNewFile();
                FileWriter fileWriter = new FileWriter(noteFile.getAbsoluteFile());
                BufferedWriter bw = new BufferedWriter(fileWriter);

                // File format is "TITLE  " plus the title, a newline, then "BODY  " plus the body,
                // with no trailing newline.
                bw.write("TITLE  " + title);
                bw.newLine();
                bw.write("BODY  " + body);
                bw.close();
                return true;
            } catch (Exception e) {
                Toast.makeText(this,""+e,Toast.LENGTH_LONG).show();
                return false;
            }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition when the activity pauses.
        overridePendingTransition(0, 0);
    }


    @Override
    public void onBackPressed() {
            // Back clears the whole task and starts MainActivity fresh, instead of returning to
            // whatever screen opened this note.
            ActivityCompat.finishAffinity(this);
            Intent i = new Intent(this,MainActivity.class);
            startActivity(i);

    }

    /**
     * Sets the background colour from col; the first character tested that col contains wins, in
     * the order 0–9 then a–o then p.
     */
    public void themed(){
        //for color themes------------------------------------------------------------
        if(col.contains("0")){
            backgroundView.setBackgroundColor(Color.parseColor("#D32F2F"));
        }
        else if(col.contains("1")){
            backgroundView.setBackgroundColor(Color.parseColor("#C2185B"));
        }
        else if(col.contains("2")){
            backgroundView.setBackgroundColor(Color.parseColor("#7B1FA2"));
        }
        else if(col.contains("3")){
            backgroundView.setBackgroundColor(Color.parseColor("#512DA8"));
        }
        else if(col.contains("4")){
            backgroundView.setBackgroundColor(Color.parseColor("#303F9F"));
        }
        else if(col.contains("5")){
            backgroundView.setBackgroundColor(Color.parseColor("#1976D2"));
        }
        else if(col.contains("6")){
            backgroundView.setBackgroundColor(Color.parseColor("#0288D1"));
        }
        else if(col.contains("7")){
            backgroundView.setBackgroundColor(Color.parseColor("#0097A7"));
        }
        else if(col.contains("8")){
             backgroundView.setBackgroundColor(Color.parseColor("#009688"));
        }
        else if(col.contains("9")){
            backgroundView.setBackgroundColor(Color.parseColor("#00ac48"));
        }
        else if(col.contains("a")){
            backgroundView.setBackgroundColor(Color.parseColor("#8BC34A"));
        }
        else if(col.contains("b")){
            backgroundView.setBackgroundColor(Color.parseColor("#CDDC39"));
        }
        else if(col.contains("c")){
            backgroundView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        }
        else if(col.contains("d")){
            backgroundView.setBackgroundColor(Color.parseColor("#FFC107"));
        }
        else if(col.contains("e")){
            backgroundView.setBackgroundColor(Color.parseColor("#FF9800"));
        }
        else if(col.contains("f")){
            backgroundView.setBackgroundColor(Color.parseColor("#FF5722"));
        }
        else if(col.contains("g")){
            backgroundView.setBackgroundColor(Color.parseColor("#795548"));
        }
        else if(col.contains("h")){
            backgroundView.setBackgroundColor(Color.parseColor("#9E9E9E"));
        }
        else if(col.contains("i")){
            backgroundView.setBackgroundColor(Color.parseColor("#607D8B"));
        }
        else if(col.contains("j")){
            backgroundView.setBackgroundColor(Color.parseColor("#212121"));
        }
        else if(col.contains("k")){
            backgroundView.setBackgroundColor(Color.parseColor("#f5a623"));
        }
        else if(col.contains("l")){
            backgroundView.setBackgroundColor(Color.parseColor("#00bf8f"));
        }
        else if(col.contains("m")){
            backgroundView.setBackgroundColor(Color.parseColor("#b58c48"));
        }
        else if(col.contains("n")){
            backgroundView.setBackgroundColor(Color.parseColor("#bb4b39"));
        }
        else if(col.contains("o")){
            backgroundView.setBackgroundColor(Color.parseColor("#064d45"));
        }
        else if(col.contains("p")){
            // color picked from the first character of the title
            int c = title.isEmpty() ? ' ' : title.charAt(0);

            // Letters match in either case, so a title "Milk" or "milk" both give #8BC34A; an
            // empty title becomes a space here and falls to the final default.
            if(c=='a'||c=='A'){
                backgroundView.setBackgroundColor(Color.rgb(0,151,167));

            }
            else if(c=='b'||c=='B'){
                backgroundView.setBackgroundColor(Color.rgb(255,152,0));
            }
            else if(c=='c'||c=='C'){
                backgroundView.setBackgroundColor(Color.rgb(48,63,159));
            }
            else if(c=='d'||c=='D'){
                backgroundView.setBackgroundColor(Color.rgb(211,47,47));
            }
            else if(c=='e'||c=='E'){
                backgroundView.setBackgroundColor(Color.rgb(121,85,72));
            }
            else if(c=='f'||c=='F'){
                backgroundView.setBackgroundColor(Color.parseColor("#C2185B"));
            }
            else if(c=='g'||c=='G'){
                backgroundView.setBackgroundColor(Color.parseColor("#7B1FA2"));
            }
            else if(c=='h'||c=='H'){
                backgroundView.setBackgroundColor(Color.parseColor("#512DA8"));
            }
            else if(c=='i'||c=='I'){
                backgroundView.setBackgroundColor(Color.parseColor("#1976D2"));
            }
            else if(c=='j'||c=='J'){
                backgroundView.setBackgroundColor(Color.parseColor("#0288D1"));
            }
            else if(c=='k'||c=='K'){
                backgroundView.setBackgroundColor(Color.parseColor("#009688"));
            }
            else if(c=='l'||c=='L'){
                backgroundView.setBackgroundColor(Color.parseColor("#4CAF50"));
            }
            else if(c=='m'||c=='M'){
                backgroundView.setBackgroundColor(Color.parseColor("#8BC34A"));
            }
            else if(c=='n'||c=='N'){
                backgroundView.setBackgroundColor(Color.parseColor("#212121"));
            }
            else if(c=='o'||c=='O'){
                backgroundView.setBackgroundColor(Color.parseColor("#CDDC39"));
            }
            else if(c=='p'||c=='P'){
                backgroundView.setBackgroundColor(Color.parseColor("#0097a7"));
            }
            else if(c=='q'||c=='Q'){
                backgroundView.setBackgroundColor(Color.parseColor("#FFEB3B"));
            }
            else if(c=='R'||c=='r'){
                backgroundView.setBackgroundColor(Color.parseColor("#FF9800"));
            }
            else if(c=='s'||c=='S'){
                backgroundView.setBackgroundColor(Color.parseColor("#FF5722"));
            }
            else if(c=='t'||c=='T'){
                backgroundView.setBackgroundColor(Color.parseColor("#9E9E9E"));
            }
            else if(c=='u'||c=='U'){
                backgroundView.setBackgroundColor(Color.parseColor("#607D8B"));
            }
            else if(c=='v'||c=='V'){
                backgroundView.setBackgroundColor(Color.parseColor("#212121"));
            }
            else if(c=='w'||c=='W'){
                backgroundView.setBackgroundColor(Color.parseColor("#e74c3c"));
            }
            else if(c=='x'||c=='X'){
                backgroundView.setBackgroundColor(Color.parseColor("#34495e"));
            }
            else if(c=='y'||c=='Y'){
                backgroundView.setBackgroundColor(Color.parseColor("#95a5a6"));
            }
            else if(c=='z'||c=='Z'){
                backgroundView.setBackgroundColor(Color.rgb(33,33,33));
            }

            else if(c=='0'){
                backgroundView.setBackgroundColor(Color.rgb(211,47,47));

            }
            else if(c=='1'){
                backgroundView.setBackgroundColor(Color.rgb(0,151,167));
            }
            else if(c=='2'){
                backgroundView.setBackgroundColor(Color.rgb(255,152,0));
            }
            else if(c=='3'){
                backgroundView.setBackgroundColor(Color.rgb(48,63,159));
            }
            else if(c=='4'){
                backgroundView.setBackgroundColor(Color.rgb(255,152,0));
            }
            else if(c=='5'){
                backgroundView.setBackgroundColor(Color.rgb(211,47,47));
            }
            else if(c=='6'){
                backgroundView.setBackgroundColor(Color.rgb(0,151,167));
            }
            else if(c=='7'){
                backgroundView.setBackgroundColor(Color.rgb(33,33,33));
            }
            else if(c=='8'){
                backgroundView.setBackgroundColor(Color.rgb(48,63,159));
            }
            else if(c=='9'){
                backgroundView.setBackgroundColor(Color.rgb(211,47,47));
            }
            else{
                backgroundView.setBackgroundColor(Color.rgb(33,33,33));
            }






        }
        //for color themes------------------------------------------------------------
    }

    /**
     * Hands the saved PNG to whatever app views images, through a file Uri.
     */
    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size after laying it out at its
     * LayoutParams size; Bitmap.createBitmap throws if width or height is 0, for example before
     * the view has been measured.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }

    /**
     * Saves the note view as EasyPadFiles/<title>.png and then opens it; any failure, including a
     * zero-sized view or an unwritable path, is caught and only printed.
     */
    private void takeScreenshot() {
        try {
            // image path on the sd card, named after the note title
            String mPath = Environment.getExternalStorageDirectory().toString() + "//EasyPadFiles/"+title+".png";

            // create bitmap screen capture
            menuButton.setVisibility(View.INVISIBLE);
            View v1 = findViewById(R.id.shotActivity);
            int height=v1.getHeight();
            v1.setDrawingCacheEnabled(true);
            // The menu button is made invisible before this draw and visible again after it, so
            // the button does not appear in the captured image.
            Bitmap bitmap = loadBitmapFromView(v1, v1.getWidth(),height);
            v1.setDrawingCacheEnabled(false);
            menuButton.setVisibility(View.VISIBLE);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                int quality = 100;
                // PNG is lossless, so the quality value has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // Runs only after the stream is closed in the finally block, so the viewer gets the
            // complete file.
            openScreenshot(imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Every item shares group 0, order 0 and the button's id, so onContextItemSelected can
        // tell them apart only by title; the titles here must match the ones tested there.
        menu.add(0, v.getId(), 0, "Edit");
        menu.add(0, v.getId(), 0, "Share Note");
        menu.add(0, v.getId(), 0, "Share Note Text");
        menu.add(0, v.getId(), 0, "Add note to Notification");
        menu.add(0, v.getId(), 0, "Remove note from Notification");
        menu.add(0, v.getId(), 0, "Save TXT to SD");
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returns true when a title is handled and false for any other item.
        if (item.getTitle() == "Share Note"){

            takeScreenshot();
        }
        else if(item.getTitle()=="Save TXT to SD"){
            if(saveFile())
            Toast.makeText(this,"Txt file saved to //EasyPadFiles/",Toast.LENGTH_SHORT).show();

        }

        else if(item.getTitle()=="Share Note Text"){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, title+ "                   " +body);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        }
        else if(item.getTitle()=="Add note to Notification"){

            // Posts the notification and then opens MainActivity on top of this note.
            tooQuick();
            Intent i = new Intent(this,MainActivity.class);
            startActivity(i);


        }
        else if(item.getTitle()=="Remove note from Notification"){

            // tooQuick runs first so that id is computed from the title; it reposts the
            // notification, which removeQuick then cancels.
            tooQuick();
            removeQuick();

        }
        else if(item.getTitle()=="Edit") {
            // Opens Updateit2 with the current title, body and colour.
            edit();
        }

        else{
            return false;
        }

        return true;
    }

    public void removeButton(){
        Thread background = new Thread() {
            public void run() {

                try {
                    menuButton.setVisibility(View.INVISIBLE);
                    finish();

                } catch (Exception e) {
                }
            }

        };
        background.start();
    }

    /**
     * Posts an ongoing notification showing the note, keyed by a number computed from the title;
     * tapping it opens MainActivity with that number as "notificationId".
     */
    public void tooQuick(){

        // notification id derived from the title characters
        id=0;
        // The id is the sum of the title's char codes, so "ab" gives 97 + 98 = 195 and an empty
        // title gives 0; titles with the same characters in another order, such as "ba", get the
        // same id and replace each other's notification.
        for(int j=0;j<title.length();j++){
            id=id+title.charAt(j);

        }

        //notification

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        Intent buttonIntent = new Intent(this, MainActivity.class);
        buttonIntent.putExtra("notificationId",id);

        PendingIntent pIntent = PendingIntent.getActivity(this, 0, buttonIntent, 0);


        Bitmap bigPicture = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        final Notification n = new Notification.Builder(this)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.epnoti)
                .setLargeIcon(bigPicture)
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(body))

                .build();
        // FLAG_NO_CLEAR keeps the notification from being removed by clearing all notifications;
        // removeQuick takes it down by id instead.
        n.flags=Notification.FLAG_NO_CLEAR;
        // Issue the notification.
        notificationManager.notify(id, n);


    }

    /**
     * Removes the notification for the current id by posting one with that id and cancelling it
     * straight away; id must already be set by tooQuick.
     */
    public void removeQuick(){
        // Get the NotificationManager
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        Intent buttonIntent = new Intent(this, MainActivity.class);
        buttonIntent.putExtra("notificationId",id);

        PendingIntent pIntent = PendingIntent.getActivity(this, 0, buttonIntent, 0);



        final Notification n = new Notification.Builder(this)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(body))
                .build();
        n.flags=Notification.FLAG_NO_CLEAR;

        // Issue the notification, then cancel it.
        notificationManager.notify(id, n);
        // Cancelling the same id removes whatever notification was shown under it, including one
        // posted earlier by tooQuick.
        notificationManager.cancel(id);

    }

    /**
     * Any exception thrown while starting the editor, such as a missing activity, is shown in a
     * toast instead of closing the app.
     */
    public void edit(){
        try {
            Intent i = new Intent(this, Updateit2.class);
            i.putExtra("TITLE",title);
            i.putExtra("BODY",body);
            i.putExtra("COLOR",col);
            startActivity(i);
        }catch (Exception E){
            Toast.makeText(this,""+E,Toast.LENGTH_LONG).show();
        }
    }

}
