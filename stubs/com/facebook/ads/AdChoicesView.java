// Stand-in for the Audience Network SDK, which is not served here: the ad's AdChoices label, plain
// text on a light grey ground.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setBackgroundColor(Color.LTGRAY);
    }
}
