/*
 * Abstract binding base for a layout with an AlphabeticalView, a RecyclerView list and a TextView.
 * The generated subclass looks these up and passes them in, and this class keeps them in final
 * fields.
 */
package top.torrovio.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.community.widget.AlphabeticalView;

public abstract class FeatureCommunityBinding extends ViewDataBinding {
  @NonNull
  public final AlphabeticalView alphabeticalView ;

  @NonNull
  public final RecyclerView communityList ;

  @NonNull
  public final TextView nameText ;

  public FeatureCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphabeticalView alphabeticalView, RecyclerView communityList, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphabeticalView = alphabeticalView;
    this.communityList = communityList;
    this.nameText = nameText;
  }
}
