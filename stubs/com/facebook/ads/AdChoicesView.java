/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): only what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The AdChoices mark beside an ad. */
public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAd nativeAd) {
        super(context);
        setText("AdChoices");
    }
}
