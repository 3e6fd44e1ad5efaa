/*
 * Builds one menu row for each entry of the label array passed to the constructor. Each row pairs
 * the label at a position with the icon at the same index of menuIcons. getCount follows the label
 * array, so it must hold at most seven entries to stay within the icon table.
 */
package com.ralnoza.writer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class baradp extends BaseAdapter {

    Context context;
    int[] menuIcons = {R.drawable.google_play, R.drawable.likey, R.drawable.actc, R.drawable.viewpick, R.drawable.viewpick, R.drawable.coin, R.drawable.delete1};
    String[] labels;

    public baradp(Context c, String[] bar) {
        context = c;
        labels = bar;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, the number of labels, rather than its own position.
        return labels.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflate.inflate(R.layout.baradap, null);
        ImageView icon = (ImageView)myView.findViewById(R.id.imageView23);
        TextView label = (TextView)myView.findViewById(R.id.textView8);
        String action = labels[position];
        label.setText(action);
        icon.setImageResource(menuIcons[position]);
        return myView;
    }
}
