/*
 * Shows a settings screen with five buttons. One opens Insideui, one opens a social page in a
 * browser, and three point at other apps. For each of those three, isPackageExisted checks whether
 * the package is installed: if it is, the app's launch intent is started, and if not, a web page
 * for it is opened. Package names and page addresses are only set in onCreate, so onClick relies
 * on onCreate having run first.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Settings extends Activity implements View.OnClickListener
{
    Button insideUiButton,facebookButton,storyPadButton,tooQuickButton,doWhatButton;
    /**
     * Package names matched to buttons in onClick: storyPackage to button3, tooQuickPackage to
     * button4 and doWhatPackage to button5.
     */
    String storyPackage,doWhatPackage,liteStoryPackage,tooQuickPackage;
    /**
     * Web addresses opened when the matching package is not installed; each one is parsed with
     * Uri.parse at click time.
     */
    String storyPadUrl,doWhatUrl,liteStoryUrl,tooQuickUrl;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        insideUiButton=(Button)findViewById(R.id.button);
        facebookButton=(Button)findViewById(R.id.button2);
        storyPadButton=(Button)findViewById(R.id.button3);
        tooQuickButton=(Button)findViewById(R.id.button4);
        doWhatButton=(Button)findViewById(R.id.button5);
        insideUiButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        storyPadButton.setOnClickListener(this);
        tooQuickButton.setOnClickListener(this);
        doWhatButton.setOnClickListener(this);

        storyPackage="com.ralnoza.storypad";
        doWhatPackage="com.ralnoza.dowhat";
        liteStoryPackage="com.ralnoza.litestory";
        tooQuickPackage="com.ralnoza.tooquick";


     storyPadUrl="https://play.google.com/store/apps/details?id=com.ralnoza.storypad";
     doWhatUrl="https://play.google.com/store/apps/details?id=com.ralnoza.dowhat";
     liteStoryUrl="http://apps-help.example/2015/07/lite-story.html";
     tooQuickUrl="https://play.google.com/store/apps/details?id=com.ralnoza.tooquick";

    }

    public void onClick(View view)
    {
        if(view.getId()==R.id.button)
        {
            Intent intent=new Intent(this,Insideui.class);
            startActivity(intent);
        }
        else if(view.getId()==R.id.button2)
        {
            Toast.makeText(this,"Loading...",Toast.LENGTH_LONG).show();
            // Opens the social page through whichever app handles ACTION_VIEW for a web address;
            // the toast shows before that app takes over.
            Uri webpage=Uri.parse("https://social.example/ExampleStudio");
            Intent webIntent=new Intent(Intent.ACTION_VIEW,webpage);
            startActivity(webIntent);
        }
        else if(view.getId()==R.id.button3)
        {
            // The install check comes first. True means getPackageInfo found the package, so a
            // launch is tried; false falls through to the web page.
            boolean isInstalled = isPackageExisted(storyPackage);

            if(isInstalled)
            {

                Toast.makeText(this,"Opening",Toast.LENGTH_LONG).show();
                PackageManager pk=getPackageManager();
                try
                {

                    Intent appLaunchIntent= pk.getLaunchIntentForPackage(storyPackage);

                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity. That case is turned into NameNotFoundException so it lands in the
                    // same empty catch: nothing opens, but the "Opening" toast has already shown.
                    if (appLaunchIntent==null)
                    {
                        throw new PackageManager.NameNotFoundException();
                    }
                    appLaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(appLaunchIntent);

                } catch (PackageManager.NameNotFoundException e)
                {

                }


            }
            else
            {

                Toast.makeText(this,"Loading...",Toast.LENGTH_LONG).show();
                Uri webpage=Uri.parse(storyPadUrl);
                Intent webIntent=new Intent(Intent.ACTION_VIEW,webpage);
                startActivity(webIntent);


            }

        }
        else if(view.getId()==R.id.button4)
        {
            // Same installed-or-web flow as button3, using tooQuickPackage and tooQuickUrl.
            boolean isInstalled = isPackageExisted(tooQuickPackage);

            if(isInstalled)
            {

                Toast.makeText(this,"Opening",Toast.LENGTH_LONG).show();
                PackageManager pk=getPackageManager();
                try
                {

                    Intent appLaunchIntent= pk.getLaunchIntentForPackage(tooQuickPackage);

                    if (appLaunchIntent==null)
                    {
                        throw new PackageManager.NameNotFoundException();
                    }
                    appLaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(appLaunchIntent);

                } catch (PackageManager.NameNotFoundException e)
                {

                }


            }
            else
            {

                Toast.makeText(this,"Loading...",Toast.LENGTH_LONG).show();
                Uri webpage=Uri.parse(tooQuickUrl);
                Intent webIntent=new Intent(Intent.ACTION_VIEW,webpage);
                startActivity(webIntent);


            }

        }
        else if(view.getId()==R.id.button5)
        {
            // Same installed-or-web flow as button3, using doWhatPackage and doWhatUrl.
            boolean isInstalled = isPackageExisted(doWhatPackage);

            if(isInstalled)
            {

                Toast.makeText(this,"Opening",Toast.LENGTH_LONG).show();
                PackageManager pk=getPackageManager();
                try
                {

                    Intent appLaunchIntent= pk.getLaunchIntentForPackage(doWhatPackage);

                    if (appLaunchIntent==null)
                    {
                        throw new PackageManager.NameNotFoundException();
                    }
                    appLaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(appLaunchIntent);

                } catch (PackageManager.NameNotFoundException e)
                {

                }


            }
            else
            {

                Toast.makeText(this,"Loading...",Toast.LENGTH_LONG).show();
                Uri webpage=Uri.parse(doWhatUrl);
                Intent webIntent=new Intent(Intent.ACTION_VIEW,webpage);
                startActivity(webIntent);


            }

        }

    }
    /**
     * Returns true when getPackageInfo finds targetPackage, and false when it throws
     * NameNotFoundException. GET_META_DATA only widens what is fetched; the result depends only on
     * whether the lookup succeeds.
     */
    public boolean isPackageExisted(String targetPackage) {
        PackageManager pm=getPackageManager();
        try {
            pm.getPackageInfo(targetPackage,PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
