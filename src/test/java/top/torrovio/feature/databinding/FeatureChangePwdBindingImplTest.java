package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.ChangePwdViewModel;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeatureChangePwdBindingImplTest {

    /** The change-password page shows its view model's passwords and writes typed ones back. */
    @Test
    public void bindsPasswordsBothWays() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.feature_change_pwd, null);
        FeatureChangePwdBindingImpl binding = new FeatureChangePwdBindingImpl(null, root);
        ChangePwdViewModel viewModel = new ChangePwdViewModel();
        binding.setLifecycleOwner(activity);
        binding.setVariable(12, viewModel);
        ShadowLooper.idleMainLooper();

        viewModel.oldPwd.setValue("old-123");
        ShadowLooper.idleMainLooper();
        assertEquals("old-123", binding.pwdEdit1.getText().toString());

        binding.pwdEdit2.setText("new-456");
        assertEquals("new-456", viewModel.newPwd.getValue());
    }
}
