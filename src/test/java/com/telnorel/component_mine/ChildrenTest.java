/*
 * Covers binding children to the logged-in parent, renaming a child, listing the other parents,
 * and unbinding. Every test starts from a class created under a seeded teacher, a second parent,
 * and the main user logged in through MineApp. The screens are reached by sending mineModule
 * actions through CC. The stub server's lists of parents, children and members are the expected
 * outcomes. Removing the last row of the server's members table makes a child's class membership
 * end, which is what decides whether unbinding goes through.
 */
package com.telnorel.component_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.telnorel.component_mine.ui.BindMoreActivity;
import com.telnorel.component_mine.ui.EditChildInfoActivity;
import com.telnorel.component_mine.ui.EditNameActivity;
import com.telnorel.component_mine.ui.InviteBindActivity;
import com.telnorel.component_mine.ui.MineInfoActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

/**
 * Parents and children - bind, through the invite screen, a child whose parent joined it to a
 * class, see the other parents, rename a child, unbind one that left its class; one still in a
 * class is not unbound.
 */
@RunWith(AppTestRunner.class)
public class ChildrenTest {
    private static final String OTHER = "13800000002";
    private final StubServer server = StubServer.shared();
    private final MineApp mine = new MineApp(server);
    private AppDriver app;
    private String code;

    @Before
    public void setUp() {
        server.reset();
        server.state().addUser("13900000001", "123456", "王老师");
        // The class code returned here is what addStudent needs to put pupils into this class.
        code = server.state().addClass("13900000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        server.state().addUser(OTHER, "123456", "小宝妈妈");
        // Logs in as MineApp.PHONE, which the later binding checks read back.
        app = mine.loggedIn("小宝爸爸");
    }

    @After
    public void tearDown() {
        mine.close();
    }

    @Test
    public void bindsThroughTheInviteScreen() {
        // the seeded class's pupil 小华 (studentId 1), child of 小华妈妈
        int studentId = 1;
        // the invitation link's parameters: names URL-encoded, the photo Base64-encoded
        com.billy.cc.core.component.CC.obtainBuilder("mineModule").setActionName("mine_invite_bind_activity")
                .setContext(app.current())
                .addParam("studentId", String.valueOf(studentId))
                .addParam("teacher", "%E6%9D%8E%E8%80%81%E5%B8%88")
                .addParam("studentName", "%E5%B0%8F%E5%8D%8E")
                .addParam("photo", "")
                .build().callAsync();
        app.settle();
        assertTrue(app.describe(), app.current() instanceof InviteBindActivity);
        String shown = app.texts();
        assertTrue(shown, shown.contains("李老师") && shown.contains("小华") && shown.contains("小华妈妈"));

        // Picks the relation to the child and confirms it. tvLogin then submits the binding.
        app.tap("与孩子关系");
        app.tap("确定");
        app.click("tvLogin");
        // The seeded parent stays first, and the newly bound user is added after them.
        assertEquals(Arrays.asList("小华妈妈", "小宝爸爸"), server.state().parents(studentId));
        assertEquals(Arrays.asList("小华"), server.state().children(MineApp.PHONE));
        // the child's class screen opens once, over the home screen
        assertTrue(app.describe(), app.current() instanceof com.privifen.component_student.ui.MyClassActivity);
        assertTrue(app.back().describe(), app.current() instanceof com.telnorel.component_home.ui.HomeActivity);
    }

    @Test
    public void renamesAChildAndSeesTheOtherParents() {
        // A child of the other parent, which is bound to the main user too. The bind-more screen
        // can then list the other parent.
        int studentId = server.state().addStudent(code, OTHER, "小宝");
        server.state().bindChild(MineApp.PHONE, studentId, 1);
        mine.open("mine_info_activity");
        app.tap("小宝");
        assertTrue(app.current() instanceof EditChildInfoActivity);
        app.click("ivName");
        assertTrue(app.current() instanceof EditNameActivity);
        app.type("etInput", "宝宝").click("tvConfirm");
        assertEquals("修改成功", app.toast());
        assertEquals(Arrays.asList("宝宝"), server.state().children(MineApp.PHONE));
        app.back();
        assertTrue(app.current() instanceof MineInfoActivity);

        app.tap("绑定更多");
        assertTrue(app.describe(), app.current() instanceof BindMoreActivity);
        assertTrue(app.texts(), app.texts().contains("小宝妈妈"));
    }

    @Test
    public void unbindsOnlyAChildThatLeftItsClass() {
        server.state().addStudent(code, MineApp.PHONE, "小宝");
        // The inner addClass returns the new class's code, so 小贝 is placed in a second class.
        server.state().addStudent(server.state().addClass("13900000001", "王老师", "3班", "北京市海淀区实验小学", 3), MineApp.PHONE, "小贝");
        // 小贝 leaves its class: its membership is the newest
        JsonArray members = server.state().table("members");
        // The members table is in insertion order, so its last row is 小贝's membership, which was
        // just added.
        members.remove(members.size() - 1);
        // another child joins after it: a new studentId, not 小贝's
        server.state().addStudent(code, OTHER, "小乐");
        mine.open("mine_info_activity");

        app.tap("小宝");
        app.click("tvConfirm");
        // 小宝 is still in its class, so the unbind is refused with this message. The two back
        // presses then return to the child list.
        assertTrue(app.texts(), app.texts().contains("请联系本班老师将您的孩子移出所在班级后再解除绑定关系。"));
        app.back().back();

        app.tap("小贝");
        app.click("tvConfirm");
        // Two tvConfirm taps are needed to finish the unbind for the child that left its class.
        app.click("tvConfirm");
        assertEquals(Collections.singletonList("小宝"), server.state().children(MineApp.PHONE));
    }
}
