/*
 * Part of the stand-in for the app's backend server (see StubServer): classes, their members,
 * homework with its submissions and comments, the winter challenge's completion per class, and the
 * library's book details the teacher picks homework from. Classes get a random 6-character
 * invitation code; the State's tables "classes", "members", "homework", "reminders" and "opus"
 * (works: a homework submission has a homeworkId, a passed challenge level a hurdleId) hold what
 * changes; "classBooks" (the textbooks a class is taught from), "homeworkComments" and "winterActivities" come from the seed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
                // the region as the picker names it (province and city names), or a district code
                if (city != null && !city.isEmpty() && !city.equals(text(school, "cityName")) && !city.equals(text(school, "city"))) continue;
                String province = request.string("province");
                if (province != null && !province.isEmpty() && !province.equals(text(school, "province"))) continue;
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

        // the role the user chose on the class tab: type 1 student, 2 teacher
        server.route("classes/classes/identitychoose.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            int type = request.integer("type");
            if (type != 1 && type != 2) {
                throw new StubServer.ApiException("500", "身份有误");
            }
            user.addProperty("identity", type);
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
            if (request.has("classesId")) {
                // editing: the class's own fields, and the editor's name in it
                JsonObject clazz = classOf(server.state(), request.integer("classesId"));
                JsonObject me = teacherOf(server.state(), clazz.get("id").getAsInt(), user);
                clazz.addProperty("name", name);
                clazz.addProperty("school", school);
                clazz.addProperty("grade", request.integer("grade"));
                clazz.addProperty("city", request.string("city"));
                String teacherName = request.string("teacherName");
                if (teacherName != null && !teacherName.isEmpty()) me.addProperty("name", teacherName);
                return true;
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
        // changes that homework; a book course's name, picture and text come from the library
        server.route("homework/homework/save.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            String title = request.string("title");
            if (title == null || title.isEmpty()) {
                throw new StubServer.ApiException("500", "请选择作业素材");
            }
            int classesId = Integer.parseInt(request.string("classesIds").split(",")[0]);
            teacherOf(server.state(), classesId, user);
            JsonObject row = request.has("homeworkId") ? homework(server.state(), request.integer("homeworkId")) : null;
            Integer score = request.has("score") && request.string("score").matches("\\d+") ? request.integer("score") : null;
            row = saveHomework(server.state(), row, user, classesId, title, request.has("type") ? request.integer("type") : 1,
                    request.string("remarks"), request.string("submitTime"), request.string("section"),
                    request.has("courseId") ? request.integer("courseId") : 0, request.string("readContents"), score);
            return row.get("homeworkId").getAsInt();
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
                JsonObject dto = withCounts(server.state(), h);
                StudentApi.forStudent(server.state(), dto, request);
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
            return withCounts(server.state(), h);
        });

        // deletes a homework
        server.route("homework/homework/del.json", request -> {
            LoginApi.user(server, request);
            JsonObject h = homework(server.state(), request.integer("homeworkId"));
            if (h == null) {
                throw new StubServer.ApiException("500", "作业不存在");
            }
            teacherOf(server.state(), h.get("classesId").getAsInt(), LoginApi.user(server, request));
            server.state().table("homework").remove(h);
            return true;
        });

        registerMembers(server);
        registerMarking(server);
        registerWinter(server);
    }

    // ---- members: class details, manager transfer, removals, leaving

    private static void registerMembers(StubServer server) {

        // one class's details, with the requester's name in it
        server.route("classes/classes/info.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            JsonObject clazz = classOf(server.state(), request.integer("classesId"));
            JsonObject me = member(server.state(), clazz.get("id").getAsInt(), user.get("id").getAsInt());
            if (me == null) {
                throw new StubServer.ApiException("500", "您不在该班级中");
            }
            JsonObject info = new JsonObject();
            info.addProperty("classesId", clazz.get("id").getAsInt());
            info.addProperty("name", clazz.get("name").getAsString());
            info.addProperty("invitationCode", clazz.get("invitationCode").getAsString());
            info.addProperty("grade", clazz.get("grade").getAsInt());
            info.addProperty("gradeOutput", gradeName(clazz.get("grade").getAsInt()));
            info.addProperty("userId", user.get("id").getAsInt());
            info.addProperty("teacherName", me.get("name").getAsString());
            info.addProperty("studentCnt", students(server.state(), clazz.get("id").getAsInt()));
            info.addProperty("school", clazz.get("school").getAsString());
            info.addProperty("city", text(clazz, "city"));
            // the region's names are left to the app, which reads them from its own city data
            info.addProperty("cityOutput", "");
            info.addProperty("createTime", clazz.get("createTime").getAsString());
            return info;
        });

        // the manager hands the class over to another of its teachers
        server.route("teacher/teacher/transferClasses.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            JsonObject me = managerOf(server.state(), classesId, user);
            JsonObject other = member(server.state(), classesId, request.integer("userId"));
            if (other == null || !"teacher".equals(other.get("role").getAsString()) || other == me) {
                throw new StubServer.ApiException("500", "只能转让给本班的其他老师");
            }
            me.addProperty("isManager", 0);
            other.addProperty("isManager", 1);
            return true;
        });

        // the manager removes another teacher
        server.route("teacher/teacher/removeTeacherClasses.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            JsonObject me = managerOf(server.state(), classesId, user);
            JsonObject other = member(server.state(), classesId, request.integer("userId"));
            if (other == null || !"teacher".equals(other.get("role").getAsString()) || other == me) {
                throw new StubServer.ApiException("500", "该老师不在本班级中");
            }
            leave(server.state(), other);
            return true;
        });

        // a teacher removes a student
        server.route("teacher/teacher/removestudent.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            teacherOf(server.state(), classesId, user);
            JsonObject other = member(server.state(), classesId, request.integer("userId"));
            if (other == null || !"student".equals(other.get("role").getAsString())) {
                throw new StubServer.ApiException("500", "该学生不在本班级中");
            }
            server.state().table("members").remove(other);
            return true;
        });

        // whether the teacher may leave: a manager with other teachers must hand over first
        server.route("teacher/teacher/teacherquitclasses.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            JsonObject me = teacherOf(server.state(), classesId, user);
            if (me.get("isManager").getAsInt() == 1 && teachers(server.state(), classesId) > 1) {
                throw new StubServer.ApiException("500", "您是班级的管理员，需要移交管理员身份后再进行退出班级操作。");
            }
            return true;
        });

        // a teacher leaves; the manager's leaving dissolves the class (members, homework, works)
        server.route("teacher/teacher/teacherout.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            int classesId = request.integer("classesId");
            JsonObject me = teacherOf(server.state(), classesId, user);
            State state = server.state();
            if (me.get("isManager").getAsInt() != 1) {
                leave(state, me);
                return true;
            }
            removeWhere(state.table("members"), "classesId", classesId);
            for (JsonElement e : copy(state.table("homework"))) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("classesId").getAsInt() == classesId) {
                    removeWhere(state.table("opus"), "homeworkId", h.get("homeworkId").getAsInt());
                    state.table("homework").remove(h);
                }
            }
            state.table("classes").remove(classOf(state, classesId));
            return true;
        });
    }

    // ---- material, submissions, marking

    private static void registerMarking(StubServer server) {

        // the book for the class's grade (else the library's first book)
        server.route("teacher/teacher/getDefaultBook.json", request -> {
            LoginApi.user(server, request);
            int grade = classOf(server.state(), request.integer("classesId")).get("grade").getAsInt();
            JsonArray books = server.state().table("classBooks");
            if (books.size() == 0) {
                throw new StubServer.ApiException("500", "暂无书籍");
            }
            JsonObject chosen = books.get(0).getAsJsonObject();
            for (JsonElement e : books) {
                if (e.getAsJsonObject().get("grade").getAsInt() == grade) {
                    chosen = e.getAsJsonObject();
                    break;
                }
            }
            JsonObject rt = new JsonObject();
            rt.addProperty("bookId", chosen.get("id").getAsInt());
            return rt;
        });

        // the books of the requester's homework, latest first
        server.route("teacher/teacher/getTeacherLatelyUseBook.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            JsonArray list = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            JsonArray all = server.state().table("homework");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject h = all.get(i).getAsJsonObject();
                if (intOf(h, "userId") != user.get("id").getAsInt() || intOf(h, "courseId") == 0) continue;
                JsonObject[] course = course(server.state(), h.get("courseId").getAsInt());
                if (course == null || seen.contains(course[0].get("id").getAsInt())) continue;
                seen.add(course[0].get("id").getAsInt());
                int courses = 0;
                for (JsonElement k : course[0].getAsJsonArray("courseKinds")) {
                    courses += k.getAsJsonObject().getAsJsonArray("courseList").size();
                }
                JsonObject rt = new JsonObject();
                rt.addProperty("bookId", course[0].get("id").getAsInt());
                rt.addProperty("name", course[0].get("bookName").getAsString());
                rt.addProperty("coverUrl", course[0].get("coverUrl").getAsString());
                rt.addProperty("courseNum", courses);
                list.add(rt);
            }
            return list;
        });

        // the submissions of a homework: sort 1 newest first, 2 oldest first, 3 best first,
        // 4 lowest first; unEvaluate 1 keeps those without a comment
        server.route("homework/homework/donelist.json", request -> {
            LoginApi.user(server, request);
            JsonObject h = homeworkOf(server.state(), request.integer("homeworkId"));
            boolean onlyOpen = request.has("unEvaluate") && request.integer("unEvaluate") == 1;
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject o : submissions(server.state(), h)) {
                if (onlyOpen && evaluated(o)) continue;
                JsonObject student = user(server.state(), o.get("userId").getAsInt());
                JsonObject m = member(server.state(), h.get("classesId").getAsInt(), o.get("userId").getAsInt());
                JsonObject rt = new JsonObject();
                rt.addProperty("opusId", o.get("id").getAsInt());
                rt.addProperty("homeworkId", h.get("homeworkId").getAsInt());
                rt.addProperty("studentId", o.get("userId").getAsInt());
                rt.addProperty("name", m != null ? m.get("name").getAsString() : student.get("nickName").getAsString());
                rt.addProperty("photo", text(student, "photo"));
                rt.addProperty("totalScore", intOf(o, "totalScore"));
                rt.addProperty("voiceUrl", text(o, "voiceUrl"));
                rt.addProperty("createTime", o.get("createTime").getAsString());
                rt.addProperty("homeworkEvaluate", evaluated(o) ? 1 : 0);
                rt.addProperty("homeworkRepaiFlag", 0);
                rt.addProperty("seq", o.get("id").getAsInt());
                done.add(rt);
            }
            int sort = request.has("sort") ? request.integer("sort") : 1;
            String key = sort <= 2 ? "seq" : "totalScore";
            done.sort((a, b) -> Integer.compare(a.get(key).getAsInt(), b.get(key).getAsInt()));
            if (sort == 1 || sort == 3) java.util.Collections.reverse(done);
            JsonArray list = new JsonArray();
            for (JsonObject rt : done) {
                rt.remove("seq");
                list.add(rt);
            }
            return list;
        });

        // the class's students without a (standing) submission; isRedo 1 when asked to redo it
        server.route("homework/homework/undolist.json", request -> {
            LoginApi.user(server, request);
            JsonObject h = homeworkOf(server.state(), request.integer("homeworkId"));
            JsonArray list = new JsonArray();
            for (JsonObject m : unsubmitted(server.state(), h)) {
                JsonObject student = user(server.state(), m.get("userId").getAsInt());
                JsonObject rt = new JsonObject();
                rt.addProperty("name", m.get("name").getAsString());
                rt.addProperty("photo", text(student, "photo"));
                rt.addProperty("isRedo", redone(server.state(), h, m.get("userId").getAsInt()) ? 1 : 0);
                list.add(rt);
            }
            return list;
        });

        // a reminder to each student who has not submitted
        server.route("homework/homework/remindsubmit.json", request -> {
            LoginApi.user(server, request);
            JsonObject h = homeworkOf(server.state(), request.integer("homeworkId"));
            List<JsonObject> open = unsubmitted(server.state(), h);
            if (open.isEmpty()) {
                throw new StubServer.ApiException("500", "所有学生都已提交");
            }
            for (JsonObject m : open) {
                JsonObject r = new JsonObject();
                r.addProperty("id", server.state().nextId("reminders"));
                r.addProperty("homeworkId", h.get("homeworkId").getAsInt());
                r.addProperty("userId", m.get("userId").getAsInt());
                r.addProperty("time", now());
                server.state().table("reminders").add(r);
            }
            return true;
        });

        // the preset comments of a level (1 best ... 4 weakest)
        server.route("teacher/teacher/getHomeworkComments.json", request -> {
            LoginApi.user(server, request);
            int type = request.has("type") ? request.integer("type") : 0;
            JsonArray list = new JsonArray();
            for (JsonElement e : server.state().table("homeworkComments")) {
                if (type == 0 || e.getAsJsonObject().get("label").getAsInt() == type) list.add(e.getAsJsonObject().deepCopy());
            }
            return list;
        });

        // the teacher's comment (and level) on a submission; empty contents withdraw it
        server.route("homework/homework/evaluatehomework.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            JsonObject o = opusOf(server.state(), request.integer("opusId"));
            teacherOf(server.state(), homeworkOf(server.state(), intOf(o, "homeworkId")).get("classesId").getAsInt(), user);
            String contents = request.string("contents");
            if (contents == null || contents.trim().isEmpty()) {
                o.remove("evaluate");
                o.remove("evaluateType");
                o.addProperty("homeworkEvaluate", 0);
                return true;
            }
            o.addProperty("evaluate", contents);
            o.addProperty("homeworkEvaluate", 1);
            o.addProperty("evaluateType", request.has("type") ? request.integer("type") : 0);
            return true;
        });

        // the student must do the homework again: the submission no longer counts
        server.route("teacher/teacher/redoHomework.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            JsonObject o = opusOf(server.state(), request.integer("opusId"));
            JsonObject h = homeworkOf(server.state(), request.integer("homeworkId"));
            teacherOf(server.state(), h.get("classesId").getAsInt(), user);
            if (intOf(o, "homeworkId") != h.get("homeworkId").getAsInt() || o.get("userId").getAsInt() != request.integer("studentId")) {
                throw new StubServer.ApiException("500", "作品不属于该作业");
            }
            o.addProperty("redo", 1);
            return true;
        });
    }

    // ---- class news, teachers' works, the winter challenge

    private static void registerWinter(StubServer server) {

        // the class's news, newest first: homework set by its teachers, submissions of its students
        server.route("winter/Winterdynamic.json", request -> {
            LoginApi.user(server, request);
            State state = server.state();
            int classesId = request.integer("classesId");
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement e : state.table("homework")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("classesId").getAsInt() != classesId) continue;
                JsonObject teacher = member(state, classesId, intOf(h, "userId"));
                JsonObject d = news(h, text(h, "time"));
                d.addProperty("isTeacher", 1);
                d.addProperty("teacherName", teacher == null ? text(h, "teacherName") : teacher.get("name").getAsString());
                d.addProperty("photo", text(user(state, intOf(h, "userId")), "photo"));
                d.addProperty("content", "布置了" + (h.get("type").getAsInt() == 2 ? "背诵" : "朗读") + "作业");
                events.add(d);
                for (JsonObject o : submissions(state, h)) {
                    JsonObject student = member(state, classesId, o.get("userId").getAsInt());
                    JsonObject s = news(h, o.get("createTime").getAsString());
                    s.addProperty("isTeacher", 0);
                    s.addProperty("studentName", student == null ? "" : student.get("name").getAsString());
                    s.addProperty("photo", text(user(state, o.get("userId").getAsInt()), "photo"));
                    s.addProperty("content", "提交了作业，得分" + intOf(o, "totalScore"));
                    s.addProperty("commentCnt", evaluated(o) ? 1 : 0);
                    events.add(s);
                }
            }
            events.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return page(events, request);
        });

        // the works of teachers on one course, best first
        server.route("winter/courserank.json", request -> {
            LoginApi.user(server, request);
            State state = server.state();
            int courseId = request.integer("courseId");
            JsonObject[] course = course(state, courseId);
            if (course == null) {
                throw new StubServer.ApiException("500", "课程不存在");
            }
            List<JsonObject> works = new ArrayList<>();
            for (JsonElement e : state.table("opus")) {
                JsonObject o = e.getAsJsonObject();
                if (intOf(o, "courseId") != courseId) continue;
                JsonObject asTeacher = null;
                for (JsonElement m : state.table("members")) {
                    JsonObject mm = m.getAsJsonObject();
                    if (mm.get("userId").getAsInt() == o.get("userId").getAsInt() && "teacher".equals(mm.get("role").getAsString())) asTeacher = mm;
                }
                if (asTeacher == null) continue;
                JsonObject author = user(state, o.get("userId").getAsInt());
                JsonObject rt = new JsonObject();
                rt.addProperty("photo", text(author, "photo"));
                rt.addProperty("teacherName", asTeacher.get("name").getAsString());
                rt.addProperty("schoolName", classOf(state, asTeacher.get("classesId").getAsInt()).get("school").getAsString());
                rt.addProperty("bookName", course[0].get("bookName").getAsString());
                rt.addProperty("title", course[1].get("courseName").getAsString());
                rt.addProperty("totalScore", intOf(o, "totalScore"));
                works.add(rt);
            }
            works.sort((a, b) -> Integer.compare(b.get("totalScore").getAsInt(), a.get("totalScore").getAsInt()));
            return page(works, request);
        });

        // the challenge running now (else the latest one)
        server.route("hurdle/hurdle/findWinterActivityId.json", request -> {
            LoginApi.user(server, request);
            JsonObject a = currentActivity(server.state());
            if (a == null) {
                throw new StubServer.ApiException("500", "暂无活动");
            }
            JsonObject rt = new JsonObject();
            rt.addProperty("activityId", a.get("id").getAsInt());
            rt.addProperty("name", a.get("name").getAsString());
            rt.addProperty("status", a.get("status").getAsInt());
            return rt;
        });

        // the requester's classes as teacher, for the class picker of the completion screen
        server.route("classes/classes/winterclasseslist.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.state().table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsInt() == user.get("id").getAsInt() && "teacher".equals(m.get("role").getAsString())) {
                    list.add(classBean(server.state(), m, user));
                }
            }
            return list;
        });

        // per level of the challenge: how many of the class's students passed it
        server.route("hurdle/hurdle/fswinterdetailteacher.json", request -> {
            LoginApi.user(server, request);
            State state = server.state();
            int classesId = request.integer("classesId");
            classOf(state, classesId);
            int all = students(state, classesId);
            JsonArray list = new JsonArray();
            for (JsonElement e : activityOf(state, request.integer("activityId")).getAsJsonArray("hurdles")) {
                JsonObject hurdle = e.getAsJsonObject();
                int passed = passes(state, classesId, hurdle.get("hurdleId").getAsInt()).size();
                JsonObject rt = new JsonObject();
                rt.addProperty("hurderId", String.valueOf(hurdle.get("hurdleId").getAsInt()));
                rt.addProperty("name", hurdle.get("name").getAsString());
                rt.addProperty("tips", "本班已有" + passed + "人通过本关");
                rt.addProperty("completionRate", all == 0 ? "-" : String.valueOf(passed * 100 / all));
                rt.addProperty("finishNum", passed);
                rt.addProperty("unFinishNum", String.valueOf(all - passed));
                rt.addProperty("classesId", classesId);
                list.add(rt);
            }
            return list;
        });

        // the students who passed a level (type 1) or not yet (type 0); sort 0 oldest first,
        // 1 newest first, 2 lowest score first, 3 best first
        server.route("hurdle/hurdle/findWinterFinish.json", request -> {
            LoginApi.user(server, request);
            State state = server.state();
            int classesId = request.integer("classesId");
            int hurdleId = request.integer("hurdelId");
            int type = request.has("type") ? request.integer("type") : 1;
            Map<Integer, JsonObject> passes = passes(state, classesId, hurdleId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : state.table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("classesId").getAsInt() != classesId || !"student".equals(m.get("role").getAsString())) continue;
                JsonObject o = passes.get(m.get("userId").getAsInt());
                if ((o != null) != (type == 1)) continue;
                JsonObject rt = new JsonObject();
                rt.addProperty("opusId", o == null ? 0 : o.get("id").getAsInt());
                rt.addProperty("name", m.get("name").getAsString());
                rt.addProperty("photo", text(user(state, m.get("userId").getAsInt()), "photo"));
                rt.addProperty("scores", o == null ? "" : String.valueOf(intOf(o, "totalScore")));
                rt.addProperty("type", type);
                rt.addProperty("createTime", o == null ? "" : o.get("createTime").getAsString());
                rt.addProperty("seq", o == null ? 0 : o.get("id").getAsInt());
                rt.addProperty("score", o == null ? 0 : intOf(o, "totalScore"));
                rows.add(rt);
            }
            int sort = request.has("sort") ? request.integer("sort") : 1;
            String key = sort <= 1 ? "seq" : "score";
            rows.sort((a, b) -> Integer.compare(a.get(key).getAsInt(), b.get(key).getAsInt()));
            if (sort == 1 || sort == 3) java.util.Collections.reverse(rows);
            JsonArray list = new JsonArray();
            for (JsonObject rt : rows) {
                rt.remove("seq");
                rt.remove("score");
                list.add(rt);
            }
            return list;
        });
    }

    // ---- works, as the student screens and the challenge make them (see State's accessors)

    static JsonObject saveHomework(State state, JsonObject row, JsonObject user, int classesId, String title, int type, String remarks,
                                   String submitTime, String section, int courseId, String readContents, Integer score) {
        if (row == null) {
            row = new JsonObject();
            int id = state.nextId("homework");
            row.addProperty("id", id);
            row.addProperty("homeworkId", id);
            row.addProperty("userId", user.get("id").getAsInt());
            row.addProperty("createTime", new SimpleDateFormat("yyyyMMdd").format(new Date()));
            row.addProperty("time", now());
            state.table("homework").add(row);
        }
        row.addProperty("classesId", classesId);
        row.addProperty("title", title);
        row.addProperty("type", type);
        row.addProperty("remarks", remarks);
        row.addProperty("submitTime", submitTime);
        row.addProperty("section", section);
        JsonObject[] course = courseId > 0 ? course(state, courseId) : null;
        row.addProperty("courseId", course == null ? 0 : courseId);
        row.addProperty("bookName", course == null ? "" : course[0].get("bookName").getAsString());
        row.addProperty("thumbnailUrl", course == null ? "" : course[1].get("thumbnailUrl").getAsString());
        row.addProperty("readContents", course == null ? readContents : course[1].get("contents").getAsString());
        row.addProperty("assessFlag", course == null ? 0 : course[1].get("assessFlag").getAsInt());
        if (score != null) {
            row.addProperty("score", score);
        } else {
            row.remove("score");
        }
        return row;
    }

    static int addOpus(State state, JsonObject author, int courseId, int homeworkId, int hurdleId, int totalScore) {
        JsonObject o = new JsonObject();
        int id = state.nextId("opus");
        o.addProperty("id", id);
        o.addProperty("userId", author.get("id").getAsInt());
        o.addProperty("courseId", courseId);
        o.addProperty("homeworkId", homeworkId);
        o.addProperty("hurdleId", hurdleId);
        o.addProperty("totalScore", totalScore);
        o.addProperty("createTime", now());
        JsonObject h = homework(state, homeworkId);
        JsonObject m = h == null ? null : member(state, h.get("classesId").getAsInt(), author.get("id").getAsInt());
        o.addProperty("studentId", m == null ? 0 : intOf(m, "studentId"));
        o.addProperty("classesId", h == null ? 0 : h.get("classesId").getAsInt());
        o.addProperty("homeworkEvaluate", 0);
        o.addProperty("voiceUrl", "");
        state.table("opus").add(o);
        return id;
    }

    static int hurdleCourse(State state, int hurdleId) {
        for (JsonElement a : state.table("winterActivities")) {
            for (JsonElement h : a.getAsJsonObject().getAsJsonArray("hurdles")) {
                if (h.getAsJsonObject().get("hurdleId").getAsInt() == hurdleId) return h.getAsJsonObject().get("courseId").getAsInt();
            }
        }
        throw new IllegalArgumentException("no level " + hurdleId);
    }

    static void joinAsTeacher(State state, String code, JsonObject user, String name) {
        addMember(state, byCode(state, code).get("id").getAsInt(), user, name, "teacher", 0);
    }

    // ---- helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int intOf(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    /** Whether a teacher commented on the work (here, or as the student screens mark it). */
    private static boolean evaluated(JsonObject o) {
        return o.has("evaluate") || intOf(o, "homeworkEvaluate") == 1;
    }

    private static String text(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private static String gradeName(int grade) {
        String digits = "一二三四五六七八九";
        return grade >= 1 && grade <= 9 ? digits.charAt(grade - 1) + "年级" : "";
    }

    private static String schoolCity(State state, String school) {
        for (JsonElement e : state.table("schools")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("schoolName").getAsString().equals(school)) return text(s, "city");
        }
        return null;
    }

    private static JsonObject page(List<JsonObject> rows, StubServer.Request request) throws StubServer.ApiException {
        int current = request.has("currentPage") ? request.integer("currentPage") : 1;
        int size = request.has("pageSize") ? request.integer("pageSize") : 10;
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) list.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("totalRecords", rows.size());
        return page;
    }

    private static JsonObject news(JsonObject homework, String time) {
        JsonObject d = new JsonObject();
        d.addProperty("createTime", time);
        d.addProperty("bookName", text(homework, "bookName"));
        d.addProperty("title", homework.get("title").getAsString());
        d.addProperty("thumbnailUrl", text(homework, "thumbnailUrl"));
        d.addProperty("listenCnt", 0);
        d.addProperty("likedCnt", 0);
        d.addProperty("commentCnt", 0);
        return d;
    }

    private static JsonObject withCounts(State state, JsonObject h) {
        JsonObject dto = h.deepCopy();
        dto.addProperty("yesSubmitCount", submissions(state, h).size());
        dto.addProperty("noSubmitCount", unsubmitted(state, h).size());
        return dto;
    }

    /**
     * The standing submissions of a homework by its class's students, the latest per student.
     */
    private static List<JsonObject> submissions(State state, JsonObject h) {
        Map<Integer, JsonObject> latest = new LinkedHashMap<>();
        for (JsonElement e : state.table("opus")) {
            JsonObject o = e.getAsJsonObject();
            if (intOf(o, "homeworkId") != h.get("homeworkId").getAsInt()) continue;
            JsonObject m = member(state, h.get("classesId").getAsInt(), o.get("userId").getAsInt());
            if (m == null || !"student".equals(m.get("role").getAsString())) continue;
            latest.remove(o.get("userId").getAsInt());
            latest.put(o.get("userId").getAsInt(), o);
        }
        latest.values().removeIf(o -> o.has("redo"));
        return new ArrayList<>(latest.values());
    }

    private static List<JsonObject> unsubmitted(State state, JsonObject h) {
        List<Integer> done = new ArrayList<>();
        for (JsonObject o : submissions(state, h)) done.add(o.get("userId").getAsInt());
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : state.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("classesId").getAsInt() == h.get("classesId").getAsInt() && "student".equals(m.get("role").getAsString())
                    && !done.contains(m.get("userId").getAsInt())) open.add(m);
        }
        return open;
    }

    private static boolean redone(State state, JsonObject h, int userId) {
        for (JsonElement e : state.table("opus")) {
            JsonObject o = e.getAsJsonObject();
            if (intOf(o, "homeworkId") == h.get("homeworkId").getAsInt() && intOf(o, "userId") == userId && o.has("redo")) return true;
        }
        return false;
    }

    /**
     * The class's students' best work on a challenge level, by student.
     */
    private static Map<Integer, JsonObject> passes(State state, int classesId, int hurdleId) {
        Map<Integer, JsonObject> best = new LinkedHashMap<>();
        for (JsonElement e : state.table("opus")) {
            JsonObject o = e.getAsJsonObject();
            if (intOf(o, "hurdleId") != hurdleId) continue;
            JsonObject m = member(state, classesId, o.get("userId").getAsInt());
            if (m == null || !"student".equals(m.get("role").getAsString())) continue;
            JsonObject before = best.get(o.get("userId").getAsInt());
            if (before == null || intOf(before, "totalScore") < intOf(o, "totalScore")) best.put(o.get("userId").getAsInt(), o);
        }
        return best;
    }

    private static JsonObject currentActivity(State state) {
        JsonObject found = null;
        for (JsonElement e : state.table("winterActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (found == null || a.get("status").getAsInt() == 1) found = a;
            if (a.get("status").getAsInt() == 1) break;
        }
        return found;
    }

    private static JsonObject activityOf(State state, int activityId) throws StubServer.ApiException {
        JsonObject a = byId(state.table("winterActivities"), "id", activityId);
        if (a == null) throw new StubServer.ApiException("500", "活动不存在");
        return a;
    }

    /**
     * The book and the course of a course id, null if no book has it.
     */
    private static JsonObject[] course(State state, int courseId) {
        for (JsonElement b : state.table("classBooks")) {
            for (JsonElement k : b.getAsJsonObject().getAsJsonArray("courseKinds")) {
                for (JsonElement c : k.getAsJsonObject().getAsJsonArray("courseList")) {
                    if (c.getAsJsonObject().get("courseId").getAsInt() == courseId) return new JsonObject[]{b.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        return CourseApi.find(state, courseId);
    }

    private static JsonObject classOf(State state, int classesId) throws StubServer.ApiException {
        JsonObject c = byId(state.table("classes"), "id", classesId);
        if (c == null) throw new StubServer.ApiException("500", "班级不存在");
        return c;
    }

    private static JsonObject homeworkOf(State state, int homeworkId) throws StubServer.ApiException {
        JsonObject h = homework(state, homeworkId);
        if (h == null) throw new StubServer.ApiException("500", "作业不存在");
        return h;
    }

    private static JsonObject opusOf(State state, int opusId) throws StubServer.ApiException {
        JsonObject o = byId(state.table("opus"), "id", opusId);
        if (o == null || intOf(o, "homeworkId") == 0) throw new StubServer.ApiException("500", "作品不存在");
        return o;
    }

    private static JsonObject teacherOf(State state, int classesId, JsonObject user) throws StubServer.ApiException {
        classOf(state, classesId);
        JsonObject m = member(state, classesId, user.get("id").getAsInt());
        if (m == null || !"teacher".equals(m.get("role").getAsString())) {
            throw new StubServer.ApiException("500", "您不是该班级的老师");
        }
        return m;
    }

    /**
     * Whether the user is a teacher of the class of that homework (none: false).
     */
    static boolean teaches(State state, JsonObject homework, JsonObject user) {
        JsonObject m = homework == null ? null : member(state, homework.get("classesId").getAsInt(), user.get("id").getAsInt());
        return m != null && "teacher".equals(m.get("role").getAsString());
    }

    private static JsonObject managerOf(State state, int classesId, JsonObject user) throws StubServer.ApiException {
        JsonObject m = teacherOf(state, classesId, user);
        if (m.get("isManager").getAsInt() != 1) {
            throw new StubServer.ApiException("500", "只有班级管理员可以操作");
        }
        return m;
    }

    private static int teachers(State state, int classesId) {
        int n = 0;
        for (JsonElement e : state.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("classesId").getAsInt() == classesId && "teacher".equals(m.get("role").getAsString())) n++;
        }
        return n;
    }

    private static JsonObject user(State state, int userId) {
        return byId(state.table("users"), "id", userId);
    }

    private static JsonArray copy(JsonArray table) {
        JsonArray c = new JsonArray();
        table.forEach(c::add);
        return c;
    }

    private static void removeWhere(JsonArray table, String key, int value) {
        for (JsonElement e : copy(table)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) table.remove(e);
        }
    }


    static String createClass(State state, JsonObject creator, String teacherName, String name, String school, int grade, String city) {
        JsonObject row = new JsonObject();
        int id = state.nextId("classes");
        row.addProperty("id", id);
        row.addProperty("name", name);
        row.addProperty("school", school);
        row.addProperty("grade", grade);
        row.addProperty("city", city != null ? city : schoolCity(state, school));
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

    /**
     * A teacher leaves the class; the homework the teacher set keeps the teacher's name for the
     * class news.
     */
    private static void leave(State state, JsonObject teacher) {
        for (JsonObject h : MineApi.rows(state.table("homework"), "userId", teacher.get("userId").getAsInt())) {
            if (h.get("classesId").getAsInt() == teacher.get("classesId").getAsInt()) h.add("teacherName", teacher.get("name"));
        }
        state.table("members").remove(teacher);
    }

    static JsonObject addMember(State state, int classesId, JsonObject user, String name, String role, int isManager) {
        JsonObject m = new JsonObject();
        m.addProperty("classesId", classesId);
        m.addProperty("userId", user.get("id").getAsInt());
        m.addProperty("name", name == null || name.isEmpty() ? user.get("nickName").getAsString() : name);
        m.addProperty("role", role);
        m.addProperty("isManager", isManager);
        state.table("members").add(m);
        return m;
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
        bean.addProperty("isJoin", member.get("isManager").getAsInt() == 1 ? 0 : 1);
        bean.add("studentId", member.get("studentId"));
        bean.addProperty("canEvaluateFlag", clazz.has("canEvaluateFlag") && clazz.get("canEvaluateFlag").getAsBoolean());
        bean.addProperty("isShowWinter", clazz.has("isShowWinter") ? clazz.get("isShowWinter").getAsInt() : 0);
        bean.addProperty("gradeOutput", gradeName(clazz.get("grade").getAsInt()));
        return bean;
    }

    static int students(State state, int classesId) {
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

    static JsonObject byCode(State state, String code) {
        for (JsonElement e : state.table("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("invitationCode").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) return c;
        }
        return null;
    }

    static JsonObject homework(State state, int homeworkId) {
        return byId(state.table("homework"), "homeworkId", homeworkId);
    }

    static JsonObject byId(JsonArray table, String key, int id) {
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(key).getAsInt() == id) return row;
        }
        return null;
    }
}
