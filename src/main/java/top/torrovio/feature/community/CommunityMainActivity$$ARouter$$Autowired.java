/*
 * Copies launch Intent extras into CommunityMainActivity's fields when ARouter injects the
 * activity, one extra per field.
 */
package top.torrovio.feature.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityMainActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityMainActivity substitute = (CommunityMainActivity)target;
    // Boolean and int reads default to the field's current value, so a missing extra keeps the
    // field's initializer; for example, hardbound stays 0.
    substitute.allCommunity = substitute.getIntent().getBooleanExtra("all_community", substitute.allCommunity);
    substitute.modify = substitute.getIntent().getBooleanExtra("modify", substitute.modify);
    // String reads have no default, so a missing extra sets the field to null.
    substitute.fragmentName = substitute.getIntent().getStringExtra("fragment");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);
    substitute.hardbound = substitute.getIntent().getIntExtra("isHardbound", substitute.hardbound);
    substitute.currentId = substitute.getIntent().getIntExtra("currentId", substitute.currentId);
    substitute.houseId = substitute.getIntent().getIntExtra("houseId", substitute.houseId);
    substitute.idPath = substitute.getIntent().getStringExtra("idPath");
    substitute.targetId = substitute.getIntent().getIntExtra("id", substitute.targetId);
    // The "type" key also feeds the int type field. Android's typed getters return the default on
    // a type mismatch, so an int extra fills only type and a String extra fills only typeName.
    substitute.typeName = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
