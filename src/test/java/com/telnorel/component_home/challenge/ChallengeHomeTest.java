package com.telnorel.component_home.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.component_home.R;
import com.telnorel.component_home.ui.challenge.RankingActivity;
import com.telnorel.component_home.ui.challenge.ReciteChallengeHomeActivity;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The challenge home, from the class home's challenge icon: the levels with their state, the
 * notices, the rules, the music and the class ranking; a locked level and an activity that is not
 * running say so.
 */
@RunWith(AppTestRunner.class)
public class ChallengeHomeTest {
    private ChallengeSession s;

    @Before
    public void setUp() {
        s = new ChallengeSession();
        // 小红 has passed the first level with 91 (one star)
        s.server.state().passHurdle(ChallengeSession.OTHER, 11, 91);
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void showsTheLevelsNoticesRulesMusicAndRanking() {
        s.openChallenge();
        assertTrue(s.app.describe(), s.app.current() instanceof ReciteChallengeHomeActivity);
        String texts = s.app.texts();
        assertTrue(texts, texts.contains("寒假诵读闯关"));
        assertTrue(texts, texts.contains("#tvIndex 1\n#tvTitle 静夜思\n#tvClassesScore 班级记录：91分"));
        assertTrue(texts, texts.contains("#tvIndex 2\n#tvTitle 春晓\n#tvClassesScore 班级记录：--分"));
        assertTrue(texts, texts.contains("#tvNotice 小红 以91分通过第1关1星难度"));
        // the list opens at 小明's current level, the first
        assertTrue(s.inSight(1));
        // 小明 has passed nothing yet: the second level is locked
        s.tapLevel(2);
        assertEquals("完成当前关卡任务后，次日解锁下一关~", s.app.toast());
        assertTrue(s.app.describe(), s.app.current() instanceof ReciteChallengeHomeActivity);

        s.app.click("llRules");
        assertTrue(s.app.texts(), s.app.texts().contains("挑战规则"));
        s.app.click("btnOk");
        assertFalse(s.app.texts(), s.app.texts().contains("挑战规则"));

        // the music plays from the start; a tap stops it, another starts it again
        assertTrue(s.app.view("cslBgm").isSelected());
        s.app.click("cslBgm");
        assertFalse(s.app.view("cslBgm").isSelected());
        s.app.click("cslBgm");
        assertTrue(s.app.view("cslBgm").isSelected());

        s.app.click("cslRankTop");
        assertTrue(s.app.describe(), s.app.current() instanceof RankingActivity);
        String rank = s.app.texts();
        assertTrue(rank, rank.contains("#tvNickName 小红\n#tvLevleTag 1 学生\n#tvScore 91分\n#tvLevelIndex 通过1关"));
        assertTrue(rank, rank.contains("#tvNickName 小明\n#tvLevleTag 1 学生\n#tvScore 0分\n#tvLevelIndex 通过0关"));
        assertTrue(rank, rank.indexOf("小红") < rank.indexOf("小明"));
    }

    @Test
    public void aPassedLevelOpensTheNext() {
        s.server.state().passHurdle(ChallengeSession.PARENT, 11, 85);
        s.openChallenge();
        s.tapLevel(3);
        assertEquals("完成当前关卡任务后，次日解锁下一关~", s.app.toast());
        s.tapLevel(2);
        assertTrue(s.app.describe(), s.app.current() instanceof com.telnorel.component_home.ui.challenge.ReciteChallengeStartActivity);
    }

    @Test
    public void aRowHolderThatWasTheLastRowLosesTheHeaderOffset() {
        s.openChallenge();
        RecyclerView list = (RecyclerView) s.app.view("rcvLevel");
        RecyclerView.Adapter adapter = list.getAdapter();
        // the last row's holder goes to the list's pool and comes back for the first row
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        list.getRecycledViewPool().putRecycledView(holder);
        adapter.bindViewHolder(list.getRecycledViewPool().getRecycledView(adapter.getItemViewType(0)), 0);
        for (int part : new int[]{R.id.ivBgPartTop, R.id.ivBgPartCenter, R.id.ivBgPartBottom}) {
            assertEquals(0, ((ViewGroup.MarginLayoutParams) holder.itemView.findViewById(part).getLayoutParams()).topMargin);
        }
    }

    @Test
    public void anActivityNotRunningSaysSo() {
        s.server.state().setChallengeStatus(1, 0);
        s.openChallenge();
        s.tapLevel(1);
        assertEquals("活动未开始", s.app.toast());
        s.app.back();
        s.server.state().setChallengeStatus(1, 2);
        s.app.click("ivWinterHoliday");
        s.tapLevel(1);
        assertEquals("活动已结束", s.app.toast());
        assertTrue(s.app.describe(), s.app.current() instanceof ReciteChallengeHomeActivity);
    }
}
