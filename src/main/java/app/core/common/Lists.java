package app.core.common;

/**
 * Names of each module's hook class (a BaseApp subclass) that BaseApp creates at start.
 */
public class Lists {

    /**
     * These are fully qualified names in strings, so the compiler does not check them. Renaming or
     * moving one of these classes means updating its string here.
     */
    public static final String[] MODULE_APPS = {
            "top.torrovio.feature.FeatureApp",
            "top.torrovio.message.MainModuleApp",
            "top.torrovio.repairservice.RepairServiceApp",
            "top.torrovio.complaintservice.ComplaintApp",
            "top.torrovio.equipment.EquipmentApp",
            "top.torrovio.rentalandsalescenter.DorbeVikCenterApp",
            "top.torrovio.dravelor.DraveLorApp",
            "top.torrovio.housekeeping.HouseKeepingApp",
            "top.torrovio.groupinspection.GroupInspectionApp",
            "top.torrovio.brirorex.BriroRexApp",
            "top.torrovio.neighbor.NeighborApp",
            "top.torrovio.setting.SettingApp"
    };
}
