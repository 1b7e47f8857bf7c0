package com.renrelor.resource;

import android.net.Uri;

/**
 * An image addressed by a uri: a local one (file, content, android.resource) or a remote one
 * (http, https).
 */
public class Resource {
    private final Uri uri;

    public Resource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSameAs(Resource other) {
        return other != null && uri.equals(other.uri);
    }
}
