// Stand-in for EasyPhotos' AlbumBuilder (com.huantansheng.easyphotos.Builder, not served). With no
// album screen to tap through, start() takes the newest files of the device's media folders (DCIM,
// Pictures, and Movies for videos): pictures, videos or both as set, up to the count, newest
// first, and hands them to the callback; with none there, or from the camera (this device has
// none), the callback gets onCancel().
package com.huantansheng.easyphotos.Builder;

import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AlbumBuilder {
    private final Fragment fragment;
    private final boolean camera;
    private int count = 1;
    private boolean showVideo = true;
    private boolean onlyVideo;

    public AlbumBuilder(Fragment fragment, boolean camera) {
        this.fragment = fragment;
        this.camera = camera;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    /** With one to pick, the first tap returns at once: here picking never waits for a tap. */
    public AlbumBuilder enableSingleCheckedBack(boolean singleCheckedBack) {
        return this;
    }

    public AlbumBuilder setVideo(boolean shouldShow) {
        showVideo = shouldShow;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        onlyVideo = true;
        return this;
    }

    /** The puzzle menu belongs to the album screen, which this stand-in doesn't draw. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    /** The clean menu belongs to the album screen, which this stand-in doesn't draw. */
    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        return this;
    }

    /** The camera shares its photo file through this provider; there is no camera here. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(SelectCallback callback) {
        ArrayList<Photo> picked = new ArrayList<>();
        if (!camera && fragment.getContext() != null) {
            ArrayList<File> files = new ArrayList<>();
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), files);
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                if (picked.size() >= count) break;
                String type = mimeType(file);
                boolean video = type.startsWith("video/");
                if (onlyVideo ? !video : (video && !showVideo)) continue;
                picked.add(new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath(),
                        file.lastModified(), file.length(), type));
            }
        }
        if (picked.isEmpty()) {
            callback.onCancel();
        } else {
            callback.onResult(picked, false);
        }
    }

    private static void collect(File dir, ArrayList<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                String type = mimeType(child);
                if (type.startsWith("image/") || type.startsWith("video/")) out.add(child);
            }
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            switch (ext) {
                case "jpg": case "jpeg": type = "image/jpeg"; break;
                case "png": type = "image/png"; break;
                case "gif": type = "image/gif"; break;
                case "webp": type = "image/webp"; break;
                case "mp4": type = "video/mp4"; break;
                case "3gp": type = "video/3gpp"; break;
                default: type = "";
            }
        }
        return type;
    }
}
