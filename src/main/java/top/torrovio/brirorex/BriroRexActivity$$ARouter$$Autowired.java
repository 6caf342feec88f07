/*
 * Copies intent extras into the public fields of a BriroRexActivity when ARouter injects it,
 * reading each extra by its key; the int and boolean reads fall back to the field's current value.
 */
package top.torrovio.brirorex;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BriroRexActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BriroRexActivity substitute = (BriroRexActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // A missing "id" extra leaves inspectionId unchanged, whereas a missing string extra sets its
    // field to null.
    substitute.inspectionId = substitute.getIntent().getIntExtra("id", substitute.inspectionId);
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isFromMain = substitute.getIntent().getBooleanExtra("isFromMain", substitute.isFromMain);
  }
}
