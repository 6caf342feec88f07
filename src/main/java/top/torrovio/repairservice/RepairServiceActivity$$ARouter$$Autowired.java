/*
 * Copies the extras of the Intent that started a RepairServiceActivity into its @Autowired fields.
 * String fields become null when their extra is missing, while the int and boolean fields keep
 * their current values as defaults. Each inject also fetches the SerializationService through
 * ARouter.
 */
package top.torrovio.repairservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RepairServiceActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepairServiceActivity substitute = (RepairServiceActivity)target;
    substitute.fragmentName = substitute.getIntent().getStringExtra("fragment");
    substitute.targetId = substitute.getIntent().getIntExtra("id", substitute.targetId);
    substitute.routeType = substitute.getIntent().getStringExtra("type");
    substitute.fromMain = substitute.getIntent().getBooleanExtra("isFromMain", substitute.fromMain);
  }
}
