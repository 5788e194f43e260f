// Stand-in for the game's Ingredient: the stacks that may fill one slot.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public final class Ingredient {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient of(ItemStack... stacks) {
        return new Ingredient(stacks);
    }

    public ItemStack[] getItems() {
        return items;
    }
}
