/*
 * Supplies list rows from three parallel string lists (headers, bodies and color codes), all
 * indexed by the same position. getCount and getItem follow the headers list. getView inflates a
 * card row, fills its two text views and picks a background for the card image from that row's
 * color code. A code containing "p" lets the first character of the header choose the color;
 * otherwise the first match among 0–9 and then a–o in the code decides. Any exception while
 * choosing the color is swallowed, so the row is still returned with the image keeping the
 * background its layout gives it.
 */
package com.ralnoza.writer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adpl extends BaseAdapter{

    /**
     * Used both to get the layout inflater in getView and to build the SaveN in getItemId.
     */
    Context context;

    /**
     * Row count and getItem come from this list, so bodies and colors need at least as many
     * entries; the three lists are held by reference, so changes the caller makes to them are seen
     * by later getView calls.
     */
    ArrayList<String> headers;
    ArrayList<String> bodies;
    /**
     * Per-row color codes, tested in getView with case-sensitive contains, so an upper-case letter
     * in a code matches none of the tests.
     */
    ArrayList<String> colors;
    ImageView cardImage;

    public Adpl(Context c, ArrayList<String> headers, ArrayList<String> bodies, ArrayList<String> colors){

        context = c;
        this.headers = headers;
        this.bodies = bodies;
        this.colors = colors;

    }
    @Override
    public int getCount() {
        return headers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns only the header string; callers that want the body or color code must index the
        // other lists themselves.
        return headers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is not used: every row gets whatever a new SaveN built from the context
        // returns from idreturn at the moment of the call.
        SaveN save = new SaveN(context);
        return save.idreturn();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a fresh copy of R.layout.cardadp on every call, with no parent, and never
        // reuses convertView.
        View v = inflater.inflate(R.layout.cardadp, null);

        // These ids belong to the card layout, the same one CardShare shows full screen.
        ImageView image = (ImageView) v.findViewById(R.id.imageView);
        TextView title = (TextView) v.findViewById(R.id.textView11);
        TextView body = (TextView) v.findViewById(R.id.textView12);
        // bodies.get sits outside the try, so a bodies list shorter than headers makes getView
        // throw IndexOutOfBoundsException. A short colors list only leaves the image background
        // unset, because that lookup is inside the try.
        String header = headers.get(position);
        String bodyText = bodies.get(position);
        title.setText(header);
        body.setText(bodyText);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        try{

            // The "p" test runs before all others, so a code such as "p5" colors by header rather
            // than by "5". Without "p", the tests below run in a fixed order, 0 through 9 then a
            // through o, and the first hit wins wherever the character sits: for "a3" the "3" test
            // comes first and gives #512DA8, not the "a" color.
            if (colors.get(position).contains("p")){
                // Letters match case-insensitively through paired cases, so headers "Apple" and
                // "apple" both reach case 'a' and get rgb(0, 151, 167). An empty header makes
                // charAt(0) throw StringIndexOutOfBoundsException, which the catch below swallows,
                // leaving the layout background.
                switch(header.charAt(0)) {

                    case 'a':
                    case 'A':
                        image.setBackgroundColor(Color.rgb(0, 151, 167));
                        break;
                    case 'b':
                    case 'B':
                        image.setBackgroundColor(Color.rgb(255, 152, 0));
                        break;
                    case 'c':
                    case 'C':
                        image.setBackgroundColor(Color.rgb(48, 63, 159));
                        break;
                    case 'd':
                    case 'D':
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                        break;
                    case 'e':
                    case 'E':
                        image.setBackgroundColor(Color.rgb(121, 85, 72));
                        break;
                    case 'f':
                    case 'F':
                        image.setBackgroundColor(Color.parseColor("#C2185B"));
                        break;
                    case 'g':
                    case 'G':
                        image.setBackgroundColor(Color.parseColor("#7B1FA2"));
                        break;
                    case 'h':
                    case 'H':
                        image.setBackgroundColor(Color.parseColor("#512DA8"));
                        break;
                    case 'i':
                    case 'I':
                        image.setBackgroundColor(Color.parseColor("#1976D2"));
                        break;
                    case 'j':
                    case 'J':
                        image.setBackgroundColor(Color.parseColor("#0288D1"));
                        break;
                    case 'k':
                    case 'K':
                        image.setBackgroundColor(Color.parseColor("#009688"));
                        break;
                    case 'l':
                    case 'L':
                        image.setBackgroundColor(Color.parseColor("#4CAF50"));
                        break;
                    case 'm':
                    case 'M':
                        image.setBackgroundColor(Color.parseColor("#8BC34A"));
                        break;
                    case 'n':
                    case 'N':
                        image.setBackgroundColor(Color.parseColor("#212121"));
                        break;
                    case 'o':
                    case 'O':
                        image.setBackgroundColor(Color.parseColor("#CDDC39"));
                        break;
                    case 'p':
                    case 'P':
                        image.setBackgroundColor(Color.parseColor("#0097a7"));
                        break;
                    case 'q':
                    case 'Q':
                        image.setBackgroundColor(Color.parseColor("#FFEB3B"));
                        break;
                    case 'R':
                    case 'r':
                        image.setBackgroundColor(Color.parseColor("#FF9800"));
                        break;
                    case 's':
                    case 'S':
                        image.setBackgroundColor(Color.parseColor("#FF5722"));
                        break;
                    case 't':
                    case 'T':
                        image.setBackgroundColor(Color.parseColor("#9E9E9E"));
                        break;
                    case 'u':
                    case 'U':
                        image.setBackgroundColor(Color.parseColor("#607D8B"));
                        break;
                    case 'v':
                    case 'V':
                        image.setBackgroundColor(Color.parseColor("#212121"));
                        break;
                    case 'w':
                    case 'W':
                        image.setBackgroundColor(Color.parseColor("#e74c3c"));
                        break;
                    case 'x':
                    case 'X':
                        image.setBackgroundColor(Color.parseColor("#34495e"));
                        break;
                    case 'y':
                    case 'Y':
                        image.setBackgroundColor(Color.parseColor("#95a5a6"));
                        break;
                    case 'z':
                    case 'Z':
                        image.setBackgroundColor(Color.rgb(33, 33, 33));
                        break;
                    // Headers starting with a digit map through this chain of comparisons; any
                    // other first character, such as a space or punctuation, falls to the last
                    // branch and gets rgb(33, 33, 33).
                    default:
                        if(header.charAt(0) == '0'){
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                    } else if(header.charAt(0) == '1'){
                        image.setBackgroundColor(Color.rgb(0, 151, 167));
                    } else if(header.charAt(0) == '2'){
                        image.setBackgroundColor(Color.rgb(255, 152, 0));
                    } else if(header.charAt(0) == '3'){
                        image.setBackgroundColor(Color.rgb(48, 63, 159));
                    } else if(header.charAt(0) == '4'){
                        image.setBackgroundColor(Color.rgb(255, 152, 0));
                    } else if(header.charAt(0) == '5'){
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                    } else if(header.charAt(0) == '6'){
                        image.setBackgroundColor(Color.rgb(0, 151, 167));
                    } else if(header.charAt(0) == '7'){
                        image.setBackgroundColor(Color.rgb(33, 33, 33));
                    } else if(header.charAt(0) == '8'){
                        image.setBackgroundColor(Color.rgb(48, 63, 159));
                    } else if(header.charAt(0) == '9'){
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                    } else {
                        image.setBackgroundColor(Color.rgb(33, 33, 33));
                    }
                }

            } else if (colors.get(position).contains("0")){
                image.setBackgroundColor(Color.parseColor("#D32F2F"));
            } else if (colors.get(position).contains("1")){
                image.setBackgroundColor(Color.parseColor("#C2185B"));
            } else if (colors.get(position).contains("2")){
                image.setBackgroundColor(Color.parseColor("#7B1FA2"));
            } else if (colors.get(position).contains("3")){
                image.setBackgroundColor(Color.parseColor("#512DA8"));
            } else if (colors.get(position).contains("4")) {
                image.setBackgroundColor(Color.parseColor("#303F9F"));
            } else if (colors.get(position).contains("5")){
                image.setBackgroundColor(Color.parseColor("#1976D2"));
            } else if (colors.get(position).contains("6")){
                image.setBackgroundColor(Color.parseColor("#0288D1"));
            } else if (colors.get(position).contains("7")){
                image.setBackgroundColor(Color.parseColor("#0097A7"));
            } else if (colors.get(position).contains("8")){
                image.setBackgroundColor(Color.parseColor("#009688"));
            } else if (colors.get(position).contains("9")){
                image.setBackgroundColor(Color.parseColor("#00ac48"));
            } else if (colors.get(position).contains("a")){
                image.setBackgroundColor(Color.parseColor("#8BC34A"));
            }  else if (colors.get(position).contains("b")){
                image.setBackgroundColor(Color.parseColor("#CDDC39"));
            }else if (colors.get(position).contains("c")){
                image.setBackgroundColor(Color.parseColor("#FFEB3B"));
            } else if (colors.get(position).contains("d")){
                image.setBackgroundColor(Color.parseColor("#FFC107"));
            }  else if (colors.get(position).contains("e")){
                image.setBackgroundColor(Color.parseColor("#FF9800"));
            } else if (colors.get(position).contains("f")){
                image.setBackgroundColor(Color.parseColor("#FF5722"));
            } else if (colors.get(position).contains("g")){
                image.setBackgroundColor(Color.parseColor("#795548"));
            }else if (colors.get(position).contains("h")){
                image.setBackgroundColor(Color.parseColor("#9E9E9E"));
            } else if (colors.get(position).contains("i")){
                image.setBackgroundColor(Color.parseColor("#607D8B"));
            } else if (colors.get(position).contains("j")){
                image.setBackgroundColor(Color.parseColor("#212121"));
            } else if (colors.get(position).contains("k")){
                image.setBackgroundColor(Color.parseColor("#f5a623"));
            } else if (colors.get(position).contains("l")){
                image.setBackgroundColor(Color.parseColor("#00bf8f"));
            } else if (colors.get(position).contains("m")){
                image.setBackgroundColor(Color.parseColor("#b58c48"));
            } else if (colors.get(position).contains("n")){
                image.setBackgroundColor(Color.parseColor("#bb4b39"));
            } else if (colors.get(position).contains("o")){
                image.setBackgroundColor(Color.parseColor("#064d45"));
            }

        }catch (Exception e){}
        // Returned even when the color lookup threw or matched nothing, for example for an empty
        // code; the image then keeps the background from the layout.
        return v;

    }

}
