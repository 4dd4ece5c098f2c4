/*
 * Checks two mine screens: system messages and the learning record. The message test logs in as
 * the seeded parent and adds a second message. It then shows that opening the list marks every
 * message read on the server. The learning test allows recording, then opens courses of one book
 * through CourseStart, one of them twice. It then counts the entries the record screen lists.
 */
package com.telnorel.component_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.CourseStart;
import com.telnorel.component_home.HomeStart;
import com.telnorel.component_mine.ui.LearningRecordActivity;
import com.telnorel.component_mine.ui.MsgActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * System messages (shown, then marked read) and the learning record.
 */
@RunWith(AppTestRunner.class)
public class MsgLearningTest {
    private final StubServer server = StubServer.shared();
    private final MineApp mine = new MineApp(server);
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
    }

    @After
    public void tearDown() {
        mine.close();
    }

    @Test
    public void messagesAreShownThenMarkedRead() {
        // the seeded parent 小华妈妈 has a system message; another one comes
        app = mine.loggedInAs(MineApp.SEEDED_PARENT);
        server.state().addMessage(MineApp.SEEDED_PARENT, "作业提醒", "王老师布置了新的朗读作业");
        // Both the seeded message and the added one start unread.
        assertEquals(Arrays.asList(0, 0), server.state().messageReadFlags(MineApp.SEEDED_PARENT));
        mine.open("msg_activity");
        assertTrue(app.current() instanceof MsgActivity);
        String shown = app.texts();
        assertTrue(shown, shown.contains("作业提醒") && shown.contains("系统通知") && shown.contains("王老师布置了新的朗读作业"));
        // Opening the list marks both messages read, without any further tap.
        assertEquals(Arrays.asList(1, 1), server.state().messageReadFlags(MineApp.SEEDED_PARENT));
    }

    @Test
    public void theLearningRecordListsEachLearnedCourseOnce() {
        app = mine.loggedIn("小明");
        // the user, who lets the app record, opens two courses of a book, the first one twice
        AppDriver.allowRecording();
        app.tap("部编版语文一年级上册");
        CourseStart.tapCourse(app, "秋天").back();
        CourseStart.tapCourse(app, "小小的船").back();
        CourseStart.tapCourse(app, "秋天").back();
        // Waits for the record list to load before reading its texts.
        HomeStart.settled(mine.open("mine_learning_activity"));
        assertTrue(app.current() instanceof LearningRecordActivity);
        String shown = app.texts();
        assertTrue(shown, shown.contains("部编版语文一年级上册"));
        // Counts the "#tvName " markers in the dump, one per listed entry. A dump such as
        // "a#tvName x#tvName y" splits into three parts, giving two. The course opened twice
        // appears once.
        assertEquals(shown, 2, shown.split("#tvName ", -1).length - 1);
    }
}
