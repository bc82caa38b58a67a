// Stand-in for the Google Mobile Ads SDK: video controller, declared only as a field type.
package com.google.android.gms.ads;

public class VideoController {
}
