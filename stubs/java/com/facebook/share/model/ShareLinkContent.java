// Stand-in for Facebook's link share content: a link with a title and a description.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    final Uri contentUrl;
    final String contentTitle;
    final String contentDescription;

    ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        contentTitle = builder.contentTitle;
        contentDescription = builder.contentDescription;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public static class Builder {
        Uri contentUrl;
        String contentTitle;
        String contentDescription;

        public Builder setContentUrl(Uri url) {
            contentUrl = url;
            return this;
        }

        // A plain text share carries no image.
        public Builder setImageUrl(Uri url) {
            // The url is dropped; the SDK's builder keeps it as the content's image.
            return this;
        }

        public Builder setContentTitle(String title) {
            contentTitle = title;
            return this;
        }

        public Builder setContentDescription(String description) {
            contentDescription = description;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
