/*
 * Fills the annotated fields of ComplaintServiceActivity from the Intent that launched it when
 * ARouter injection runs. A missing string extra leaves its field null. A missing int or boolean
 * extra keeps the value the field already held.
 */
package top.torrovio.complaintservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintServiceActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintServiceActivity substitute = (ComplaintServiceActivity)target;
    substitute.fragmentName = substitute.getIntent().getStringExtra("fragment");
    substitute.itemId = substitute.getIntent().getIntExtra("id", substitute.itemId);
    substitute.serviceType = substitute.getIntent().getStringExtra("type");
    substitute.fromMain = substitute.getIntent().getBooleanExtra("isFromMain", substitute.fromMain);
  }
}
