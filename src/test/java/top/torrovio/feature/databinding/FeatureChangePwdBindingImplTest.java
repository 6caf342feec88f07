package top.torrovio.feature.databinding;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import top.torrovio.feature.login.LoginMainActivity;
import top.torrovio.feature.login.fragment.ChangePwdFragment;
import top.torrovio.feature.login.viewmodel.ChangePwdViewModel;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeatureChangePwdBindingImplTest {

    /**
     * The change-password page gets its generated binding from its layout, shows what its view
     * model's passwords hold, and shows them again when they change.
     */
    @Test
    public void pageShowsItsViewModelsPasswords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("fragment", "ChangePwdFragment");
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        // Lets the page's fragment transaction commit before the fragments are searched.
        ShadowLooper.idleMainLooper();
        ChangePwdFragment page = null;
        // If no ChangePwdFragment is found, page stays null and the next line throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChangePwdFragment) {
                page = (ChangePwdFragment) fragment;
            }
        }
        FeatureChangePwdBindingImpl binding = (FeatureChangePwdBindingImpl) page.binding;
        ChangePwdViewModel viewModel = page.viewModel;

        // The binding applies changes on a later pass of the main looper, so the looper is idled
        // before the text is read.
        viewModel.oldPwd.setValue("old-123");
        viewModel.confirmPwd.setValue("new-456");
        ShadowLooper.idleMainLooper();
        assertEquals("old-123", binding.pwdEdit1.getText().toString());
        assertEquals("new-456", binding.pwdEdit3.getText().toString());

        // A second change checks that the binding keeps observing after its first update.
        viewModel.oldPwd.setValue("old-789");
        ShadowLooper.idleMainLooper();
        assertEquals("old-789", binding.pwdEdit1.getText().toString());
    }
}
