/*
 * Shows the saved notes either as a grid of cards or as a list, choosing which from a stored
 * preference, and sends taps on notes and on the side drawer to other screens. onCreate first
 * binds the views and applies the stored sort order. It then fills one of the two note views from
 * the SaveN database, runs a one-time colour update, wires the listeners and applies the stored
 * theme, and finally loads the newest profile row into the header and drawer button. onItemClick
 * is shared by the drawer list and both note views and tells them apart by whether the drawer is
 * open, while cardFlag, set in onCreate, tells onItemLongClick which view to read. Switching views
 * works by writing a preference and starting MainActivity again, so that onCreate reads the new
 * value.
 */
package com.ralnoza.writer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * One instance listens for clicks, item clicks and item long clicks on several views at once, so
 * each handler has to work out its source by view id, by drawer state or by cardFlag.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,View.OnLongClickListener,
        AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{

    /**
     * listView holds the notes when the list layout is chosen; barlist holds the side drawer's
     * menu entries.
     */
    ListView listView,barlist;
    ImageView profilePic;
    ImageView headerBackground,barPicture,moreButton,
    easysign,signback,proback2;
    TextView proname;
    ImageButton noteButton,profileButton;
    /**
     * viewPrefs chooses list or grid, colorPrefs and backgroundColorPrefs hold the two theme
     * indices read by themed, and sort holds the order handed to SaveN.sortNotes.
     */
    SharedPreferences viewPrefs,colorPrefs,backgroundColorPrefs,sort;
    /**
     * Used by drawer entry 0: the package is launched when it is installed, otherwise the URL is
     * opened in a viewer.
     */
    String doWhatPackage,doWhatUrl;
    GridView cardGrid;
    RelativeLayout frame,sideBar;
    DrawerLayout drawerLayout;
    ImageView animationButton;
    Animation animationScale,animationScaledot;
    /**
     * selectedPosition keeps the long-pressed position for dialog buttons that run after the
     * handler has returned; cardFlag is 1 while the grid is shown and 0 while the list is.
     */
    int selectedPosition,cardFlag;
/**
 * Filled from the last row of the details table in onCreate; both stay null when that table has no
 * rows.
 */
String names;
byte[] propic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before initializer runs, because every findViewById there
        // searches it.
        setContentView(R.layout.activity_main);



        // The version check runs before any other database access in onCreate.
        SaveN dbHelper = new SaveN(MainActivity.this);
        dbHelper.checkDatabaseVersion();


        initializer();


        // Both preference files are read with defaults, so a first launch gets view 0 (the grid)
        // and sort mode 1.
        viewPrefs = getSharedPreferences("view", MODE_PRIVATE);
        sort = getSharedPreferences("SORT", MODE_PRIVATE);
        // The stored order is applied before dataGetter or dataGetter2 reads the titles, so the
        // chosen view is filled after sorting.
        dbHelper.sortNotes(sort.getInt("SORT", 1));

        int viewget = viewPrefs.getInt("view", 0);

        // View 0, which is also the default, shows the grid; any other stored value shows the
        // list. Only the filled view is made visible, and cardFlag records which one it is for
        // onItemLongClick.
        if (viewget==0)
        {
            dataGetter();
            cardFlag=1;
            listView.setVisibility(View.INVISIBLE);
            cardGrid.setVisibility(View.VISIBLE);
        }
        else
        {

            dataGetter2();
            cardFlag=0;
            cardGrid.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        }


        // clicit and themed use the fields bound by initializer, and firsttime runs after the
        // chosen view has been filled.
        firsttime();
        clicit();
        themed();

        // Both values are read only by drawer entry 0 in onItemClick.
        doWhatPackage="com.ralnoza.dowhat";
        doWhatUrl="https://play.google.com/store/apps/details?id=com.ralnoza.dowhat";

        // The menu icon is the default look of the drawer button; it, proback2 and profileButton
        // change only if a profile row loads further down.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        moreButton.setImageBitmap(largeIcon);
        moreButton.setBackgroundColor(0);
        proback2.setVisibility(View.INVISIBLE);
        profileButton.setVisibility(View.INVISIBLE);



        // setFillAfter keeps each view at the animation's final frame after it ends, so the scaled
        // view stays scaled while the next screen opens.
        animationScale = AnimationUtils.loadAnimation(MainActivity.this,
                R.anim.scale);
        animationScale.setFillAfter(true);
        animationScaledot = AnimationUtils.loadAnimation(MainActivity.this,
                R.anim.scaledot);
        animationScaledot.setFillAfter(true);


        SaveN sv=new SaveN(MainActivity.this);
        sv.getWritableDatabase();
        // moveToLast puts the cursor on the final row, so when several profiles are stored the
        // last one is shown. With an empty table there is no current row, the getBlob call throws,
        // and the catch leaves the menu icon and the hidden profile controls as they are; a null
        // picture likewise throws at propic.length.
        Cursor cursor = sv.getReadableDatabase().rawQuery("select * from details", null);
        cursor.moveToLast();
try {
    // Columns are looked up by name with getColumnIndex, so the order of columns in the details
    // table does not matter here.
    propic = cursor.getBlob(cursor.getColumnIndex("image"));
    names = cursor.getString(cursor.getColumnIndex("name"));
    proname.setText("Hi " + names);


    // One bitmap is decoded from the stored bytes and shared by the header picture and the drawer
    // button; the profile controls become visible only if every call before them returned without
    // throwing.
    Bitmap b1 = BitmapFactory.decodeByteArray(propic, 0, propic.length);
    profilePic.setImageBitmap(b1);
    moreButton.setImageBitmap(b1);
proback2.setVisibility(View.VISIBLE);
    profileButton.setVisibility(View.VISIBLE);
}
catch (Exception e){}
// The cursor is closed whether or not the profile loaded, because the catch above swallows any
// failure.
cursor.close();






        // CENTER_CROP scales the profile image to fill each view and crops the overflow.
        profilePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        moreButton.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The order of these labels is what onItemClick relies on: 0 is Do What?, 1 the web page,
        // 2 themes, 3 the grid, 4 the list, 5 donation and 6 multi delete.
        String[] bar={"Do What?","Like us on Facebook","Themes",
        "Switch to TileView","Switch to CardView","Donate","Multi delete"};
        // baradp receives the labels in this order, and barlist reports tap positions in the same
        // order.
        baradp barAdapter=new baradp(this,bar);
        barlist.setAdapter(barAdapter);
        // Drawer taps go to the same onItemClick as note taps; the drawer-open check there
        // separates the two.
        barlist.setOnItemClickListener(this);



    }

    /**
     * Binds every view field, so it must run after setContentView and before anything that reads
     * these fields.
     */
    public void initializer()
    {
        barlist=(ListView)findViewById(R.id.barlist);
        headerBackground=(ImageView)findViewById(R.id.imageView);
        noteButton=(ImageButton)findViewById(R.id.imageButton);
        moreButton=(ImageView)findViewById(R.id.more);
        profileButton=(ImageButton)findViewById(R.id.imageButton6);
        listView=(ListView)findViewById(R.id.listView);
        cardGrid=(GridView)findViewById(R.id.gridView);
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        sideBar=(RelativeLayout)findViewById(R.id.bar);
        profilePic=(ImageView)findViewById(R.id.imageView9);
        proname=(TextView)findViewById(R.id.textView3);
        barPicture = (ImageView) findViewById(R.id.barpic);
        frame = (RelativeLayout) findViewById(R.id.mainframe);
        animationButton = (ImageButton) findViewById(R.id.animb);
        easysign = (ImageView) findViewById(R.id.imageView3);
        signback = (ImageView) findViewById(R.id.imageView11);
proback2=(ImageView) findViewById(R.id.proback2);
    }

    /**
     * Fills the grid from SaveN's titles and colours; the two lists go to Adp together, so their
     * entries are expected to line up index by index. It is also called again after a card is
     * removed, to rebuild the grid.
     */
    public void dataGetter()
    {
        SaveN sv = new SaveN(this);

        ArrayList<String> header=sv.showTitle();
        ArrayList<String> color = sv.showCol();

        Adp adapter=new Adp(this,header,color);
        cardGrid.setAdapter(adapter);
    }
    /**
     * The list-view counterpart of dataGetter, which also passes each note's body to Adpl.
     */
    public void dataGetter2()
    {
        SaveN sv = new SaveN(this);

        ArrayList<String> header=sv.showTitle();
        ArrayList<String> body=sv.showBody();
        ArrayList<String> color = sv.showCol();

        Adpl adapter=new Adpl(MainActivity.this,header,body,color);
        listView.setAdapter(adapter);
    }


    /**
     * Wires the note button, both note views, both drawer buttons, the profile picture and the
     * easysign image to this activity's handlers.
     */
    public void clicit()
    {
        noteButton.setOnClickListener(this);

        cardGrid.setOnItemClickListener(this);
        cardGrid.setOnItemLongClickListener(this);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        moreButton.setOnClickListener(this);
        profilePic.setOnClickListener(this);
        easysign.setOnClickListener(this);
        profileButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The new-note button plays the scale animation on animationButton and starts Notepad only
        // when that animation ends; FLAG_ACTIVITY_NO_ANIMATION keeps a system transition from
        // playing on top of it.
        if (view.getId()==R.id.imageButton)
        {

            final Intent i=new Intent(this,Notepad.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            animationButton.startAnimation(animationScale);
            // The listener is attached after startAnimation, but the end callback arrives on a
            // later frame, so the listener is in place when it fires. Setting it on every tap
            // replaces the previous listener rather than adding another.
            animationScale.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                   startActivity(i);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

else
    if (view.getId()==profilePic.getId())
        {
            // Tapping the header picture opens Infoget.
            Intent i=new Intent(this,Infoget.class);
            startActivity(i);
        }
        else
            if (view.getId()==R.id.more || view.getId()==profileButton.getId())
            {
                // Both the menu image and profileButton open the side drawer.
                drawerLayout.openDrawer(sideBar);

            }

            else
                if (view.getId()==easysign.getId())
                {
                    // easysign animates signback, hides the note button and its animated backdrop
                    // as soon as the animation starts, and opens Easygame when it ends.
                    signback.startAnimation(animationScaledot);
                    animationScaledot.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                            noteButton.setVisibility(View.INVISIBLE);
                            animationButton.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            Intent i=new Intent(MainActivity.this,Easygame.class);
                            startActivity(i);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }


    }

    /**
     * Returning true reports the long press as handled.
     */
    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The drawer's open state is the only thing that marks a tap as coming from barlist; with
        // the drawer closed, the tap is taken as a note tap from the grid or the list. The check
        // uses the start edge, where sideBar is expected to sit.
        if (drawerLayout.isDrawerOpen(Gravity.START))
        {
            if (i==0)
            {
                // Opens the app when the package is installed, otherwise its page in a viewer.
                if (isPackageExisted(doWhatPackage))
                {
                    Toast.makeText(MainActivity.this,"Opening",Toast.LENGTH_LONG).show();
                    PackageManager manager = getPackageManager();
                    try {
                        Intent launchIntent = manager.getLaunchIntentForPackage(doWhatPackage);
                        // A missing launch intent is turned into NameNotFoundException, so it ends
                        // in the same empty catch as a failed lookup and the user stays on this
                        // screen.
                        if (launchIntent == null){
                            throw new PackageManager.NameNotFoundException();
                        }
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(launchIntent);
                    } catch (PackageManager.NameNotFoundException e) {

                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Loading...",Toast.LENGTH_LONG).show();
                    Uri webpage = Uri.parse(doWhatUrl);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
            }
            else
                if (i==1)
                {
                    // Entry 1 always opens the web page in a viewer, with no check for an
                    // installed app.
                    Toast.makeText(MainActivity.this,"Loading...",Toast.LENGTH_LONG).show();
                    Uri webpage = Uri.parse("https://m.facebook.com/ExampleNotesPage");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
            else
                    if (i==2)
                    {
                        // themed runs only in onCreate, so a theme index changed from here shows
                        // on this screen only once MainActivity is created again.
                        Intent intent = new Intent(MainActivity.this,Insideui.class);
                        startActivity(intent);
                    }

                    else
                        if (i==3)
                        {
                            // commit writes synchronously, so the new MainActivity already reads
                            // view 0 in onCreate and shows the grid. The current instance is not
                            // finished here.
                            SharedPreferences.Editor viewPrefsEditor = viewPrefs.edit();
                            viewPrefsEditor.putInt("view", 0);
                            viewPrefsEditor.commit();
                            Intent intent = new Intent(MainActivity.this,MainActivity.class);
                            startActivity(intent);
                        }
                        else
                            if (i==4)
                            {
                                // Same as entry 3 but stores 1, so the restarted activity shows
                                // the list.
                                SharedPreferences.Editor viewPrefsEditor = viewPrefs.edit();
                                viewPrefsEditor.putInt("view", 1);
                                viewPrefsEditor.commit();
                                Intent intent = new Intent(MainActivity.this,MainActivity.class);
                                startActivity(intent);
                            }
        else
                                if (i==5)
                                {
                                    // When the key package is installed, the user only gets a
                                    // thank-you toast.
                                    if (isPackageExisted("com.reliquary.easypadkey"))
                                    {
                                        Toast.makeText(MainActivity.this,"Thanks For Donation",Toast.LENGTH_LONG).show();
                                    }
                                    else
                                    {
                                        // The task's activities are closed before the donation
                                        // screen opens, so leaving that screen does not return to
                                        // this one.
                                        ActivityCompat.finishAffinity(MainActivity.this);
                                        Intent intent = new Intent(MainActivity.this,donation.class);
                                        startActivity(intent);
                                    }
                                }
        else
                                    if (i==6)
                                    {
                                        // Entry 6 opens mdel.
                                        Intent intent = new Intent(MainActivity.this,mdel.class);
                                        startActivity(intent);
                                    }
        }
        else {

            // The tap position is used directly as the row index into a select over
            // EasyPadStorage, so the adapter's order and the table's row order must agree for the
            // right note to open, and i must be below the row count for the getString calls to
            // find a row.
            SaveN sv = new SaveN(this);
            Cursor cursor = sv.getReadableDatabase().rawQuery("select * from EasyPadStorage", null);
            cursor.moveToPosition(i);
            // Title, body and colour travel as extras, so NoteDislplay gets the note without
            // running its own query.
            Intent noteIntent = new Intent(this, NoteDislplay.class);
            noteIntent.putExtra("title", cursor.getString(cursor.getColumnIndex("title")));
            noteIntent.putExtra("body", cursor.getString(cursor.getColumnIndex("body")));
            noteIntent.putExtra("color", cursor.getString(cursor.getColumnIndex("color")));
            cursor.close();

            startActivity(noteIntent);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

        // cardFlag picks the grid branch or the list branch; the two differ only in which view the
        // title is read from and which loader refreshes the view after Remove.
        if (cardFlag==1)
        {
            // Kept in a field because the Edit and Share Card buttons read the position later,
            // after this method has returned.
            selectedPosition=i;

            // The adapter's item at this position, turned into a string, serves both as the dialog
            // title and as the key passed to deleteThis.
            final String s = cardGrid.getItemAtPosition(selectedPosition).toString();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(s);
            builder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SaveN sv=new SaveN(MainActivity.this);
                    // After the delete, dataGetter builds a fresh adapter from the database, so
                    // the grid drops the removed card.
                    sv.deleteThis(s);
                    dataGetter();
                }
            });


            builder.setNegativeButton("Edit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SaveN sv = new SaveN(MainActivity.this);
                    // Queries the table again and moves to selectedPosition, giving Updateit the
                    // same three fields that a tap gives NoteDislplay; as there, the position must
                    // match the table's row order.
                    Cursor cursor = sv.getReadableDatabase().rawQuery("select * from EasyPadStorage", null);
                    cursor.moveToPosition(selectedPosition);
                    Intent i = new Intent(MainActivity.this, Updateit.class);
                    i.putExtra("title", cursor.getString(cursor.getColumnIndex("title")));
                    i.putExtra("body", cursor.getString(cursor.getColumnIndex("body")));
                    i.putExtra("color", cursor.getString(cursor.getColumnIndex("color")));
                    cursor.close();

                    startActivity(i);

                }
            });
            // Same row lookup as Edit, but the three fields go to CardShare.
            builder.setNeutralButton("Share Card", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SaveN sv = new SaveN(MainActivity.this);
                    Cursor cursor = sv.getReadableDatabase().rawQuery("select * from EasyPadStorage", null);
                    cursor.moveToPosition(selectedPosition);
                    Intent i = new Intent(MainActivity.this, CardShare.class);
                    i.putExtra("title", cursor.getString(cursor.getColumnIndex("title")));
                    i.putExtra("body", cursor.getString(cursor.getColumnIndex("body")));
                    i.putExtra("color", cursor.getString(cursor.getColumnIndex("color")));
                    cursor.close();

                    startActivity(i);
                }
            });
            builder.show();
        }
        else
        {


            // List-view counterpart of the grid branch above, reading the title from listView.
            selectedPosition=i;

            final String s = listView.getItemAtPosition(selectedPosition).toString();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(s);
            builder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SaveN sv=new SaveN(MainActivity.this);
                    sv.deleteThis(s);
                    // dataGetter2 rebuilds the list adapter from the database, so the removed note
                    // disappears from the list.
                    dataGetter2();
                }
            });


            builder.setNegativeButton("Edit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SaveN sv = new SaveN(MainActivity.this);
                    Cursor cursor = sv.getReadableDatabase().rawQuery("select * from EasyPadStorage", null);
                    cursor.moveToPosition(selectedPosition);
                    Intent i = new Intent(MainActivity.this, Updateit.class);
                    i.putExtra("title", cursor.getString(cursor.getColumnIndex("title")));
                    i.putExtra("body", cursor.getString(cursor.getColumnIndex("body")));
                    i.putExtra("color", cursor.getString(cursor.getColumnIndex("color")));
                    cursor.close();

                    startActivity(i);

                }
            });
            builder.setNeutralButton("Share Card", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SaveN sv = new SaveN(MainActivity.this);
                    Cursor cursor = sv.getReadableDatabase().rawQuery("select * from EasyPadStorage", null);
                    cursor.moveToPosition(selectedPosition);
                    Intent i = new Intent(MainActivity.this, CardShare.class);
                    i.putExtra("title", cursor.getString(cursor.getColumnIndex("title")));
                    i.putExtra("body", cursor.getString(cursor.getColumnIndex("body")));
                    i.putExtra("color", cursor.getString(cursor.getColumnIndex("color")));
                    cursor.close();

                    startActivity(i);
                }
            });
            builder.show();
        }




        // Returning true consumes the long press, so the plain item click does not also fire and
        // open the note.
        return true;
    }











    /**
     * Back never returns to an earlier screen; it leaves the app through exitAppMethod.
     */
    @Override
    public void onBackPressed() {

        exitAppMethod();
    }


    public void exitAppMethod() {

        // finishAffinity closes every activity with this task's affinity; the home screen is then
        // started, so the user ends up outside the app.
        ActivityCompat.finishAffinity(this);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    public void themed()
    {
        // Reads two separate indices: "color" picks the header colour and the drawer picture, and
        // "colorb" picks the note button pair. Each defaults to 4 when it was never saved.
        colorPrefs = getSharedPreferences("color", MODE_PRIVATE);
        backgroundColorPrefs=getSharedPreferences("colorb",MODE_PRIVATE);
        int set = colorPrefs.getInt("color", 4);
        // In landscape (rotation 90 or 270) each branch also sets the drawer picture as the view's
        // background; in portrait it is set only as the image.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        // Indices 0 to 24 each map to one header colour and one drawer drawable; any other value
        // matches no branch and leaves the layout's own colours. Example: with nothing saved, set
        // is 4, so the header becomes rgb(48, 63, 159) and barPicture shows R.drawable.ic.
        if (set == 0) {
            headerBackground.setBackgroundColor(Color.rgb(211, 47, 47));
            barPicture.setImageResource(R.drawable.rc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.rc);
            }

        } else if (set == 1) {
            headerBackground.setBackgroundColor(Color.rgb(194, 24, 91));
            barPicture.setImageResource(R.drawable.pc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.pc);
            }
        } else if (set == 2) {
            headerBackground.setBackgroundColor(Color.rgb(123, 31, 162));
            barPicture.setImageResource(R.drawable.puc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.puc);
            }
        } else if (set == 3) {
            headerBackground.setBackgroundColor(Color.rgb(81, 45, 168));
            barPicture.setImageResource(R.drawable.dc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.dc);
            }
        } else if (set == 4) {
            headerBackground.setBackgroundColor(Color.rgb(48, 63, 159));
            barPicture.setImageResource(R.drawable.ic);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.ic);
            }
        } else if (set == 5) {
            headerBackground.setBackgroundColor(Color.rgb(25, 118, 210));
            barPicture.setImageResource(R.drawable.bc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.bc);
            }
        } else if (set == 6) {
            headerBackground.setBackgroundColor(Color.rgb(2, 136, 209));
            barPicture.setImageResource(R.drawable.lbc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.lbc);
            }
        } else if (set == 7) {
            headerBackground.setBackgroundColor(Color.rgb(0, 151, 167));
            barPicture.setImageResource(R.drawable.cc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.cc);
            }
        } else if (set == 8) {
            headerBackground.setBackgroundColor(Color.rgb(0, 150, 136));
            barPicture.setImageResource(R.drawable.tc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.tc);
            }
        } else if (set == 9) {
            // This entry and entries 20 to 24 give the colour as a #RRGGBB string for parseColor
            // instead of as rgb components.
            headerBackground.setBackgroundColor(Color.parseColor("#00ac48"));
            barPicture.setImageResource(R.drawable.gc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.gc);
            }
        } else if (set == 10) {
            headerBackground.setBackgroundColor(Color.rgb(139, 195, 74));
            barPicture.setImageResource(R.drawable.lgc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.lgc);
            }
        } else if (set == 11) {
            headerBackground.setBackgroundColor(Color.rgb(205, 220, 57));
            barPicture.setImageResource(R.drawable.lc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.lc);
            }
        } else if (set == 12) {
            headerBackground.setBackgroundColor(Color.rgb(255, 235, 59));
            barPicture.setImageResource(R.drawable.yc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.yc);
            }
        } else if (set == 13) {
            headerBackground.setBackgroundColor(Color.rgb(255, 193, 7));
            barPicture.setImageResource(R.drawable.ac);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.ac);
            }
        } else if (set == 14) {
            headerBackground.setBackgroundColor(Color.rgb(255, 152, 0));
            barPicture.setImageResource(R.drawable.oc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.oc);
            }
        } else if (set == 15) {
            headerBackground.setBackgroundColor(Color.rgb(255, 87, 34));
            barPicture.setImageResource(R.drawable.doc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.doc);
            }
        } else if (set == 16) {
            headerBackground.setBackgroundColor(Color.rgb(121, 85, 72));
            barPicture.setImageResource(R.drawable.brc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.brc);
            }
        } else if (set == 17) {
            headerBackground.setBackgroundColor(Color.rgb(158, 158, 158));
            barPicture.setImageResource(R.drawable.grc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.grc);
            }
        } else if (set == 18) {
            headerBackground.setBackgroundColor(Color.rgb(96, 125, 139));
            barPicture.setImageResource(R.drawable.bgrc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.bgrc);
            }
        } else if (set == 19) {
            headerBackground.setBackgroundColor(Color.rgb(33, 33, 33));
            barPicture.setImageResource(R.drawable.blc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.blc);
            }
        } else if (set == 20) {
            headerBackground.setBackgroundColor(Color.parseColor("#f5a623"));
            barPicture.setImageResource(R.drawable.goc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.goc);
            }
        }
        else if (set == 21) {
            headerBackground.setBackgroundColor(Color.parseColor("#00bf8f"));
            barPicture.setImageResource(R.drawable.vgc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.vgc);
            }
        }
        else if (set == 22) {
            headerBackground.setBackgroundColor(Color.parseColor("#b58c48"));
            barPicture.setImageResource(R.drawable.cuc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.cuc);
            }
        }
        else if (set == 23) {
            headerBackground.setBackgroundColor(Color.parseColor("#bb4b39"));
            barPicture.setImageResource(R.drawable.gpc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.gpc);
            }
        }
        else if (set == 24) {
            headerBackground.setBackgroundColor(Color.parseColor("#064d45"));
            barPicture.setImageResource(R.drawable.wagc);
            if (rotation==Surface.ROTATION_90 || rotation==Surface.ROTATION_270)
            {
                barPicture.setBackgroundResource(R.drawable.wagc);
            }
        }
        // The same 0 to 24 range picks a drawable pair for the note button and for animationButton
        // behind it; each branch sets both views together. Values outside the range leave both
        // views unchanged, and the default 4 selects the indigo pair.
        int buttonColorIndex = backgroundColorPrefs.getInt("colorb", 4);

        if (buttonColorIndex == 0) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.red));
            animationButton.setBackground(getResources().getDrawable(R.drawable.redback));
        } else if (buttonColorIndex == 1) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.pik));
            animationButton.setBackground(getResources().getDrawable(R.drawable.pinkback));
        } else if (buttonColorIndex == 2) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.pur));
            animationButton.setBackground(getResources().getDrawable(R.drawable.purpleback));
        } else if (buttonColorIndex == 3) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.dpurpleback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.dpur));
        } else if (buttonColorIndex == 4) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.indigo));
            animationButton.setBackground(getResources().getDrawable(R.drawable.indigoback));
        } else if (buttonColorIndex == 5) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.blueback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.blue));
        } else if (buttonColorIndex == 6) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.lblueback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.lblue));
        } else if (buttonColorIndex == 7) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.cyan));
            animationButton.setBackground(getResources().getDrawable(R.drawable.cyanback));
        } else if (buttonColorIndex == 8) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.teal));
            animationButton.setBackground(getResources().getDrawable(R.drawable.tealback));
        } else if (buttonColorIndex == 9) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.green));
            animationButton.setBackground(getResources().getDrawable(R.drawable.greenback));
        } else if (buttonColorIndex == 10) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.lgreen));
            animationButton.setBackground(getResources().getDrawable(R.drawable.lgreenback));
        } else if (buttonColorIndex == 11) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.limeback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.lime));
        } else if (buttonColorIndex == 12) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.yellowback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.yellow));
        } else if (buttonColorIndex == 13) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.amb));
            animationButton.setBackground(getResources().getDrawable(R.drawable.ambback));
        } else if (buttonColorIndex == 14) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.orangeback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.ora));
        } else if (buttonColorIndex == 15) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.dora));
            animationButton.setBackground(getResources().getDrawable(R.drawable.dorangeback));
        } else if (buttonColorIndex == 16) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.bro));
            animationButton.setBackground(getResources().getDrawable(R.drawable.brownback));
        } else if (buttonColorIndex == 17) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.greyback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.grey));
        } else if (buttonColorIndex == 18) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.bgre));
            animationButton.setBackground(getResources().getDrawable(R.drawable.bgreyback));
        } else if (buttonColorIndex == 19) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.black));
            animationButton.setBackground(getResources().getDrawable(R.drawable.blackback));

        } else if (buttonColorIndex == 20) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.goldback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.gold));
        }
        else if (buttonColorIndex == 21) {
            animationButton.setBackground(getResources().getDrawable(R.drawable.vgreenback));
            noteButton.setBackground(getResources().getDrawable(R.drawable.vgreen));
        }
        else if (buttonColorIndex == 22) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.copper));
            animationButton.setBackground(getResources().getDrawable(R.drawable.copperback));
        }
        else if (buttonColorIndex == 23) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.gpred));
            animationButton.setBackground(getResources().getDrawable(R.drawable.gpredback));
        }
        else if (buttonColorIndex == 24) {
            noteButton.setBackground(getResources().getDrawable(R.drawable.wagreen));
            animationButton.setBackground(getResources().getDrawable(R.drawable.wagreenback));
        }




    }


    /**
     * getPackageInfo throws NameNotFoundException when no package with that name is installed, so
     * the method returns true only when the lookup returns normally.
     */
    public boolean isPackageExisted(String checkPackage) {

        PackageManager packageManager = getPackageManager();
        boolean flag=false;

        try {
            packageManager.getPackageInfo(checkPackage, PackageManager.GET_META_DATA);
            flag=true;
        }
        catch (PackageManager.NameNotFoundException e) {
            flag=false;
        }

        return flag;
    }

    public void firsttime()
    {
        // The flag defaults to true, so the block runs on the first launch and, once the flag is
        // written below, is skipped on later launches.
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        if (settings.getBoolean("my_first_time", true)) {

            Log.d("Comments", "First time");

            try{
                SaveN sv = new SaveN(this);
                // Sets the colour of every stored note to "p", matching notes by title; the values
                // are bound to the placeholders, so a title is never parsed as SQL, and notes
                // sharing a title get the same update more than once.
                ArrayList<String> header = sv.showTitle();

                for (int i = 0; i < header.size(); i++) {
                    SQLiteDatabase sq = sv.getReadableDatabase();
                    sq.execSQL("UPDATE EasyPadStorage SET color=? WHERE title=?",
                            new Object[]{"p", header.get(i)});
                }
            }
            catch (Exception e)
            {
                // On any failure the task is closed and MainActivity is started again, with
                // overridePendingTransition(0, 0) suppressing the switch animation. The flag below
                // is still cleared afterwards, so the update is not tried again.
                ActivityCompat.finishAffinity(MainActivity.this);
                Intent intent = new Intent(MainActivity.this,MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                MainActivity.this.overridePendingTransition(0, 0);
            }




            // record the fact that the app has been started at least once
            settings.edit().putBoolean("my_first_time", false).commit();
        }
    }





}
