/*
 * Drives two ways into the editor on the full app. The first starts from the splash screen, waits
 * for the main screen and a loaded rewarded video, then opens a collection fetched through the API
 * and taps its locked picture, expecting the editor to open on that picture. The second opens the
 * lowest-placed free library picture and uses the music dialog behind the editor's back button to
 * download music from the class's server and switch it on. Both tests poll with await and move
 * time with run, because the loads they wait on are asynchronous.
 */
package com.bradalix.pixel.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bradalix.pixel.AppHost;
import com.bradalix.pixel.R;
import com.bradalix.pixel.business.edit.EditImageActivity;
import com.bradalix.pixel.business.edit.normal.EditNormalFragment;
import com.bradalix.pixel.business.main.MainActivity;
import com.bradalix.pixel.business.splash.SplashActivity;
import com.bradalix.pixel.common.ads.AdsManager;
import com.bradalix.pixel.common.http.PixelApiFactory;
import com.bradalix.pixel.common.model.discover.DiscoverCollection;
import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.bradalix.pixel.common.music.MusicManager;
import com.bradalix.pixel.common.ui.SecondActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ui.MusicSettingDialog;

/**
 * A video-locked picture of a collection unlocked through the rewarded video (a class of its own:
 * the video loads only after the app's start, the main screen preloads it), and the editor's music
 * downloaded and switched on.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UnlockTest extends AppHost {

    /** The editor's music downloads from the HTTPS side. */
    @BeforeClass
    public static void startServer() throws Exception {
        startServer(true);
    }

    @Test
    public void collectionPictureUnlockedByVideoOpensInEditor() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The one-element array lets the await lambda store the main activity it finds, since a
        // lambda can't assign a local variable.
        MainActivity[] main = {null};
        await("main screen", () -> (main[0] = next(MainActivity.class)) != null);
        // The unlock tap below needs the rewarded video under the unlockImg key to be ready.
        await("rewarded video", () -> AdsManager.INSTANCE.isLoaded("unlockImg"));
        // The collection as the discover page lists it.
        DiscoverCollection sweets = PixelApiFactory.INSTANCE.getApi().getCollectionList("row-collections", 20, 0)
                .blockingFirst().getData().getCollectionList().get(0);
        // The first collection of row-collections, fetched 20 per request from offset 0, must be
        // the sweets collection the later asserts rely on.
        assertEquals("col-sweets", sweets.getId());
        SecondActivity.Companion.toCollectionActivity(main[0], sweets);
        Activity screen = next(SecondActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await("collection pictures", () -> items(list, R.id.recycler_view) >= 6);
        // Scrolling to the last item binds the rows at the end of the list, so the loop below can
        // look for the locked picture among the attached children.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run(300);
        View locked = null;
        // Each bound row's image view carries its PixelImage as tag; the loop keeps the row of
        // picture cherry-2.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.image);
            if (row != null && row.getTag() instanceof PixelImage && "cherry-2".equals(((PixelImage) row.getTag()).getId())) {
                locked = row;
            }
        }
        assertTrue("the locked picture shown", locked != null && ((PixelImage) locked.getTag()).isNeedUnlock());
        // Tapping the locked picture goes through the rewarded video; a second later the editor
        // must have been started on that same picture.
        click(locked);
        run(1000);
        EditImageActivity editor = next(EditImageActivity.class);
        assertTrue("the editor opened after the reward", editor != null);
        EditNormalFragment[] edit = {null};
        // The editor's fragment and its picture arrive asynchronously, so both are awaited before
        // the id is compared.
        await("editor", () -> (edit[0] = fragment(editor, EditNormalFragment.class)) != null && edit[0].getPixelImage() != null);
        assertEquals("cherry-2", edit[0].getPixelImage().getId());
    }

    @Test
    public void editorMusicDownloadedThenSwitchedOn() throws Exception {
        MainActivity main = main();
        // The first page of the category pager is the library list the picture is picked from.
        ViewGroup page = (ViewGroup) ((ViewPager) main.findViewById(R.id.category_pager)).getChildAt(0);
        await("library pictures", () -> items(page, R.id.recycler_view) > 1);
        ViewGroup list = page.findViewById(R.id.recycler_view);
        View picture = null;
        // Walking down from the last child and overwriting on each match ends on the lowest-index
        // picture that needs no unlock.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (list.getChildAt(i).getTag() instanceof PixelImage && !((PixelImage) list.getChildAt(i).getTag()).isNeedUnlock()) {
                picture = list.getChildAt(i);
            }
        }
        click(picture);
        EditImageActivity activity = next(EditImageActivity.class);
        EditNormalFragment[] edit = {null};
        await("editor", () -> (edit[0] = fragment(activity, EditNormalFragment.class)) != null && edit[0].getView() != null);
        run(300);
        // Any dialog the editor shows on opening is dismissed, so the later dialog() calls return
        // the music dialog.
        if (dialog() != null) {
            dialog().dismiss();
        }
        // The device's decoder: the downloaded file plays for a minute.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MusicManager.INSTANCE.getMusicLocalFile().getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        View back = edit[0].getView().findViewById(R.id.backButton);
        // The back button opens the music setting dialog, whose switch starts off.
        click(back);
        assertFalse(((MusicSettingDialog) dialog()).getMusicSwitch().isChecked());
        // The switch row and then the download button fetch the file whose duration was registered
        // above. The wait ends once the music is both stored and playing, and the next back tap
        // shows the switch on.
        click(dialog().findViewById(R.id.switch_container));
        click(dialog().findViewById(R.id.btn_download));
        await("music downloaded and playing", () -> MusicManager.INSTANCE.isDownloadedMusic() && MusicManager.INSTANCE.isPlaying());
        click(back);
        assertTrue(((MusicSettingDialog) dialog()).getMusicSwitch().isChecked());
    }
}
