// Stands in for me.yokeyword.fragmentation.ISupportFragment (Fragmentation, not served): a page
// in a fragment stack that can be given a result. m is the shrunk name of onFragmentResult that
// the app's code also calls and overrides; the stack delivers results through m.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    int RESULT_CANCELED = 0;

    int RESULT_OK = -1;

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void m(int requestCode, int resultCode, Bundle data);
}
