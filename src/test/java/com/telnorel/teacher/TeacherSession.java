package com.telnorel.teacher;

import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppDriver;

import java.util.Map;

import stubserver.StubServer;

/**
 * What the teacher tests share: a fresh backend, a teacher (password 123456) who starts the app
 * and logs in, and the class tab that opens the class home.
 */
final class TeacherSession {
    final StubServer server = StubServer.shared();
    AppDriver app;

    TeacherSession() {
        server.reset();
    }

    /** The user with that phone starts the app and logs in: the home screen. */
    TeacherSession loginAs(String mobile) {
        // the teacher allows what the homework detail asks for (recording, storage)
        AppDriver.allowRecording();
        app = HomeStart.loggedInAs(server, mobile, "123456");
        return this;
    }

    /** The class tab: the class home of the current class (the first one at first). */
    TeacherSession classTab() {
        HomeStart.settled(app.click("llPublish"));
        return this;
    }

    /** The row of a table whose key has that value (numbers compared as numbers). */
    Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> row : server.state().rows(table)) {
            Object v = row.get(key);
            if (v != null && (v.equals(value) || (v instanceof Number && value instanceof Number && ((Number) v).doubleValue() == ((Number) value).doubleValue()))) return row;
        }
        return null;
    }

    int classId(String code) {
        return ((Number) row("classes", "invitationCode", code).get("id")).intValue();
    }

    void close() {
        if (app != null) app.close();
    }
}
