/*
 * Supplies the 25 colour swatches for the grid in Updateit2. Each cell inflates the colpicadap
 * layout and shows the drawable at its position in colorIcons. The array order has to match
 * Updateit2.onItemClick, which turns the tapped position into a colour and a code. Inserting or
 * reordering entries here shifts every pick after that point.
 */
package com.ralnoza.writer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class colpicAdap extends BaseAdapter {

    Context context;
    int[] colorIcons = {R.drawable.red, R.drawable.pik, R.drawable.pur, R.drawable.dpur, R.drawable.indigo, R.drawable.blue, R.drawable.lblue, R.drawable.cyan, R.drawable.teal, R.drawable.green, R.drawable.lgreen, R.drawable.lime, R.drawable.yellow, R.drawable.amb, R.drawable.ora, R.drawable.dora, R.drawable.bro, R.drawable.grey, R.drawable.bgre, R.drawable.black, R.drawable.gold, R.drawable.vgreen, R.drawable.copper, R.drawable.gpred, R.drawable.wagreen};

    public colpicAdap(Context c) {
        context = c;
    }

    @Override
    public int getCount() {
        return colorIcons.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Returns the swatch count for every position, not a separate id per item.
        return colorIcons.length;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflate.inflate(R.layout.colpicadap, null);
        ImageView icon = (ImageView)myView.findViewById(R.id.imageView7);
        icon.setImageResource(colorIcons[position]);
        return myView;
    }
}
