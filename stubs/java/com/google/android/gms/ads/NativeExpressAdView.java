// Stand-in for the Google Mobile Ads SDK: native express ad view, declared only as a field type.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
