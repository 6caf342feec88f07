// Stands in for the support library's Fragment (com.android.support:support-fragment), which is
// not on the class path: arouter-compiler's route processor looks the type up by name when it
// sorts @Route classes into activities and fragments. The app's fragments are androidx ones.
package android.support.v4.app;

/**
 * Empty, unlike the support Fragment.
 */
public class Fragment {
}
