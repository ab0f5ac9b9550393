package org.bukkit;

/** Stand-in for the Bukkit API's Material: the items that the plug-in's menus show. */
public enum Material {
    ARROW, BARRIER, BLACK_STAINED_GLASS_PANE, CHEST, ENDER_CHEST, EXPERIENCE_BOTTLE, OAK_SIGN, REDSTONE_TORCH;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
