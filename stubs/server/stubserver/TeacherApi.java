/*
 * Part of the stand-in for the app's backend server (see StubServer): classes, their members and
 * homework. Classes get a random 6-character invitation code; members and homework are kept in
 * the State's tables "classes", "members" and "homework".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class TeacherApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(StubServer server) {

        // schools whose name contains the search text (and in the given city, when one is given)
        server.route("classes/classes/searchschool.json", request -> {
            String search = request.string("search");
            String city = request.string("city");
            JsonArray list = new JsonArray();
            for (JsonElement e : server.state().table("schools")) {
                JsonObject school = e.getAsJsonObject();
                String name = school.get("schoolName").getAsString();
                if (search != null && !search.isEmpty() && !name.contains(search)) continue;
                if (city != null && !city.isEmpty() && school.has("city") && !city.equals(school.get("city").getAsString())) continue;
                list.add(school);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("totalRecords", list.size());
            page.addProperty("totalPages", 1);
            page.addProperty("current", 1);
            page.addProperty("lastPage", true);
            return page;
        });

        // the role the user chose on the class tab
        server.route("classes/classes/identitychoose.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            user.addProperty("identity", request.integer("identity"));
            return true;
        });

        // a new class; its creator becomes its managing teacher
        server.route("classes/classes/createclasses.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            String name = request.string("name");
            String school = request.string("school");
            if (name == null || name.isEmpty() || school == null || school.isEmpty()) {
                throw new StubServer.ApiException("500", "请完善班级信息");
            }
            createClass(server.state(), user, request.string("teacherName"), name, school, request.integer("grade"), request.string("city"));
            return true;
        });

        // the classes the user belongs to, as MyClassListBean rows
        server.route("classes/classes/mylist.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.state().table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsInt() == user.get("id").getAsInt()) {
                    list.add(classBean(server.state(), m, user));
                }
            }
            return list;
        });

        // a teacher joins a class by its invitation code
        server.route("teacher/teacher/jointheclasses.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            JsonObject clazz = byCode(server.state(), request.string("invitationCode"));
            if (clazz == null) {
                throw new StubServer.ApiException("500", "邀请码不存在");
            }
            int classesId = clazz.get("id").getAsInt();
            if (member(server.state(), classesId, user.get("id").getAsInt()) != null) {
                throw new StubServer.ApiException("500", "您已在该班级中");
            }
            addMember(server.state(), classesId, user, request.string("name"), "teacher", 0);
            return true;
        });

        // the members of a class: its teachers and its students
        server.route("teacher/teacher/getClassesInfo.json", request -> {
            LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            JsonArray teachers = new JsonArray();
            JsonArray students = new JsonArray();
            for (JsonElement e : server.state().table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("classesId").getAsInt() != classesId) continue;
                JsonObject dto = new JsonObject();
                dto.addProperty("userId", m.get("userId").getAsInt());
                dto.addProperty("classesId", classesId);
                dto.addProperty("name", m.get("name").getAsString());
                dto.addProperty("photo", m.has("photo") ? m.get("photo").getAsString() : "");
                dto.addProperty("isManager", m.get("isManager").getAsInt());
                ("teacher".equals(m.get("role").getAsString()) ? teachers : students).add(dto);
            }
            JsonObject info = new JsonObject();
            info.add("teacherList", teachers);
            info.add("studentList", students);
            return info;
        });

        // a homework for one or more classes (classesIds, comma separated); with homeworkId it
        // changes that homework
        server.route("homework/homework/save.json", request -> {
            LoginApi.user(server, request);
            String title = request.string("title");
            if (title == null || title.isEmpty()) {
                throw new StubServer.ApiException("500", "请选择作业素材");
            }
            JsonObject row = request.has("homeworkId") ? homework(server.state(), request.integer("homeworkId")) : null;
            if (row == null) {
                row = new JsonObject();
                row.addProperty("homeworkId", server.state().nextId("homework"));
                server.state().table("homework").add(row);
            }
            row.addProperty("classesId", Integer.parseInt(request.string("classesIds").split(",")[0]));
            row.addProperty("title", title);
            row.addProperty("type", request.has("type") ? request.integer("type") : 1);
            row.addProperty("remarks", request.string("remarks"));
            row.addProperty("submitTime", request.string("submitTime"));
            row.addProperty("courseId", request.has("courseId") ? request.integer("courseId") : 0);
            row.addProperty("bookName", request.string("bookName"));
            row.addProperty("thumbnailUrl", request.string("thumbnailUrl"));
            if (request.has("score") && request.string("score").matches("\\d+")) {
                row.addProperty("score", request.integer("score"));
            }
            row.addProperty("createTime", new SimpleDateFormat("yyyyMMdd").format(new Date()));
            return true;
        });

        // a page of a class's homework, newest first, optionally of one creation day (yyyyMMdd)
        server.route("homework/homework/list.json", request -> {
            LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            String date = request.string("date");
            JsonArray list = new JsonArray();
            JsonArray all = server.state().table("homework");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject h = all.get(i).getAsJsonObject();
                if (h.get("classesId").getAsInt() != classesId) continue;
                if (date != null && !date.isEmpty() && !date.equals(h.get("createTime").getAsString())) continue;
                JsonObject dto = h.deepCopy();
                dto.addProperty("yesSubmitCount", 0);
                dto.addProperty("noSubmitCount", students(server.state(), classesId));
                list.add(dto);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("totalRecords", list.size());
            return page;
        });

        // one homework as saved
        server.route("homework/homework/info.json", request -> {
            LoginApi.user(server, request);
            JsonObject h = homework(server.state(), request.integer("homeworkId"));
            if (h == null) {
                throw new StubServer.ApiException("500", "作业不存在");
            }
            JsonObject dto = h.deepCopy();
            int classesId = h.get("classesId").getAsInt();
            dto.addProperty("yesSubmitCount", 0);
            dto.addProperty("noSubmitCount", students(server.state(), classesId));
            return dto;
        });

        // deletes a homework
        server.route("homework/homework/del.json", request -> {
            LoginApi.user(server, request);
            JsonObject h = homework(server.state(), request.integer("homeworkId"));
            if (h == null) {
                throw new StubServer.ApiException("500", "作业不存在");
            }
            server.state().table("homework").remove(h);
            return true;
        });
    }

    static String createClass(State state, JsonObject creator, String teacherName, String name, String school, int grade, String city) {
        JsonObject row = new JsonObject();
        int id = state.nextId("classes");
        row.addProperty("id", id);
        row.addProperty("name", name);
        row.addProperty("school", school);
        row.addProperty("grade", grade);
        row.addProperty("city", city);
        String code = newCode(state);
        row.addProperty("invitationCode", code);
        row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        state.table("classes").add(row);
        addMember(state, id, creator, teacherName, "teacher", 1);
        return code;
    }

    static List<String> memberNames(State state, String code) {
        List<String> names = new ArrayList<>();
        JsonObject clazz = byCode(state, code);
        if (clazz == null) return names;
        for (String role : new String[]{"teacher", "student"}) {
            for (JsonElement e : state.table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("classesId").getAsInt() == clazz.get("id").getAsInt() && role.equals(m.get("role").getAsString())) {
                    names.add(m.get("name").getAsString());
                }
            }
        }
        return names;
    }

    private static String newCode(State state) {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            }
            if (byCode(state, code.toString()) == null) {
                return code.toString();
            }
        }
    }

    private static void addMember(State state, int classesId, JsonObject user, String name, String role, int isManager) {
        JsonObject m = new JsonObject();
        m.addProperty("classesId", classesId);
        m.addProperty("userId", user.get("id").getAsInt());
        m.addProperty("name", name == null || name.isEmpty() ? user.get("nickName").getAsString() : name);
        m.addProperty("role", role);
        m.addProperty("isManager", isManager);
        state.table("members").add(m);
    }

    private static JsonObject classBean(State state, JsonObject member, JsonObject user) {
        JsonObject clazz = byId(state.table("classes"), "id", member.get("classesId").getAsInt());
        JsonObject bean = new JsonObject();
        bean.addProperty("classId", clazz.get("id").getAsInt());
        bean.addProperty("name", clazz.get("name").getAsString());
        bean.addProperty("school", clazz.get("school").getAsString());
        bean.addProperty("grade", clazz.get("grade").getAsInt());
        bean.addProperty("invitationCode", clazz.get("invitationCode").getAsString());
        bean.addProperty("createTime", clazz.get("createTime").getAsString());
        bean.addProperty("studentCnt", students(state, clazz.get("id").getAsInt()));
        bean.addProperty("userName", member.get("name").getAsString());
        bean.addProperty("userId", user.get("id").getAsInt());
        bean.addProperty("photo", user.has("photo") && !user.get("photo").isJsonNull() ? user.get("photo").getAsString() : "");
        bean.addProperty("isTeacher", "teacher".equals(member.get("role").getAsString()));
        bean.addProperty("isStudent", "student".equals(member.get("role").getAsString()));
        return bean;
    }

    private static int students(State state, int classesId) {
        int n = 0;
        for (JsonElement e : state.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("classesId").getAsInt() == classesId && "student".equals(m.get("role").getAsString())) n++;
        }
        return n;
    }

    private static JsonObject member(State state, int classesId, int userId) {
        for (JsonElement e : state.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("classesId").getAsInt() == classesId && m.get("userId").getAsInt() == userId) return m;
        }
        return null;
    }

    private static JsonObject byCode(State state, String code) {
        for (JsonElement e : state.table("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("invitationCode").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) return c;
        }
        return null;
    }

    private static JsonObject homework(State state, int homeworkId) {
        return byId(state.table("homework"), "homeworkId", homeworkId);
    }

    private static JsonObject byId(JsonArray table, String key, int id) {
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(key).getAsInt() == id) return row;
        }
        return null;
    }
}
