package top.torrovio.dalrodor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupInspectionActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every injection but not used for any field below, because all of them are plain
    // string or int extras.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws a ClassCastException if the target is not a GroupInspectionActivity.
    GroupInspectionActivity substitute = (GroupInspectionActivity)target;
    substitute.fragmentName = substitute.getIntent().getStringExtra("fragment");
    // Passing the current field value as the default keeps its value, 0 unless already set, when
    // "id" is absent.
    substitute.inspectionId = substitute.getIntent().getIntExtra("id", substitute.inspectionId);
    // A missing extra gives null for the string fields, with no default.
    substitute.typeCode = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
