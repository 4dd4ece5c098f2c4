/*
 * Part of the stand-in for the app's backend server (see StubServer): the courses of the books
 * (seed key "courses": each row a course of a book, with its kind, its listen, learn and know
 * parts and the length of its audio), a course's detail, and what the user learned. Opening a
 * course is what records it as learned: the learn tab then continues that book at that course.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class CourseApi {

    static void register(StubServer server) {
        // a course's detail (CourseInfoRt); the user has now learned it
        server.route("course/course/info.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            State state = server.state();
            int courseId = request.integer("courseId");
            JsonObject[] found = find(state, courseId);
            if (found == null) {
                throw new StubServer.ApiException("500", "课程不存在");
            }
            JsonObject book = found[0];
            JsonObject course = found[1];
            learn(state, user, book, courseId, course);

            JsonObject rt = new JsonObject();
            rt.addProperty("courseId", courseId);
            rt.add("courseName", course.get("courseName"));
            rt.add("bgimgUrl", book.get("coverUrl"));
            rt.addProperty("assessFlag", course.has("assessFlag") ? course.get("assessFlag").getAsInt() : 0);
            if (course.has("listen")) {
                JsonObject listen = part(server, course.getAsJsonObject("listen"));
                listen.add("courseName", course.get("courseName"));
                rt.add("courseListen", listen);
                rt.add("courseLearn", course.has("learn") ? part(server, course.getAsJsonObject("learn")) : null);
                rt.add("courseKnow", course.has("know") ? part(server, course.getAsJsonObject("know")) : null);
            } else {
                // a class textbook's course: its text, no audio
                JsonObject listen = new JsonObject();
                listen.add("courseName", course.get("courseName"));
                listen.add("contents", course.get("contents"));
                listen.addProperty("freeFlag", 0);
                rt.add("courseListen", listen);
            }
            return rt;
        });
    }

    /**
     * Records the course as learned by the user: one row per course, moved to the newest when it
     * is opened again.
     */
    static void learn(State state, JsonObject user, JsonObject book, int courseId, JsonObject course) {
        for (JsonObject l : MineApi.rows(state.table("learned"), "userId", user.get("id").getAsInt())) {
            if (l.get("courseId").getAsInt() == courseId) state.table("learned").remove(l);
        }
        JsonObject learned = new JsonObject();
        learned.addProperty("id", state.nextId("learned"));
        learned.add("userId", user.get("id"));
        learned.add("bookId", book.get("id"));
        learned.add("bookName", book.get("bookName"));
        learned.addProperty("courseId", courseId);
        learned.add("courseName", course.get("courseName"));
        learned.add("bgimgUrl", book.get("coverUrl"));
        learned.addProperty("createTime", MineApi.now());
        state.table("learned").add(learned);
    }

    /**
     * A part of a course as the app reads it: each "voice" (file name, with its "seconds") in it
     * becomes the "voiceUrl" of that clip, made when first asked for and served under files/.
     */
    private static JsonObject part(StubServer server, JsonObject seeded) {
        JsonObject part = seeded.deepCopy();
        if (part.has("voice")) {
            String name = "course/" + part.remove("voice").getAsString();
            int seconds = part.remove("seconds").getAsInt();
            if (server.state().file(name) == null) {
                server.state().putFile(name, wav(seconds));
            }
            part.addProperty("voiceUrl", server.fileUrl(name));
        }
        for (String key : part.keySet()) {
            if (part.get(key).isJsonArray()) {
                JsonArray items = new JsonArray();
                for (JsonElement e : part.getAsJsonArray(key)) items.add(e.isJsonObject() ? part(server, e.getAsJsonObject()) : e);
                part.add(key, items);
            }
        }
        return part;
    }

    /**
     * A reading the user made outside homework (opus/opus/submithomework.json with homeworkId 0,
     * a challenge level, free reading; or an entry of the activity activityId): a work of the
     * course read (or of the text alone), private unless it is an activity's entry, with the
     * evaluation's scores and result when it was scored; answers its id.
     */
    static int readAloud(State state, JsonObject user, StubServer.Request request, int activityId) throws StubServer.ApiException {
        String voiceUrl = request.string("voiceUrl");
        if (voiceUrl == null || voiceUrl.isEmpty()) {
            throw new StubServer.ApiException("500", "请先录音");
        }
        int courseId = request.has("courseId") ? request.integer("courseId") : 0;
        JsonObject[] found = courseId > 0 ? find(state, courseId) : null;
        JsonObject o = new JsonObject();
        o.addProperty("id", state.nextId("opus"));
        o.add("userId", user.get("id"));
        o.addProperty("homeworkId", 0);
        o.addProperty("studentId", 0);
        o.addProperty("kind", request.has("kind") ? request.integer("kind") : 2);
        o.addProperty("courseId", courseId);
        o.addProperty("courseTitle", request.string("title"));
        o.addProperty("title", request.string("title"));
        o.add("bookName", found == null ? null : found[0].get("bookName"));
        o.add("coverUrl", found == null ? null : found[1].get("thumbnailUrl"));
        o.addProperty("readContents", request.string("readContents"));
        o.addProperty("section", request.string("section"));
        o.addProperty("voiceUrl", voiceUrl);
        String analyseWords = request.string("analyseWords");
        boolean scored = analyseWords != null && !analyseWords.isEmpty();
        o.addProperty("analyseWords", scored ? analyseWords : null);
        o.addProperty("assessFlag", scored ? 1 : 0);
        for (String key : new String[]{"accuracyScore", "fluencyScore", "integrityScore", "phnScore", "pronScore", "toneScore",
                "totalScore", "wordLevel1", "wordLevel2", "wordLevel3", "wordLevel4", "wordNum"}) {
            if (scored && request.has(key)) o.add(key, request.params.get(key));
        }
        o.addProperty("activityId", activityId);
        o.addProperty("publishFlag", activityId > 0 ? 1 : 0);
        o.addProperty("createTime", MineApi.now());
        state.table("opus").add(o);
        return o.get("id").getAsInt();
    }

    /**
     * The course kinds of a book from the "courses" table, in seed order; isLastLearning 1 on the
     * course the user (null: none) learned last; isLast 1 on the last course of a kind.
     */
    static JsonArray kinds(State state, int bookId, JsonObject user) {
        int lastCourse = 0;
        if (user != null) {
            for (JsonElement e : state.table("learned")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("userId").getAsInt() == user.get("id").getAsInt() && l.get("bookId").getAsInt() == bookId) {
                    lastCourse = l.get("courseId").getAsInt();
                }
            }
        }
        JsonArray kinds = new JsonArray();
        JsonObject kind = null;
        for (JsonElement e : state.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("bookId").getAsInt() != bookId) continue;
            if (kind == null || kind.get("kindId").getAsInt() != c.get("kindId").getAsInt()) {
                kind = new JsonObject();
                kind.add("kindId", c.get("kindId"));
                kind.add("courseKindname", c.get("kindName"));
                kind.add("courseList", new JsonArray());
                kinds.add(kind);
            }
            JsonArray list = kind.getAsJsonArray("courseList");
            if (list.size() > 0) {
                list.get(list.size() - 1).getAsJsonObject().addProperty("isLast", 0);
            }
            JsonObject item = new JsonObject();
            item.add("courseId", c.get("id"));
            item.add("courseName", c.get("courseName"));
            item.add("thumbnailUrl", c.get("thumbnailUrl"));
            item.add("contents", c.has("listen") ? c.getAsJsonObject("listen").get("contents") : null);
            item.add("assessFlag", c.get("assessFlag"));
            item.add("freeFlag", c.get("freeFlag"));
            item.addProperty("isLastLearning", c.get("id").getAsInt() == lastCourse ? 1 : 0);
            item.addProperty("isLast", 1);
            list.add(item);
        }
        return kinds;
    }

    /**
     * The book the user learned last, with its courses (the last learned one marked), as
     * book/book/learnhistory.json answers it; null until the user opened a course.
     */
    static JsonObject learnHistory(State state, JsonObject user) {
        JsonObject last = null;
        for (JsonElement e : state.table("learned")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user.get("id").getAsInt()) last = e.getAsJsonObject();
        }
        if (last == null) return null;
        JsonObject book = byId(state.table("books"), last.get("bookId").getAsInt());
        if (book == null) return null;
        JsonObject rt = new JsonObject();
        rt.add("id", book.get("id"));
        rt.addProperty("kind", 1);
        for (String key : new String[]{"bookName", "introduction", "detailCoverUrl"}) {
            rt.add(key, book.get(key));
        }
        rt.add("courseKinds", kinds(state, book.get("id").getAsInt(), user));
        return rt;
    }

    /**
     * The book and the course (its row, or a class textbook's course item) with that id; null if
     * none.
     */
    static JsonObject[] find(State state, int courseId) {
        JsonObject course = byId(state.table("courses"), courseId);
        if (course != null) {
            return new JsonObject[]{byId(state.table("books"), course.get("bookId").getAsInt()), course};
        }
        for (JsonElement b : state.table("classBooks")) {
            for (JsonElement k : b.getAsJsonObject().getAsJsonArray("courseKinds")) {
                for (JsonElement c : k.getAsJsonObject().getAsJsonArray("courseList")) {
                    if (c.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                        return new JsonObject[]{b.getAsJsonObject(), c.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray table, int id) {
        for (JsonElement e : table) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A WAV clip (8 kHz, 16-bit mono) of that many seconds: a soft 440 Hz tone.
     */
    private static byte[] wav(int seconds) {
        int samples = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return b.array();
    }
}
