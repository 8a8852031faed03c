/*
 * Drives the search tab against the server that AppTest starts. Most tests sign in, select tab 1,
 * type into etNIP and press btn_cari2, then wait for grid cells, the warn text or a Snackbar. The
 * cases cover matches with photos, the nine-row cap, no results, an empty keyword, a stopped
 * server, a reply arriving after the activity is destroyed, and the summary dialog opened from a
 * cell. One test checks that each GridAdapter keeps its own list.
 */
package com.library.dmsyudha.mymvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.library.dmsyudha.mymvc.fragment.GridAdapter;
import com.library.dmsyudha.mymvc.models.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class SearchTest extends AppTest {

    static MainActivity search(String keyword) throws InterruptedException {
        MainActivity activity = signedIn();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        ((TextView) activity.findViewById(R.id.etNIP)).setText(keyword);
        activity.findViewById(R.id.btn_cari2).performClick();
        return activity;
    }

    @Test
    public void keywordFillsTheGridWithMatchesAndPhotos() throws Exception {
        MainActivity activity = search("budi");
        final GridView grid = activity.findViewById(R.id.gridView);
        // Waits for two cells, the matches this test expects for "budi".
        assertTrue(waitFor(() -> grid.getChildCount() == 2));
        assertEquals("198001012005011001", ((TextView) grid.getChildAt(0).findViewById(R.id.NIP)).getText().toString());
        assertEquals("Budi Santoso", ((TextView) grid.getChildAt(0).findViewById(R.id.NAMA)).getText().toString());
        assertEquals("Budiman Hakim", ((TextView) grid.getChildAt(1).findViewById(R.id.NAMA)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.warn).getVisibility());
        final ImageView photo = grid.getChildAt(0).findViewById(R.id.profile_image);
        // The photo gets its own wait, because the row text alone does not show that an image was
        // set.
        assertTrue(waitFor(() -> photo.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void fullPageNoResultAndEmptyKeywordWarn() throws Exception {
        // The server sends at most PAGE = 9 rows, and the test expects more than nine matches for
        // "a". The ninth row is sent, and the tenth match ends the loop, so nine rows and the
        // warning are expected.
        final MainActivity activity = search("a");
        final GridView grid = activity.findViewById(R.id.gridView);
        final TextView warn = activity.findViewById(R.id.warn);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9));
        assertEquals(View.VISIBLE, warn.getVisibility());
        assertTrue(warn.getText().toString().startsWith("Hanya menampilkan 9 hasil"));

        ((TextView) activity.findViewById(R.id.etNIP)).setText("zzz");
        activity.findViewById(R.id.btn_cari2).performClick();
        // The same grid and warn views are reused for the next search; the count drops to 0 and
        // the warn text changes.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 0));
        assertEquals("Tidak ada hasil.", warn.getText().toString());
        assertEquals(View.VISIBLE, warn.getVisibility());

        ((TextView) activity.findViewById(R.id.etNIP)).setText("");
        activity.findViewById(R.id.btn_cari2).performClick();
        assertTrue(waitFor(() -> snackbar(activity) != null));
        assertEquals("Isi terlebih dahulu", snackbar(activity));
        // The empty keyword is stopped before any request, so the grid still holds the 0 rows left
        // by "zzz".
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void unreachableServerShowsTheError() throws Exception {
        final MainActivity activity = signedIn();
        stub.destroy();
        // Waiting for the exit makes sure the port refuses connections before the search starts.
        stub.waitFor();
        try {
            ((TextView) activity.findViewById(R.id.etNIP)).setText("budi");
            activity.findViewById(R.id.btn_cari2).performClick();
            assertTrue(waitFor(() -> snackbar(activity) != null));
            // The error text is expected to name the port, which comes from the failed
            // connection's message.
            assertTrue(snackbar(activity), snackbar(activity).contains(":" + port));
            // Run while the server is down, so the reply handled after destroy is a failure.
            leaveDuringSearch();
        } finally {
            // startStub sees the dead process and restarts it on the same port, so later tests
            // still reach it.
            startStub();
        }
    }

    /** Searches, leaves the screen before the reply is handled, then lets the reply arrive. */
    static void leaveDuringSearch() throws InterruptedException {
        // The signed-in flag stored earlier makes this new activity open straight on the tabs.
        final ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> left.get().findViewById(R.id.gridView) != null));
        ((TextView) left.get().findViewById(R.id.etNIP)).setText("budi");
        left.get().findViewById(R.id.btn_cari2).performClick();
        // The activity is destroyed before the reply arrives. One second of real time lets the
        // call finish, idle then delivers its callback, and the test passes if that throws
        // nothing.
        left.pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReplyAfterLeavingTheScreenIsDropped() throws Exception {
        signedIn();
        leaveDuringSearch();
    }

    @Test
    public void eachGridKeepsItsOwnList() {
        Result first = new Result(), second = new Result();
        GridAdapter shown = new GridAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(first, second));
        // A second adapter built from another list must leave the first adapter's items in place:
        // item 0 stays first, not second.
        new GridAdapter(shown.getContext(), Arrays.asList(second));
        assertSame(first, shown.getItem(0));
        assertSame(second, shown.getItem(1));
    }

    @Test
    public void tappingACellOpensItsSummaryAndCloseDismisses() throws Exception {
        MainActivity activity = search("budi");
        final GridView grid = activity.findViewById(R.id.gridView);
        assertTrue(waitFor(() -> grid.getChildCount() == 2));
        // Clicks position 1, the second cell, whose nip the summary URL below must carry.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = dialog.getCustomView().findViewById(R.id.webviewww);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constants.BASE_URL3 + "index.php?"));
        assertTrue(url, url.contains("module=cetakBioPegSingkat&") && url.contains("%22nip%22:%22197903032003121003%22"));

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }
}
