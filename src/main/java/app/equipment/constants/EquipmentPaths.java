package app.equipment.constants;

import java.io.File;

/**
 * Folders of the equipment module under the app's own storage folder.
 */
public final class EquipmentPaths {
    /**
     * This class only holds constants; the private constructor keeps it from being instantiated.
     */
    private EquipmentPaths() {
    }

    /** The equipment photos folder, appended to the app folder (".SmartPlus"). */
    public static final String equipmentPath = File.separator + "equipment";
}
