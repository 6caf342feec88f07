/*
 * Fills CustomActivity's codeType from the code_type extra of its launching intent, keeping the
 * field's current value as the default when the extra is absent. The target passed to inject must
 * be a CustomActivity, or the cast throws.
 */
package top.torrovio.feature.qr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomActivity substitute = (CustomActivity)target;
    substitute.codeType = substitute.getIntent().getIntExtra("code_type", substitute.codeType);
  }
}
