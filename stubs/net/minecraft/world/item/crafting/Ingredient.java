// Stand-in for the game's Ingredient.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record Ingredient(ItemStack[] getItems) {
    /**
     * Keeps empty and null stacks, which the game filters out.
     */
    public static Ingredient of(ItemStack... stacks) {
        return new Ingredient(stacks);
    }
}
