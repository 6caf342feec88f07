/*
 * Fills a MyHousesListPage's repairType from the "repair_type" entry of its argument bundle
 * whenever ARouter injection runs on that fragment.
 */
package top.torrovio.feature.houses;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHousesListPage$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHousesListPage substitute = (MyHousesListPage)target;
    // Bundle.getInt returns 0 when the key is absent, but newInstance always puts the key.
    substitute.repairType = substitute.getArguments().getInt("repair_type");
  }
}
