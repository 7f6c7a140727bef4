/*
 * Bus event carrying an item id and a type string, both stored exactly as passed.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class ArtistSayingCollectEvent extends BaseEvent {
    public String id;
    public String type;

    public ArtistSayingCollectEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
