/*
 * Empty view model that gives the fragment and its binding a typed module.
 */
package top.torrovio.garderix.entity;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PhotoAlbumModule extends BaseViewModel {




}
