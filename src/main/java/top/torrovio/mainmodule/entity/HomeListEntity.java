package top.torrovio.mainmodule.entity;

/**
 * One entry of the home payload's homeList. The home screen shows countList and the module grid;
 * nothing reads the fields of these entries, so none are declared.
 */
public class HomeListEntity {
}
