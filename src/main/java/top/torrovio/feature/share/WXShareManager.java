package top.torrovio.feature.share;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.torrovio.base.BaseApp;

/**
 * Opens WeChat mini programs that home modules link to, through the WeChat SDK.
 */
public class WXShareManager {

    public IWXAPI api;

    public WXShareManager() {
        // Uses the application-wide context held in BaseApp.instance.
        api = WXAPIFactory.createWXAPI(BaseApp.instance, null);
    }

    /**
     * Launches the released mini program whose original id is userName at the given page path.
     */
    public static void launchMiniProgram(String userName, String path, WXShareManager manager) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always opens the released build, never a test or preview one.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        manager.api.sendReq(req);
    }
}
