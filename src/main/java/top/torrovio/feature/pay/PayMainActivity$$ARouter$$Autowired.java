/*
 * Fills PayMainActivity's autowired field: inject first looks up ARouter's SerializationService,
 * then copies the "orderId" string extra from the activity's launching intent into the activity's
 * orderId field.
 */
package top.torrovio.feature.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayMainActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayMainActivity substitute = (PayMainActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
