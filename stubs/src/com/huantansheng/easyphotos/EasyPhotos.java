// Stand-in for EasyPhotos (com.huantansheng.easyphotos, not served): entry points of the photo
// picker. See Builder.AlbumBuilder for what picking does here.
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    /** The album: picks pictures (or videos) from the device's media folders. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(fragment, false);
    }

    /** The camera: there is none on this device, so it reports a cancel. */
    public static AlbumBuilder createCamera(Fragment fragment, boolean useWidth) {
        return new AlbumBuilder(fragment, true);
    }
}
