/*
 * Copies intent extras into a DraveLorActivity when ARouter injects it. fragment, type and title
 * are read as strings, and id is read as an int that keeps the field's current value when the
 * extra is absent. The SerializationService is fetched again on each inject.
 */
package top.torrovio.dravelor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DraveLorActivity$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DraveLorActivity substitute = (DraveLorActivity)target;

        substitute.fragment = substitute.getIntent().getStringExtra("fragment");

        substitute.type = substitute.getIntent().getStringExtra("type");

        substitute.title = substitute.getIntent().getStringExtra("title");

        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    }
}
