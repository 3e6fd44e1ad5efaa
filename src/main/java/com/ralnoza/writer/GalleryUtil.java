/*
 * Shows no screen of its own: on creation it launches the system image picker. When the picker
 * returns, it turns the chosen content URI into a file path and hands that path back to its caller
 * through setResult before finishing.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Asks the system picker for an image and returns its file path as "picturePath" to Infoget.
 */
public class GalleryUtil extends Activity
{
    /**
     * Request code that lets onActivityResult tell this picker's reply apart from any other
     * result.
     */
    private final int PICK_IMAGE=1;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent pick=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pick,PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        if(requestCode==PICK_IMAGE&&resultCode==RESULT_OK&&data!=null&&data.getData()!=null)
        {
            Uri uri=data.getData();
            String path=uri.getPath();
            Cursor cursor=getContentResolver().query(uri,new String[]{MediaStore.Images.Media.DATA},null,null,null);
            if(cursor!=null)
            {
                if(cursor.moveToFirst())
                {
                    path=cursor.getString(0);
                }
                cursor.close();
            }
            Intent result=new Intent();
            result.putExtra("picturePath",path);
            setResult(RESULT_OK,result);
        }
        else
        {
            // Any other outcome, including a picker reply without data, reports cancellation with
            // no extras.
            setResult(RESULT_CANCELED);
        }
        // Finishing on both branches means the caller always receives one result.
        finish();
    }
}
