// Stand-in for EasyPhotos' SelectCallback (com.huantansheng.easyphotos.callback, not served): what
// the picker hands its result to.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
