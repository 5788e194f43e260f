// Stand-in for the game's Items: the stations and the example's items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item CRAFTING_TABLE = register("crafting_table");
    public static final Item FURNACE = register("furnace");
    public static final Item BLAST_FURNACE = register("blast_furnace");
    public static final Item SMOKER = register("smoker");
    public static final Item CAMPFIRE = register("campfire");
    public static final Item STONECUTTER = register("stonecutter");
    public static final Item SMITHING_TABLE = register("smithing_table");
    public static final Item OAK_PLANKS = register("oak_planks");
    public static final Item RAW_IRON = register("raw_iron");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template");
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item NETHERITE_SWORD = register("netherite_sword");

    /**
     * Only these ids are registered; the game registers every item, air among them, so other ids
     * are unknown here.
     */
    private static Item register(String path) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(path), new Item());
    }
}
