/*
 * Runs one screen at a time from the main screen: library, daily, collections, jigsaw, events,
 * cooperate, family scenes, My Works, quests, lottery, badges, boutique, settings, debug, bonus
 * links, reminders, rate-us and diamonds. The local server is started once for the class. The
 * tests share process-wide singletons such as UserProxy, AppSetting and the finished-pictures
 * list. For that reason they read counts just before acting, assert relative changes, and clear
 * the finished list again wherever they fill it. Screens are started through the SecondActivity
 * companion's navigators, and started(), next() and nextIntent() pick up what a tap started.
 */
package com.bradalix.pixel.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.badges.BadgesListActivity;
import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.business.setting.BrowserActivity;
import com.bradalix.pixel.business.setting.SettingActivity;
import com.bradalix.pixel.business.debug.DebugActivity;
import com.bradalix.pixel.business.debug.region.RegionImageView;
import com.bradalix.pixel.common.model.pixel.FillArea;
import com.bradalix.pixel.business.discover.collection.CollectionFragment;
import com.bradalix.pixel.business.discover.daily.DailyAdapter;
import com.bradalix.pixel.business.discover.daily.DailyAdapterKt;
import com.bradalix.pixel.business.discover.jigsaw.JigsawResultActivity;
import com.bradalix.pixel.business.library.LibraryCategoryFragment;
import com.bradalix.pixel.common.AppSetting;
import com.bradalix.pixel.common.dialog.BonusDialog;
import com.bradalix.pixel.common.dialog.ReceiveDiamondDialog;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.model.user.UserProxy;
import com.bradalix.pixel.common.ui.SecondActivity;
import com.fenlazo.DeviceIdProvider;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Each screen job from the main screen, against the server stand-in's pictures. */
public class JobsTest extends AppHost {
    /**
     * A short alias for the companion's navigation methods used below.
     */
    private static final SecondActivity.Companion SCREENS = SecondActivity.Companion;

    /** The boutique draw reads the server time over HTTPS. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before every test of the class, so all tests share one server and its data.
        startServer(true);
    }

    @Test
    public void libraryShowsCategoriesBannerAndLoadsMore() {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.category_tabs);
        // The library has loaded once at least six category tabs exist.
        await("categories", () -> tabs.getTabCount() >= 6);
        // Child 0 of the pager is the first category's page, whose list and refresh layout the
        // test reads.
        View page = ((ViewPager) main.findViewById(R.id.category_pager)).getChildAt(0);
        await("pictures of the first category", () -> items(page, R.id.recycler_view) > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.library_banner).getVisibility());
        int shown = items(page, R.id.recycler_view);
        // A finger scrolls the list up to its end and on: the next page joins it.
        View list = page.findViewById(R.id.refresh_layout);
        // Drags at most 40 times and stops as soon as the list has grown. Each drag goes from 80%
        // to 10% of the height, so for a list 1000 px tall it runs from y 800 to y 100.
        for (int i = 0; i < 40 && items(page, R.id.recycler_view) == shown; i++) {
            drag(list, list.getWidth() / 2f, list.getHeight() * 0.8f, list.getWidth() / 2f, list.getHeight() * 0.1f);
            // Gives the load-more request time to answer between drags.
            run(200);
        }
        assertTrue("the next page joins the list", items(page, R.id.recycler_view) > shown);
    }

    @Test
    public void dailyPicturesListByMonth() throws Exception {
        SCREENS.toDailyActivity(main());
        Activity daily = started();
        // More than 14 items are expected, which spans month headers as well as pictures.
        await("daily pictures", () -> items(daily.getWindow().getDecorView(), R.id.recycler_view) > 14);
        // A picture sent without its day is shown without a day label.
        RecyclerView list = daily.findViewById(R.id.recycler_view);
        DailyAdapter days = (DailyAdapter) list.getAdapter();
        int undated = 0;
        while (days.getItemViewType(undated) != DailyAdapterKt.VIEW_TYPE_IMAGE) undated++;
        ((PixelImage) days.getItems().get(undated)).setDate("");
        // Rebinding only that position shows that an item without a day still gets a holder.
        days.notifyItemChanged(undated);
        run(100);
        assertTrue(list.findViewHolderForAdapterPosition(undated) != null);
        // The colour-now button starts the editor, and the test checks only the started component.
        click(daily.findViewById(R.id.colorNowBtn));
        assertEquals(com.bradalix.pixel.business.edit.EditImageActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void collectionBoughtWithDiamonds() throws Exception {
        MainActivity main = main();
        // A collection priced at 60 diamonds that holds five pictures.
        SCREENS.toCollectionActivity(main, collection("col-space", 60, "rocket", "moon", "star", "star-2", "sun-2"));
        Activity screen = started();
        await("collection pictures", () -> items(screen.getWindow().getDecorView(), R.id.recycler_view) >= 5);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buy_bar).getVisibility());
        // A further page goes behind the first, and the footer moves to the end.
        CollectionFragment details = fragment((FragmentActivity) screen, CollectionFragment.class);
        int shown = details.getAdapter().getItemCount();
        // Binds a page of one more picture, so the adapter grows by one.
        details.getAdapter().bindCollection(details.getCollection(), new ArrayList<>(List.of(picture("sun"))), 1);
        run(100);
        assertEquals(shown + 1, details.getAdapter().getItemCount());
        // The position equal to the old count is the new last one, and it has view type 9002. With
        // 7 items before, item 7 of 8 has that type.
        assertEquals(9002, details.getAdapter().getItemViewType(shown));
        // Adds 100 diamonds so the price of 60 can be paid whatever the balance was. The balance
        // is read only after that.
        UserProxy.INSTANCE.incrementDiamond(100);
        int before = UserProxy.INSTANCE.getDiamond();
        click(screen.findViewById(R.id.buy_button));
        click(dialog().findViewById(R.id.confirmBtn));
        // Exactly the price is taken once the purchase dialog is confirmed.
        assertEquals(before - 60, UserProxy.INSTANCE.getDiamond());
        await("buy bar gone", () -> screen.findViewById(R.id.buy_bar).getVisibility() != View.VISIBLE);
    }

    @Test
    public void jigsawOfFourPiecesAssemblesWhenAllAreColoured() throws Exception {
        // A free jigsaw collection of four piece pictures.
        SCREENS.toJigsawActivity(main(), collection("jig-house", 0, "jig-house-0", "jig-house-1", "jig-house-2", "jig-house-3"));
        Activity screen = started();
        await("four pieces", () -> items(screen.getWindow().getDecorView(), R.id.recycler_view) == 4);
        // Sets every piece in the discover store to fully coloured, which lets the puzzle
        // assemble.
        for (com.bradalix.pixel.common.model.pixel.PixelImage piece : app.cache.DiscoverStore.discoverList) {
            piece.setPercent(1f);
        }
        // Tapping a piece once all are coloured opens the jigsaw result.
        click(((android.view.ViewGroup) screen.findViewById(R.id.recycler_view)).getChildAt(1));
        JigsawResultActivity result = next(JigsawResultActivity.class);
        run(1500);
        click(result.findViewById(R.id.save));
        // Saving writes shareImg.png into the app's share directory, and the test waits for that
        // file.
        java.io.File saved = new java.io.File(app.dispatch.AppContextHolder.getDir(result, "share"), "shareImg.png");
        await("the assembled picture saved", saved::exists);
    }

    @Test
    public void eventListOpensEventDetail() throws Exception {
        SCREENS.toEventListActivity(main(), "row-events", "Events");
        Activity list = started();
        // At least two events must be listed before the first is opened.
        await("events", () -> items(list.getWindow().getDecorView(), R.id.recyclerView) >= 2);
        androidx.recyclerview.widget.RecyclerView events = list.findViewById(R.id.recyclerView);
        click(events.getChildAt(0));
        Activity detail = started();
        await("event cards", () -> items(detail.getWindow().getDecorView(), R.id.rv_active_details) > 1);
        assertEquals("Winter cards", ((TextView) detail.findViewById(R.id.titleTV)).getText().toString());
        int diamonds = UserProxy.INSTANCE.getDiamond();
        click(detail.findViewById(R.id.tv_action));
        // The action pays nothing while the event's pictures are not all in the finished list.
        assertEquals("not all coloured yet", diamonds, UserProxy.INSTANCE.getDiamond());
        com.bradalix.pixel.business.discover.active.ActiveDetailsFragment fragment =
                (com.bradalix.pixel.business.discover.active.ActiveDetailsFragment)
                        ((SecondActivity) detail).getSupportFragmentManager().getFragments().get(0);
        // The shared list of finished pictures, which the action checks against the event's
        // picture ids.
        java.util.List<com.bradalix.pixel.common.model.pixel.PixelImage> finished =
                app.ui2.UnfinishedImages.INSTANCE.getFinishedImages();
        // Adds a PixelImage with just the id of each event picture, which is enough for the action
        // to count that picture as finished.
        for (com.bradalix.pixel.common.model.active.ActiveItemImage image : fragment.getActiveItem().getImageList()) {
            com.bradalix.pixel.common.model.pixel.PixelImage done = new com.bradalix.pixel.common.model.pixel.PixelImage();
            done.setId(image.getId());
            finished.add(done);
        }
        click(detail.findViewById(R.id.tv_action));
        // Cleared before the asserts, so later tests do not see these entries even when an assert
        // here fails.
        finished.clear();
        // The second press pays 100 diamonds and hides the action.
        assertEquals(diamonds + 100, UserProxy.INSTANCE.getDiamond());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_action).getVisibility());
    }

    @Test
    public void cooperateTasksListTheirSteps() throws Exception {
        SCREENS.toCooperateActivity(main());
        Activity screen = started();
        await("steps", () -> items(screen.getWindow().getDecorView(), R.id.recycler_view) > 1);
    }

    @Test
    public void familySceneMapOpensItsPointsPictures() throws Exception {
        MainActivity main = main();
        // The family page needs at least two scenes before the scene view is tapped.
        await("scenes", () -> items(main.getWindow().getDecorView(), R.id.family_page_recycler_view) >= 2);
        click(main.findViewById(R.id.sceneSRL));
        Activity scene = started();
        await("scene points", () -> items(scene.getWindow().getDecorView(), R.id.recycler_view) > 0);
        // A fresh scene of eight points starts with none done.
        assertEquals("0/8", ((TextView) scene.findViewById(R.id.progress_text)).getText().toString().trim());
        click(((android.view.ViewGroup) scene.findViewById(R.id.recycler_view)).getChildAt(0));
        // Tapping a point asks which picture to colour through the point-chooser dialog, whose
        // confirm starts the editor.
        assertTrue(dialog() instanceof dialog.PointImageChooserDialog);
        click(dialog().findViewById(R.id.confirmBtn));
        Intent editor = nextIntent();
        assertEquals(com.bradalix.pixel.business.edit.EditImageActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is told it came from the family scene through the param_from extra.
        assertEquals("family", editor.getStringExtra("param_from"));
        // A picture with a price, not bought yet, is asked for first.
        com.bradalix.pixel.common.model.pixel.PixelImage priced = picture("heart");
        priced.setId("heart-priced");
        priced.setPrice(10);
        // A picture priced at 10 and not yet bought gets a confirm dialog, and no screen is
        // started yet.
        discoverlist.ImagePurchaser.purchase(scene, priced);
        assertTrue(dialog() instanceof com.bradalix.pixel.common.dialog.ConfirmDialog && dialog().isShowing());
        assertEquals(null, nextIntent());
    }

    @Test
    public void myWorksHasCreationsUnfinishedAndFinished() {
        MainActivity main = main();
        ViewPager pages = main.findViewById(R.id.viewPager);
        // My Works has three pages, matched by three tabs.
        assertEquals(3, pages.getAdapter().getCount());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // The selected tab shows its label look, the others their plain look.
        tabs.getTabAt(1).select();
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, tab.findViewById(R.id.titleTv).getVisibility());
            assertEquals(i == 1 ? View.INVISIBLE : View.VISIBLE, tab.findViewById(R.id.dotView).getVisibility());
        }
        // The third tab carries the cloud label from the string resources.
        assertEquals(main.getString(R.string.me_top_tab_cloud), tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void questsCheckInShopAndVipTabs() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.quest));
        Activity quests = started();
        // Exactly six quests are expected for the day.
        await("today's quests", () -> items(quests.getWindow().getDecorView(), R.id.quests_list) == 6);
        TabLayout tabs = quests.findViewById(R.id.tabs);
        assertEquals("VIP", tabs.getTabAt(1).getText().toString());
        assertEquals("Shop", tabs.getTabAt(2).getText().toString());
        View checkIn = null;
        androidx.recyclerview.widget.RecyclerView list = quests.findViewById(R.id.quests_list);
        // Scans the visible rows for the check-in label and keeps that row's go button. If no row
        // matches, checkIn stays null and the click fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.labelTV);
            if (label != null && label.getText().toString().equals(quests.getString(R.string.daily_quest_progress_check_in))) {
                checkIn = list.getChildAt(i).findViewById(R.id.goBtn);
            }
        }
        click(checkIn);
        // The check-in button opens the check-in dialog, and its OK button closes it.
        assertTrue(dialog() instanceof dailyquest.CheckInDialog);
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(!dialog().isShowing());
        // A second dialog, built directly with a no-op callback, checks that its close icon also
        // dismisses it.
        dailyquest.CheckInDialog again = new dailyquest.CheckInDialog(quests, done -> { });
        again.show();
        click(again.findViewById(R.id.img_dlg_close));
        assertTrue(!again.isShowing());
    }

    @Test
    public void lotteryWheelGivesAPrize() throws Exception {
        MainActivity main = main();
        // Adds one lottery ticket so a draw is possible, and reads the count only after that.
        UserProxy.INSTANCE.incrementLottery(1);
        int tickets = UserProxy.INSTANCE.getLottery();
        SCREENS.toLotteryActivity(main);
        Activity wheel = started();
        click(wheel.findViewById(R.id.bt_draw));
        // The draw takes one ticket at the tap, before the wheel has stopped.
        assertEquals(tickets - 1, UserProxy.INSTANCE.getLottery());
        // Advances 3500 ms before the prize dialog is expected.
        run(3500);
        Dialog prize = dialog();
        assertTrue(prize instanceof app.lottery.ui.ToolRewardDialog);
        // The prize can be any of the four kinds, so the test sums all four counts before and
        // after the confirm and expects the sum to rise.
        int tools = UserProxy.INSTANCE.getDiamond() + UserProxy.INSTANCE.getBombCount()
                + UserProxy.INSTANCE.getMagicWandCount() + UserProxy.INSTANCE.getBucketCount();
        click(prize.findViewById(R.id.btnConfirm_lottery_tool_reward));
        assertTrue(UserProxy.INSTANCE.getDiamond() + UserProxy.INSTANCE.getBombCount()
                + UserProxy.INSTANCE.getMagicWandCount() + UserProxy.INSTANCE.getBucketCount() > tools);
    }

    @Test
    public void badgesListOpensBadgeDetail() throws Exception {
        main().startActivity(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BadgesListActivity.class));
        Activity badges = started();
        // Exactly eleven badges are listed.
        await("badges", () -> items(badges.getWindow().getDecorView(), R.id.recycler_view) == 11);
        androidx.recyclerview.widget.RecyclerView list = badges.findViewById(R.id.recycler_view);
        click(list.getChildAt(0));
        assertTrue(dialog() instanceof com.bradalix.pixel.common.dialog.BadgesDetailsDialog);
        // The first badge opens its detail dialog titled Artist.
        assertEquals("Artist", ((TextView) dialog().findViewById(R.id.badges_details_title)).getText().toString());
    }

    @Test
    public void boutiqueGalleryAndDrawScreen() throws Exception {
        MainActivity main = main();
        SCREENS.toBoutiquePicturesListActivity(main);
        Activity gallery = started();
        // The boutique gallery lists exactly eight pictures, and the draw screen shows its flip
        // button.
        await("boutique pictures", () -> items(gallery.getWindow().getDecorView(), R.id.recyclerView) == 8);
        SCREENS.toBoutiquePicturesActivity(main);
        Activity draw = started();
        assertEquals(View.VISIBLE, draw.findViewById(R.id.boutique_flipButton).getVisibility());
    }

    @Test
    public void boutiqueDrawGivesAPictureOnServerTime() throws Exception {
        MainActivity main = main();
        // The draw relies on server time, so the test waits until that time has been fetched.
        await("server time", () -> com.bradalix.pixel.common.model.time.TimestampManager.INSTANCE.isHaveServerTime());
        SCREENS.toBoutiquePicturesActivity(main);
        SecondActivity draw = (SecondActivity) started();
        com.bradalix.pixel.business.bq.BoutiquePicturesFragment page =
                (com.bradalix.pixel.business.bq.BoutiquePicturesFragment) draw.getSupportFragmentManager().getFragments().get(0);
        // The remaining draw count is read before the tap, so the drop of one can be checked.
        int left = app.reward.RewardQuota.getRemainingTimes();
        click(draw.findViewById(R.id.boutique_priceText));
        await("a picture drawn", () -> page.getPixelImage() != null);
        assertEquals(left - 1, app.reward.RewardQuota.getRemainingTimes());
        // The drawn picture's id is stored under KEY_BQ_GOT_IMAGE_ID_LIST.
        assertTrue(AppSetting.INSTANCE.readList("KEY_BQ_GOT_IMAGE_ID_LIST").contains(page.getPixelImage().getId()));
        await("the card turns to the picture", () -> draw.findViewById(R.id.boutique_pictureLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void settingsGuidesHideCompletedPrivacyAndFeedback() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The current value is read first, because the setting persists between tests and the tap
        // only flips it.
        boolean hidden = AppSetting.INSTANCE.isHideComplete();
        // A finger on the switch itself: its row flips the switch and the setting.
        View row = settings.findViewById(R.id.hideCompleteLayout), toggle = settings.findViewById(R.id.hideComplete);
        // Taps the row at the switch's centre, using the switch's position within its parent.
        tap(row, toggle.getLeft() + toggle.getWidth() / 2f, toggle.getTop() + toggle.getHeight() / 2f);
        // Both the stored setting and the switch's checked state flip.
        assertEquals(!hidden, AppSetting.INSTANCE.isHideComplete());
        assertEquals(!hidden, ((android.widget.Switch) toggle).isChecked());
        // The view with id feedback starts BrowserActivity with a url that ends in /privacy.html.
        click(settings.findViewById(R.id.feedback));
        Intent privacy = nextIntent();
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").endsWith("/privacy.html"));
        // The view with id open_source starts an ACTION_SENDTO intent.
        click(settings.findViewById(R.id.open_source));
        assertEquals(Intent.ACTION_SENDTO, nextIntent().getAction());
        // The view with id joinTelegram shows the guide pager dialog, which is dismissed so the
        // next check starts clean.
        click(settings.findViewById(R.id.joinTelegram));
        assertTrue(dialog() instanceof app.guide3d.GuidePagerDialog);
        dialog().dismiss();
        click(settings.findViewById(R.id.followTelegram));
        // The view with id followTelegram shows a dialog other than the guide pager.
        assertTrue(dialog().isShowing() && !(dialog() instanceof app.guide3d.GuidePagerDialog));
    }

    @Test
    public void hiddenDebugMenuOpensAfterTapsAndLongPresses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View version = settings.findViewById(R.id.version);
        // The long presses on the version and the toolbar come before the taps.
        version.performLongClick();
        settings.findViewById(R.id.activity_toolbar).performLongClick();
        // Nine taps on the version start nothing; the tenth opens DebugActivity.
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        assertEquals(null, nextIntent());
        version.performClick();
        assertEquals(DebugActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Sets up the debug screen as well, to check that it starts.
        Robolectric.buildActivity(DebugActivity.class).setup();
    }

    @Test
    public void regionDebugMarksTheCellsOfATappedColour() throws Exception {
        SCREENS.toRegionDetailsActivity(main(), picture("heart"));
        Activity screen = started();
        await("palette", () -> items(screen.getWindow().getDecorView(), R.id.rv_region) > 0);
        // Tapping the first palette entry selects that colour, whose cells the view then marks.
        click(((android.view.ViewGroup) screen.findViewById(R.id.rv_region)).getChildAt(0));
        RegionImageView view = screen.findViewById(R.id.region_image);
        FillArea cell = view.getFillAreas().get(0);
        // The background side length is the size of one cell in the image's own units.
        int side = view.getImage().getBackgroundSideLength();
        // Drawn at twice the size, moved by 5 and 7: the cell's mark follows that frame's matrix.
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(2, 2);
        matrix.postTranslate(5, 7);
        List<android.graphics.RectF> marks = new ArrayList<>();
        // A canvas on a 1x1 bitmap that records every drawRect call instead of drawing.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, android.graphics.Paint paint) {
                marks.add(new android.graphics.RectF(left, top, right, bottom));
            }
        };
        // Draws the marks with that matrix. The first recorded rectangle must be the first fill
        // area's cell.
        view.drawLayer(canvas, null, matrix, null);
        // The cell's corners mapped by the matrix: for a cell at (3, 4) with side 10, this gives
        // (65, 87, 85, 107).
        assertEquals(new android.graphics.RectF(cell.getX() * side * 2 + 5, cell.getY() * side * 2 + 7,
                (cell.getX() + 1) * side * 2 + 5, (cell.getY() + 1) * side * 2 + 7), marks.get(0));
    }

    @Test
    public void bonusLinksGiveTheirPictureOrToolsOnlyWhenSigned() {
        MainActivity main = main();
        // Clears any pending bonus picture, so the await below only sees the one from this link.
        BonusDialog.Companion.setWaitInsertBonusImage(null);
        String content = "id=cupcake";
        // The expected signature is the lowercased SHA-1 string of the content followed by a fixed
        // suffix.
        String signature = DeviceIdProvider.encryptSHA1ToString(content + "pixelcoloring").toLowerCase();
        // With the wrong signature the link is ignored, and no bonus dialog appears.
        main.handleIntentLink(new Intent().setData(android.net.Uri.parse(
                "pixelcolour://open/bonus/image?content=" + content + "&signature=bad")));
        assertTrue(!(dialog() instanceof BonusDialog));
        main.handleIntentLink(new Intent().setData(android.net.Uri.parse(
                "pixelcolour://open/bonus/image?content=" + content + "&signature=" + signature)));
        // With the correct signature the bonus dialog opens, and its picture arrives
        // asynchronously.
        assertTrue(dialog() instanceof BonusDialog);
        await("the bonus picture", () -> BonusDialog.Companion.getWaitInsertBonusImage() != null);
        click(dialog().findViewById(R.id.btn_confirm));
        // The bonus tab opens and loads its list: the Facebook row, then the picture just claimed.
        LibraryCategoryFragment[] bonus = new LibraryCategoryFragment[1];
        // Looks through the library's pages for the BONUS category once its adapter holds exactly
        // two items.
        await("the bonus tab's list", () -> {
            for (androidx.fragment.app.Fragment page : fragment(main, com.bradalix.pixel.business.library.LibraryFragment.class).getChildFragmentManager().getFragments()) {
                // (Earlier main screens each added the category to the shared library too.)
                if (page instanceof LibraryCategoryFragment list && "BONUS".equals(list.getCategoryId())
                        && list.getAdapter() != null && list.getAdapter().getItems().size() == 2) {
                    bonus[0] = list;
                }
            }
            return bonus[0] != null;
        });
        // The first item is the value 9002, and the second is the claimed picture.
        assertEquals(9002, bonus[0].getAdapter().getItems().get(0));
        assertEquals("cupcake", ((com.bradalix.pixel.common.model.pixel.PixelImage) bonus[0].getAdapter().getItems().get(1)).getId());
        frame(bonus[0].getRecyclerView());
        // Tapping the claimed picture starts the editor.
        click(bonus[0].getRecyclerView().getChildAt(1));
        assertEquals(com.bradalix.pixel.business.edit.EditImageActivity.class.getName(), nextIntent().getComponent().getClassName());

        // A goods link worth two bombs and three magic wands, signed the same way as the picture
        // link.
        String tools = "id=robot,bomb=2,magic=3";
        // The tool counts are read before the link, so the credit can be checked as a difference.
        int bombs = UserProxy.INSTANCE.getBombCount(), wands = UserProxy.INSTANCE.getMagicWandCount();
        main.handleIntentLink(new Intent().setData(android.net.Uri.parse("pixelcolour://open/bonus/goods?content=" + tools
                + "&signature=" + DeviceIdProvider.encryptSHA1ToString(tools + "pixelcoloring").toLowerCase())));
        run(100);
        // The tools stand side by side, without the picture's frame, and are credited once.
        android.view.ViewGroup row = dialog().findViewById(R.id.fl_layout_outside);
        assertEquals(View.GONE, dialog().findViewById(R.id.fl_loading_layout).getVisibility());
        // Two tool views, with the second starting at or after the first one's right edge.
        assertTrue(row.getChildCount() == 2 && row.getChildAt(1).getLeft() >= row.getChildAt(0).getRight());
        click(dialog().findViewById(R.id.btn_confirm));
        // Confirming credits the bombs and wands exactly once.
        assertEquals(bombs + 2, UserProxy.INSTANCE.getBombCount());
        assertEquals(wands + 3, UserProxy.INSTANCE.getMagicWandCount());
    }

    @Test
    public void dailyReminderAtEightNotifiesOnlyWhileTheAppIsAway() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowNotificationManager notices = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The start sets one alarm at 20:00 on each of seven days, off the main thread.
        await("the start's alarms", () -> alarms.getScheduledAlarms().size(), 7);
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
        assertEquals(7, set.size());
        Calendar at = Calendar.getInstance();
        // The last alarm falls at hour 20 of its day.
        at.setTimeInMillis(set.get(6).getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        // The first and seventh alarms are six days apart: 6 * 24 * 3600 * 1000 = 518,400,000 ms.
        assertEquals(6 * 24 * 3600 * 1000L, set.get(6).getTriggerAtMs() - set.get(0).getTriggerAtMs());

        // Activities of earlier tests in this class stay counted as started.
        com.bradalix.pixel.App.Companion.setLaunchCount(0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The first alarm fires while the main screen is resumed, and no notification is posted.
        alarms.fireAlarm(set.get(0));
        run(100);
        assertEquals(0, notices.size());
        // Pausing and stopping the screen counts as the app being away, so the next alarm posts a
        // notification titled with the app name.
        main.pause().stop();
        alarms.fireAlarm(set.get(1));
        run(100);
        assertEquals(app.getString(R.string.app_name), notices.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void rateUsAsksOnceAfterThreeFinishedPictures() {
        MainActivity main = main();
        java.util.List<com.bradalix.pixel.common.model.pixel.PixelImage> finished =
                app.ui2.UnfinishedImages.INSTANCE.getFinishedImages();
        // Starts from an empty finished list, and with the KEY_SHOW_RATE_US_DLG flag set to false.
        finished.clear();
        AppSetting.INSTANCE.getKV().putBoolean("KEY_SHOW_RATE_US_DLG", false);
        // With no finished pictures, create returns null and no dialog is offered.
        assertEquals(null, com.bradalix.pixel.common.dialog.RateUsDialog.Companion.create(main));
        // Three finished pictures are enough for create to build the dialog.
        for (int i = 0; i < 3; i++) {
            finished.add(new com.bradalix.pixel.common.model.pixel.PixelImage());
        }
        com.bradalix.pixel.common.dialog.RateUsDialog rate = com.bradalix.pixel.common.dialog.RateUsDialog.Companion.create(main);
        rate.show();
        // The download button closes the dialog, and after that create returns null even with
        // three finished pictures.
        click(rate.findViewById(R.id.btn_download));
        assertTrue(!rate.isShowing());
        assertEquals(null, com.bradalix.pixel.common.dialog.RateUsDialog.Companion.create(main));
        // Clears the finished list again, so later tests start without these entries.
        finished.clear();
    }

    @Test
    public void receiveDiamondsAddsThem() {
        MainActivity main = main();
        int before = UserProxy.INSTANCE.getDiamond();
        boolean[] after = {false};
        // The dialog gets 50 diamonds and a callback that records it ran.
        ReceiveDiamondDialog receive = new ReceiveDiamondDialog(main, 50, () -> after[0] = true);
        receive.show();
        // Even the no-thanks button adds the 50 diamonds and runs the callback.
        click(receive.findViewById(R.id.noThanksBtn));
        assertEquals(before + 50, UserProxy.INSTANCE.getDiamond());
        assertTrue(after[0]);
    }

    /**
     * Builds a DiscoverCollection through Gson from JSON text. The id is also used as the name,
     * the description is empty, and the cover and colour are fixed. The image ids go in as a JSON
     * array, so collection("a", 0, "x") gives "price":0 and "imageIds":["x"].
     */
    static com.bradalix.pixel.common.model.discover.DiscoverCollection collection(String id, int price, String... images) {
        return app.media.JsonHelper.INSTANCE.getGson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + id + "\",\"desc\":\"\",\"cover\":\"http://127.0.0.1/c.png\",\"price\":" + price
                + ",\"color\":\"#14213D\",\"imageIds\":" + app.media.JsonHelper.INSTANCE.getGson().toJson(images) + "}",
                com.bradalix.pixel.common.model.discover.DiscoverCollection.class);
    }
}
