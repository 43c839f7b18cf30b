/*
 * Checks the app's reward and spending rules through the running screens that AppHost hosts. Each
 * test opens the main screen or a second screen, then acts through a view click or a manager call,
 * and asserts the balances and states that result. Most tests first set a shared UserProxy balance
 * to an exact value and read their baselines right before acting. Several tests find a price by
 * trying one unit below it and then exactly at it.
 */
package com.bradalix.pixel.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.badges.BadgesStore;
import app.lottery.ui.ToolRewardDialog;
import app.quests.tip.PixelTipPopup;
import dailyquest.DailyQuestsManager;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.lottery.LotteryImageView;
import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.common.dialog.BadgesAchieveDialog;
import com.bradalix.pixel.common.model.badges.Badges;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.quests.DailyQuests;
import com.bradalix.pixel.common.model.quests.ToolAndCount;
import com.bradalix.pixel.common.model.user.UserProxy;
import com.bradalix.pixel.common.ui.SecondActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules the screen jobs rest on: diamonds and VIP, quests, badges, lottery prizes, paging. */
public class RulesTest extends AppHost {
    /**
     * The user singleton whose diamond, tool, lottery and VIP state every test here reads and
     * changes.
     */
    private static final UserProxy USER = UserProxy.INSTANCE;

    /**
     * Opens the second screen on the given tab through toQVSActivity, takes the activity that call
     * started and lets 500 ms pass before a test clicks its views; the tests use tab 0 for quests,
     * 1 for VIP and 2 for the shop.
     */
    private static Activity qvs(MainActivity main, int tab) throws Exception {
        SecondActivity.Companion.toQVSActivity(main, tab);
        Activity screen = started();
        run(500);
        return screen;
    }

    @Test
    public void shopSpendsDiamondsOnlyWhenThereAreEnough() throws Exception {
        Activity shop = qvs(main(), 2);
        View buyBombs = shop.findViewById(R.id.goods_row4).findViewById(R.id.tv_buy);
        // Adding the difference sets the balance to exactly 59 whatever it was: from 120 the call
        // adds -61. At 59 the bomb pack is refused; after one more diamond the same tap takes all
        // 60 and adds 3 bombs, which pins the price at 60.
        USER.incrementDiamond(-USER.getDiamond() + 59);
        int bombs = USER.getBombCount();
        click(buyBombs);
        assertEquals(59, USER.getDiamond());
        assertEquals(bombs, USER.getBombCount());
        USER.incrementDiamond(1);
        click(buyBombs);
        assertEquals(0, USER.getDiamond());
        assertEquals(bombs + 3, USER.getBombCount());
    }

    @Test
    public void vipComesOnlyThroughAPaidPurchaseOrEnoughDiamonds() throws Exception {
        Activity vip = qvs(main(), 1);
        // The buy button goes through billing, which the test host answers as unpaid, so VIP must
        // stay off.
        click(vip.findViewById(R.id.btn_buy));
        run(500);
        assertFalse("billing answers unpaid", USER.isVip());
        // The direct purchase call charges diamonds, as the asserts show: 1999 leaves both the
        // balance and VIP unchanged, while 2000 drops the balance to 0, grants VIP and records it
        // as bought with diamonds.
        USER.incrementDiamond(-USER.getDiamond() + 1999);
        com.bradalix.pixel.common.purchase.PixelPurchase.INSTANCE.buyLifeTimeRemoveAds(false, vip, () -> { });
        assertFalse(USER.isVip());
        assertEquals(1999, USER.getDiamond());
        USER.incrementDiamond(1);
        com.bradalix.pixel.common.purchase.PixelPurchase.INSTANCE.buyLifeTimeRemoveAds(false, vip, () -> { });
        assertTrue(USER.isVip());
        assertEquals(0, USER.getDiamond());
        assertTrue(USER.isDiamondBuyVip());
    }

    @Test
    public void familySceneUnlocksForItsDiamondPriceAndPaysItsRewardOnceFinished() {
        MainActivity main = main();
        androidx.recyclerview.widget.RecyclerView scenes = main.findViewById(R.id.family_page_recycler_view);
        // Waiting for two bound children makes getChildAt(1) safe to use; scene 1 is the locked
        // scene the test buys.
        await("scenes", () -> scenes.getChildCount() >= 2);
        com.bradalix.pixel.common.model.family.FamilyScene garden = app.family.FamilyDataManager.familyData
                .getSceneList().get(1);
        assertFalse(garden.isUnlock());
        // At 299 diamonds the confirm tap is refused and nothing is charged; with 300 the second
        // attempt unlocks the scene and empties the balance, so the price is 300.
        USER.incrementDiamond(-USER.getDiamond() + 299);
        click(scenes.getChildAt(1).findViewById(R.id.sceneSRL));
        click(dialog().findViewById(R.id.confirmBtn));
        assertFalse(garden.isUnlock());
        assertEquals(299, USER.getDiamond());
        USER.incrementDiamond(1);
        run(1100);
        click(scenes.getChildAt(1).findViewById(R.id.sceneSRL));
        click(dialog().findViewById(R.id.confirmBtn));
        assertTrue(garden.isUnlock());
        assertEquals(0, USER.getDiamond());
        // Every picture of the first scene coloured: its reward is claimed once.
        for (com.bradalix.pixel.common.model.family.FamilyScenePoint point : app.family.FamilyDataManager.familyData.getSceneList().get(0).getPointList()) {
            for (com.bradalix.pixel.common.model.family.FamilyScenePointImage item : point.getImageList()) {
                // A full percent plus a posted save-finish event for each picture of scene 0
                // completes that scene, after which the complete dialog is the one showing.
                item.getPixelImage().setPercent(1f);
                org.greenrobot.eventbus.EventBus.getDefault().post(new com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent(item.getPixelImage()));
            }
        }
        assertTrue(dialog() instanceof dialog.FamilyCompleteDialog);
        click(dialog().findViewById(R.id.confirmBtn));
        // Confirming claims the scene's reward, so the balance goes from 0 to 100.
        assertEquals(100, USER.getDiamond());
        // Asking for the complete dialog again for the same scene must show nothing once its
        // reward has been claimed.
        dialog.FamilyCompleteDialog.showCompleteDialog(main, app.family.FamilyDataManager.familyData.getSceneList().get(0));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void checkInQuestIsClaimedOnceWithItsReward() {
        main();
        DailyQuests checkIn = null;
        // Keeps the last check-in quest of today's list; the asserts below need one to exist.
        for (DailyQuests quest : DailyQuestsManager.INSTANCE.getTodayQuests()) {
            if (quest.getType() == DailyQuests.TYPE_CHECK_IN) {
                checkIn = quest;
            }
        }
        assertFalse("undone quests can't be claimed", DailyQuestsManager.INSTANCE.tryClaimQuest(checkIn));
        int diamonds = USER.getDiamond();
        int wands = USER.getMagicWandCount();
        // A claim marks the quest rewarded and pays 5 diamonds and 1 magic wand. The second claim
        // leaves the balance at the first claim's total.
        DailyQuestsManager.INSTANCE.claimCheckInReward(false);
        assertEquals(DailyQuests.STATE_REWARDED, checkIn.getState());
        assertEquals(diamonds + 5, USER.getDiamond());
        assertEquals(wands + 1, USER.getMagicWandCount());
        DailyQuestsManager.INSTANCE.claimCheckInReward(false);
        assertEquals(diamonds + 5, USER.getDiamond());
    }

    @Test
    public void sevenDayBoxPaysOnceAfterThreeCompletedDays() throws Exception {
        MainActivity main = main();
        // The stored settings are set as if three days were completed and the day-3 box were not
        // yet rewarded, before the quest screen opens and reads them.
        com.bradalix.pixel.common.AppSetting.INSTANCE.getKV().putInt("KEY_COMPLETE_DAYS", 3);
        com.bradalix.pixel.common.AppSetting.INSTANCE.getKV().putBoolean("KEY_REWARD_QUESTS_DAY_3", false);
        Activity quests = qvs(main, 0);
        int diamonds = USER.getDiamond();
        // Day 5 lies beyond three completed days, so its tap pays nothing. Day 3 pays
        // getDay3Diamond once, and a second tap adds nothing.
        click(quests.findViewById(R.id.day5View));
        assertEquals("day 5 not reached", diamonds, USER.getDiamond());
        click(quests.findViewById(R.id.day3View));
        assertEquals(diamonds + USER.getDay3Diamond(), USER.getDiamond());
        click(quests.findViewById(R.id.day3View));
        assertEquals(diamonds + USER.getDay3Diamond(), USER.getDiamond());
    }

    @Test
    public void gameQuestsAdvanceByTheirTool() {
        main();
        for (DailyQuests quest : DailyQuestsManager.INSTANCE.getTodayQuests()) {
            int before = quest.getCurCount();
            // Each iteration advances the quests once more with tool 3 and checks only the current
            // quest: it moves up by one only when it is a use-bomb quest.
            DailyQuestsManager.INSTANCE.advanceGameQuest(3);
            assertEquals(quest.getType() == DailyQuests.TYPE_USE_BOMB ? before + 1 : before, quest.getCurCount());
        }
    }

    @Test
    public void badgeProgressReachesALevelAndItsRewardIsGivenOnce() {
        main();
        Badges artist = BadgesStore.INSTANCE.findBadge(Badges.TYPE_ARTIST);
        Badges animal = BadgesStore.INSTANCE.findBadge(Badges.TYPE_CATEGORY_ANIMAL);
        Badges food = BadgesStore.INSTANCE.findBadge(Badges.TYPE_CATEGORY_FOOD);
        int artistBefore = artist.getProgress();
        int foodBefore = food.getProgress();
        int animalBefore = animal.getProgress();
        // A minimal picture parsed from JSON and tagged only with the ANI category: unlocking it
        // counts for the artist and animal badges but not for food.
        PixelImage cat = app.media.JsonHelper.INSTANCE.getGson().fromJson(
                "{\"id\":\"badge-cat\",\"categories\":[\"ANI\"]}", PixelImage.class);
        // Clearing the pending tips first means the search below finds only the dialogs queued by
        // this unlock.
        PixelTipPopup.Companion.getPendingTips().clear();
        BadgesStore.INSTANCE.onPixelImageUnlocked(cat);
        assertEquals(artistBefore + 1, artist.getProgress());
        assertEquals(animalBefore + 1, animal.getProgress());
        assertEquals(foodBefore, food.getProgress());

        BadgesAchieveDialog levelUp = null;
        // Takes the level-up dialog queued for the artist badge; the test expects this unlock to
        // reach a level.
        for (Object tip : PixelTipPopup.Companion.getPendingTips()) {
            if (tip instanceof BadgesAchieveDialog && ((BadgesAchieveDialog) tip).getBadges() == artist) {
                levelUp = (BadgesAchieveDialog) tip;
            }
        }
        int level = levelUp.getLevel();
        assertTrue(artist.isAchieveLevel(level));
        int diamonds = USER.getDiamond();
        int expected = 0;
        // The expected gain sums the counts of the level's type-5 rewards, the type the lottery
        // test also credits as diamonds. Showing the dialog pays them and leaves the level no
        // longer waiting for its reward.
        for (ToolAndCount reward : artist.getLevelList().get(level).getRewardList()) {
            expected += reward.getToolType() == 5 ? reward.getCount() : 0;
        }
        levelUp.show();
        assertEquals(diamonds + expected, USER.getDiamond());
        assertFalse(artist.getLevelList().get(level).waitReward());
    }

    @Test
    public void lotterySpinNeedsATicketAndPrizesDoubleWithTheVideo() throws Exception {
        MainActivity main = main();
        SecondActivity.Companion.toLotteryActivity(main);
        Activity wheel = started();
        LotteryImageView view = wheel.findViewById(R.id.wheel);
        // Subtracting the current count leaves zero tickets, so the spin is refused and the wheel
        // never reports spinning.
        USER.incrementLottery(-USER.getLottery());
        view.spin(false);
        assertFalse("no ticket, no spin", view.getSpinning());

        // The prize dialog is built directly, with its activity and tools set by hand, so granting
        // can be checked without a spin.
        ToolRewardDialog prize = new ToolRewardDialog(wheel, false);
        prize.activity = wheel;
        List<ToolAndCount> tools = new ArrayList<>();
        tools.add(new ToolAndCount(5, 10));
        tools.add(new ToolAndCount(3, 1));
        prize.tools = tools;
        int diamonds = USER.getDiamond();
        int bombs = USER.getBombCount();
        // A multiplier of 2 doubles each tool: 10 of type 5 becomes 20 diamonds and 1 of type 3
        // becomes 2 bombs.
        prize.grantRewards(2);
        assertEquals(diamonds + 20, USER.getDiamond());
        assertEquals(bombs + 2, USER.getBombCount());
    }

    @Test
    public void dailyLoadMoreAsksForTheNextPageAndKeepsThePictures() throws Exception {
        SecondActivity.Companion.toDailyActivity(main());
        Activity daily = started();
        View root = daily.getWindow().getDecorView();
        run(2000);
        // The wait needs more than 14 items; its message carries the item count and the intent
        // extras, which show why the first page did not fill.
        await("first page: " + items(root, R.id.recycler_view) + " " + daily.getIntent().getExtras(), () -> items(root, R.id.recycler_view) > 14);
        int shown = items(root, R.id.recycler_view);
        // The first fragment of the daily screen holds the paging counter, which reads 1 after the
        // first page.
        com.bradalix.pixel.business.discover.daily.DailyFragment fragment =
                (com.bradalix.pixel.business.discover.daily.DailyFragment) ((SecondActivity) daily)
                        .getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, fragment.getPage());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) daily.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Load-more is triggered by hand just above, and 1.5 s lets it answer. The short page
        // served leaves both the item count and the page counter unchanged.
        run(1500);
        assertEquals("a short page: nothing more", shown, items(root, R.id.recycler_view));
        assertEquals(1, fragment.getPage());
    }
}
