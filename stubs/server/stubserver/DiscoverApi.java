/*
 * Part of the stand-in for the app's backend server (see StubServer): the discover tab's rankings
 * and newest works, other users' works, voice cards (the voice wall), the sensitive-word check and
 * own materials of free reading, and the teacher-read activity. Works, flowers (likes) and users
 * are the tables MineApi keeps ("opus", "flowers", "users"); this part adds "cards",
 * "myResources" and "teacherReadSignups"; BGMs, drawings, sensitive words and the activities come
 * from the seed ("bgms", "drawingTypes", "drawings", "sensitiveWords", "teacherReadActivities").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

import static stubserver.MineApi.id;
import static stubserver.MineApi.number;
import static stubserver.MineApi.row;
import static stubserver.MineApi.rows;
import static stubserver.MineApi.text;

final class DiscoverApi {

    static void register(StubServer server) {

        // ---- rankings: users by flowers their public works received (yesterday=1: those given
        // yesterday; else all), works by flowers received yesterday, users by experience

        server.route("ranking/ranking/opus/liked/list.json", request -> {
            LoginApi.user(server, request);
            boolean yesterday = request.has("yesterday") && request.integer("yesterday") == 1;
            return slice(likedUsers(server.state(), yesterday), request);
        });

        server.route("ranking/ranking/opus/liked/one.json", request -> {
            LoginApi.user(server, request);
            List<JsonObject> all = likedUsers(server.state(), false);
            return all.isEmpty() ? all : all.subList(0, 1);
        });

        server.route("ranking/ranking/opus/list.json", request -> {
            State state = server.state();
            LoginApi.user(server, request);
            Map<JsonObject, Integer> likes = new LinkedHashMap<>();
            for (JsonObject f : flowers(state, true)) {
                JsonObject opus = row(state.table("opus"), "id", number(f, "opusId"));
                if (opus != null && number(opus, "publishFlag") == 1) likes.merge(opus, 1, Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<JsonObject, Integer> e : sortedByCount(likes)) {
                JsonObject o = e.getKey();
                JsonObject dto = new JsonObject();
                dto.addProperty("opusId", id(o));
                dto.addProperty("title", text(o, "courseTitle"));
                dto.addProperty("bookName", text(o, "bookName"));
                dto.addProperty("pic", text(o, "coverUrl"));
                dto.addProperty("commentCnt", number(o, "commentCnt"));
                dto.addProperty("listenCnt", number(o, "listenCnt"));
                dto.addProperty("likedCnt", e.getValue());
                dto.addProperty("ranking", list.size() + 1);
                list.add(dto);
            }
            return slice(list, request);
        });

        server.route("ranking/ranking/empiric/list.json", request -> {
            LoginApi.user(server, request);
            Map<JsonObject, Integer> values = new LinkedHashMap<>();
            for (JsonElement e : server.state().table("users")) {
                int empiric = number(e.getAsJsonObject(), "empiricValue");
                if (empiric > 0) values.put(e.getAsJsonObject(), empiric);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<JsonObject, Integer> e : sortedByCount(values)) {
                JsonObject dto = userRank(e.getKey(), list.size() + 1);
                dto.addProperty("empiricValue", e.getValue());
                list.add(dto);
            }
            return slice(list, request);
        });

        // ---- works: the newest public works; another user's public works

        server.route("opus/opus/newOpusList.json", request -> {
            LoginApi.user(server, request);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.state().table("opus")) {
                if (number(e.getAsJsonObject(), "publishFlag") == 1) list.add(0, MineApi.opusListBean(e.getAsJsonObject()));
            }
            return MineApi.page(list, request);
        });

        server.route("opus/opus/otheropuslist.json", request -> {
            LoginApi.user(server, request);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows(server.state().table("opus"), "userId", request.integer("userId"))) {
                if (number(o, "publishFlag") == 1) list.add(0, MineApi.opusListBean(o));
            }
            return MineApi.page(list, request);
        });

        // ---- voice cards

        // top cards first, then the newest
        server.route("audiocard/audiocard/cardList.json", request -> {
            State state = server.state();
            LoginApi.user(server, request);
            List<JsonObject> tops = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonElement e : state.table("cards")) {
                JsonObject dto = cardDto(state, e.getAsJsonObject());
                if (dto != null && number(dto, "isTop") == 1) tops.add(dto);
                else if (dto != null) others.add(0, dto);
            }
            tops.addAll(others);
            return MineApi.page(tops, request);
        });

        server.route("audiocard/audiocard/carddetail.json", request -> {
            State state = server.state();
            LoginApi.user(server, request);
            JsonObject card = row(state.table("cards"), "opusId", request.integer("opusId"));
            JsonObject dto = card == null ? null : cardDto(state, card);
            if (dto == null) {
                throw new StubServer.ApiException("500", "卡片不存在");
            }
            return dto;
        });

        server.route("audiocard/audiocard/bgm.json", request -> server.state().table("bgms"));
        server.route("audiocard/audiocard/drawingtype.json", request -> server.state().table("drawingTypes"));

        server.route("audiocard/audiocard/drawing.json", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : rows(server.state().table("drawings"), "typeId", request.integer("typeId"))) {
                JsonObject dto = new JsonObject();
                dto.addProperty("imgUrl", text(d, "imgUrl"));
                list.add(dto);
            }
            return list;
        });

        // a QR code (PNG, held under files/) of the work's share page
        server.route("audiocard/audiocard/getqrcode.json", request -> {
            LoginApi.user(server, request);
            JsonObject opus = opus(server.state(), request.integer("opusId"));
            String name = "qrcode/opus" + id(opus) + ".png";
            server.state().putFile(name, qrPng(server.baseUrl() + "h5/share.html?type=1&opusId=" + id(opus)));
            JsonObject rt = new JsonObject();
            rt.addProperty("qrCode", server.fileUrl(name));
            return rt;
        });

        // the card of an own work (a new one replaces the earlier); a VIP music needs membership
        server.route("audiocard/audiocard/savecard.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject opus = opus(state, request.integer("opusId"));
            if (number(opus, "userId") != id(me)) {
                throw new StubServer.ApiException("500", "只能用自己的作品制作卡片");
            }
            String img = request.string("cardImgUrl");
            if (img == null || img.isEmpty()) {
                throw new StubServer.ApiException("500", "请选择图片");
            }
            int musicId = request.has("musicId") ? request.integer("musicId") : 0;
            JsonObject bgm = musicId > 0 ? row(state.table("bgms"), "id", musicId) : null;
            if (musicId > 0 && bgm == null) {
                throw new StubServer.ApiException("500", "背景音乐不存在");
            }
            if (number(bgm, "isVip") == 1 && number(me, "mobileMemberFlag") != 1) {
                throw new StubServer.ApiException("500", "该背景音乐仅限会员使用");
            }
            JsonObject old = row(state.table("cards"), "opusId", id(opus));
            if (old != null) state.table("cards").remove(old);
            JsonObject card = new JsonObject();
            card.addProperty("id", state.nextId("cards"));
            card.addProperty("opusId", id(opus));
            card.addProperty("userId", id(me));
            card.addProperty("cardImgUrl", img);
            card.addProperty("leavingMessage", request.string("leavingMessage"));
            card.addProperty("musicId", musicId);
            card.addProperty("isTop", 0);
            card.addProperty("createTime", MineApi.now());
            state.table("cards").add(card);
            return true;
        });

        // ---- free reading: the sensitive-word check ("false": none found) and own materials

        server.route("sensitiveWords/checkBackTips.json", request -> {
            String text = request.string("text");
            for (JsonElement w : server.state().table("sensitiveWords")) {
                if (text != null && text.contains(w.getAsString())) {
                    throw new StubServer.ApiException("500", "内容含有敏感词“" + w.getAsString() + "”，请修改后再提交");
                }
            }
            return "false";
        });

        server.route("userResource/addMyResource.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            String name = request.string("resName");
            String content = request.string("content");
            if (name == null || name.trim().isEmpty() || content == null || content.trim().isEmpty()) {
                throw new StubServer.ApiException("500", "请输入标题和内容");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", state.nextId("myResources"));
            r.addProperty("userId", id(me));
            r.addProperty("resName", name);
            r.addProperty("content", content);
            r.addProperty("createTime", MineApi.now());
            state.table("myResources").add(r);
            return id(r);
        });

        // ---- the teacher-read activity

        server.route("winter/details.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject a = activity(state, request.integer("activityId"));
            JsonObject signup = signup(state, id(a), id(me));
            JsonObject rt = new JsonObject();
            rt.addProperty("activityId", id(a));
            rt.addProperty("intrImg", text(a, "intrImg"));
            rt.addProperty("beginTime", text(a, "beginTime"));
            rt.addProperty("endTime", text(a, "endTime"));
            rt.addProperty("isSignUp", signup == null ? 0 : 1);
            rt.addProperty("grade", number(signup, "grade"));
            return rt;
        });

        // the signed-up readers of a grade, by the total score of their works in the activity
        server.route("winter/rank.json", request -> {
            State state = server.state();
            LoginApi.user(server, request);
            JsonObject a = activity(state, request.integer("activityId"));
            int grade = request.has("grade") ? request.integer("grade") : 0;
            Map<JsonObject, Integer> totals = new LinkedHashMap<>();
            for (JsonObject s : rows(state.table("teacherReadSignups"), "activityId", id(a))) {
                if (grade > 0 && number(s, "grade") != grade) continue;
                int total = 0;
                for (JsonObject o : rows(state.table("opus"), "activityId", id(a))) {
                    if (number(o, "userId") == number(s, "userId")) total += number(o, "totalScore");
                }
                totals.put(s, total);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<JsonObject, Integer> e : sortedByCount(totals)) {
                JsonObject user = row(state.table("users"), "id", number(e.getKey(), "userId"));
                JsonObject dto = new JsonObject();
                dto.addProperty("userId", number(e.getKey(), "userId"));
                dto.addProperty("name", text(e.getKey(), "name"));
                dto.addProperty("photo", text(user, "photo"));
                dto.addProperty("totalScore", e.getValue());
                list.add(dto);
            }
            JsonObject paging = new JsonObject();
            paging.add("pageNum", request.params.get("currentPage"));
            paging.add("pageSize", request.params.get("pageSize"));
            return MineApi.page(list, new StubServer.Request(request.method, request.path, paging, request.headers, null, null));
        });

        // only within the activity's dates, once per user
        server.route("winter/signup.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject a = activity(state, request.integer("activityId"));
            if (!running(a)) {
                throw new StubServer.ApiException("500", "不在活动时间内");
            }
            if (signup(state, id(a), id(me)) != null) {
                throw new StubServer.ApiException("500", "您已报名");
            }
            for (String key : new String[]{"code", "name", "school"}) {
                String value = request.string(key);
                if (value == null || value.trim().isEmpty()) {
                    throw new StubServer.ApiException("500", "报名信息未补充完整");
                }
            }
            int grade = request.integer("grade");
            if (grade < 1 || grade > 6) {
                throw new StubServer.ApiException("500", "请选择年级");
            }
            JsonObject s = new JsonObject();
            s.addProperty("id", state.nextId("teacherReadSignups"));
            s.addProperty("activityId", id(a));
            s.addProperty("userId", id(me));
            s.addProperty("code", request.string("code").trim());
            s.addProperty("name", request.string("name").trim());
            s.addProperty("school", request.string("school"));
            s.addProperty("grade", grade);
            state.table("teacherReadSignups").add(s);
            return true;
        });

        // a signed-up reader's work on a course of the activity; a new one replaces the earlier
        server.route("winter/submitopus.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject a = activity(state, request.integer("activityId"));
            if (signup(state, id(a), id(me)) == null) {
                throw new StubServer.ApiException("500", "请先报名");
            }
            if (!running(a)) {
                throw new StubServer.ApiException("500", "不在活动时间内");
            }
            int courseId = request.integer("courseId");
            for (JsonObject o : rows(state.table("opus"), "activityId", id(a))) {
                if (number(o, "userId") == id(me) && number(o, "courseId") == courseId) state.table("opus").remove(o);
            }
            return CourseApi.readAloud(state, me, request, id(a));
        });
    }

    private static JsonObject cardDto(State state, JsonObject card) {
        JsonObject opus = row(state.table("opus"), "id", number(card, "opusId"));
        if (opus == null) return null;
        JsonObject bgm = row(state.table("bgms"), "id", number(card, "musicId"));
        JsonObject dto = new JsonObject();
        dto.addProperty("cardId", id(card));
        dto.addProperty("opusId", id(opus));
        dto.addProperty("coverUrl", text(card, "cardImgUrl"));
        dto.addProperty("music", text(bgm, "music"));
        dto.addProperty("voiceUrl", text(opus, "voiceUrl"));
        dto.addProperty("isTop", number(card, "isTop"));
        dto.addProperty("listenNum", number(opus, "listenCnt"));
        return dto;
    }

    /**
     * Users ranked by the flowers their public works received (only yesterday's, or all).
     */
    private static List<JsonObject> likedUsers(State state, boolean yesterday) {
        Map<JsonObject, Integer> likes = new LinkedHashMap<>();
        for (JsonObject f : flowers(state, yesterday)) {
            JsonObject opus = row(state.table("opus"), "id", number(f, "opusId"));
            if (opus == null || number(opus, "publishFlag") != 1) continue;
            likes.merge(row(state.table("users"), "id", number(opus, "userId")), 1, Integer::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<JsonObject, Integer> e : sortedByCount(likes)) {
            JsonObject dto = userRank(e.getKey(), list.size() + 1);
            dto.addProperty("opusLikedCnt", e.getValue());
            list.add(dto);
        }
        return list;
    }

    /**
     * The flowers given (createTime, or "daysAgo" in the seed), only yesterday's or all.
     */
    private static List<JsonObject> flowers(State state, boolean yesterday) {
        String day = LocalDate.now().minusDays(1).toString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.table("flowers")) {
            JsonObject f = e.getAsJsonObject();
            String date = f.has("createTime") ? text(f, "createTime").substring(0, 10) : LocalDate.now().minusDays(number(f, "daysAgo")).toString();
            if (!yesterday || date.equals(day)) list.add(f);
        }
        return list;
    }

    private static <K> List<Map.Entry<K, Integer>> sortedByCount(Map<K, Integer> counts) {
        List<Map.Entry<K, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort(Map.Entry.<K, Integer>comparingByValue(Comparator.reverseOrder()));
        return list;
    }

    private static JsonObject userRank(JsonObject user, int ranking) {
        int level = number(user, "empiricValue") / 100 + 1;
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", id(user));
        dto.addProperty("name", text(user, "nickName"));
        dto.addProperty("photo", text(user, "photo"));
        dto.addProperty("level", String.valueOf(level));
        dto.addProperty("appellation", "LV" + level + "读者");
        dto.addProperty("mobileMemberFlag", number(user, "mobileMemberFlag"));
        dto.addProperty("ranking", ranking);
        return dto;
    }

    /**
     * One page (pageNum from 1, pageSize) of a ranking, as a plain list.
     */
    private static List<JsonObject> slice(List<JsonObject> all, StubServer.Request request) throws StubServer.ApiException {
        int pageNum = Math.max(1, request.has("pageNum") ? request.integer("pageNum") : 1);
        int pageSize = Math.max(1, request.has("pageSize") ? request.integer("pageSize") : 10);
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static JsonObject opus(State state, int opusId) throws StubServer.ApiException {
        JsonObject opus = row(state.table("opus"), "id", opusId);
        if (opus == null) {
            throw new StubServer.ApiException("500", "作品不存在");
        }
        return opus;
    }

    private static JsonObject activity(State state, int activityId) throws StubServer.ApiException {
        JsonObject a = row(state.table("teacherReadActivities"), "id", activityId);
        if (a == null) {
            throw new StubServer.ApiException("500", "活动不存在");
        }
        return a;
    }

    private static JsonObject signup(State state, int activityId, int userId) {
        for (JsonObject s : rows(state.table("teacherReadSignups"), "activityId", activityId)) {
            if (number(s, "userId") == userId) return s;
        }
        return null;
    }

    private static boolean running(JsonObject activity) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            return !now.before(f.parse(text(activity, "beginTime"))) && !now.after(f.parse(text(activity, "endTime")));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The QR code of a text as a black-and-white PNG (8-bit grey, 4 pixels a module, no filter).
     */
    private static byte[] qrPng(String contents) {
        try {
            BitMatrix m = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 0, 0);
            int scale = 4;
            int w = m.getWidth() * scale;
            int h = m.getHeight() * scale;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(m.get(x / scale, y / scale) ? 0 : 255);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            State.chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 0)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            State.chunk(out, "IDAT", raw.toByteArray());
            State.chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
