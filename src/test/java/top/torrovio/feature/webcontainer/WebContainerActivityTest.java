package top.torrovio.feature.webcontainer;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import top.torrovio.base.RouterContext;
import top.torrovio.feature.lottery.MyLotteryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;

/**
 * The web container opens the page it is given and answers the page's bridge calls.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerActivityTest {

    @Before
    public void forgetOldPages() {
        forgetClosedPages();
    }

    @Test
    public void opensThePageAndAnswersItsBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebContainerActivity.class)
                .putExtra("url", "https://h5.example/notice.html").putExtra("webViewTitle", "社区公告");
        WebContainerActivity activity = Robolectric.buildActivity(WebContainerActivity.class, intent).setup().get();

        assertEquals("社区公告", activity.toolbar.titleText.getText().toString());
        assertEquals(DataProviders.Holder.INSTANCE.getUserStore().isLogin(), activity.jsBridge.isLogin());
        activity.jsBridge.closePage();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTurntablePagesRightButtonOpensThePrizeRecord() throws ReflectiveOperationException {
        RouterContext.useCurrentApplication();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebContainerActivity.class)
                .putExtra("url", "https://h5.example/turntable.html").putExtra("type", "/Points/TurntableModule");
        WebContainerActivity activity = Robolectric.buildActivity(WebContainerActivity.class, intent).setup().get();

        NoDoubleClickListener.lastClickTime = 0;
        activity.toolbar.rightContainer.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyLotteryActivity.class.getName(), opened.getComponent().getClassName());
        MyLotteryActivity lottery = Robolectric.buildActivity(MyLotteryActivity.class, opened).setup().get();
        assertTrue(lottery.binding.list.isShown());
    }

    /** Opens the screen with one extra ("url" for an address, "str" for text) and gives its web view. */
    private static ShadowWebView webViewOf(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebContainerActivity.class).putExtra(extra, value);
        WebContainerActivity activity = Robolectric.buildActivity(WebContainerActivity.class, intent).setup().get();
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        return Shadows.shadowOf(webView);
    }

    @Test
    public void aScannedLinkToAnotherSiteOpensWithoutTheUsersTokenOrTheAppBridge() {
        ShadowWebView page = webViewOf("url", "https://www.example.com/news.html");

        assertEquals("https://www.example.com/news.html", page.getLastLoadedUrl());
        assertNull(page.getJavascriptInterface("testInterface"));
    }

    @Test
    public void theAppsOwnAgreementPageStillGetsTheTokenAndTheBridge() {
        String token = DataProviders.Holder.INSTANCE.getUserStore().getToken();
        ShadowWebView page = webViewOf("url", "https://h5.portal.example/agreement/MANAGE_AGREEMENT");

        assertTrue(page.getLastLoadedUrl().startsWith("https://h5.portal.example/agreement/MANAGE_AGREEMENT?Authorization=" + token + "&"));
        assertNotNull(page.getJavascriptInterface("testInterface"));
    }

    @Test
    public void scannedTextIsShownWithoutTheAppBridge() {
        assertNull(webViewOf("str", "三号楼 会议室").getJavascriptInterface("testInterface"));
    }
}
