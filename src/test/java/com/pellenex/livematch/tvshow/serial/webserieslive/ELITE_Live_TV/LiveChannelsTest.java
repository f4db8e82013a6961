/*
 * Tests of the live-channel path from the category feed to the web player, using the channel feed
 * that the local server provides. start sets Show_Guide, accepts the privacy consent and returns
 * the next screen: with "0" that screen is the channel-category list, and with "1" it is home,
 * from which BtnLiveTv opens the list. Other tests call CategoryResponseListener with a hand-built
 * feed, check the error path for a bad URL or token, and call the static channel filter
 * ELITE_Live_Constants.getChennelDataList directly.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import livechannel.CategoryResponseListener;
import start.AppHost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Feed categories → channel list → server list → web player. */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelsTest {

    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    @After
    public void close() {
        AppHost.close();
    }

    /** Launches with the given Show_Guide and agrees to the privacy policy; returns the next screen. */
    private static Activity start(String showGuide) {
        AppHost.server.set("Show_Guide", showGuide);
        Activity privacy = AppHost.launch();
        privacy.findViewById(R.id.cb_check1).performClick();
        privacy.findViewById(R.id.tv_agree).performClick();
        return AppHost.settle();
    }

    @Test
    public void categoriesOpenChannelsServersAndThePlayer() {
        AppHost.server.set("Web_Video_Url", "https://player.test/live?c=");
        RecyclerView categories = start("0").findViewById(R.id.rv_liveTvCategory);
        // The default feed has four categories; only the first two rows are checked.
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("News Channel | News Live TV Channel", AppHost.visibleText(categories.getChildAt(0)));
        assertEquals("Sport Channel | Sport Live TV Channel", AppHost.visibleText(categories.getChildAt(1)));

        categories.getChildAt(1).performClick();
        Activity list = AppHost.settle();
        assertEquals("Sports", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView channels = list.findViewById(R.id.rv_channel);
        assertEquals("Sports One | Cricket Live | Football Zone", AppHost.visibleText(channels));

        // The third channel, Football Zone, opens the server picker, and each of the four servers
        // plays the same URL.
        channels.getChildAt(2).performClick();
        Activity servers = AppHost.settle();
        for (int server : new int[]{R.id.elite_server1, R.id.elite_server2, R.id.elite_server3, R.id.elite_server4}) {
            servers.findViewById(server).performClick();
            Activity player = AppHost.settle();
            assertEquals("https://player.test/live?c=football-zone", ((WebView) player.findViewById(R.id.elite_player)).getUrl());
            player.onBackPressed();
            // Back from the player returns to the same server screen instance, not a new one.
            assertSame(servers, AppHost.settle());
        }

        servers.onBackPressed();
        assertSame(list, AppHost.settle());
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, tapping a channel only shows a toast and stays on the list.
        shadowOf(network).setActiveNetworkInfo(null);
        channels.getChildAt(0).performClick();
        assertEquals("Please Enable Internet Connection", ShadowToast.getTextOfLatestToast());
        assertSame(list, AppHost.settle());
    }

    @Test
    public void feedParsesIntoCategoriesUpToAMalformedEntry() throws Exception {
        ELITE_Live_Live_Channel_Activity live = (ELITE_Live_Live_Channel_Activity) start("0");
        live.categoryList.clear();
        // Music lacks banner and categoryIcon, so parsing stops at it: Serials, though complete,
        // is not added, and only the two entries before it remain.
        new CategoryResponseListener(live).onResponse(new JSONObject("{\"data\":["
                + "{\"category\":\"Cartoon Network\",\"banner\":\"b\",\"categoryIcon\":\"i\",\"chennel\":[{}, {}]},"
                + "{\"category\":\"Discovery\",\"banner\":\"b2\",\"categoryIcon\":\"i2\",\"chennel\":[]},"
                + "{\"category\":\"Music\",\"chennel\":[]},"
                + "{\"category\":\"Serials\",\"banner\":\"b4\",\"categoryIcon\":\"i4\",\"chennel\":[]}]}"));
        AppHost.settle();

        assertEquals(2, live.categoryList.size());
        ELITE_Live_CategoryModel first = (ELITE_Live_CategoryModel) live.categoryList.get(0);
        assertEquals(asList("Cartoon Network", "b", "i", 2), asList(first.category, first.banner, first.categoryIcon, first.chennel.length()));
        assertEquals("Cartoon Channel | Cartoon Live TV Channel", AppHost.visibleText(live.channelRecycler.getChildAt(0)));
        assertEquals("Discovery Channel | Discovery Live TV Channel", AppHost.visibleText(live.channelRecycler.getChildAt(1)));
        assertEquals(2, live.channelRecycler.getChildCount());
        // The progress bar is hidden after parsing, even though parsing stopped early.
        assertEquals(View.GONE, live.progressBar.getVisibility());
    }

    @Test
    public void channelFilterTakesTheExactNameInListOrder() throws Exception {
        // Two categories share the name "News" and one is "news", so the filter's case and order
        // can be told apart.
        List<ELITE_Live_CategoryModel> categories = asList(category("News", "a", "b"), category("news", "c"),
                category("Sports", "d"), category("News", "e"));
        // "News" collects channels from categories 0 and 3 in list order (a, b, then e); "news"
        // matches only its own category, and "Sport" is not a prefix match, so it finds nothing.
        assertEquals(asList("Na Ia a", "Nb Ib b", "Ne Ie e"), channels(categories, "News"));
        assertEquals(asList("Nc Ic c"), channels(categories, "news"));
        assertEquals(asList(), channels(categories, "Sport"));
    }

    @Test
    public void wrongTokenOrMissingFeedShowsTheErrorAndNoRows() {
        // A channel URL with no feed behind it is the first error case, and a correct URL with a
        // wrong API token is the second.
        AppHost.server.set("Different_Channel_Url", AppHost.server.baseUrl() + "no-feed");
        Activity home = start("1");
        assertFeedError(home);
        Ad_SharedPref.putString(AdConstValue.Different_Channel_Url, AppHost.server.baseUrl() + "channels");
        Ad_SharedPref.putString(AdConstValue.Api_Token, "wrong");
        assertFeedError(home);
    }

    private static void assertFeedError(Activity home) {
        // Resetting the toasts first makes sure the error toast comes from this tap and not from
        // an earlier one.
        ShadowToast.reset();
        home.findViewById(R.id.BtnLiveTv).performClick();
        ELITE_Live_Live_Channel_Activity live = (ELITE_Live_Live_Channel_Activity) AppHost.settle();
        assertEquals("Could not load the channels", ShadowToast.getTextOfLatestToast());
        // On error the list stays empty and the progress bar is hidden, and back returns to the
        // same home screen.
        assertEquals(0, live.channelRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, live.progressBar.getVisibility());
        live.onBackPressed();
        assertSame(home, AppHost.settle());
    }

    private static ELITE_Live_CategoryModel category(String name, String... links) throws Exception {
        JSONArray channels = new JSONArray();
        for (String link : links) {
            // Each link becomes a channel with name "N" + link and icon "I" + link, for example
            // "a" gives "Na", "Ia", "a".
            channels.put(new JSONObject().put("chennel_name", "N" + link).put("chennel_icon", "I" + link).put("chennel_link", link));
        }
        return new ELITE_Live_CategoryModel(name, "", "", channels);
    }

    private static List<String> channels(List<ELITE_Live_CategoryModel> categories, String name) {
        List<String> found = new ArrayList<>();
        // The filter is called with null as its first argument, and each channel it finds is
        // returned as "name icon link".
        for (ELITE_Live_DataModel channel : ELITE_Live_Constants.getChennelDataList(null, categories, name)) {
            found.add(channel.getchennel_name() + " " + channel.getchennel_icon() + " " + channel.getchennel_link());
        }
        return found;
    }
}
