// Stand-in for the Google Mobile Ads SDK: a publisher ad request, built with PublisherAdRequest.Builder.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
