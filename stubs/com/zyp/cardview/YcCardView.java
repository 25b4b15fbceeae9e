/** Stand-in for the YcCardView of the YcCardView library (not served by any registry here): a FrameLayout drawn as a card, a rounded rectangle (white unless setCardBackgroundColor says otherwise) raised by a small elevation shadow. */
package com.zyp.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YcCardView extends FrameLayout {

    private final GradientDrawable mBackground = new GradientDrawable();

    public YcCardView(Context context) {
        this(context, null);
    }

    public YcCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YcCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mBackground.setColor(Color.WHITE);
        // Radius and elevation are fixed here; the library's card reads them, and its shadow
        // colours, from XML attributes, which this stub ignores.
        mBackground.setCornerRadius(4 * density);
        setBackground(mBackground);
        ViewCompat.setElevation(this, 2 * density);
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }
}
