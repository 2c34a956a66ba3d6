// Stands in for the outside services the app and its SDKs call (IP, weather, Google, LogMeal, Huawei, Withings, Fitbit, DS360; SDK servers refuse).
package com.draverio.server;

import com.draverio.server.StubServer.Fail;
import com.draverio.server.StubServer.Req;
import com.draverio.server.StubServer.Res;
import com.draverio.server.StubServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.draverio.server.AppRoutes.DAY;
import static com.draverio.server.AppRoutes.blank;
import static com.draverio.server.AppRoutes.last;
import static com.draverio.server.AppRoutes.now;
import static com.draverio.server.AppRoutes.startOfDay;
import static com.draverio.server.StubServer.arr;
import static com.draverio.server.StubServer.byId;
import static com.draverio.server.StubServer.d;
import static com.draverio.server.StubServer.filter;
import static com.draverio.server.StubServer.find;
import static com.draverio.server.StubServer.i;
import static com.draverio.server.StubServer.l;
import static com.draverio.server.StubServer.o;
import static com.draverio.server.StubServer.s;

/**
 * Routes under ext/&lt;host&gt;/&lt;path&gt;: where Network sends the app's calls to outside hosts when the setting is given.
 * Accounts of the OAuth services are the app's users (by the code or token issued here).
 */
final class OtherRoutes {
    private final StubServer sv;

    private OtherRoutes(StubServer sv) {
        this.sv = sv;
    }

    static void register(StubServer sv) {
        new OtherRoutes(sv).routes();
        sv.add("ipDetails", "{query:'127.0.0.1',country:'Qatar',countryCode:'QA',city:'Doha',lat:25.2854,lon:51.531}");
        sv.add("weather", "{name:'Doha',lat:25.2854,lon:51.531,temp:31.5}");
        String[][] dishes = {{"1", "rice", "GRAINS", "130"}, {"2", "grilled chicken", "PROTEIN", "165"}, {"3", "salad", "VEGETABLES", "35"},
                {"4", "apple", "FRUITS", "52"}, {"5", "lentil soup", "LEGUMES", "90"}};
        for (String[] dd : dishes)
            sv.add("dishes", "{id:" + dd[0] + ",name:'" + dd[1] + "',group:'" + dd[2] + "',groupId:" + (10 + Integer.parseInt(dd[0])) + ",calories:" + dd[3] + "}");
    }

    private static final String LOGMEAL = "ext/api.logmeal.es/v2/";

    private void routes() {
        sv.on("GET", "ext/ip-api.com/json", false, r -> {
            // Every caller gets the last stored ipDetails record, whatever address it calls from,
            // unlike ip-api.com, which locates the address the request came from; with no record
            // stored the answer is the fail shape.
            JsonObject ip = last(sv.shared("ipDetails"));
            return ip == null ? o("status", "fail", "message", "reserved range") : ip;
        });
        sv.on("GET", "ext/api.openweathermap.org/data/2.5/weather", false, r -> {
            // Only lat and lon are read here: no appid key is checked and a units parameter is
            // ignored, whereas OpenWeatherMap refuses a request without a valid key and gives
            // Kelvin unless units is set; the temperature sent back is the stored number as it
            // stands.
            if (r.q("lat") == null || r.q("lon") == null) throw new Fail(400, "Nothing to geocode", null);
            double lat = Double.parseDouble(r.q("lat")), lon = Double.parseDouble(r.q("lon"));
            JsonObject best = null;
            // The answer is the stored city nearest the point by plain distance in degrees, with
            // that city's fixed temperature, rather than the weather at the point asked for.
            for (JsonObject w : sv.shared("weather"))
                if (best == null || dist(w, lat, lon) < dist(best, lat, lon)) best = w;
            if (best == null) throw new Fail(404, "city not found", null);
            return o("coord", o("lat", lat, "lon", lon), "name", s(best, "name"), "main", o("temp", d(best, "temp", 0)));
        });
        sv.on("POST", "ext/oauth2.googleapis.com/token", false, r -> {
            Map<String, String> f = r.form();
            // Any non-blank code sent with a client_id is turned into a token without further
            // checks, unlike Google's token endpoint, which rejects codes it did not issue.
            if (blank(f.get("code")) || blank(f.get("client_id"))) return new Res(400, o("error", "invalid_request"));
            return o("access_token", "google-" + f.get("code"), "token_type", "Bearer", "expires_in", 3599);
        });
        logMeal();
        huawei();
        withings();
        fitbit();
        ds360();
        // The glucometer SDK's licence server and the scale SDK's vendor server: every request is refused.
        for (String host : new String[]{"app.service.example", "sdk.vendor.example"})
            for (String m : new String[]{"GET", "POST", "PUT", "DELETE"})
                for (String depth : new String[]{"{a}", "{a}/{b}", "{a}/{b}/{c}", "{a}/{b}/{c}/{d}", "{a}/{b}/{c}/{d}/{e}"})
                    sv.on(m, "ext/" + host + "/" + depth, false, r -> new Res(403, o("code", 403, "status", "REFUSED", "message", "Not licensed")));
    }

    private static double dist(JsonObject w, double lat, double lon) {
        return Math.hypot(d(w, "lat", 0) - lat, d(w, "lon", 0) - lon);
    }

    // ---- food recognition: images are kept per user; the dishes of an image are those registered for it
    // (shared list "imageDishes": {sha256, dishIds}), else chosen from the dish list by the image's digest.

    private void logMeal() {
        sv.on("POST", LOGMEAL + "recognition/complete", r -> {
            User u = r.u();
            byte[] img = null;
            for (Map.Entry<String, byte[]> e : r.parts().entrySet()) if (!e.getKey().endsWith(".filename")) img = e.getValue();
            if (img == null || img.length == 0) throw new Fail(400, "No image was sent", null);
            String sha = StubServer.digest(img);
            List<JsonObject> dishes = new ArrayList<>();
            JsonObject known = find(sv.shared("imageDishes"), x -> sha.equals(s(x, "sha256")));
            if (known != null) for (JsonElement id : known.getAsJsonArray("dishIds")) dishes.add(byId(sv.shared("dishes"), id.getAsLong()));
            else {
                List<JsonObject> all = sv.shared("dishes");
                // The dishes are picked from the image's SHA-256 digest, not from what the picture
                // shows as LogMeal's recognition does, so the same bytes always give the same
                // dishes and a changed byte can give others.
                int n = Integer.parseInt(sha.substring(0, 6), 16);
                dishes.add(all.get(n % all.size()));
                if (n % 3 == 0) dishes.add(all.get((n / 7) % all.size()));
            }
            int imageId = sv.ids.incrementAndGet();
            u.list("logmealImages").add(o("id", imageId, "sha256", sha, "dishIds", arr(ids(dishes))));
            JsonArray results = new JsonArray(), families = new JsonArray(), types = new JsonArray();
            double prob = 0.9;
            for (JsonObject dish : dishes) {
                results.add(result(dish, prob, 0));
                families.add(o("id", i(dish, "groupId", 0), "name", s(dish, "group"), "prob", prob));
                types.add(o("id", 1, "name", "food"));
                prob -= 0.2;
            }
            // foodFamily and foodType: one entry per recognition result, in the same order.
            return o("imageId", imageId, "occasion", "lunch", "recognition_results", results,
                    "foodFamily", families, "foodType", types, "model_versions", o("foodrec", "stand-in", "foodType", "stand-in"));
        });
        sv.on("POST", LOGMEAL + "image/confirm/dish", r -> {
            JsonObject j = r.json(), img = image(r.u(), j);
            img.add("confirmed", j.get("confirmedClass"));
            JsonArray results = new JsonArray();
            for (JsonElement id : j.getAsJsonArray("confirmedClass")) {
                JsonObject dish = byId(sv.shared("dishes"), id.getAsLong());
                if (dish == null) throw new Fail(404, "Unknown dish " + id, null);
                results.add(result(dish, 1.0, 100));
            }
            return o("imageId", img.get("id"), "recognition_results", results);
        });
        sv.on("POST", LOGMEAL + "nutrition/confirm/quantity", r -> {
            JsonObject j = r.json(), img = image(r.u(), j);
            img.addProperty("quantity", i(j, "quantity", 100));
            return o("message", "Quantity confirmed", "imageId", img.get("id"));
        });
        sv.on("POST", LOGMEAL + "dataset/foodGroupsFromDish", r -> {
            JsonObject dish = byId(sv.shared("dishes"), l(r.json(), "dishId", -1));
            if (dish == null) throw new Fail(404, "Unknown dish", null);
            return o("ids", arr(List.of(i(dish, "groupId", 0))), "names", arr(List.of(s(dish, "group"))));
        });
        sv.on("POST", LOGMEAL + "nutrition/recipe/nutritionalInfo", r -> {
            JsonObject img = image(r.u(), r.json());
            double grams = d(img, "quantity", 100), kcal = 0;
            List<String> names = new ArrayList<>();
            for (JsonObject dish : dishesOf(img)) {
                kcal += d(dish, "calories", 0) * grams / 100;
                names.add(s(dish, "name"));
            }
            return o("hasNutritionalInfo", true, "ids", arr(ids(dishesOf(img))), "foodName", arr(names), "serving_size", grams,
                    "nutritional_info", o("calories", kcal, "totalNutrients", o("ENERC_KCAL", o("label", "Energy", "unit", "kcal", "quantity", kcal)),
                            "dailyIntakeReference", o("ENERC_KCAL", o("label", "Energy", "percent", kcal / 20, "level", kcal > 600 ? "HIGH" : "MEDIUM"))));
        });
        sv.on("POST", LOGMEAL + "nutrition/recipe/ingredients", r -> {
            JsonObject img = image(r.u(), r.json());
            List<String> names = new ArrayList<>();
            for (JsonObject dish : dishesOf(img)) names.add(s(dish, "name"));
            return o("imageId", img.get("id"), "ingredients", arr(names));
        });
    }

    private JsonObject image(User u, JsonObject req) {
        JsonObject img = byId(u.list("logmealImages"), l(req, "imageId", -1));
        if (img == null) throw new Fail(404, "Unknown imageId", null);
        return img;
    }

    private List<JsonObject> dishesOf(JsonObject img) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : img.getAsJsonArray(img.has("confirmed") ? "confirmed" : "dishIds")) out.add(byId(sv.shared("dishes"), id.getAsLong()));
        return out;
    }

    private static List<Long> ids(List<JsonObject> items) {
        List<Long> out = new ArrayList<>();
        for (JsonObject j : items) out.add(l(j, "id", 0));
        return out;
    }

    private static JsonObject result(JsonObject dish, double prob, double grams) {
        return o("id", dish.get("id"), "name", s(dish, "name"), "prob", prob, "quantity", grams, "unit", "g", "subclasses", new JsonArray(),
                "food_group", o("id", dish.get("groupId"), "name", s(dish, "group"), "prob", prob), "food_type", o("id", 1, "name", "food"));
    }

    // ---- OAuth services: an authorization code is "code-<app user id>"; tokens map to that user.

    private User oauthUser(String code) {
        if (code != null && code.startsWith("code-"))
            for (User u : sv.users) if (String.valueOf(u.id).equals(code.substring(5))) return u;
        return null;
    }

    private User bearer(Req r) {
        String a = r.h.getFirst("authorization");
        User u = a == null ? null : sv.tokens.get(a.trim().replaceAll("(?i)^bearer\\s+", ""));
        if (u == null) throw new Fail(401, "invalid_token", null);
        return u;
    }

    /** Steps the user's outside account holds for a day: stored under "outsideSteps" {day, steps}. */
    private long stepsOn(User u, long day) {
        JsonObject x = find(u.list("outsideSteps"), j -> startOfDay(l(j, "day", 0)) == startOfDay(day));
        return x == null ? 0 : l(x, "steps", 0);
    }

    private JsonObject tokenAnswer(User u, String prefix) {
        JsonObject t = sv.issueTokens(u);
        return o("access_token", prefix + s(t, "accessToken"), "refresh_token", prefix + s(t, "refreshToken"), "token_type", "Bearer", "expires_in", 3600,
                "userid", String.valueOf(u.id), "user_id", String.valueOf(u.id));
    }

    private JsonObject oauth(Map<String, String> f, String prefix) {
        User u = "refresh_token".equals(f.get("grant_type")) ? sv.tokens.get(String.valueOf(f.get("refresh_token")).replaceFirst("^" + prefix, ""))
                : oauthUser(f.get("code"));
        if (u == null || blank(f.get("client_id"))) throw new Fail(400, "invalid_grant", null);
        JsonObject t = tokenAnswer(u, "");
        sv.tokens.put(prefix + s(t, "access_token"), u);
        sv.tokens.put(prefix + s(t, "refresh_token"), u);
        t.addProperty("access_token", prefix + s(t, "access_token"));
        t.addProperty("refresh_token", prefix + s(t, "refresh_token"));
        return t;
    }

    private void huawei() {
        sv.on("POST", "ext/oauth-login.cloud.huawei.com/oauth2/v3/token", false, r -> oauth(r.form(), "hw-"));
        sv.on("GET", "ext/health-api.cloud.huawei.com/healthkit/v2/profile/privacyRecords", false, r -> {
            bearer(r);
            return new JsonArray();
        });
        sv.on("POST", "ext/health-api.cloud.huawei.com/healthkit/v1/sampleSet:polymerize", false, r -> {
            User u = bearer(r);
            JsonObject j = r.json();
            long from = l(j, "startTime", now() - DAY), to = l(j, "endTime", now());
            JsonArray groups = new JsonArray();
            for (long day = startOfDay(from); day < to; day += DAY)
                groups.add(o("startTime", day, "endTime", day + DAY - 1, "sampleSet", arr(List.of(o("dataCollectorId", "stand-in",
                        "samplePoints", arr(List.of(o("startTime", day, "endTime", day + DAY - 1, "dataTypeName", "com.huawei.continuous.steps.delta",
                                "value", arr(List.of(o("fieldName", "steps", "integerValue", stepsOn(u, day))))))))))));
            return o("group", groups);
        });
        sv.on("DELETE", "ext/health-api.cloud.huawei.com/healthkit/v2/consents/{clientId}", false, r -> {
            bearer(r);
            return new Res(204, null);
        });
    }

    private void withings() {
        sv.on("POST", "ext/wbsapi.withings.net/v2/oauth2", false, r -> o("status", 0, "body", oauth(r.form(), "wi-")));
        sv.on("POST", "ext/wbsapi.withings.net/measure", false, r -> {
            User u = sv.tokens.get(r.form().get("access_token"));
            if (u == null) return o("status", 401, "body", new JsonObject());
            JsonArray grps = new JsonArray();
            // Every stored weight of the user is sent back, whatever action, measure type or dates
            // the form asks for, where Withings filters the groups by those parameters.
            for (JsonObject w : u.list("outsideWeights"))
                grps.add(o("grpid", l(w, "id", 0), "date", l(w, "day", 0) / 1000, "category", 1, "attrib", 0,
                        "measures", arr(List.of(o("type", 1, "unit", -3, "value", Math.round(d(w, "kg", 0) * 1000))))));
            return o("status", 0, "body", o("measuregrps", grps, "more", 0, "offset", 0, "timezone", ZoneId.systemDefault().getId()));
        });
        sv.on("POST", "ext/wbsapi.withings.net/v2/measure", false, r -> {
            Map<String, String> f = r.form();
            User u = sv.tokens.get(f.get("access_token"));
            if (u == null) return o("status", 401, "body", new JsonObject());
            JsonArray acts = new JsonArray();
            LocalDate from = LocalDate.parse(f.get("startdateymd")), to = LocalDate.parse(f.get("enddateymd"));
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1))
                acts.add(o("date", day.toString(), "steps", stepsOn(u, day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()),
                        "timezone", ZoneId.systemDefault().getId(), "is_tracker", true));
            return o("status", 0, "body", o("activities", acts, "more", false, "offset", 0));
        });
    }

    private void fitbit() {
        sv.on("GET", "ext/api.fitbit.com/1/user/-/body/log/weight/date/{date}.json", false, r -> {
            User u = bearer(r);
            long day = AppRoutes.date(r.p[0], now());
            JsonArray out = new JsonArray();
            for (JsonObject w : filter(u.list("outsideWeights"), x -> startOfDay(l(x, "day", 0)) == startOfDay(day)))
                out.add(o("logId", l(w, "id", 0), "weight", d(w, "kg", 0), "date", r.p[0]));
            return o("weight", out);
        });
        sv.on("GET", "ext/api.fitbit.com/1/user/-/activities/date/{date}.json", false, r -> {
            User u = bearer(r);
            long steps = stepsOn(u, AppRoutes.date(r.p[0], now()));
            return o("activities", new JsonArray(), "goals", o("steps", 10000), "summary", o("steps", steps));
        });
    }

    private static final String DS = "ext/services.sdk-services.example/api/v1/";

    private void ds360() {
        sv.on("POST", DS + "users", false, r -> {
            JsonObject j = r.json();
            if (blank(s(j, "referenceId"))) throw new Fail(400, "referenceId is required", null);
            JsonObject u = find(sv.shared("ds360Users"), x -> s(j, "referenceId").equals(s(x, "referenceId")));
            return u != null ? u : sv.add("ds360Users", StubServer.GSON.toJson(o("referenceId", s(j, "referenceId"), "name", s(j, "name"),
                    "email", s(j, "email"), "connections", new JsonArray())));
        });
        sv.on("GET", DS + "terra/user/{id}/device/list", false, r -> {
            JsonArray users = new JsonArray();
            for (JsonElement c : ds360(r.p[0]).getAsJsonArray("connections")) users.add(o("provider", c.getAsString(), "user_id", r.p[0] + "-" + c.getAsString()));
            return o("status", "success", "users", users);
        });
        sv.on("POST", DS + "terra/user/{id}/authenticate", false, r -> {
            ds360(r.p[0]);
            if (blank(s(r.json(), "provider"))) throw new Fail(400, "provider is required", null);
            return o("status", "success", "auth_url", sv.base + DS + "connect/" + r.p[0] + "/" + s(r.json(), "provider"));
        });
        sv.on("GET", DS + "connect/{id}/{provider}", false, r -> {
            JsonArray c = ds360(r.p[0]).getAsJsonArray("connections");
            if (!c.contains(StubServer.tree(r.p[1]))) c.add(r.p[1]);
            return StubServer.bytes("<html><body>Connected " + r.p[1] + "</body></html>");
        });
        sv.on("DELETE", DS + "terra/user/{id}/device/remove/{device}", false, r -> {
            if (!ds360(r.p[0]).getAsJsonArray("connections").remove(StubServer.tree(r.p[1]))) throw new Fail(404, "not connected", null);
            return o("status", "success");
        });
    }

    private JsonObject ds360(String id) {
        JsonObject u = byId(sv.shared("ds360Users"), Long.parseLong(id));
        if (u == null) throw new Fail(404, "user not found", null);
        return u;
    }
}
