package top.torrovio.equipment.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The page keeps its state in its fields; this model holds only the base community id.
 */
public class UploadHomePageViewModel extends BaseViewModel {
}
