/*
 * Copies launch-intent extras into a HouseKeepingActivity's fields when ARouter injects it: the
 * strings under "fragment" and "type" and the int under "id".
 */
package top.torrovio.housekeeping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseKeepingActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseKeepingActivity substitute = (HouseKeepingActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // An absent "id" extra keeps the field's current value, which is 0 unless it was set earlier.
    substitute.keepingId = substitute.getIntent().getIntExtra("id", substitute.keepingId);
    substitute.pageType = substitute.getIntent().getStringExtra("type");
  }
}
