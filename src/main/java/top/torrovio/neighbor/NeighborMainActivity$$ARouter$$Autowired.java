/*
 * Copies the launch intent's extras into a NeighborMainActivity's public fields when the router
 * injects that activity.
 */
package top.torrovio.neighbor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class NeighborMainActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NeighborMainActivity substitute = (NeighborMainActivity)target;
    // getStringExtra gives null for an absent key, so a launch without a fragment extra replaces
    // the field's empty default with null.
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // Int extras fall back to the field's current value, so pageFrom stays 0 when page_from is
    // absent.
    substitute.pageFrom = substitute.getIntent().getIntExtra("page_from", substitute.pageFrom);
    substitute.postId = substitute.getIntent().getIntExtra("postId", substitute.postId);
    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);
    substitute.communityName = substitute.getIntent().getStringExtra("communityName");
    substitute.commentId = substitute.getIntent().getIntExtra("commentId", substitute.commentId);
    // A missing imageList extra leaves the field null.
    substitute.imageList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("imageList");
  }
}
