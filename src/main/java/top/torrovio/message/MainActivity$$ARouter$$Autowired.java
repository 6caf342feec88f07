/*
 * Copies MainActivity's intent extras into its fields when ARouter injects the activity:
 * "fragment" goes to fragmentName, "page" to pageIndex and "id" to fragmentId. The two int extras
 * fall back to the fields' current values, so pageIndex stays 0 when "page" is absent.
 */
package top.torrovio.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.fragmentName = substitute.getIntent().getStringExtra("fragment");
    substitute.pageIndex = substitute.getIntent().getIntExtra("page", substitute.pageIndex);
    substitute.fragmentId = substitute.getIntent().getIntExtra("id", substitute.fragmentId);
  }
}
