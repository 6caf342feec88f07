/*
 * When ARouter injects into an EquipmentActivity, copies the "fragment", "type", "title" and "id"
 * Intent extras into its public fields. It first fetches the serialization service.
 */
package top.torrovio.equipment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EquipmentActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EquipmentActivity substitute = (EquipmentActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing "id" extra keeps the field's current value, which is 0 unless set earlier.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
