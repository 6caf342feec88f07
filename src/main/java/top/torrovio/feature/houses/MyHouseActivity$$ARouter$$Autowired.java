/*
 * Copies the "repair_type" int extra from a MyHouseActivity's launch intent into its repairType
 * field whenever ARouter injection runs on that activity.
 */
package top.torrovio.feature.houses;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseActivity substitute = (MyHouseActivity)target;
    // The field's current value is the default, so a missing extra leaves repairType as it was,
    // which is 0 if it was never set.
    substitute.repairType = substitute.getIntent().getIntExtra("repair_type", substitute.repairType);
  }
}
