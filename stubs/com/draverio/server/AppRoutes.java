// Stands in for the app's own server: the routes of AuthServices, PatientServices, SurveyServices and ChatServices.
package com.draverio.server;

import com.draverio.server.StubServer.Fail;
import com.draverio.server.StubServer.Req;
import com.draverio.server.StubServer.Res;
import com.draverio.server.StubServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.draverio.server.StubServer.arr;
import static com.draverio.server.StubServer.b;
import static com.draverio.server.StubServer.byId;
import static com.draverio.server.StubServer.d;
import static com.draverio.server.StubServer.filter;
import static com.draverio.server.StubServer.find;
import static com.draverio.server.StubServer.i;
import static com.draverio.server.StubServer.l;
import static com.draverio.server.StubServer.merge;
import static com.draverio.server.StubServer.o;
import static com.draverio.server.StubServer.ok;
import static com.draverio.server.StubServer.s;
import static com.draverio.server.StubServer.text;

/** The routes of the app's own server, answered from what StubServer keeps. */
final class AppRoutes {
    static final long DAY = 86_400_000L, WEEK = 7 * DAY;
    /** Reading times of the blood-glucose plan: typeId, title, frequency (0 = optional), min and max mg/dL. */
    static final Object[][] BGL_TIMES = {{1, "Fasting", "صائم", 1, 80, 130}, {2, "After Breakfast", "بعد الفطور", 1, 80, 180},
            {3, "Before Lunch", "قبل الغداء", 0, 80, 130}, {4, "After Lunch", "بعد الغداء", 0, 80, 180},
            {5, "Before Dinner", "قبل العشاء", 0, 80, 130}, {6, "After Dinner", "بعد العشاء", 0, 80, 180}, {7, "Bedtime", "وقت النوم", 0, 90, 150}};
    static final String[] GOALS = {"EAT_HEALTHY", "BEING_ACTIVE", "BGL_MONITORING", "LOOSE_WEIGHT"};

    private final StubServer sv;

    private AppRoutes(StubServer sv) {
        this.sv = sv;
    }

    static void register(StubServer sv) {
        new AppRoutes(sv).routes();
        seed(sv);
    }

    /** The server's catalogues: what coaches, the shop, the food library and the lessons hold. */
    private static void seed(StubServer sv) {
        sv.add("coaches", "{name:'Sara Coach',title:'Health coach',role:'ROLE_COACH'}");
        sv.add("countries", "{name:'Qatar'}");
        sv.add("countries", "{name:'Oman'}");
        sv.add("products", "{code:'GLUCO-1',name:{en:'Glucometer',ar:'جهاز قياس السكر'},description:{en:'Blood glucose meter',ar:'جهاز قياس السكر'},"
                + "benefits:{en:'Checks your sugar in 5 seconds',ar:'يقيس السكر في 5 ثوان'},vendorName:'Health Store',devicePrice:150,preferredCurrencyCode:'QAR',preferredCurrencyPrice:150,deliveryCharges:10,status:1,btoc:true}");
        sv.add("doctors", "{name:'Dr. Omar',type:'DOCTOR'}");
        sv.add("hospitals", "{code:'DOH-7',name:'Doha Diabetes Clinic'}");
        sv.add("foodCategories", "{name:{en:'Grains',ar:'حبوب'},status:1,units:{'G':{en:'gram',ar:'غرام'},'CUP':{en:'cup',ar:'كوب'}}}");
        for (String[] f : new String[][]{{"Rice", "130"}, {"Bread", "265"}, {"Apple", "52"}, {"Chicken breast", "165"}, {"Lentil soup", "90"}})
            sv.add("foods", "{name:'" + f[0] + "',type:'LIBRARY',calories:" + f[1] + ",categoryId:" + sv.shared("foodCategories").get(0).get("id") + ",mnQuantity:100,mnUnit:'G'}");
        for (int w = 1; w <= 16; w++)
            sv.add("lessons", "{lessonId:" + w + ",weekNumber:" + w + ",title:{en:'Lesson " + w + "',ar:'الدرس " + w + "'},pages:1,version:1,status:1,languageCode:'en'}");
        sv.add("feedCategories", "{name:{en:'General',ar:'عام'},description:{en:'Anything',ar:'أي شيء'},status:1}");
        sv.add("questions", "{statement:{en:'Which food has the most fibre?',ar:'أي طعام فيه ألياف أكثر؟'},status:1,options:["
                + "{id:1,statement:{en:'Lentils',ar:'العدس'},isCorrect:true,explanation:{en:'Lentils are rich in fibre',ar:'العدس غني بالألياف'}},"
                + "{id:2,statement:{en:'White rice',ar:'الأرز الأبيض'},isCorrect:false,explanation:{en:'White rice has little fibre',ar:'الأرز الأبيض قليل الألياف'}}]}");
        sv.add("medications", "{medicationGroupId:0,medicineId:1,medicineName:'Metformin',status:1,dosageOptions:[]}");
        sv.add("surveyScreens", "{screenTitle:'About you',questions:[{questionId:1,questionOrder:1,questionType:'RADIO',mandatory:true,"
                + "questionTitle:{en:'Do you have diabetes?',ar:'هل لديك سكري؟'},options:[{optionId:1,optionTitle:{en:'Yes',ar:'نعم'}},{optionId:2,optionTitle:{en:'No',ar:'لا'}}]}]}");
    }

    private void routes() {
        auth();
        profile();
        readings();
        plans();
        food();
        community();
        care();
        shop();
        chat();
    }

    // ---------------------------------------------------------------- auth

    private void auth() {
        sv.on("POST", "v3/api/registration", false, r -> signUp(r, false));
        sv.on("POST", "v1/api/dqpp/registration", false, r -> signUp(r, true));
        sv.on("POST", "v1/api/oauth/token", false, r -> {
            JsonObject j = r.json();
            String login = s(j, "emailPhone"), pw = s(j, "password");
            if (blank(login) || blank(pw)) throw new Fail(400, "Please enter your email or phone number and password", "يرجى إدخال البريد الإلكتروني أو رقم الهاتف وكلمة المرور");
            User u = sv.findUser(login);
            if (u == null) throw new Fail(404, "No account was found for " + login, "لا يوجد حساب لـ " + login);
            if (!pw.equals(u.password)) throw new Fail(401, "The password is wrong", "كلمة المرور غير صحيحة");
            return sv.issueTokens(u);
        });
        sv.on("POST", "v1/api/oauth/refresh-token", false, r -> {
            User u = sv.tokens.get(s(r.json(), "refreshToken"));
            if (u == null) throw new Fail(401, "Please sign in again", "يرجى تسجيل الدخول مرة أخرى");
            return sv.issueTokens(u);
        });
        sv.on("POST", "v1/api/social/registration", false, r -> {
            JsonObject j = r.json();
            String token = s(j, "token"), type = s(j, "type");
            if (blank(token) || blank(type)) throw new Fail(400, "Missing field: token", null);
            User u = null;
            for (User x : sv.users) if ((type + ":" + token).equals(x.socialToken)) u = x;
            boolean known = u != null;
            if (!known) {
                u = sv.newUser();
                u.socialToken = type + ":" + token;
                u.name = type.toLowerCase() + " user " + u.id;
            }
            JsonObject auth = sv.issueTokens(u);
            auth.addProperty("socialRegistrationType", known ? "LOGIN" : "REGISTRATION");
            return auth;
        });
        sv.on("POST", "v1/api/{resources}/generation", false, r -> {
            User u = sv.findUser(s(r.json(), "emailPhone"));
            if (u == null) throw new Fail(404, "No account was found for this email or phone number", "لا يوجد حساب لهذا البريد أو الهاتف");
            String code = String.valueOf(100000 + (u.id * 7919 + sv.ids.incrementAndGet()) % 900000);
            u.list("codes").add(o("code", code, "kind", r.p[0], "createdAt", now()));
            return ok();
        });
        sv.on("GET", "v1/api/{resources}/validation", false, r -> {
            String code = r.h.getFirst("temp-password");
            for (User u : sv.users)
                if (find(u.list("codes"), c -> s(c, "code").equals(code)) != null) return patient(u);
            throw new Fail(400, "The code is not valid", "الرمز غير صالح");
        });
        sv.on("GET", "v2/api/{resources}/validation", false, r -> {
            JsonObject inv = find(sv.shared("invitations"), c -> s(c, "code").equals(r.h.getFirst("temp-password")));
            if (inv == null) throw new Fail(400, "The invitation code is not valid", "رمز الدعوة غير صالح");
            return inv;
        });
        sv.on("PUT", "v1/api/oauth/reset-password", false, r -> resetPassword(r, null));
        sv.on("PUT", "v1/api/passwords/reset-password", false, r -> resetPassword(r, r.u())); // also from the emailed reset code, signed out
        sv.on("PUT", "v1/api/patients/fcm/notification", r -> {
            r.u().list("fcm").add(r.json());
            return ok();
        });
        sv.on("PATCH", "v2/api/patients/sms/resend/{phone}", r -> {
            r.u().list("otp").add(o("phone", r.p[0], "code", otp(r.u().id)));
            return ok();
        });
        sv.on("GET", "v2/api/codes/otp/{phone}", false, r -> {
            // An SMS code for any number (sign-up, a new phone); the app compares it with the code typed.
            String code = otp(r.p[0].hashCode());
            sv.shared("otp").add(o("phone", r.p[0], "code", code));
            return code;
        });
        sv.on("PATCH", "v2/api/patients/sms/validation", r -> {
            User u = r.u();
            if (find(u.list("otp"), c -> s(c, "code").equals(r.h.getFirst("code"))) == null)
                throw new Fail(400, "The code is not valid", "الرمز غير صالح");
            u.phoneVerified = true;
            return ok();
        });
        sv.on("GET", "v1/api/referral-code/validate", false, r -> referral(r.q("referral-code")));
        sv.on("GET", "v1/api/patients/referral-code/verify", r -> referral(r.q("referral-code")));
        sv.on("GET", "v1/api/registration-date", false, r -> {
            User u = sv.findUser(r.q("phone"));
            if (u == null) throw new Fail(404, "No account was found for this phone number", "لا يوجد حساب لهذا الرقم");
            return o("createdAt", u.createdAt);
        });
        sv.on("PUT", "v2/api/patients/subscriptions", r -> {
            JsonObject receipt = merge(o("createdAt", now()), r.json());
            r.u().list("receipts").add(receipt);
            if ("FREE".equalsIgnoreCase(s(receipt, "storeName"))) r.u().state = "FREE_PLAN";
            if ("GOOGLE_PLAY".equalsIgnoreCase(s(receipt, "storeName")) && s(receipt, "orderId") != null) r.u().state = "PLAN"; // only a test sends one: billing answers unpaid
            return ok();
        });
        sv.on("GET", "v2/api/patients/subscriptions", r -> {
            List<JsonObject> rc = r.u().list("receipts");
            JsonObject last = rc.isEmpty() ? new JsonObject() : rc.get(rc.size() - 1);
            return o("userId", r.u().id, "purchaseStore", s(last, "storeName"), "product", s(last, "sku"), "receipt", s(last, "orderId"),
                    "subscriptionDate", rc.isEmpty() ? null : l(last, "createdAt", 0), "subscriptionState", r.u().state, "fromHospital", false);
        });
    }

    private Object signUp(Req r, boolean trial) {
        JsonObject j = r.json();
        String pw = s(j, "password");
        String login = trial ? s(j, "id") : !blank(s(j, "email")) ? s(j, "email") : s(j, "phone");
        if (trial && blank(login)) throw new Fail(400, "Missing field: id", "حقل ناقص: id");
        if (!trial && blank(s(j, "email")) && blank(s(j, "phone")))
            throw new Fail(400, "Missing field: email or phone", "حقل ناقص: البريد الإلكتروني أو الهاتف");
        if (blank(pw)) throw new Fail(400, "Missing field: password", "حقل ناقص: password");
        if (!trial && blank(s(j, "name"))) throw new Fail(400, "Missing field: name", "حقل ناقص: name");
        synchronized (sv) {
            for (String key : new String[]{s(j, "email"), s(j, "phone"), trial ? login : null})
                if (!blank(key) && sv.findUser(key) != null) throw new Fail(409, "An account already exists for " + key, "يوجد حساب بالفعل لـ " + key);
            User u = sv.newUser();
            u.name = trial ? "Participant " + login : s(j, "name");
            u.email = blank(s(j, "email")) ? null : s(j, "email").trim();
            u.phone = trial ? login : blank(s(j, "phone")) ? null : s(j, "phone").trim();
            u.password = pw;
            u.profile.addProperty("invitationCode", s(j, "invitationCode"));
            u.profile.addProperty("referredBy", s(j, "referralCode"));
            u.list("notifications").add(notification(u, "Welcome, " + u.firstName(), "أهلاً " + u.firstName()));
            return o("name", u.name, "phone", u.phone, "userState", "ACTIVE", "tokenResponseModel", sv.issueTokens(u));
        }
    }

    private Object resetPassword(Req r, User signedIn) {
        JsonObject j = r.json();
        User u = signedIn != null ? signedIn : sv.findUser(!blank(s(j, "phoneNo")) ? s(j, "phoneNo") : s(j, "email"));
        if (u == null) throw new Fail(404, "No account was found", "لا يوجد حساب");
        if (blank(s(j, "password"))) throw new Fail(400, "Missing field: password", "حقل ناقص: password");
        if (s(j, "confirmPassword") != null && !s(j, "confirmPassword").equals(s(j, "password")))
            throw new Fail(400, "The passwords do not match", "كلمتا المرور غير متطابقتين");
        u.password = s(j, "password");
        return patient(u);
    }

    private Object referral(String code) {
        JsonObject hospital = find(sv.shared("hospitals"), h -> s(h, "code").equalsIgnoreCase(String.valueOf(code)));
        if (hospital != null) return o("success", true, "message", s(hospital, "name"));
        for (User u : sv.users)
            if (u.referralCode.equalsIgnoreCase(String.valueOf(code))) return o("success", true, "message", u.name);
        throw new Fail(404, "The referral code is not valid", "رمز الإحالة غير صالح");
    }

    private String otp(int seed) {
        return String.valueOf(100000 + Math.floorMod(seed * 31 + sv.ids.incrementAndGet(), 900000));
    }

    // ---------------------------------------------------------------- profile

    JsonObject patient(User u) {
        return o("id", u.id, "email", u.email, "firstName", u.firstName(), "fullName", u.name, "name", u.name,
                "hospitalId", i(u.profile, "hospitalId", 0), "phone", u.phone, "state", u.state);
    }

    JsonObject profileOf(User u) {
        JsonObject p = u.profile;
        Long dob = p.has("dob") && !p.get("dob").isJsonNull() ? l(p, "dob", 0) : null;
        // The latest HbA1c reading (category 4, type 32) is the profile's HbA1c.
        JsonObject a1c = find(sorted(u.list("readings")), x -> l(x, "categoryId", 0) == 4 && l(x, "typeId", 0) == 32);
        return o("userId", u.id, "email", u.email, "fullName", u.name, "phone", u.phone, "gender", s(p, "gender"),
                "dobTimeStamp", dob, "dob", dob == null ? null : Instant.ofEpochMilli(dob).atZone(ZoneId.systemDefault()).toLocalDate().toString(),
                "typeOfDiabetes", s(p, "diabetesType"), "weight", p.has("weight") ? d(p, "weight", 0) : null,
                "weightUnit", p.has("weightUnit") ? s(p, "weightUnit") : "KG", "height", p.has("height") ? d(p, "height", 0) : null,
                "heightUnit", p.has("heightUnit") ? s(p, "heightUnit") : "CM", "hba1c", a1c != null ? Double.valueOf(d(a1c, "value", 0)) : p.has("hba1c") ? d(p, "hba1c", 0) : null,
                "hospitalId", i(p, "hospitalId", 0), "planStartDate", u.createdAt, "status", u.state,
                "surveyFilled", u.surveyComplete, "ltgPlanStarted", true, "profilePicture", s(p, "profilePicture"));
    }

    private void profile() {
        sv.on("GET", "v1/api/patients/current", r -> {
            User u = r.u();
            JsonObject sub = subscription(u);
            return merge(o("patient", patient(u), "isSureveyComplete", u.surveyComplete, "isSureveySkipped", u.surveySkipped,
                    "is16WeekPlanComplete", weekNumber(u) > 16), sub);
        });
        sv.on("GET", "v1/api/patients/current/profile", r -> profileOf(r.u()));
        sv.on("PUT", "v1/api/patients", r -> {
            JsonObject j = r.json();
            User u = r.u();
            if (!blank(s(j, "email"))) u.email = s(j, "email");
            if (!blank(s(j, "phone"))) u.phone = s(j, "phone");
            return ok();
        });
        sv.on("PUT", "v1/api/patients/current/settings", r -> {
            merge(r.u().profile, r.json());
            return ok();
        });
        sv.on("POST", "v1/api/patients/current/profile-picture", r -> {
            Map<String, byte[]> parts = r.parts();
            String name = sv.keepFile(parts.values().iterator().next(), "profile.jpg");
            r.u().profile.addProperty("profilePicture", name);
            return o("success", true, "fileName", name);
        });
        sv.on("PATCH", "v1/api/patients/current/profile-picture", r -> {
            r.u().profile.remove("profilePicture");
            return ok();
        });
        sv.on("GET", "v1/api/patients/huawei/authentication", r -> {
            JsonObject h = last(r.u().list("huawei"));
            if (h == null) throw new Fail(404, "No Huawei account is linked", "لا يوجد حساب هواوي مرتبط");
            return h;
        });
        sv.on("POST", "v1/api/patients/huawei/authentication", r -> add(r.u().list("huawei"), r.json()));
        sv.on("DELETE", "v1/api/patients/huawei/authentication/{userId}", r -> {
            r.u().list("huawei").clear();
            return new Res(204, null);
        });
        sv.on("POST", "v1/api/events", false, r -> {
            sv.shared("events").add(r.json());
            return ok();
        });
        sv.on("GET", "v2/api/patients/current/one-touch/{serial}", r -> {
            JsonObject a = find(r.u().list("anchors"), x -> r.p[0].equals(s(x, "serialNumber")));
            if (a == null) throw new Fail(404, "No meter with this serial number", "لا يوجد جهاز بهذا الرقم");
            return a;
        });
        sv.on("PUT", "v2/api/patients/current/one-touch", r -> {
            JsonObject j = r.json();
            r.u().list("anchors").removeIf(x -> String.valueOf(s(x, "serialNumber")).equals(s(j, "serialNumber")));
            r.u().list("anchors").add(j);
            return ok();
        });
        sv.on("POST", "v1/api/patients/libre-nfc", r -> {
            JsonObject acc = o("libreLinkUpAccountId", sv.ids.incrementAndGet(), "userId", String.valueOf(r.u().id),
                    "libreLinkLoginEmailId", r.q("libreLinkAccountLoginEmail"), "libreLinkUpEmail", r.q("libreLinkAccountLoginEmail"), "region", r.q("region"));
            if (r.q("libreLinkAccountLoginEmail") != null) r.u().list("libre").add(acc);
            return r.u().list("libre").isEmpty() ? new JsonObject() : last(r.u().list("libre"));
        });
        sv.on("GET", "v1/api/patients/brd-report", r -> report(r, "EXCEL"));
        sv.on("GET", "v1/api/patients/brd-pdf-report", r -> report(r, "PDF"));
    }

    private Object report(Req r, String kind) {
        if (blank(r.q("email"))) throw new Fail(400, "Missing field: email", "حقل ناقص: email");
        long from = date(r.q("startDate"), 0), to = date(r.q("endDate"), Long.MAX_VALUE - DAY) + DAY;
        int n = filter(r.u().list("readings"), x -> l(x, "categoryId", 0) == 3 && l(x, "readingTimestamp", 0) >= from && l(x, "readingTimestamp", 0) < to).size();
        r.u().list("reports").add(o("kind", kind, "email", r.q("email"), "readings", n));
        return o("success", true, "message", kind + " report of " + n + " readings sent to " + r.q("email"));
    }

    JsonObject subscription(User u) {
        JsonObject rc = last(u.list("receipts"));
        boolean paid = rc != null && "GOOGLE_PLAY".equalsIgnoreCase(s(rc, "storeName")) && s(rc, "orderId") != null;
        return o("isSubscribe", paid, "purchaseStore", rc == null ? null : s(rc, "storeName"), "product", rc == null ? null : s(rc, "sku"),
                "subscriptionExpiryDate", paid ? l(rc, "createdAt", 0) + 365 * DAY : 0);
    }

    // ---------------------------------------------------------------- readings

    private void readings() {
        sv.on("POST", "v1/api/patients/reading", r -> {
            User u = r.u();
            List<JsonObject> saved = new ArrayList<>();
            JsonElement data = r.json().get("data");
            if (data == null || !data.isJsonArray()) throw new Fail(400, "Missing field: data", "حقل ناقص: data");
            for (JsonElement e : data.getAsJsonArray()) saved.add(saveReading(u, e.getAsJsonObject()));
            return o("success", true, "id", saved.isEmpty() ? null : saved.get(0).get("id"), "data", arr(saved));
        });
        sv.on("PUT", "v1/api/patients/reading", r -> merge(o("success", true), saveReading(r.u(), r.json())));
        sv.on("POST", "v1/api/patients/reading/health-kit", r -> {
            JsonObject j = r.json();
            long day = startOfDay(l(j, "readingTimestamp", now()));
            JsonObject same = find(r.u().list("readings"), x -> l(x, "categoryId", 0) == l(j, "categoryId", 2)
                    && l(x, "typeId", 0) == l(j, "typeId", 0) && startOfDay(l(x, "readingTimestamp", 0)) == day);
            if (same != null) j.add("id", same.get("id"));
            return merge(o("success", true), saveReading(r.u(), j));
        });
        sv.on("DELETE", "v1/api/patients/reading/{id}", r -> {
            if (!r.u().list("readings").removeIf(x -> l(x, "id", -1) == r.pi(0))) throw new Fail(404, "No such reading", "لا توجد قراءة");
            return ok();
        });
        sv.on("GET", "v1/api/patients/reading", r -> o("data", arr(query(r)), "currentPage", 1, "limit", r.ql("limit", 500)));
        sv.on("GET", "v2/api/patients/readings", r -> query(r));
        sv.on("GET", "v2/api/patients/reading/weight", r -> {
            List<JsonObject> w = filter(sorted(r.u().list("readings")), x -> l(x, "categoryId", 0) == 4 && l(x, "typeId", 0) == 31);
            return o("data", arr(w), "current", w.isEmpty() ? d(r.u().profile, "weight", 0) : d(w.get(0), "value", 0),
                    "initial", d(r.u().profile, "weight", w.isEmpty() ? 0 : d(w.get(w.size() - 1), "value", 0)), "target", targetWeight(r.u()));
        });
        sv.on("GET", "v1/api/patients/professionals-event", r -> o("content", arr(filter(r.u().list("tracky"),
                x -> r.q("activityName") == null || r.q("activityName").equals(s(x, "activityName"))))));
        sv.on("POST", "v1/api/patients/professionals-event", r -> {
            JsonElement data = r.json().get("data");
            if (data != null && data.isJsonArray())
                for (JsonElement e : data.getAsJsonArray()) add(r.u().list("tracky"), merge(o("patientId", r.u().id, "createdAt", now()), e.getAsJsonObject()));
            return ok();
        });
        sv.on("POST", "v1/api/patients/step-request", r -> {
            Map<String, byte[]> parts = r.parts();
            if (parts.isEmpty()) throw new Fail(400, "Missing field: file", "حقل ناقص: file");
            String file = "v1/api/chat/get-file/" + sv.keepFile(parts.values().iterator().next(), "steps.jpg");
            return add(r.u().list("stepRequests"), o("file", file, "status", "PENDING", "date", r.q("date"), "createdAt", now()));
        });
        sv.on("GET", "v1/api/patients/step-request", r -> o("content", arr(reverse(r.u().list("stepRequests")))));
    }

    /** Stores a reading sent by the app (LoggableReading, Reading or ReadingModel.Data) and returns it as model.Reading. */
    JsonObject saveReading(User u, JsonObject in) {
        List<JsonObject> list = u.list("readings");
        JsonObject old = in.has("id") && !in.get("id").isJsonNull() ? byId(list, l(in, "id", -1)) : null;
        if (in.has("id") && !in.get("id").isJsonNull() && old == null && l(in, "id", -1) > 1000)
            throw new Fail(404, "No such reading", "لا توجد قراءة");
        if (!in.has("value") || in.get("value").isJsonNull()) throw new Fail(400, "Missing field: value", "حقل ناقص: value");
        JsonObject rd = old != null ? old : o("id", sv.ids.incrementAndGet(), "createdAt", now(), "createdByRole", "ROLE_PATIENT",
                "createdByName", u.name, "patientId", u.id, "status", 1);
        for (String k : new String[]{"value", "valueTwo", "unitId", "typeId", "categoryId", "readingTimestamp", "readingSource", "payload",
                "target", "maxTarget", "required", "isOtr", "otrReading"})
            if (in.has(k) && !in.get(k).isJsonNull()) rd.add(k, in.get(k));
        if (!rd.has("readingTimestamp")) rd.addProperty("readingTimestamp", now());
        long ts = l(rd, "readingTimestamp", now());
        rd.addProperty("zoneReadingDate", ts);
        rd.addProperty("updatedAt", now());
        rd.addProperty("weekNo", (int) Math.max(1, (ts - u.createdAt) / WEEK + 1));
        if (l(rd, "categoryId", 0) == 3) {
            for (Object[] t : BGL_TIMES)
                if (((Integer) t[0]) == i(rd, "typeId", 0)) {
                    rd.add("typeTitle", text((String) t[1], (String) t[2]));
                    rd.addProperty("target", (Integer) t[4]);
                    rd.addProperty("maxTarget", (Integer) t[5]);
                }
        }
        if (old == null) list.add(rd);
        return rd;
    }

    private List<JsonObject> query(Req r) {
        long cat = r.ql("categoryId", -1), type = r.ql("typeId", -1), from = r.ql("from", Long.MIN_VALUE), to = r.ql("to", Long.MAX_VALUE);
        List<JsonObject> out = filter(sorted(r.u().list("readings")), x -> (cat < 0 || l(x, "categoryId", 0) == cat) && (type < 0 || l(x, "typeId", 0) == type)
                && l(x, "readingTimestamp", 0) >= from && l(x, "readingTimestamp", 0) <= to);
        int limit = (int) Math.min(r.ql("limit", 10_000), 10_000), page = (int) Math.max(1, r.ql("page", 1));
        return out.subList(Math.min(out.size(), (page - 1) * limit), Math.min(out.size(), page * limit));
    }

    /** Newest first. */
    static List<JsonObject> sorted(List<JsonObject> list) {
        List<JsonObject> copy = filter(list, x -> true);
        copy.sort(Comparator.comparingLong((JsonObject x) -> l(x, "readingTimestamp", 0)).reversed());
        return copy;
    }

    // ---------------------------------------------------------------- plans and survey

    int weekNumber(User u) {
        return (int) ((now() - u.createdAt) / WEEK) + 1;
    }

    /** The long-term goals the patient works on: chosen ones, else those the survey answers call for. */
    List<String> goals(User u) {
        List<String> g = new ArrayList<>();
        if (u.profile.has("goals")) {
            for (JsonElement e : u.profile.getAsJsonArray("goals")) g.add(e.getAsString());
            return g;
        }
        g.add("EAT_HEALTHY");
        g.add("BEING_ACTIVE");
        String type = s(u.profile, "diabetesType");
        if (type == null || !type.equals("NO_DIABETIC")) g.add("BGL_MONITORING");
        JsonElement m = u.profile.get("motivation");
        if (m != null && m.toString().contains("LOSE_WEIGHT")) g.add("LOOSE_WEIGHT");
        return g;
    }

    double targetWeight(User u) {
        return d(u.profile, "targetWeightLoss", 0);
    }

    /** Daily calories: 22 kcal per kg (pounds converted), less 500 when losing weight; 1800 without a weight. */
    int calories(User u) {
        double kg = d(u.profile, "weight", 0) * ("LBS".equalsIgnoreCase(s(u.profile, "weightUnit")) ? 0.4536 : 1);
        int c = kg <= 0 ? 1800 : (int) Math.round(kg * 22);
        return goals(u).contains("LOOSE_WEIGHT") ? Math.max(1200, c - 500) : c;
    }

    int steps(User u) {
        String level = s(u.profile, "activityType");
        return level == null ? 5000 : switch (level) {
            case "SEDENTARY" -> 4000;
            case "LIGHTLY_ACTIVE" -> 6000;
            case "MODERATELY_ACTIVE", "MODERATELY" -> 8000;
            default -> 10000;
        };
    }

    /** The plan's name of an activity level (SEDENTARY, MODERATELY, ACTIVE); a level it has no name for keeps its own. */
    static String level(String type) {
        return type == null ? null : switch (type) {
            case "SEDENTARY", "NO_ACTIVITY" -> "SEDENTARY";
            case "MODERATELY_ACTIVE", "MODERATELY" -> "MODERATELY";
            case "VERY_ACTIVE", "ACTIVE" -> "ACTIVE";
            default -> type;
        };
    }

    JsonArray readingTimes() {
        JsonArray a = new JsonArray();
        for (Object[] t : BGL_TIMES)
            a.add(o("typeId", t[0], "title", text((String) t[1], (String) t[2]), "frequency", t[3], "minValue", t[4], "maxValue", t[5], "unitId", 4));
        return a;
    }

    JsonObject activePlan(User u) {
        List<String> g = goals(u);
        int cal = calories(u);
        JsonObject p = new JsonObject();
        // protein, carbs and fat are the plan's shares of the calories, in per cent (the app works out the grams)
        JsonObject health = o("calories", cal, "carbs", 45, "fat", 30, "protein", 25,
                "planStartDate", u.createdAt, "targetWeightLoss", targetWeight(u), "targetWeightLossUnit", s(u.profile, "weightUnit"),
                "weightDifference", targetWeight(u), "isDefaultPlan", !u.surveyComplete);
        if (g.contains("EAT_HEALTHY")) p.add("EAT_HEALTHY", merge(o("longTermGoal", "EAT_HEALTHY", "screenOrder", 1), health));
        if (g.contains("LOOSE_WEIGHT")) p.add("LOOSE_WEIGHT", merge(o("longTermGoal", "LOOSE_WEIGHT", "screenOrder", 4), health));
        if (g.contains("BEING_ACTIVE"))
            p.add("BEING_ACTIVE", o("longTermGoal", "BEING_ACTIVE", "screenOrder", 2, "stepsTarget", steps(u), "activityLevel", level(s(u.profile, "activityType")),
                    "moderateMinsPerDay", 30, "moderateMinsPerWeek", 150, "planStartDate", u.createdAt, "week", weekNumber(u)));
        if (g.contains("BGL_MONITORING"))
            p.add("BGL_MONITORING", o("longTermGoal", "BGL_MONITORING", "screenOrder", 3, "readingTimes", readingTimes(), "defaultMin", 80,
                    "defaultMax", 180, "hypo", 70, "hyper", 250, "bglGroupId", 1, "reading_DEFAULT_UNIT_BGL_MGDL", 4, "planStartDate", u.createdAt));
        return p;
    }

    private void plans() {
        sv.on("GET", "v1/api/patients/ltg/summery-new", r -> activePlan(r.u()));
        sv.on("POST", "v1/api/patients/ltg/summery", r -> {
            JsonObject j = r.json();
            if (j.has("targetWeightLoss")) r.u().profile.add("targetWeightLoss", j.get("targetWeightLoss"));
            if (s(j, "goalOptionType") != null) {
                List<String> g = goals(r.u());
                if (!g.contains(s(j, "goalOptionType"))) g.add(s(j, "goalOptionType"));
                r.u().profile.add("goals", arr(g));
            }
            return activePlan(r.u());
        });
        sv.on("POST", "v1/api/patients/ltg", r -> {
            JsonObject j = r.json();
            List<String> g = new ArrayList<>();
            if (j.has("ltgPlanList"))
                for (JsonElement e : j.getAsJsonArray("ltgPlanList")) {
                    JsonObject p = e.getAsJsonObject();
                    g.add(s(p, "goalOptionType"));
                    if (p.has("targetWeightLoss")) r.u().profile.add("targetWeightLoss", p.get("targetWeightLoss"));
                    if (p.has("activityType")) r.u().profile.add("activityType", p.get("activityType"));
                }
            if (g.isEmpty()) throw new Fail(400, "Missing field: ltgPlanList", "حقل ناقص: ltgPlanList");
            r.u().profile.add("goals", arr(g));
            if (s(j, "selectedDiabetesOption") != null) r.u().profile.addProperty("diabetesType", s(j, "selectedDiabetesOption"));
            return ok();
        });
        sv.on("GET", "v2/api/patients/ltg/summery", r -> {
            User u = r.u();
            JsonArray goals = new JsonArray();
            JsonObject plan = activePlan(u);
            for (String g : goals(u)) {
                JsonObject goal = plan.has(g) ? plan.getAsJsonObject(g) : new JsonObject();
                goals.add(o("ltgGoal", g, "screenOrder", i(goal, "screenOrder", 5), "target", "BEING_ACTIVE".equals(g) ? steps(u) / 100.0 : null,
                        "weeklyGoal", o("weeklyInstructions", arr(filter(weeklyInstructions(u), x -> g.equals(s(x, "goal")))))));
            }
            int week = weekNumber(u);
            long weekStart = u.createdAt + (week - 1) * WEEK;
            return o("weekNumber", week, "firstName", u.firstName(), "ltgGoals", goals, "weekStartingToday", startOfDay(weekStart) == startOfDay(now()),
                    "progress", (int) Math.min(100, (now() - weekStart) * 100 / WEEK));
        });
        sv.on("GET", "v1/api/weekly-goals/instructions", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> g = goals(r.u());
            for (int k = 0; k < g.size(); k++) {
                String goal = g.get(k);
                out.add(o("longTermGoal", k + 1, "weeklyInstructions", arr(filter(weeklyInstructions(r.u()), x -> goal.equals(s(x, "goal"))))));
            }
            return out;
        });
        sv.on("POST", "v1/api/weekly-goals/instructions", r -> {
            JsonElement w = r.json().get("weeklyInstructions");
            if (w == null || !w.isJsonArray()) throw new Fail(400, "Missing field: weeklyInstructions", "حقل ناقص");
            for (JsonElement e : w.getAsJsonArray()) r.u().profile.add("instruction" + i(e.getAsJsonObject(), "instructionId", 0), e.getAsJsonObject().get("status"));
            return ok();
        });
        sv.on("GET", "v1/api/patients/bgl-range/list", r -> {
            JsonArray ranges = new JsonArray();
            for (Object[] t : BGL_TIMES)
                ranges.add(o("id", t[0], "title", text((String) t[1], (String) t[2]), "frequency", t[3], "minimum", t[4], "maximum", t[5],
                        "minimumDouble", Math.round((Integer) t[4] / 1.8) / 10.0, "maximumDouble", Math.round((Integer) t[5] / 1.8) / 10.0));
            return o("plan", goals(r.u()).contains("BGL_MONITORING") ? arr(List.of(o("bglGroupId", 1, "bglRanges", ranges, "defaultMin", 80,
                    "defaultMax", 180, "patientId", r.u().id, "status", 1))) : new JsonArray());
        });
        sv.on("GET", "v1/api/patients/eligibility", r -> {
            User u = r.u();
            String type = s(u.profile, "diabetesType");
            boolean pregnant = b(u.profile, "isPregnant");
            List<JsonObject> plans = new ArrayList<>();
            plans.add(o("type", "EAT_HEALTHY", "title", "Eat healthy", "description", "A meal plan made for you"));
            if (!pregnant && !"GESTATIONAL".equals(type) && d(u.profile, "weight", 0) > 0)
                plans.add(o("type", "LOOSE_WEIGHT", "title", "Lose weight", "description", "Lose weight safely"));
            return o("eligible", u.surveyComplete || u.surveySkipped, "goalOptions", o("plans", arr(plans)),
                    "patientDetail", o("fullName", u.name, "diabetesType", type == null ? "TYPE_2" : type, "weight", d(u.profile, "weight", 0),
                            "weightUnit", u.profile.has("weightUnit") ? s(u.profile, "weightUnit") : "KG", "isPregnant", pregnant));
        });
        StubServer.Handler answers = r -> {
            merge(r.u().profile, r.json());
            r.u().surveyComplete |= r.path.contains("full");
            return ok();
        };
        sv.on("POST", "v3/api/patients/ltg/full/surveys", answers);
        sv.on("POST", "v2/api/patients/ltg/partial/surveys", answers);
        sv.on("GET", "v1/api/patients/ltg/full/stat", r -> {
            int male = 0, female = 0;
            for (User u : sv.users) {
                if ("MALE".equalsIgnoreCase(s(u.profile, "gender"))) male++;
                if ("FEMALE".equalsIgnoreCase(s(u.profile, "gender"))) female++;
            }
            return List.of(o("male", male, "female", female));
        });
        sv.on("GET", "v1/api/patients/current/surveys", r -> o("surveyId", 1, "screens", arr(sv.shared("surveyScreens"))));
        sv.on("POST", "v2/api/patients/current/surveys", r -> {
            JsonObject j = r.json();
            if (!j.has("answers")) throw new Fail(400, "Missing field: answers", "حقل ناقص: answers");
            r.u().list("surveys").add(j);
            r.u().surveyComplete = true;
            return ok();
        });
        sv.on("GET", "v1/api/patients/latest-filled-survey", r -> {
            JsonObject last = last(r.u().list("surveys"));
            if (last == null) throw new Fail(404, "No survey was filled yet", "لم يتم تعبئة أي استبيان");
            return last;
        });
        sv.on("GET", "v2/api/patients/current/survey/skip", r -> {
            r.u().surveySkipped = true;
            return ok();
        });
    }

    private List<JsonObject> weeklyInstructions(User u) {
        int week = weekNumber(u);
        List<JsonObject> out = new ArrayList<>();
        String[][] texts = {{"EAT_HEALTHY", "Eat vegetables with two meals a day", "تناول الخضار مع وجبتين يومياً"},
                {"BEING_ACTIVE", "Walk " + steps(u) + " steps a day", "امشِ " + steps(u) + " خطوة يومياً"},
                {"BGL_MONITORING", "Check your blood glucose before breakfast", "افحص السكر قبل الفطور"},
                {"LOOSE_WEIGHT", "Weigh yourself once this week", "زن نفسك مرة هذا الأسبوع"}};
        int k = 0;
        for (String[] t : texts) {
            int id = week * 10 + k++;
            if (goals(u).contains(t[0]))
                out.add(o("goal", t[0], "instructionId", id, "instruction", text(t[1], t[2]), "status", i(u.profile, "instruction" + id, 0)));
        }
        return out;
    }

    // ---------------------------------------------------------------- food

    private void food() {
        sv.on("GET", "v3/api/patients/log-meal/get-user", r -> {
            User u = r.u();
            if (!u.profile.has("logMealToken")) {
                String t = "lm" + u.id + "-" + sv.ids.incrementAndGet();
                u.profile.addProperty("logMealToken", t);
                sv.tokens.put(t, u);
            }
            return o("token", s(u.profile, "logMealToken"));
        });
        sv.on("POST", "v2/api/patients/log-meal", r -> savePost(r.u(), null, r.json()));
        sv.on("POST", "v3/api/patients/post", r -> savePost(r.u(), null, r.json()));
        sv.on("PUT", "v3/api/patients/post/{postId}", r -> savePost(r.u(), post(r.u(), r.pi(0)), r.json()));
        sv.on("PUT", "v3/api/patients/log-meal/{postId}", r -> savePost(r.u(), post(r.u(), r.pi(0)), r.json()));
        sv.on("DELETE", "v2/api/patients/posts/{postId}", r -> {
            r.u().list("posts").remove(post(r.u(), r.pi(0)));
            return ok();
        });
        sv.on("POST", "v3/api/patients/post/{postId}/images", r -> {
            JsonObject p = post(r.u(), r.pi(0));
            Map<String, byte[]> parts = r.parts();
            JsonArray thumbs = p.getAsJsonArray("thumbnails");
            for (Map.Entry<String, byte[]> e : parts.entrySet())
                if (!e.getKey().endsWith(".filename") && !e.getKey().equals("timeStamp"))
                    thumbs.add(o("id", sv.ids.incrementAndGet(), "url", "v1/api/chat/get-file/" + sv.keepFile(e.getValue(), "meal.jpg")));
            return o("success", true, "thumbnails", thumbs);
        });
        sv.on("POST", "v3/api/patients/post/images", r -> {
            JsonObject p = savePost(r.u(), null, o("type", r.q("type"), "description", r.q("description"), "timeStamp", r.ql("timeStamp", now())));
            for (Map.Entry<String, byte[]> e : r.parts().entrySet())
                if (!e.getKey().endsWith(".filename"))
                    p.getAsJsonArray("thumbnails").add(o("id", sv.ids.incrementAndGet(), "url", "v1/api/chat/get-file/" + sv.keepFile(e.getValue(), "meal.jpg")));
            return o("success", true, "message", String.valueOf(p.get("postId")));
        });
        sv.on("DELETE", "v3/api/patients/posts/image/{imageId}", r -> removeImage(r.u(), r.pi(0)));
        sv.on("DELETE", "v3/api/patients/posts/{postId}/{imageId}", r -> removeImage(r.u(), Integer.parseInt(r.p[1])));
        sv.on("GET", "v2/api/patients/log-meal", r -> {
            long day = startOfDay(r.ql("from", now()));
            return filter(r.u().list("posts"), x -> startOfDay(l(x, "timeStamp", 0)) == day);
        });
        sv.on("GET", "v1/api/patients/food-lib/frequent", r -> {
            List<JsonObject> used = new ArrayList<>();
            for (JsonObject p : r.u().list("posts"))
                for (JsonElement m : p.getAsJsonArray("meals"))
                    if (!used.contains(m.getAsJsonObject()) && "LIBRARY".equals(s(m.getAsJsonObject(), "type"))) used.add(m.getAsJsonObject());
            return o("foodItems", arr(used));
        });
        sv.on("POST", "v2/api/patients/food-lib/search", r -> {
            String k = String.valueOf(s(r.json(), "keyword")).toLowerCase();
            List<JsonObject> found = filter(sv.shared("foods"), x -> s(x, "name").toLowerCase().contains(k));
            found.addAll(filter(r.u().list("customFoods"), x -> s(x, "name").toLowerCase().contains(k)));
            return o("foodItems", arr(found));
        });
        sv.on("POST", "v1/api/patients/food_library", r -> {
            JsonObject j = r.json();
            if (blank(s(j, "name"))) throw new Fail(400, "Missing field: name", "حقل ناقص: name");
            return add(r.u().list("customFoods"), o("name", s(j, "name"), "type", "CUSTOM", "calories", d(j, "calories", 0),
                    "categoryId", i(j, "categoryId", 0), "mnQuantity", d(j, "quantity", 1), "mnUnit", s(j, "unit")));
        });
        sv.on("GET", "v1/api/patients/food_library/categories", r -> sv.shared("foodCategories"));
        sv.on("POST", "v1/api/patients/post/image/feedback", r -> add(r.u().list("photoFeedback"), r.json()));
        // Portions by reading type: 3001 fat, 3002 protein, 3003 carbs (grams), 3004 calories; macros split 30/25/45 % of the energy.
        sv.on("POST", "v2/api/patients/log-meal/calculate-portion", r -> {
            double cal = savePost(r.u(), new JsonObject(), merge(r.json(), o("type", "LUNCH"))).get("calories").getAsDouble();
            JsonObject portions = o("3001", Math.round(cal * 0.3 / 9), "3002", Math.round(cal * 0.25 / 4), "3003", Math.round(cal * 0.45 / 4), "3004", cal);
            return o("totalMealPortions", portions, "logMealPortions", portions);
        });
    }

    private JsonObject post(User u, int id) {
        JsonObject p = find(u.list("posts"), x -> l(x, "postId", -1) == id);
        if (p == null) throw new Fail(404, "No such meal", "لا توجد وجبة");
        return p;
    }

    private Object removeImage(User u, int imageId) {
        for (JsonObject p : u.list("posts"))
            for (JsonElement t : p.getAsJsonArray("thumbnails"))
                if (l(t.getAsJsonObject(), "id", -1) == imageId) {
                    p.getAsJsonArray("thumbnails").remove(t);
                    return ok();
                }
        throw new Fail(404, "No such image", "لا توجد صورة");
    }

    /** Stores a meal (model MealPost) as model FoodPost. */
    private JsonObject savePost(User u, JsonObject post, JsonObject mp) {
        if (blank(s(mp, "type"))) throw new Fail(400, "Missing field: type", "حقل ناقص: type");
        JsonObject p = post != null ? post : o("postId", sv.ids.incrementAndGet(), "thumbnails", new JsonArray(), "comments", new JsonArray());
        JsonArray meals = new JsonArray();
        double cal = 0;
        if (mp.has("foodLibraries") && mp.get("foodLibraries").isJsonArray())
            for (JsonElement e : mp.getAsJsonArray("foodLibraries")) {
                JsonObject sel = e.getAsJsonObject();
                JsonObject f = byId(sv.shared("foods"), l(sel, "foodLibraryId", -1));
                if (f == null) f = byId(u.list("customFoods"), l(sel, "foodLibraryId", -1));
                if (f == null) throw new Fail(404, "No such food: " + s(sel, "foodLibraryId"), "لا يوجد طعام");
                JsonObject m = merge(f.deepCopy(), o("mnQuantity", d(sel, "quantity", 1), "mnUnit", s(sel, "unit")));
                cal += d(f, "calories", 0) * d(sel, "quantity", 1) / ("G".equals(s(sel, "unit")) ? 100 : 1);
                meals.add(m);
            }
        if (mp.has("quickFoods") && mp.get("quickFoods").isJsonArray())
            for (JsonElement e : mp.getAsJsonArray("quickFoods")) {
                JsonObject q = e.getAsJsonObject();
                meals.add(o("id", sv.ids.incrementAndGet(), "name", s(q, "name"), "type", "CUSTOM", "calories", d(q, "calories", 0),
                        "categoryId", i(q, "categoryId", 0), "mnQuantity", d(q, "quantity", 1), "mnUnit", s(q, "unit")));
                cal += d(q, "calories", 0);
            }
        if (mp.has("logmeal_data") && !mp.get("logmeal_data").isJsonNull()) {
            p.addProperty("logMeal", mp.get("logmeal_data").toString());
            JsonElement ns = mp.getAsJsonObject("logmeal_data").get("nutritions");
            if (ns != null && ns.isJsonArray())
                for (JsonElement n : ns.getAsJsonArray()) cal += d(n.getAsJsonObject().getAsJsonObject("nutritional_info"), "calories", 0);
        }
        long ts = l(mp, "timeStamp", 0) > 0 ? l(mp, "timeStamp", 0) : now();
        merge(p, o("postType", s(mp, "type"), "description", s(mp, "description"), "mealSize", s(mp, "mealSize"),
                "meals", meals, "calories", Math.round(cal), "timeStamp", ts, "createdAt", String.valueOf(ts)));
        if (post == null) u.list("posts").add(p);
        return p;
    }

    // ---------------------------------------------------------------- home, feed, lessons, challenges

    private void community() {
        sv.on("GET", "v1/api/patients/status", r -> {
            User u = r.u();
            long day = startOfDay(r.ql("date", now()));
            List<JsonObject> all = sorted(u.list("readings"));
            List<JsonObject> steps = filter(all, x -> l(x, "categoryId", 0) == 2 && startOfDay(l(x, "readingTimestamp", 0)) == day);
            JsonObject plan = activePlan(u);
            JsonObject h = plan.has("EAT_HEALTHY") ? plan.getAsJsonObject("EAT_HEALTHY") : plan.getAsJsonObject("LOOSE_WEIGHT");
            return o("lastBGL", first(all, x -> l(x, "categoryId", 0) == 3), "lastBP", first(all, x -> l(x, "typeId", 0) == 34),
                    "lastWeight", first(all, x -> l(x, "typeId", 0) == 31), "foodReadings", arr(filter(all, x -> l(x, "categoryId", 0) == 1
                            && startOfDay(l(x, "readingTimestamp", 0)) == day)), "dailyTargetSteps", steps(u),
                    "dailyTotalSteps", steps.stream().mapToDouble(x -> d(x, "value", 0)).sum(),
                    "posts", arr(filter(u.list("posts"), x -> startOfDay(l(x, "timeStamp", 0)) == day)), "surveyWeight", d(u.profile, "weight", 0),
                    "targetCalories", d(h, "calories", 0), "targetProtein", d(h, "protein", 0), "targetCarbs", d(h, "carbs", 0), "targetFat", d(h, "fat", 0),
                    "targetWeightLoss", targetWeight(u), "targetWeightLossUnit", s(u.profile, "weightUnit"));
        });
        sv.on("GET", "v1/api/patients/daily-counter", r -> {
            User u = r.u();
            long day = startOfDay(r.ql("date", now()));
            int bgl = filter(u.list("readings"), x -> l(x, "categoryId", 0) == 3 && startOfDay(l(x, "readingTimestamp", 0)) == day).size();
            int meals = filter(u.list("posts"), x -> startOfDay(l(x, "timeStamp", 0)) == day).size();
            int act = filter(u.list("readings"), x -> l(x, "categoryId", 0) == 2 && startOfDay(l(x, "readingTimestamp", 0)) == day).size();
            return o("bglCounters", o("tcounter", bgl, "mcounter", 2, "rcounter", Math.max(0, 2 - bgl)), "foodCounters", o("tcounter", meals, "mcounter", 3, "rcounter", Math.max(0, 3 - meals)),
                    "activityCounters", o("tcounter", act, "mcounter", 1, "rcounter", Math.max(0, 1 - act)), "todayBGLCounter", bgl + "/2",
                    "todayFoodCounter", meals + "/3", "todayActivityCounter", act + "/1", "messages", new JsonObject());
        });
        sv.on("GET", "v1/api/patients/week/status", r -> {
            User u = r.u();
            long from = startOfDay(now()) - 6 * DAY;
            List<JsonObject> week = filter(sorted(u.list("readings")), x -> l(x, "readingTimestamp", 0) >= from);
            List<JsonObject> w = filter(sorted(u.list("readings")), x -> l(x, "typeId", 0) == 31);
            double stepsWeek = filter(week, x -> l(x, "categoryId", 0) == 2).stream().mapToDouble(x -> d(x, "value", 0) * 100).sum();
            JsonObject lesson = byLesson(weekNumber(u));
            return o("bgl", o("data", arr(filter(week, x -> l(x, "categoryId", 0) == 3)), "target", 14),
                    "weight", o("data", arr(w), "current", w.isEmpty() ? d(u.profile, "weight", 0) : d(w.get(0), "value", 0), "initial", d(u.profile, "weight", 0),
                            "target", d(u.profile, "weight", 0) - targetWeight(u)),
                    "step", o("dailyTotalSteps", filter(week, x -> l(x, "categoryId", 0) == 2 && startOfDay(l(x, "readingTimestamp", 0)) == startOfDay(now()))
                                    .stream().mapToDouble(x -> d(x, "value", 0) * 100).sum(), "dailyTargetSteps", steps(u),
                            "weeklyTotalSteps", stepsWeek, "weeklyTargetSteps", steps(u) * 7, "weeklyData", arr(filter(week, x -> l(x, "categoryId", 0) == 2))),
                    "lesson", lesson, "food", o("loggedFood", filter(u.list("posts"), x -> l(x, "timeStamp", 0) >= from).size(), "targetFood", 21));
        });
        sv.on("GET", "v1/api/patients/lessons", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject les : sv.shared("lessons"))
                out.add(merge(les.deepCopy(), o("completeInd", r.u().profile.has("lesson" + i(les, "weekNumber", 0)))));
            return o("lessons", arr(out));
        });
        sv.on("GET", "v1/api/contents/lesson/download", r -> {
            JsonObject les = byId(sv.shared("lessons"), r.ql("lessonId", -1));
            if (les == null) les = find(sv.shared("lessons"), x -> l(x, "lessonId", -1) == r.ql("lessonId", -1));
            if (les == null) throw new Fail(404, "No such lesson", "لا يوجد درس");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bos)) {
                z.putNextEntry(new ZipEntry("index.html"));
                z.write(StubServer.bytes("<html><body><h1>" + s(les.getAsJsonObject("title"), "en") + "</h1></body></html>"));
                z.closeEntry();
            }
            return bos.toByteArray();
        });
        sv.on("PATCH", "v1/api/contents/lesson/complete", r -> {
            r.u().profile.addProperty("lesson" + r.q("weekNumber"), now());
            return ok();
        });
        // feed
        sv.on("GET", "v1/api/patients/feed-category", r -> o("content", arr(sv.shared("feedCategories"))));
        sv.on("GET", "v1/api/patients/feed-post", r -> {
            long cat = r.ql("categoryIds", -1), user = r.ql("userId", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : reverse(sv.shared("feed")))
                if ((cat < 0 || l(p, "categoryId", 0) == cat) && (user < 0 || l(p, "userId", 0) == user)) out.add(feedItem(r.u(), p));
            return o("content", arr(page(out, r)));
        });
        sv.on("POST", "v1/api/patients/feed-post", r -> {
            JsonObject j = r.json();
            if (blank(s(j, "content"))) throw new Fail(400, "Missing field: content", "حقل ناقص: content");
            JsonObject cat = byId(sv.shared("feedCategories"), l(j, "categoryId", -1));
            return feedItem(r.u(), add(sv.shared("feed"), merge(o("userId", r.u().id, "userFullName", b(j, "isAnonymous") ? null : r.u().name,
                    "categoryName", cat == null ? null : cat.get("name"), "status", 1, "createdAt", now(), "likes", new JsonArray()), j)));
        });
        sv.on("DELETE", "v1/api/patients/feed-post/{id}", r -> {
            if (!sv.shared("feed").removeIf(p -> l(p, "id", -1) == r.pi(0) && l(p, "userId", -1) == r.u().id)) throw new Fail(404, "No such post of yours", "لا يوجد منشور");
            return ok();
        });
        sv.on("PUT", "v1/api/patients/feed-post/like/{id}", r -> like(sv.shared("feed"), r, true));
        sv.on("DELETE", "v1/api/patients/feed-post/like/{id}", r -> like(sv.shared("feed"), r, false));
        sv.on("PUT", "v1/api/patients/feed-comment/like/{id}", r -> like(sv.shared("comments"), r, true));
        sv.on("DELETE", "v1/api/patients/feed-comment/like/{id}", r -> like(sv.shared("comments"), r, false));
        sv.on("POST", "v1/api/patients/feed-comment", r -> {
            JsonObject j = r.json();
            JsonObject post = byId(sv.shared("feed"), l(j, "postId", -1));
            if (post == null) throw new Fail(404, "No such post", "لا يوجد منشور");
            if (blank(s(j, "content"))) throw new Fail(400, "Missing field: content", "حقل ناقص: content");
            return add(sv.shared("comments"), merge(o("userId", r.u().id, "userFullName", b(j, "isAnonymous") ? null : r.u().name, "createdAt", now(), "likes", new JsonArray()), j));
        });
        sv.on("GET", "v1/api/patients/feed-comment", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : filter(sv.shared("comments"), x -> l(x, "postId", -1) == r.ql("postId", -1))) {
                JsonObject item = merge(c.deepCopy(), o("likeCount", c.getAsJsonArray("likes").size(), "isLiked", c.getAsJsonArray("likes").contains(StubServer.tree(r.u().id)),
                        "createdAt", ldt(l(c, "createdAt", 0)), "updatedAt", ldt(l(c, "createdAt", 0))));
                item.remove("likes");
                out.add(item);
            }
            return o("content", arr(page(out, r)));
        });
        sv.on("POST", "v1/api/patients/feed-post/image", r -> {
            Map<String, byte[]> parts = r.parts();
            if (parts.isEmpty()) throw new Fail(400, "Missing field: file", "حقل ناقص: file");
            return o("success", true, "url", sv.keepFile(parts.values().iterator().next(), "feed.jpg"));
        });
        // challenges, score-board, badges
        sv.on("GET", "v1/api/patients/challenge", r -> {
            JsonObject c = last(sv.shared("challenges"));
            boolean joined = c != null && find(r.u().list("challenges"), x -> l(x, "challengeId", -1) == l(c, "id", -2)) != null;
            return o("availableChallenge", c == null || joined ? null : merge(c.deepCopy(), o("joined", false)), "joinedChallenge", joined ? merge(c.deepCopy(), o("joined", true)) : null);
        });
        sv.on("POST", "v1/api/patients/challenge/join", r -> {
            JsonObject j = r.json();
            if (byId(sv.shared("challenges"), l(j, "challengeId", -1)) == null) throw new Fail(404, "No such challenge", "لا يوجد تحدٍ");
            // a challenge with stored teams puts the joiner in the one with the fewest members
            JsonObject team = teams(i(j, "challengeId", -1), r.u()).stream().min(Comparator.comparingInt(t -> i(t, "members", 0))).orElse(null);
            r.u().list("challenges").add(team == null ? j : merge(o("teamId", team.get("id")), j));
            return ok();
        });
        sv.on("GET", "v1/api/patients/challenge/{id}", r -> ranks(r.pi(0), r.u(), -1));
        sv.on("GET", "v1/api/patients/challenge/{id}/teams/point-ranks", r -> {
            List<JsonObject> teams = teams(r.pi(0), r.u());
            return o("content", arr(teams), "topRanks", arr(teams.subList(0, Math.min(3, teams.size()))), "myRank", find(teams, t -> b(t, "mine")));
        });
        sv.on("GET", "v1/api/patients/challenge/{id}/teams/my-team", r -> {
            JsonObject me = ranks(r.pi(0), r.u(), -1).getAsJsonObject("myRank");
            JsonObject team = find(teams(r.pi(0), r.u()), t -> b(t, "mine"));
            JsonObject out = o("challengeId", r.pi(0), "myOverallRank", i(me, "rank", 0), "myScore", d(me, "steps", 0) / 100);
            if (team == null) return out;
            JsonObject inTeam = ranks(r.pi(0), r.u(), l(team, "id", -1)).getAsJsonObject("myRank");
            return merge(out, o("teamId", team.get("id"), "teamName", s(team, "name"), "myRankInTeam", i(inTeam, "rank", 0), "teamRank", i(team, "rank", 0),
                    "totalTeamPoints", d(team, "point", 0), "totalTeamSteps", d(team, "steps", 0) / 100));
        });
        sv.on("GET", "v1/api/patients/challenge/{id}/teams/{teamId}", r -> ranks(r.pi(0), r.u(), r.pi(1)));
        sv.on("GET", "v1/api/patients/challenge/{id}/teams/{teamId}/job", r -> ok());
        sv.on("GET", "v1/api/patients/challenge/{id}/teams/{teamId}/score", r -> {
            JsonObject out = new JsonObject();
            for (JsonObject rd : filter(r.u().list("readings"), x -> l(x, "categoryId", 0) == 2))
                out.addProperty(String.valueOf(startOfDay(l(rd, "readingTimestamp", 0))), d(rd, "value", 0) * 100);
            return out;
        });
        sv.on("GET", "v1/api/patients/challenge/{id}/teams/{teamId}/score/{date}", r -> {
            long day = startOfDay(Long.parseLong(r.p[2]));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : ranks(r.pi(0), r.u(), -1).getAsJsonArray("content")) {
                User u = byUser(i(e.getAsJsonObject(), "patientId", 0));
                double st = filter(u.list("readings"), x -> l(x, "categoryId", 0) == 2 && startOfDay(l(x, "readingTimestamp", 0)) == day).stream().mapToDouble(x -> d(x, "value", 0) * 100).sum();
                out.add(merge(e.getAsJsonObject().deepCopy(), o("steps", st, "point", st)));
            }
            return out;
        });
        sv.on("GET", "v1/api/patients/score-board/top-10", r -> {
            List<JsonObject> all = leaderboard(r.q("startDate"), r.q("endDate"));
            return all.subList(0, Math.min(10, all.size()));
        });
        sv.on("GET", "v1/api/patients/score-board/rank", r -> {
            JsonObject me = find(leaderboard(r.q("startDate"), r.q("endDate")), x -> i(x, "userId", 0) == r.u().id);
            return me;
        });
        sv.on("GET", "v1/api/patients/badges", r -> {
            List<JsonObject> out = new ArrayList<>();
            int n = filter(r.u().list("readings"), x -> true).size();
            for (JsonObject bdg : sv.shared("badges")) out.add(merge(bdg.deepCopy(), o("userBadgeCount", n >= i(bdg, "readingsNeeded", 1) ? 1 : 0)));
            return out;
        });
        // question of the day
        sv.on("GET", "v1/api/patients/engagement-question", r -> {
            List<JsonObject> qs = sv.shared("questions");
            if (qs.isEmpty()) throw new Fail(404, "No question today", "لا يوجد سؤال اليوم");
            return qs.get((int) (date(r.q("date"), now()) / DAY % qs.size()));
        });
        sv.on("GET", "v1/api/patients/engagement-response/{id}/stats", r -> {
            JsonObject q = byId(sv.shared("questions"), r.pi(0));
            if (q == null) throw new Fail(404, "No such question", "لا يوجد سؤال");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement opt : q.getAsJsonArray("options")) {
                int id = i(opt.getAsJsonObject(), "id", 0);
                int count = 0;
                for (User u : sv.users) count += filter(u.list("qotd"), x -> i(x, "engQuestionOptId", -1) == id && i(x, "engQuestionId", -1) == r.pi(0)).size();
                out.add(o("id", id, "count", count));
            }
            return out;
        });
        sv.on("POST", "v1/api/patients/engagement-response", r -> {
            JsonObject j = r.json();
            if (byId(sv.shared("questions"), l(j, "engQuestionId", -1)) == null) throw new Fail(404, "No such question", "لا يوجد سؤال");
            r.u().list("qotd").add(merge(o("createdAt", now()), j));
            return ok();
        });
        sv.on("GET", "v1/api/patients/engagement-response", r -> {
            long day = startOfDay(date(r.q("date"), now()));
            JsonObject a = find(r.u().list("qotd"), x -> startOfDay(l(x, "createdAt", 0)) == day);
            if (a == null) throw new Fail(404, "Not answered yet", "لم تتم الإجابة بعد");
            JsonObject q = byId(sv.shared("questions"), l(a, "engQuestionId", -1));
            JsonObject opt = null;
            for (JsonElement e : q.getAsJsonArray("options")) if (l(e.getAsJsonObject(), "id", -1) == l(a, "engQuestionOptId", -2)) opt = e.getAsJsonObject();
            return o("id", a.get("engQuestionId"), "engQuestion", q, "engQuestionOpt", opt, "isCorrect", opt != null && b(opt, "isCorrect"));
        });
    }

    private JsonObject byLesson(int week) {
        JsonObject l = find(sv.shared("lessons"), x -> i(x, "weekNumber", 0) == Math.min(week, 16));
        return l == null ? null : l;
    }

    private JsonObject feedItem(User me, JsonObject p) {
        JsonObject item = merge(p.deepCopy(), o("likeCount", p.getAsJsonArray("likes").size(), "isLiked", p.getAsJsonArray("likes").contains(StubServer.tree(me.id)),
                "commentCount", filter(sv.shared("comments"), c -> l(c, "postId", -1) == l(p, "id", -2)).size(),
                "createdAt", ldt(l(p, "createdAt", 0)), "updatedAt", ldt(l(p, "createdAt", 0))));
        item.remove("likes");
        return item;
    }

    private Object like(List<JsonObject> list, Req r, boolean like) {
        JsonObject p = byId(list, r.pi(0));
        if (p == null) throw new Fail(404, "Not found", "غير موجود");
        JsonArray likes = p.getAsJsonArray("likes");
        likes.remove(StubServer.tree(r.u().id));
        if (like) likes.add(r.u().id);
        return ok();
    }

    /** The challenge's participants by steps: all (team -1) or one team's members. */
    private JsonObject ranks(int challenge, User me, long team) {
        if (byId(sv.shared("challenges"), challenge) == null) throw new Fail(404, "No such challenge", "لا يوجد تحدٍ");
        List<JsonObject> out = new ArrayList<>();
        for (User u : sv.users) {
            JsonObject nick = find(u.list("challenges"), x -> l(x, "challengeId", -1) == challenge);
            if (nick != null && (team < 0 || l(nick, "teamId", -1) == team)) {
                double st = filter(u.list("readings"), x -> l(x, "categoryId", 0) == 2).stream().mapToDouble(x -> d(x, "value", 0) * 100).sum();
                out.add(o("id", u.id, "patientId", u.id, "fullName", u.name, "firstName", u.firstName(), "nickName", s(nick, "nickName"), "steps", st, "point", st, "score", st / 100));
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "point", 0)).reversed());
        for (int k = 0; k < out.size(); k++) out.get(k).addProperty("rank", k + 1);
        return o("content", arr(out), "topRanks", arr(out.subList(0, Math.min(3, out.size()))), "myRank", find(out, x -> i(x, "patientId", 0) == me.id));
    }

    /** The challenge's stored teams ("teams": id, name) by their members' steps; "mine" marks the team of me. */
    private List<JsonObject> teams(int challenge, User me) {
        JsonObject c = byId(sv.shared("challenges"), challenge);
        if (c == null) throw new Fail(404, "No such challenge", "لا يوجد تحدٍ");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.has("teams") ? c.getAsJsonArray("teams") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject(), members = ranks(challenge, me, l(t, "id", -1));
            double st = 0;
            for (JsonElement m : members.getAsJsonArray("content")) st += d(m.getAsJsonObject(), "steps", 0);
            out.add(o("id", t.get("id"), "name", s(t, "name"), "members", members.getAsJsonArray("content").size(), "steps", st, "point", st,
                    "mine", members.get("myRank") != null && !members.get("myRank").isJsonNull()));
        }
        out.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "point", 0)).reversed());
        for (int k = 0; k < out.size(); k++) out.get(k).addProperty("rank", k + 1);
        return out;
    }

    private List<JsonObject> leaderboard(String start, String end) {
        long from = date(start, 0), to = date(end, now()) + DAY;
        List<JsonObject> out = new ArrayList<>();
        for (User u : sv.users) {
            int score = filter(u.list("readings"), x -> l(x, "readingTimestamp", 0) >= from && l(x, "readingTimestamp", 0) < to).size() * 10;
            out.add(o("userId", u.id, "fullName", u.name, "totalScore", score, "imageName", s(u.profile, "profilePicture")));
        }
        out.sort(Comparator.comparingInt((JsonObject x) -> i(x, "totalScore", 0)).reversed());
        for (int k = 0; k < out.size(); k++) out.get(k).addProperty("rank", k + 1);
        return out;
    }

    // ---------------------------------------------------------------- care: coaches, consent, notifications, medication, lab tests, reminders

    private void care() {
        sv.on("GET", "v1/api/patients/current/care-team", r -> {
            List<JsonObject> hps = new ArrayList<>();
            for (JsonObject c : sv.shared("coaches")) {
                JsonObject last = last(filter(r.u().list("chat"), m -> l(m, "conversationId", -1) == conversationId(r.u(), c)));
                hps.add(o("userId", c.get("id"), "conversationId", conversationId(r.u(), c), "name", s(c, "name"), "title", s(c, "title"),
                        "chatStarted", last != null, "lastMessageDate", last == null ? null : s(last, "sentDate")));
            }
            return o("healthProfessionals", arr(hps));
        });
        sv.on("GET", "v2/api/patients/hcp/welcome", r -> {
            JsonObject c = sv.shared("coaches").get(0);
            return o("userId", c.get("id"), "message", text("Hi " + r.u().firstName() + ", I am " + s(c, "name") + ", your coach.",
                    "مرحباً " + r.u().firstName() + "، أنا " + s(c, "name") + "، مدربك."), "thumbnail", null);
        });
        sv.on("POST", "v1/api/patients/consent-form", r -> {
            JsonObject j = r.json();
            if (blank(s(j, "name"))) throw new Fail(400, "Missing field: name", "حقل ناقص: name");
            return add(r.u().list("consents"), j);
        });
        sv.on("GET", "v1/api/patients/consent-form/status", r -> o("success", find(r.u().list("consents"), x -> l(x, "hospitalId", -1) == r.ql("hospitalId", -2)) != null));
        sv.on("POST", "v1/api/contents/inbox/message/search", r -> {
            JsonObject j = r.json();
            List<JsonObject> out = filter(reverse(r.u().list("notifications")), x -> !j.has("status") || j.get("status").isJsonNull() || l(x, "status", 0) == l(j, "status", 0));
            return o("list", arr(page(out, r)));
        });
        sv.on("PUT", "v1/api/contents/inbox/message/update/batch/status", r -> {
            for (JsonElement e : r.el().getAsJsonArray()) {
                JsonObject n = byId(r.u().list("notifications"), e.getAsLong());
                if (n != null) n.addProperty("status", r.ql("newStatus", 1));
            }
            return ok();
        });
        sv.on("GET", "v1/api/patients/medication/list", r -> {
            JsonObject out = new JsonObject();
            for (JsonObject m : sv.shared("medications")) {
                String g = s(m, "medicationGroupId");
                if (!out.has(g)) out.add(g, new JsonArray());
                out.getAsJsonArray(g).add(m);
            }
            return out;
        });
        sv.on("GET", "v1/api/patients/adherence", r -> {
            long day = startOfDay(date(r.q("date"), now()));
            return filter(r.u().list("adherence"), x -> startOfDay(l(x, "date", 0)) == day);
        });
        sv.on("POST", "v1/api/patients/adherence", r -> {
            JsonObject j = r.json();
            if (!j.has("date")) throw new Fail(400, "Missing field: date", "حقل ناقص: date");
            add(r.u().list("adherence"), merge(o("status", 1), j));
            return ok();
        });
        sv.on("DELETE", "v1/api/patients/adherence/{id}", r -> {
            if (!r.u().list("adherence").removeIf(x -> l(x, "id", -1) == r.pi(0))) throw new Fail(404, "Not found", "غير موجود");
            return ok();
        });
        sv.on("GET", "v1/api/patients/patient-reminder/list/{patientId}", r -> o("content",
                arr(filter(r.u().list("reminders"), x -> r.q("type") == null || r.q("type").equalsIgnoreCase(s(x, "type"))))));
        sv.on("POST", "v1/api/patients/lab-test", r -> {
            JsonObject j = r.json();
            if (blank(s(j, "fileType"))) throw new Fail(400, "Missing field: fileType", "حقل ناقص: fileType");
            return add(r.u().list("labTests"), j);
        });
        sv.on("PATCH", "v1/api/patients/lab-test/{labTestId}/images", r -> {
            JsonObject t = byId(r.u().list("labTests"), r.pi(0));
            if (t == null) throw new Fail(404, "No such lab test", "لا يوجد فحص");
            Map<String, byte[]> parts = r.parts();
            for (Map.Entry<String, byte[]> e : parts.entrySet())
                if (!e.getKey().endsWith(".filename")) {
                    byte[] fn = parts.get(e.getKey() + ".filename");
                    String name = sv.keepFile(e.getValue(), fn == null ? "lab.jpg" : new String(fn));
                    t.addProperty("fileName", fn == null ? name : new String(fn));
                    t.addProperty("filePath", "v1/api/chat/get-file/" + name);
                }
            return ok();
        });
        sv.on("DELETE", "v1/api/patients/lab-test/{labTestId}", r -> {
            if (!r.u().list("labTests").removeIf(x -> l(x, "id", -1) == r.pi(0))) throw new Fail(404, "No such lab test", "لا يوجد فحص");
            return ok();
        });
        sv.on("GET", "v1/api/patients/lab-test/{patientId}", r -> o("content", arr(reverse(r.u().list("labTests")))));
        sv.on("GET", "v1/api/patients/available-doctors", r -> sv.shared("doctors"));
        sv.on("PUT", "v1/api/patients/assign-doctor", r -> {
            if (l(r.json(), "doctorId", -1) == 0) return o("success", true, "message", "The care team will assign your doctor"); // doctorId 0: the HCP chooses
            JsonObject doc = byId(sv.shared("doctors"), l(r.json(), "doctorId", -1));
            if (doc == null) throw new Fail(404, "No such doctor", "لا يوجد طبيب");
            r.u().profile.add("doctorId", doc.get("id"));
            return o("success", true, "message", s(doc, "name"));
        });
    }

    JsonObject notification(User u, String en, String ar) {
        return o("id", sv.ids.incrementAndGet(), "patientId", u.id, "recipientId", u.id, "subject", text(en, ar), "body", text(en, ar),
                "status", 0, "messageType", 1, "createdAt", now(), "updatedAt", now(), "isStarred", false, "isPinned", false);
    }

    // ---------------------------------------------------------------- shop

    private void shop() {
        sv.on("GET", "v1/api/patients/countries", r -> sv.shared("countries"));
        sv.on("GET", "v1/api/patients/products", r -> o("products", arr(sv.shared("products"))));
        sv.on("GET", "v1/api/patients/orders", r -> o("content", arr(reverse(r.u().list("orders")))));
        sv.on("POST", "v1/api/patients/orders", r -> {
            JsonObject j = r.json();
            JsonObject product = byId(sv.shared("products"), l(j, "productId", -1));
            JsonObject country = byId(sv.shared("countries"), l(j, "countryId", -1));
            if (product == null) throw new Fail(404, "No such product", "لا يوجد منتج");
            if (country == null) throw new Fail(400, "Missing field: countryId", "حقل ناقص: countryId");
            if (blank(s(j, "address")) || blank(s(j, "city"))) throw new Fail(400, "Missing field: address", "حقل ناقص: address");
            String pay = "pay_" + sv.ids.incrementAndGet();
            return add(r.u().list("orders"), o("address", s(j, "address"), "city", s(j, "city"), "postalCode", s(j, "postalCode"), "country", country,
                    "product", product, "status", "Pending", "createdAt", now(), "dibsyMeta", o("id", pay, "redirectUrl", sv.base + "payment/return",
                            "_links", o("checkout", o("href", sv.base + "payment/" + pay)))));
        });
        sv.on("PATCH", "v1/api/patients/orders", r -> {
            JsonObject order = byId(r.u().list("orders"), l(r.json(), "orderId", -1));
            if (order == null) throw new Fail(404, "No such order", "لا يوجد طلب");
            boolean paid = sv.shared("payments").stream().anyMatch(p -> String.valueOf(s(r.json(), "paymentId")).equals(s(p, "id")));
            order.addProperty("status", paid ? "Confirmed" : "Pending");
            return o("success", true, "status", s(order, "status"));
        });
        sv.on("GET", "payment/{id}", false, r -> StubServer.bytes("<html><body>Payment " + r.p[0] + " (not paid)</body></html>"));
    }

    // ---------------------------------------------------------------- chat and files

    int conversationId(User u, JsonObject coach) {
        return u.id * 100 + i(coach, "id", 0) % 100;
    }

    private void chat() {
        sv.on("GET", "v1/api/patients/chat/list-chat", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : sv.shared("coaches")) {
                int conv = conversationId(r.u(), c);
                List<JsonObject> msgs = filter(r.u().list("chat"), m -> l(m, "conversationId", -1) == conv);
                JsonObject last = last(msgs);
                out.add(o("conversationId", conv, "userId", c.get("id"), "fromId", c.get("id"), "fullName", s(c, "name"), "firstName", s(c, "name").split(" ")[0], "title", s(c, "title"),
                        "role", s(c, "role"), "chatStarted", last != null, "lastMessage", last, "lastMessageDate", last == null ? null : l(last, "sentDate", 0),
                        "unReadMessageCount", filter(msgs, m -> !b(m, "isRead") && l(m, "sender", -1) != r.u().id).size(), "isArchived", 0));
            }
            return out;
        });
        sv.on("GET", "v1/api/patients/chat/list-messages", r -> {
            List<JsonObject> msgs = filter(r.u().list("chat"), m -> l(m, "conversationId", -1) == r.ql("conversationId", -1) && l(m, "messageId", 0) > r.ql("messageId", 0));
            for (JsonObject m : msgs) m.addProperty("isRead", true);
            return o("messageList", arr(msgs), "changeStatusDate", now());
        });
        sv.on("POST", "v1/api/patients/chat/create-message", r -> {
            JsonObject j = r.json();
            if (blank(s(j, "body"))) throw new Fail(400, "Missing field: body", "حقل ناقص: body");
            j.remove("imageData");
            r.u().list("chat").add(merge(j, o("messageId", sv.ids.incrementAndGet(), "sender", r.u().id, "sentDate", now(), "isRead", false)));
            return ok();
        });
        sv.on("POST", "v1/api/patients/chat/create-multipart-message", r -> {
            Map<String, byte[]> parts = r.parts();
            if (parts.isEmpty()) throw new Fail(400, "Missing field: file", "حقل ناقص: file");
            String key = parts.keySet().iterator().next();
            byte[] fn = parts.get(key + ".filename");
            return o("success", true, "fileName", sv.keepFile(parts.get(key), fn == null ? "photo.jpg" : new String(fn)));
        });
        sv.on("GET", "v1/api/stream-chat/stream/token", r -> o("success", true, "token", "stream-" + r.u().id));
        sv.on("GET", "v1/api/patients/chat/gallery/{conversationId}", r -> {
            List<String> out = new ArrayList<>();
            for (JsonObject m : filter(r.u().list("chat"), m -> l(m, "conversationId", -1) == r.pi(0) && i(m, "messageType", 1) != 1)) out.add(s(m, "body"));
            return o("files", arr(out));
        });
        sv.on("GET", "v1/api/contents/inbox/message/count-unread", r -> {
            List<JsonObject> counts = new ArrayList<>();
            int chats = filter(r.u().list("chat"), m -> !b(m, "isRead") && l(m, "sender", -1) != r.u().id).size();
            int notes = filter(r.u().list("notifications"), n -> l(n, "status", 0) == 0).size();
            counts.add(o("channelId", "CHAT", "count", chats));
            counts.add(o("channelId", "NOTIFICATIONS", "count", notes));
            return o("unreadCount", arr(counts));
        });
        for (String prefix : new String[]{"v1/api/chat/get-file/{name}", "v1/api/badge/image/{name}", "v1/api/feed-post/image/{name}", "v1/api/content/get-media/{name}"})
            sv.on("GET", prefix, false, r -> {
                byte[] f = sv.files.get(r.p[0]);
                if (f == null) throw new Fail(404, "No such file", "لا يوجد ملف");
                return f;
            });
    }

    // ---------------------------------------------------------------- small helpers

    private User byUser(int id) {
        for (User u : sv.users) if (u.id == id) return u;
        throw new Fail(404, "No such user", "لا يوجد مستخدم");
    }

    private JsonObject add(List<JsonObject> list, JsonObject item) {
        if (!item.has("id") || item.get("id").isJsonNull()) item.addProperty("id", sv.ids.incrementAndGet());
        list.add(item);
        return item;
    }

    static JsonObject last(List<JsonObject> list) {
        synchronized (list) {
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }

    static JsonObject first(List<JsonObject> list, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> f = filter(list, p);
        return f.isEmpty() ? null : f.get(0);
    }

    static List<JsonObject> reverse(List<JsonObject> list) {
        List<JsonObject> copy = filter(list, x -> true);
        java.util.Collections.reverse(copy);
        return copy;
    }

    static List<JsonObject> page(List<JsonObject> list, Req r) {
        int size = (int) Math.max(1, r.ql("pageSize", r.ql("limit", 1000)));
        long pg = r.ql("pageNumber", r.ql("page", 1));
        int from = (int) Math.max(0, (pg < 1 ? pg : pg - 1) * size);
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long startOfDay(long t) {
        return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A date sent as epoch milliseconds or as text (yyyy-MM-dd or dd-MM-yyyy). */
    static long date(String v, long def) {
        if (v == null || v.isBlank()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            String t = v.trim().length() >= 10 ? v.trim().substring(0, 10) : v.trim();
            LocalDate dt = t.matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.parse(t)
                    : t.matches("\\d{2}-\\d{2}-\\d{4}") ? LocalDate.of(Integer.parseInt(t.substring(6)), Integer.parseInt(t.substring(3, 5)), Integer.parseInt(t.substring(0, 2))) : null;
            return dt == null ? def : dt.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
    }

    static int[] ldt(long t) {
        LocalDateTime x = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDateTime();
        return new int[]{x.getYear(), x.getMonthValue(), x.getDayOfMonth(), x.getHour(), x.getMinute(), x.getSecond()};
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
