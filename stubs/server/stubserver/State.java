/*
 * Part of the stand-in for the app's backend server (see StubServer): its data, in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The server's data, seeded from seed.json on the class path, where "${base}" stands for the
 * server's base URL. The seed is one JSON object: each key a table (array of objects with an "id")
 * or a single object; "images" maps file names to colours ("#RRGGBB") of generated placeholder
 * PNGs and "pages" file names to HTML texts, both served under files/.
 * <p>
 * Every method holds this object's lock, as the request handlers do, so tests may read and change
 * the data while the server runs.
 */
public final class State {
    private final JsonObject data;
    private final String baseUrl;
    private final Map<String, byte[]> files = new HashMap<>();
    /** The last id given out per table and id field (see nextId). */
    private final Map<String, Integer> lastIds = new HashMap<>();

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        String seed;
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            seed = out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data = JsonParser.parseString(seed.replace("${base}", baseUrl)).getAsJsonObject();
        JsonObject images = data.has("images") ? data.remove("images").getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> image : images.entrySet()) {
            files.put(image.getKey(), png(8, 8, Integer.parseInt(image.getValue().getAsString().substring(1), 16)));
        }
        JsonObject pages = data.has("pages") ? data.remove("pages").getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> page : pages.entrySet()) {
            files.put(page.getKey(), page.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        // "downloads" maps file names to their text content (e.g. the app package offered for upgrade)
        JsonObject downloads = data.has("downloads") ? data.remove("downloads").getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> download : downloads.entrySet()) {
            files.put(download.getKey(), download.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- generic access, for handlers

    /**
     * The live rows of a table (created empty if the seed has none).
     */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /**
     * A live single object of the seed (created empty if absent).
     */
    public synchronized JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /**
     * One more than the largest "id" the table holds or has given out, so that the id of a removed
     * row is not given again.
     */
    public synchronized int nextId(String table) {
        return nextId(table, "id");
    }

    /**
     * The same, for another id field of the table's rows (e.g. the members' "studentId").
     */
    synchronized int nextId(String table, String field) {
        int max = lastIds.getOrDefault(table + "." + field, 0);
        for (JsonElement row : table(table)) {
            JsonElement id = row.getAsJsonObject().get(field);
            if (id != null && !id.isJsonNull()) max = Math.max(max, id.getAsInt());
        }
        lastIds.put(table + "." + field, max + 1);
        return max + 1;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    static String contentType(String name) {
        if (name.toLowerCase().endsWith(".png")) return "image/png";
        if (name.toLowerCase().endsWith(".html")) return "text/html; charset=utf-8";
        if (name.toLowerCase().endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ---- guides (startup/startup/getGuide.json)

    /**
     * Copies of the guide rows: id, describeContents, guideUrl.
     */
    public synchronized List<JsonObject> guides() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : table("guides")) {
            list.add(row.getAsJsonObject().deepCopy());
        }
        return list;
    }

    public synchronized void clearGuides() {
        data.add("guides", new JsonArray());
    }

    /**
     * Adds a guide showing the given URL (e.g. StubServer.fileUrl of a held image).
     *
     * @return the new guide's id
     */
    public synchronized int addGuide(String describeContents, String guideUrl) {
        JsonObject row = new JsonObject();
        int id = nextId("guides");
        row.addProperty("id", id);
        row.addProperty("describeContents", describeContents);
        row.addProperty("guideUrl", guideUrl);
        table("guides").add(row);
        return id;
    }

    // ---- agreements (startup/startup/getAgreement.json)

    /**
     * The agreement text (HTML) of a kind (6 user agreement, 7 privacy policy, ...), null if none.
     */
    public synchronized String agreement(int kind) {
        JsonObject agreements = object("agreements");
        String key = String.valueOf(kind);
        return agreements.has(key) ? agreements.get(key).getAsString() : null;
    }

    public synchronized void setAgreement(int kind, String contents) {
        object("agreements").addProperty(String.valueOf(kind), contents);
    }

    // ---- newest app version (getAndroidnewVersion.json, getDownLoad.json)

    /**
     * A copy of the newest version: versionCode, versionNumber, isForceUpdate (2 = forced),
     * versionDescription, downloadAddress.
     */
    public synchronized JsonObject version() {
        return object("version").deepCopy();
    }

    public synchronized void setVersion(int versionCode, String versionNumber, int isForceUpdate, String versionDescription) {
        JsonObject version = object("version");
        version.addProperty("versionCode", versionCode);
        version.addProperty("versionNumber", versionNumber);
        version.addProperty("isForceUpdate", isForceUpdate);
        version.addProperty("versionDescription", versionDescription);
    }

    // ---- users, login tokens and SMS codes (webuser/*.json, see LoginApi)

    /**
     * The live row of the user with this phone number, null if none.
     */
    public synchronized JsonObject userByMobile(String mobile) {
        return mobile == null ? null : find(table("users"), "mobile", mobile);
    }

    /**
     * The live row of the user a login token was issued to, null for an unknown token.
     */
    public synchronized JsonObject userByToken(String token) {
        JsonObject issued = token == null ? null : find(table("tokens"), "token", token);
        return issued == null ? null : find(table("users"), "id", issued.get("userId").getAsString());
    }

    /**
     * Issues a new login token to the user (earlier tokens stay valid) and returns it.
     */
    public synchronized String issueToken(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId("tokens"));
        row.addProperty("token", token);
        row.addProperty("userId", user.get("id").getAsInt());
        table("tokens").add(row);
        return token;
    }

    /**
     * Adds a user with a phone number and password (what register.json does, without the SMS code).
     *
     * @return the new user's id
     */
    public synchronized int addUser(String mobile, String pwd, String nickName) {
        return newUser(mobile, pwd, nickName, "").get("id").getAsInt();
    }

    /**
     * A new user row: not a member, no counts yet.
     */
    synchronized JsonObject newUser(String mobile, String pwd, String nickName, String photo) {
        JsonObject row = new JsonObject();
        int id = nextId("users");
        row.addProperty("id", id);
        row.addProperty("userNo", String.format("U%06d", id));
        row.addProperty("mobile", mobile);
        row.addProperty("pwd", pwd);
        row.addProperty("nickName", nickName);
        row.addProperty("photo", photo);
        row.addProperty("isBindingMobile", mobile == null ? 0 : 1);
        row.addProperty("mobileMemberFlag", 0);
        table("users").add(row);
        return row;
    }

    /**
     * A copy of the user with this phone number (id, mobile, pwd, nickName, isBindingMobile,
     * mobileMemberFlag, ...), null if none.
     */
    public synchronized Map<String, Object> user(String mobile) {
        JsonObject row = userByMobile(mobile);
        return row == null ? null : StubServer.GSON.fromJson(row, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * The last SMS code sent to the phone and not used yet, null if none.
     */
    public synchronized String smsCode(String mobile) {
        JsonObject codes = object("smsCodes");
        return codes.has(mobile) ? codes.get(mobile).getAsString() : null;
    }

    synchronized void putSmsCode(String mobile, String code) {
        object("smsCodes").addProperty(mobile, code);
    }

    synchronized void removeSmsCode(String mobile) {
        object("smsCodes").remove(mobile);
    }

    /**
     * WeChat's part in its sign-in (WeChat is not rebuilt): its user with that nick name allows the
     * app's sign-in, and WeChat hands the app a one-time code for that user; the user's openid
     * and unionid stay the same from one sign-in to the next.
     */
    public synchronized String wechatCode(String nickName) {
        JsonObject wx = MineApi.row(table("wechatUsers"), "nickName", nickName);
        if (wx == null) {
            wx = new JsonObject();
            int id = nextId("wechatUsers");
            wx.addProperty("id", id);
            wx.addProperty("nickName", nickName);
            wx.addProperty("openid", String.format("owx%06d", id));
            wx.addProperty("unionid", String.format("uwx%06d", id));
            table("wechatUsers").add(wx);
        }
        String code = java.util.UUID.randomUUID().toString().replace("-", "");
        wx.addProperty("code", code);
        return code;
    }

    /**
     * A class created by the user with that phone, as through the app; returns its invitation
     * code.
     */
    public synchronized String addClass(String creatorMobile, String teacherName, String name, String school, int grade) {
        return TeacherApi.createClass(this, userByMobile(creatorMobile), teacherName, name, school, grade, null);
    }

    /**
     * The member names of the class with that invitation code, teachers first.
     */
    public synchronized List<String> classMembers(String invitationCode) {
        return TeacherApi.memberNames(this, invitationCode);
    }

    /**
     * The user with that phone joins the class with that invitation code as a teacher (what the
     * teacher's join screen does).
     */
    public synchronized void joinAsTeacher(String invitationCode, String mobile, String name) {
        TeacherApi.joinAsTeacher(this, invitationCode, userByMobile(mobile), name);
    }

    /**
     * A homework set by the teacher with that phone for the class with that invitation code, on a
     * book course (courseId) or, with courseId 0, on the title's own text (what the assign
     * screen does); returns its id.
     */
    public synchronized int assignHomework(String teacherMobile, String invitationCode, int courseId, String title, int type, String submitTime) {
        JsonObject clazz = find(table("classes"), "invitationCode", invitationCode);
        return TeacherApi.saveHomework(this, null, userByMobile(teacherMobile), clazz.get("id").getAsInt(), title, type, "", submitTime, "",
                courseId, title, null).get("homeworkId").getAsInt();
    }

    /**
     * The user with that phone hands in a homework, evaluated at totalScore (what the student's
     * homework screen does); returns the work's id.
     */
    public synchronized int submitHomework(String mobile, int homeworkId, int totalScore) {
        JsonObject h = find(table("homework"), "homeworkId", String.valueOf(homeworkId));
        return TeacherApi.addOpus(this, userByMobile(mobile), h.get("courseId").getAsInt(), homeworkId, 0, totalScore);
    }

    /**
     * The user with that phone passes a level of the winter challenge with totalScore (what the
     * challenge screen does); returns the work's id.
     */
    public synchronized int passHurdle(String mobile, int hurdleId, int totalScore) {
        return TeacherApi.addOpus(this, userByMobile(mobile), TeacherApi.hurdleCourse(this, hurdleId), 0, hurdleId, totalScore);
    }

    /**
     * The user with that phone reads a course on their own (a work outside homework); returns the
     * work's id.
     */
    public synchronized int addOpus(String mobile, int courseId, int totalScore) {
        return TeacherApi.addOpus(this, userByMobile(mobile), courseId, 0, 0, totalScore);
    }

    /**
     * Copies of a table's rows (e.g. "classes", "members", "homework", "opus", "reminders").
     */
    public synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            rows.add(StubServer.GSON.fromJson(row, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
            }.getType()));
        }
        return rows;
    }

    /**
     * The user with that phone joins the class with that invitation code as a student under the
     * child's name, as through the app; returns the studentId.
     */
    public synchronized int addStudent(String invitationCode, String mobile, String name) {
        try {
            return StudentApi.join(this, userByMobile(mobile), invitationCode, name).getAsJsonObject("student").get("id").getAsInt();
        } catch (StubServer.ApiException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * A homework of the class with that invitation code, as the teacher's save.json stores it
     * (type 1 reading, 2 recite; courseId 0 for the teacher's own text; assessFlag 1 when its
     * course is scored); returns its homeworkId.
     */
    public synchronized int addHomework(String invitationCode, String title, int type, String readContents, int courseId, int assessFlag) {
        JsonObject row = new JsonObject();
        row.addProperty("homeworkId", nextId("homework"));
        row.addProperty("id", row.get("homeworkId").getAsInt());
        row.addProperty("classesId", TeacherApi.byCode(this, invitationCode).get("id").getAsInt());
        row.addProperty("title", title);
        row.addProperty("type", type);
        row.addProperty("courseId", courseId);
        row.addProperty("readContents", readContents);
        row.addProperty("assessFlag", assessFlag);
        row.addProperty("createTime", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
        table("homework").add(row);
        return row.get("homeworkId").getAsInt();
    }

    /**
     * Sets what the back office decides per class: whether its homework may be scored by the
     * speech evaluation, and whether it shows the winter challenge (1) or not (0).
     */
    public synchronized void setClassFlags(String invitationCode, boolean canEvaluateFlag, int isShowWinter) {
        JsonObject clazz = TeacherApi.byCode(this, invitationCode);
        clazz.addProperty("canEvaluateFlag", canEvaluateFlag);
        clazz.addProperty("isShowWinter", isShowWinter);
    }

    /**
     * The names of the students who submitted the homework, as the teacher's done list shows them.
     */
    public synchronized List<String> homeworkDoneNames(int homeworkId) {
        return StudentApi.doneNames(this, homeworkId);
    }

    /**
     * Copies of the works submitted for the homework (voiceUrl, totalScore, kind, ...).
     */
    public synchronized List<Map<String, Object>> homeworkWorks(int homeworkId) {
        List<Map<String, Object>> works = new ArrayList<>();
        for (JsonElement e : table("opus")) {
            if (e.getAsJsonObject().has("homeworkId") && e.getAsJsonObject().get("homeworkId").getAsInt() == homeworkId) {
                works.add(StubServer.GSON.fromJson(e, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
                }.getType()));
            }
        }
        return works;
    }

    synchronized void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    // ---- the mine endpoints (see MineApi)

    /**
     * A work (opus) of the user with that phone, as the reading screens upload it; publishFlag 1
     * public, 0 private.
     *
     * @return the work's id
     */
    public synchronized int addOpus(String mobile, String bookName, String courseTitle, String readContents, int publishFlag) {
        JsonObject row = new JsonObject();
        int id = nextId("opus");
        row.addProperty("id", id);
        row.addProperty("userId", userByMobile(mobile).get("id").getAsInt());
        row.addProperty("bookName", bookName);
        row.addProperty("courseTitle", courseTitle);
        row.addProperty("readContents", readContents);
        row.addProperty("courseId", id);
        row.addProperty("kind", 1);
        row.addProperty("publishFlag", publishFlag);
        row.addProperty("createTime", MineApi.now());
        table("opus").add(row);
        return id;
    }

    /**
     * A copy of a work (id, userId, bookName, courseTitle, publishFlag, likedCnt, listenCnt,
     * shareCnt, commentCnt, ...), null if there is none (or it was deleted).
     */
    public synchronized Map<String, Object> opus(int id) {
        return copy(MineApi.row(table("opus"), "id", id));
    }

    /**
     * The texts of a work's comments, oldest first.
     */
    public synchronized List<String> opusComments(int opusId) {
        return texts("comments", "opusId", opusId, "contents");
    }

    /**
     * The reasons (kind, comma separated) of each report of a work.
     */
    public synchronized List<String> opusReports(int opusId) {
        return texts("reports", "opusId", opusId, "kind");
    }

    /**
     * Copies of the orders of the user with that phone (orderNo, orderName, amount, payResult,
     * prepayId once pay was asked for, ...), oldest first.
     */
    public synchronized List<Map<String, Object>> orders(String mobile) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject o : MineApi.rows(table("orders"), "userId", userId(mobile))) list.add(copy(o));
        return list;
    }

    /**
     * Sets the membership flag of the user with that phone (1 member, 0 not).
     */
    public synchronized void setMember(String mobile, int mobileMemberFlag) {
        userByMobile(mobile).addProperty("mobileMemberFlag", mobileMemberFlag);
    }

    /**
     * An unread system message to the user with that phone; returns its id.
     */
    public synchronized int addMessage(String mobile, String title, String contents) {
        JsonObject row = new JsonObject();
        int id = nextId("messages");
        row.addProperty("id", id);
        row.addProperty("toUserId", userId(mobile));
        row.addProperty("tital", title);
        row.addProperty("contents", contents);
        row.addProperty("kind", 1);
        row.addProperty("readFlag", 0);
        row.addProperty("createTime", MineApi.now());
        table("messages").add(row);
        return id;
    }

    /**
     * The read flags (1 read, 0 unread) of the messages of the user with that phone, oldest first.
     */
    public synchronized List<Integer> messageReadFlags(String mobile) {
        List<Integer> flags = new ArrayList<>();
        for (JsonObject m : MineApi.rows(table("messages"), "toUserId", userId(mobile))) flags.add(MineApi.number(m, "readFlag"));
        return flags;
    }

    /**
     * A reward of the user with that phone: prizeKind 1 a membership code, 4 a coupon; val its
     * code or value.
     */
    public synchronized void addPrize(String mobile, String prizeName, int prizeKind, String val, String activityName) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId("prizes"));
        row.addProperty("userId", userId(mobile));
        row.addProperty("prizeName", prizeName);
        row.addProperty("prizeKind", prizeKind);
        row.addProperty("val", val);
        row.addProperty("useFlag", 0);
        row.addProperty("activityName", activityName);
        row.addProperty("source", 1);
        table("prizes").add(row);
    }

    /**
     * Binds the user with that phone to the student as a parent (relation 1 爸爸, 2 妈妈, ...).
     */
    public synchronized void bindChild(String mobile, int studentId, int relation) {
        MineApi.bind(this, userByMobile(mobile), MineApi.student(this, studentId), relation);
    }

    /**
     * The names the user with that phone gave the children bound to it.
     */
    public synchronized List<String> children(String mobile) {
        return texts("bindings", "userId", userId(mobile), "name");
    }

    /**
     * The nick names of the parents bound to a student.
     */
    public synchronized List<String> parents(int studentId) {
        List<String> names = new ArrayList<>();
        for (JsonObject b : MineApi.rows(table("bindings"), "studentId", studentId)) {
            names.add(MineApi.text(MineApi.row(table("users"), "id", MineApi.number(b, "userId")), "nickName"));
        }
        return names;
    }

    /**
     * The feedback texts the user with that phone sent.
     */
    public synchronized List<String> feedback(String mobile) {
        return texts("feedback", "userId", userId(mobile), "contents");
    }

    private int userId(String mobile) {
        return userByMobile(mobile).get("id").getAsInt();
    }

    private List<String> texts(String table, String key, int value, String field) {
        List<String> list = new ArrayList<>();
        for (JsonObject row : MineApi.rows(table(table), key, value)) list.add(MineApi.text(row, field));
        return list;
    }

    private static Map<String, Object> copy(JsonObject row) {
        return row == null ? null : StubServer.GSON.fromJson(row, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * The days (yyyy-MM-dd) the user with that phone signed in on, oldest first.
     */
    public synchronized List<String> signInDays(String mobile) {
        int userId = userByMobile(mobile).get("id").getAsInt();
        List<String> days = new ArrayList<>();
        for (JsonElement row : table("signins")) {
            if (row.getAsJsonObject().get("userId").getAsInt() == userId) {
                days.add(row.getAsJsonObject().get("date").getAsString());
            }
        }
        return days;
    }

    /**
     * The recording and its evaluation that the reading screens upload with a work: the voice file
     * (kept and served back as the work's voiceUrl) and the evaluation result (analyseWords).
     */
    public synchronized void setOpusRecording(int opusId, byte[] voice, String analyseWords) {
        String name = "upload/voice_" + opusId + ".wav";
        putFile(name, voice);
        JsonObject opus = MineApi.row(table("opus"), "id", opusId);
        opus.addProperty("voiceUrl", baseUrl + "files/" + name);
        opus.addProperty("analyseWords", analyseWords);
    }

    private static JsonObject find(JsonArray table, String key, String value) {
        for (JsonElement row : table) {
            JsonObject o = row.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /**
     * A w×h PNG of one colour (8-bit RGB, no filter), built by hand.
     */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16 & 0xff);
                        z.write(rgb >> 8 & 0xff);
                        z.write(rgb & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- the recite challenge (ChallengeApi)

    /**
     * Sets the status of the challenge activity with that id: 0 not started, 1 running, 2 ended.
     */
    public synchronized void setChallengeStatus(int activityId, int status) {
        TeacherApi.byId(table("winterActivities"), "id", activityId).addProperty("status", status);
    }

    // ---- the discover endpoints (see DiscoverApi)

    /**
     * The user with that phone gives a flower to a work, daysAgo days ago (0 today).
     */
    public synchronized void addFlower(String giverMobile, int opusId, int daysAgo) {
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId("flowers"));
        f.addProperty("opusId", opusId);
        f.addProperty("userId", userId(giverMobile));
        f.addProperty("createTime", java.time.LocalDateTime.now().minusDays(daysAgo).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        table("flowers").add(f);
        JsonObject opus = MineApi.row(table("opus"), "id", opusId);
        opus.addProperty("likedCnt", MineApi.number(opus, "likedCnt") + 1);
    }

    /**
     * Sets the experience value of the user with that phone.
     */
    public synchronized void setEmpiricValue(String mobile, int empiricValue) {
        userByMobile(mobile).addProperty("empiricValue", empiricValue);
    }

    /**
     * A work of the user with that phone read aloud (its voice an uploaded file) and, with
     * cardImgUrl, its voice card, as the card editor saves it; returns the work's id.
     */
    public synchronized int addVoiceCard(String mobile, String title, String cardImgUrl) {
        int opusId = addOpus(mobile, null, title, title, 1);
        putFile("upload/voice" + opusId + ".mp3", new byte[]{(byte) 0xff, (byte) 0xfb, (byte) 0x90, 0});
        MineApi.row(table("opus"), "id", opusId).addProperty("voiceUrl", baseUrl + "files/upload/voice" + opusId + ".mp3");
        if (cardImgUrl == null) return opusId;
        JsonObject card = new JsonObject();
        card.addProperty("id", nextId("cards"));
        card.addProperty("opusId", opusId);
        card.addProperty("userId", userId(mobile));
        card.addProperty("cardImgUrl", cardImgUrl);
        card.addProperty("musicId", 0);
        card.addProperty("createTime", MineApi.now());
        table("cards").add(card);
        return opusId;
    }

    /**
     * Sets the dates (yyyy-MM-dd HH:mm:ss) of a teacher-read activity.
     */
    public synchronized void setTeacherReadDates(int activityId, String beginTime, String endTime) {
        JsonObject a = MineApi.row(table("teacherReadActivities"), "id", activityId);
        a.addProperty("beginTime", beginTime);
        a.addProperty("endTime", endTime);
    }
}
