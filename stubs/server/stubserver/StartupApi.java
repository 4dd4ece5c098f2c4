/*
 * Part of the stand-in for the app's backend server (see StubServer): the start-up endpoints.
 */
package stubserver;

import com.google.gson.JsonObject;

final class StartupApi {

    static void register(StubServer server) {
        // the guide pages, as a list of {id, describeContents, guideUrl}
        server.route("startup/startup/getGuide.json", request -> server.state().table("guides"));

        // AgreementBean {contents} of the requested kind
        server.route("startup/startup/getAgreement.json", request -> {
            int kind = request.integer("kind");
            String contents = server.state().agreement(kind);
            if (contents == null) {
                throw new StubServer.ApiException("500", "协议不存在");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("contents", contents);
            return bean;
        });

        // VersionRt of the newest Android version
        server.route("startup/startup/getAndroidnewVersion.json", request -> server.state().version());
        server.route("startup/startup/getDownLoad.json", request -> server.state().version());
    }
}
