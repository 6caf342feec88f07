/*
 * Fills a LoginMainActivity's fragment field from the "fragment" string extra of its launch intent
 * whenever ARouter injection runs on that activity.
 */
package top.torrovio.feature.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginMainActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginMainActivity substitute = (LoginMainActivity)target;
    // getStringExtra gives null when the extra is absent, and the activity treats null like an
    // empty value.
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
  }
}
