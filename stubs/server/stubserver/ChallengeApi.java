/*
 * Part of the stand-in for the app's backend server (see StubServer): the recite challenge as a
 * student plays it. The activity and its levels are TeacherApi's seed ("winterActivities", levels
 * in order); a passed level is a work (table "opus") with that level's hurdleId and the star
 * (difficulty, 1 to 5) it was passed at, so the teacher's completion screens see the same passes.
 * A level is open when it is the first or the level before it is passed; a level shows the best
 * star passed and the best score at that star; the class ranking adds up each student's best
 * scores; the notice ticker tells the class's passes, newest first. Table "hurdleStarts" holds who
 * has started which activity in which class.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ChallengeApi {

    static void register(StubServer server) {

        // the student starts the activity in the class; answers how many of the class have started it
        server.route("hurdle/hurdle/starthurdle.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            int activityId = request.integer("activityId");
            student(state, classesId, user);
            activity(state, activityId);
            int started = 0;
            boolean mine = false;
            for (JsonElement e : state.table("hurdleStarts")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("classesId").getAsInt() != classesId || s.get("activityId").getAsInt() != activityId) continue;
                started++;
                mine |= s.get("userId").getAsInt() == user.get("id").getAsInt();
            }
            if (!mine) {
                JsonObject s = new JsonObject();
                s.addProperty("userId", user.get("id").getAsInt());
                s.addProperty("classesId", classesId);
                s.addProperty("activityId", activityId);
                state.table("hurdleStarts").add(s);
                started++;
            }
            return started;
        });

        // the levels as this student stands in them (ChallengeLevel)
        server.route("hurdle/hurdle/fswinterdetailstudent.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            student(state, classesId, user);
            JsonArray list = new JsonArray();
            boolean open = true;
            for (JsonElement e : activity(state, request.integer("activityId")).getAsJsonArray("hurdles")) {
                JsonObject hurdle = e.getAsJsonObject();
                int hurdleId = hurdle.get("hurdleId").getAsInt();
                JsonObject best = best(passes(state, user.get("id").getAsInt(), hurdleId));
                int top = 0;
                for (JsonObject o : classPasses(state, classesId, hurdleId)) top = Math.max(top, o.get("totalScore").getAsInt());
                JsonObject course = course(state, hurdle.get("courseId").getAsInt());
                JsonObject level = new JsonObject();
                level.addProperty("hurdleId", hurdleId);
                level.addProperty("courseId", hurdle.get("courseId").getAsString());
                level.add("courseName", hurdle.get("name"));
                level.add("pic", course == null ? null : course.get("thumbnailUrl"));
                level.addProperty("star", best == null ? 0 : star(best));
                level.addProperty("score", best == null ? 0 : best.get("totalScore").getAsInt());
                level.addProperty("classesTopScore", top);
                level.addProperty("isOpen", open ? 1 : 0);
                list.add(level);
                open = best != null;
            }
            return list;
        });

        // the class's passes, newest first (UserNotice)
        server.route("hurdle/hurdle/hurdlemessage.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            student(state, classesId, user);
            JsonArray hurdles = activity(state, request.integer("activityId")).getAsJsonArray("hurdles");
            List<JsonObject> notices = new ArrayList<>();
            for (int i = 0; i < hurdles.size(); i++) {
                for (JsonObject o : classPasses(state, classesId, hurdles.get(i).getAsJsonObject().get("hurdleId").getAsInt())) {
                    JsonObject n = new JsonObject();
                    n.add("nickName", member(state, classesId, o.get("userId").getAsInt()).get("name"));
                    n.addProperty("message", "以" + o.get("totalScore").getAsInt() + "分通过第" + (i + 1) + "关" + star(o) + "星难度");
                    n.addProperty("id", o.get("id").getAsInt());
                    notices.add(n);
                }
            }
            notices.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject n : notices) {
                n.remove("id");
                list.add(n);
            }
            return list;
        });

        // the student passes an open level at a star with the work just submitted
        server.route("hurdle/hurdle/passhurdle.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            int hurdleId = request.integer("hurdleId");
            int star = request.integer("star");
            student(state, classesId, user);
            JsonObject activity = activity(state, request.integer("activityId"));
            int status = activity.get("status").getAsInt();
            if (status != 1) {
                throw new StubServer.ApiException("500", status == 0 ? "活动未开始" : "活动已结束");
            }
            JsonArray hurdles = activity.getAsJsonArray("hurdles");
            int index = -1;
            for (int i = 0; i < hurdles.size(); i++) {
                if (hurdles.get(i).getAsJsonObject().get("hurdleId").getAsInt() == hurdleId) index = i;
            }
            if (index < 0) {
                throw new StubServer.ApiException("500", "关卡不存在");
            }
            if (index > 0 && passes(state, user.get("id").getAsInt(), hurdles.get(index - 1).getAsJsonObject().get("hurdleId").getAsInt()).isEmpty()) {
                throw new StubServer.ApiException("500", "关卡未解锁");
            }
            if (star < 1 || star > 5) {
                throw new StubServer.ApiException("500", "参数错误: star");
            }
            JsonObject o = TeacherApi.byId(state.table("opus"), "id", request.integer("opusId"));
            if (o == null || o.get("userId").getAsInt() != user.get("id").getAsInt() || o.get("homeworkId").getAsInt() != 0) {
                throw new StubServer.ApiException("500", "作品不存在");
            }
            o.addProperty("hurdleId", hurdleId);
            o.addProperty("classesId", classesId);
            o.addProperty("star", star);
            return "第" + (index + 1) + "关" + star + "星难度已通过";
        });

        // the class's students by the sum of their best scores on the activity's levels (PageModel of ScoreInfo)
        server.route("hurdle/hurdle/classesrank.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            if (member(state, classesId, me.get("id").getAsInt()) == null) {
                throw new StubServer.ApiException("500", "您不在该班级中");
            }
            JsonArray hurdles = activity(state, request.integer("activityId")).getAsJsonArray("hurdles");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : state.table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("classesId").getAsInt() != classesId || !"student".equals(m.get("role").getAsString())) continue;
                int userId = m.get("userId").getAsInt();
                int passCount = 0;
                int total = 0;
                for (JsonElement h : hurdles) {
                    int top = -1;
                    for (JsonObject o : passes(state, userId, h.getAsJsonObject().get("hurdleId").getAsInt())) {
                        top = Math.max(top, o.get("totalScore").getAsInt());
                    }
                    if (top >= 0) {
                        passCount++;
                        total += top;
                    }
                }
                JsonObject user = TeacherApi.byId(state.table("users"), "id", userId);
                int value = user.has("empiricValue") ? user.get("empiricValue").getAsInt() : 0;
                JsonObject rt = new JsonObject();
                rt.addProperty("userId", userId);
                rt.addProperty("appellation", "学生");
                rt.addProperty("empiricValue", value);
                rt.addProperty("average", passCount == 0 ? "0" : String.valueOf(total / passCount));
                rt.addProperty("level", String.valueOf(value / 100 + 1));
                rt.add("mobileMemberFlag", user.get("mobileMemberFlag"));
                rt.addProperty("passCount", passCount);
                rt.add("photo", user.get("photo"));
                rt.add("nickName", m.get("name"));
                rt.addProperty("total", total);
                rows.add(rt);
            }
            rows.sort((a, b) -> a.get("total").getAsInt() != b.get("total").getAsInt()
                    ? Integer.compare(b.get("total").getAsInt(), a.get("total").getAsInt())
                    : Integer.compare(b.get("passCount").getAsInt(), a.get("passCount").getAsInt()));
            int current = request.has("currentPage") ? request.integer("currentPage") : 1;
            int size = request.has("pageSize") ? request.integer("pageSize") : 10;
            JsonArray list = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) list.add(rows.get(i));
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("totalRecords", rows.size());
            page.addProperty("totalPages", (rows.size() + size - 1) / size);
            return page;
        });
    }

    /**
     * A work outside homework (homeworkId 0), as the challenge submits it before passing a level
     * (opus/opus/submithomework.json); returns its id.
     */
    static int submitWork(StubServer server, StubServer.Request request) throws StubServer.ApiException {
        State state = server.state();
        JsonObject user = LoginApi.user(server, request);
        String voiceUrl = request.string("voiceUrl");
        if (voiceUrl == null || voiceUrl.isEmpty()) {
            throw new StubServer.ApiException("500", "请先录音");
        }
        int courseId = request.has("courseId") ? request.integer("courseId") : 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", state.nextId("opus"));
        o.addProperty("userId", user.get("id").getAsInt());
        o.addProperty("studentId", 0);
        o.addProperty("homeworkId", 0);
        o.addProperty("hurdleId", 0);
        o.addProperty("classesId", 0);
        o.addProperty("kind", request.has("kind") ? request.integer("kind") : 1);
        o.addProperty("courseId", courseId);
        o.addProperty("title", request.string("title"));
        JsonObject course = course(state, courseId);
        o.add("thumbnailUrl", course == null ? null : course.get("thumbnailUrl"));
        o.addProperty("readContents", request.string("readContents"));
        o.addProperty("voiceUrl", voiceUrl);
        for (String key : new String[]{"accuracyScore", "fluencyScore", "integrityScore", "phnScore", "pronScore", "toneScore",
                "totalScore", "wordLevel1", "wordLevel2", "wordLevel3", "wordLevel4", "wordNum"}) {
            if (request.has(key)) o.addProperty(key, request.params.get(key).getAsNumber());
        }
        o.addProperty("totalScore", request.integer("totalScore"));
        o.addProperty("analyseWords", request.string("analyseWords"));
        o.addProperty("homeworkEvaluate", 0);
        o.addProperty("createTime", MineApi.now());
        state.table("opus").add(o);
        return o.get("id").getAsInt();
    }

    private static JsonObject activity(State state, int activityId) throws StubServer.ApiException {
        JsonObject a = TeacherApi.byId(state.table("winterActivities"), "id", activityId);
        if (a == null) {
            throw new StubServer.ApiException("500", "活动不存在");
        }
        return a;
    }

    private static JsonObject member(State state, int classesId, int userId) {
        for (JsonElement e : state.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("classesId").getAsInt() == classesId && m.get("userId").getAsInt() == userId) return m;
        }
        return null;
    }

    private static void student(State state, int classesId, JsonObject user) throws StubServer.ApiException {
        JsonObject m = member(state, classesId, user.get("id").getAsInt());
        if (m == null || !"student".equals(m.get("role").getAsString())) {
            throw new StubServer.ApiException("500", "您不在该班级中");
        }
    }

    /** A user's works on a level (a level passed). */
    private static List<JsonObject> passes(State state, int userId, int hurdleId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.table("opus")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("hurdleId") && o.get("hurdleId").getAsInt() == hurdleId && o.get("userId").getAsInt() == userId) found.add(o);
        }
        return found;
    }

    /** The works on a level of the class's students. */
    private static List<JsonObject> classPasses(State state, int classesId, int hurdleId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.table("opus")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("hurdleId") || o.get("hurdleId").getAsInt() != hurdleId) continue;
            JsonObject m = member(state, classesId, o.get("userId").getAsInt());
            if (m != null && "student".equals(m.get("role").getAsString())) found.add(o);
        }
        return found;
    }

    /** The pass at the highest star, the best score at that star; null if none. */
    private static JsonObject best(List<JsonObject> passes) {
        JsonObject best = null;
        for (JsonObject o : passes) {
            if (best == null || star(o) > star(best)
                    || star(o) == star(best) && o.get("totalScore").getAsInt() > best.get("totalScore").getAsInt()) best = o;
        }
        return best;
    }

    /** The star a level was passed at (a pass recorded without one counts as one star). */
    private static int star(JsonObject pass) {
        return pass.has("star") ? pass.get("star").getAsInt() : 1;
    }

    /** A class textbook's course, null if no book has it. */
    private static JsonObject course(State state, int courseId) {
        for (JsonElement b : state.table("classBooks")) {
            for (JsonElement k : b.getAsJsonObject().getAsJsonArray("courseKinds")) {
                for (JsonElement c : k.getAsJsonObject().getAsJsonArray("courseList")) {
                    if (c.getAsJsonObject().get("courseId").getAsInt() == courseId) return c.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
