// Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos.engine, not served): the
// image loader the album screen draws its thumbnails with. The stand-in draws no album screen, so
// it asks nothing of the engine.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
