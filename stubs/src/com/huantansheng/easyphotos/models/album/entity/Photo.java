// Stand-in for EasyPhotos' Photo (com.huantansheng.easyphotos.models.album.entity, not served): one
// picked picture or video.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    /** Last-modified time, in milliseconds. */
    public long time;
    /** In bytes. */
    public long size;
    /** Mime type, such as image/jpeg or video/mp4. */
    public String type;
    /** In pixels, once known. */
    public int width;
    public int height;

    public Photo(String name, Uri uri, String path, long time, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.size = size;
        this.type = type;
    }
}
