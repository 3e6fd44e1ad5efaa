/*
 * Builds the rows of an Android list or grid from two parallel lists: a header string and a style
 * code at the same index. Each row shows the header text beside an image tile, and the tile's
 * background color matches the text's. getView inflates the row and stores its ImageView in the
 * shared image field. It then takes one of two routes. A code containing "p" picks both the image
 * and the color from the header's first character. Any other code picks the color from the code
 * itself and calls combine, which picks only the image from that same character.
 */
package com.ralnoza.writer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row count and text come from headers alone; colors is read only inside getView at the same
 * index. A colors list shorter than headers does not change the count. The missing entries just
 * leave those rows unstyled.
 */
public class Adp extends BaseAdapter {


    /**
     * Both lists are indexed by the same position i, so entry i of colors styles entry i of
     * headers. Nothing checks that the two sizes match.
     */
    ArrayList<String> headers, colors;
    /**
     * Used in getView to look up the layout inflater and in getItemId to build a SaveN.
     */
    Context context;
    /**
     * Holds the ImageView of the row most recently built by getView. getView assigns it before any
     * styling, and combine reads it rather than taking a parameter. Calling combine before
     * getView, or outside it, therefore changes whichever row was built last, or fails if none has
     * been built.
     */
    ImageView image;
    /**
     * Drawable resource ids for the letter tiles, read once when the adapter is created. Both
     * getView's "p" branch and combine map the upper and lower case of a letter to the same id
     * here.
     */
    int imageA = R.drawable.a;
    int imageB = R.drawable.b;
    int imageC = R.drawable.c;
    int imageD = R.drawable.d;
    int imageE = R.drawable.e;
    int imageF = R.drawable.f;
    int imageG = R.drawable.g;
    int imageH = R.drawable.h;
    int imageI = R.drawable.i;
    int imageJ = R.drawable.j;
    int imageK = R.drawable.k;
    int imageL = R.drawable.l;
    int imageM = R.drawable.m;
    int imageN = R.drawable.n;
    int imageO = R.drawable.o;
    int imageP = R.drawable.p;
    int imageQ = R.drawable.q;
    int imageR = R.drawable.r;
    int imageS = R.drawable.s;
    int imageT = R.drawable.t;
    int imageU = R.drawable.u;
    int imageV = R.drawable.v;
    int imageW = R.drawable.w;
    int imageX = R.drawable.x;
    int imageY = R.drawable.y;
    int imageZ = R.drawable.z;
    /**
     * Digit tiles use their own resources n0 to n9, distinct from the letter resource n used for
     * 'n' and 'N'. For example, '0' shows n0 while 'n' shows n.
     */
    int imageDigit0 = R.drawable.n0;
    int imageDigit1 = R.drawable.n1;
    int imageDigit2 = R.drawable.n2;
    int imageDigit3 = R.drawable.n3;
    int imageDigit4 = R.drawable.n4;
    int imageDigit5 = R.drawable.n5;
    int imageDigit6 = R.drawable.n6;
    int imageDigit7 = R.drawable.n7;
    int imageDigit8 = R.drawable.n8;
    int imageDigit9 = R.drawable.n9;


    /**
     * Each colors entry is a code that selects the tile's styling for the header at the same index.
     */
    public Adp(Context context, ArrayList<String> headers, ArrayList<String> colors) {
        // Calls BaseAdapter's no-argument constructor; no other setup happens there.
        super();
        // The lists are stored by reference, not copied. Later changes the caller makes to them
        // show up in the next getCount or getView call.
        this.colors = colors;
        this.headers = headers;
        // Kept for the whole life of the adapter, because every getView and getItemId call uses
        // it.
        this.context = context;

    }

    /**
     * Returns the number of headers only. Extra colors entries are never read, and missing ones
     * are absorbed by the catch in getView.
     */
    @Override
    public int getCount() {
        return headers.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the header string itself. An index outside 0 to size-1 throws
        // IndexOutOfBoundsException from ArrayList.
        return headers.get(i);
    }

    /**
     * Ignores the position i. A new SaveN is built from the context on every call, and whatever
     * its idreturn gives is the id for the row.
     */
    @Override
    public long getItemId(int i) {
        SaveN saveN = new SaveN(context);
        return saveN.idreturn();
    }

    /**
     * Builds one row. It inflates the layout and sets the centered header text. It then styles the
     * image tile and text background from the style code at i and the header's first character,
     * inside a try so that failures still return a row.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The inflater is looked up from the context on each call rather than kept in a field.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; the view argument passed in is not reused. Passing
        // a null parent means the layout's root is not given layout parameters from a parent at
        // inflate time.
        View rowview = inflater.inflate(R.layout.adapterbase, null);

        // This assignment must come before the styling below. combine and the switch both write to
        // this field, not to a local variable.
        image = (ImageView) rowview.findViewById(R.id.baseimg);
        // Lets the ImageView adjust its bounds to keep the aspect ratio of whatever drawable is
        // set later.
        image.setAdjustViewBounds(true);


        // The text is bound before the try block. The header therefore still shows even when the
        // styling below throws.
        TextView t = (TextView) rowview.findViewById(R.id.basetext);
        String header = headers.get(i);
        t.setText(header);
        t.setGravity(Gravity.CENTER);

        // Any exception in styling is swallowed, and the row is returned with text only and the
        // layout's own image and background. For example, an empty header makes charAt(0) throw. A
        // null colors entry, or an index past the end of colors, throws too.
        try {
            // This test runs before every code test in the else branch, so it takes priority. A
            // code such as "p3" lands here and never reaches the "3" branch. Here the code's other
            // characters are ignored, and both image and color come from the header's first
            // character.
            if (colors.get(i).contains("p")) {
                // Reads only the first character. An empty header throws
                // StringIndexOutOfBoundsException, which the catch below absorbs.
                char letter = header.charAt(0);
                // The char switch is case-sensitive, so each letter is listed twice with identical
                // output. Digits have their own images; any other first character goes to default.
                switch (letter) {
                    // rgb(0, 151, 167) is the same color as "#0097a7" used for 'p'. The sums are
                    // 151 = 0x97 and 167 = 0xA7, so A and P tiles share a background, as do digits
                    // '1' and '6'.
                    case 'a':
                        image.setImageResource(imageA);
                        t.setBackgroundColor(Color.rgb(0, 151, 167));
                        image.setBackgroundColor(Color.rgb(0, 151, 167));
                        break;
                    case 'A':
                        image.setImageResource(imageA);
                        t.setBackgroundColor(Color.rgb(0, 151, 167));
                        image.setBackgroundColor(Color.rgb(0, 151, 167));
                        break;
                    // rgb(255, 152, 0) equals "#FF9800", since 152 = 0x98. R and r use that hex
                    // form, so B and R tiles match, as do digits '2' and '4'.
                    case 'b':
                        image.setImageResource(imageB);
                        t.setBackgroundColor(Color.rgb(255, 152, 0));
                        image.setBackgroundColor(Color.rgb(255, 152, 0));
                        break;
                    case 'B':
                        image.setImageResource(imageB);
                        t.setBackgroundColor(Color.rgb(255, 152, 0));
                        image.setBackgroundColor(Color.rgb(255, 152, 0));
                        break;
                    // rgb(48, 63, 159) equals "#303F9F", since 48 = 0x30, 63 = 0x3F and 159 =
                    // 0x9F. Digits '3' and '8' reuse it.
                    case 'c':
                        image.setImageResource(imageC);
                        t.setBackgroundColor(Color.rgb(48, 63, 159));
                        image.setBackgroundColor(Color.rgb(48, 63, 159));
                        break;
                    case 'C':
                        image.setImageResource(imageC);
                        t.setBackgroundColor(Color.rgb(48, 63, 159));
                        image.setBackgroundColor(Color.rgb(48, 63, 159));
                        break;
                    // rgb(211, 47, 47) equals "#D32F2F", since 211 = 0xD3 and 47 = 0x2F. Digits
                    // '0', '5' and '9' reuse it.
                    case 'd':
                        image.setImageResource(imageD);
                        t.setBackgroundColor(Color.rgb(211, 47, 47));
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                        break;
                    case 'D':
                        image.setImageResource(imageD);
                        t.setBackgroundColor(Color.rgb(211, 47, 47));
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                        break;
                    // rgb(121, 85, 72) equals "#795548", the same color the else branch gives for
                    // a code containing "g".
                    case 'e':
                        image.setImageResource(imageE);
                        t.setBackgroundColor(Color.rgb(121, 85, 72));
                        image.setBackgroundColor(Color.rgb(121, 85, 72));
                        break;
                    case 'E':
                        image.setImageResource(imageE);
                        t.setBackgroundColor(Color.rgb(121, 85, 72));
                        image.setBackgroundColor(Color.rgb(121, 85, 72));
                        break;
                    // From here on, colors are given as "#RRGGBB" strings. Color.parseColor parses
                    // each string at every call, twice per row: once for the text and once for the
                    // image.
                    case 'f':
                        image.setImageResource(imageF);
                        t.setBackgroundColor(Color.parseColor("#C2185B"));
                        image.setBackgroundColor(Color.parseColor("#C2185B"));
                        break;
                    case 'F':
                        image.setImageResource(imageF);
                        t.setBackgroundColor(Color.parseColor("#C2185B"));
                        image.setBackgroundColor(Color.parseColor("#C2185B"));
                        break;
                    case 'g':
                        image.setImageResource(imageG);
                        t.setBackgroundColor(Color.parseColor("#7B1FA2"));
                        image.setBackgroundColor(Color.parseColor("#7B1FA2"));
                        break;
                    case 'G':
                        image.setImageResource(imageG);
                        t.setBackgroundColor(Color.parseColor("#7B1FA2"));
                        image.setBackgroundColor(Color.parseColor("#7B1FA2"));
                        break;
                    case 'h':
                        image.setImageResource(imageH);
                        t.setBackgroundColor(Color.parseColor("#512DA8"));
                        image.setBackgroundColor(Color.parseColor("#512DA8"));
                        break;
                    case 'H':
                        image.setImageResource(imageH);
                        t.setBackgroundColor(Color.parseColor("#512DA8"));
                        image.setBackgroundColor(Color.parseColor("#512DA8"));
                        break;
                    case 'i':
                        image.setImageResource(imageI);
                        t.setBackgroundColor(Color.parseColor("#1976D2"));
                        image.setBackgroundColor(Color.parseColor("#1976D2"));
                        break;
                    case 'I':
                        image.setImageResource(imageI);
                        t.setBackgroundColor(Color.parseColor("#1976D2"));
                        image.setBackgroundColor(Color.parseColor("#1976D2"));
                        break;
                    case 'j':
                        image.setImageResource(imageJ);
                        t.setBackgroundColor(Color.parseColor("#0288D1"));
                        image.setBackgroundColor(Color.parseColor("#0288D1"));
                        break;
                    case 'J':
                        image.setImageResource(imageJ);
                        t.setBackgroundColor(Color.parseColor("#0288D1"));
                        image.setBackgroundColor(Color.parseColor("#0288D1"));
                        break;
                    case 'k':
                        image.setImageResource(imageK);
                        t.setBackgroundColor(Color.parseColor("#009688"));
                        image.setBackgroundColor(Color.parseColor("#009688"));
                        break;
                    case 'K':
                        image.setImageResource(imageK);
                        t.setBackgroundColor(Color.parseColor("#009688"));
                        image.setBackgroundColor(Color.parseColor("#009688"));
                        break;
                    case 'l':
                        image.setImageResource(imageL);
                        t.setBackgroundColor(Color.parseColor("#4CAF50"));
                        image.setBackgroundColor(Color.parseColor("#4CAF50"));
                        break;
                    case 'L':
                        image.setImageResource(imageL);
                        t.setBackgroundColor(Color.parseColor("#4CAF50"));
                        image.setBackgroundColor(Color.parseColor("#4CAF50"));
                        break;
                    case 'm':
                        image.setImageResource(imageM);
                        t.setBackgroundColor(Color.parseColor("#8BC34A"));
                        image.setBackgroundColor(Color.parseColor("#8BC34A"));
                        break;
                    case 'M':
                        image.setImageResource(imageM);
                        t.setBackgroundColor(Color.parseColor("#8BC34A"));
                        image.setBackgroundColor(Color.parseColor("#8BC34A"));
                        break;
                    // "#212121" is rgb(33, 33, 33), since 0x21 = 33. N, V, Z, digit '7' and the
                    // default case therefore all share this dark background and differ only in
                    // image.
                    case 'n':
                        image.setImageResource(imageN);
                        t.setBackgroundColor(Color.parseColor("#212121"));
                        image.setBackgroundColor(Color.parseColor("#212121"));
                        break;
                    case 'N':
                        image.setImageResource(imageN);
                        t.setBackgroundColor(Color.parseColor("#212121"));
                        image.setBackgroundColor(Color.parseColor("#212121"));
                        break;
                    case 'o':
                        image.setImageResource(imageO);
                        t.setBackgroundColor(Color.parseColor("#CDDC39"));
                        image.setBackgroundColor(Color.parseColor("#CDDC39"));
                        break;
                    case 'O':
                        image.setImageResource(imageO);
                        t.setBackgroundColor(Color.parseColor("#CDDC39"));
                        image.setBackgroundColor(Color.parseColor("#CDDC39"));
                        break;
                    case 'p':
                        image.setImageResource(imageP);
                        t.setBackgroundColor(Color.parseColor("#0097a7"));
                        image.setBackgroundColor(Color.parseColor("#0097a7"));
                        break;
                    case 'P':
                        image.setImageResource(imageP);
                        t.setBackgroundColor(Color.parseColor("#0097a7"));
                        image.setBackgroundColor(Color.parseColor("#0097a7"));
                        break;
                    case 'q':
                        image.setImageResource(imageQ);
                        t.setBackgroundColor(Color.parseColor("#FFEB3B"));
                        image.setBackgroundColor(Color.parseColor("#FFEB3B"));
                        break;
                    case 'Q':
                        image.setImageResource(imageQ);
                        t.setBackgroundColor(Color.parseColor("#FFEB3B"));
                        image.setBackgroundColor(Color.parseColor("#FFEB3B"));
                        break;
                    // Upper case R comes before lower case r here, unlike the other letters. Case
                    // order inside a switch has no effect on the result.
                    case 'R':
                        image.setImageResource(imageR);
                        t.setBackgroundColor(Color.parseColor("#FF9800"));
                        image.setBackgroundColor(Color.parseColor("#FF9800"));
                        break;
                    case 'r':
                        image.setImageResource(imageR);
                        t.setBackgroundColor(Color.parseColor("#FF9800"));
                        image.setBackgroundColor(Color.parseColor("#FF9800"));
                        break;
                    case 's':
                        image.setImageResource(imageS);
                        t.setBackgroundColor(Color.parseColor("#FF5722"));
                        image.setBackgroundColor(Color.parseColor("#FF5722"));
                        break;
                    case 'S':
                        image.setImageResource(imageS);
                        t.setBackgroundColor(Color.parseColor("#FF5722"));
                        image.setBackgroundColor(Color.parseColor("#FF5722"));
                        break;
                    case 't':
                        image.setImageResource(imageT);
                        t.setBackgroundColor(Color.parseColor("#9E9E9E"));
                        image.setBackgroundColor(Color.parseColor("#9E9E9E"));
                        break;
                    case 'T':
                        image.setImageResource(imageT);
                        t.setBackgroundColor(Color.parseColor("#9E9E9E"));
                        image.setBackgroundColor(Color.parseColor("#9E9E9E"));
                        break;
                    case 'u':
                        image.setImageResource(imageU);
                        t.setBackgroundColor(Color.parseColor("#607D8B"));
                        image.setBackgroundColor(Color.parseColor("#607D8B"));
                        break;
                    case 'U':
                        image.setImageResource(imageU);
                        t.setBackgroundColor(Color.parseColor("#607D8B"));
                        image.setBackgroundColor(Color.parseColor("#607D8B"));
                        break;
                    case 'v':
                        image.setImageResource(imageV);
                        t.setBackgroundColor(Color.parseColor("#212121"));
                        image.setBackgroundColor(Color.parseColor("#212121"));
                        break;
                    case 'V':
                        image.setImageResource(imageV);
                        t.setBackgroundColor(Color.parseColor("#212121"));
                        image.setBackgroundColor(Color.parseColor("#212121"));
                        break;
                    case 'w':
                        image.setImageResource(imageW);
                        t.setBackgroundColor(Color.parseColor("#e74c3c"));
                        image.setBackgroundColor(Color.parseColor("#e74c3c"));
                        break;
                    case 'W':
                        image.setImageResource(imageW);
                        t.setBackgroundColor(Color.parseColor("#e74c3c"));
                        image.setBackgroundColor(Color.parseColor("#e74c3c"));
                        break;
                    case 'x':
                        image.setImageResource(imageX);
                        t.setBackgroundColor(Color.parseColor("#34495e"));
                        image.setBackgroundColor(Color.parseColor("#34495e"));
                        break;
                    case 'X':
                        image.setImageResource(imageX);
                        t.setBackgroundColor(Color.parseColor("#34495e"));
                        image.setBackgroundColor(Color.parseColor("#34495e"));
                        break;
                    case 'y':
                        image.setImageResource(imageY);
                        t.setBackgroundColor(Color.parseColor("#95a5a6"));
                        image.setBackgroundColor(Color.parseColor("#95a5a6"));
                        break;
                    case 'Y':
                        image.setImageResource(imageY);
                        t.setBackgroundColor(Color.parseColor("#95a5a6"));
                        image.setBackgroundColor(Color.parseColor("#95a5a6"));
                        break;
                    case 'z':
                        image.setImageResource(imageZ);
                        t.setBackgroundColor(Color.rgb(33, 33, 33));
                        image.setBackgroundColor(Color.rgb(33, 33, 33));
                        break;
                    case 'Z':
                        image.setImageResource(imageZ);
                        t.setBackgroundColor(Color.rgb(33, 33, 33));
                        image.setBackgroundColor(Color.rgb(33, 33, 33));
                        break;
                    // Each digit has its own image, but its background reuses a letter color. 0, 5
                    // and 9 match D; 1 and 6 match A; 2 and 4 match B; 3 and 8 match C; 7 matches
                    // Z.
                    case '0':
                        image.setImageResource(imageDigit0);
                        t.setBackgroundColor(Color.rgb(211, 47, 47));
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                        break;
                    case '1':
                        image.setImageResource(imageDigit1);
                        t.setBackgroundColor(Color.rgb(0, 151, 167));
                        image.setBackgroundColor(Color.rgb(0, 151, 167));
                        break;
                    case '2':
                        image.setImageResource(imageDigit2);
                        t.setBackgroundColor(Color.rgb(255, 152, 0));
                        image.setBackgroundColor(Color.rgb(255, 152, 0));
                        break;
                    case '3':
                        image.setImageResource(imageDigit3);
                        t.setBackgroundColor(Color.rgb(48, 63, 159));
                        image.setBackgroundColor(Color.rgb(48, 63, 159));
                        break;
                    case '4':
                        image.setImageResource(imageDigit4);
                        t.setBackgroundColor(Color.rgb(255, 152, 0));
                        image.setBackgroundColor(Color.rgb(255, 152, 0));
                        break;
                    case '5':
                        image.setImageResource(imageDigit5);
                        t.setBackgroundColor(Color.rgb(211, 47, 47));
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                        break;
                    case '6':
                        image.setImageResource(imageDigit6);
                        t.setBackgroundColor(Color.rgb(0, 151, 167));
                        image.setBackgroundColor(Color.rgb(0, 151, 167));
                        break;
                    case '7':
                        image.setImageResource(imageDigit7);
                        t.setBackgroundColor(Color.rgb(33, 33, 33));
                        image.setBackgroundColor(Color.rgb(33, 33, 33));
                        break;
                    case '8':
                        image.setImageResource(imageDigit8);
                        t.setBackgroundColor(Color.rgb(48, 63, 159));
                        image.setBackgroundColor(Color.rgb(48, 63, 159));
                        break;
                    case '9':
                        image.setImageResource(imageDigit9);
                        t.setBackgroundColor(Color.rgb(211, 47, 47));
                        image.setBackgroundColor(Color.rgb(211, 47, 47));
                        break;
                    // Any first character not listed falls here, for example a space, punctuation
                    // or a non-ASCII letter such as 'é'. It gets the spe drawable on the rgb(33,
                    // 33, 33) background.
                    default:
                        image.setImageResource(R.drawable.spe);
                        t.setBackgroundColor(Color.rgb(33, 33, 33));
                        image.setBackgroundColor(Color.rgb(33, 33, 33));
                        break;
                }

            } else
            {
                // The first matching test in this chain wins: digits "0" to "9" first, then
                // letters in order. For example, the code "3c" contains "3", so it gets "#512DA8"
                // before "c" is ever tested. Most tests use contains, so a matching character
                // anywhere in the code counts: "xc" matches the "c" test.
                if (colors.get(i).contains("0")) {
                    // combine sets only the image, from the header's first character. The
                    // background is chosen by the code on the lines after it. It depends on image
                    // having been assigned above.
                    combine(header);
                    // The image and the text get the same color, so the tile and its label share
                    // one background.
                    image.setBackgroundColor(Color.parseColor("#D32F2F"));
                    t.setBackgroundColor(Color.parseColor("#D32F2F"));
                } else if (colors.get(i).contains("1")) {
                    combine(header);
                    image.setBackgroundColor(Color.parseColor("#C2185B"));
                    t.setBackgroundColor(Color.parseColor("#C2185B"));

                } else if (colors.get(i).contains("2")) {
                    combine(header);
                    image.setBackgroundColor(Color.parseColor("#7B1FA2"));
                    t.setBackgroundColor(Color.parseColor("#7B1FA2"));

                } else if (colors.get(i).contains("3")) {
                    combine(header);

                    image.setBackgroundColor(Color.parseColor("#512DA8"));
                    t.setBackgroundColor(Color.parseColor("#512DA8"));

                } else if (colors.get(i).contains("4")) {
                    combine(header);

                    image.setBackgroundColor(Color.parseColor("#303F9F"));
                    t.setBackgroundColor(Color.parseColor("#303F9F"));

                } else if (colors.get(i).contains("5")) {
                    combine(header);

                    image.setBackgroundColor(Color.parseColor("#1976D2"));
                    t.setBackgroundColor(Color.parseColor("#1976D2"));

                } else if (colors.get(i).contains("6")) {
                    combine(header);

                    image.setBackgroundColor(Color.parseColor("#0288D1"));
                    t.setBackgroundColor(Color.parseColor("#0288D1"));

                } else if (colors.get(i).contains("7")) {
                    combine(header);

                    image.setBackgroundColor(Color.parseColor("#0097A7"));
                    t.setBackgroundColor(Color.parseColor("#0097A7"));


                } else if (colors.get(i).contains("8")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#009688"));
                    t.setBackgroundColor(Color.parseColor("#009688"));

                } else if (colors.get(i).contains("9")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#00ac48"));
                    t.setBackgroundColor(Color.parseColor("#00ac48"));

                } else if (colors.get(i).equals("a")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#8BC34A"));
                    t.setBackgroundColor(Color.parseColor("#8BC34A"));

                } else if (colors.get(i).equals("b")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#CDDC39"));
                    t.setBackgroundColor(Color.parseColor("#CDDC39"));

                } else if (colors.get(i).contains("c")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    t.setBackgroundColor(Color.parseColor("#FFEB3B"));

                } else if (colors.get(i).contains("d")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#FFC107"));
                    t.setBackgroundColor(Color.parseColor("#FFC107"));

                } else if (colors.get(i).contains("e")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#FF9800"));
                    t.setBackgroundColor(Color.parseColor("#FF9800"));

                } else if (colors.get(i).contains("f")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#FF5722"));
                    t.setBackgroundColor(Color.parseColor("#FF5722"));

                } else if (colors.get(i).contains("g")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#795548"));
                    t.setBackgroundColor(Color.parseColor("#795548"));

                } else if (colors.get(i).contains("h")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#9E9E9E"));
                    t.setBackgroundColor(Color.parseColor("#9E9E9E"));

                } else if (colors.get(i).contains("i")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#607D8B"));
                    t.setBackgroundColor(Color.parseColor("#607D8B"));

                } else if (colors.get(i).equals("j")) {
                    combine(header);


                    image.setBackgroundColor(Color.parseColor("#212121"));
                    t.setBackgroundColor(Color.parseColor("#212121"));

                } else if (colors.get(i).contains("k")) {
                    combine(header);
                    image.setBackgroundColor(Color.parseColor("#f5a623"));
                    t.setBackgroundColor(Color.parseColor("#f5a623"));

                } else if (colors.get(i).contains("l")) {
                    combine(header);
                    image.setBackgroundColor(Color.parseColor("#00bf8f"));
                    t.setBackgroundColor(Color.parseColor("#00bf8f"));

                } else if (colors.get(i).contains("m")) {
                    combine(header);
                    image.setBackgroundColor(Color.parseColor("#b58c48"));
                    t.setBackgroundColor(Color.parseColor("#b58c48"));

                } else if (colors.get(i).contains("n")) {
                    combine(header);
                    image.setBackgroundColor(Color.parseColor("#bb4b39"));
                    t.setBackgroundColor(Color.parseColor("#bb4b39"));

                } else if (colors.get(i).equalsIgnoreCase("o")) {
                    combine(header);
                    image.setBackgroundColor(Color.parseColor("#064d45"));
                    t.setBackgroundColor(Color.parseColor("#064d45"));

                }

            }

        } catch (Exception ss) {
        }
        // A row is returned on every call, whether or not styling finished. When styling stopped
        // partway, the row may carry an image without a background, or neither.
        return rowview;
    }


    // Sets the tile image from the first character of the header
    public void combine(String header)
    {
        // Reads the first character of the header. An empty string throws
        // StringIndexOutOfBoundsException and a null throws NullPointerException. Neither is
        // caught here; when called from getView, that method's catch absorbs them.
        char letter = header.charAt(0);
        // This mapping of characters to images repeats the one in getView's "p" branch. Changing a
        // tile image in one place leaves the other showing the old one.
        switch (letter) {
            // Upper and lower case of each letter set the same drawable. No color is set anywhere
            // in this method.
            case 'a':
                image.setImageResource(imageA);


                break;
            case 'A':
                image.setImageResource(imageA);


                break;
            case 'b':
                image.setImageResource(imageB);


                break;
            case 'B':
                image.setImageResource(imageB);


                break;
            case 'c':
                image.setImageResource(imageC);


                break;
            case 'C':
                image.setImageResource(imageC);


                break;
            case 'd':
                image.setImageResource(imageD);


                break;
            case 'D':
                image.setImageResource(imageD);


                break;
            case 'e':
                image.setImageResource(imageE);


                break;
            case 'E':
                image.setImageResource(imageE);


                break;
            case 'f':
                image.setImageResource(imageF);


                break;
            case 'F':
                image.setImageResource(imageF);


                break;
            case 'g':
                image.setImageResource(imageG);


                break;
            case 'G':
                image.setImageResource(imageG);


                break;
            case 'h':
                image.setImageResource(imageH);


                break;
            case 'H':
                image.setImageResource(imageH);


                break;
            case 'i':
                image.setImageResource(imageI);


                break;
            case 'I':
                image.setImageResource(imageI);


                break;
            case 'j':
                image.setImageResource(imageJ);


                break;
            case 'J':
                image.setImageResource(imageJ);


                break;
            case 'k':
                image.setImageResource(imageK);


                break;
            case 'K':
                image.setImageResource(imageK);


                break;
            case 'l':
                image.setImageResource(imageL);


                break;
            case 'L':
                image.setImageResource(imageL);


                break;
            case 'm':
                image.setImageResource(imageM);


                break;
            case 'M':
                image.setImageResource(imageM);


                break;
            case 'n':
                image.setImageResource(imageN);


                break;
            case 'N':
                image.setImageResource(imageN);


                break;
            case 'o':
                image.setImageResource(imageO);


                break;
            case 'O':
                image.setImageResource(imageO);


                break;
            case 'p':
                image.setImageResource(imageP);


                break;
            case 'P':
                image.setImageResource(imageP);


                break;
            case 'q':
                image.setImageResource(imageQ);


                break;
            case 'Q':
                image.setImageResource(imageQ);


                break;
            case 'R':
                image.setImageResource(imageR);


                break;
            case 'r':
                image.setImageResource(imageR);


                break;
            case 's':
                image.setImageResource(imageS);


                break;
            case 'S':
                image.setImageResource(imageS);


                break;
            case 't':
                image.setImageResource(imageT);


                break;
            case 'T':
                image.setImageResource(imageT);


                break;
            case 'u':
                image.setImageResource(imageU);


                break;
            case 'U':
                image.setImageResource(imageU);


                break;
            case 'v':
                image.setImageResource(imageV);


                break;
            case 'V':
                image.setImageResource(imageV);


                break;
            case 'w':
                image.setImageResource(imageW);


                break;
            case 'W':
                image.setImageResource(imageW);


                break;
            case 'x':
                image.setImageResource(imageX);


                break;
            case 'X':
                image.setImageResource(imageX);


                break;
            case 'y':
                image.setImageResource(imageY);


                break;
            case 'Y':
                image.setImageResource(imageY);


                break;
            case 'z':
                image.setImageResource(imageZ);


                break;
            case 'Z':
                image.setImageResource(imageZ);


                break;
            // Digits map to their own n0 to n9 resources, never to the letter n resource.
            case '0':
                image.setImageResource(imageDigit0);


                break;
            case '1':
                image.setImageResource(imageDigit1);


                break;
            case '2':
                image.setImageResource(imageDigit2);


                break;
            case '3':
                image.setImageResource(imageDigit3);


                break;
            case '4':
                image.setImageResource(imageDigit4);


                break;
            case '5':
                image.setImageResource(imageDigit5);


                break;
            case '6':
                image.setImageResource(imageDigit6);


                break;
            case '7':
                image.setImageResource(imageDigit7);


                break;
            case '8':
                image.setImageResource(imageDigit8);


                break;
            case '9':
                image.setImageResource(imageDigit9);


                break;
            // Any character outside a to z, A to Z and 0 to 9 gets the spe drawable. The caller
            // still applies its chosen background color after this returns.
            default:
                image.setImageResource(R.drawable.spe);


                break;
        }
    }
}
