package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Start endpoints of the school server stand-in: the landing (splash) ads showing now for the
 * client type asked, and the share statistics that the ad page reports.
 */
public class StartApi implements SchoolServer.Api {

    public void register(SchoolServer s) {
        s.openRoute("getLandingAd", call -> {
            long now = System.currentTimeMillis() / 1000;
            int type = call.integer("type", 3);
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : s.store.where("landing_ads", "type", type)) {
                if (ad.get("start_time").getAsLong() <= now && now <= ad.get("end_time").getAsLong()) {
                    JsonObject reply = ad.deepCopy();
                    reply.remove("type");
                    for (String field : new String[]{"url", "image", "image1"}) {
                        reply.addProperty(field, s.absolute(ad.get(field).getAsString()));
                    }
                    ads.add(reply);
                }
            }
            return SchoolServer.ok(ads);
        });

        s.openRoute("shareStatistics", call -> {
            JsonObject share = new JsonObject();
            share.addProperty("uid", call.integer("uid", 0));
            share.addProperty("type", call.integer("type", 0));
            share.addProperty("target_id", call.integer("id", 0));
            share.addProperty("source", call.integer("source", 0));
            share.addProperty("client", call.integer("client", 0));
            share.addProperty("time", System.currentTimeMillis() / 1000);
            s.store.insert("share_statistics", share);
            int count = 0;
            for (JsonObject r : s.store.where("share_statistics", "target_id", share.get("target_id"))) {
                count += Store.matches(r, "type", share.get("type")) ? 1 : 0;
            }
            return SchoolServer.ok(count);
        });
    }
}
