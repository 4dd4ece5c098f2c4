/*
 * Part of the stand-in for the app's backend server (see StubServer): students joining and leaving
 * classes, uploads, and homework submitted as works (opus). Classes, members and homework are
 * TeacherApi's tables; a student is a "members" row with role "student" and its own "studentId";
 * submissions are rows of the table "opus".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class StudentApi {

    private static final String[] SCORES = {"accuracyScore", "fluencyScore", "integrityScore", "phnScore", "pronScore",
            "toneScore", "totalScore", "wordLevel1", "wordLevel2", "wordLevel3", "wordLevel4", "wordNum"};

    static void register(StubServer server) {

        // a student joins a class by its invitation code, under the child's name
        server.route("student/student/joinclass.json", request ->
                join(server.state(), LoginApi.user(server, request), request.string("invitationCode"), request.string("name")));

        // a student leaves the class of that membership
        server.route("student/student/studentOutClasses.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            JsonObject m = student(server.state(), request.integer("studentId"));
            if (m == null || m.get("userId").getAsInt() != user.get("id").getAsInt()) {
                throw new StubServer.ApiException("500", "您不在该班级中");
            }
            server.state().table("members").remove(m);
            return true;
        });

        // stores the multipart field "file"; answers the URL it is served back under
        server.route("file/privateUpload.json", request -> {
            LoginApi.user(server, request);
            Part file = filePart(request);
            if (file == null || file.data.length == 0) {
                throw new StubServer.ApiException("500", "请选择文件");
            }
            String name = "upload/" + System.nanoTime() + "_" + file.name.replaceAll("[^A-Za-z0-9._-]", "_");
            server.state().putFile(name, file.data);
            return server.fileUrl(name);
        });

        // a student's homework, as a work; doing it again replaces the earlier one
        server.route("opus/opus/submithomework.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            // a work outside homework: scored (the challenge, course study) or not (a plain upload, free reading)
            if (request.has("homeworkId") && request.integer("homeworkId") == 0) {
                return CourseApi.readAloud(state, user, request, 0);
            }
            JsonObject m = student(state, request.integer("studentId"));
            JsonObject h = TeacherApi.homework(state, request.integer("homeworkId"));
            if (m == null || m.get("userId").getAsInt() != user.get("id").getAsInt()) {
                throw new StubServer.ApiException("500", "您不在该班级中");
            }
            if (h == null || h.get("classesId").getAsInt() != m.get("classesId").getAsInt()) {
                throw new StubServer.ApiException("500", "作业不存在");
            }
            String voiceUrl = request.string("voiceUrl");
            if (voiceUrl == null || voiceUrl.isEmpty()) {
                throw new StubServer.ApiException("500", "请先录音");
            }
            JsonObject old = opus(state, h.get("homeworkId").getAsInt(), m.get("studentId").getAsInt());
            if (old != null) {
                state.table("opus").remove(old);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", state.nextId("opus"));
            o.addProperty("userId", user.get("id").getAsInt());
            o.addProperty("studentId", m.get("studentId").getAsInt());
            o.addProperty("homeworkId", h.get("homeworkId").getAsInt());
            o.addProperty("classesId", h.get("classesId").getAsInt());
            o.addProperty("kind", request.has("kind") ? request.integer("kind") : 2);
            o.addProperty("courseId", request.has("courseId") ? request.integer("courseId") : 0);
            o.addProperty("title", request.string("title"));
            o.addProperty("bookName", h.has("bookName") && !h.get("bookName").isJsonNull() ? h.get("bookName").getAsString() : null);
            o.addProperty("thumbnailUrl", h.has("thumbnailUrl") && !h.get("thumbnailUrl").isJsonNull() ? h.get("thumbnailUrl").getAsString() : null);
            o.addProperty("readContents", request.string("readContents"));
            o.addProperty("section", request.string("section"));
            o.addProperty("voiceUrl", voiceUrl);
            for (String key : SCORES) {
                if (request.has(key)) o.addProperty(key, request.params.get(key).getAsNumber());
            }
            o.addProperty("analyseWords", request.string("analyseWords"));
            o.addProperty("homeworkEvaluate", 0);
            o.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            state.table("opus").add(o);
            return o.get("id").getAsInt();
        });

        // (the homework's done list, homework/homework/donelist.json, is the teacher's: TeacherApi)

        // the evaluation a work was submitted with (OpusEvalRt.result: the engine's JSON)
        server.route("opus/opus/newgetiseresult.json", request -> {
            LoginApi.user(server, request);
            JsonObject o = byId(server.state().table("opus"), request.integer("opusId"));
            if (o == null) {
                throw new StubServer.ApiException("500", "作品不存在");
            }
            JsonObject rt = new JsonObject();
            rt.add("result", o.get("analyseWords"));
            return rt;
        });

        // the H5 page of a share (AddressBean): the page type and its query
        server.route("share/share/address.json", request -> {
            LoginApi.user(server, request);
            JsonObject rt = new JsonObject();
            rt.addProperty("address", server.baseUrl() + "h5/share.html?type=" + request.integer("type")
                    + (request.has("param") ? "&" + request.string("param") : ""));
            return rt;
        });
    }

    /**
     * The user joins the class with that invitation code as a student under the child's name;
     * answers JoinClassRt: the class (id) and the new membership (student.id is the studentId).
     */
    static JsonObject join(State state, JsonObject user, String invitationCode, String name) throws StubServer.ApiException {
        JsonObject clazz = TeacherApi.byCode(state, invitationCode);
        if (clazz == null) {
            throw new StubServer.ApiException("500", "邀请码不存在");
        }
        int classesId = clazz.get("id").getAsInt();
        for (JsonElement e : state.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("classesId").getAsInt() == classesId && m.get("userId").getAsInt() == user.get("id").getAsInt()) {
                throw new StubServer.ApiException("500", "您已在该班级中");
            }
        }
        JsonObject m = TeacherApi.addMember(state, classesId, user, name, "student", 0);
        int studentId = state.nextId("members", "studentId");
        m.addProperty("studentId", studentId);
        m.addProperty("classesTime", now("yyyy-MM-dd HH:mm:ss"));
        // the joining parent's child: listed under the user's children, its bind link shared from there
        MineApi.bind(state, user, m, 0);

        JsonObject student = new JsonObject();
        student.addProperty("id", studentId);
        student.addProperty("userId", user.get("id").getAsInt());
        student.addProperty("classesId", classesId);
        student.addProperty("name", m.get("name").getAsString());
        JsonObject rt = new JsonObject();
        rt.addProperty("id", classesId);
        rt.addProperty("userId", user.get("id").getAsInt());
        rt.add("student", student);
        for (String key : new String[]{"invitationCode", "name", "school", "grade", "city", "createTime"}) {
            rt.add(key, clazz.get(key));
        }
        rt.addProperty("isTeacher", false);
        rt.addProperty("isStudent", true);
        rt.addProperty("studentCnt", TeacherApi.students(state, classesId));
        return rt;
    }

    /**
     * What homework/homework/list.json adds to a homework row for the student asking
     * (studentId): isDo 1 and its opusId once submitted, else isDo 0.
     */
    static void forStudent(State state, JsonObject dto, StubServer.Request request) {
        String studentId = request.string("studentId");
        if (studentId == null || !studentId.matches("\\d+")) return;
        JsonObject o = opus(state, dto.get("homeworkId").getAsInt(), Integer.parseInt(studentId));
        dto.addProperty("classId", dto.get("classesId").getAsInt());
        dto.addProperty("isDo", o == null ? 0 : 1);
        dto.addProperty("opusId", o == null ? null : o.get("id").getAsInt());
    }

    /**
     * How many students of the homework's class have submitted it.
     */
    static int submitted(State state, JsonObject homework) {
        int n = 0;
        for (JsonElement e : state.table("opus")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("homeworkId").getAsInt() == homework.get("homeworkId").getAsInt()
                    && student(state, o.get("studentId").getAsInt()) != null) n++;
        }
        return n;
    }

    /**
     * The names of the students who submitted the homework, as donelist.json lists them.
     */
    static List<String> doneNames(State state, int homeworkId) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : state.table("opus")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject m = student(state, o.get("studentId").getAsInt());
            if (o.get("homeworkId").getAsInt() == homeworkId && m != null) names.add(m.get("name").getAsString());
        }
        return names;
    }

    private static JsonObject student(State state, int studentId) {
        for (JsonElement e : state.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("studentId") && !m.get("studentId").isJsonNull() && m.get("studentId").getAsInt() == studentId) return m;
        }
        return null;
    }

    private static JsonObject opus(State state, int homeworkId, int studentId) {
        for (JsonElement e : state.table("opus")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("homeworkId").getAsInt() == homeworkId && o.get("studentId").getAsInt() == studentId) return o;
        }
        return null;
    }

    private static JsonObject byId(JsonArray table, int id) {
        return TeacherApi.byId(table, "id", id);
    }

    private static int score(JsonObject o) {
        return o.has("totalScore") ? o.get("totalScore").getAsInt() : 0;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static final class Part {
        final String name;
        final byte[] data;

        Part(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /**
     * The part named "file" of a multipart/form-data body, null if none.
     */
    private static Part filePart(StubServer.Request request) {
        String type = request.contentType;
        if (type == null || !type.startsWith("multipart/") || !type.contains("boundary=")) return null;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = request.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headStart = at + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delimiter, headStart);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String name = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : "file";
                return new Part(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
