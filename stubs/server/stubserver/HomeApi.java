/*
 * Part of the stand-in for the app's backend server (see StubServer): the home module's endpoints
 * (home tab, search, library, topics, activities, daily sign-in, push channel; the user info
 * that the daily tasks read is MineApi's).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer server) {
        // ---- home tab

        server.route("index/index/banner.json", request -> sorted(server.state().table("banners"), "sort"));

        // the textbooks shown in the home tab's pager
        server.route("index/index/teachingmaterials.json", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject book : sorted(server.state().table("books"), "orderNo")) {
                if (book.get("teaching").getAsInt() == 1) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("bookId", book.get("id").getAsInt());
                    bean.addProperty("bookName", book.get("bookName").getAsString());
                    bean.addProperty("coverUrl", book.get("coverUrl").getAsString());
                    list.add(bean);
                }
            }
            return list;
        });

        // the topics of a place (resource 1: home tab, 2: recitation topics), each with its books
        server.route("index/index/specialstyle.json", request -> {
            int resource = request.has("resource") ? request.integer("resource") : 1;
            JsonArray list = new JsonArray();
            for (JsonObject special : sorted(server.state().table("specials"), "sort")) {
                if (special.get("resource").getAsInt() == resource) {
                    list.add(specialBean(server.state(), special));
                }
            }
            return list;
        });

        server.route("index/index/special.json", request -> {
            JsonObject special = byId(server.state().table("specials"), request.integer("specialId"));
            if (special == null) {
                throw new StubServer.ApiException("500", "专题不存在");
            }
            return specialBean(server.state(), special);
        });

        // ---- books

        server.route("book/book/hotsearch.json", request -> sorted(server.state().table("hotWords"), "orderNo"));
        server.route("book/book/category.json", request -> sorted(server.state().table("categories"), "orderNo"));
        server.route("book/book/label.json", request -> sorted(server.state().table("labels"), "orderNo"));
        server.route("book/book/grade.json", request -> sorted(server.state().table("grades"), "orderNo"));

        // books whose name or subtitle holds the keywords, filtered by grade, category and label
        // (0 or absent: any), one page of pageSize
        server.route("book/book/search.json", request -> {
            String keywords = request.string("keywords");
            int gradeId = request.has("gradeId") ? request.integer("gradeId") : 0;
            int categoryId = request.has("categoryId") ? request.integer("categoryId") : 0;
            int labelId = request.has("labelId") ? request.integer("labelId") : 0;
            int pageNum = request.has("pageNum") ? Math.max(1, request.integer("pageNum")) : 1;
            int pageSize = request.has("pageSize") ? Math.max(1, request.integer("pageSize")) : 10;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject book : sorted(server.state().table("books"), "orderNo")) {
                String text = book.get("bookName").getAsString() + " " + book.get("subtitle").getAsString();
                if (keywords != null && !keywords.isEmpty() && !text.contains(keywords)) continue;
                if (gradeId > 0 && book.get("gradeId").getAsInt() != gradeId) continue;
                if (categoryId > 0 && book.get("categoryId").getAsInt() != categoryId) continue;
                if (labelId > 0 && !contains(book.getAsJsonArray("labelIds"), labelId)) continue;
                found.add(book);
            }
            int totalPages = (found.size() + pageSize - 1) / pageSize;
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
                JsonObject book = found.get(i);
                JsonObject bean = new JsonObject();
                bean.addProperty("bookId", book.get("id").getAsInt());
                for (String key : new String[]{"bookName", "subtitle", "originalPrice", "coverUrl", "playNum"}) {
                    bean.add(key, book.get(key));
                }
                bean.addProperty("courseNum", courseNum(server.state(), book));
                list.add(bean);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("pageSize", pageSize);
            page.addProperty("current", pageNum);
            page.addProperty("totalRecords", found.size());
            page.addProperty("totalPages", totalPages);
            page.addProperty("firstPage", pageNum == 1);
            page.addProperty("lastPage", pageNum >= totalPages);
            page.addProperty("nextPageNo", pageNum >= totalPages ? pageNum : pageNum + 1);
            return page;
        });

        // a book and its course kinds (the courses of the course-study part: CourseApi)
        server.route("book/book/info.json", request -> {
            JsonObject book = byId(server.state().table("books"), request.integer("bookId"));
            if (book == null) {
                // the textbooks classes are taught from (see TeacherApi)
                book = byId(server.state().table("classBooks"), request.integer("bookId"));
            }
            if (book == null) {
                throw new StubServer.ApiException("500", "课本不存在");
            }
            JsonObject bean = new JsonObject();
            bean.add("id", book.get("id"));
            bean.addProperty("kind", 1);
            for (String key : new String[]{"bookName", "introduction", "detailCoverUrl", "originalPrice"}) {
                bean.add(key, book.get(key));
            }
            bean.add("courseKinds", book.has("courseKinds") ? book.get("courseKinds")
                    : CourseApi.kinds(server.state(), book.get("id").getAsInt(), server.state().userByToken(request.token())));
            return bean;
        });

        // the book the user last studied; null until the user has opened one of its courses
        server.route("book/book/learnhistory.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            return CourseApi.learnHistory(server.state(), user);
        });

        // ---- activities: status from today's date (1 not started, 2 running, 3 ended); type 0 all

        server.route("activity/activity/list.json", request -> {
            int type = request.has("type") ? request.integer("type") : 0;
            JsonArray list = new JsonArray();
            for (JsonElement e : server.state().table("activities")) {
                JsonObject bean = activityBean(e.getAsJsonObject());
                if (type == 0 || bean.get("status").getAsInt() == type) {
                    list.add(bean);
                }
            }
            return list;
        });

        server.route("activity/activity/info.json", request -> {
            JsonObject activity = byId(server.state().table("activities"), request.integer("planId"));
            if (activity == null) {
                throw new StubServer.ApiException("500", "活动不存在");
            }
            return activityBean(activity);
        });

        // ---- daily sign-in and tasks, per user

        // this week, Monday (week 1) to Sunday (week 7): status 2 signed, 1 not; todayFlag 1 today
        server.route("usersignin/usersignin/getweeksignrecord.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            JsonArray list = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate day = monday.plusDays(i);
                JsonObject bean = new JsonObject();
                bean.addProperty("week", i + 1);
                bean.addProperty("status", signed(server.state(), user, day) ? 2 : 1);
                bean.addProperty("todayFlag", day.equals(today) ? 1 : 0);
                list.add(bean);
            }
            return list;
        });

        // signs the user in for today; a second sign-in the same day is refused
        server.route("usersignin/usersignin/sign.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            State state = server.state();
            LocalDate today = LocalDate.now();
            if (signed(state, user, today)) {
                throw new StubServer.ApiException("500", "今天已经签到过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", state.nextId("signins"));
            row.addProperty("userId", user.get("id").getAsInt());
            row.addProperty("date", today.toString());
            state.table("signins").add(row);
            int days = 0;
            while (signed(state, user, today.minusDays(days))) days++;
            int value = everydayValue(state, 7);
            user.addProperty("empiricValue", (user.has("empiricValue") ? user.get("empiricValue").getAsInt() : 0) + value);
            JsonObject rt = new JsonObject();
            rt.addProperty("haveReward", false);
            rt.addProperty("days", days);
            rt.addProperty("periods", 7);
            rt.addProperty("empiricValue", value);
            rt.add("prize", null);
            return rt;
        });

        server.route("usersignin/usersignin/getsigngiftinfo.json", request -> {
            LoginApi.user(server, request);
            return server.state().object("signGift");
        });

        // the task list, with how much of each the user has done, up to its total (type 2: the
        // user's works, 6: today's shares of works, 7: today's sign-in)
        server.route("usersignin/usersignin/task.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            State state = server.state();
            int userId = user.get("id").getAsInt();
            JsonObject tasks = state.object("signTasks").deepCopy();
            for (String group : new String[]{"newbieTask", "everydayTask"}) {
                for (JsonElement e : tasks.getAsJsonArray(group)) {
                    JsonObject task = e.getAsJsonObject();
                    int done = 0;
                    switch (task.get("type").getAsInt()) {
                        case 2:
                            done = MineApi.rows(state.table("opus"), "userId", userId).size();
                            break;
                        case 6:
                            for (JsonObject share : MineApi.rows(state.table("shares"), "userId", userId)) {
                                if (share.get("date").getAsString().equals(LocalDate.now().toString())) done++;
                            }
                            break;
                        case 7:
                            done = signed(state, user, LocalDate.now()) ? 1 : 0;
                            break;
                    }
                    task.addProperty("done", Math.min(done, task.get("total").getAsInt()));
                }
            }
            return tasks;
        });

        // ---- push: the channel id the push service gave this device, kept on the user
        server.route("baidupush/channel/save.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            String channelId = request.string("channelId");
            if (channelId == null || channelId.isEmpty()) {
                throw new StubServer.ApiException("500", "参数错误: channelId");
            }
            user.addProperty("pushChannelId", channelId);
            return true;
        });
    }

    private static JsonObject specialBean(State state, JsonObject special) {
        JsonObject bean = new JsonObject();
        bean.add("title", special.get("title"));
        bean.add("mainStyleType", special.get("mainStyleType"));
        bean.add("specialId", special.get("id"));
        bean.add("sort", special.get("sort"));
        JsonArray books = new JsonArray();
        for (JsonElement id : special.getAsJsonArray("bookIds")) {
            JsonObject book = byId(state.table("books"), id.getAsInt());
            if (book == null) continue;
            JsonObject info = new JsonObject();
            info.add("bookId", book.get("id"));
            for (String key : new String[]{"bookName", "coverUrl", "appCoverUrl", "virtualPayNum"}) {
                info.add(key, book.get(key));
            }
            info.addProperty("courseNum", courseNum(state, book));
            books.add(info);
        }
        bean.add("bookinfo", books);
        return bean;
    }

    /**
     * How many courses the "courses" table holds for the book.
     */
    private static int courseNum(State state, JsonObject book) {
        return MineApi.rows(state.table("courses"), "bookId", book.get("id").getAsInt()).size();
    }

    private static JsonObject activityBean(JsonObject activity) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime begin = LocalDateTime.parse(activity.get("beginTime").getAsString(), TIME);
        LocalDateTime end = LocalDateTime.parse(activity.get("endTime").getAsString(), TIME);
        int status = now.isBefore(begin) ? 1 : now.isAfter(end) ? 3 : 2;
        JsonObject bean = activity.deepCopy();
        bean.remove("id");
        bean.add("planId", activity.get("id"));
        bean.addProperty("status", String.valueOf(status));
        return bean;
    }

    private static boolean signed(State state, JsonObject user, LocalDate day) {
        int userId = user.get("id").getAsInt();
        for (JsonElement e : state.table("signins")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsInt() == userId && row.get("date").getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    private static int everydayValue(State state, int type) {
        for (JsonElement e : state.object("signTasks").getAsJsonArray("everydayTask")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                return e.getAsJsonObject().get("empiricalValue").getAsInt();
            }
        }
        return 0;
    }

    private static List<JsonObject> sorted(JsonArray table, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt(o -> o.get(key).getAsInt()));
        return list;
    }

    private static JsonObject byId(JsonArray table, int id) {
        for (JsonElement e : table) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) return true;
        }
        return false;
    }
}
