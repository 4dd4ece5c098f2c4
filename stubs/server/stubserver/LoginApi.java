/*
 * Part of the stand-in for the app's backend server (see StubServer): the account endpoints
 * (webuser/*.json) - SMS codes, register, phone and WeChat login, password reset, phone binding and
 * the user's own info - and the two calls of WeChat's API that the WeChat login makes
 * (sns/oauth2/access_token, sns/userinfo). Users, login tokens, SMS codes and WeChat's users are
 * kept in the State.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class LoginApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        // a random 6-digit code per phone; the phone's stand-in is this server's log
        server.route("webuser/sendsms.json", request -> {
            String mobile = mobile(request);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            server.state().putSmsCode(mobile, code);
            System.out.println("stub-server: SMS to " + mobile + ": 验证码 " + code);
            return true;
        });

        // a new user with phone and password; answers its info with a new token
        server.route("webuser/register.json", request -> {
            State state = server.state();
            String mobile = mobile(request);
            if (state.userByMobile(mobile) != null) {
                throw new StubServer.ApiException("500", "该手机号已注册");
            }
            String pwd = password(request);
            useCode(state, mobile, request);
            JsonObject user = state.newUser(mobile, pwd, "用户" + mobile.substring(7), "");
            return info(user, state.issueToken(user));
        });

        server.route("webuser/mobilelogin.json", request -> {
            State state = server.state();
            JsonObject user = state.userByMobile(mobile(request));
            if (user == null) {
                throw new StubServer.ApiException("500", "该手机号未注册");
            }
            if (!user.get("pwd").getAsString().equals(request.string("pwd"))) {
                throw new StubServer.ApiException("500", "密码错误");
            }
            return info(user, state.issueToken(user));
        });

        // a WeChat user is found by unionid (else openId) or created without a phone
        server.route("webuser/wxlogin.json", request -> {
            State state = server.state();
            String openId = request.string("openId");
            if (openId == null || openId.isEmpty()) {
                throw new StubServer.ApiException("500", "参数错误: openId");
            }
            String unionid = request.string("unionid");
            JsonObject user = null;
            for (com.google.gson.JsonElement row : state.table("users")) {
                JsonObject o = row.getAsJsonObject();
                if ((unionid != null && unionid.equals(text(o, "unionid"))) || openId.equals(text(o, "openId"))) {
                    user = o;
                    break;
                }
            }
            if (user == null) {
                String nickName = request.string("nickName");
                user = state.newUser(null, null, nickName == null ? "微信用户" : nickName, request.string("photo"));
                user.addProperty("openId", openId);
                user.addProperty("unionid", unionid);
            }
            return info(user, state.issueToken(user));
        });

        server.route("webuser/resetpwd.json", request -> {
            State state = server.state();
            String mobile = mobile(request);
            JsonObject user = state.userByMobile(mobile);
            if (user == null) {
                throw new StubServer.ApiException("500", "该手机号未注册");
            }
            String pwd = password(request);
            useCode(state, mobile, request);
            user.addProperty("pwd", pwd);
            return true;
        });

        // the logged-in (WeChat) user gets a phone and password
        server.route("webuser/bindingmobild.json", request -> {
            State state = server.state();
            JsonObject user = user(server, request);
            String mobile = mobile(request);
            JsonObject owner = state.userByMobile(mobile);
            if (owner != null && owner != user) {
                throw new StubServer.ApiException("500", "该手机号已绑定其他账号");
            }
            String pwd = password(request);
            useCode(state, mobile, request);
            user.addProperty("mobile", mobile);
            user.addProperty("pwd", pwd);
            user.addProperty("isBindingMobile", 1);
            return true;
        });

        server.route("webuser/getuserinfo.json", request -> info(user(server, request), request.token()));

        // WeChat's own API (a plain stand-in for WeChat's sign-in service, see State.wechatCode):
        // answered without the envelope, an error as {"errcode","errmsg"}
        server.route("sns/oauth2/access_token", request -> {
            // Unlike WeChat's real endpoint, which needs appid, secret and grant_type, this one
            // reads only the code, and its reply has no refresh_token.
            JsonObject wx = wechatUser(server.state(), "code", request.string("code"));
            if (wx == null) return wechatError(40029, "invalid code");
            wx.remove("code");
            wx.addProperty("accessToken", Long.toHexString(RANDOM.nextLong()));
            JsonObject rt = new JsonObject();
            rt.add("access_token", wx.get("accessToken"));
            // expires_in says 7200 seconds as WeChat does, but the stored accessToken never
            // expires here: sns/userinfo accepts it until a new code replaces the row's token.
            rt.addProperty("expires_in", 7200);
            rt.add("openid", wx.get("openid"));
            rt.addProperty("scope", "snsapi_userinfo");
            rt.add("unionid", wx.get("unionid"));
            return rt;
        });

        server.route("sns/userinfo", request -> {
            JsonObject wx = wechatUser(server.state(), "accessToken", request.string("access_token"));
            if (wx == null || !wx.get("openid").getAsString().equals(request.string("openid"))) {
                return wechatError(40001, "invalid credential");
            }
            JsonObject rt = new JsonObject();
            rt.add("openid", wx.get("openid"));
            rt.add("nickname", wx.get("nickName"));
            // WeChat's real reply also gives sex, province, city, country and privilege, and
            // headimgurl is a link to the avatar; here headimgurl is always empty and only these
            // four fields come back.
            rt.addProperty("headimgurl", "");
            rt.add("unionid", wx.get("unionid"));
            return rt;
        });
    }

    private static JsonObject wechatUser(State state, String key, String value) {
        for (com.google.gson.JsonElement row : state.table("wechatUsers")) {
            if (value != null && value.equals(text(row.getAsJsonObject(), key))) return row.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject wechatError(int errcode, String errmsg) {
        JsonObject rt = new JsonObject();
        rt.addProperty("errcode", errcode);
        rt.addProperty("errmsg", errmsg);
        return rt;
    }

    /**
     * The user of the request's login token; an unknown or missing token is answered with status
     * 800001, on which the app logs out and asks for a new login.
     */
    static JsonObject user(StubServer server, StubServer.Request request) throws StubServer.ApiException {
        JsonObject user = server.state().userByToken(request.token());
        if (user == null) {
            throw new StubServer.ApiException("800001", "登录已失效，请重新登录");
        }
        return user;
    }

    private static String mobile(StubServer.Request request) throws StubServer.ApiException {
        String mobile = request.string("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StubServer.ApiException("500", "请输入正确的手机号");
        }
        return mobile;
    }

    private static String password(StubServer.Request request) throws StubServer.ApiException {
        String pwd = request.string("pwd");
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20) {
            throw new StubServer.ApiException("500", "请输入6-20位密码");
        }
        return pwd;
    }

    /**
     * Checks the code last sent to the phone; a right code is used up.
     */
    private static void useCode(State state, String mobile, StubServer.Request request) throws StubServer.ApiException {
        String sent = state.smsCode(mobile);
        if (sent == null || !sent.equals(request.string("code"))) {
            throw new StubServer.ApiException("500", "验证码错误");
        }
        state.removeSmsCode(mobile);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    /**
     * The user as UserLoginInfoBean / UserInfo read it, with the given token.
     */
    private static JsonObject info(JsonObject user, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.get("id").getAsInt());
        info.addProperty("userNo", text(user, "userNo"));
        info.addProperty("userRole", 1);
        info.addProperty("userKind", 1);
        info.addProperty("nickName", text(user, "nickName"));
        info.addProperty("photo", text(user, "photo"));
        info.addProperty("token", token);
        info.addProperty("isBindingMobile", number(user, "isBindingMobile"));
        int empiric = number(user, "empiricValue");
        int level = empiric / 100 + 1;
        info.addProperty("level", String.valueOf(level));
        info.addProperty("empiricValue", empiric);
        info.addProperty("nextEmpiricValue", level * 100);
        info.addProperty("appellation", "LV" + level + "读者");
        info.addProperty("nextAppellation", "LV" + (level + 1) + "读者");
        for (String count : new String[]{"learnCourseCnt", "opusCnt", "likedCnt", "flowerCnt",
                "opusEvaluateUseCnt", "opusEvaluateLeftCnt", "likedUseCnt", "likedLeftCnt"}) {
            info.addProperty(count, number(user, count));
        }
        info.addProperty("mobileMemberFlag", number(user, "mobileMemberFlag"));
        info.addProperty("mobileMemberBeginDate", text(user, "mobileMemberBeginDate"));
        info.addProperty("mobileMemberEndDate", text(user, "mobileMemberEndDate"));
        return info;
    }
}
