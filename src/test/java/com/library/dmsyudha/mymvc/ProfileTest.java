package com.library.dmsyudha.mymvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import org.junit.Test;

import java.lang.reflect.Field;

public class ProfileTest extends AppTest {

    @Test
    public void profilePageIsTheSignedInUsersAndReloadsFromFabAndSwipe() throws Exception {
        MainActivity activity = signedIn();
        WebView webview = activity.findViewById(R.id.webview);
        String url = shadowOf(webview).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constants.BASE_URL3 + "index.php?"));
        // The NIP sits in URL-encoded JSON, where %22 is an encoded quote.
        assertTrue(url, url.contains("module=cetakBioPeg&") && url.contains("%22nip%22:%22" + NIP + "%22"));

        activity.findViewById(R.id.fab).performClick();
        // The fab reloads the loaded page rather than loading a new URL, so only the reload count
        // rises.
        assertEquals(1, shadowOf(webview).getReloadInvocations());

        // A finished swipe calls the layout's refresh listener at the end of an animation that
        // only runs when frames are drawn, which Robolectric does not do; call it as that end does.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // mListener is a private field of the support library, so renaming it there breaks this
        // test.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(2, shadowOf(webview).getReloadInvocations());
    }
}
