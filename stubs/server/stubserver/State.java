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
 * PNGs, served under files/.
 * <p>
 * Every method holds this object's lock, as the request handlers do, so tests may read and change
 * the data while the server runs.
 */
public final class State {
    private final JsonObject data;
    private final Map<String, byte[]> files = new HashMap<>();

    State(String baseUrl) {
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
     * One more than the largest "id" in the table.
     */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    static String contentType(String name) {
        if (name.toLowerCase().endsWith(".png")) return "image/png";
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

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
