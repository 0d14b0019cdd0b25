/*
 * Tests OnlineConfigObject through loadDataFromJson under Robolectric, so the application instance
 * exists and the idAds entry whose packageName matches APP is the one picked. Each JSON literal is
 * written with single quotes, and load turns them into double quotes before parsing. The tests
 * expect missing ids to fall back to defaults, a banned app to get showEditorBanner 0, malformed
 * entries and out-of-range values to be skipped, and a new load to reset earlier results.
 */
package colorful.filter.studio.objects;

import static org.junit.Assert.*;

import colorful.filter.studio.MainBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineConfigObjectTest {
    private static final String APP = "colorful.filter.studio";

    private static OnlineConfigObject load(String json) {
        OnlineConfigObject config = new OnlineConfigObject();
        // None of the test literals has a quote inside a value, so swapping every single quote for
        // a double quote changes nothing else.
        config.loadDataFromJson(json.replace('\'', '"'), true);
        return config;
    }

    @Test
    public void loadsTheConfigAndReloadsFromNothing() {
        // showAdLabel arrives as the string 'false', so a quoted boolean must still be read as
        // false.
        OnlineConfigObject config = load("{'adByBanned':[],'showAdLabel':'false','idAds':[{'packageName':'" + APP + "','nativeAdMob':'n1'}]}");
        assertTrue(config.isLoadOnlineConfigSuccessful());
        assertFalse(config.isShowAdLabel());
        assertEquals("n1", config.getIdAdObject().getNativeAdMob());

        // Reloading from an empty object must drop the earlier entry: the label flag returns to
        // true and the native id goes back to its default.
        config.loadDataFromJson("{}", false);
        assertFalse(config.isLoadOnlineConfigSuccessful());
        assertTrue(config.isShowAdLabel());
        assertEquals("ca-app-pub-0000000000000000/0000000003", config.getIdAdObject().getNativeAdMob());
    }

    @Test
    public void givesThisAppsAdIdsWithDefaults() {
        assertSame(RuntimeEnvironment.getApplication(), MainBaseApplication.getInstance());
        // The other.app entry comes first with its own values, so a pass shows selection goes by
        // package name, not position; the top-level '2' fills in the showEditorBanner that the
        // matching entry lacks.
        IdAdObject ids = load("{'showEditorBanner':'2','idAds':[{'packageName':'other.app','bannerAdMob':'b0','showEditorBanner':0},"
                + "{'packageName':'" + APP + "','bannerAdMob':'b','interstitialAdMob':'i1'}]}").getIdAdObject();
        assertEquals(APP, ids.getPackageName());
        assertEquals("ca-app-pub-0000000000000000/0000000001", ids.getBannerAdMob());
        assertEquals("i1", ids.getInterstitialAdMob());
        assertEquals("ca-app-pub-0000000000000000/0000000003", ids.getNativeAdMob());
        assertEquals(2, ids.getShowEditorBanner());
    }

    @Test
    public void bannedAppShowsNoEditorBanner() {
        // The entry asks for 2, but listing APP in adByBanned forces 0.
        OnlineConfigObject config = load("{'adByBanned':['" + APP + "'],'idAds':[{'packageName':'" + APP + "','showEditorBanner':'2'}]}");
        assertTrue(config.isBannedApp());
        assertEquals(0, config.getIdAdObject().getShowEditorBanner());
    }

    @Test
    public void givesTheHomePageAppAd() {
        OnlineConfigObject config = load("{'homePageAppAdObject':{'packageName':'promoted.app'}}");
        assertEquals("promoted.app", config.getHomePageAppAdObject().getPackageName());
        // After reloading '{}' the getter still returns an object; only its package name is null.
        config.loadDataFromJson("{}", true);
        assertNull(config.getHomePageAppAdObject().getPackageName());
    }

    @Test
    public void skipsMalformedEntriesAndBadValues() {
        // The first entry has no packageName, so it is skipped; the top-level '7' is out of range
        // and the entry's own '0' is used.
        OnlineConfigObject config = load("{'showEditorBanner':'7','idAds':[{'bannerAdMob':'b0'},{'packageName':'" + APP + "','bannerAdMob':'b1','showEditorBanner':'0'}]}");
        assertEquals("b1", config.getIdAdObject().getBannerAdMob());
        assertEquals(0, config.getIdAdObject().getShowEditorBanner());
        // With no entry at all, the out-of-range '7' falls back to 1.
        assertEquals(1, load("{'showEditorBanner':'7','idAds':[]}").getIdAdObject().getShowEditorBanner());

        // Truncated JSON fails to parse, so the label, banner setting and interstitial id are all
        // expected at their defaults.
        config = load("{'showAdLabel':'false',");
        assertTrue(config.isShowAdLabel());
        assertEquals(1, config.getIdAdObject().getShowEditorBanner());
        assertEquals("ca-app-pub-0000000000000000/0000000002", config.getIdAdObject().getInterstitialAdMob());
    }
}
