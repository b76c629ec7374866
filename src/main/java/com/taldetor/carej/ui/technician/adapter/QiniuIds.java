/*
 * Static side table from LocalMedia to upload key. It is written when grid media are built and
 * read to tell uploaded media from new ones.
 */
package com.taldetor.carej.ui.technician.adapter;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The upload key (qiniuId) of a media in the photo grids. The picker's LocalMedia has no field for
 * it, so the key is kept here beside the media, one key per media object; a media without a key
 * was picked on this device and not uploaded yet.
 */
final class QiniuIds {

    /**
     * Keys are held weakly, so an entry goes away once its LocalMedia is no longer reachable
     * elsewhere.
     */
    private static final Map<LocalMedia, String> IDS = new WeakHashMap<>();

    private QiniuIds() {
    }

    static String get(LocalMedia media) {
        return IDS.get(media);
    }

    static void set(LocalMedia media, String qiniuId) {
        IDS.put(media, qiniuId);
    }
}
