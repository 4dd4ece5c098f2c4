/*
 * A text view whose typeface is always replaced by a font loaded from the app's assets. The font
 * is loaded lazily on the first setTypeface call and then reused by that view.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class MiniYuanTextView extends AppCompatTextView {
    /**
     * Cache for this instance only; it stays null until a load succeeds.
     */
    private Typeface fontCache;
    public MiniYuanTextView(Context context) {
        this(context, null);
    }

    public MiniYuanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniYuanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    // Always applies the bundled font, ignoring the requested typeface.
    @Override
    public void setTypeface(Typeface myTypeface) {
        // When the asset can't be loaded, null is passed to super.
        super.setTypeface(getFrontType());
    }

    private Typeface getFrontType(){
        if(fontCache == null){
            try {
                fontCache = Typeface.createFromAsset(getContext().getAssets(), "fonts/miniyuan.ttf");
            }catch (Exception e){
                Log.e("TextUtil","fonts/miniyuan.ttf not found");
                // The failure is not cached, so each later call tries loading the asset again.
                return null;
            }
        }
        return fontCache;
    }
}
