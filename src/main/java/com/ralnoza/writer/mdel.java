/*
 * Lists every note title with a check box. On the delete tap it removes the checked titles through
 * SaveN, then either warns that nothing was marked or restarts home.
 */
package com.ralnoza.writer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Multi delete: lists the note titles, deletes the marked ones and returns to MainActivity.
 */
public class mdel extends Activity implements View.OnClickListener
{
    ListView listView;
    Button deleteButton;
    ArrayList<String> titles;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdel);
        listView=(ListView)findViewById(R.id.listView);
        deleteButton=(Button)findViewById(R.id.button);

        // Read in the same row order as the other SaveN lists, so list position i is note i.
        titles=new SaveN(this).showTitle();
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_multiple_choice,titles));
        deleteButton.setOnClickListener(this);
    }

    public void onClick(View view)
    {
        SaveN sv=new SaveN(this);
        SparseBooleanArray checked=listView.getCheckedItemPositions();
        int count=0;
        for(int i=0;i<titles.size();i++)
        {
            // Positions never checked read as false in the SparseBooleanArray.
            if(checked.get(i))
            {
                // deleteThis removes every row with that title, so marking one of two notes named
                // "beta" deletes both.
                sv.deleteThis(titles.get(i));
                count++;
            }
        }
        if(count==0)
        {
            Toast.makeText(this,"No note selected",Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Clears the task before reopening home so the grid is rebuilt from the shortened
            // table.
            ActivityCompat.finishAffinity(this);
            startActivity(new Intent(this,MainActivity.class));
        }
    }
}
