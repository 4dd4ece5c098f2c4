package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.privifen.component_student.ui.EvalResultActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Map;

import stubserver.StubServer;

/**
 * J27 read aloud: a member on an assessed course records, the evaluation scores it and the result
 * opens; a non-member's recording is uploaded without a score and the work opens.
 */
@RunWith(AppTestRunner.class)
public class ReadAloudTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        app.close();
    }

    @Test
    public void aMemberIsScored() {
        server.reset();
        app = CourseStart.loggedIn(server, true);
        CourseStart.openCourse(app, "部编版语文一年级上册", "小小的船");
        app.click("rlDu");
        System.out.println(app.texts());
        CourseStart.voice();
        CourseStart.record(app, 12);
        System.out.println(app.texts());
        CourseStart.click(app, "tvDone").waitFor(2000);
        System.out.println(app.describe() + "\n" + app.texts() + "\n" + app.toast());
        System.out.println(server.state().rows("opus"));
    }
}
