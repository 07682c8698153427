// Stand-in for org.osmdroid.tileprovider.cachemanager.TileDownloadTask (not in the served osmdroid-android 6.1.20):
// a CacheManager.CacheManagerTask over the tiles of a box between two zoom levels, at most maxTiles of them (lowest
// zooms first) when maxTiles > 0, that also tells a RealProgressListener how many of them are done. osmdroid's task
// does the work and fetches the tiles one after another; the thread count is taken and not used.
package org.osmdroid.tileprovider.cachemanager

import org.osmdroid.util.BoundingBox

class TileDownloadTask private constructor(
    manager: CacheManager, action: CacheManager.CacheManagerAction, private val tiles: List<Long>,
    zoomMin: Int, zoomMax: Int, private val listener: RealProgressListener,
) : CacheManager.CacheManagerTask(manager, action, tiles, zoomMin, zoomMax) {

    constructor(
        manager: CacheManager, action: CacheManager.CacheManagerAction, box: BoundingBox, zoomMin: Int, zoomMax: Int,
        maxTiles: Int, threads: Int, listener: RealProgressListener,
    ) : this(manager, action, CacheManager.getTilesCoverage(box, zoomMin, zoomMax).let {
        if (maxTiles in 1 until it.size) it.subList(0, maxTiles) else it
    }, zoomMin, zoomMax, listener)

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        listener.onProgress(values[0] ?: 0, tiles.size)
    }

    fun interface RealProgressListener {
        fun onProgress(downloadedCount: Int, totalCount: Int)
    }
}
