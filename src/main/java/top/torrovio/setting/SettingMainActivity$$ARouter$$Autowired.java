/*
 * Fills SettingMainActivity's routed fields from its launching intent. fragmentName comes from the
 * "fragment" extra and is null when that extra is missing. communityId comes from "communityId"
 * and keeps its current value when that extra is missing.
 */
package top.torrovio.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingMainActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingMainActivity substitute = (SettingMainActivity)target;
    substitute.fragmentName = substitute.getIntent().getStringExtra("fragment");
    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);
  }
}
