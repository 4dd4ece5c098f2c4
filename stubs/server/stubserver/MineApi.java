/*
 * Part of the stand-in for the app's backend server (see StubServer): the "mine" endpoints - the
 * user's profile and children, works (opus) with comments, flowers and reports, products and
 * orders (created unpaid; no payment completes here), activation codes (refused), rewards, system
 * messages, the learning record, feedback and sign-out. Kept in the State's tables "opus", "shares",
 * "comments", "reports", "flowers", "orders", "messages", "prizes", "learned", "feedback" and
 * "bindings"; a student is a class membership with its "studentId" (see StudentApi); products come
 * from the seed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MineApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {

        server.route("webuser/signout.json", request -> {
            State state = server.state();
            LoginApi.user(server, request);
            state.table("tokens").remove(row(state.table("tokens"), "token", request.token()));
            return true;
        });

        // the mine tab's header: level, experience and counts, and whether every message is read
        server.route("userc/user-c/userInfo.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            int userId = id(user);
            JsonObject info = new JsonObject();
            info.addProperty("nickName", text(user, "nickName"));
            info.addProperty("photo", text(user, "photo"));
            int empiric = number(user, "empiricValue");
            int level = empiric / 100 + 1;
            info.addProperty("level", String.valueOf(level));
            info.addProperty("empiricValue", empiric);
            info.addProperty("nextEmpiricValue", level * 100);
            info.addProperty("appellation", "LV" + level + "读者");
            info.addProperty("nextAppellation", "LV" + (level + 1) + "读者");
            info.addProperty("mobileMemberFlag", number(user, "mobileMemberFlag"));
            info.addProperty("mobileMemberBeginDate", text(user, "mobileMemberBeginDate"));
            info.addProperty("mobileMemberEndDate", text(user, "mobileMemberEndDate"));
            int courses = 0;
            for (JsonElement e : state.table("learned")) {
                if (number(e.getAsJsonObject(), "userId") == userId) courses++;
            }
            int works = 0;
            int liked = 0;
            for (JsonObject opus : rows(state.table("opus"), "userId", userId)) {
                works++;
                liked += number(opus, "likedCnt");
            }
            info.addProperty("courseCnt", courses);
            info.addProperty("opusCnt", works);
            info.addProperty("opusLikedCnt", liked);
            boolean read = true;
            for (JsonObject m : rows(state.table("messages"), "toUserId", userId)) {
                if (number(m, "readFlag") == 0) read = false;
            }
            info.addProperty("readFlag", read);
            info.addProperty("authorize", true);
            return info;
        });

        server.route("userc/user-c/userCInfo.json", request -> userCInfo(LoginApi.user(server, request)));

        // nickName, photo, sex (1 男, 3 女), birthDay (yyyyMMdd) and city (area code)
        server.route("userc/user-c/editUserCInfo.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            String nickName = request.string("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw new StubServer.ApiException("500", "昵称不能为空");
            }
            user.addProperty("nickName", nickName.trim());
            user.addProperty("photo", request.string("photo"));
            user.addProperty("sex", request.has("sex") ? request.integer("sex") : 0);
            user.addProperty("birthDay", request.has("birthDay") ? request.integer("birthDay") : 0);
            user.addProperty("city", request.string("city"));
            return true;
        });

        // the children the user is bound to
        server.route("userc/user-c/getChildrens.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            JsonArray list = new JsonArray();
            for (JsonObject b : rows(state.table("bindings"), "userId", id(user))) {
                JsonObject student = student(state, number(b, "studentId"));
                JsonObject child = new JsonObject();
                child.addProperty("userId", id(user));
                child.addProperty("childId", number(b, "id"));
                child.addProperty("relation", number(b, "relation"));
                child.addProperty("name", text(b, "name"));
                child.addProperty("photo", text(b, "photo"));
                child.addProperty("createTime", text(b, "createTime"));
                child.addProperty("studentId", number(b, "studentId"));
                child.addProperty("classesId", number(student, "classesId"));
                child.addProperty("studentStatus", studentStatus(student));
                list.add(child);
            }
            return list;
        });

        server.route("userc/user-c/editChildInfo.json", request -> {
            JsonObject b = ownBinding(server, request);
            String name = request.string("name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.ApiException("500", "请输入孩子的名字");
            }
            b.addProperty("name", name.trim());
            b.addProperty("photo", request.string("photo"));
            b.addProperty("relation", request.integer("relation"));
            return true;
        });

        // only a child no longer in a class can be unbound
        server.route("userc/user-c/delBindingChild.json", request -> {
            JsonObject b = ownBinding(server, request);
            if (studentStatus(student(server.state(), number(b, "studentId"))) != 1) {
                throw new StubServer.ApiException("500", "请联系本班老师将您的孩子移出所在班级后再解除绑定关系");
            }
            server.state().table("bindings").remove(b);
            return true;
        });

        // for each of the user's children, every parent bound to it
        server.route("userc/user-c/getParents.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            JsonArray list = new JsonArray();
            for (JsonObject b : rows(state.table("bindings"), "userId", id(user))) {
                int studentId = number(b, "studentId");
                JsonObject student = student(state, studentId);
                JsonObject dto = new JsonObject();
                dto.addProperty("studentId", studentId);
                dto.addProperty("classesId", number(student, "classesId"));
                dto.addProperty("childId", number(b, "id"));
                dto.addProperty("studentName", text(student, "name"));
                dto.addProperty("photo", text(b, "photo"));
                dto.addProperty("studentStatus", studentStatus(student));
                dto.add("parents", parents(state, studentId));
                list.add(dto);
            }
            return list;
        });

        // the parents already bound to a student (the invite screen)
        server.route("userc/user-c/getShareParents.json", request -> {
            LoginApi.user(server, request);
            return parents(server.state(), number(student(server.state(), request), "studentId"));
        });

        // the user becomes a parent of the student, and a member of its class as that student
        server.route("userc/user-c/bindingChild.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            JsonObject student = student(state, request);
            int studentId = number(student, "studentId");
            for (JsonObject b : rows(state.table("bindings"), "studentId", studentId)) {
                if (number(b, "userId") == id(user)) {
                    throw new StubServer.ApiException("500", "您已绑定该孩子");
                }
            }
            int relation = request.integer("relation");
            bind(state, user, student, relation);
            return true;
        });

        // activation codes: none is valid in the stand-in
        server.route("userc/user-c/exchange.json", request -> {
            LoginApi.user(server, request);
            String code = request.string("code");
            if (code == null || code.trim().isEmpty()) {
                throw new StubServer.ApiException("500", "请输入兑换码");
            }
            throw new StubServer.ApiException("500", "兑换码无效");
        });

        server.route("userc/user-c/myprizes.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            List<JsonObject> mine = rows(server.state().table("prizes"), "userId", id(user));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : mine) {
                JsonObject dto = p.deepCopy();
                dto.remove("userId");
                list.add(dto);
            }
            return page(list, request);
        });

        // the courses the user learned, newest first
        server.route("userc/user-c/userCourseStatistPage.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : rows(server.state().table("learned"), "userId", id(user))) {
                list.add(0, l.deepCopy());
            }
            return page(list, request);
        });

        // the user's messages, newest first
        server.route("sysmessage/sys-message/mySysmessage", request -> {
            JsonObject user = LoginApi.user(server, request);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows(server.state().table("messages"), "toUserId", id(user))) {
                list.add(0, m.deepCopy());
            }
            return page(list, request);
        });

        // every message of the user is marked read
        server.route("sysmessage/sys-message/updateReadFlag", request -> {
            JsonObject user = LoginApi.user(server, request);
            for (JsonObject m : rows(server.state().table("messages"), "toUserId", id(user))) {
                m.addProperty("readFlag", 1);
            }
            return true;
        });

        // ---- works

        server.route("opus/opus/mylist.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows(server.state().table("opus"), "userId", id(user))) {
                list.add(0, opusListBean(o));
            }
            return page(list, request);
        });

        server.route("opus/opus/info.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject opus = opus(state, request);
            // a work handed in for a homework is open to the teachers of its class
            if (number(opus, "publishFlag") == 0 && number(opus, "userId") != id(me)
                    && !TeacherApi.teaches(state, TeacherApi.homework(state, number(opus, "homeworkId")), me)) {
                throw new StubServer.ApiException("500", "作品未公开");
            }
            JsonObject owner = row(state.table("users"), "id", number(opus, "userId"));
            JsonObject info = new JsonObject();
            info.addProperty("opusId", id(opus));
            info.addProperty("userId", number(opus, "userId"));
            info.addProperty("bookName", text(opus, "bookName"));
            info.addProperty("courseId", number(opus, "courseId"));
            info.addProperty("title", text(opus, "courseTitle"));
            info.addProperty("thumbnailUrl", text(opus, "coverUrl"));
            info.addProperty("readContents", text(opus, "readContents"));
            info.addProperty("voiceUrl", text(opus, "voiceUrl"));
            info.addProperty("musicUrl", text(opus, "musicUrl"));
            info.addProperty("replyNum", rows(state.table("comments"), "opusId", id(opus)).size());
            info.addProperty("likedCnt", number(opus, "likedCnt"));
            info.addProperty("createTime", text(opus, "createTime"));
            info.addProperty("nickName", text(owner, "nickName"));
            info.addProperty("photo", text(owner, "photo"));
            info.addProperty("mobileMemberFlag", number(owner, "mobileMemberFlag"));
            info.addProperty("assessFlag", number(opus, "assessFlag"));
            info.addProperty("powerSeeReport", number(opus, "userId") == id(me) ? 1 : 0);
            info.addProperty("section", text(opus, "section"));
            // a word count only for a scored work: the detail then offers its evaluation
            String contents = text(opus, "readContents");
            String analyseWords = text(opus, "analyseWords");
            info.addProperty("wordNum", contents == null || analyseWords == null || analyseWords.isEmpty() ? 0 : contents.replaceAll("[\\s\\p{Punct}，。！？、；：“”‘’]", "").length());
            info.addProperty("publishFlag", number(opus, "publishFlag"));
            return info;
        });

        // operationType 1 flower (one per user and work), 2 share, 3 play, 4 delete (own work only)
        server.route("opus/opus/operation.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject opus = opus(state, request);
            switch (request.integer("operationType")) {
                case 1:
                    for (JsonObject f : rows(state.table("flowers"), "opusId", id(opus))) {
                        if (number(f, "userId") == id(me)) {
                            throw new StubServer.ApiException("200", "您已经送过花了", false);
                        }
                    }
                    JsonObject flower = new JsonObject();
                    flower.addProperty("id", state.nextId("flowers"));
                    flower.addProperty("opusId", id(opus));
                    flower.addProperty("userId", id(me));
                    flower.addProperty("createTime", now());
                    state.table("flowers").add(flower);
                    opus.addProperty("likedCnt", number(opus, "likedCnt") + 1);
                    JsonObject owner = row(state.table("users"), "id", number(opus, "userId"));
                    if (owner != null) owner.addProperty("flowerCnt", number(owner, "flowerCnt") + 1);
                    return true;
                case 2:
                    JsonObject share = new JsonObject();
                    share.addProperty("id", state.nextId("shares"));
                    share.addProperty("opusId", id(opus));
                    share.addProperty("userId", id(me));
                    share.addProperty("date", LocalDate.now().toString());
                    state.table("shares").add(share);
                    opus.addProperty("shareCnt", number(opus, "shareCnt") + 1);
                    return true;
                case 3:
                    opus.addProperty("listenCnt", number(opus, "listenCnt") + 1);
                    return true;
                case 4:
                    if (number(opus, "userId") != id(me)) {
                        throw new StubServer.ApiException("500", "只能删除自己的作品");
                    }
                    state.table("opus").remove(opus);
                    return true;
                default:
                    throw new StubServer.ApiException("500", "参数错误: operationType");
            }
        });

        server.route("opus/opus/comment.json", request -> {
            State state = server.state();
            LoginApi.user(server, request);
            JsonObject opus = opus(state, request);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows(state.table("comments"), "opusId", id(opus))) {
                JsonObject author = row(state.table("users"), "id", number(c, "userId"));
                JsonObject dto = new JsonObject();
                dto.addProperty("contents", text(c, "contents"));
                dto.addProperty("createTime", text(c, "createTime"));
                dto.addProperty("userId", number(c, "userId"));
                dto.addProperty("nickName", text(author, "nickName"));
                dto.addProperty("photo", text(author, "photo"));
                int empiric = number(author, "empiricValue");
                dto.addProperty("level", String.valueOf(empiric / 100 + 1));
                dto.addProperty("appellation", "LV" + (empiric / 100 + 1) + "读者");
                dto.addProperty("empiricValue", empiric);
                dto.addProperty("mobileMemberFlag", number(author, "mobileMemberFlag"));
                dto.addProperty("isTeacher", teaches(state, id(author)) ? 1 : 0);
                list.add(dto);
            }
            return page(list, request);
        });

        server.route("opus/opus/reply.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject opus = opus(state, request);
            String contents = request.string("contents");
            if (contents == null || contents.trim().isEmpty()) {
                throw new StubServer.ApiException("500", "请输入评论内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", state.nextId("comments"));
            c.addProperty("opusId", id(opus));
            c.addProperty("userId", id(me));
            c.addProperty("contents", contents.trim());
            c.addProperty("createTime", now());
            state.table("comments").add(c);
            opus.addProperty("commentCnt", number(opus, "commentCnt") + 1);
            return true;
        });

        // type 1 makes the own work public, 0 private
        server.route("opus/opus/publish.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject opus = opus(state, request);
            if (number(opus, "userId") != id(me)) {
                throw new StubServer.ApiException("500", "只能公开自己的作品");
            }
            int type = request.integer("type");
            if (type != 0 && type != 1) {
                throw new StubServer.ApiException("500", "参数错误: type");
            }
            opus.addProperty("publishFlag", type);
            return true;
        });

        // kind: the chosen report reasons, comma separated
        server.route("opus/opus/report.json", request -> {
            State state = server.state();
            JsonObject me = LoginApi.user(server, request);
            JsonObject opus = opus(state, request);
            String kind = request.string("kind");
            if (kind == null || kind.isEmpty()) {
                throw new StubServer.ApiException("500", "请选择举报类型");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", state.nextId("reports"));
            r.addProperty("opusId", id(opus));
            r.addProperty("userId", id(me));
            r.addProperty("kind", kind);
            r.addProperty("contents", request.string("contents"));
            r.addProperty("createTime", now());
            state.table("reports").add(r);
            return true;
        });

        // ---- membership and orders

        server.route("product/product/getproducts.json", request -> {
            LoginApi.user(server, request);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.state().table("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("productId", id(p));
                list.add(p);
            }
            return list;
        });

        // no holiday discount is running unless the data holds one
        server.route("winter/discount.json", request -> {
            JsonObject discount = server.state().object("winterDiscount");
            JsonObject rt = new JsonObject();
            rt.addProperty("isShow", number(discount, "isShow"));
            rt.addProperty("img", text(discount, "img"));
            return rt;
        });

        // a new unpaid order for one product; answers its id
        server.route("order/weborder/create.json", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            JsonObject product = row(state.table("products"), "id", request.integer("productId"));
            if (product == null) {
                throw new StubServer.ApiException("500", "商品不存在");
            }
            String orderNo = request.string("orderNo");
            if (orderNo == null || orderNo.isEmpty() || row(state.table("orders"), "orderNo", orderNo) != null) {
                throw new StubServer.ApiException("500", "订单号无效");
            }
            JsonObject order = new JsonObject();
            int id = state.nextId("orders");
            order.addProperty("id", id);
            order.addProperty("userId", id(user));
            order.addProperty("productId", id(product));
            order.addProperty("orderNo", orderNo);
            order.addProperty("orderName", text(product, "name"));
            order.addProperty("amount", number(product, "price"));
            order.addProperty("dealAmount", 0);
            order.addProperty("paymentways", 1);
            order.addProperty("payResult", 0);
            order.addProperty("createTime", now());
            state.table("orders").add(order);
            return id;
        });

        // the WeChat pay parameters for an own unpaid order; the payment itself never completes
        server.route("order/weborder/pay.json", request -> {
            State state = server.state();
            JsonObject order = ownOrder(server, request);
            if (number(order, "payResult") == 1) {
                throw new StubServer.ApiException("500", "订单已支付");
            }
            JsonObject wx = state.object("wechatPay");
            // The prepayid is made up locally from the time and random hex, where WeChat Pay hands
            // it out from its unified-order call; the app gets sign parameters for an order WeChat
            // does not know.
            String prepayId = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(8);
            order.addProperty("prepayId", prepayId);
            Map<String, String> params = new TreeMap<>();
            params.put("appid", text(wx, "appid"));
            params.put("partnerid", text(wx, "partnerid"));
            params.put("prepayid", prepayId);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", hex(16));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            signed.append("key=").append(text(wx, "key"));
            JsonObject bean = new JsonObject();
            params.forEach(bean::addProperty);
            bean.addProperty("sign", md5(signed.toString()).toUpperCase());
            return bean;
        });

        server.route("order/weborder/orderInfo.json", request -> orderBean(ownOrder(server, request)));

        // type 1 paid (已支付), 0 unpaid (待支付); newest first
        server.route("order/weborder/myorders.json", request -> {
            JsonObject user = LoginApi.user(server, request);
            int paid = request.integer("type") == 1 ? 1 : 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows(server.state().table("orders"), "userId", id(user))) {
                if (number(o, "payResult") == paid) list.add(0, orderBean(o));
            }
            return page(list, request);
        });

        // ---- feedback

        server.route("feedback/feedback/submint", request -> {
            State state = server.state();
            JsonObject user = LoginApi.user(server, request);
            String contents = request.string("contents");
            if (contents == null || contents.trim().isEmpty()) {
                throw new StubServer.ApiException("500", "请输入你的意见或反馈");
            }
            if (contents.length() > 200) {
                throw new StubServer.ApiException("500", "反馈内容不能超过200字");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", state.nextId("feedback"));
            f.addProperty("userId", id(user));
            f.addProperty("contents", contents);
            f.addProperty("createTime", now());
            state.table("feedback").add(f);
            return true;
        });
    }

    // ---- rows

    static JsonObject userCInfo(JsonObject user) {
        JsonObject rt = new JsonObject();
        rt.addProperty("userId", id(user));
        rt.addProperty("nickName", text(user, "nickName"));
        rt.addProperty("photo", text(user, "photo"));
        int sex = number(user, "sex");
        rt.addProperty("sex", sex);
        rt.addProperty("sexOutput", sex == 1 ? "男" : sex == 3 ? "女" : "");
        int birthDay = number(user, "birthDay");
        rt.addProperty("birthDay", birthDay);
        rt.addProperty("birthDayOutput", birthDay <= 0 ? "" : String.format("%04d-%02d-%02d", birthDay / 10000, birthDay / 100 % 100, birthDay % 100));
        rt.addProperty("city", text(user, "city"));
        // the area's name is looked up by the app in its own area list
        rt.addProperty("cityOutput", "");
        return rt;
    }

    static JsonObject opusListBean(JsonObject o) {
        JsonObject dto = new JsonObject();
        for (String key : new String[]{"coverUrl", "createTime", "readContents", "bookName", "courseTitle"}) {
            dto.addProperty(key, text(o, key));
        }
        dto.addProperty("id", id(o));
        for (String key : new String[]{"shareCnt", "likedCnt", "listenCnt", "opusMusicId", "userId", "courseId",
                "commentCnt", "kind", "publishFlag", "homeworkId"}) {
            dto.addProperty(key, number(o, key));
        }
        return dto;
    }

    private static JsonObject orderBean(JsonObject o) {
        JsonObject dto = new JsonObject();
        dto.addProperty("orderId", id(o));
        dto.addProperty("orderNo", text(o, "orderNo"));
        dto.addProperty("orderName", text(o, "orderName"));
        dto.addProperty("amount", number(o, "amount"));
        dto.addProperty("dealAmount", number(o, "dealAmount"));
        dto.addProperty("paymentways", number(o, "paymentways"));
        dto.addProperty("payResult", number(o, "payResult"));
        dto.addProperty("createTime", text(o, "createTime"));
        return dto;
    }

    private static JsonArray parents(State state, int studentId) {
        JsonArray parents = new JsonArray();
        for (JsonObject b : rows(state.table("bindings"), "studentId", studentId)) {
            JsonObject parent = row(state.table("users"), "id", number(b, "userId"));
            JsonObject dto = new JsonObject();
            dto.addProperty("userId", number(b, "userId"));
            dto.addProperty("name", text(parent, "nickName"));
            dto.addProperty("photo", text(parent, "photo"));
            dto.addProperty("relation", number(b, "relation"));
            parents.add(dto);
        }
        return parents;
    }

    /**
     * Binds the user to the student (its class membership) as a parent with that relation (0 none
     * chosen yet) and, unless it is the user's own membership, makes the user a member of the
     * student's class in the student's name.
     */
    static void bind(State state, JsonObject user, JsonObject student, int relation) {
        JsonObject b = new JsonObject();
        b.addProperty("id", state.nextId("bindings"));
        b.addProperty("userId", id(user));
        b.addProperty("studentId", number(student, "studentId"));
        b.addProperty("relation", relation);
        b.addProperty("name", text(student, "name"));
        b.addProperty("photo", text(student, "photo"));
        b.addProperty("createTime", now());
        state.table("bindings").add(b);
        if (number(student, "userId") != id(user)) {
            JsonObject m = new JsonObject();
            m.addProperty("classesId", number(student, "classesId"));
            m.addProperty("userId", id(user));
            m.addProperty("name", text(student, "name"));
            m.addProperty("role", "student");
            m.addProperty("isManager", 0);
            m.addProperty("studentId", number(student, "studentId"));
            state.table("members").add(m);
        }
    }

    /**
     * 1 when the student is in no class (its parents may unbind it), else 0.
     */
    private static int studentStatus(JsonObject student) {
        return number(student, "classesId") > 0 ? 0 : 1;
    }

    private static boolean teaches(State state, int userId) {
        for (JsonObject m : rows(state.table("members"), "userId", userId)) {
            if ("teacher".equals(text(m, "role"))) return true;
        }
        return false;
    }

    private static JsonObject opus(State state, StubServer.Request request) throws StubServer.ApiException {
        JsonObject opus = row(state.table("opus"), "id", request.integer("opusId"));
        if (opus == null) {
            throw new StubServer.ApiException("500", "作品不存在");
        }
        return opus;
    }

    /**
     * The class membership of the student with that id, null once it left its class.
     */
    static JsonObject student(State state, int studentId) {
        return row(state.table("members"), "studentId", studentId);
    }

    private static JsonObject student(State state, StubServer.Request request) throws StubServer.ApiException {
        JsonObject student = student(state, request.integer("studentId"));
        if (student == null) {
            throw new StubServer.ApiException("500", "学生不存在");
        }
        return student;
    }

    private static JsonObject ownBinding(StubServer server, StubServer.Request request) throws StubServer.ApiException {
        JsonObject user = LoginApi.user(server, request);
        JsonObject b = row(server.state().table("bindings"), "id", request.integer("childId"));
        if (b == null || number(b, "userId") != id(user)) {
            throw new StubServer.ApiException("500", "孩子不存在");
        }
        return b;
    }

    private static JsonObject ownOrder(StubServer server, StubServer.Request request) throws StubServer.ApiException {
        JsonObject user = LoginApi.user(server, request);
        JsonObject order = row(server.state().table("orders"), "id", request.integer("orderId"));
        if (order == null || number(order, "userId") != id(user)) {
            throw new StubServer.ApiException("500", "订单不存在");
        }
        return order;
    }

    /**
     * One page of the list in the app's page shape; pageNum counts from 1.
     */
    static JsonObject page(List<JsonObject> all, StubServer.Request request) throws StubServer.ApiException {
        int pageNum = Math.max(1, request.has("pageNum") ? request.integer("pageNum") : 1);
        int pageSize = Math.max(1, request.has("pageSize") ? request.integer("pageSize") : 10);
        int totalPages = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalRecords", all.size());
        page.addProperty("totalPages", totalPages);
        page.addProperty("firstPage", pageNum == 1);
        page.addProperty("lastPage", pageNum >= totalPages);
        page.addProperty("topPageNo", 1);
        page.addProperty("bottomPageNo", totalPages);
        page.addProperty("previousPageNo", Math.max(1, pageNum - 1));
        page.addProperty("nextPageNo", Math.min(totalPages, pageNum + 1));
        page.add("list", list);
        return page;
    }

    static List<JsonObject> rows(JsonArray table, String key, int value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (number(o, key) == value) found.add(o);
        }
        return found;
    }

    static JsonObject row(JsonArray table, String key, Object value) {
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && String.valueOf(value).equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int number(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
